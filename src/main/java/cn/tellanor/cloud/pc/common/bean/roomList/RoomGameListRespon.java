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
        // data may be null here, and RoomListData.toString in turn accepts null game lists; a
        // null value prints as null.
        return "RoomGameListRespon{" +
                "data=" + data +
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
            // An empty list prints as [], while a null list prints as null.
            return "RoomListData{" +
                    "own_games=" + own_games +
                    ", unown_games=" + unown_games +
                    '}';
        }

    }
}
