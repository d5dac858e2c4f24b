/*
 * Models the queue status of a game. It holds a rank_info block, a list of avatars, an int
 * start_time, two image URL strings, an action made of an int page and ActionCommenBean
 * parameters, and a list of videos, each with uploader info. Everything sits under data. None of
 * the nested beans or lists has an initializer, so each is null until a parser or setter fills it.
 * Code walking this tree must check every level, for example getData(), then getRank_info(),
 * before reading cur_rank. VideoListBean is the only nested type here with setters that return
 * this for chaining.
 */
package cn.tellanor.models.common.bean.game;

import cn.tellanor.models.common.bean.home.ActionCommenBean;

import cn.tellanor.models.common.bean.BaseResponse;

import java.util.List;

public class GameQueueInfo extends BaseResponse{


    /**
     * {"ret":0,"msg":"success","data":{"rank_info":{"cur_rank":11010,"min_rank":9999,"min_sub":"9999","max_sub":"9999"},"avatar_list":[{"avatar":"核心/综合/玩家游戏（平台/PC/VR）82*82"},{"avatar":""},{"avatar":""}],"start_time":"1583748648","queue_up_background_image_url":"","queue_speed_button_pic":"","action":{"action_page":2,"action_param":"MjAwNDU0"},"video_list":[{"id":"1","game_id":"1","file_size":"文件大小Byte","video_name":"视频标题","seconds":"150","outer_thumb_up":"核心/综合/玩家游戏（平台/PC/VR）主客13*13","inner_thumb_up":"核心/综合/玩家游戏（平台/PC/VR）主客13*13","thumb_up":0,"show_title_id":"圣诞节项目","video_user_info":{"account_id":"非空","account_title_img_url":"","nickname":"加入","avatar_url":"","is_svip":"<int>是否是svip"}}]}}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload of the queue response. The nested objects, both lists and the two image URL strings
     * are all null until set; the sample shows the URL strings as empty, so image loading code
     * sees either null or "".
     */
    public static class DataBean {
        /**
         * rank_info : {"cur_rank":11010,"min_rank":9999,"min_sub":"9999","max_sub":"9999"}
         * avatar_list : [{"avatar":"核心/综合/玩家游戏（平台/PC/VR）82*82"},{"avatar":""},{"avatar":""}]
         * start_time : 1583748648
         * queue_up_background_image_url :
         * queue_speed_button_pic :
         * action : {"action_page":2,"action_param":"MjAwNDU0"}
         * video_list : [{"id":"1","game_id":"1","file_size":"文件大小Byte","video_name":"视频标题","seconds":"150","outer_thumb_up":"核心/综合/玩家游戏（平台/PC/VR）主客13*13","inner_thumb_up":"核心/综合/玩家游戏（平台/PC/VR）主客13*13","thumb_up":0,"show_title_id":"圣诞节项目","video_user_info":{"account_id":"非空","account_title_img_url":"","nickname":"加入","avatar_url":"","is_svip":"<int>是否是svip"}}]
         */

        private RankInfoBean rank_info;
        /**
         * Held as an int; a ten-digit value like the sample's 1583748648 fits under int's maximum
         * of 2147483647.
         */
        private int start_time;
        private String queue_up_background_image_url;
        private String queue_speed_button_pic;
        private ActionBean action;
        /**
         * Avatar entries in the order given. The sample includes entries whose avatar is "", so
         * the list can hold entries with an empty avatar string.
         */
        private List<AvatarListBean> avatar_list;
        private List<VideoListBean> video_list;

        public RankInfoBean getRank_info() {
            return rank_info;
        }

        public void setRank_info(RankInfoBean rank_info) {
            this.rank_info = rank_info;
        }

        public int getStart_time() {
            return start_time;
        }

        public void setStart_time(int start_time) {
            this.start_time = start_time;
        }

        public String getQueue_up_background_image_url() {
            return queue_up_background_image_url;
        }

        public void setQueue_up_background_image_url(String queue_up_background_image_url) {
            this.queue_up_background_image_url = queue_up_background_image_url;
        }

        public String getQueue_speed_button_pic() {
            return queue_speed_button_pic;
        }

        public void setQueue_speed_button_pic(String queue_speed_button_pic) {
            this.queue_speed_button_pic = queue_speed_button_pic;
        }

        public ActionBean getAction() {
            return action;
        }

        public void setAction(ActionBean action) {
            this.action = action;
        }

        public List<AvatarListBean> getAvatar_list() {
            return avatar_list;
        }

        public void setAvatar_list(List<AvatarListBean> avatar_list) {
            this.avatar_list = avatar_list;
        }

        public List<VideoListBean> getVideo_list() {
            return video_list;
        }

        public void setVideo_list(List<VideoListBean> video_list) {
            this.video_list = video_list;
        }

        /**
         * Four int rank figures. In the sample, cur_rank is 11010 and the other three are 9999, so
         * cur_rank can be larger than min_rank. Each reads 0 until set.
         */
        public static class RankInfoBean {
            /**
             * cur_rank : 11010
             * min_rank : 9999
             * min_sub : 9999
             * max_sub : 9999
             */

            private int cur_rank;
            private int min_rank;
            private int min_sub;
            private int max_sub;

            public int getCur_rank() {
                return cur_rank;
            }

            public void setCur_rank(int cur_rank) {
                this.cur_rank = cur_rank;
            }

            public int getMin_rank() {
                return min_rank;
            }

            public void setMin_rank(int min_rank) {
                this.min_rank = min_rank;
            }

