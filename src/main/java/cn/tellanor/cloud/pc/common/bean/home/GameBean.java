/*
 * Holds one game's data as a Serializable bean: names, descriptions, picture addresses, stream
 * bitrates per tier for two codecs, prices, region servers and nested lists of categories,
 * pictures, hints and actions. Nearly every member is a plain field accessor, and the logic sits
 * in a few derived values. getStandBit picks a base bitrate from a per-game quality setting, the
 * selected region's last speed test and whether the HEVC set applies. The four resolution helpers
 * scale that value by a fixed factor and by getExtraCoefficient. getLowChargePoint reduces
 * chargepoints to the lowest price ratio as a one-decimal string, and GameActionBean and GameHint
 * can also pass through a Parcel.
 */
package cn.tellanor.cloud.pc.common.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

import cn.tellanor.cloud.pc.common.Constant;
import cn.tellanor.cloud.pc.common.bean.ChargePointBean;
import cn.tellanor.cloud.pc.common.bean.PointCardBean;
import cn.tellanor.cloud.pc.common.bean.game.GameRegionListBean;
import cn.tellanor.cloud.pc.common.bean.game.RegionsBean;
import cn.tellanor.cloud.pc.common.util.GeneralUtils;
import cn.tellanor.cloud.pc.common.util.UserInfoUtils;
import cn.tellanor.models.common.util.AppMediator;
import cn.tellanor.models.common.util.SettingEnum;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization of a GameBean walks every non-transient field, so each nested bean type and
 * each element type held in its lists must be Serializable too, or writing the object throws
 * NotSerializableException.
 */
public class GameBean implements Serializable {

    private int roomCount = 0;
    /**
     * game_id keys the per-game config lookups in getStandBit and getExtraCoefficient through
     * String.format, so changing it changes which stored settings are read.
     */
    private int game_id;
    private int allow_receive_jsharer;
    private String allow_receive_jsharer_desc;
    private int game_score;
    private String game_score_name;
    private String game_name;
    private String game_name_en;
    private String game_style;
    private String share_game_pic;
    private String status;
    private String vertical_title_pic;
    private String vertical_pic;
    private String achievement_pic;
    private int level;
    private int vip_level;
    private int svip_level;
    private String game_heat;
    private String short_desc;
    private String desc;
    private String short_desc_en;
    private String desc_en;
    private int def_video_width;
    private int def_video_height;
    /**
     * These three plain bitrates and the three hevc_ ones below are the tier values getStandBit
     * returns. The hevc_ set is chosen only when GeneralUtils.GetSupportHevc is true and the
     * game's decode setting has value 3.
     */
    private int low_bitrate;
    private int mid_bitrate;
    private int high_bitrate;
    private int hevc_low_bitrate;
    private int hevc_mid_bitrate;
    private int hevc_high_bitrate;
    private int hwdec_fps;
    private int swdec_fps;
    private int max_player;
    private String category;
    private int save_enabled;
    private String title_pic;
    private String control_pic;
    private String room_pic;
    private String controller;
    private String video_url;
    private String ad_pic;
    private String right_rocker_percent;
    private String short_game_name;
    private String short_game_name_en;
    private String video_pic;
    private long trial_time;
    private String udp_packet_timeout;
    private int can_record;
    private int min_speed_test_kbps;
    private int is_comment;
    private int comment_time_length;
    private int steam_bind_level;
    private String special_desc;
    private String special_desc_en;
    private String mid_title_pic;
    private String client_big_background_pic;
    private int support_lan_online;
    private String xiaoge_url;
    private String controller_str;
    private float videobitrate_bandwidth_rate;
    private int action;
    private int all_played_user_num;
    private long deadline_time;
    private int expired;
    private int forbid_gift;
    private int single_pack_id;
    private float buy_ratio;
    private long left_trial_time;
    private int have_point_card;
    private int onsale_save_count;
    private String default_serial;
    private int is_support_traffic;
    private long traffic_unit_time;
    private int is_support_steam_lease;
    private int traffic_unit_gold;
    private String traffic_explain_url;
    private int traffic_plan;
    private int traffic_chargepoint_id;
    /**
     * cheat_info and surplus_time have no initializer, so their getters return null until the data
     * or a setter supplies them.
     */
    private CheatInfoBean cheat_info;
    private int is_free;
    private int is_in_time_interval;
    private String free_rules;
    private String free_msg;
    private int is_reddot;
    private int is_favorites;
    private int is_bind_steam;
    private SurplusTimeBean surplus_time;
    private int vip_type;
    /**
     * Each list starts empty, so a freshly built bean returns empty lists rather than null. The
     * matching setters store whatever they are given, including null, and getLowChargePoint still
     * guards chargepoints against null.
     */
    private List<CatsBean> cats = new ArrayList<>();
    private List<PicsBean> pics = new ArrayList<>();
    /**
     * This is the source for getLowChargePoint, where each entry's gold and original gold give its
     * ratio.
     */
    private List<ChargePointBean> chargepoints = new ArrayList<>();
    private List<PointCardBean> point_card = new ArrayList<>();
    private List<String> gamesave_shortnames = new ArrayList<>();
    private List<Integer> record_time = new ArrayList<>();
    private List<GameHint> hint = new ArrayList<>();
    private List<GameActionBean> game_action = new ArrayList<>();
    /**
     * Starts empty, which makes isExclusiveMode false for a fresh bean until regions are supplied.
     */
    private List<RegionsBean> region_list=new ArrayList<>();
    /** How many of region_list a speed test measures; 0 or less is all of them. */
    private int allow_fast_count;
    /**
     * Starts at 1, unlike the other int fields that default to 0, so a bean whose data never sets
     * it reports keyboard mode 1.
     */
    private int keyboard_mode=1;
    /**
     * Starts as an empty string rather than null, unlike traffic_explain_url, so
     * getSteam_lease_explain_url gives "" when nothing was set.
     */
    private String steam_lease_explain_url="";

