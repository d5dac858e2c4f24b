/*
 * Carries a list of game tips from the server: GameTipsResponse adds tip_data to BaseResponse.
 * Each TipDataBean holds ids, a channel, a status, the game it belongs to, the text content, and
 * create and update times. Values are only stored, and toString prints every field for logging.
 */
package cn.tellanor.models.common.bean.game;

import cn.tellanor.models.common.bean.BaseResponse;

import java.util.List;

public class GameTipsResponse extends BaseResponse{

    /**
     * No initializer, so getTip_data returns null rather than an empty list when the response has
     * no tip_data; check before iterating.
     */
    private List<TipDataBean> tip_data;

    public List<TipDataBean> getTip_data() {
        return tip_data;
    }

    public void setTip_data(List<TipDataBean> tip_data) {
        this.tip_data = tip_data;
    }

    public static class TipDataBean {
        /**
         * id and tip_id are separate ints; nothing here ties them together or prevents duplicates
         * across list entries.
         */
        private int id;
        private int tip_id;
        private int channel_id;
        private int status;
        private int game_id;
        private String content;
        private int is_new;
        /**
         * create_time and update_time are longs; neither their unit nor their order is checked
         * here.
         */
        private long create_time;
        private long update_time;

        public int getChannel_id() {
            return channel_id;
        }

        public String getContent() {
            return content;
        }

        public long getCreate_time() {
            return create_time;
        }

        public int getGame_id() {
            return game_id;
        }

        public int getId() {
            return id;
        }

        public int getIs_new() {
            return is_new;
        }

        public int getStatus() {
            return status;
        }

        public int getTip_id() {
            return tip_id;
        }

        public long getUpdate_time() {
            return update_time;
        }

        public void setChannel_id(int channel_id) {
            this.channel_id = channel_id;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public void setGame_id(int game_id) {
            this.game_id = game_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_new(int is_new) {
            this.is_new = is_new;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTip_id(int tip_id) {
            this.tip_id = tip_id;
        }

        public void setUpdate_time(long update_time) {
            this.update_time = update_time;
        }

        /**
         * Lists all nine fields in declaration order. Only content is wrapped in quotes, and a
         * null content prints as 'null'.
         */
        @Override
        public String toString() {
            return "TipDataBean{" +
                    "id=" + id +
                    ", tip_id=" + tip_id +
                    ", channel_id=" + channel_id +
                    ", status=" + status +
                    ", game_id=" + game_id +
                    ", content='" + content + '\'' +
                    ", is_new=" + is_new +
                    ", create_time=" + create_time +
                    ", update_time=" + update_time +
                    '}';
        }
    }
}
