/*
 * Holds a reply made of a numeric ret code, a message and an optional logo entry, whose url and
 * display time sit in the inner PidLogoEntity; toString nests the entry's own text inside the
 * outer one.
 */
package cn.tellanor.cloud.pc.common.bean.init;

public class PidLogBean {

    private int ret;
    private String msg;
    private PidLogoEntity pid_logo;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public PidLogoEntity getPid_logo() {
        return pid_logo;
    }

    public void setPid_logo(PidLogoEntity pid_logo) {
        this.pid_logo = pid_logo;
    }

    @Override
    public String toString() {
        return "PidLogBean{" +
                "ret=" + ret +
                ", msg='" + msg + '\'' +
                ", pid_logo=" + pid_logo +
                '}';
    }

    /**
     * A non-static inner class, so Java code must create it through an enclosing instance, as
     * outer.new PidLogoEntity().
     */
    public class PidLogoEntity {

        private String logo_url;
        /**
         * 2000 is set when the constructor runs and stays unless setDisplay_time or a deserializer
         * overwrites it.
         */
        private long display_time =2000;

        public String getLogo_url() {
            return logo_url;
        }

        public void setLogo_url(String logo_url) {
            this.logo_url = logo_url;
        }

        public long getDisplay_time() {
            return display_time;
        }

        public void setDisplay_time(long display_time) {
            this.display_time = display_time;
        }

        @Override
        public String toString() {
            return "PidLogoEntity{" +
                    "logo_url='" + logo_url + '\'' +
                    ", display_time=" + display_time +
                    '}';
        }
    }
}
