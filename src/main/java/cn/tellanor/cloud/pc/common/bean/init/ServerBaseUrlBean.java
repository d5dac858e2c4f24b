/*
 * Holds a set of server addresses as strings plus a host and port pair in Gls. Every field but
 * information has only a getter and no constructor sets it, so those values can enter only through
 * reflection-based filling such as JSON deserialization.
 */
package cn.tellanor.cloud.pc.common.bean.init;

public class ServerBaseUrlBean {

    private String baseserv;
    private String user;
    private String passport;
    private String banner;
    private String cloudpc;
    private Gls gls;
    private String pay;
    private String pay_index;
    private String misc;
    private String protocol;
    private String information;

    public String getBaseserv() {
        return baseserv;
    }

    public String getUser() {
        return user;
    }

    public String getPassport() {
        return passport;
    }

    public String getBanner() {
        return banner;
    }

    public String getCloudpc() {
        return cloudpc;
    }

    public Gls getGls() {
        return gls;
    }

    public String getPay() {
        return pay;
    }

    public String getPay_index() {
        return pay_index;
    }

    public String getMisc() {
        return misc;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getInformation() {
        return information;
    }

    /**
     * The one setter, letting callers replace information after the bean has been filled.
     */
    public void setInformation(String information) {
        this.information = information;
    }

    public static class Gls {
        private String host;
        /**
         * An int, so a port that was never filled reads as 0.
         */
        private int port;

        public String getHost() {
            return host;
        }

        public int getPort() {
            return port;
        }
    }
}
