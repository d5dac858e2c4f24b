package cn.tellanor.models.common.bean.home.main;

import java.io.Serializable;

/**
 * Click action of a home, discover or tag item: the page it opens and that page's parameters.
 */
public class ActionParams implements Serializable {
    private int action_page;
    private String action_params;

    public int getAction_page() {
        return action_page;
    }

    public void setAction_page(int action_page) {
        this.action_page = action_page;
    }

    public String getAction_params() {
        return action_params;
    }

    public void setAction_params(String action_params) {
        this.action_params = action_params;
    }
}
