/*
 * Holds a list of game entries on top of whatever BaseResponse carries, and has no logic of its
 * own. GameCateSubListBean owns the games list, and GamesBean describes one entry. Values go in
 * only through the setters and come out unchanged through the getters; nothing is derived or
 * checked along the way. GamesBean setters return the same instance, so a caller can fill an entry
 * in one chained expression, while the outer setGames returns nothing. No call order is required:
 * any getter may be called before its setter, and it then returns the Java default for its type.
 */
package cn.tellanor.models.common.bean.home;

import cn.tellanor.models.common.bean.BaseResponse;

import java.util.List;

public class GameCateSubListBean extends BaseResponse {


    /**
     * Stays null until setGames is called, and the getter does not replace null with an empty
     * list, so callers that iterate it must check for null first. The list is stored by reference,
     * so later changes the caller makes to it show through getGames.
     */
    private List<GamesBean> games;

    public List<GamesBean> getGames() {
        return games;
    }

    /**
     * Accepts null and empty lists alike and keeps the two distinct; nothing is validated or
     * copied.
     */
    public void setGames(List<GamesBean> games) {
        this.games = games;
    }

    /**
     * One game entry. Every field is private and is reached only through its getter and chained
     * setter, and no field is computed from another, so each value is exactly what was last
     * stored.
     */
    public static class GamesBean {

        /**
         * Field names keep their snake_case spelling, and the accessor names mirror them
         * (achievement_pic gives getAchievement_pic). Renaming a field therefore means renaming
         * its accessor pair, and it changes the name any reflection-based mapping would see.
         */
        private String achievement_pic;
        private String action;
        /**
         * Int fields read 0 when never set, which cannot be told apart from a stored 0; for
         * example, a fresh GamesBean reports getGame_id() as 0. Values above 2147483647 do not
         * fit.
         */
        private int all_played_user_num;
        private String begin_time;
        /**
         * Flag-like and count-like values such as can_record, max_observer and save_enabled are
         * kept as String. No parsing happens here, so any text, including null, is stored
         * unchanged, and a caller comparing them must parse or compare strings itself.
         */
        private String can_record;
        private String category;
        private String controller;
        /**
         * deadline_time is the only double. Whole numbers up to 9007199254740992 (2 to the 53rd)
         * are held exactly, and getDeadline_time() returns 0.0 when the field was never set.
         */
        private double deadline_time;
        /**
         * begin_time and end_time are plain strings with no ordering check between them, so
         * nothing here stops an end_time earlier than begin_time.
         */
        private String end_time;
        private int expired;
        private int forbid_gift;
        private String game_heat;
        /**
         * game_id and gamecategory_id are independent ints; nothing here links an entry to a
         * category or checks that either id is positive.
         */
        private int game_id;
        private String game_name;
        private String game_name_en;
        private String game_style;
        private int gamecategory_id;
        private String has_reddot;
        private int level;
        private String max_observer;
        private String max_observer_multi;
        private int max_player;
        private String mid_title_pic;
        private String rank;
        private String save_enabled;
        private String short_desc;
        private String short_desc_en;
        private String short_game_name;
        private String short_game_name_en;
        private String status;
        /**
         * svip_level, vip_level and vip_type are separate ints with no check relating one to
         * another.
         */
        private int svip_level;
        private String title_pic;
        private String trial_time;
        private String vertical_pic_param;
        private String vertical_title_pic;
        private int vip_level;
        private int vip_type;
        private String weighting;

        /**
         * Getters return the stored value or reference directly, with no defaulting; String
         * getters return null for fields that were never set.
         */
        public String getAchievement_pic() {
            return achievement_pic;
        }

        public String getAction() {
            return action;
        }

        public int getAll_played_user_num() {
            return all_played_user_num;
        }

        public String getBegin_time() {
            return begin_time;
        }

        public String getCan_record() {
            return can_record;
        }

        public String getCategory() {
            return category;
        }

        public String getController() {
            return controller;
        }

