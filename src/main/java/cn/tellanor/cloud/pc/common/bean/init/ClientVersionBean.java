package cn.tellanor.cloud.pc.common.bean.init;

/**
 * Answer of the client version check: the latest published version.
 */
public class ClientVersionBean {
    private VersionBean latest;

    public VersionBean getLatest() {
        return latest;
    }

    public void setLatest(VersionBean latest) {
        this.latest = latest;
    }

    /**
     * ver is the version code; force_update above 1 means the upgrade is forced. desc is HTML.
     */
    public static class VersionBean {
        private int ver;
        private String name;
        private String desc;
        private String url;
        private String md5;
        private int force_update;

        public int getVer() {
            return ver;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getUrl() {
            return url;
        }

        public String getMd5() {
            return md5;
        }

        public int getForce_update() {
            return force_update;
        }
    }
}
