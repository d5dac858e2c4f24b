/*
 * Holds one video entry with its uploader, game and counter fields, and turns raw strings into
 * display text. The thumbs-up and play counters arrive as numeric strings split into inner and
 * outer parts, which the display methods parse and sum; the comment count is kept as an int.
 * getCommentNumAddStr, getZanNumAdd and getZanNumDec change the stored counts before formatting,
 * so each call moves the count by one and the change persists. The time formatter, and the count
 * strings once a count reaches 10000, read string resources from AppMediator.getCurrentActivity(),
 * so an activity must be current when they run.
 */
package cn.tellanor.cloud.pc.common.bean.video;

import android.text.TextUtils;

import cn.tellanor.cloud.pc.common.R;
import cn.tellanor.models.common.util.AppMediator;
import cn.tellanor.models.common.util.ToolsUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SelectVideoBean implements Serializable {

    private String id;
    private String account_id;
    /**
     * Duration as a numeric string; getFormatSecond parses it, so a non-empty value that is not an
     * integer throws NumberFormatException.
     */
    private String seconds;
    private String file_size;
    /**
     * Seconds since the epoch as a string; getConvertTimeFormat multiplies it by 1000 to get the
     * milliseconds that Date expects.
     */
    private String convert_time;
    private String expire_time;
    private String delete_time;
    private int comment_num;
    /**
     * The thumbs-up and played counts are kept as strings in inner and outer pairs; every method
     * that sums them parses both with Integer.valueOf, so each must hold an integer and not be
     * null.
     */
    private String inner_thumb_up;
    private String inner_played_time;
    private String outer_thumb_up;
    private String outer_played_time;
    private String video_upload_time;
    private String video_name;
    private String video_url;
    private String short_pic;
    private String game_id;
    private String short_game_name;
    //游戏名称game_name
    private String game_name;
    //繁體簡介short_game_name_en
    private String short_game_name_en;
    //英文游戏名称game_name_en
    private String game_name_en;
    private String nickname;
    private String avatar;
    private String level;
    private String account_title_image;//头衔
    private String account_title_gif_image;//头衔
    private int svip_level;//svip
    /**
     * Package-private and initialised to an empty string, so getVideo_type returns non-null until
     * a setter changes it.
     */
    String video_type = "";
    /**
     * Stored as 1 or 0; isThumb treats only 1 as true, and setThumb writes back only those two
     * values.
     */
    private int is_thumb_today;//今日是否已点赞

    VideoCenterBean.VideoListBean.ShareBean share_bean;//分享内容

    private int share_type;


    public String getVideo_type() {
        return video_type;
    }

    public void setVideo_type(String video_type) {
        this.video_type = video_type;
    }

    public String getConvertTimeFormat() {
        // The pattern comes from the time_format_zh_str resource of the current activity; a null
        // or non-numeric convert_time makes Long.valueOf throw NumberFormatException.
        SimpleDateFormat sdf = new SimpleDateFormat(AppMediator.getCurrentActivity().getString(R.string.time_format_zh_str));
        // For example "1000" becomes new Date(1000000), one thousand seconds after the epoch.
        Date dat = new Date(Long.valueOf(convert_time) * 1000);
        return sdf.format(dat);
    }

    public boolean isThumb() {
        return is_thumb_today == 1;
    }

    public void setThumb(boolean thumb) {
        is_thumb_today = thumb ? 1 : 0;
    }

    public int getComment_num() {
        return comment_num;
    }

    public String getCommentNumStr() {
        // Zero yields an empty string so no count is shown.
        if (comment_num == 0) {
            return "";
        } else {
            // Integer division picks the form: below 10000 the plain number is returned, e.g. 9999
            // gives "9999"; from 10000 up only whole ten-thousands are kept and the
            // video_center_list_unit_wan resource is appended, e.g. 25000 gives "2" plus that
            // string.
            if (comment_num / 10000 == 0) {
                return comment_num + "";
            } else {
                return (comment_num / 10000) + AppMediator.getCurrentActivity().getString(R.string.video_center_list_unit_wan);
            }
        }
    }

    //    手动加1
    public String getCommentNumAddStr() {
        // Increments the stored field before formatting, so the new value persists and repeated
        // calls keep counting up.
        comment_num += 1;
        if (comment_num == 0) {
            return "";
        } else {
            if (comment_num / 10000 == 0) {
                return comment_num + "";
            } else {
                return (comment_num / 10000) + AppMediator.getCurrentActivity().getString(R.string.video_center_list_unit_wan);
            }
        }
    }

    public String getZanNum() {
        // Sums both thumbs-up strings; e.g. inner "9000" and outer "1500" give 10500, which the
        // branch below shows as "1" plus the unit string.
        int count = Integer.valueOf(inner_thumb_up) + Integer.valueOf(outer_thumb_up);
        if (count == 0) {
            return "";
        } else {
            if (count / 10000 == 0) {
                return count + "";
            } else {
                return (count / 10000) + AppMediator.getCurrentActivity().getString(R.string.video_center_list_unit_wan);
            }
        }
    }

    public String getZanNumAdd() {//手动加1
        // Writes the incremented inner count back as a string so later calls to getZanNum see the
        // change; outer_thumb_up is left untouched.
        inner_thumb_up = (Integer.valueOf(inner_thumb_up) + 1) + "";
        int count = Integer.valueOf(inner_thumb_up) + Integer.valueOf(outer_thumb_up);
        if (count == 0) {
            return "";
        } else {
            if (count / 10000 == 0) {
                return count + "";
            } else {
                return (count / 10000) + AppMediator.getCurrentActivity().getString(R.string.video_center_list_unit_wan);
            }
        }
    }

    public String getZanNumDec() {//手动减1
        // Only the inner count is lowered and stored back; outer_thumb_up stays as received.
        inner_thumb_up = (Integer.valueOf(inner_thumb_up) - 1) + "";
        int count = Integer.valueOf(inner_thumb_up) + Integer.valueOf(outer_thumb_up);
        if (count == 0) {
            return "";
        } else {
            if (count / 10000 == 0) {
                return count + "";
            } else {
                return (count / 10000) + AppMediator.getCurrentActivity().getString(R.string.video_center_list_unit_wan);
            }
        }
    }

    public int getPlayNum() {
        // Returns the raw int sum of inner and outer play counts, without the ten-thousand
        // formatting used for comments and thumbs-up.
        return Integer.valueOf(inner_played_time) + Integer.valueOf(outer_played_time);
    }

    public String getFormatSecond() {
        // An empty or null duration returns an empty string before any parsing; any other value is
        // parsed and handed to ToolsUtils.change.
        if (TextUtils.isEmpty(seconds)) {
            return "";
        }
        return ToolsUtils.change(Integer.valueOf(seconds));
    }

    public VideoCenterBean.VideoListBean.ShareBean getShareBean() {
        return share_bean;
    }

    public boolean isSvip() {
        // Any level above zero counts as svip; the default 0 does not.
        return svip_level > 0;
    }


    public int getShare_type() {
        return share_type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return this.id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getAccount_id() {
        return this.account_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public String getGame_id() {
        return this.game_id;
    }

    public void setSeconds(String seconds) {
        this.seconds = seconds;
    }

    public String getSeconds() {
        return this.seconds;
    }

    public void setFile_size(String file_size) {
        this.file_size = file_size;
    }

    public String getFile_size() {
        return this.file_size;
    }

    public void setConvert_time(String convert_time) {
        this.convert_time = convert_time;
    }

    public String getConvert_time() {
        return this.convert_time;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public String getExpire_time() {
        return this.expire_time;
    }

    public void setDelete_time(String delete_time) {
        this.delete_time = delete_time;
    }

    public String getDelete_time() {
        return this.delete_time;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public void setInner_thumb_up(String inner_thumb_up) {
        this.inner_thumb_up = inner_thumb_up;
    }

    public String getInner_thumb_up() {
        return this.inner_thumb_up;
    }

    public void setInner_played_time(String inner_played_time) {
        this.inner_played_time = inner_played_time;
    }

    public String getInner_played_time() {
        return this.inner_played_time;
    }

    public void setOuter_thumb_up(String outer_thumb_up) {
        this.outer_thumb_up = outer_thumb_up;
    }

    public String getOuter_thumb_up() {
        return this.outer_thumb_up;
    }

    public void setOuter_played_time(String outer_played_time) {
        this.outer_played_time = outer_played_time;
    }

    public String getOuter_played_time() {
        return this.outer_played_time;
    }

    public void setVideo_upload_time(String video_upload_time) {
        this.video_upload_time = video_upload_time;
    }

    public String getVideo_upload_time() {
        return this.video_upload_time;
    }

    public void setVideo_name(String video_name) {
        this.video_name = video_name;
    }

    public String getVideo_name() {
        return this.video_name;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getVideo_url() {
        return this.video_url;
    }

    public void setShort_pic(String short_pic) {
        this.short_pic = short_pic;
    }

    public String getShort_pic() {
        return this.short_pic;
    }

    public void setShort_game_name(String short_game_name) {
        this.short_game_name = short_game_name;
    }

    public String getShort_game_name() {
        return this.short_game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getGame_name() {
        return this.game_name;
    }

    public void setShort_game_name_en(String short_game_name_en) {
        this.short_game_name_en = short_game_name_en;
    }

    public String getShort_game_name_en() {
        return this.short_game_name_en;
    }

    public void setGame_name_en(String game_name_en) {
        this.game_name_en = game_name_en;
    }

    public String getGame_name_en() {
        return this.game_name_en;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevel() {
        return this.level;
    }

    public void setAccount_title_image(String account_title_image) {
        this.account_title_image = account_title_image;
    }

    public String getAccount_title_image() {
        return this.account_title_image;
    }

    public String getForegroundImage() {
        // Prefers the gif title image, falls back to the static one, and returns an empty string
        // when both are empty or null, so callers never get null.
        return TextUtils.isEmpty(account_title_gif_image) ? TextUtils.isEmpty(account_title_image) ? "" : account_title_image : account_title_gif_image;
    }


    public void setAccount_title_gif_image(String account_title_gif_image) {
        this.account_title_gif_image = account_title_gif_image;
    }

    public String getAccount_title_gif_image() {
        return account_title_gif_image;
    }

    public void setSvip_level(int svip_level) {
        this.svip_level = svip_level;
    }

    public int getSvip_level() {
        return svip_level;
    }
}
