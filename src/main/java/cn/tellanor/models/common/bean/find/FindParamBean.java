package cn.tellanor.models.common.bean.find;

import java.io.Serializable;

import cn.tellanor.models.common.bean.home.main.ActionParams;

/**
 * Discover parameters of a SubItem; its action stands in when the item has no param of its own.
 */
public class FindParamBean implements Serializable {
    private ActionParams action;

    public ActionParams getAction() {
        return action;
    }
}
