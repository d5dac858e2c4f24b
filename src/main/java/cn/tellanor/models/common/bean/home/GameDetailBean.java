package cn.tellanor.models.common.bean.home;

import d.a.b.a.a.a_2;

import java.io.Serializable;

public class GameDetailBean extends a_2 implements Serializable {

    /**
     * Starts as a new GameBean, so getGame is non-null until setGame(null) is called. After that,
     * toString throws NullPointerException.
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
                "game=" + game.toString() +
                "}";
    }
}
