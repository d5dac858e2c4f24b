/*
 * Response holding one SettingBean with an account id and a setting string, both kept as text.
 */
package cn.tellanor.cloud.pc.common.bean.game;

import cn.tellanor.models.common.bean.BaseResponse;

public class VirtualUseBackNewBean extends BaseResponse {

    SettingBean setting;

    public void setSetting(SettingBean setting) {
        this.setting = setting;
    }

    public SettingBean getSetting() {
        return setting;
    }

    /**
     * Non-static inner class: each SettingBean carries a hidden reference to a
     * VirtualUseBackNewBean, so outside code must create it as outer.new SettingBean().
     */
    public class SettingBean {

        String account_id;
        String setting;

        public String getAccount_id() {
            return account_id;
        }

        public void setAccount_id(String account_id) {
            this.account_id = account_id;
        }

        public String getSetting() {
            return setting;
        }

        public void setSetting(String setting) {
            this.setting = setting;
        }
    }
}
