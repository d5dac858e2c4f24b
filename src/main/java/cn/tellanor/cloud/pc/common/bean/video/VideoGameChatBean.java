/*
 * Response bean for a paged list of chat messages: AccountInfoBean holds a page count and a list
 * of DanmaDataBean entries, each carrying a sender's profile, membership, loyalty and contact
 * fields together with the message text and send time. A few derived getters turn raw fields into
 * display values: an svip flag, a title image chosen from two candidates, and a send time
 * formatted by GeneralUtils. ContactWayBean entries hang off each message as a list of title,
 * value, params and url strings.
 */
package cn.tellanor.cloud.pc.common.bean.video;

import android.text.TextUtils;

import cn.tellanor.cloud.pc.common.util.GeneralUtils;
import cn.tellanor.models.common.bean.BaseResponse;

import java.util.List;

public class VideoGameChatBean extends BaseResponse {
    /**
     * Null until set; callers must check it before reading pages or danma_data.
     */
    private AccountInfoBean account_info;

    public AccountInfoBean getAccount_info() {
        return account_info;
    }

    public void setAccount_info(AccountInfoBean account_info) {
        this.account_info = account_info;
    }

    public static class AccountInfoBean {
        /**
         * Page count as carried in the response; the bean does not check it against the size of
         * danma_data.
         */
        private int pages;
        /**
         * No default list is created, so getDanma_data returns null when the field was never set.
         */
        private List<DanmaDataBean> danma_data;

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public List<DanmaDataBean> getDanma_data() {
            // Returns the stored list itself, so callers that add to it change this bean's data.
            return danma_data;
        }

        public void setDanma_data(List<DanmaDataBean> danma_data) {
            this.danma_data = danma_data;
        }

        public static class DanmaDataBean {

            /**
             * id and danmu_id are separate string fields with their own getters; nothing here ties
             * them together.
             */
            private String id;
            private String nickname;
            private String avatar;
            private String level;
            /**
             * Numeric-looking values such as gold and the loyalty figures are stored as strings
             * and returned unchanged; any arithmetic has to parse them first.
             */
            private String gold;
            private String faith_level;//忠誠度
            /**
             * faith_exp, faith_level_exp and faith_next_exp are strings, so a progress ratio needs
             * parsing by the caller, e.g. "30" over "100" gives 30%.
             */
            private String faith_exp;//当前忠诚度
            private String faith_level_exp;//当前等级总忠诚度
            private String faith_next_exp;//下级升级忠诚度
            private String faith_icon;//忠诚度图标
            private String show_title_id;
            private String gift_coin_num;
            /**
             * Kept as a raw string; this bean does not interpret it or filter contact_way by it.
             */
            private String show_contact_way;//联系方式是否显示
            /**
             * Null when never set; show_contact_way is a separate field and is not consulted by
             * getContact_way.
             */
            private List<ContactWayBean> contact_way;
            private String danmu_msg;//聊天内容
            /**
             * Parsed with Long.valueOf by getFormatCreateTime, so a non-empty value must be a
             * whole number.
             */
            private String create_time;//发送时间
            private String birthday;//出生日期
            private String motto;//个性签名
            private String gender;
            private String account_title_name;//账号显示头衔名称
            private String account_title_image;//账号显示头衔图标
            private String account_title_gif_image;

            /**
             * Unlike the string level fields, vip_level and svip_level are ints that default to 0
             * when absent.
             */
            private int vip_level;//VIP等级
            /**
             * Kept as a raw string with no parsing, unlike create_time, which has a formatting
             * getter.
             */
            private String vip_valid_time;//VIP有效时间

            private String swich;//点击头像的开关
            private String danmu_id;
            private String vr_valid_time;//VR有效期

            private int svip_level;//svip

            public boolean isSvip() {
                // Any positive svip_level marks the sender as svip; 0, the default, does not.
                return svip_level > 0;
            }

            public String getAccountForegroundImg() {
                // Checks the static title image first and uses the gif only when the static one is
                // empty or null, the opposite order from SelectVideoBean.getForegroundImage; an
                // empty string comes back when both are missing, never null.
                if (!TextUtils.isEmpty(account_title_image)) {
                    return account_title_image;
                } else if (!TextUtils.isEmpty(account_title_gif_image)) {
                    return account_title_gif_image;
                }
                return "";
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getFormatCreateTime() {
                // Returns an empty string for a null or empty time so the parse below never sees
                // it; otherwise the parsed long goes to GeneralUtils.LongTime2MDHM and its result
                // is returned as is.
                if (TextUtils.isEmpty(create_time)) {
                    return "";
                }
                return GeneralUtils.LongTime2MDHM(Long.valueOf(create_time));
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }


            public String getSwich() {
                return swich;
            }

            public void setSwich(String swich) {
                this.swich = swich;
            }


            public String getId() {
                return id;
            }

            public void setId(String id) {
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

            public String getDanmu_msg() {
                return danmu_msg;
            }

            public void setDanmu_msg(String danmu_msg) {
                this.danmu_msg = danmu_msg;
            }

            public String getDanmu_id() {
                return danmu_id;
            }

            public void setDanmu_id(String danmu_id) {
                this.danmu_id = danmu_id;
            }

            public String getShow_contact_way() {
                return show_contact_way;
            }

            public void setShow_contact_way(String show_contact_way) {
                this.show_contact_way = show_contact_way;
            }

            /**
             * Returns the stored list reference, so changes made by the caller show up in this
             * bean; null when never set.
             */
            public List<ContactWayBean> getContact_way() {
                return contact_way;
            }

            public void setContact_way(List<ContactWayBean> contact_way) {
                this.contact_way = contact_way;
            }

            /**
             * One contact entry attached to a message; all four fields are plain strings with no
             * checks.
             */
            public static class ContactWayBean {
                private String title;
                private String value;
                private String params;
                private String url;

                /**
                 * params and url are passed through unchanged; this bean neither builds nor
                 * validates them.
                 */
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
}
