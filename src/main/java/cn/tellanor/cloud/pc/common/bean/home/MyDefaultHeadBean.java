package cn.tellanor.cloud.pc.common.bean.home;

/**
 * Default avatars offered on the profile edit page.
 */
public class MyDefaultHeadBean {

    /**
     * One default avatar. id is numeric text.
     */
    public static class HeadimgDataBean {
        private String id;
        private String pic_url;

        public String getId() {
            return id;
        }

        public String getPic_url() {
            return pic_url;
        }
    }
}
