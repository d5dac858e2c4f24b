/*
 * Callback pair reporting whether one-key login initialisation succeeded or failed.
 */
package cn.tellanor.cloud.pc.login;

import cn.tellanor.cloud.pc.bean.login.OneKeyLoginInitResultBean;

public interface OneKeyLoginInitListener {
    void onSuc();

    void onFailed(OneKeyLoginInitResultBean error);
}
