/*
 * Response wrapper that adds one game's details to the common fields inherited from BaseResponse.
 */
package cn.tellanor.cloud.pc.common.bean.home;

import cn.tellanor.models.common.bean.BaseResponse;

import java.io.Serializable;

public class GameDetailBean extends BaseResponse implements Serializable {

    /**
     * Starts as an empty GameBean, so getGame is non-null unless setGame(null) is called.
     */
    private GameBean game = new GameBean();

    public GameBean getGame() {
        return game;
    }

    @Override
    public String toString() {
        return "GameDetailBean{" + super.toString() +
                "game=" + game +
                '}';
    }

    public void setGame(GameBean game) {
        this.game = game;
    }
}
