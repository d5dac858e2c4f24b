/*
 * Plain int record of a region id, a price id, a ping and a kbps value; setters store values
 * unchecked and unset fields read as 0.
 */
package cn.tellanor.cloud.pc.bean.speed;

public class UploadSpeedResult {

    private int pc_region_id;
    private int pc_price_id;
    private int ping;
    /**
     * An int, so a rate with a fraction must be rounded or truncated before setKbps.
     */
    private int kbps;

    public int getPc_region_id() {
        return pc_region_id;
    }

    public void setPc_region_id(int pc_region_id) {
        this.pc_region_id = pc_region_id;
    }

    public int getPc_price_id() {
        return pc_price_id;
    }

    public void setPc_price_id(int pc_price_id) {
        this.pc_price_id = pc_price_id;
    }

    public int getPing() {
        return ping;
    }

    public void setPing(int ping) {
        this.ping = ping;
    }

    public int getKbps() {
        return kbps;
    }

    public void setKbps(int kbps) {
        this.kbps = kbps;
    }
}
