package cn.tellanor.models.common.bean.home;

import java.io.Serializable;

/**
 * Action parameters carried by ads, tabs, queue tips and messages (action_params); serializable because SplashAdBean is.
 * The message screen reads and extends its url.
 */
public class ActionCommenBean implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
