package cn.tellanor.models.common.bean.init;

import java.io.Serializable;
import java.util.List;

import cn.tellanor.models.common.bean.BaseConverter;

/**
 * Device and user settings stored by DeviceInfoUserInfoBeanDao (table DEVICE_INFO_USER_INFO_BEAN).
 * currnetId is the row key; gls and the two whitelists are stored as JSON text.
 */
public class DeviceInfoUserInfoBean {
    private Long currnetId;
    private int id;
    private String bind_email;
    private String bind_phone;
    private String background_img;
    private GlsBean gls;
    private int can_register_by_email;
    private int advert_type;
    private String game_buy_ratio;
    private String game_buy_ratio_en;
    private int is_mode_info;
    private int hide_type;
    private List<String> h264_whitelist;
    private List<String> h265_whitelist;
    private String h264_testload_idx;
    private String h264_testload_file;
    private String h265_testload_idx;
    private String h265_testload_file;
    private int decode_time_max;
    private int decode_time_count;
    private int h264_frame_count;
    private int h265_frame_count;
    private int jsharer_default_fps;
    private int auto_select_region;
    private float rmb_ratio;

    public DeviceInfoUserInfoBean() {
    }

    public DeviceInfoUserInfoBean(Long currnetId, int id, String bind_email, String bind_phone, String background_img, GlsBean gls, int can_register_by_email, int advert_type, String game_buy_ratio, String game_buy_ratio_en, int is_mode_info, int hide_type, List<String> h264_whitelist, List<String> h265_whitelist, String h264_testload_idx, String h264_testload_file, String h265_testload_idx, String h265_testload_file, int decode_time_max, int decode_time_count, int h264_frame_count, int h265_frame_count, int jsharer_default_fps, int auto_select_region, float rmb_ratio) {
        this.currnetId = currnetId;
        this.id = id;
        this.bind_email = bind_email;
        this.bind_phone = bind_phone;
        this.background_img = background_img;
        this.gls = gls;
        this.can_register_by_email = can_register_by_email;
        this.advert_type = advert_type;
        this.game_buy_ratio = game_buy_ratio;
        this.game_buy_ratio_en = game_buy_ratio_en;
        this.is_mode_info = is_mode_info;
        this.hide_type = hide_type;
        this.h264_whitelist = h264_whitelist;
        this.h265_whitelist = h265_whitelist;
        this.h264_testload_idx = h264_testload_idx;
        this.h264_testload_file = h264_testload_file;
        this.h265_testload_idx = h265_testload_idx;
        this.h265_testload_file = h265_testload_file;
        this.decode_time_max = decode_time_max;
        this.decode_time_count = decode_time_count;
        this.h264_frame_count = h264_frame_count;
        this.h265_frame_count = h265_frame_count;
        this.jsharer_default_fps = jsharer_default_fps;
        this.auto_select_region = auto_select_region;
        this.rmb_ratio = rmb_ratio;
    }

    public Long getCurrnetId() {
        return currnetId;
    }

    public void setCurrnetId(Long currnetId) {
        this.currnetId = currnetId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBind_email() {
        return bind_email;
    }

    public void setBind_email(String bind_email) {
        this.bind_email = bind_email;
    }

    public String getBind_phone() {
        return bind_phone;
    }

    public void setBind_phone(String bind_phone) {
        this.bind_phone = bind_phone;
    }

    public String getBackground_img() {
        return background_img;
    }

    public void setBackground_img(String background_img) {
        this.background_img = background_img;
    }

    public GlsBean getGls() {
        return gls;
    }

    public void setGls(GlsBean gls) {
        this.gls = gls;
    }

    public int getCan_register_by_email() {
        return can_register_by_email;
    }

    public void setCan_register_by_email(int can_register_by_email) {
        this.can_register_by_email = can_register_by_email;
    }

    public int getAdvert_type() {
        return advert_type;
    }

    public void setAdvert_type(int advert_type) {
        this.advert_type = advert_type;
    }

    public String getGame_buy_ratio() {
        return game_buy_ratio;
    }

    public void setGame_buy_ratio(String game_buy_ratio) {
        this.game_buy_ratio = game_buy_ratio;
    }

    public String getGame_buy_ratio_en() {
        return game_buy_ratio_en;
    }

    public void setGame_buy_ratio_en(String game_buy_ratio_en) {
        this.game_buy_ratio_en = game_buy_ratio_en;
    }

    public int getIs_mode_info() {
        return is_mode_info;
    }

    public void setIs_mode_info(int is_mode_info) {
        this.is_mode_info = is_mode_info;
    }

    public int getHide_type() {
        return hide_type;
    }

    public void setHide_type(int hide_type) {
        this.hide_type = hide_type;
    }

    public List<String> getH264_whitelist() {
        return h264_whitelist;
    }

    public void setH264_whitelist(List<String> h264_whitelist) {
        this.h264_whitelist = h264_whitelist;
    }

    public List<String> getH265_whitelist() {
        return h265_whitelist;
    }

    public void setH265_whitelist(List<String> h265_whitelist) {
        this.h265_whitelist = h265_whitelist;
    }

    public String getH264_testload_idx() {
        return h264_testload_idx;
    }

    public void setH264_testload_idx(String h264_testload_idx) {
        this.h264_testload_idx = h264_testload_idx;
    }

    public String getH264_testload_file() {
        return h264_testload_file;
    }

    public void setH264_testload_file(String h264_testload_file) {
        this.h264_testload_file = h264_testload_file;
    }

    public String getH265_testload_idx() {
        return h265_testload_idx;
    }

    public void setH265_testload_idx(String h265_testload_idx) {
        this.h265_testload_idx = h265_testload_idx;
    }

    public String getH265_testload_file() {
        return h265_testload_file;
    }

    public void setH265_testload_file(String h265_testload_file) {
        this.h265_testload_file = h265_testload_file;
    }

    public int getDecode_time_max() {
        return decode_time_max;
    }

    public void setDecode_time_max(int decode_time_max) {
        this.decode_time_max = decode_time_max;
    }

    public int getDecode_time_count() {
        return decode_time_count;
    }

    public void setDecode_time_count(int decode_time_count) {
        this.decode_time_count = decode_time_count;
    }

    public int getH264_frame_count() {
        return h264_frame_count;
    }

    public void setH264_frame_count(int h264_frame_count) {
        this.h264_frame_count = h264_frame_count;
    }

    public int getH265_frame_count() {
        return h265_frame_count;
    }

    public void setH265_frame_count(int h265_frame_count) {
        this.h265_frame_count = h265_frame_count;
    }

    public int getJsharer_default_fps() {
        return jsharer_default_fps;
    }

    public void setJsharer_default_fps(int jsharer_default_fps) {
        this.jsharer_default_fps = jsharer_default_fps;
    }

    public int getAuto_select_region() {
        return auto_select_region;
    }

    public void setAuto_select_region(int auto_select_region) {
        this.auto_select_region = auto_select_region;
    }

    public float getRmb_ratio() {
        return rmb_ratio;
    }

    public void setRmb_ratio(float rmb_ratio) {
        this.rmb_ratio = rmb_ratio;
    }

    /**
     * The gls block of the server payload; no field of it is read.
     */
    public static class GlsBean implements Serializable {
    }

    public static class GlsBeanConver extends BaseConverter<GlsBean> {
    }

    public static class StringArrayConver extends BaseConverter<List<String>> {
    }
}
