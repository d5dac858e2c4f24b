/*
 * Serializable data holders for price regions. PCDetailRegion is one price tier with original and
 * VIP prices and a list of RegionBean entries. Each RegionBean describes one region with its
 * speed-test endpoints, queue and speed state, and a selection state built from two separate
 * fields. LastSpeedTestBean keeps a region's last speed measurement and orders results by kbps
 * alone.
 */
package cn.tellanor.cloud.pc.bean.detail;

import java.io.Serializable;
import java.util.List;

public class PCDetailRegion implements Serializable {

    private int id;
    private String name;
    private String icon;
    /**
     * The four prices are doubles and are returned exactly as set, with no rounding or formatting.
     */
    private double original_price;
    private double original_price_product;
    private double vip_price;
    private double vip_price_product;
    private List<RegionBean> region;

    /**
     * Public and mutable, so callers read and write it directly rather than through a getter;
     * toString includes it.
     */
    public boolean isSelect;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public double getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(double original_price) {
        this.original_price = original_price;
    }

    public double getVip_price() {
        return vip_price;
    }

    public void setVip_price(double vip_price) {
        this.vip_price = vip_price;
    }

    public double getOriginal_price_product() {
        return original_price_product;
    }

    public void setOriginal_price_product(double original_price_product) {
        this.original_price_product = original_price_product;
    }

    public double getVip_price_product() {
        return vip_price_product;
    }

    public void setVip_price_product(double vip_price_product) {
        this.vip_price_product = vip_price_product;
    }

    public List<RegionBean> getRegion() {
        return region;
    }

    public void setRegion(List<RegionBean> region) {
        this.region = region;
    }

    @Override
    public String toString() {
        // Prints original_price and vip_price but neither of the two *_product prices.
        return "PCDetailRegion{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", icon='" + icon + '\'' +
                ", original_price=" + original_price +
                ", vip_price='" + vip_price + '\'' +
                ", region=" + region +
                ", isSelect=" + isSelect +
                '}';
    }

    /**
     * One selectable region within a price tier.
     */
    public static class RegionBean implements Serializable {

        private int id;
        private String name;
        private String name_en;
        /**
         * Kept as a String; no values are interpreted here.
         */
        private String status;
        private String speed_test_addr;
        private String speed_test_hostname;
        /**
         * An alternative speed-test address, stored alongside speed_test_addr and
         * speed_test_hostname.
         */
        private String speed_test_addr_backup;
        private int speed_test_port;
        /**
         * Separate from speed_test_port; both are plain ints with no range check.
         */
        private int speed_test_ws_port;
        private int price_id;
        private int speedStatus;
        private int queuePos;

        /**
         * Public int that counts as selected only when it equals 1; isSelect() merges it with the
         * private boolean.
         */
        public int isSelected;
        /**
         * Created non-null, so getLast_speed_test returns an object until setLast_speed_test
         * replaces it, possibly with null.
         */
        private LastSpeedTestBean last_speed_test = new LastSpeedTestBean();

        private boolean isSelect;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName_en() {
            return name_en;
        }

