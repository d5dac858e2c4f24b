/*
 * Holds the two video lists of a video-center response: arena entries, each pairing two players,
 * and a list of plain video entries. The top-level bean only stores and hands back these lists;
 * BaseResponse, which it extends, supplies whatever else the response carries. In
 * ArenaVideoListBean and its nested types every member is a field with a getter or setter and
 * nothing is derived. Derived display values come from VideoListBean, which parses its numeric
 * string fields into counts, prefers an animated title image over a static one, and folds large
 * counts into a 10000-based unit string. Its getCommentNumAddStr, getZanNumAdd and getZanNumDec
 * change the stored counts before they format them, so later reads show those changes.
 */
package cn.tellanor.cloud.pc.common.bean.video;

import android.text.TextUtils;

import cn.tellanor.cloud.pc.common.R;
import cn.tellanor.models.common.bean.BaseResponse;
import cn.tellanor.models.common.util.AppMediator;
import cn.tellanor.models.common.util.ToolsUtils;

import java.util.List;

/**
 * 视频中心
 */

public class VideoCenterBean extends BaseResponse {

    /**
     * Arena entries. The field is null until setArena_video_list stores a list. The getter returns
     * the stored reference itself, so a caller that edits the returned list edits the list this
     * bean holds.
     */
    private List<ArenaVideoListBean> arena_video_list;
    /**
     * Plain video entries. As with the arena list, it is null until set, and the getter returns
     * the held list rather than a copy.
     */
    private List<VideoListBean> video_list;

    public List<ArenaVideoListBean> getArena_video_list() {
        return arena_video_list;
    }

    public void setArena_video_list(List<ArenaVideoListBean> arena_video_list) {
        this.arena_video_list = arena_video_list;
    }

    public List<VideoListBean> getVideo_list() {
        return video_list;
    }

    public void setVideo_list(List<VideoListBean> video_list) {
        this.video_list = video_list;
    }

    /**
     * One arena entry with two sides: per-side screen data in fight_screen_pos, and one account
     * bean per side. Counts such as thumb-ups and play times stay as strings here, and no summing
     * helper exists in this class, so a caller that needs numbers must parse inner_ and outer_
     * values itself.
     */
    public static class ArenaVideoListBean {

        private String fight_id;
        private String game_id;
        /**
         * Each side has its own delete time. p2_delete_time is declared further down and is read
         * and written separately, so setting one leaves the other untouched.
         */
        private String p1_delete_time;
        private String file_size;
        /**
         * The inner and outer thumb-up and played-time values are four separate strings. Unlike
         * VideoListBean, this class never adds them together.
         */
        private String inner_thumb_up;
        private String inner_played_time;
        private String outer_thumb_up;
        private String outer_played_time;
        private String convert_time;
        private String video_url;
        private String short_pic;
        private String video_owner;
        /**
         * superscript is the only int field of this class. It reads as 0 when never set, while
         * every String field here reads as null.
         */
        private int superscript;
        /**
         * A bare URL string. Arena entries carry no ShareBean; that type is nested under
         * VideoListBean only.
         */
        private String share_url;
        private String p2_delete_time;
        private String video_name;
        private String video_status;
        private String fight_video_id;
        private String game_name;
        private String short_game_name;
        /**
         * The three nested beans below are null until set. A caller must check each one before it
         * reads a player's nickname or account fields through them.
         */
        private FightScreenPosBean fight_screen_pos;
        private P1AccountInfoBean p1_account_info;
        private P2AccountInfoBean p2_account_info;
        /**
         * Kept as an opaque string. Nothing in this class compares it with either side's
         * account_id, so any mapping to P1 or P2 is left to callers.
         */
        private String win_id;

        public String getFight_id() {
            return fight_id;
        }

        public void setFight_id(String fight_id) {
            this.fight_id = fight_id;
        }

        public String getGame_id() {
            return game_id;
        }

        public void setGame_id(String game_id) {
            this.game_id = game_id;
        }

        public String getP1_delete_time() {
            return p1_delete_time;
        }

        public void setP1_delete_time(String p1_delete_time) {
            this.p1_delete_time = p1_delete_time;
        }

        public String getP2_delete_time() {
            return p2_delete_time;
        }

        public void setP2_delete_time(String p2_delete_time) {
            this.p2_delete_time = p2_delete_time;
        }

        public String getFile_size() {
            return file_size;
        }

        public void setFile_size(String file_size) {
            this.file_size = file_size;
        }

        public String getInner_thumb_up() {
            return inner_thumb_up;
        }

