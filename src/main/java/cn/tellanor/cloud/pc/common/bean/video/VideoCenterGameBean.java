/*
 * Response bean carrying a list of per-game video summaries and an untyped arena list; the nested
 * VideoListBean holds game names, membership levels, a title image and video counts, all as
 * strings passed through plain getters and setters.
 */
package cn.tellanor.cloud.pc.common.bean.video;

import cn.tellanor.models.common.bean.BaseResponse;

import java.util.List;

public class VideoCenterGameBean extends BaseResponse {

    /**
     * Null until set; no default list is created, unlike beans that start with an empty list.
     */
    private List<VideoListBean> video_list;
    /**
     * Declared with a wildcard element type, so items come back as Object and the caller must cast
     * them.
     */
    private List<?> arena_video_list;

    public List<VideoListBean> getVideo_list() {
        return video_list;
    }

    public void setVideo_list(List<VideoListBean> video_list) {
        this.video_list = video_list;
    }

    public List<?> getArena_video_list() {
        return arena_video_list;
    }

    public void setArena_video_list(List<?> arena_video_list) {
        this.arena_video_list = arena_video_list;
    }

    public static class VideoListBean {

        /**
         * Game identifier as a string, kept alongside the name variants below, which each have
         * their own getter and setter.
         */
        private String game_id;
        private String short_game_name;
        //游戏名称game_name
        private String game_name;
        //繁體簡介short_game_name_en
        private String short_game_name_en;
        //英文游戏名称game_name_en
        private String game_name_en;
        /**
         * Both levels are strings here, unlike the int svip_level in SelectVideoBean, so callers
         * must parse them before comparing numerically.
         */
        private String svip_level;
        private String vip_level;
        private String title_pic;
        /**
         * The video counts are kept as strings and returned unchanged; no parsing or formatting
         * happens in this bean.
         */
        private String video_num;
        private String today_video_num;

        public String getGame_id() {
            return game_id;
        }

        public void setGame_id(String game_id) {
            this.game_id = game_id;
        }

        public String getShort_game_name() {
            return short_game_name;
        }

        public void setShort_game_name(String short_game_name) {
            this.short_game_name = short_game_name;
        }

        public String getGame_name() {
            return game_name;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public String getShort_game_name_en() {
            return short_game_name_en;
        }

        public void setShort_game_name_en(String short_game_name_en) {
            this.short_game_name_en = short_game_name_en;
        }

        public String getGame_name_en() {
            return game_name_en;
        }

        public void setGame_name_en(String game_name_en) {
            this.game_name_en = game_name_en;
        }

        public String getVip_level() {
            return vip_level;
        }

        public void setVip_level(String vip_level) {
            this.vip_level = vip_level;
        }

        public String getSvip_level() {
            return svip_level;
        }

        public void setSvip_level(String svip_level) {
            this.svip_level = svip_level;
        }

        public String getTitle_pic() {
            return title_pic;
        }

        public void setTitle_pic(String title_pic) {
            this.title_pic = title_pic;
        }

        public String getVideo_num() {
            return video_num;
        }

        public void setVideo_num(String video_num) {
            this.video_num = video_num;
        }

        public String getToday_video_num() {
            return today_video_num;
        }

        public void setToday_video_num(String today_video_num) {
            this.today_video_num = today_video_num;
        }
    }
}