        public void setName_en(String name_en) {
            this.name_en = name_en;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getSpeed_test_addr() {
            return speed_test_addr;
        }

        public void setSpeed_test_addr(String speed_test_addr) {
            this.speed_test_addr = speed_test_addr;
        }

        public String getSpeed_test_hostname() {
            return speed_test_hostname;
        }

        public void setSpeed_test_hostname(String speed_test_hostname) {
            this.speed_test_hostname = speed_test_hostname;
        }

        public String getSpeed_test_addr_backup() {
            return speed_test_addr_backup;
        }

        public void setSpeed_test_addr_backup(String speed_test_addr_backup) {
            this.speed_test_addr_backup = speed_test_addr_backup;
        }

        public int getSpeed_test_port() {
            return speed_test_port;
        }

        public void setSpeed_test_port(int speed_test_port) {
            this.speed_test_port = speed_test_port;
        }

        public int getSpeed_test_ws_port() {
            return speed_test_ws_port;
        }

        public void setSpeed_test_ws_port(int speed_test_ws_port) {
            this.speed_test_ws_port = speed_test_ws_port;
        }

        public LastSpeedTestBean getLast_speed_test() {
            return last_speed_test;
        }

        public void setLast_speed_test(LastSpeedTestBean last_speed_test) {
            this.last_speed_test = last_speed_test;
        }

        public int getPrice_id() {
            return price_id;
        }

        public void setPrice_id(int price_id) {
            this.price_id = price_id;
        }

        /**
         * Reports selected if either source says so. For example, with isSelected == 1, calling
         * setSelect(false) still leaves this returning true.
         */
        public boolean isSelect() {
            return isSelect || isSelected == 1;
        }

        /**
         * Changes only the boolean and never touches the public isSelected int.
         */
        public void setSelect(boolean select) {
            isSelect = select;
        }

        public int getSpeedStatus() {
            return speedStatus;
        }

        public void setSpeedStatus(int speedStatus) {
            this.speedStatus = speedStatus;
        }

        public int getQueuePos() {
            return queuePos;
        }

        public void setQueuePos(int queuePos) {
            this.queuePos = queuePos;
        }

        @Override
        public String toString() {
            // Prints the private boolean rather than the merged isSelect() result, and leaves out
            // isSelected, speedStatus and queuePos.
            return "RegionBean{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", name_en='" + name_en + '\'' +
                    ", status='" + status + '\'' +
                    ", speed_test_addr='" + speed_test_addr + '\'' +
                    ", speed_test_hostname='" + speed_test_hostname + '\'' +
                    ", speed_test_addr_backup='" + speed_test_addr_backup + '\'' +
                    ", speed_test_port=" + speed_test_port +
                    ", speed_test_ws_port=" + speed_test_ws_port +
                    ", price_id=" + price_id +
                    ", last_speed_test=" + last_speed_test +
                    ", isSelect=" + isSelect +
                    '}';
        }

        /**
         * The last speed-test result for a region; its natural order is by kbps only.
         */
        public static class LastSpeedTestBean implements Serializable, Comparable<LastSpeedTestBean> {

            private String region_id;
            private String account_ip;
            private int kbps;
            private int ping;
            /**
             * A separate int from RegionBean's isSelected; nothing here links the two.
             */
            private int is_selected;

            public String getRegion_id() {
                return region_id;
            }

            public void setRegion_id(String region_id) {
                this.region_id = region_id;
            }

            public String getAccount_ip() {
                return account_ip;
            }

            public void setAccount_ip(String account_ip) {
                this.account_ip = account_ip;
            }

            public int getKbps() {
                return kbps;
            }

            public void setKbps(int kbps) {
                this.kbps = kbps;
            }

            public int getPing() {
                return ping;
            }

            public void setPing(int ping) {
                this.ping = ping;
            }

            public int getIs_selected() {
                return is_selected;
            }

            public void setIs_selected(int is_selected) {
                this.is_selected = is_selected;
            }

            /**
             * Widens both kbps values to double and compares them, so sorting puts lower kbps
             * first and ignores ping. For example, kbps 800 against 500 returns 1, and equal kbps
             * returns 0.
             */
            @Override
            public int compareTo(LastSpeedTestBean o) {
                try {
                    double l1 = Double.valueOf(kbps);
                    double l2 = Double.valueOf(o.kbps);
                    if (l1 > l2) {
                        return 1;
                    } else if (l1 < l2) {
                        return -1;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                return 0;
            }

            @Override
            public String toString() {
                return "LastSpeedTestBean{" +
                        "region_id='" + region_id + '\'' +
                        ", account_ip='" + account_ip + '\'' +
                        ", kbps=" + kbps +
                        ", ping=" + ping +
                        ", is_selected=" + is_selected +
                        '}';
            }
        }
    }
}