        public double getDeadline_time() {
            return deadline_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public int getExpired() {
            return expired;
        }

        public int getForbid_gift() {
            return forbid_gift;
        }

        public String getGame_heat() {
            return game_heat;
        }

        public int getGame_id() {
            return game_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getGame_name_en() {
            return game_name_en;
        }

        public String getGame_style() {
            return game_style;
        }

        public int getGamecategory_id() {
            return gamecategory_id;
        }

        public String getHas_reddot() {
            return has_reddot;
        }

        public int getLevel() {
            return level;
        }

        public String getMax_observer() {
            return max_observer;
        }

        public String getMax_observer_multi() {
            return max_observer_multi;
        }

        public int getMax_player() {
            return max_player;
        }

        public String getMid_title_pic() {
            return mid_title_pic;
        }

        public String getRank() {
            return rank;
        }

        public String getSave_enabled() {
            return save_enabled;
        }

        public String getShort_desc() {
            return short_desc;
        }

        public String getShort_desc_en() {
            return short_desc_en;
        }

        public String getShort_game_name() {
            return short_game_name;
        }

        public String getShort_game_name_en() {
            return short_game_name_en;
        }

        public String getStatus() {
            return status;
        }

        public int getSvip_level() {
            return svip_level;
        }

        public String getTitle_pic() {
            return title_pic;
        }

        public String getTrial_time() {
            return trial_time;
        }

        public String getVertical_pic_param() {
            return vertical_pic_param;
        }

        public String getVertical_title_pic() {
            return vertical_title_pic;
        }

        public int getVip_level() {
            return vip_level;
        }

        public int getVip_type() {
            return vip_type;
        }

        public String getWeighting() {
            return weighting;
        }

        /**
         * Each setter assigns its argument and returns this, so calls chain. For example, new
         * GamesBean().setGame_id(7).setGame_name(n) yields one entry whose getGame_id() is 7. No
         * setter validates or copies its argument.
         */
        public GamesBean setAchievement_pic(String achievement_pic) {
            this.achievement_pic = achievement_pic;
            return this;
        }

        public GamesBean setAction(String action) {
            this.action = action;
            return this;
        }

        public GamesBean setAll_played_user_num(int all_played_user_num) {
            this.all_played_user_num = all_played_user_num;
            return this;
        }

        public GamesBean setBegin_time(String begin_time) {
            this.begin_time = begin_time;
            return this;
        }

        public GamesBean setCan_record(String can_record) {
            this.can_record = can_record;
            return this;
        }

        public GamesBean setCategory(String category) {
            this.category = category;
            return this;
        }

        public GamesBean setController(String controller) {
            this.controller = controller;
            return this;
        }

        public GamesBean setDeadline_time(double deadline_time) {
            this.deadline_time = deadline_time;
            return this;
        }

        public GamesBean setEnd_time(String end_time) {
            this.end_time = end_time;
            return this;
        }

        public GamesBean setExpired(int expired) {
            this.expired = expired;
            return this;
        }

        public GamesBean setForbid_gift(int forbid_gift) {
            this.forbid_gift = forbid_gift;
            return this;
        }

        public GamesBean setGame_heat(String game_heat) {
            this.game_heat = game_heat;
            return this;
        }

        public GamesBean setGame_id(int game_id) {
            this.game_id = game_id;
            return this;
        }

        public GamesBean setGame_name(String game_name) {
            this.game_name = game_name;
            return this;
        }

        public GamesBean setGame_name_en(String game_name_en) {
            this.game_name_en = game_name_en;
            return this;
        }

        public GamesBean setGame_style(String game_style) {
            this.game_style = game_style;
            return this;
        }

        public GamesBean setGamecategory_id(int gamecategory_id) {
            this.gamecategory_id = gamecategory_id;
            return this;
        }

        public GamesBean setHas_reddot(String has_reddot) {
            this.has_reddot = has_reddot;
            return this;
        }

        public GamesBean setLevel(int level) {
            this.level = level;
            return this;
        }

        public GamesBean setMax_observer(String max_observer) {
            this.max_observer = max_observer;
            return this;
        }

        public GamesBean setMax_observer_multi(String max_observer_multi) {
            this.max_observer_multi = max_observer_multi;
            return this;
        }

        public GamesBean setMax_player(int max_player) {
            this.max_player = max_player;
            return this;
        }

        public GamesBean setMid_title_pic(String mid_title_pic) {
            this.mid_title_pic = mid_title_pic;
            return this;
        }

        public GamesBean setRank(String rank) {
            this.rank = rank;
            return this;
        }

        public GamesBean setSave_enabled(String save_enabled) {
            this.save_enabled = save_enabled;
            return this;
        }

        public GamesBean setShort_desc(String short_desc) {
            this.short_desc = short_desc;
            return this;
        }

        public GamesBean setShort_desc_en(String short_desc_en) {
            this.short_desc_en = short_desc_en;
            return this;
        }

        public GamesBean setShort_game_name(String short_game_name) {
            this.short_game_name = short_game_name;
            return this;
        }

        public GamesBean setShort_game_name_en(String short_game_name_en) {
            this.short_game_name_en = short_game_name_en;
            return this;
        }

        public GamesBean setStatus(String status) {
            this.status = status;
            return this;
        }

        public GamesBean setSvip_level(int svip_level) {
            this.svip_level = svip_level;
            return this;
        }

        public GamesBean setTitle_pic(String title_pic) {
            this.title_pic = title_pic;
            return this;
        }

        public GamesBean setTrial_time(String trial_time) {
            this.trial_time = trial_time;
            return this;
        }

        public GamesBean setVertical_pic_param(String vertical_pic_param) {
            this.vertical_pic_param = vertical_pic_param;
            return this;
        }

        public GamesBean setVertical_title_pic(String vertical_title_pic) {
            this.vertical_title_pic = vertical_title_pic;
            return this;
        }

        public GamesBean setVip_level(int vip_level) {
            this.vip_level = vip_level;
            return this;
        }

        public GamesBean setVip_type(int vip_type) {
            this.vip_type = vip_type;
            return this;
        }

        public GamesBean setWeighting(String weighting) {
            this.weighting = weighting;
            return this;
        }
    }
}
