/*
 * Response bean that carries a list of RegionsBean, an ExternDataBean and a Long index, and hosts
 * the two speed-test beans that each RegionsBean embeds. The outer object moves across Android
 * Parcels. The nested speed-test beans can also be stored as JSON strings through their greenDAO
 * converters. Parcel writing and reading must keep the same order: index, extras, then region
 * list. Both the region list and the extras start non-null, as an empty ArrayList and a default
 * ExternDataBean, so a freshly built instance can be read without null checks.
 */
package cn.tellanor.cloud.pc.common.bean.game;

import android.os.Parcel;
import android.os.Parcelable;

import cn.tellanor.models.common.bean.BaseResponse;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class GameRegionListBean extends BaseResponse implements Serializable, Parcelable {

    private static final long serialVersionUID = -7634846460924963067L;
    /**
     * Defaults to 9727 when unset. It is boxed, so the Parcel path through writeValue and
     * readValue also carries a null.
     */
    private Long indexID = 9727L;
    ExternDataBean extern_data = new ExternDataBean();

    public void setExtern_data(ExternDataBean extern_data) {
        this.extern_data = extern_data;
    }

    public ExternDataBean getExtern_data() {
        return extern_data;
    }



    private List<RegionsBean> regions = new ArrayList<>();

    public GameRegionListBean() {
    }

    /**
     * Stores the given references as they are, so a null extern_data or regions passed here
     * replaces the non-null defaults.
     */
    public GameRegionListBean(Long indexID, ExternDataBean extern_data, List<RegionsBean> regions) {
        this.indexID = indexID;
        this.extern_data = extern_data;
        this.regions = regions;
    }

    public List<RegionsBean> getRegions() {
        return regions;
    }

    /**
     * An ArrayList argument binds to this overload at compile time and any other List to the next
     * one; both just store the reference.
     */
    public void setRegions(ArrayList<RegionsBean> regions) {
        this.regions = regions;
    }
    public void setRegions(List<RegionsBean> regions) {
        this.regions = regions;
    }
    public Long getIndexID() {
        return indexID;
    }

    public void setIndexID(Long indexID) {
        this.indexID = indexID;
    }

    /**
     * Per-region record of the latest speed test. RegionsBean.setIsSelected creates one on demand
     * and keeps its is_selected in step with the region's own flag.
     */
    public static class LastSpeedTestBean implements Serializable, Parcelable {
        private static final long serialVersionUID = -7511765521907492728L;

        private int region_id;
        private String account_ip;
        /**
         * kbps and ping start at -1 rather than 0, so a record whose test values were never set
         * reads -1 for both.
         */
        private int kbps = -1;
        private int ping = -1;
        /**
         * Holds 1 or 0 when written by RegionsBean.setIsSelected; other callers can store any int
         * here.
         */
        private int is_selected = 0;

        public int getRegion_id() {
            return region_id;
        }

        public void setRegion_id(int region_id) {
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

        @Override
        public String toString() {
            // Wraps even the int fields in single quotes, so kbps 512 prints as kbps='512'.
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
            // The order region_id, account_ip, kbps, ping, is_selected must match the Parcel
            // constructor below field for field. A reorder would read values into the wrong
            // fields.
            dest.writeInt(this.region_id);
            dest.writeString(this.account_ip);
            dest.writeInt(this.kbps);
            dest.writeInt(this.ping);
            dest.writeInt(this.is_selected);
        }

        public LastSpeedTestBean() {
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

    /**
     * Averaged speed results per region, all kept as Strings rather than numbers, so callers must
     * parse them before doing any arithmetic.
     */
    public static class AvgSpeedTestBean implements Serializable, Parcelable {
        private static final long serialVersionUID = 8084550403098505084L;

        private String tellanor_region_id;
        private String avg_kbps;
        private String avg_ping;

        public String getTellanor_region_id() {
            return tellanor_region_id;
        }

        public void setTellanor_region_id(String tellanor_region_id) {
            this.tellanor_region_id = tellanor_region_id;
        }

        public String getAvg_kbps() {
            return avg_kbps;
        }

        public void setAvg_kbps(String avg_kbps) {
            this.avg_kbps = avg_kbps;
        }

        public String getAvg_ping() {
            return avg_ping;
        }

        public void setAvg_ping(String avg_ping) {
            this.avg_ping = avg_ping;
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
            // Three strings in a fixed order, which the Parcel constructor reads back identically.
            dest.writeString(this.tellanor_region_id);
            dest.writeString(this.avg_kbps);
            dest.writeString(this.avg_ping);
        }

        public AvgSpeedTestBean() {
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

    /**
     * Stores a LastSpeedTestBean as a JSON column, and null stays null in both directions.
     * Otherwise a new Gson maps fields by name and starts from the no-arg constructor, so kbps and
     * ping keep their -1 defaults when those keys are absent from the stored JSON.
     */
    public static class LastSpeedTestConverter implements PropertyConverter<LastSpeedTestBean, String> {

        @Override
        public LastSpeedTestBean convertToEntityProperty(String s) {
            if (s == null) {
                return null;
            }

            // 在本地保存  上次测速速度信息
            Gson gson = new Gson();
            return gson.fromJson(s, LastSpeedTestBean.class);
        }

        @Override
        public String convertToDatabaseValue(LastSpeedTestBean bean) {
            if (bean == null) {
                return null;
            }
            Gson gson = new Gson();
            return gson.toJson(bean);
        }
    }

    /**
     * Same JSON round trip for AvgSpeedTestBean; since every field is a String, absent keys decode
     * to null.
     */
    public static class AvgSpeedTestConverter implements PropertyConverter<AvgSpeedTestBean, String> {

        @Override
        public AvgSpeedTestBean convertToEntityProperty(String s) {
            if (s == null) {
                return null;
            }

            // 在本地保存 平均网速信息
            Gson gson = new Gson();
            return gson.fromJson(s, AvgSpeedTestBean.class);
        }

        @Override
        public String convertToDatabaseValue(AvgSpeedTestBean bean) {
            if (bean == null) {
                return null;
            }

            Gson gson = new Gson();
            return gson.toJson(bean);
        }


    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the Long with its type, so a null index also round-trips through
        // readValue below.
        dest.writeValue(this.indexID);
        // extern_data goes through Java serialization here, not its Parcelable form, and the
        // constructor must read it back with readSerializable to match.
        dest.writeSerializable(this.extern_data);
        // Writes the list length, then each RegionsBean through its writeToParcel. A null list is
        // written as a marker and comes back as null from createTypedArrayList.
        dest.writeTypedList(this.regions);
    }

    protected GameRegionListBean(Parcel in) {
        this.indexID = (Long) in.readValue(Long.class.getClassLoader());
        this.extern_data = (ExternDataBean) in.readSerializable();
        // Rebuilds the list as an ArrayList using RegionsBean.CREATOR, so this step depends on the
        // element type's own Parcel order.
        this.regions = in.createTypedArrayList(RegionsBean.CREATOR);
    }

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
}
