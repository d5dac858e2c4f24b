/*
 * Holds one advert's UI configuration, bound from the "content" object of the ad-info API reply by
 * fastjson in RequestPaUtil and then passed to PaActivity as a Serializable Intent extra.
 * StartGameLoadingDialog reads the orientation, name and start-game image fields from it. Most int
 * fields default to 0 when the JSON lacks them. bang_recover_timeout is the exception and starts
 * at -1. Nothing is validated or derived here: every getter returns the stored value and every
 * setter overwrites it, so any rules on these values live in the code that reads them.
 */
package cn.tellanor.pagloudui.Entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable so the whole object, including its nested objects and the shade list, can travel in
 * an Intent extra. Java serialization also writes every non-null referenced object, so a nested
 * value whose class is not Serializable makes that step fail.
 */
public class AdvertInfoEntity implements Serializable {

    /**
     * Plain value fields follow. Each getter returns the field and each setter replaces it, with
     * no checks, so a negative, zero or null value passes through unchanged.
     */
    private int id;
    private String name;
    private String short_description;
    private int pa_game_id;
    /**
     * These int flags stay 0 when the reply omits them, because the no-argument constructor is
     * used and Java zero-initialises int fields.
     */
    private int advert_pa_type;
    private int pa_type_switch;
    private int pa_timeout;

    private int pa_input_device;
    /**
     * StartGameLoadingDialog compares this with Constant.LANDSCAPE for non-video loading. Any
     * other value, including the default 0 unless it equals that constant, gives the portrait
     * layout.
     */
    private int pa_game_orientation;
    /**
     * Image fields hold the strings exactly as received. For the start-game pair, the dialog hands
     * the chosen one straight to Glide.
     */
    private String front_page_image;
    private String behind_page_image;
    /**
     * Countdown and position settings are stored as raw ints. Their meaning is decided by the
     * screens that read them, not here.
     */
    private int countdown_time;
    private int countdown_position;
    private int download_position;
    private int video_show;
    private int trial_show;
    private String download_url;
    private String gaming_download_img_btn;
    /**
     * The width and height of the in-game download button image are kept as given, with no scaling
     * or range check.
     */
    private int gaming_download_img_width;
    private int gaming_download_img_height;
    private String trail_img_btn;
    private String start_game_img_btn;
    private String download_img_btn;
    private String video_img_btn;
    private String app_icon;
    private String video_url;
    /**
     * Used instead of pa_game_orientation when StartGameLoadingDialog is built for video, again
     * tested against Constant.LANDSCAPE.
     */
    private int video_orientation;
    /**
     * Held as text, unlike the int pa_timeout, so any numeric use must parse it and handle a null
     * or non-numeric value.
     */
    private String video_timeout;
    private String create_time;
    /**
     * The dialog loads this image in landscape, and start_game_image_vertical otherwise.
     */
    private String start_game_image;
    private String package_name;
    /**
     * The initializer keeps -1 when the JSON has no such key, because binding starts from the
     * no-argument constructor. The all-argument constructor overwrites it with whatever it is
     * passed.
     */
    private int bang_recover_timeout = -1;
    private String track_id;
    private int can_use_pa;
    /**
     * Nested objects are stored by reference, and toString prints them through their own toString.
     */
    private AdvertPaInfomation advert_pa_information;
    //按钮配置
    private ButtonConfigEntity btn_params;

    /**
     * Gives the JSON binding an empty instance to fill through the setters. Any field the reply
     * omits keeps its initializer.
     */
    public AdvertInfoEntity() {
    }


    /**
     * The shade entries are kept as the list object that was set. No copy is made.
     */
    private List<ShadePic> shade_setting;

    private int front_page_orientation;
    /**
     * Portrait counterparts of behind_page_image and start_game_image. The dialog picks
     * start_game_image_vertical whenever the orientation field is not Constant.LANDSCAPE.
     */
    private String behind_page_image_vertical;
    private String start_game_image_vertical;
    private String install_img_btn;
    /**
     * The all-argument constructor fills this from its BehindPageOrientation parameter. Its
     * accessors use the bean name behindPageOrientationTemp.
     */
    private int BehindPageOrientationTemp;
    public String getInstall_img_btn() {
        return install_img_btn;
    }

