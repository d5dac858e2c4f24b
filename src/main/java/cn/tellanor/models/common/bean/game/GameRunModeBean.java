/*
 * Holds the server's settings for how a game is started: the response wraps a DataBean of flags,
 * time balances, advertising texts and links. Values are only stored and returned, and no method
 * derives one from another, so any meaning of the integer flags lives in the code that reads them.
 */
package cn.tellanor.models.common.bean.game;

import cn.tellanor.models.common.bean.BaseResponse;

public class GameRunModeBean extends BaseResponse {

    /**
     * Package-private with no initializer, so getData returns null until a deserializer or setData
     * fills it.
     */
    DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * These three fields lack the private modifier, so other classes in this package can read
         * or write them directly, bypassing the setters.
         */
        int start_game_type;
        int speed_test_type;
        int start_game_dialog;
        /**
         * The three teenager-protection values arrive as separate ints; nothing here enforces any
         * relation among them.
         */
        private int protect_teenagers_has_history;
        private int protect_teenagers_compatible;
        private int protect_teenagers_open;
        private int is_new;
        /**
         * free_time, time_pack and fast_time are separate long balances. Nothing here adds them up
         * or checks that they are non-negative.
         */
        private long free_time;
        private long time_pack;
        private long fast_time;
        private int show_bind_tips;
        /**
         * URL string stored as received; nothing here checks its format.
         */
        private String buy_fast_time_url;
        private String game_info_svip_ad;
        private String game_info_svip_url;
        private String show_userinfo_svip_icon_ad;
        /**
         * The only field with a non-zero default. An instance built through the constructor
         * reports 1 until setIs_svip_row changes it, whereas every other int starts at 0 and every
         * string at null.
         */
        private int is_svip_row = 1;

        public String getBuy_fast_time_url() {
            return buy_fast_time_url;
        }

        public long getFast_time() {
            return fast_time;
        }

        public long getFree_time() {
            return free_time;
        }

        public String getGame_info_svip_ad() {
            return game_info_svip_ad;
        }

        public String getGame_info_svip_url() {
            return game_info_svip_url;
        }

        public int getIs_new() {
            return is_new;
        }

        public int getIs_svip_row() {
            return is_svip_row;
        }

        public int getProtect_teenagers_compatible() {
            return protect_teenagers_compatible;
        }

        public int getProtect_teenagers_has_history() {
            return protect_teenagers_has_history;
        }

        public int getProtect_teenagers_open() {
            return protect_teenagers_open;
        }

        public int getShow_bind_tips() {
            return show_bind_tips;
        }

        public String getShow_userinfo_svip_icon_ad() {
            return show_userinfo_svip_icon_ad;
        }

        public int getSpeed_test_type() {
            return speed_test_type;
        }

        public int getStart_game_dialog() {
            return start_game_dialog;
        }

        public int getStart_game_type() {
            return start_game_type;
        }

        public long getTime_pack() {
            return time_pack;
        }

        public void setBuy_fast_time_url(String buy_fast_time_url) {
            this.buy_fast_time_url = buy_fast_time_url;
        }

        public void setFast_time(long fast_time) {
            this.fast_time = fast_time;
        }

        public void setFree_time(long free_time) {
            this.free_time = free_time;
        }

        public void setGame_info_svip_ad(String game_info_svip_ad) {
            this.game_info_svip_ad = game_info_svip_ad;
        }

        public void setGame_info_svip_url(String game_info_svip_url) {
            this.game_info_svip_url = game_info_svip_url;
        }

        public void setIs_new(int is_new) {
            this.is_new = is_new;
        }

        public void setIs_svip_row(int is_svip_row) {
            this.is_svip_row = is_svip_row;
        }

        public void setProtect_teenagers_compatible(int protect_teenagers_compatible) {
            this.protect_teenagers_compatible = protect_teenagers_compatible;
        }

        public void setProtect_teenagers_has_history(int protect_teenagers_has_history) {
            this.protect_teenagers_has_history = protect_teenagers_has_history;
        }

        public void setProtect_teenagers_open(int protect_teenagers_open) {
            this.protect_teenagers_open = protect_teenagers_open;
        }

        public void setShow_bind_tips(int show_bind_tips) {
            this.show_bind_tips = show_bind_tips;
        }

        public void setShow_userinfo_svip_icon_ad(String show_userinfo_svip_icon_ad) {
            this.show_userinfo_svip_icon_ad = show_userinfo_svip_icon_ad;
        }

        public void setSpeed_test_type(int speed_test_type) {
            this.speed_test_type = speed_test_type;
        }

        public void setStart_game_dialog(int start_game_dialog) {
            this.start_game_dialog = start_game_dialog;
        }

        public void setStart_game_type(int start_game_type) {
            this.start_game_type = start_game_type;
        }

        public void setTime_pack(long time_pack) {
            this.time_pack = time_pack;
        }
    }
}
