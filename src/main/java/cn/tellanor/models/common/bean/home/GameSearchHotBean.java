/*
 * Carries a list of GameListItemBean entries on top of BaseResponse. The list is stored by
 * reference and may be null.
 */
package cn.tellanor.models.common.bean.home;

import cn.tellanor.models.common.bean.BaseResponse;
import cn.tellanor.cloud.pc.common.bean.home.GameListItemBean;

import java.util.List;

public class GameSearchHotBean extends BaseResponse {


    private List<GameListItemBean> games;

    public List<GameListItemBean> getGames() {
        return games;
    }

    public void setGames(List<GameListItemBean> games) {
        this.games = games;
    }

    /**
     * Prints only games; BaseResponse fields are left out because super.toString() is not called.
     */
    @Override
    public String toString() {
        return "GameSearchHotBean{" +
                "games=" + games +
                '}';
    }
}
