/*
 * Holds the metadata of one save entry as a Serializable bean with plain getters and setters. It
 * also provides getUploadTimeStr, which turns upload_time into display text through GeneralUtils,
 * choosing a date-only or a date-and-time pattern by the entry's age.
 */
package cn.tellanor.cloud.pc.common.bean.save;

import cn.tellanor.cloud.pc.common.util.GeneralUtils;

import java.io.Serializable;

public class SaveinfoBean implements Serializable {
    /**
     * id and serial_id start at -1 instead of 0, so a bean whose values were never set can be told
     * apart from one set to id 0.
     */
    private int id=-1;
    private int mod_id;
    private int compatible;
    private int serial_id=-1;
    private long upload_time;
    private long total_play_time;
    private long compressed_size;
    private long create_time;
    private int is_init;
    private int save_type;
    private int isautobkup;
    private String desc;
    private int derived_count;
    private String thumb_pic;

    public int getDerived_count() {
        return derived_count;
    }

    public void setDerived_count(int derived_count) {
        this.derived_count = derived_count;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMod_id() {
        return mod_id;
    }

    public void setMod_id(int mod_id) {
        this.mod_id = mod_id;
    }

    public int getCompatible() {
        return compatible;
    }

    public void setCompatible(int compatible) {
        this.compatible = compatible;
    }

    public int getSerial_id() {
        return serial_id;
    }

    public void setSerial_id(int serial_id) {
        this.serial_id = serial_id;
    }

    public long getUpload_time() {
        return upload_time;
    }

    public String getUploadTimeStr() {
        // Current time in seconds; upload_time is subtracted from it directly, so the comparison
        // assumes upload_time is in seconds as well.
        long cts = System.currentTimeMillis() / 1000;
        // 86,400 seconds per day; times 186 this gives a 16,070,400-second cutoff, compared with a
        // strict greater-than.
        long daysSec = 60 * 60 * 24;
        // uploads older than 186 days show only the date
        if ((cts - getUpload_time()) > (daysSec * 186)) {
            // An upload 200 days old is 17,280,000 seconds back, above the cutoff, so it lands
            // here; an unset upload_time of 0 also lands here, since it is far in the past.
            return GeneralUtils.LongTime2YMD(getUpload_time(), "yyyy/MM/dd");
        } else {
            // Ages of exactly 186 days or less, and upload times ahead of the clock giving a
            // negative difference, fall to this branch with hours and minutes.
            return GeneralUtils.LongTime2String(getUpload_time(), "yyyy/MM/dd HH:mm");
        }
    }

    public void setUpload_time(long upload_time) {
        this.upload_time = upload_time;
    }

    public long getTotal_play_time() {
        return total_play_time;
    }

    public void setTotal_play_time(long total_play_time) {
        this.total_play_time = total_play_time;
    }

    public long getCompressed_size() {
        return compressed_size;
    }

    public void setCompressed_size(long compressed_size) {
        this.compressed_size = compressed_size;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public int getIs_init() {
        return is_init;
    }

    public void setIs_init(int is_init) {
        this.is_init = is_init;
    }

    public int getSave_type() {
        return save_type;
    }

    public void setSave_type(int save_type) {
        this.save_type = save_type;
    }

    public int getIsautobkup() {
        return isautobkup;
    }

    public void setIsautobkup(int isautobkup) {
        this.isautobkup = isautobkup;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getThumb_pic() {
        return thumb_pic;
    }

    public void setThumb_pic(String thumb_pic) {
        this.thumb_pic = thumb_pic;
    }

    @Override
    public String toString() {
        // desc and thumb_pic are quoted, so unset values print as desc='null'; upload_time is
        // printed as the raw number, not through getUploadTimeStr.
        return "SaveinfoBean{" +
                "id=" + id +
                ", mod_id=" + mod_id +
                ", compatible=" + compatible +
                ", serial_id=" + serial_id +
                ", upload_time=" + upload_time +
                ", total_play_time=" + total_play_time +
                ", compressed_size=" + compressed_size +
                ", create_time=" + create_time +
                ", is_init=" + is_init +
                ", save_type=" + save_type +
                ", isautobkup=" + isautobkup +
                ", desc='" + desc + '\'' +
                ", thumb_pic='" + thumb_pic + '\'' +
                '}';
    }
}
