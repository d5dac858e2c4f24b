/*
 * Carries a list of GameResultListItemBean entries on top of BaseResponse. The list lives in a
 * field named data but is read and written through getGames and setGames.
 */
package cn.tellanor.models.common.bean.home;

import cn.tellanor.models.common.bean.BaseResponse;

import java.util.List;

public class GameSearchResultBean extends BaseResponse {

    private List<GameResultListItemBean> data;

    public List<GameResultListItemBean> getGames() {
        return data;
    }

    public void setGames(List<GameResultListItemBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "GameSearchHotBean{" +
                "games=" + data +
                '}';
    }
}
