/*
 * Serializable holder for a server address and port, three identifiers of a third-party app, and a
 * notification URL. Every field is set through a constructor or setter and read back through a
 * getter. Nothing is validated or derived, so any string may be null and the port may be any int,
 * including negative values.
 */
package cn.tellanor.pagloudui.Entity;

import java.io.Serializable;

public class AdvertPaInfomation implements Serializable {
    /**
     * gls_addr return string
     * gls 服务器地址
     */
    private String gls_addr;

    /**
     * gls_port return int
     * gls 服务器地址端口
     */
    private int gls_port;

    /**
     * third_app_id return string
     * 第三方 app id
     */
    private String third_app_id;

    /**
     * third_app_name return string
     * 第三方 app name
     */
    private String third_app_name;

    /**
     * third_app_pkg_name return string
     * 第三方 app pkg name
     */
    private String third_app_pkg_name;

    /**
     * notify_url return string
     * 通知地址
     */
    private String notify_url;


    /**
     * Leaves every string null and the port at 0, for callers that fill the fields through the
     * setters afterwards.
     */
    public AdvertPaInfomation() {

    }

    /**
     * Arguments map one to one onto the fields in declaration order; nothing is checked, so a null
     * or empty string is stored as given.
     */
    public AdvertPaInfomation(String gls_addr, int gls_port, String third_app_id, String third_app_name, String third_app_pkg_name, String notify_url) {
        this.gls_addr = gls_addr;
        this.gls_port = gls_port;
        this.third_app_id = third_app_id;
        this.third_app_name = third_app_name;
        this.third_app_pkg_name = third_app_pkg_name;
        this.notify_url = notify_url;
    }

    public void setGls_addr(String gls_addr) {
        this.gls_addr = gls_addr;
    }

    public String getGls_addr() {
        return gls_addr;
    }

    public int getGls_port() {
        return gls_port;
    }

    public void setGls_port(int gls_port) {
        this.gls_port = gls_port;
    }

    public void setThird_app_id(String third_app_id) {
        this.third_app_id = third_app_id;
    }

    public String getThird_app_id() {
        return third_app_id;
    }

    public void setThird_app_name(String third_app_name) {
        this.third_app_name = third_app_name;
    }

    public String getThird_app_name() {
        return third_app_name;
    }

    public void setThird_app_pkg_name(String third_app_pkg_name) {
        this.third_app_pkg_name = third_app_pkg_name;
    }

    public String getThird_app_pkg_name() {
        return third_app_pkg_name;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    public String getNotify_url() {
        return notify_url;
    }

    @Override
    public String toString() {
        // Puts quotes around every value, including the numeric port, so a port of 0 prints as '0'
        // and an unset string prints as 'null'.
        return "AdvertPaInfomation{" +
                "gls_addr='" + gls_addr + '\'' +
                ", gls_port='" + gls_port + '\'' +
                ", third_app_id='" + third_app_id + '\'' +
                ", third_app_name='" + third_app_name + '\'' +
                ", third_app_pkg_name='" + third_app_pkg_name + '\'' +
                ", notify_url='" + notify_url + '\'' +
                '}';
    }
}
