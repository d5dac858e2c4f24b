/*
 * Lists the page or playback contexts in which an advert can appear, with UNKNOW for an unknown
 * context.
 */
package cn.tellanor.pagloudui.Entity;

public enum PaPageTypeEnum {
    /**
     * 未知
     */
    UNKNOW,
    /**
     *  正面
     */
    FRONTPAGE,
    /**
     * 视频回放广告全屏
     */
    PLAYVIDEO,
    /**
     * 游戏期间广告
     */
    PLAYGAME,
    /**
     * 背面
     */
    BEHINDPAGE;

    
}
