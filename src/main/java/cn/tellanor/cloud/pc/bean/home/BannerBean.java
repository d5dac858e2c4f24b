package cn.tellanor.cloud.pc.bean.home;

import cn.tellanor.cloud.pc.common.bean.home.ActionBean;

/**
 * One home banner: its picture and the page code with the ActionBean parameters opened on tap.
 */
public class BannerBean {
    private String pic;
    private int action_page;
    private ActionBean param;

    public String getPic() {
        return pic;
    }

    public int getAction_page() {
        return action_page;
    }

    public ActionBean getParam() {
        return param;
    }
}
