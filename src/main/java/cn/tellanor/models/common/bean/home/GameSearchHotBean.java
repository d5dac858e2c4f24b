package cn.tellanor.models.common.bean.home;

import d.a.b.a.a.a_2;

import java.util.List;

public class GameSearchHotBean extends a_2 {


    /**
     * null until setGames is called. The getter returns the stored list itself.
     */
    private List<GameListItemBean> games;

    public List<GameListItemBean> getGames() {
        return games;
    }

    public void setGames(List<GameListItemBean> games) {
        this.games = games;
    }

    @Override
    public String toString() {
        // String concatenation prints a null list as "null". Otherwise it uses the list's
        // toString, which shows each element's toString.
        return "GameSearchHotBean{" +
                "games=" + games +
                '}';
    }
}
