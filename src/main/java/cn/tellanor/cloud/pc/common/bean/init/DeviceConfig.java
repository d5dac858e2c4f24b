/*
 * Holds a device configuration with a numeric id, two lists of strings and an int flag. The nested
 * StringArrayConver implements greenDAO's PropertyConverter, turning a List<String> into JSON text
 * for a database column and back, so each list can sit in a single text column.
 */
package cn.tellanor.cloud.pc.common.bean.init;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class DeviceConfig {
    /**
     * Leaves every field at its initializer: id 9527, two empty lists and flag 0.
     */
    public DeviceConfig() {
    }

    /**
     * Overwrites all four stored fields with the arguments as given; a null list is kept as null
     * and replaces the empty default.
     */
    public DeviceConfig(Long currnetId,
                        List<String> h264_whitelist,List<String> h265_whitelist,
                        int can_register_by_email) {
        this.currnetId = currnetId;
        this.h264_whitelist = h264_whitelist;
        this.h265_whitelist = h265_whitelist;
        this.can_register_by_email = can_register_by_email;
    }

    /**
     * 9527 is what a no-arg instance carries until setCurrnetId or the four-argument constructor
     * replaces it.
     */
    private Long currnetId = 9527L;

    private List<String> h264_whitelist = new ArrayList<>();
    private List<String> h265_whitelist = new ArrayList<>();

    private int can_register_by_email = 0;

    /** The decode test's limits, as the config answers them; not stored with the rest (see UserInfoUtils.getDeviceInfo). */
    private int decode_time_max;
    private int decode_time_count;
    private int h264_frame_count;
    private int h265_frame_count;

    public List<String> getH264_whitelist() {
        return h264_whitelist;
    }

    public void setH264_whitelist(List<String> h264_whitelist) {
        this.h264_whitelist = h264_whitelist;
    }

    public List<String> getH265_whitelist() {
        return h265_whitelist;
    }

    public void setH265_whitelist(List<String> h265_whitelist) {
        this.h265_whitelist = h265_whitelist;
    }

    public int getCan_register_by_email() {
        return can_register_by_email;
    }

    public void setCan_register_by_email(int can_register_by_email) {
        this.can_register_by_email = can_register_by_email;
    }

    /**
     * Prints the two lists and the flag only; currnetId is left out.
     */
    @Override
    public String toString() {
        return "DevideConfig{" +
                "h264_whitelist=" + h264_whitelist +
                ", h265_whitelist=" + h265_whitelist +
                ", can_register_by_email=" + can_register_by_email +
                '}';
    }

    public Long getCurrnetId() {
        return currnetId;
    }

    public void setCurrnetId(Long currnetId) {
        this.currnetId = currnetId;
    }

    /**
     * Each call builds a fresh Gson. Round trip example: the list ["a", "b"] is written as the
     * text ["a","b"] and read back as a two-element list.
     */
    public static class StringArrayConver implements PropertyConverter<List<String>, String> {
        @Override
        public List<String> convertToEntityProperty(String databaseValue) {
            // The TypeToken supplies the generic List<String> type that a plain class literal
            // cannot; a null column value gives back null.
            return new Gson().fromJson(databaseValue,new TypeToken<List<String>>(){}.getType());
        }

        @Override
        public String convertToDatabaseValue(List<String> entityProperty) {
            // A null list is written as the text null.
            return new Gson().toJson(entityProperty);
        }
    }
}
