/*
 * Holds empty hooks for region-server outcomes (a default region check, a request failure, the
 * last game save and a finish report) plus a retry counter. Subclasses override the hooks they
 * need.
 */
package cn.tellanor.cloud.pc.region;

import cn.tellanor.cloud.pc.common.bean.gametest.LocalRegionBean;
import cn.tellanor.cloud.pc.common.bean.save.SaveinfoBean;

public class QueueServerLogic {
    int tryCount = 0;

    /**
     * 处理默认区域是否有效
     *
     * @param defaultRegion
     */
    protected void onDefaultFinish(LocalRegionBean defaultRegion) {
    }

    /**
     * 网络请求错误
     */
    public void onFail() {

    }

    /**
     * 获取上一次的游戏信息
     *
     * @param beans
     */
    protected void onLastGameSave(SaveinfoBean beans) {

    }

    protected void onFinishReport(LocalRegionBean mCurrentChooseRegion) {

    }
}
