/*
 * Carries a response listing games. Each GamesBean holds names, descriptions, images, timing
 * values, VIP and save settings and an optional LevelInfoBean. Fields and accessors are
 * interleaved rather than grouped, and access varies: most fields are private, while deadline_str,
 * share_mode, save_cnt and level_info are package-private. A few setters return the bean itself
 * for chaining and the rest return void. mid_title_pic, level_info and LevelInfoBean's level have
 * getters only.
 */
package cn.tellanor.models.common.bean.my;

import cn.tellanor.models.common.bean.BaseResponse;

import java.util.List;

public class MyGameListBean extends BaseResponse {

    /**
     * Null until setGames runs, and getGames returns this same reference.
     */
    private List<GamesBean> games;


    public List<GamesBean> getGames() {
        return games;
    }

    public void setGames(List<GamesBean> games) {
        this.games = games;
    }

    /**
     * Fields below are declared next to or near their own accessors rather than in one block, so
     * look for a field's declaration around its getter.
     */
    public static class GamesBean {

        private String action;
        /**
         * An int rather than a boolean; its getter and setter appear further down.
         */
        private int expired;
        private String short_desc;
        private String short_desc_en;

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        private String status;

        private String game_id;

        public String getGame_id() {
            return game_id;
        }

        public void setGame_id(String game_id) {
            this.game_id = game_id;
        }

        public String getShort_desc() {
            return short_desc;
        }

        public void setShort_desc(String short_desc) {
            this.short_desc = short_desc;
        }

        /**
         * 英文短介绍信息
         *
         * @return
         */
        public String getShort_desc_en() {
            return short_desc_en;
        }

        /**
         * 英文短介绍信息
         *
         * @param short_desc_en
         */
        public void setShort_desc_en(String short_desc_en) {
            this.short_desc_en = short_desc_en;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        private String category;

        private String game_heat;

        public String getGame_heat() {
            return game_heat;
        }

        public void setGame_heat(String game_heat) {
            this.game_heat = game_heat;
        }

        /**
         * A float here, while the coupon beans keep create_time as a String. It reads as 0.0f when
         * unset.
         */
        private float create_time;

        public void setCreate_time(float create_time) {
            this.create_time = create_time;
        }

        public int getVip_type() {
            return vip_type;
        }

        public void setVip_type(int vip_type) {
            this.vip_type = vip_type;
        }

        public int getExpired() {
            return expired;
        }

        private int vip_type;

        public void setExpired(int expired) {
            this.expired = expired;
        }

        private String game_name;

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public void setGame_name_en(String game_name_en) {
            this.game_name_en = game_name_en;
        }

        public String getGame_name_en() {
            return game_name_en;
        }


        /**
         * A float, read with getTrial_time and written with setTrial_time below.
         */
        private float trial_time;

        public void setMax_player(int max_player) {
            this.max_player = max_player;
        }

        public String getCategory() {
            return category;
        }

        private String game_name_en;
        private int max_player;

        public float getCreate_time() {
            return create_time;
        }

        public String getDeadline_str() {
            return deadline_str;
        }

        /**
         * Returns this so calls can chain. For example,
         * bean.setDeadline_str(s).setSave_cnt(2).setShare_mode(1) sets all three values on the
         * same GamesBean.
         */
        public GamesBean setDeadline_str(String deadline_str) {
            this.deadline_str = deadline_str;
            return this;
        }

        /**
         * Package-private, unlike most fields here, so code in this package can read or set it
         * without the accessors.
         */
        String deadline_str;


        public String getGame_name() {
            return game_name;
        }

        public float getTrial_time() {
            return trial_time;
        }

        public void setTrial_time(float trial_time) {
            this.trial_time = trial_time;
        }

        public int getMax_player() {
            return max_player;
        }

        private String title_pic;
        /**
         * mid_title_pic has a getter but no setter, and the field is private, so it can be
         * assigned only from inside GamesBean.
         */
        private String mid_title_pic;

        public void setTitle_pic(String title_pic) {
            this.title_pic = title_pic;
        }

        public String getTitle_pic() {
            return title_pic;
        }

        public String getMid_title_pic() {
            return mid_title_pic;
        }


        /**
         * save_enabled is private with a void setter, while share_mode and save_cnt are
         * package-private with setters that return the bean.
         */
        private int save_enabled;
        int share_mode;
        int save_cnt;

        public LevelInfoBean getLevel_info() {
            return level_info;
        }

        /**
         * Getter only. It stays null unless code in this package assigns the package-private
         * field.
         */
        LevelInfoBean level_info;

        public int getShare_mode() {
            return share_mode;
        }

        public int getSave_enabled() {
            return save_enabled;
        }

        public void setSave_enabled(int save_enabled) {
            this.save_enabled = save_enabled;
        }

        public int getSave_cnt() {
            return save_cnt;
        }

        public GamesBean setSave_cnt(int save_cnt) {
            this.save_cnt = save_cnt;
            return this;
        }

        public GamesBean setShare_mode(int share_mode) {
            this.share_mode = share_mode;
            return this;
        }
    }

    /**
     * Nested in MyGameListBean rather than in GamesBean, so it is referred to as
     * MyGameListBean.LevelInfoBean. Every setter returns this; for example, new
     * LevelInfoBean().setTitle(t).setTotal_upgrade_time(10f) yields one bean with both values set.
     */
    public static class LevelInfoBean {
        public LevelInfoBean setIcon(String icon) {
            this.icon = icon;
            return this;
        }

        public LevelInfoBean setTitle(String title) {
            this.title = title;
            return this;
        }

        public LevelInfoBean setTitle_en(String title_en) {
            this.title_en = title_en;
            return this;
        }

        public LevelInfoBean setTotal_upgrade_time(float total_upgrade_time) {
            this.total_upgrade_time = total_upgrade_time;
            return this;
        }

        public LevelInfoBean setCur_pay_game_time(float cur_pay_game_time) {
            this.cur_pay_game_time = cur_pay_game_time;
            return this;
        }

        String icon;
        /**
         * Getter but no setter; as a package-private field it can be assigned only by code in this
         * package.
         */
        int level;
        String title;
        String title_en;
        /**
         * total_upgrade_time and cur_pay_game_time are floats that default to 0.0f, and nothing
         * here combines them.
         */
        float total_upgrade_time;
        float cur_pay_game_time;

        public float getCur_pay_game_time() {
            return cur_pay_game_time;
        }

        public String getIcon() {
            return icon;
        }

        public int getLevel() {
            return level;
        }

        public String getTitle() {
            return title;
        }

        public String getTitle_en() {
            return title_en;
        }

        public float getTotal_upgrade_time() {
            return total_upgrade_time;
        }
    }

}
