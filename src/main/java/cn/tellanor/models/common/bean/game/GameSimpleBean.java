/*
 * Plain value holder for a game's per-user state: access flags, levels, expiry and trial times,
 * traffic plan ids and a status string. Unlike the response beans nearby, it does not extend
 * BaseResponse and has no nested types. Each getter returns its field and each setter overwrites
 * it.
 */
package cn.tellanor.models.common.bean.game;

public class GameSimpleBean {

    private int action;
    /**
     * Times are stored as long and counts or flags as int. No unit or range is checked here, so a
     * negative value passes through unchanged.
     */
    private long deadline_time;
    private int expired;
    private long left_trial_time;
    private int save_enabled;
    private long second_card_time;
    /**
     * The only reference field, so it is the only one that can be null; every other field reads 0
     * until set.
     */
    private String status;
    private long trial_time_total;
    private int vip_level;
    private int level;
    /**
     * The explicit 0 here and on game_id matches Java's default for int, so both behave like the
     * uninitialized fields.
     */
    private int is_new = 0;
    private int traffic_plan;
    private int traffic_chargepoint_id;
    private int game_id = 0;
    /**
     * svip_level, vip_level and level are separate ints; nothing here keeps them consistent with
     * one another.
     */
    private int svip_level;


    public int getAction() {
        return action;
    }

    public long getDeadline_time() {
        return deadline_time;
    }

    public int getExpired() {
        return expired;
    }

    public int getGame_id() {
        return game_id;
    }

    public int getIs_new() {
        return is_new;
    }

    public long getLeft_trial_time() {
        return left_trial_time;
    }

    public int getLevel() {
        return level;
    }

    public int getSave_enabled() {
        return save_enabled;
    }

    public long getSecond_card_time() {
        return second_card_time;
    }

    public String getStatus() {
        return status;
    }

    public int getSvip_level() {
        return svip_level;
    }

    public int getTraffic_chargepoint_id() {
        return traffic_chargepoint_id;
    }

    public int getTraffic_plan() {
        return traffic_plan;
    }

    public long getTrial_time_total() {
        return trial_time_total;
    }

    public int getVip_level() {
        return vip_level;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setDeadline_time(long deadline_time) {
        this.deadline_time = deadline_time;
    }

    public void setExpired(int expired) {
        this.expired = expired;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public void setLeft_trial_time(long left_trial_time) {
        this.left_trial_time = left_trial_time;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setSave_enabled(int save_enabled) {
        this.save_enabled = save_enabled;
    }

    public void setSecond_card_time(long second_card_time) {
        this.second_card_time = second_card_time;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSvip_level(int svip_level) {
        this.svip_level = svip_level;
    }

    public void setTraffic_chargepoint_id(int traffic_chargepoint_id) {
        this.traffic_chargepoint_id = traffic_chargepoint_id;
    }

    public void setTraffic_plan(int traffic_plan) {
        this.traffic_plan = traffic_plan;
    }

    public void setTrial_time_total(long trial_time_total) {
        this.trial_time_total = trial_time_total;
    }

    public void setVip_level(int vip_level) {
        this.vip_level = vip_level;
    }
}
