package cn.tellanor.cloud.pc.bean.my;

/**
 * Contact details shown on the about page.
 */
public class AboutInfoBean {
    private String email;
    private String qq;
    private String web;

    public String getEmail() {
        return email;
    }

    public String getQq() {
        return qq;
    }

    public String getWeb() {
        return web;
    }
}