            public int getMin_sub() {
                return min_sub;
            }

            public void setMin_sub(int min_sub) {
                this.min_sub = min_sub;
            }

            public int getMax_sub() {
                return max_sub;
            }

            public void setMax_sub(int max_sub) {
                this.max_sub = max_sub;
            }
        }

        /**
         * Pairs an int action_page with ActionCommenBean parameters. The parameters stay null when
         * not set, so a handler reading getAction_params() checks for null before using it.
         */
        public static class ActionBean {
            /**
             * action_page : 2
             * action_param : MjAwNDU0
             */

            private int action_page;
            /**
             * Typed as ActionCommenBean, the same type GameQuitAdvert uses for its action
             * parameters, so both beans hand the same parameter shape to whatever handles actions.
             */
            private ActionCommenBean action_params;

            public int getAction_page() {
                return action_page;
            }

            public void setAction_page(int action_page) {
                this.action_page = action_page;
            }

            public ActionCommenBean getAction_params() {
                return action_params;
            }

            public void setAction_params(ActionCommenBean action_params) {
                this.action_params = action_params;
            }
        }

        /**
         * Wraps one avatar string per entry; empty strings occur alongside filled ones in the
         * sample.
         */
        public static class AvatarListBean {
            /**
             * avatar : 核心/综合/玩家游戏（平台/PC/VR）82*82
             */

            private String avatar;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }

        /**
         * One video entry with ids, size, name, length, thumbs-up counts, a title id and an
         * uploader. The thumbs-up fields have defaults, so they read as zero rather than null
         * before any value is set. Most other fields stay null until set.
         */
        public static class VideoListBean {
            /**
             * id : 1
             * game_id : 1
             * file_size : 文件大小Byte
             * video_name : 视频标题
             * seconds : 150
             * outer_thumb_up : 核心/综合/玩家游戏（平台/PC/VR）主客13*13
             * inner_thumb_up : 核心/综合/玩家游戏（平台/PC/VR）主客13*13
             * thumb_up : 0
             * show_title_id : 圣诞节项目
             * video_user_info : {"account_id":"非空","account_title_img_url":"","nickname":"加入","avatar_url":"","is_svip":"<int>是否是svip"}
             */

            private int id;
            private String game_id;
            private String file_size;
            /**
             * video_url does not appear in the sample above; it stays null when it is not set.
             */
            private String video_url;
            private String video_name;
            private String seconds;
            /**
             * outer_thumb_up and inner_thumb_up are Strings defaulting to "0", while thumb_up is
             * an int defaulting to 0. Code comparing them must convert one form to the other.
             */
            private String outer_thumb_up = "0";
            private String inner_thumb_up = "0";
            private int thumb_up = 0 ;
            private String show_title_id;
            private VideoUserInfoBean video_user_info;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getGame_id() {
                return game_id;
            }

            public void setGame_id(String game_id) {
                this.game_id = game_id;
            }

            public String getFile_size() {
                return file_size;
            }

            public void setFile_size(String file_size) {
                this.file_size = file_size;
            }

            public String getVideo_url() {
                return video_url;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }

            public String getVideo_name() {
                return video_name;
            }

            public void setVideo_name(String video_name) {
                this.video_name = video_name;
            }

            public String getSeconds() {
                return seconds;
            }

            public void setSeconds(String seconds) {
                this.seconds = seconds;
            }

            public String getOuter_thumb_up() {
                return outer_thumb_up;
            }

            public void setOuter_thumb_up(String outer_thumb_up) {
                this.outer_thumb_up = outer_thumb_up;
            }

            public String getInner_thumb_up() {
                return inner_thumb_up;
            }

            /**
             * Unlike most setters in this class, this one returns the entry so calls can be
             * chained, as in video.setInner_thumb_up("1").setThumb_up(1).
             */
            public VideoListBean setInner_thumb_up(String inner_thumb_up) {
                this.inner_thumb_up = inner_thumb_up;
                return this;
            }

            public int getThumb_up() {
                return thumb_up;
            }

            /**
             * Also returns this; the setters of the other fields return void and cannot be
             * chained.
             */
            public VideoListBean setThumb_up(int thumb_up) {
                this.thumb_up = thumb_up;
                return this;
            }

            public String getShow_title_id() {
                return show_title_id;
            }

            public void setShow_title_id(String show_title_id) {
                this.show_title_id = show_title_id;
            }

            public VideoUserInfoBean getVideo_user_info() {
                return video_user_info;
            }

            public void setVideo_user_info(VideoUserInfoBean video_user_info) {
                this.video_user_info = video_user_info;
            }

            /**
             * Uploader details for one video; the String fields are null until set.
             */
            public static class VideoUserInfoBean {
                /**
                 * account_id : 非空
                 * account_title_img_url :
                 * nickname : 加入
                 * avatar_url :
                 * is_svip : <int>是否是svip
                 */

                private String account_id;
                private String account_title_image;
                private String nickname;
                private String avatar;
                /**
                 * Held as an int flag, not a boolean; it reads 0 until set.
                 */
                private int is_svip;

                public String getAccount_id() {
                    return account_id;
                }

                public void setAccount_id(String account_id) {
                    this.account_id = account_id;
                }

                public String getAccount_title_image() {
                    return account_title_image;
                }

                public void setAccount_title_image(String account_title_image) {
                    this.account_title_image = account_title_image;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public int getIs_svip() {
                    return is_svip;
                }

                public void setIs_svip(int is_svip) {
                    this.is_svip = is_svip;
                }
            }
        }
    }
}