    public void setInstall_img_btn(String install_img_btn) {
        this.install_img_btn = install_img_btn;
    }
    /**
     * Assigns each argument to the matching field by position. Many neighbouring parameters share
     * a type (int or String), so swapping two arguments still compiles and silently stores values
     * in the wrong fields. The order follows the field declarations, with the last five parameters
     * matching the fields declared after the no-argument constructor.
     */
    public AdvertInfoEntity(int id, String name, String short_description, int pa_game_id, int advert_pa_type, int pa_type_switch, int pa_timeout, int pa_input_device, int pa_game_orientation, String front_page_image, String behind_page_image, int countdown_time, int countdown_position, int download_position, int video_show, int trial_show, String download_url, String gaming_download_img_btn, int gaming_download_img_width, int gaming_download_img_height, String trail_img_btn, String start_game_img_btn, String download_img_btn, String video_img_btn, String app_icon, String video_url, int video_orientation, String video_timeout, String create_time, String start_game_image, String package_name, int bang_recover_timeout, String track_id, int can_use_pa, AdvertPaInfomation advert_pa_information, ButtonConfigEntity btn_params, List<ShadePic> shade_setting, int front_page_orientation, String behind_page_image_vertical, String start_game_image_vertical,String install_img_btn,int BehindPageOrientation) {
        this.id = id;
        this.name = name;
        this.short_description = short_description;
        this.pa_game_id = pa_game_id;
        this.advert_pa_type = advert_pa_type;
        this.pa_type_switch = pa_type_switch;
        this.pa_timeout = pa_timeout;
        this.pa_input_device = pa_input_device;
        this.pa_game_orientation = pa_game_orientation;
        this.front_page_image = front_page_image;
        this.behind_page_image = behind_page_image;
        this.countdown_time = countdown_time;
        this.countdown_position = countdown_position;
        this.download_position = download_position;
        this.video_show = video_show;
        this.trial_show = trial_show;
        this.download_url = download_url;
        this.gaming_download_img_btn = gaming_download_img_btn;
        this.gaming_download_img_width = gaming_download_img_width;
        this.gaming_download_img_height = gaming_download_img_height;
        this.trail_img_btn = trail_img_btn;
        this.start_game_img_btn = start_game_img_btn;
        this.download_img_btn = download_img_btn;
        this.video_img_btn = video_img_btn;
        this.app_icon = app_icon;
        this.video_url = video_url;
        this.video_orientation = video_orientation;
        this.video_timeout = video_timeout;
        this.create_time = create_time;
        this.start_game_image = start_game_image;
        this.package_name = package_name;
        this.bang_recover_timeout = bang_recover_timeout;
        this.track_id = track_id;
        this.can_use_pa = can_use_pa;
        this.advert_pa_information = advert_pa_information;
        this.btn_params = btn_params;
        this.shade_setting = shade_setting;
        this.front_page_orientation = front_page_orientation;
        this.behind_page_image_vertical = behind_page_image_vertical;
        this.start_game_image_vertical = start_game_image_vertical;
        this.install_img_btn = install_img_btn;
        // The parameter name differs from the field, so this stores the last argument into
        // BehindPageOrientationTemp.
        BehindPageOrientationTemp = BehindPageOrientation;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * StartGameLoadingDialog puts this name into its loading tip text. A null name would show as
     * the word null there.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShort_description() {
        return short_description;
    }

    public void setShort_description(String short_description) {
        this.short_description = short_description;
    }

    public int getPa_game_id() {
        return pa_game_id;
    }

    public void setPa_game_id(int pa_game_id) {
        this.pa_game_id = pa_game_id;
    }

    public int getAdvert_pa_type() {
        return advert_pa_type;
    }

    public void setAdvert_pa_type(int advert_pa_type) {
        this.advert_pa_type = advert_pa_type;
    }

    public int getPa_type_switch() {
        return pa_type_switch;
    }

    public void setPa_type_switch(int pa_type_switch) {
        this.pa_type_switch = pa_type_switch;
    }

    public int getPa_timeout() {
        return pa_timeout;
    }

    public void setPa_timeout(int pa_timeout) {
        this.pa_timeout = pa_timeout;
    }

    public int getPa_input_device() {
        return pa_input_device;
    }

    public void setPa_input_device(int pa_input_device) {
        this.pa_input_device = pa_input_device;
    }

    public int getPa_game_orientation() {
        return pa_game_orientation;
    }

    public void setPa_game_orientation(int pa_game_orientation) {
        this.pa_game_orientation = pa_game_orientation;
    }

    public String getFront_page_image() {
        return front_page_image;
    }

    public void setFront_page_image(String front_page_image) {
        this.front_page_image = front_page_image;
    }

    public String getBehind_page_image() {
        return behind_page_image;
    }

    public void setBehind_page_image(String behind_page_image) {
        this.behind_page_image = behind_page_image;
    }

    public int getCountdown_time() {
        return countdown_time;
    }

    public void setCountdown_time(int countdown_time) {
        this.countdown_time = countdown_time;
    }

    public int getCountdown_position() {
        return countdown_position;
    }

    public void setCountdown_position(int countdown_position) {
        this.countdown_position = countdown_position;
    }

    public int getDownload_position() {
        return download_position;
    }

    public void setDownload_position(int download_position) {
        this.download_position = download_position;
    }

    public int getVideo_show() {
        return video_show;
    }

    public void setVideo_show(int video_show) {
        this.video_show = video_show;
    }

    public int getTrial_show() {
        return trial_show;
    }

    public void setTrial_show(int trial_show) {
        this.trial_show = trial_show;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public String getGaming_download_img_btn() {
        return gaming_download_img_btn;
    }

    public void setGaming_download_img_btn(String gaming_download_img_btn) {
        this.gaming_download_img_btn = gaming_download_img_btn;
    }

    public int getGaming_download_img_width() {
        return gaming_download_img_width;
    }

    public void setGaming_download_img_width(int gaming_download_img_width) {
        this.gaming_download_img_width = gaming_download_img_width;
    }

    public int getGaming_download_img_height() {
        return gaming_download_img_height;
    }

    public void setGaming_download_img_height(int gaming_download_img_height) {
        this.gaming_download_img_height = gaming_download_img_height;
    }

    public String getTrail_img_btn() {
        return trail_img_btn;
    }

    public void setTrail_img_btn(String trail_img_btn) {
        this.trail_img_btn = trail_img_btn;
    }

    public String getStart_game_img_btn() {
        return start_game_img_btn;
    }

    public void setStart_game_img_btn(String start_game_img_btn) {
        this.start_game_img_btn = start_game_img_btn;
    }

    public String getDownload_img_btn() {
        return download_img_btn;
    }

    public void setDownload_img_btn(String download_img_btn) {
        this.download_img_btn = download_img_btn;
    }

    public String getVideo_img_btn() {
        return video_img_btn;
    }

    public void setVideo_img_btn(String video_img_btn) {
        this.video_img_btn = video_img_btn;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes entries changes this
     * entity's list. The result is null if the reply had no shade_setting.
     */
    public List<ShadePic> getShade_setting() {
        return shade_setting;
    }

    /**
     * Keeps the caller's list reference. Later changes the caller makes to that list show up here
     * too.
     */
    public void setShade_setting(List<ShadePic> shade_setting) {
        this.shade_setting = shade_setting;
    }

    public String getApp_icon() {
        return app_icon;
    }

    public void setApp_icon(String app_icon) {
        this.app_icon = app_icon;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public int getVideo_orientation() {
        return video_orientation;
    }

    public void setVideo_orientation(int video_orientation) {
        this.video_orientation = video_orientation;
    }

    public String getVideo_timeout() {
        return video_timeout;
    }

    public void setVideo_timeout(String video_timeout) {
        this.video_timeout = video_timeout;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getStart_game_image() {
        return start_game_image;
    }

    public void setStart_game_image(String start_game_image) {
        this.start_game_image = start_game_image;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public String getTrack_id() {
        return track_id;
    }

    public void setTrack_id(String track_id) {
        this.track_id = track_id;
    }

    public int getCan_use_pa() {
        return can_use_pa;
    }

    public void setCan_use_pa(int can_use_pa) {
        this.can_use_pa = can_use_pa;
    }

    /**
     * Returns the same nested object that was set, not a copy.
     */
    public AdvertPaInfomation getAdvert_pa_information() {
        return advert_pa_information;
    }

    public void setAdvert_pa_information(AdvertPaInfomation advert_pa_information) {
        this.advert_pa_information = advert_pa_information;
    }

    public ButtonConfigEntity getBtn_params() {
        return btn_params;
    }

    public void setBtn_params(ButtonConfigEntity btn_params) {
        this.btn_params = btn_params;
    }

    /**
     * Returns -1 unless a value was supplied by a setter, by the all-argument constructor or by
     * the JSON.
     */
    public int getBang_recover_timeout() {
        return bang_recover_timeout;
    }

    public void setBang_recover_timeout(int bang_recover_timeout) {
        this.bang_recover_timeout = bang_recover_timeout;
    }

    public int getFront_page_orientation() {
        return front_page_orientation;
    }

    public void setFront_page_orientation(int front_page_orientation) {
        this.front_page_orientation = front_page_orientation;
    }

    public String getBehind_page_image_vertical() {
        return behind_page_image_vertical;
    }

    public void setBehind_page_image_vertical(String behind_page_image_vertical) {
        this.behind_page_image_vertical = behind_page_image_vertical;
    }

    public String getStart_game_image_vertical() {
        return start_game_image_vertical;
    }

    public void setStart_game_image_vertical(String start_game_image_vertical) {
        this.start_game_image_vertical = start_game_image_vertical;
    }

    /**
     * Exposes the value the all-argument constructor received as BehindPageOrientation.
     */
    public int getBehindPageOrientationTemp() {
        return BehindPageOrientationTemp;
    }

    public void setBehindPageOrientationTemp(int behindPageOrientationTemp) {
        BehindPageOrientationTemp = behindPageOrientationTemp;
    }

    /**
     * RequestPaUtil logs this after a successful parse.
     */
    @Override
    public String toString() {
        // Builds one line of name=value pairs in field order. Strings are wrapped in single
        // quotes, and nested objects and the list use their own toString. For example, id 7 and
        // name Foo start the text as AdvertInfoEntity{id=7, name='Foo', and a null string prints
        // as 'null'.
        return "AdvertInfoEntity{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", short_description='" + short_description + '\'' +
                ", pa_game_id=" + pa_game_id +
                ", advert_pa_type=" + advert_pa_type +
                ", pa_type_switch=" + pa_type_switch +
                ", pa_timeout=" + pa_timeout +
                ", pa_input_device=" + pa_input_device +
                ", pa_game_orientation=" + pa_game_orientation +
                ", front_page_image='" + front_page_image + '\'' +
                ", behind_page_image='" + behind_page_image + '\'' +
                ", countdown_time=" + countdown_time +
                ", countdown_position=" + countdown_position +
                ", download_position=" + download_position +
                ", video_show=" + video_show +
                ", trial_show=" + trial_show +
                ", download_url='" + download_url + '\'' +
                ", gaming_download_img_btn='" + gaming_download_img_btn + '\'' +
                ", gaming_download_img_width=" + gaming_download_img_width +
                ", gaming_download_img_height=" + gaming_download_img_height +
                ", trail_img_btn='" + trail_img_btn + '\'' +
                ", start_game_img_btn='" + start_game_img_btn + '\'' +
                ", download_img_btn='" + download_img_btn + '\'' +
                ", video_img_btn='" + video_img_btn + '\'' +
                ", app_icon='" + app_icon + '\'' +
                ", video_url='" + video_url + '\'' +
                ", video_orientation=" + video_orientation +
                ", video_timeout='" + video_timeout + '\'' +
                ", create_time='" + create_time + '\'' +
                ", start_game_image='" + start_game_image + '\'' +
                ", package_name='" + package_name + '\'' +
                ", bang_recover_timeout=" + bang_recover_timeout +
                ", track_id='" + track_id + '\'' +
                ", can_use_pa=" + can_use_pa +
                ", advert_pa_information=" + advert_pa_information +
                ", btn_params=" + btn_params +
                ", shade_setting=" + shade_setting +
                ", front_page_orientation=" + front_page_orientation +
                ", behind_page_image_vertical='" + behind_page_image_vertical + '\'' +
                ", start_game_image_vertical='" + start_game_image_vertical + '\'' +
                ", install_img_btn='" + install_img_btn + '\'' +
                ", BehindPageOrientationTemp=" + BehindPageOrientationTemp +
                '}';
    }
}
