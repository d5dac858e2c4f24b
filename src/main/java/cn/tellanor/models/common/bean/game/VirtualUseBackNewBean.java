/*
 * Reply that carries one nested setting object holding an account id and a setting string, both
 * stored as text.
 */
package cn.tellanor.models.common.bean.game;

import cn.tellanor.models.common.bean.BaseResponse;

public class VirtualUseBackNewBean extends BaseResponse {

    /**
     * ret : 0
     * setting : {"account_id":0,"setting":""}
     */

    SettingBean setting;

    public SettingBean getSetting() {
        return setting;
    }

    public void setSetting(SettingBean setting) {
        this.setting = setting;
    }

    /**
     * Declared as a non-static inner class, so each SettingBean is bound to an enclosing
     * VirtualUseBackNewBean. Outside code can only create one through an existing instance, as
     * outer.new SettingBean().
     */
    public class SettingBean {
        /**
         * account_id : 0
         * setting :
         */

        String account_id;
        String setting;

        public String getAccount_id() {
            return account_id;
        }

        public String getSetting() {
            return setting;
        }

        public void setAccount_id(String account_id) {
            this.account_id = account_id;
        }

        public void setSetting(String setting) {
            this.setting = setting;
        }
    }
}
