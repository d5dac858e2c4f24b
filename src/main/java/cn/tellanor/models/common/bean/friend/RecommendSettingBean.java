/*
 * Reads the recommendation setting of one account: a single content object holding the account id,
 * two text settings and an int allow_recommend value. content has no initializer, so it is null
 * until a parser or setContent fills it. Callers therefore check it before reading the setting.
 */
package cn.tellanor.models.common.bean.friend;

import cn.tellanor.models.common.bean.BaseResponse;

/**
 * description : 获取是否允许推荐接口
 */
public class RecommendSettingBean extends BaseResponse {
    /**
     * content : {"account_id":"232,2323","new_message_remind":"新消息提醒","allow_recommend":1,"personal_info_lookup":"个人信息查看"}
     */

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    /**
     * Setting values for one account. allow_recommend is an int rather than a boolean and reads 0
     * until set, because that is the int default. The three String fields stay null until set.
     */
    public static class ContentBean {
        /**
         * account_id : 232,2323
         * new_message_remind : 新消息提醒
         * allow_recommend : 1
         * personal_info_lookup : 个人信息查看
         */

        private String account_id;
        private String new_message_remind;
        private int allow_recommend;
        private String personal_info_lookup;

        public String getAccount_id() {
            return account_id;
        }

        public void setAccount_id(String account_id) {
            this.account_id = account_id;
        }

        public String getNew_message_remind() {
            return new_message_remind;
        }

        public void setNew_message_remind(String new_message_remind) {
            this.new_message_remind = new_message_remind;
        }

        public int getAllow_recommend() {
            return allow_recommend;
        }

        public void setAllow_recommend(int allow_recommend) {
            this.allow_recommend = allow_recommend;
        }

        public String getPersonal_info_lookup() {
            return personal_info_lookup;
        }

        public void setPersonal_info_lookup(String personal_info_lookup) {
            this.personal_info_lookup = personal_info_lookup;
        }
    }
}