    public int getRoomCount() {
        return roomCount;
    }

    public void setRoomCount(int roomCount) {
        this.roomCount = roomCount;
    }

    public void setVip_type(int vip_type) {
        this.vip_type = vip_type;
    }

    public String getVertical_pic() {
        return vertical_pic;
    }

    public String getVertical_title_pic() {
        return vertical_title_pic;
    }

    public int getGame_score() {
        return game_score;
    }

    /*
     * 游戏详情页免费领取描述
     */
    public String getAllow_receive_jsharer_desc() {
        return allow_receive_jsharer_desc;
    }
    /*
     * 游戏详情页是否免费领取按钮
     */
    public int getAllow_receive_jsharer() {
        return allow_receive_jsharer;
    }

    public void setAllow_receive_jsharer(int allow_receive_jsharer) {
        this.allow_receive_jsharer = allow_receive_jsharer;
    }

    public String getGame_score_name() {
        return game_score_name;
    }

    public String getShare_game_pic() {
        return share_game_pic;
    }

    public String getAchievement_pic() {
        return achievement_pic;
    }

    public int getKeyboard_mode() {
        return keyboard_mode;
    }

    public void setKeyboard_mode(int keyboard_mode) {
        this.keyboard_mode = keyboard_mode;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing regions through it changes
     * what isExclusiveMode reports.
     */
    public List<RegionsBean> getRegion_list() {
        return region_list;
    }

    public void setRegion_list(List<RegionsBean> region_list) {
        this.region_list = region_list;
    }

    public int getAllow_fast_count() {
        return allow_fast_count;
    }

    public boolean isExclusiveMode(){
        // True only for a non-null list with at least one region. A null list stored through
        // setRegion_list and an empty list both give false.
        return getRegion_list()!=null&&getRegion_list().size()>0;
    }

    public int getTraffic_chargepoint_id() {
        return traffic_chargepoint_id;
    }

    public void setTraffic_chargepoint_id(int traffic_chargepoint_id) {
        this.traffic_chargepoint_id = traffic_chargepoint_id;
    }

    public int getTraffic_plan() {
        return traffic_plan;
    }

    public void setTraffic_plan(int traffic_plan) {
        this.traffic_plan = traffic_plan;
    }

    public void setAllow_receive_jsharer_desc(String allow_receive_jsharer_desc) {
        this.allow_receive_jsharer_desc = allow_receive_jsharer_desc;
    }

    public int getIs_support_traffic() {
        return is_support_traffic;
    }

    public void setIs_support_traffic(int is_support_traffic) {
        this.is_support_traffic = is_support_traffic;
    }

    public long getTraffic_unit_time() {
        return traffic_unit_time;
    }

    public void setTraffic_unit_time(long traffic_unit_time) {
        this.traffic_unit_time = traffic_unit_time;
    }

    public int getTraffic_unit_gold() {
        return traffic_unit_gold;
    }

    public void setTraffic_unit_gold(int traffic_unit_gold) {
        this.traffic_unit_gold = traffic_unit_gold;
    }

    public String getTraffic_explain_url() {
        return traffic_explain_url;
    }

    public void setTraffic_explain_url(String traffic_explain_url) {
        this.traffic_explain_url = traffic_explain_url;
    }

    public String getSteam_lease_explain_url() {
        return steam_lease_explain_url;
    }

    public void setSteam_lease_explain_url(String steam_lease_explain_url) {
        this.steam_lease_explain_url = steam_lease_explain_url;
    }

    public int getIs_support_steam_lease() {
        return is_support_steam_lease;
    }

    public void setIs_support_steam_lease(int is_support_steam_lease) {
        this.is_support_steam_lease = is_support_steam_lease;
    }

    public void setGame_score_name(String game_score_name) {
        this.game_score_name = game_score_name;
    }
    /**
     * 加速器
     */
    private List<ChargePointBean> jsharer;

    /**
     * jsharer and jsharer_multi have no initializer, unlike the lists at the top of the class, so
     * these getters return null until set.
     */
    public List<ChargePointBean> getJsharer() {
        return jsharer;
    }

    public void setJsharer(List<ChargePointBean> jsharer) {
        this.jsharer = jsharer;
    }

    private String jsharer_desc;

    public String getJsharer_desc() {
        return jsharer_desc;
    }

    public void setJsharer_desc(String jsharer_desc) {
        this.jsharer_desc = jsharer_desc;
    }

    private List<ChargePointBean> jsharer_multi;

    public List<ChargePointBean> getJsharer_multi() {
        return jsharer_multi;
    }

    public void setJsharer_multi(List<ChargePointBean> jsharer_multi) {
        this.jsharer_multi = jsharer_multi;
    }

    private int is_support_jsharer;

    public int getIs_support_jsharer() {
        return is_support_jsharer;
    }

    public void setIs_support_jsharer(int is_support_jsharer) {
        this.is_support_jsharer = is_support_jsharer;
    }

    /**
     * isBuyJsharer treats any level above zero as bought, e.g. 1 or 3 give true. The getter
     * returns the raw value, which may be 0 or negative.
     */
    private int in_jsharer_level;

    public int getIn_jsharer_level() {
        return in_jsharer_level;
    }

    /*
     * 是否购买了加速器
     */
    public boolean isBuyJsharer() {
        return in_jsharer_level > 0;
    }

    /*
     * 获取档位码率
     */
    public int getStandBit(){
        // Reads the game's quality choice from a key built by formatting
        // CONFIG_SET_JSHARER_DISPLAY_QUALITY with this game's id, so each game keeps its own
        // setting, and 0 is passed as the fallback. In every branch below, the same codec test
        // (HEVC supported and decode setting value 3) decides between the hevc_ field and the
        // plain field.
        int select= GeneralUtils.GetConfigByKey(AppMediator.application,String.format(Constant.CONFIG_SET_JSHARER_DISPLAY_QUALITY,this.getGame_id()),0);
        if (select==SettingEnum.DisQuality.Auto.value){
            //自动画质
            RegionsBean reionsBean = UserInfoUtils.getInstances(AppMediator.getCurrentActivity()).getSelectReion();
            if(reionsBean!=null){
                //有加速器服务器
                GameRegionListBean.LastSpeedTestBean lastSpeedTestBean=reionsBean.getLast_speed_test();
                // A speed test counts only when it exists and reports a positive kbps. A zero or
                // negative reading is treated like no test.
                if(lastSpeedTestBean!=null&&lastSpeedTestBean.getKbps()>0){
                    //按测速结果的七成限制码率
                    return (int)Math.min(lastSpeedTestBean.getKbps()*0.7f,GeneralUtils.GetSupportHevc(AppMediator.getCurrentActivity())&&(GeneralUtils.GetJsharerDecode(AppMediator.getCurrentActivity(), this.getGame_id()).value==3)?getHevc_high_bitrate():getHigh_bitrate());
                }else{
                    // A selected region without a usable speed test gets the full high tier, with
                    // no cap from a measurement.
                    return GeneralUtils.GetSupportHevc(AppMediator.getCurrentActivity())&&(GeneralUtils.GetJsharerDecode(AppMediator.getCurrentActivity(), this.getGame_id()).value==3)? getHevc_high_bitrate():getHigh_bitrate();
                }
            }
            //不然没有加速服务器
            return GeneralUtils.GetSupportHevc(AppMediator.getCurrentActivity())&&GeneralUtils.GetJsharerDecode(AppMediator.getCurrentActivity(), this.getGame_id()).value==3? getHevc_high_bitrate():getHigh_bitrate();
        }else if (select==SettingEnum.DisQuality.BitRateHight.value){
            // Explicit high quality ignores the selected region and any speed test entirely.
            return GeneralUtils.GetSupportHevc(AppMediator.getCurrentActivity())&&GeneralUtils.GetJsharerDecode(AppMediator.getCurrentActivity(), this.getGame_id()).value==3? getHevc_high_bitrate():getHigh_bitrate();
        }else if (select==SettingEnum.DisQuality.BitrateMid.value){
            // Mid quality chooses between hevc_mid_bitrate and mid_bitrate with the same codec
            // test.
            return GeneralUtils.GetSupportHevc(AppMediator.getCurrentActivity())&&GeneralUtils.GetJsharerDecode(AppMediator.getCurrentActivity(), this.getGame_id()).value==3? getHevc_mid_bitrate():getMid_bitrate();
        } else{
            // Every other setting value, including one that matches no DisQuality entry, lands on
            // the low tier.
            return GeneralUtils.GetSupportHevc(AppMediator.getCurrentActivity())&&GeneralUtils.GetJsharerDecode(AppMediator.getCurrentActivity(), this.getGame_id()).value==3? getHevc_low_bitrate():getLow_bitrate();
        }
    }
    /**
     * 获取码率系数
     */
    public float getExtraCoefficient(){
        // Reads a per-game key formatted from CONFIG_SET_JSHARER_FPS and the game id, with 0 as
        // the fallback and the current activity as context.
        int select=GeneralUtils.GetConfigByKey(AppMediator.getCurrentActivity(),String.format(Constant.CONFIG_SET_JSHARER_FPS,this.getGame_id()),0);
        // Only a stored value of 0 doubles the rate. Any other value, such as 1 or 2, leaves the
        // multiplier at 1.
        if (select==0){
            return 2f;
        }
        return 1;
    }
    /**
     * 获取900P的码率
     */
    public double get900PBit(){
       // Each call reruns getStandBit, so the config lookups and the speed-test read happen again
       // each time. Example: a stand bit of 5000 with coefficient 2 gives 5000 × 1.56 × 2 =
       // 15600.0.
       return getStandBit()*1.56*getExtraCoefficient();
    }
    /**
     * 获取720P的码率
     */
    public double get720PBit(){
        // The stand bit is used unchanged as the 720P base, and the other helpers scale relative
        // to it. A stand bit of 5000 with coefficient 1 gives 5000.0.
        return getStandBit()*1*getExtraCoefficient();
    }
    /**
     * 获取576P的码率
     */
    public double get576PBit(){
        // The factor 0.64 is exactly (576/720) squared, while 1.56 and 0.44 sit close to the
        // squares of 900/720 and 480/720. Each tier therefore scales by its pixel-area ratio to
        // 720P. A stand bit of 5000 with coefficient 2 gives 6400.0.
        return getStandBit()*0.64*getExtraCoefficient();
    }
    /**
     * 获取480P的码率
     */
    public double get480PBit(){
        // A stand bit of 5000 with coefficient 1 gives 2200.0. All four helpers return doubles, so
        // callers cast or round as they need.
        return getStandBit()*0.44*getExtraCoefficient();
    }

    public void setIn_jsharer_level(int in_jsharer_level) {
        this.in_jsharer_level = in_jsharer_level;
    }

    private long jsharer_end_time;

    public long getJsharer_end_time() {
        return jsharer_end_time;
    }

    public void setJsharer_end_time(long jsharer_end_time) {
        this.jsharer_end_time = jsharer_end_time;
    }

    private String jsharer_time_desc;

    public int getVip_type() {
        return vip_type;
    }

    /*
     * 获取游戏ID
     */
    public int getGame_id() {
        return game_id;
    }

    /*
     * 设置游戏ID
     */
    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    /*
     * 设置游戏评分
     */
    public void setGame_score(int game_score) {
        this.game_score = game_score;
    }

    /*
     * 获取游戏名称
     */
    public String getGame_name() {
        return game_name;
    }

    /*
     * 设置游戏名称
     */
    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getGame_name_en() {
        return game_name_en;
    }

    public void setGame_name_en(String game_name_en) {
        this.game_name_en = game_name_en;
    }

    public String getGame_style() {
        return game_style;
    }

    public void setGame_style(String game_style) {
        this.game_style = game_style;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setVertical_title_pic(String vertical_title_pic) {
        this.vertical_title_pic = vertical_title_pic;
    }

    public void setVertical_pic(String vertical_pic) {
        this.vertical_pic = vertical_pic;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getVip_level() {
        return vip_level;
    }

    public void setVip_level(int vip_level) {
        this.vip_level = vip_level;
    }

    public int getSvip_level() {
        return svip_level;
    }

    public void setSvip_level(int svip_level) {
        this.svip_level = svip_level;
    }

    public String getGame_heat() {
        return game_heat;
    }

    public void setGame_heat(String game_heat) {
        this.game_heat = game_heat;
    }

    public String getShort_desc() {
        return short_desc;
    }

    public void setShort_desc(String short_desc) {
        this.short_desc = short_desc;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getShort_desc_en() {
        return short_desc_en;
    }

    public void setShort_desc_en(String short_desc_en) {
        this.short_desc_en = short_desc_en;
    }

    public String getDesc_en() {
        return desc_en;
    }

    public void setDesc_en(String desc_en) {
        this.desc_en = desc_en;
    }

    public int getDef_video_width() {
        return def_video_width;
    }

    public void setDef_video_width(int def_video_width) {
        this.def_video_width = def_video_width;
    }

    public int getDef_video_height() {
        return def_video_height;
    }

    public void setDef_video_height(int def_video_height) {
        this.def_video_height = def_video_height;
    }

    public int getLow_bitrate() {
        return low_bitrate;
    }

    public void setLow_bitrate(int low_bitrate) {
        this.low_bitrate = low_bitrate;
    }

    public int getMid_bitrate() {
        return mid_bitrate;
    }

    public void setMid_bitrate(int mid_bitrate) {
        this.mid_bitrate = mid_bitrate;
    }

    public int getHigh_bitrate() {
        return high_bitrate;
    }

    public void setHigh_bitrate(int high_bitrate) {
        this.high_bitrate = high_bitrate;
    }

    public int getHevc_low_bitrate() {
        return hevc_low_bitrate;
    }

    public void setHevc_low_bitrate(int hevc_low_bitrate) {
        this.hevc_low_bitrate = hevc_low_bitrate;
    }

    public int getHevc_mid_bitrate() {
        return hevc_mid_bitrate;
    }

    public void setHevc_mid_bitrate(int hevc_mid_bitrate) {
        this.hevc_mid_bitrate = hevc_mid_bitrate;
    }

    public int getHevc_high_bitrate() {
        return hevc_high_bitrate;
    }

    public void setHevc_high_bitrate(int hevc_high_bitrate) {
        this.hevc_high_bitrate = hevc_high_bitrate;
    }

    public int getHwdec_fps() {
        return hwdec_fps;
    }

    public void setHwdec_fps(int hwdec_fps) {
        this.hwdec_fps = hwdec_fps;
    }

    public int getSwdec_fps() {
        return swdec_fps;
    }

    public void setSwdec_fps(int swdec_fps) {
        this.swdec_fps = swdec_fps;
    }

    public int getMax_player() {
        return max_player;
    }

    public void setMax_player(int max_player) {
        this.max_player = max_player;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getSave_enabled() {
        return save_enabled;
    }

    public void setSave_enabled(int save_enabled) {
        this.save_enabled = save_enabled;
    }

    public String getTitle_pic() {
        return title_pic;
    }

    public void setTitle_pic(String title_pic) {
        this.title_pic = title_pic;
    }

    public String getControl_pic() {
        return control_pic;
    }

    public void setControl_pic(String control_pic) {
        this.control_pic = control_pic;
    }

    public String getRoom_pic() {
        return room_pic;
    }

    public void setRoom_pic(String room_pic) {
        this.room_pic = room_pic;
    }

    public String getController() {
        return controller;
    }

    public void setController(String controller) {
        this.controller = controller;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getAd_pic() {
        return ad_pic;
    }

    public void setAd_pic(String ad_pic) {
        this.ad_pic = ad_pic;
    }

    public String getRight_rocker_percent() {
        return right_rocker_percent;
    }

    public void setRight_rocker_percent(String right_rocker_percent) {
        this.right_rocker_percent = right_rocker_percent;
    }

    public String getShort_game_name() {
        return short_game_name;
    }

    public void setShort_game_name(String short_game_name) {
        this.short_game_name = short_game_name;
    }

    public String getShort_game_name_en() {
        return short_game_name_en;
    }

    public void setShort_game_name_en(String short_game_name_en) {
        this.short_game_name_en = short_game_name_en;
    }

    public String getVideo_pic() {
        return video_pic;
    }

    public void setVideo_pic(String video_pic) {
        this.video_pic = video_pic;
    }

    public long getTrial_time() {
        return trial_time;
    }

    public void setTrial_time(long trial_time) {
        this.trial_time = trial_time;
    }

    public String getUdp_packet_timeout() {
        return udp_packet_timeout;
    }

    public void setUdp_packet_timeout(String udp_packet_timeout) {
        this.udp_packet_timeout = udp_packet_timeout;
    }

    public int getCan_record() {
        return can_record;
    }

    public void setCan_record(int can_record) {
        this.can_record = can_record;
    }

    public int getMin_speed_test_kbps() {
        return min_speed_test_kbps;
    }

    public void setMin_speed_test_kbps(int min_speed_test_kbps) {
        this.min_speed_test_kbps = min_speed_test_kbps;
    }

    public int getIs_comment() {
        return is_comment;
    }

    public void setIs_comment(int is_comment) {
        this.is_comment = is_comment;
    }

    public int getComment_time_length() {
        return comment_time_length;
    }

    public void setComment_time_length(int comment_time_length) {
        this.comment_time_length = comment_time_length;
    }

    public int getSteam_bind_level() {
        return steam_bind_level;
    }

    public void setSteam_bind_level(int steam_bind_level) {
        this.steam_bind_level = steam_bind_level;
    }

    public String getSpecial_desc() {
        return special_desc;
    }

    public void setSpecial_desc(String special_desc) {
        this.special_desc = special_desc;
    }

    public String getSpecial_desc_en() {
        return special_desc_en;
    }

    public void setSpecial_desc_en(String special_desc_en) {
        this.special_desc_en = special_desc_en;
    }

    public String getMid_title_pic() {
        return mid_title_pic;
    }

    public void setMid_title_pic(String mid_title_pic) {
        this.mid_title_pic = mid_title_pic;
    }

    public String getClient_big_background_pic() {
        return client_big_background_pic;
    }

    public void setClient_big_background_pic(String client_big_background_pic) {
        this.client_big_background_pic = client_big_background_pic;
    }

    public int getSupport_lan_online() {
        return support_lan_online;
    }

    public void setSupport_lan_online(int support_lan_online) {
        this.support_lan_online = support_lan_online;
    }

    public String getXiaoge_url() {
        return xiaoge_url;
    }

    public void setXiaoge_url(String xiaoge_url) {
        this.xiaoge_url = xiaoge_url;
    }

    public String getController_str() {
        return controller_str;
    }

    public void setController_str(String controller_str) {
        this.controller_str = controller_str;
    }

    public float getVideobitrate_bandwidth_rate() {
        return videobitrate_bandwidth_rate;
    }

    public void setVideobitrate_bandwidth_rate(float videobitrate_bandwidth_rate) {
        this.videobitrate_bandwidth_rate = videobitrate_bandwidth_rate;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public int getAll_played_user_num() {
        return all_played_user_num;
    }

    public void setAll_played_user_num(int all_played_user_num) {
        this.all_played_user_num = all_played_user_num;
    }

    public long getDeadline_time() {
        return deadline_time;
    }

    public void setDeadline_time(long deadline_time) {
        this.deadline_time = deadline_time;
    }

    public int getExpired() {
        return expired;
    }

    public void setExpired(int expired) {
        this.expired = expired;
    }

    public int getForbid_gift() {
        return forbid_gift;
    }

    public void setForbid_gift(int forbid_gift) {
        this.forbid_gift = forbid_gift;
    }

    public int getSingle_pack_id() {
        return single_pack_id;
    }

    public void setSingle_pack_id(int single_pack_id) {
        this.single_pack_id = single_pack_id;
    }

    public float getBuy_ratio() {
        return buy_ratio;
    }

    public void setBuy_ratio(float buy_ratio) {
        this.buy_ratio = buy_ratio;
    }

    public long getLeft_trial_time() {
        return left_trial_time;
    }

    public void setLeft_trial_time(long left_trial_time) {
        this.left_trial_time = left_trial_time;
    }

    public int getHave_point_card() {
        return have_point_card;
    }

    public void setHave_point_card(int have_point_card) {
        this.have_point_card = have_point_card;
    }

    public int getOnsale_save_count() {
        return onsale_save_count;
    }

    public void setOnsale_save_count(int onsale_save_count) {
        this.onsale_save_count = onsale_save_count;
    }

    public String getDefault_serial() {
        return default_serial;
    }

    public void setDefault_serial(String default_serial) {
        this.default_serial = default_serial;
    }

    public CheatInfoBean getCheat_info() {
        return cheat_info;
    }

    public void setCheat_info(CheatInfoBean cheat_info) {
        this.cheat_info = cheat_info;
    }

    public int getIs_free() {
        return is_free;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public int getIs_in_time_interval() {
        return is_in_time_interval;
    }

    public void setIs_in_time_interval(int is_in_time_interval) {
        this.is_in_time_interval = is_in_time_interval;
    }

    public String getFree_rules() {
        return free_rules;
    }

    public void setFree_rules(String free_rules) {
        this.free_rules = free_rules;
    }

    public String getFree_msg() {
        return free_msg;
    }

    public void setFree_msg(String free_msg) {
        this.free_msg = free_msg;
    }

    public int getIs_reddot() {
        return is_reddot;
    }

    public void setIs_reddot(int is_reddot) {
        this.is_reddot = is_reddot;
    }

    public int getIs_favorites() {
        return is_favorites;
    }

    public void setIs_favorites(int is_favorites) {
        this.is_favorites = is_favorites;
    }

    public int getIs_bind_steam() {
        return is_bind_steam;
    }

    public void setIs_bind_steam(int is_bind_steam) {
        this.is_bind_steam = is_bind_steam;
    }

    public SurplusTimeBean getSurplus_time() {
        return surplus_time;
    }

    public void setSurplus_time(SurplusTimeBean surplus_time) {
        this.surplus_time = surplus_time;
    }

    public List<CatsBean> getCats() {
        return cats;
    }

    public void setCats(List<CatsBean> cats) {
        this.cats = cats;
    }

    public List<PicsBean> getPics() {
        return pics;
    }

    public void setShare_game_pic(String share_game_pic) {
        this.share_game_pic = share_game_pic;
    }

    public void setAchievement_pic(String achievement_pic) {
        this.achievement_pic = achievement_pic;
    }

    public String getJsharer_time_desc() {
        return jsharer_time_desc;
    }

    public void setJsharer_time_desc(String jsharer_time_desc) {
        this.jsharer_time_desc = jsharer_time_desc;
    }

    public void setPics(List<PicsBean> pics) {
        this.pics = pics;
    }

    /**
     * Returns the live list, not a copy. Changes made through it show up in the next
     * getLowChargePoint result.
     */
    public List<ChargePointBean> getChargepoints() {
        return chargepoints;
    }

    /*
     * 获取最低折扣
     */
    public String getLowChargePoint() {
        // Reads through getChargepoints, so the guard below covers both a list set to null and an
        // empty list, and both give "".
        List<ChargePointBean> beans = getChargepoints();
        if (beans == null || beans.isEmpty())
            return "";
        else {
            // -1 marks that no usable entry has been seen yet, so a list holding only nulls, or
            // entries whose original price is zero, ends up returning "".
            float lowestDiscount = -1;
            // Every entry is visited. Duplicates are each evaluated and simply compete for the
            // minimum.
            for (int i = 0; i < beans.size(); i++) {
                ChargePointBean chargePointBean = beans.get(i);
                // Null entries and entries with an original price of 0 are skipped. Without the
                // zero check, the float division below would yield Infinity or NaN.
                if (chargePointBean != null && chargePointBean.getOrigin_gold() != 0) {
                    // Both operands are cast to float so the ratio keeps its fraction, since
                    // integer division would turn 45/60 into 0. With the casts, gold 45 over an
                    // original of 60 gives 0.75 × 10 = 7.5.
                    float discount = (((float) chargePointBean.getGold()) / ((float) chargePointBean.getOrigin_gold()) * 10);
                    if (lowestDiscount == -1) {
                        lowestDiscount = discount;
                    } else if (lowestDiscount > discount) {
                        // Only a strictly lower ratio replaces the current one, so ties keep the
                        // earlier value. Ratios 7.5, 6.8 and 9.0 end at 6.8.
                        lowestDiscount = discount;
                    }
                }
            }
            if (lowestDiscount == -1) {
                return "";
            } else {
                // new BigDecimal(float) widens the float to double and keeps that exact binary
                // value, so rounding acts on it rather than on the decimal written in source. For
                // example, 6.85f is stored as 6.8499999…, and HALF_UP to one place gives 6.8, not
                // 6.9.
                BigDecimal bigDecimal = new BigDecimal(lowestDiscount);
                bigDecimal = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
                // Values that round to 0.0 or to 10.0 give "". For example, a ratio of 9.96 rounds
                // to 10.0 and is hidden. A ratio above 10, where gold exceeds the original, passes
                // through as, say, "12.0". Any other value prints with one decimal, such as "6.8".
                if (bigDecimal.floatValue() != 0 && bigDecimal.floatValue() != 10) {
                    return bigDecimal.toString();
                } else {
                    return "";
                }
            }
        }
    }

    /**
     * Replaces the list reference, so the next getLowChargePoint call reads the new list. Storing
     * null makes that call return "".
     */
    public void setChargepoints(List<ChargePointBean> chargepoints) {
        this.chargepoints = chargepoints;
    }

    public List<PointCardBean> getPoint_card() {
        return point_card;
    }

    public void setPoint_card(List<PointCardBean> point_card) {
        this.point_card = point_card;
    }

    public List<String> getGamesave_shortnames() {
        return gamesave_shortnames;
    }

    public void setGamesave_shortnames(List<String> gamesave_shortnames) {
        this.gamesave_shortnames = gamesave_shortnames;
    }

    public List<Integer> getRecord_time() {
        return record_time;
    }

    public void setRecord_time(List<Integer> record_time) {
        this.record_time = record_time;
    }

    public List<GameHint> getHint() {
        return hint;
    }

    public void setHint(List<GameHint> hint) {
        this.hint = hint;
    }

    public List<GameActionBean> getGame_action() {
        return game_action;
    }

    public void setGame_action(List<GameActionBean> game_action) {
        this.game_action = game_action;
    }

    /**
     * A category label attached to the game. Every field, including label_id, stat and sort, is
     * held as a String, so numeric ordering by sort needs parsing by the caller. cat_pic has only
     * a getter here.
     */
    public static class CatsBean implements Serializable {

        private String cat_pic;
        private String label_id;
        private String label_name;
        private String label_name_en;
        private String label_img;
        private String stat;
        private String sort;
        private ParamBean param;

        public String getCat_pic() {
            return cat_pic;
        }


        public String getLabel_id() {
            return label_id;
        }

        public void setLabel_id(String label_id) {
            this.label_id = label_id;
        }

        public String getLabel_name() {
            return label_name;
        }

        public void setLabel_name(String label_name) {
            this.label_name = label_name;
        }


        public String getLabel_name_en() {
            return label_name_en;
        }

        public void setLabel_name_en(String label_name_en) {
            this.label_name_en = label_name_en;
        }

        public String getLabel_img() {
            return label_img;
        }

        public void setLabel_img(String label_img) {
            this.label_img = label_img;
        }

        public String getStat() {
            return stat;
        }

        public void setStat(String stat) {
            this.stat = stat;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public ParamBean getParam() {
            return param;
        }

        public void setParam(ParamBean param) {
            this.param = param;
        }

        /**
         * Wraps a page code and an ActionBean for the label. action_params is private and has a
         * getter but no setter here, so it is filled only by deserialization or reflection.
         */
        public static class ParamBean implements Serializable{

            private int action_page;
            private ActionBean action_params;

            public int getAction_page() {
                return action_page;
            }

            public ActionBean getAction_params() {
                return action_params;
            }

            public void setAction_page(int action_page) {
                this.action_page = action_page;
            }
        }
    }

    /**
     * One picture entry made of a type string and a file string, both returned exactly as stored
     * with no parsing here.
     */
    public static class PicsBean implements Serializable{

        private String pic_type;
        private String pic_file;

        public String getPic_type() {
            return pic_type;
        }

        public void setPic_type(String pic_type) {
            this.pic_type = pic_type;
        }

        public String getPic_file() {
            return pic_file;
        }

        public void setPic_file(String pic_file) {
            this.pic_file = pic_file;
        }
    }

    /**
     * Time values for the user on this game. user_game_time is a String while user_s_time is an
     * int, and nothing here converts between them.
     */
    public static class SurplusTimeBean implements Serializable {

        private int play_game_mode;
        private String user_game_time;
        private int user_s_time;

        public int getPlay_game_mode() {
            return play_game_mode;
        }

        public void setPlay_game_mode(int play_game_mode) {
            this.play_game_mode = play_game_mode;
        }

        public String getUser_game_time() {
            return user_game_time;
        }

        public void setUser_game_time(String user_game_time) {
            this.user_game_time = user_game_time;
        }

        public int getUser_s_time() {
            return user_s_time;
        }

        public void setUser_s_time(int user_s_time) {
            this.user_s_time = user_s_time;
        }
    }


    public static class CheatInfoBean implements Serializable {

        /**
         * switch is a Java keyword and can't name a field, so Gson's SerializedName maps the JSON
         * key "switch" onto switchX.
         */
        @SerializedName("switch")
        private int switchX;

        public int getSwitchX() {
            return switchX;
        }

        public void setSwitchX(int switchX) {
            this.switchX = switchX;
        }
    }

    /**
     * An action entry that can travel both by Java serialization and by Parcel. Its fields are
     * package-private, so classes in this package can read them directly as well as through the
     * accessors.
     */
    public static class GameActionBean implements Serializable,Parcelable {

        int id;
        int game_id;
        String img;
        String remark;
        int type; //活动类型
        ActionBean param;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getGame_id() {
            return game_id;
        }

        public void setGame_id(int game_id) {
            this.game_id = game_id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }


        public ActionBean getParam() {
            return param;
        }

        /**
         * Returning 0 declares that no file descriptors are among the written values.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order (id, game_id, img, remark, type, param) must match the read order in
            // the Parcel constructor exactly. A Parcel carries no field names, so swapping two
            // writes of the same type silently mixes their values, and swapping different types
            // misreads everything after.
            dest.writeInt(this.id);
            dest.writeInt(this.game_id);
            dest.writeString(this.img);
            dest.writeString(this.remark);
            dest.writeInt(this.type);
            // writeParcelable requires ActionBean to implement Parcelable. A null param is written
            // as a null marker and reads back as null.
            dest.writeParcelable(this.param, flags);
        }

        public GameActionBean() {
        }

        /**
         * Rebuilds the bean from a Parcel in the same order writeToParcel used. Any new field has
         * to be added at the matching position in both methods.
         */
        protected GameActionBean(Parcel in) {
            this.id = in.readInt();
            this.game_id = in.readInt();
            this.img = in.readString();
            this.remark = in.readString();
            this.type = in.readInt();
            // Passes ActionBean's class loader so the app class can be found when the nested
            // Parcelable is rebuilt.
            this.param = in.readParcelable(ActionBean.class.getClassLoader());
        }

        /**
         * Android looks up this public static CREATOR field by name to rebuild instances from a
         * Parcel. createFromParcel delegates to the Parcel constructor, and newArray only
         * allocates an empty array of the requested size.
         */
        public static final Creator<GameActionBean> CREATOR = new Creator<GameActionBean>() {
            @Override
            public GameActionBean createFromParcel(Parcel source) {
                return new GameActionBean(source);
            }

            @Override
            public GameActionBean[] newArray(int size) {
                return new GameActionBean[size];
            }
        };
    }

    /**
     * A hint entry made of an id and text, also usable as a Parcelable. The no-argument
     * constructor leaves id at 0 and content null.
     */
    public static class GameHint implements Serializable,Parcelable {

        private int id;
        private String content;

        public GameHint() {
        }

        public GameHint(int id, String content) {
            this.id = id;
            this.content = content;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Reads id then content, the order writeToParcel writes them, so the two methods must
         * change together when a field is added.
         */
        protected GameHint(Parcel in) {
            id = in.readInt();
            content = in.readString();
        }

        public static final Creator<GameHint> CREATOR = new Creator<GameHint>() {
            @Override
            public GameHint createFromParcel(Parcel in) {
                return new GameHint(in);
            }

            @Override
            public GameHint[] newArray(int size) {
                return new GameHint[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(id);
            parcel.writeString(content);
        }
    }

    @Override
    public String toString() {
        // Builds a single-line dump of the fields by string concatenation, with String values in
        // single quotes and null values printed as null. Nested values print through their own
        // toString. The nested types declared in this class do not override it, so they show as
        // class name and hash code.
        return "GameBean{" +
                "roomCount=" + roomCount +
                ", game_id=" + game_id +
                ", allow_receive_jsharer=" + allow_receive_jsharer +
                ", allow_receive_jsharer_desc='" + allow_receive_jsharer_desc + '\'' +
                ", game_score=" + game_score +
                ", game_score_name='" + game_score_name + '\'' +
                ", game_name='" + game_name + '\'' +
                ", game_name_en='" + game_name_en + '\'' +
                ", game_style='" + game_style + '\'' +
                ", share_game_pic='" + share_game_pic + '\'' +
                ", status='" + status + '\'' +
                ", vertical_title_pic='" + vertical_title_pic + '\'' +
                ", vertical_pic='" + vertical_pic + '\'' +
                ", achievement_pic='" + achievement_pic + '\'' +
                ", level=" + level +
                ", vip_level=" + vip_level +
                ", svip_level=" + svip_level +
                ", game_heat='" + game_heat + '\'' +
                ", short_desc='" + short_desc + '\'' +
                ", desc='" + desc + '\'' +
                ", short_desc_en='" + short_desc_en + '\'' +
                ", desc_en='" + desc_en + '\'' +
                ", def_video_width=" + def_video_width +
                ", def_video_height=" + def_video_height +
                ", low_bitrate=" + low_bitrate +
                ", mid_bitrate=" + mid_bitrate +
                ", high_bitrate=" + high_bitrate +
                ", hevc_low_bitrate=" + hevc_low_bitrate +
                ", hevc_mid_bitrate=" + hevc_mid_bitrate +
                ", hevc_high_bitrate=" + hevc_high_bitrate +
                ", hwdec_fps=" + hwdec_fps +
                ", swdec_fps=" + swdec_fps +
                ", max_player=" + max_player +
                ", category='" + category + '\'' +
                ", save_enabled=" + save_enabled +
                ", title_pic='" + title_pic + '\'' +
                ", control_pic='" + control_pic + '\'' +
                ", room_pic='" + room_pic + '\'' +
                ", controller='" + controller + '\'' +
                ", video_url='" + video_url + '\'' +
                ", ad_pic='" + ad_pic + '\'' +
                ", right_rocker_percent='" + right_rocker_percent + '\'' +
                ", short_game_name='" + short_game_name + '\'' +
                ", short_game_name_en='" + short_game_name_en + '\'' +
                ", video_pic='" + video_pic + '\'' +
                ", trial_time=" + trial_time +
                ", udp_packet_timeout='" + udp_packet_timeout + '\'' +
                ", can_record=" + can_record +
                ", min_speed_test_kbps=" + min_speed_test_kbps +
                ", is_comment=" + is_comment +
                ", comment_time_length=" + comment_time_length +
                ", steam_bind_level=" + steam_bind_level +
                ", special_desc='" + special_desc + '\'' +
                ", special_desc_en='" + special_desc_en + '\'' +
                ", mid_title_pic='" + mid_title_pic + '\'' +
                ", client_big_background_pic='" + client_big_background_pic + '\'' +
                ", support_lan_online=" + support_lan_online +
                ", xiaoge_url='" + xiaoge_url + '\'' +
                ", controller_str='" + controller_str + '\'' +
                ", videobitrate_bandwidth_rate=" + videobitrate_bandwidth_rate +
                ", action=" + action +
                ", all_played_user_num=" + all_played_user_num +
                ", deadline_time=" + deadline_time +
                ", expired=" + expired +
                ", forbid_gift=" + forbid_gift +
                ", single_pack_id=" + single_pack_id +
                ", buy_ratio=" + buy_ratio +
                ", left_trial_time=" + left_trial_time +
                ", have_point_card=" + have_point_card +
                ", onsale_save_count=" + onsale_save_count +
                ", default_serial='" + default_serial + '\'' +
                ", cheat_info=" + cheat_info +
                ", is_free=" + is_free +
                ", is_in_time_interval=" + is_in_time_interval +
                ", free_rules='" + free_rules + '\'' +
                ", free_msg='" + free_msg + '\'' +
                ", is_reddot=" + is_reddot +
                ", is_favorites=" + is_favorites +
                ", is_bind_steam=" + is_bind_steam +
                ", vip_type=" + vip_type +
                ", surplus_time=" + surplus_time +
                ", cats=" + cats +
                ", pics=" + pics +
                ", chargepoints=" + chargepoints +
                ", point_card=" + point_card +
                ", gamesave_shortnames=" + gamesave_shortnames +
                ", record_time=" + record_time +
                ", hint=" + hint +
                ", game_action=" + game_action +
                ", is_support_traffic=" + is_support_traffic +
                ", traffic_unit_time=" + traffic_unit_time +
                ", is_support_steam_lease=" + is_support_steam_lease +
                ", traffic_unit_gold=" + traffic_unit_gold +
                ", traffic_explain_url='" + traffic_explain_url + '\'' +
                ", traffic_plan=" + traffic_plan +
                ", traffic_chargepoint_id=" + traffic_chargepoint_id +
                ", region_list=" + region_list +
                ", keyboard_mode=" + keyboard_mode +
                ", steam_lease_explain_url='" + steam_lease_explain_url + '\'' +
                ", jsharer=" + jsharer +
                ", jsharer_desc='" + jsharer_desc + '\'' +
                ", jsharer_multi=" + jsharer_multi +
                ", is_support_jsharer=" + is_support_jsharer +
                ", in_jsharer_level=" + in_jsharer_level +
                ", jsharer_end_time=" + jsharer_end_time +
                ", jsharer_time_desc='" + jsharer_time_desc + '\'' +
                '}';
    }
}
