package cn.tellanor.cloud.pc.common.bean.roomList;

import cn.tellanor.cloud.pc.common.bean.home.GameBean;
import cn.tellanor.models.common.bean.BaseResponse;

import java.util.List;

public class RoomGameListRespon extends BaseResponse {

    private RoomListData data;

    public RoomListData getData() {
        return data;
    }

    public void setData(RoomListData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // data must be non-null here, and RoomListData.toString in turn needs both game lists to
        // be non-null.
        return "RoomGameListRespon{" +
                "data=" + data.toString() +
                '}';
    }

    public static class RoomListData {

        private List<GameBean> own_games;
        private List<GameBean> unown_games;

        public List<GameBean> getOwn_games() {
            return own_games;
        }

        public void setOwn_games(List<GameBean> own_games) {
            this.own_games = own_games;
        }

        public List<GameBean> getUnown_games() {
            return unown_games;
        }

        public void setUnown_games(List<GameBean> unown_games) {
            this.unown_games = unown_games;
        }

        @Override
        public String toString() {
            // An empty list prints as [], while a null list makes this call throw.
            return "RoomListData{" +
                    "own_games=" + own_games.toString() +
                    ", unown_games=" + unown_games.toString() +
                    '}';
        }

    }
}
