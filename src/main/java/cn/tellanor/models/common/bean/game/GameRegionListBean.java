/*
 * Describes a game's list of server regions plus speed-test records, and carries them between
 * Android components and storage. GameRegionListBean is both Serializable and Parcelable:
 * writeToParcel and the Parcel constructor must write and read indexID, extern_data and regions in
 * the same order. The nested converters let greenDAO store a LastSpeedTestBean or AvgSpeedTestBean
 * in a single string column by turning it into Gson JSON and back. Both speed-test beans are also
 * Parcelable, each pairing a writeToParcel with a protected Parcel constructor and a CREATOR.
 */
package cn.tellanor.models.common.bean.game;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import cn.tellanor.models.common.bean.BaseResponse;
import cn.tellanor.cloud.pc.common.bean.game.RegionsBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class GameRegionListBean extends BaseResponse implements Serializable, Parcelable {
    
    /**
     * Fixed version for Java serialization; changing it makes previously serialized instances fail
     * to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -7634846460924963067L;
    /**
     * Defaults to 9727L when the instance is built with the no-argument constructor; the
     * three-argument constructor and the Parcel constructor overwrite it.
     */
    private Long indexID = 9727L;
    /**
     * Package-private, unlike the other fields. It starts as a new ExternDataBean, so
     * getExtern_data does not return null until a null is set.
     */
    ExternDataBean extern_data = new ExternDataBean();
    private List<RegionsBean> regions = new ArrayList<>();
    
    /**
     * Stores the given references as they are, so passing null for extern_data or regions replaces
     * the non-null defaults.
     */
    public GameRegionListBean(Long indexID, ExternDataBean extern_data, List<RegionsBean> regions) {
        this.indexID = indexID;
        this.extern_data = extern_data;
        this.regions = regions;
    }
    
    public ExternDataBean getExtern_data() {
        return extern_data;
    }
    
    public Long getIndexID() {
        return indexID;
    }
    
    public List<RegionsBean> getRegions() {
        return regions;
    }
    
    public void setExtern_data(ExternDataBean extern_data) {
        this.extern_data = extern_data;
    }
    
    public void setIndexID(Long indexID) {
        this.indexID = indexID;
    }
    
    /**
     * Overloads setRegions(List). A call whose argument is typed ArrayList binds here at compile
     * time, other List types bind to the List version, and both store the same reference.
     */
    public void setRegions(ArrayList<RegionsBean> regions) {
        this.regions = regions;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the Long with its type, so a null indexID survives the round trip; the
        // Parcel constructor reads it back with readValue in the same position.
        dest.writeValue(this.indexID);
        dest.writeSerializable(this.extern_data);
        // writeTypedList needs RegionsBean to be Parcelable; the reader rebuilds the list through
        // RegionsBean.CREATOR, which produces an ArrayList.
        dest.writeTypedList(this.regions);
    }
    
    public void setRegions(List<RegionsBean> regions) {
        this.regions = regions;
    }
    
    public GameRegionListBean() {
    }
    
    /**
     * Reads fields in exactly the order writeToParcel wrote them; reordering either side shifts
     * every later value.
     */
    protected GameRegionListBean(Parcel in) {
        this.indexID = (Long) in.readValue(Long.class.getClassLoader());
        this.extern_data = (ExternDataBean) in.readSerializable();
        this.regions = in.createTypedArrayList(RegionsBean.CREATOR);
    }
    
    /**
     * Android uses this to rebuild instances from a Parcel and to allocate typed arrays.
     */
    public static final Parcelable.Creator<GameRegionListBean> CREATOR = new Parcelable.Creator<GameRegionListBean>() {
        @Override
        public GameRegionListBean createFromParcel(Parcel source) {
            return new GameRegionListBean(source);
        }
        
        @Override
        public GameRegionListBean[] newArray(int size) {
            return new GameRegionListBean[size];
        }
    };
    
    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the parcel.
        return 0;
    }
    
    /**
     * 用于转换的方法
     */
    public static class LastSpeedTestConverter implements PropertyConverter<LastSpeedTestBean, String> {
        
        /**
         * Maps a stored JSON string back to a LastSpeedTestBean. A null column stays null instead
         * of being passed to Gson, and a new Gson is built for each call.
         */
        @Override
        public LastSpeedTestBean convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            } else {
                return new Gson().fromJson(databaseValue,LastSpeedTestBean.class);
            }
        }
        
        @Override
        public String convertToDatabaseValue(LastSpeedTestBean entityProperty) {
            if (entityProperty == null) {
                return null;
            } else {
                return new Gson().toJson(entityProperty);
            }
        }
    }
    
    /**
     * 用于数据库内部转换的
     */
    public static class AvgSpeedTestConverter implements PropertyConverter<AvgSpeedTestBean, String> {
        
        @Override
        public AvgSpeedTestBean convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            } else {
                return new Gson().fromJson(databaseValue,AvgSpeedTestBean.class);
                
            }
        }
        
        @Override
        public String convertToDatabaseValue(AvgSpeedTestBean entityProperty) {
            if (entityProperty == null) {
                return null;
            } else {
                return new Gson().toJson(entityProperty);
            }
        }
    }
    
    public static class AvgSpeedTestBean implements Serializable, Parcelable {
        
        private static final long serialVersionUID = 8084550403098505084L;
        /**
         * All three values are strings, so any numeric format comes from whoever set them; nothing
         * here parses them.
         */
        private String tellanor_region_id;
        private String avg_kbps;
        private String avg_ping;
        
        public AvgSpeedTestBean() {
        }
        
        public String getAvg_kbps() {
            return avg_kbps;
        }
        
        public String getAvg_ping() {
            return avg_ping;
        }
        
        public String getTellanor_region_id() {
            return tellanor_region_id;
        }
        
        public void setAvg_kbps(String avg_kbps) {
            this.avg_kbps = avg_kbps;
        }
        
        public void setAvg_ping(String avg_ping) {
            this.avg_ping = avg_ping;
        }
        
        public void setTellanor_region_id(String tellanor_region_id) {
            this.tellanor_region_id = tellanor_region_id;
        }
        
        @Override
        public String toString() {
            return "AvgSpeedTestBean{" +
                    "tellanor_region_id='" + tellanor_region_id + '\'' +
                    ", avg_kbps='" + avg_kbps + '\'' +
                    ", avg_ping='" + avg_ping + '\'' +
                    '}';
        }
        
        @Override
        public int describeContents() {
            return 0;
        }
        
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the three strings in the order the Parcel constructor reads them back.
            dest.writeString(this.tellanor_region_id);
            dest.writeString(this.avg_kbps);
            dest.writeString(this.avg_ping);
        }
        
        protected AvgSpeedTestBean(Parcel in) {
            this.tellanor_region_id = in.readString();
            this.avg_kbps = in.readString();
            this.avg_ping = in.readString();
        }
        
        public static final Parcelable.Creator<AvgSpeedTestBean> CREATOR = new Parcelable.Creator<AvgSpeedTestBean>() {
            @Override
            public AvgSpeedTestBean createFromParcel(Parcel source) {
                return new AvgSpeedTestBean(source);
            }
            
            @Override
            public AvgSpeedTestBean[] newArray(int size) {
                return new AvgSpeedTestBean[size];
            }
        };
    }
    
    
    public static class LastSpeedTestBean implements Serializable, Parcelable {
        
        private static final long serialVersionUID = -7511765521907492728L;
        /**
         * region_id and is_selected default to 0, and kbps and ping to -1. Gson uses the
         * no-argument constructor, so keys missing from the stored JSON keep these defaults, while
         * a Parcel round trip copies every value as written.
         */
        private int region_id = 0;
        private String account_ip;
        private int kbps = -1;
        private int ping = -1;
        private int is_selected = 0;
        
        public LastSpeedTestBean() {
        }
        
        public String getAccount_ip() {
            return account_ip;
        }
        
        public int getIs_selected() {
            return is_selected;
        }
        
        public int getKbps() {
            return kbps;
        }
        
        public int getPing() {
            return ping;
        }
        
        public int getRegion_id() {
            return region_id;
        }
        
        public void setAccount_ip(String account_ip) {
            this.account_ip = account_ip;
        }
        
        public void setIs_selected(int is_selected) {
            this.is_selected = is_selected;
        }
        
        public void setKbps(int kbps) {
            this.kbps = kbps;
        }
        
        public void setPing(int ping) {
            this.ping = ping;
        }
        
        public void setRegion_id(int region_id) {
            this.region_id = region_id;
        }
        
        
        @Override
        public String toString() {
            return "LastSpeedTestBean{" +
                    "region_id='" + region_id + '\'' +
                    ", account_ip='" + account_ip + '\'' +
                    ", kbps='" + kbps + '\'' +
                    ", ping='" + ping + '\'' +
                    ", is_selected=" + is_selected +
                    '}';
        }
        
        @Override
        public int describeContents() {
            return 0;
        }
        
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes four ints and one string in a fixed order that the Parcel constructor reads
            // back one for one; account_ip may be null because writeString accepts null.
            dest.writeInt(this.region_id);
            dest.writeString(this.account_ip);
            dest.writeInt(this.kbps);
            dest.writeInt(this.ping);
            dest.writeInt(this.is_selected);
        }
        
        protected LastSpeedTestBean(Parcel in) {
            this.region_id = in.readInt();
            this.account_ip = in.readString();
            this.kbps = in.readInt();
            this.ping = in.readInt();
            this.is_selected = in.readInt();
        }
        
        public static final Parcelable.Creator<LastSpeedTestBean> CREATOR = new Parcelable.Creator<LastSpeedTestBean>() {
            @Override
            public LastSpeedTestBean createFromParcel(Parcel source) {
                return new LastSpeedTestBean(source);
            }
            
            @Override
            public LastSpeedTestBean[] newArray(int size) {
                return new LastSpeedTestBean[size];
            }
        };
    }
}
