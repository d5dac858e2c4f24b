package cn.tellanor.models.common.bean.home;

import java.io.Serializable;

/**
 * Action parameters carried by ads, tabs and queue tips (action_params); serializable because SplashAdBean is. No field of it is read.
 */
public class ActionCommenBean implements Serializable {
}
