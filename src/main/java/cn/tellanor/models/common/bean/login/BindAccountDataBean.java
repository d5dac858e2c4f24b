package cn.tellanor.models.common.bean.login;

import java.io.Serializable;

/**
 * Bound-account block of UserLoginBean.data. No field of it is read.
 */
public class BindAccountDataBean implements Serializable {
}