        public void setInner_thumb_up(String inner_thumb_up) {
            this.inner_thumb_up = inner_thumb_up;
        }

        public String getInner_played_time() {
            return inner_played_time;
        }

        public void setInner_played_time(String inner_played_time) {
            this.inner_played_time = inner_played_time;
        }

        public String getOuter_thumb_up() {
            return outer_thumb_up;
        }

        public void setOuter_thumb_up(String outer_thumb_up) {
            this.outer_thumb_up = outer_thumb_up;
        }

        public String getOuter_played_time() {
            return outer_played_time;
        }

        public void setOuter_played_time(String outer_played_time) {
            this.outer_played_time = outer_played_time;
        }

        public String getConvert_time() {
            return convert_time;
        }

        public void setConvert_time(String convert_time) {
            this.convert_time = convert_time;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public String getShort_pic() {
            return short_pic;
        }

        public void setShort_pic(String short_pic) {
            this.short_pic = short_pic;
        }

        public String getVideo_owner() {
            return video_owner;
        }

        public void setVideo_owner(String video_owner) {
            this.video_owner = video_owner;
        }

        public int getSuperscript() {
            return superscript;
        }

        public void setSuperscript(int superscript) {
            this.superscript = superscript;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public String getVideo_name() {
            return video_name;
        }

        public void setVideo_name(String video_name) {
            this.video_name = video_name;
        }

        public String getVideo_status() {
            return video_status;
        }

        public void setVideo_status(String video_status) {
            this.video_status = video_status;
        }

        public String getFight_video_id() {
            return fight_video_id;
        }

        public void setFight_video_id(String fight_video_id) {
            this.fight_video_id = fight_video_id;
        }

        public String getGame_name() {
            return game_name;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public String getShort_game_name() {
            return short_game_name;
        }

        public void setShort_game_name(String short_game_name) {
            this.short_game_name = short_game_name;
        }

        public FightScreenPosBean getFight_screen_pos() {
            return fight_screen_pos;
        }

        public void setFight_screen_pos(FightScreenPosBean fight_screen_pos) {
            this.fight_screen_pos = fight_screen_pos;
        }

        public P1AccountInfoBean getP1_account_info() {
            return p1_account_info;
        }

        public void setP1_account_info(P1AccountInfoBean p1_account_info) {
            this.p1_account_info = p1_account_info;
        }

        public P2AccountInfoBean getP2_account_info() {
            return p2_account_info;
        }

        public void setP2_account_info(P2AccountInfoBean p2_account_info) {
            this.p2_account_info = p2_account_info;
        }

        public String getWin_id() {
            return win_id;
        }

        public void setWin_id(String win_id) {
            this.win_id = win_id;
        }

        /**
         * Per-side screen data for an arena entry: a vs string plus one bean for each side. Each
         * of the three is null until its setter runs.
         */
        public static class FightScreenPosBean {

            private String vs;
            private P1Bean p1;
            private P2Bean p2;

            public String getVs() {
                return vs;
            }

            public void setVs(String vs) {
                this.vs = vs;
            }

            public P1Bean getP1() {
                return p1;
            }

            public void setP1(P1Bean p1) {
                this.p1 = p1;
            }

            public P2Bean getP2() {
                return p2;
            }

            public void setP2(P2Bean p2) {
                this.p2 = p2;
            }

            /**
             * P1Bean and P2Bean declare the same three string fields, but they are distinct types.
             * A P1Bean cannot be passed to setP2, or the reverse, without copying its fields
             * across.
             */
            public static class P1Bean {

                private String nickname;
                private String score;
                private String avatar;

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public String getScore() {
                    return score;
                }

                public void setScore(String score) {
                    this.score = score;
                }

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }
            }

            /**
             * Same nickname, score and avatar layout as P1Bean. A field added to one must be added
             * to the other by hand if both sides are to stay alike.
             */
            public static class P2Bean {

                private String nickname;
                private String score;
                private String avatar;

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public String getScore() {
                    return score;
                }

                public void setScore(String score) {
                    this.score = score;
                }

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }
            }
        }

        /**
         * Account data for the first side. use_token, star_level, vip_level and svip_level are
         * ints and read as 0 when unset; every other field is a String and reads as null when
         * unset.
         */
        public static class P1AccountInfoBean {

            private String account_id;
            private String score;
            /**
             * use_token and star_level are ints here, so no string parsing is needed to compare
             * them.
             */
            private int use_token;
            private int star_level;
            private String nickname;
            private String avatar;
            private String level;
            private String gift_coin_num;
            private String gold;
            private String gender;
            private String motto;
            private String birthday;
            private String show_title_id;
            private String account_title_name;
            private String account_title_image;
            private String account_title_gif_image;
            /**
             * vip_level and svip_level are ints in this class, while VideoListBean keeps the
             * same-named values as strings. Code that copies between the two must convert.
             */
            private int vip_level;
            private String vip_valid_time;
            private int svip_level;
            private String svip_valid_time;
            private String vr_valid_time;
            private String faith_level;
            private String faith_exp;
            private String faith_level_exp;
            private String faith_next_exp;
            private String faith_icon;


            /**
             * swich is declared apart from the other fields, but it works like them: a plain
             * string with its accessor pair placed first below.
             */
            private String swich;

            public String getSwich() {
                return swich;
            }

            public void setSwich(String swich) {
                this.swich = swich;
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

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getGift_coin_num() {
                return gift_coin_num;
            }

            public void setGift_coin_num(String gift_coin_num) {
                this.gift_coin_num = gift_coin_num;
            }

            public String getGold() {
                return gold;
            }

            public void setGold(String gold) {
                this.gold = gold;
            }

            public String getGender() {
                return gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public String getMotto() {
                return motto;
            }

            public void setMotto(String motto) {
                this.motto = motto;
            }

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public String getShow_title_id() {
                return show_title_id;
            }

            public void setShow_title_id(String show_title_id) {
                this.show_title_id = show_title_id;
            }

            public String getAccount_title_name() {
                return account_title_name;
            }

            public void setAccount_title_name(String account_title_name) {
                this.account_title_name = account_title_name;
            }

            public String getAccount_title_image() {
                return account_title_image;
            }

            public void setAccount_title_image(String account_title_image) {
                this.account_title_image = account_title_image;
            }

            public String getAccount_title_gif_image() {
                return account_title_gif_image;
            }

            public void setAccount_title_gif_image(String account_title_gif_image) {
                this.account_title_gif_image = account_title_gif_image;
            }

            public int getVip_level() {
                return vip_level;
            }

            public void setVip_level(int vip_level) {
                this.vip_level = vip_level;
            }

            public String getVip_valid_time() {
                return vip_valid_time;
            }

            public void setVip_valid_time(String vip_valid_time) {
                this.vip_valid_time = vip_valid_time;
            }

            public int getSvip_level() {
                return svip_level;
            }

            public void setSvip_level(int svip_level) {
                this.svip_level = svip_level;
            }

            public String getSvip_valid_time() {
                return svip_valid_time;
            }

            public void setSvip_valid_time(String svip_valid_time) {
                this.svip_valid_time = svip_valid_time;
            }

            public String getVr_valid_time() {
                return vr_valid_time;
            }

            public void setVr_valid_time(String vr_valid_time) {
                this.vr_valid_time = vr_valid_time;
            }

            public String getFaith_level() {
                return faith_level;
            }

            public void setFaith_level(String faith_level) {
                this.faith_level = faith_level;
            }

            public String getFaith_exp() {
                return faith_exp;
            }

            public void setFaith_exp(String faith_exp) {
                this.faith_exp = faith_exp;
            }

            public String getFaith_level_exp() {
                return faith_level_exp;
            }

            public void setFaith_level_exp(String faith_level_exp) {
                this.faith_level_exp = faith_level_exp;
            }

            public String getFaith_next_exp() {
                return faith_next_exp;
            }

            public void setFaith_next_exp(String faith_next_exp) {
                this.faith_next_exp = faith_next_exp;
            }

            public String getFaith_icon() {
                return faith_icon;
            }

            public void setFaith_icon(String faith_icon) {
                this.faith_icon = faith_icon;
            }


            public String getAccount_id() {
                return account_id;
            }

            public void setAccount_id(String account_id) {
                this.account_id = account_id;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public int getUse_token() {
                return use_token;
            }

            public void setUse_token(int use_token) {
                this.use_token = use_token;
            }

            public int getStar_level() {
                return star_level;
            }

            public void setStar_level(int star_level) {
                this.star_level = star_level;
            }

        }

        /**
         * Account data for the second side, with the same fields in the same order and of the same
         * types as P1AccountInfoBean. It is still a separate class, so the two cannot be swapped
         * and each must be edited on its own.
         */
        public static class P2AccountInfoBean {

            private String account_id;
            private String score;
            private int use_token;
            private int star_level;
            private String nickname;
            private String avatar;
            private String level;
            private String gift_coin_num;
            private String gold;
            private String gender;
            private String motto;
            private String birthday;
            private String show_title_id;
            private String account_title_name;
            private String account_title_image;
            private String account_title_gif_image;
            /**
             * Like the first side's bean, the vip and svip levels are ints here and read as 0 when
             * unset.
             */
            private int vip_level;
            private String vip_valid_time;
            private int svip_level;
            private String svip_valid_time;
            private String vr_valid_time;
            private String faith_level;
            private String faith_exp;
            private String faith_level_exp;
            private String faith_next_exp;
            private String faith_icon;


            private String swich;

            public String getSwich() {
                return swich;
            }

            public void setSwich(String swich) {
                this.swich = swich;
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

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getGift_coin_num() {
                return gift_coin_num;
            }

            public void setGift_coin_num(String gift_coin_num) {
                this.gift_coin_num = gift_coin_num;
            }

            public String getGold() {
                return gold;
            }

            public void setGold(String gold) {
                this.gold = gold;
            }

            public String getGender() {
                return gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public String getMotto() {
                return motto;
            }

            public void setMotto(String motto) {
                this.motto = motto;
            }

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public String getShow_title_id() {
                return show_title_id;
            }

            public void setShow_title_id(String show_title_id) {
                this.show_title_id = show_title_id;
            }

            public String getAccount_title_name() {
                return account_title_name;
            }

            public void setAccount_title_name(String account_title_name) {
                this.account_title_name = account_title_name;
            }

            public String getAccount_title_image() {
                return account_title_image;
            }

            public void setAccount_title_image(String account_title_image) {
                this.account_title_image = account_title_image;
            }

            public String getAccount_title_gif_image() {
                return account_title_gif_image;
            }

            public void setAccount_title_gif_image(String account_title_gif_image) {
                this.account_title_gif_image = account_title_gif_image;
            }

            public int getVip_level() {
                return vip_level;
            }

            public void setVip_level(int vip_level) {
                this.vip_level = vip_level;
            }

            public String getVip_valid_time() {
                return vip_valid_time;
            }

            public void setVip_valid_time(String vip_valid_time) {
                this.vip_valid_time = vip_valid_time;
            }

            public int getSvip_level() {
                return svip_level;
            }

            public void setSvip_level(int svip_level) {
                this.svip_level = svip_level;
            }

            public String getSvip_valid_time() {
                return svip_valid_time;
            }

            public void setSvip_valid_time(String svip_valid_time) {
                this.svip_valid_time = svip_valid_time;
            }

            public String getVr_valid_time() {
                return vr_valid_time;
            }

            public void setVr_valid_time(String vr_valid_time) {
                this.vr_valid_time = vr_valid_time;
            }

            public String getFaith_level() {
                return faith_level;
            }

            public void setFaith_level(String faith_level) {
                this.faith_level = faith_level;
            }

            public String getFaith_exp() {
                return faith_exp;
            }

            public void setFaith_exp(String faith_exp) {
                this.faith_exp = faith_exp;
            }

            public String getFaith_level_exp() {
                return faith_level_exp;
            }

            public void setFaith_level_exp(String faith_level_exp) {
                this.faith_level_exp = faith_level_exp;
            }

            public String getFaith_next_exp() {
                return faith_next_exp;
            }

            public void setFaith_next_exp(String faith_next_exp) {
                this.faith_next_exp = faith_next_exp;
            }

            public String getFaith_icon() {
                return faith_icon;
            }

            public void setFaith_icon(String faith_icon) {
                this.faith_icon = faith_icon;
            }

            public String getAccount_id() {
                return account_id;
            }

            public void setAccount_id(String account_id) {
                this.account_id = account_id;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public int getUse_token() {
                return use_token;
            }

            public void setUse_token(int use_token) {
                this.use_token = use_token;
            }

            public int getStar_level() {
                return star_level;
            }

            public void setStar_level(int star_level) {
                this.star_level = star_level;
            }
        }
    }

    /**
     * One plain video entry. It is the only type in this file with logic beyond field access. It
     * parses several numeric strings to build display text, and three of its methods change the
     * stored comment or inner thumb-up count as a side effect.
     */
    public static class VideoListBean {

        private String id;
        private String account_id;
        private String game_id;
        /**
         * Duration kept as a string. getFormatSecond parses it with Integer.valueOf, so when set
         * it must be a base-10 integer string.
         */
        private String seconds;
        private String file_size;
        private String convert_time;
        private String expire_time;
        private String delete_time;
        /**
         * inner_thumb_up and outer_thumb_up must both parse as ints for getZanNum and its Add/Dec
         * variants. inner_thumb_up is also rewritten by those variants as the decimal string of
         * the new count.
         */
        private String inner_thumb_up;
        /**
         * inner_played_time and outer_played_time are summed by getPlayNum, which parses both. A
         * null or non-numeric value makes that call throw NumberFormatException.
         */
        private String inner_played_time;
        private String outer_thumb_up;
        private String outer_played_time;
        private String today_score;
        /**
         * Starts as an empty string rather than null, so getComplain_num returns "" until a setter
         * stores something else.
         */
        private String complain_num = "";
        private String score;
        private String video_upload_time;
        private String video_name;
        private String video_url;
        private String short_pic;
        private String nickname;
        private String avatar;
        /**
         * vip_level and svip_level are strings in this class. isSVip parses svip_level, so
         * svip_level must hold an integer string before isSVip is called.
         */
        private String vip_level;
        private String svip_level;
        private String level;
        private String vip_valid_time;
        private String svip_valid_time;
        private String motto;
        private String game_name;
        private String game_name_en;
        private String short_game_name;
        private String short_game_name_en;
        private String show_title_id;
        private String account_title_name;
        private String account_title_image;
        private String account_title_gif_image;
        private String swich;
        private String faith_level;
        private String faith_exp;
        private String faith_level_exp;
        private String faith_next_exp;
        private String faith_icon;
        /**
         * A plain int that reads as 0 when unset. getCommentNumAddStr adds one to it on every
         * call, so its value depends on how often that method has run.
         */
        private int comment_num;
        private int share_type;
        /**
         * Stored as an int flag. isThumb treats only 1 as true, and setThumb writes only 1 or 0.
         */
        private int is_thumb_today;
        private String show_contact_way;
        /**
         * Null until set. toString prints it through the list's own toString.
         */
        private List<ContactWayBean> contact_way;
        /**
         * Package-private rather than private, so code in this package can read or replace it
         * without the accessors.
         */
        ShareBean share_bean;
        /**
         * Defaults to an empty string. toString leaves it out, and share_bean as well.
         */
        private String video_type = "";

        public String getVideo_type() {
            return video_type;
        }

        public void setVideo_type(String video_type) {
            this.video_type = video_type;
        }

        public int getComment_num() {
            return comment_num;
        }

        public void setComment_num(int comment_num) {
            this.comment_num = comment_num;
        }

        public int getShare_type() {
            return share_type;
        }

        public void setShare_type(int share_type) {
            this.share_type = share_type;
        }

        public void setShare_bean(ShareBean share_bean) {
            this.share_bean = share_bean;
        }

        public ShareBean getShare_bean() {
            return share_bean;
        }

        /**
         * Share text, URL and image for a video. Every field starts as an empty string, so the
         * getters return "" rather than null until a setter stores null.
         */
        public static class ShareBean {
            /**
             * The four fields are package-private, so code in the same package can set them
             * directly without the setters.
             */
            String share_title = "";
            String share_content = "";
            String share_url = "";
            String share_img = "";

            public String getShare_title() {
                return share_title;
            }

            public void setShare_title(String share_title) {
                this.share_title = share_title;
            }

            public String getShare_content() {
                return share_content;
            }

            public void setShare_content(String share_content) {
                this.share_content = share_content;
            }

            public String getShare_url() {
                return share_url;
            }

            public void setShare_url(String share_url) {
                this.share_url = share_url;
            }

            /**
             * This getter is named for a picture, but it returns the share_img field.
             */
            public String getShare_pic() {
                return share_img;
            }

            /**
             * Writes share_img. No accessor uses the field's own name, so share_img is reached
             * only through getShare_pic and setShare_pic.
             */
            public void setShare_pic(String share_img) {
                this.share_img = share_img;
            }
        }


        /**
         * Lists every declared field except share_bean and video_type. Null strings print as null
         * inside the quotes. contact_way prints through the List's toString, and ContactWayBean
         * declares no toString of its own.
         */
        @Override
        public String toString() {
            // Fields without quotes (comment_num, share_type, is_thumb_today, contact_way) are
            // ints or the list. The quoted ones are strings, so output such as comment_num=3 tells
            // the two kinds apart.
            return "VideoListBean{" +
                    "id='" + id + '\'' +
                    ", account_id='" + account_id + '\'' +
                    ", game_id='" + game_id + '\'' +
                    ", seconds='" + seconds + '\'' +
                    ", file_size='" + file_size + '\'' +
                    ", convert_time='" + convert_time + '\'' +
                    ", expire_time='" + expire_time + '\'' +
                    ", delete_time='" + delete_time + '\'' +
                    ", inner_thumb_up='" + inner_thumb_up + '\'' +
                    ", inner_played_time='" + inner_played_time + '\'' +
                    ", outer_thumb_up='" + outer_thumb_up + '\'' +
                    ", outer_played_time='" + outer_played_time + '\'' +
                    ", today_score='" + today_score + '\'' +
                    ", complain_num='" + complain_num + '\'' +
                    ", score='" + score + '\'' +
                    ", video_upload_time='" + video_upload_time + '\'' +
                    ", video_name='" + video_name + '\'' +
                    ", video_url='" + video_url + '\'' +
                    ", short_pic='" + short_pic + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", vip_level='" + vip_level + '\'' +
                    ", svip_level='" + svip_level + '\'' +
                    ", level='" + level + '\'' +
                    ", vip_valid_time='" + vip_valid_time + '\'' +
                    ", svip_valid_time='" + svip_valid_time + '\'' +
                    ", motto='" + motto + '\'' +
                    ", game_name='" + game_name + '\'' +
                    ", game_name_en='" + game_name_en + '\'' +
                    ", short_game_name='" + short_game_name + '\'' +
                    ", short_game_name_en='" + short_game_name_en + '\'' +
                    ", show_title_id='" + show_title_id + '\'' +
                    ", account_title_name='" + account_title_name + '\'' +
                    ", account_title_image='" + account_title_image + '\'' +
                    ", account_title_gif_image='" + account_title_gif_image + '\'' +
                    ", swich='" + swich + '\'' +
                    ", faith_level='" + faith_level + '\'' +
                    ", faith_exp='" + faith_exp + '\'' +
                    ", faith_level_exp='" + faith_level_exp + '\'' +
                    ", faith_next_exp='" + faith_next_exp + '\'' +
                    ", faith_icon='" + faith_icon + '\'' +
                    ", comment_num=" + comment_num +
                    ", share_type=" + share_type +
                    ", is_thumb_today=" + is_thumb_today +
                    ", show_contact_way='" + show_contact_way + '\'' +
                    ", contact_way=" + contact_way +
                    '}';
        }

        /**
         * True only when is_thumb_today is exactly 1. Any other stored value, such as 0 or 2,
         * gives false.
         */
        public boolean isThumb() {
            return is_thumb_today == 1;
        }

        /**
         * Folds the boolean into the int flag. Calling setThumb(isThumb()) therefore changes a
         * stored 2 into 0.
         */
        public void setThumb(boolean thumb) {
            if (thumb) {
                is_thumb_today = 1;
            } else {
                is_thumb_today = 0;
            }
        }

        /**
         * Returns "" for a missing duration, or the result of ToolsUtils.change applied to the
         * parsed seconds.
         */
        public String getFormatSecond() {
            // TextUtils.isEmpty is true for both null and "", so neither reaches the parse below.
            if (TextUtils.isEmpty(seconds)) {
                return "";
            } else {
                // Integer.valueOf accepts only a base-10 integer string. A value such as "12.5" or
                // " 30" throws NumberFormatException here, and the caller gets no "" fallback.
                return ToolsUtils.change(Integer.valueOf(seconds));
            }
        }

        /**
         * 评论数量显示
         */
        public String getCommentNumStr() {
            // A count of 0 gives an empty string. Counts from -9999 to 9999 print as they are, and
            // larger ones print as a number of 10000s plus a unit.
            if (comment_num == 0) {
                return "";
            } else if (comment_num / 10000 == 0) {
                return comment_num + "";
            } else {
                // The division truncates: 25000 gives 2 and 19999 gives 1, each followed by the
                // video_center_list_unit_wan string taken from the current activity that
                // AppMediator returns.
                return comment_num / 10000 + AppMediator.getCurrentActivity().getString(R.string.video_center_list_unit_wan);
            }
        }

        /**
         * 评论数量加一后显示
         */
        public String getCommentNumAddStr() {
            // The increment happens before formatting and is kept. Every call raises comment_num
            // by one, so calling it twice for one new comment counts that comment twice, and a
            // later getCommentNumStr shows the raised value.
            comment_num++;
            // After the increment this branch is reached only if comment_num was -1 before the
            // call.
            if (comment_num == 0) {
                return "";
            } else if (comment_num / 10000 == 0) {
                return comment_num + "";
            } else {
                return comment_num / 10000 + AppMediator.getCurrentActivity().getString(R.string.video_center_list_unit_wan);
            }
        }

        /**
         * Parses svip_level on each call. For example "0" gives false and "2" gives true, while
         * null or a non-integer string throws NumberFormatException instead of returning false.
         */
        public boolean isSVip() {
            // Integer.valueOf returns a boxed Integer, which is unboxed for the >= comparison.
            return Integer.valueOf(getSvip_level()) >= 1;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAccount_id() {
            return account_id;
        }

        public void setAccount_id(String account_id) {
            this.account_id = account_id;
        }

        public String getGame_id() {
            return game_id;
        }

        public void setGame_id(String game_id) {
            this.game_id = game_id;
        }

        public String getSeconds() {
            return seconds;
        }

        public void setSeconds(String seconds) {
            this.seconds = seconds;
        }

        public String getFile_size() {
            return file_size;
        }

        public void setFile_size(String file_size) {
            this.file_size = file_size;
        }

        public String getConvert_time() {
            return convert_time;
        }

        public void setConvert_time(String convert_time) {
            this.convert_time = convert_time;
        }

        public String getExpire_time() {
            return expire_time;
        }

        public void setExpire_time(String expire_time) {
            this.expire_time = expire_time;
        }

        public String getDelete_time() {
            return delete_time;
        }

        public void setDelete_time(String delete_time) {
            this.delete_time = delete_time;
        }

        public String getInner_thumb_up() {
            return inner_thumb_up;
        }

        /**
         * Adds the inner and outer thumb-up strings as ints and formats the sum with the same 0,
         * below-10000 and unit rule used for comments. It has no side effects.
         */
        public String getZanNum() {
            // Both strings are parsed on each call. If either is null or non-numeric,
            // NumberFormatException is thrown before any formatting.
            int zan = Integer.valueOf(inner_thumb_up) + Integer.valueOf(outer_thumb_up);
            // The sum can be 0 even when the parts are not, for example inner "-2" and outer "2",
            // and it then shows as "".
            if (zan == 0) {
                return "";
            } else if (zan / 10000 == 0) {
                return zan + "";
            } else {
                return zan / 10000 + AppMediator.getCurrentActivity().getString(R.string.video_center_list_unit_wan);
            }
        }

        /**
         * Adds one to inner_thumb_up, keeps it as a string, and returns the formatted new total.
         * outer_thumb_up is left unchanged.
         */
        public String getZanNumAdd() {
            // The parsed value plus 1 is joined with "" and becomes the decimal string of the new
            // count: "9" is stored back as "10".
            inner_thumb_up = Integer.valueOf(inner_thumb_up) + 1 + "";
            // The field is parsed a second time after the write, so the total reflects the
            // incremented value. For example, "10" plus outer "5" gives 15.
            int zan = Integer.valueOf(inner_thumb_up) + Integer.valueOf(outer_thumb_up);
            if (zan == 0) {
                return "";
            } else if (zan / 10000 == 0) {
                return zan + "";
            } else {
                return zan / 10000 + AppMediator.getCurrentActivity().getString(R.string.video_center_list_unit_wan);
            }
        }

        /**
         * Removes one from inner_thumb_up and returns the formatted total. Like getZanNumAdd, it
         * changes the stored field and does not only read it.
         */
        public String getZanNumDec() {
            // No lower bound is applied: a stored "0" becomes "-1". Repeated calls keep going
            // down.
            inner_thumb_up = Integer.valueOf(inner_thumb_up) - 1 + "";
            int zan = Integer.valueOf(inner_thumb_up) + Integer.valueOf(outer_thumb_up);
            // With inner "0" and outer "1", one call stores "-1" and sums to 0, so the result is
            // "".
            if (zan == 0) {
                return "";
            } else if (zan / 10000 == 0) {
                return zan + "";
            } else {
                return zan / 10000 + AppMediator.getCurrentActivity().getString(R.string.video_center_list_unit_wan);
            }
        }

        /**
         * Returns the raw sum with no unit formatting. For example, inner "120" and outer "30"
         * give 150. Both strings must parse as ints, and a sum beyond Integer.MAX_VALUE wraps to a
         * negative number under int arithmetic.
         */
        public int getPlayNum() {
            return Integer.valueOf(inner_played_time) + Integer.valueOf(outer_played_time);
        }

        /**
         * Writes the string that getZanNum and its Add/Dec variants parse later, so it should be
         * an integer string.
         */
        public void setInner_thumb_up(String inner_thumb_up) {
            this.inner_thumb_up = inner_thumb_up;
        }

        public String getInner_played_time() {
            return inner_played_time;
        }

        public void setInner_played_time(String inner_played_time) {
            this.inner_played_time = inner_played_time;
        }

        public String getOuter_thumb_up() {
            return outer_thumb_up;
        }

        public void setOuter_thumb_up(String outer_thumb_up) {
            this.outer_thumb_up = outer_thumb_up;
        }

        public String getOuter_played_time() {
            return outer_played_time;
        }

        public void setOuter_played_time(String outer_played_time) {
            this.outer_played_time = outer_played_time;
        }

        public String getToday_score() {
            return today_score;
        }

        public void setToday_score(String today_score) {
            this.today_score = today_score;
        }

        public String getComplain_num() {
            return complain_num;
        }

        public void setComplain_num(String complain_num) {
            this.complain_num = complain_num;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getVideo_upload_time() {
            return video_upload_time;
        }

        public void setVideo_upload_time(String video_upload_time) {
            this.video_upload_time = video_upload_time;
        }

        public String getVideo_name() {
            return video_name;
        }

        public void setVideo_name(String video_name) {
            this.video_name = video_name;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public String getShort_pic() {
            return short_pic;
        }

        public void setShort_pic(String short_pic) {
            this.short_pic = short_pic;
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

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getVip_valid_time() {
            return vip_valid_time;
        }

        public void setVip_valid_time(String vip_valid_time) {
            this.vip_valid_time = vip_valid_time;
        }

        public String getSvip_valid_time() {
            return svip_valid_time;
        }

        public void setSvip_valid_time(String svip_valid_time) {
            this.svip_valid_time = svip_valid_time;
        }

        public String getMotto() {
            return motto;
        }

        public void setMotto(String motto) {
            this.motto = motto;
        }

        public String getGame_name() {
            return game_name;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public String getGame_name_en() {
            return game_name_en;
        }

        public void setGame_name_en(String game_name_en) {
            this.game_name_en = game_name_en;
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

        public String getShow_title_id() {
            return show_title_id;
        }

        public void setShow_title_id(String show_title_id) {
            this.show_title_id = show_title_id;
        }

        public String getAccount_title_name() {
            return account_title_name;
        }

        public void setAccount_title_name(String account_title_name) {
            this.account_title_name = account_title_name;
        }

        public String getAccount_title_image() {
            return account_title_image;
        }

        public void setAccount_title_image(String account_title_image) {
            this.account_title_image = account_title_image;
        }

        public String getAccount_title_gif_image() {
            return account_title_gif_image;
        }

        public void setAccount_title_gif_image(String account_title_gif_image) {
            this.account_title_gif_image = account_title_gif_image;
        }

        /**
         * Picks the title image to show. The gif wins whenever it is non-empty; the static image
         * is used only when the gif is null or ""; if both are missing the result is "", never
         * null.
         */
        public String getForegroundImage() {
            // TextUtils.isEmpty treats null and "" alike. A gif of "" therefore falls back to the
            // static image in the same way a null gif does.
            if (TextUtils.isEmpty(account_title_gif_image)) {
                if (TextUtils.isEmpty(account_title_image)) {
                    return "";
                } else {
                    return account_title_image;
                }
            } else {
                return account_title_gif_image;
            }
        }

        public String getSwich() {
            return swich;
        }

        public void setSwich(String swich) {
            this.swich = swich;
        }

        public String getFaith_level() {
            return faith_level;
        }

        public void setFaith_level(String faith_level) {
            this.faith_level = faith_level;
        }

        public String getFaith_exp() {
            return faith_exp;
        }

        public void setFaith_exp(String faith_exp) {
            this.faith_exp = faith_exp;
        }

        public String getFaith_level_exp() {
            return faith_level_exp;
        }

        public void setFaith_level_exp(String faith_level_exp) {
            this.faith_level_exp = faith_level_exp;
        }

        public String getFaith_next_exp() {
            return faith_next_exp;
        }

        public void setFaith_next_exp(String faith_next_exp) {
            this.faith_next_exp = faith_next_exp;
        }

        public String getFaith_icon() {
            return faith_icon;
        }

        public void setFaith_icon(String faith_icon) {
            this.faith_icon = faith_icon;
        }

        public String getShow_contact_way() {
            return show_contact_way;
        }

        public void setShow_contact_way(String show_contact_way) {
            this.show_contact_way = show_contact_way;
        }

        /**
         * Returns the stored list reference, or null when none was set.
         */
        public List<ContactWayBean> getContact_way() {
            return contact_way;
        }

        public void setContact_way(List<ContactWayBean> contact_way) {
            this.contact_way = contact_way;
        }

        /**
         * One contact entry with four string fields that are null until set. It has no logic of
         * its own and no toString override, so it prints in the default Object form inside
         * VideoListBean.toString.
         */
        public static class ContactWayBean {

            private String params;
            private String title;
            private String value;
            private String url;

            public String getParams() {
                return params;
            }

            public void setParams(String params) {
                this.params = params;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
