/*
 * Keeps one shared instance that passes state events on to every registered StateCall; being a
 * StateCall itself, it is called through getInstance() and the matching on-method, and each
 * listener is told in registration order. Only the new-version flag is also stored, in newVersion,
 * for later reads.
 */
package cn.tellanor.cloud.pc.home;

import cn.tellanor.cloud.pc.common.bean.login.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 状态相关
 */
public class WholeUserState extends StateCall {
    private static WholeUserState userState = new WholeUserState();
    public boolean newVersion;//是否有新版本
    List<StateCall> stateCalls = new ArrayList<StateCall>();

    public static WholeUserState getInstance() {
        return userState;
    }

    /**
     * Duplicates are kept and notified twice; unRegister removes one occurrence.
     */
    public void register(StateCall call) {
        stateCalls.add(call);
    }

    public void unRegister(StateCall call) {
        stateCalls.remove(call);
    }


    @Override
    public void onUserInfoUpdate(UserInfoBean userInfoBean) {
        for (StateCall stateCall : stateCalls) {
            stateCall.onUserInfoUpdate(userInfoBean);
        }
    }


    @Override
    public void onMainRedTag(boolean hasYes) {
        for (StateCall stateCall : stateCalls) {
            stateCall.onMainRedTag(hasYes);
        }
    }

    @Override
    public void onUpdateMsg(boolean newVersion) {
        this.newVersion = newVersion;
        for (StateCall stateCall : stateCalls) {
            stateCall.onUpdateMsg(newVersion);
        }
    }
}
