/*
 * Models a friend search response as a list of user entries. Each entry holds identity, level,
 * faith progress and title image fields on top of a small base that holds four int status flags.
 * The entry's toString prints the inherited flags first, then its own fields. getForegroundImage
 * picks which title image to return and prefers account_title_gif_image over account_title_image.
 * The content list starts empty, so a response that never sets it yields an empty list rather than
 * null.
 */
package cn.tellanor.models.common.bean.friend;

import android.text.TextUtils;

import cn.tellanor.models.common.bean.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class FriendSearchBean extends BaseResponse {

    /**
     * Starts as an empty list, but setContent can replace it with null, so code reading after a
     * set should not assume a non-null list.
     */
    private List<ContentBean> content = new ArrayList<>();

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }




    /**
     * Entry for one user in the results. It extends BaseGameStausBean, so the status flags travel
     * with each user record. The recommendation entry subclasses this type, so any change here
     * reaches that type too.
     */
    public static class ContentBean extends BaseGameStausBean{
        /**
         * id : 10
         * nickname : 昵称昵称昵称昵称昵称昵称
         * friend_id : 232,2323
         * level : 34
         * vip_level : 12
         * faith_level : 2323
         * faith_exp : 1900
         * faith_level_exp : 11210
         * faith_next_exp : 16110
         */

        private String friend_id;
        private int id;
        private String nickname;
        private String avatar;
        private int level;
        private int vip_level;
        private int svip_level;
        private int faith_level;
        /**
         * faith_exp, faith_level_exp and faith_next_exp are held as Strings, unlike the int
         * faith_level. Any arithmetic needs a parse first, for example turning the sample's "1900"
         * and "11210" into numbers.
         */
        private String faith_exp;
        private String faith_level_exp;
        private String faith_next_exp;
        private String faith_icon;
        private String account_title_name;
        private String account_title_image;
        /**
         * Gif variant of the title image; when it is non-empty, getForegroundImage returns it
         * instead of account_title_image.
         */
        private String account_title_gif_image;

        public String getAccount_title_gif_image() {
            return account_title_gif_image;
        }

        public void setAccount_title_gif_image(String account_title_gif_image) {
            this.account_title_gif_image = account_title_gif_image;
        }

        public String getAccount_title_image() {
            return account_title_image;
        }

        public void setAccount_title_image(String account_title_image) {
            this.account_title_image = account_title_image;
        }

        public String getAccount_title_name() {
            return account_title_name;
        }

        public void setAccount_title_name(String account_title_name) {
            this.account_title_name = account_title_name;
        }

        public String getFaith_icon() {
            return faith_icon;
        }

        public void setFaith_icon(String faith_icon) {
            this.faith_icon = faith_icon;
        }

        public String getFriend_id() {
            return friend_id;
        }

        public void setFriend_id(String friend_id) {
            this.friend_id = friend_id;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public int getFaith_level() {
            return faith_level;
        }

        public void setFaith_level(int faith_level) {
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

        /**
         * Returns the gif title image when it is set and otherwise falls back to the static title
         * image; TextUtils.isEmpty treats both null and "" as empty. For example, a gif of "" and
         * an image of "a.png" gives "a.png", while a gif of "b.gif" gives "b.gif" whatever the
         * static value is. If both are empty, the static value is returned as it is, which may be
         * null.
         */
        public String getForegroundImage () {
            if (TextUtils.isEmpty(account_title_gif_image))return  account_title_image;
            return account_title_gif_image;
        }

        @Override
        public String toString() {
            // Reads the inherited protected status fields directly, then lists the entry's own
            // fields in declaration order.
            return "ContentBean{" +
                    "mTimOnline=" + mTimOnline +
                    ", mIsGameing=" + mIsGameing +
                    ", mIsOberser=" + mIsOberser +
                    ", mIsMultiOnline=" + mIsMultiOnline +
                    ", friend_id='" + friend_id + '\'' +
                    ", id=" + id +
                    ", nickname='" + nickname + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", level=" + level +
                    ", vip_level=" + vip_level +
                    ", svip_level=" + svip_level +
                    ", faith_level='" + faith_level + '\'' +
                    ", faith_exp='" + faith_exp + '\'' +
                    ", faith_level_exp='" + faith_level_exp + '\'' +
                    ", faith_next_exp='" + faith_next_exp + '\'' +
                    ", faith_icon='" + faith_icon + '\'' +
                    ", account_title_name='" + account_title_name + '\'' +
                    ", account_title_image='" + account_title_image + '\'' +
                    ", account_title_gif_image='" + account_title_gif_image + '\'' +
                    '}';
        }

    }

    /**
     * Base for entries that carry status as ints rather than booleans. Each flag starts at 0, and
     * its getter and setter keep the m prefix in their names, as in getmIsGameing.
     */
    public  static class  BaseGameStausBean{

        protected int mTimOnline  = 0 ; //0 离线 ；1 在线
        /**
         * In-game flag; reads 0 until a setter changes it.
         */
        protected int mIsGameing  = 0;
        protected int mIsOberser  = 0;  //0 没有 ; 1  可以 旁观
        /**
         * Multi-online flag; also reads 0 until set.
         */
        protected int mIsMultiOnline = 0;


        public int getmIsGameing() {
            return mIsGameing;
        }

        public int getmIsMultiOnline() {
            return mIsMultiOnline;
        }

        public int getmIsOberser() {
            return mIsOberser;
        }

        public int getmTimOnline() {
            return mTimOnline;
        }

        public void setmIsGameing(int mIsGameing) {
            this.mIsGameing = mIsGameing;
        }

        public void setmIsMultiOnline(int mIsMultiOnline) {
            this.mIsMultiOnline = mIsMultiOnline;
        }

        public void setmIsOberser(int mIsOberser) {
            this.mIsOberser = mIsOberser;
        }

        public void setmTimOnline(int mTimOnline) {
            this.mTimOnline = mTimOnline;
        }
    }
}
