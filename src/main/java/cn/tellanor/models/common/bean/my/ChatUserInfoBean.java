/*
 * Holds a user-profile reply: data pairs a PersonalInfoBean of profile fields with a list of
 * InfoBean entries, each a title and an int. PersonalInfoBean also resolves which title image to
 * show through getForegroundImage, preferring the gif. It follows the same rule as
 * ForegroundHeadImagesBean.AccountTitlesBean. All other getters return stored values unchanged.
 */
package cn.tellanor.models.common.bean.my;

import android.text.TextUtils;

import cn.tellanor.models.common.bean.BaseResponse;

import java.util.List;

public class ChatUserInfoBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A titled entry whose content is an int, not text, and reads as 0 when unset.
     */
    public static  class InfoBean {

        private int content;
        private String title;

        public int getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(int content) {
            this.content = content;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static  class DataBean {

        private PersonalInfoBean personal_info;
        /**
         * Stored by reference and returned as is; it may be null or empty.
         */
        private List<InfoBean>   info;

        public List<InfoBean> getInfo() {
            return info;
        }

        public PersonalInfoBean getPersonal_info() {
            return personal_info;
        }

        public void setInfo(List<InfoBean> info) {
            this.info = info;
        }

        public void setPersonal_info(PersonalInfoBean personal_info) {
            this.personal_info = personal_info;
        }

        /**
         * Profile fields, plus two title-image fields that getForegroundImage chooses between.
         */
        public  static class PersonalInfoBean {

            private String avatar;
            private String birthday;
            private String constellation;//  星座
            private String faith_icon;
            private int faith_level;
            private int gender;// 性别
            private int level;  /// 等级
            private String motto; // 个签
            private String nickname; //昵称
            private String qq;
            private String remark_name;
            private int show_title_id;//头像挂件id
            private int svip_level;// svip等级

            /**
             * Checked first by getForegroundImage.
             */
            private String account_title_gif_image;  //挂件gif
            /**
             * Fallback used by getForegroundImage when the gif field is empty.
             */
            private String account_title_image;      //挂件图片

            /**
             * Returns the constellation field, the same value that getConstellation returns.
             */
            public String getAgeType() {
                return constellation;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getBirthday() {
                return birthday;
            }

            public String getConstellation() {
                return constellation;
            }

            public String getFaith_icon() {
                return faith_icon;
            }

            public int getFaith_level() {
                return faith_level;
            }

            /**
             * Returns the gif field when TextUtils.isEmpty says it is non-empty, otherwise the
             * static image, otherwise "". TextUtils.isEmpty treats null and zero-length strings
             * alike. So with gif null and image "a.png" the result is "a.png", and with both null
             * it is "", never null.
             */
            public String getForegroundImage(){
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

            public int getGender() {
                return gender;
            }

            public int getLevel() {
                return level;
            }

            public String getMotto() {
                return motto;
            }

            public String getNickname() {
                return nickname;
            }

            public String getQq() {
                return qq;
            }

            public String getRemark_name() {
                return remark_name;
            }

            public int getShow_title_id() {
                return show_title_id;
            }

            public int getSvip_level() {
                return svip_level;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public void setFaith_icon(String faith_icon) {
                this.faith_icon = faith_icon;
            }

            public void setFaith_level(int faith_level) {
                this.faith_level = faith_level;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public void setMotto(String motto) {
                this.motto = motto;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setQq(String qq) {
                this.qq = qq;
            }

            public void setRemark_name(String remark_name) {
                this.remark_name = remark_name;
            }

            public void setShow_title_id(int show_title_id) {
                this.show_title_id = show_title_id;
            }

            public void setSvip_level(int svip_level) {
                this.svip_level = svip_level;
            }
        }
    }
}
