/*
 * Holds a recent-games reply: data is a list of DataBean entries, each a flat holder of one game's
 * listing, access and session details. The values come in mixed types. Counts and levels are ints
 * and deadline_time is a float. Several numeric-looking or flag fields, such as max_player,
 * save_enabled, status and trial_time, are Strings, so callers parse them when they need numbers.
 * Getters return stored values unchanged, and primitive fields read as 0 when never set.
 */
package cn.tellanor.models.common.bean.my;

import cn.tellanor.cloud.pc.common.bean.ChargePointBean;

import cn.tellanor.models.common.bean.BaseResponse;

import java.util.List;

public class ChatUserRecentGameBean extends BaseResponse {

    /**
     * May be null; getData returns the list as stored, without copying.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String action;// 进入游戏方式
        private int    all_played_user_num; //玩过人数
        private String category;// 游戏分类
        private String     controller; //控制器
        /**
         * A float, unlike the String time fields such as trial_time and last_end_time; it reads as
         * 0.0 when never set.
         */
        private float    deadline_time;
        /**
         * Int flag that reads as 0 when unset; forbid_gift follows the same pattern.
         */
        private int     expired;//是否下架
        private int     forbid_gift; // 礼物开关
        private String     game_id; // 游戏id
        private int        level;//用户游戏等级 vip
        /**
         * Held as text, so comparing it with a player count needs parsing first.
         */
        private String     max_player; // 最大同玩人数
        private String     play_mode;//游戏类型
        private String     save_enabled;// 是否支持存档
        private String     screenshot; // 随机截图
        private String     status; //游戏状态
        /**
         * Kept separate from level and vip_level; all three are ints that default to 0.
         */
        private int        svip_level;// 会员等级
        private String     title_pic; //游戏图片
        private String     trial_time;
        private int        vip_level;// 游戏vip 等级
        private int        vip_type;//游戏vip 类型
        private String     game_name;//游戏名
        private String     game_name_en;//游戏英文名
        /**
         * Stored by reference and may be null.
         */
        private List<ChargePointBean> chargepoints;
        /**
         * gs_id and gs_start_time are plain strings, and no format is enforced on them here.
         */
        private String gs_id;
        private String gs_start_time;
        /**
         * Kept as unparsed text in whatever format was stored.
         */
        private String last_end_time;//上次退出游戏时间

        public String getAction() {
            return action;
        }

        public int getAll_played_user_num() {
            return all_played_user_num;
        }

        public String getCategory() {
            return category;
        }

        public String getController() {
            return controller;
        }

        /**
         * Returns the float as stored, so a missing value reads as 0.0 rather than signalling
         * absence.
         */
        public float getDeadline_time() {
            return deadline_time;
        }

        public int getExpired() {
            return expired;
        }

        public int getForbid_gift() {
            return forbid_gift;
        }

        public String getGame_id() {
            return game_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public String getGame_name_en() {
            return game_name_en;
        }

        public String getGs_id() {
            return gs_id;
        }

        public String getGs_start_time() {
            return gs_start_time;
        }

        public String getLast_end_time() {
            return last_end_time;
        }

        public int getLevel() {
            return level;
        }

        public String getMax_player() {
            return max_player;
        }

        public String getPlay_mode() {
            return play_mode;
        }

        public String getSave_enabled() {
            return save_enabled;
        }

        public String getScreenshot() {
            return screenshot;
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

        public int getVip_level() {
            return vip_level;
        }

        public int getVip_type() {
            return vip_type;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setAll_played_user_num(int all_played_user_num) {
            this.all_played_user_num = all_played_user_num;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        /**
         * Stores the list reference as given. No copy is made, so later changes to the caller's
         * list show up here.
         */
        public void setChargepoints(List<ChargePointBean> chargepoints) {
            this.chargepoints = chargepoints;
        }

        public void setController(String controller) {
            this.controller = controller;
        }

        public void setDeadline_time(float deadline_time) {
            this.deadline_time = deadline_time;
        }

        public void setExpired(int expired) {
            this.expired = expired;
        }

        public void setForbid_gift(int forbid_gift) {
            this.forbid_gift = forbid_gift;
        }

        public void setGame_id(String game_id) {
            this.game_id = game_id;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public void setGame_name_en(String game_name_en) {
            this.game_name_en = game_name_en;
        }

        public void setGs_id(String gs_id) {
            this.gs_id = gs_id;
        }

        public void setGs_start_time(String gs_start_time) {
            this.gs_start_time = gs_start_time;
        }

        public void setLast_end_time(String last_end_time) {
            this.last_end_time = last_end_time;
        }
        public void setLevel(int level) {
            this.level = level;
        }

        public void setMax_player(String max_player) {
            this.max_player = max_player;
        }

        public void setPlay_mode(String play_mode) {
            this.play_mode = play_mode;
        }

        public void setSave_enabled(String save_enabled) {
            this.save_enabled = save_enabled;
        }

        public void setScreenshot(String screenshot) {
            this.screenshot = screenshot;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSvip_level(int svip_level) {
            this.svip_level = svip_level;
        }

        public void setTitle_pic(String title_pic) {
            this.title_pic = title_pic;
        }

        public void setTrial_time(String trial_time) {
            this.trial_time = trial_time;
        }

        public void setVip_level(int vip_level) {
            this.vip_level = vip_level;
        }

        public void setVip_type(int vip_type) {
            this.vip_type = vip_type;
        }
    }
}
