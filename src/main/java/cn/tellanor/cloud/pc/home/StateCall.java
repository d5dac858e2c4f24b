/*
 * Listener base with three empty state callbacks, so subclasses override only what they need.
 */
package cn.tellanor.cloud.pc.home;

import cn.tellanor.cloud.pc.common.bean.login.UserInfoBean;

public abstract class StateCall {

    public void onUpdateMsg(boolean newVersion) {
    }

    public void onMainRedTag(boolean hasYes) {
    }

    public void onUserInfoUpdate(UserInfoBean userInfoBean) {
    }
}
