package cn.tellanor.models.common.bean.home;

import cn.tellanor.models.common.bean.BaseResponse;
import cn.tellanor.cloud.pc.common.bean.home.GameBean;

import java.io.Serializable;

public class GameDetailBean extends BaseResponse implements Serializable {

    /**
     * Starts as a new GameBean, so getGame is non-null until setGame(null) is called. After that,
     * toString prints null for it.
     */
    private GameBean game=new GameBean();

    public GameBean getGame() {
        return game;
    }

    public void setGame(GameBean game) {
        this.game = game;
    }

    @Override
    public String toString() {
        return "GameDetailBean{" +
                super.toString()+
                "game=" + game +
                "}";
    }
}
