/*
 * Extends BaseResponse with one HomeMultiItemBean field, read by its getter and set by a setter
 * that returns this for chaining.
 */
package cn.tellanor.models.common.bean.home.main;

import cn.tellanor.models.common.bean.BaseResponse;

public class HomeMultiItenResponseBean extends BaseResponse {
    HomeMultiItemBean game_banner_info;

    public HomeMultiItemBean getGame_banner_info() {
        return game_banner_info;
    }

    public HomeMultiItenResponseBean setGame_banner_info(HomeMultiItemBean game_banner_info) {
        this.game_banner_info = game_banner_info;
        return this;
    }
}
