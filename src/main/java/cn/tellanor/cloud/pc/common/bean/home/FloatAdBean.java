package cn.tellanor.cloud.pc.common.bean.home;

import java.util.List;

/**
 * Floating ads of the home page. Each content entry names the tabs it shows on.
 */
public class FloatAdBean {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private List<Integer> tabs_id;
        private String advert_img;
        private int action;
        private String action_params;

        public List<Integer> getTabs_id() {
            return tabs_id;
        }

        public String getAdvert_img() {
            return advert_img;
        }

        public int getAction() {
            return action;
        }

        public String getAction_params() {
            return action_params;
        }
    }
}
