/*
 * One selectable region with its speed-test endpoints, country id strings, a selected flag, nested
 * last and average speed-test records, and a list of game names. It moves by Java serialization,
 * by Android Parcel, and, as a whole list, as a JSON column through RegionsConverter. The selected
 * state lives in two places: the region's own is_selected and the copy inside last_speed_test.
 * setIsSelected and setIs_selected update both, while the field constructor, the Parcel
 * constructor and Gson decoding set the field directly. isSelected and getIs_selected read only
 * the region's own field.
 */
package cn.tellanor.cloud.pc.common.bean.game;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class RegionsBean implements Serializable, Parcelable {

    private static final long serialVersionUID = -8534844170998963067L;
    protected String name;
    protected String name_en;
    protected String status;
    protected String speed_test_addr;
    protected String speed_test_addr_backup;
    protected int speed_test_port;
    protected int speed_test_ws_port;
    protected String support_country_ids;
    protected String disable_country_ids;
    protected int is_selected; // 是否 当前正在使用中的 地区，1 正在使用，0 不在使用
    protected GameRegionListBean.LastSpeedTestBean last_speed_test;
    protected GameRegionListBean.AvgSpeedTestBean avg_speed_test;
    /**
     * Written and read as a long; both setId overloads below store into it, and the int one widens
     * its argument.
     */
    protected long id;

    // 当前地区可以出战的游戏列表
    protected ArrayList<String> fight_game_list = new ArrayList<>();

    public RegionsBean() {
    }

    /**
     * Sets every field except fight_game_list, which keeps its empty list. is_selected is stored
     * as given without touching last_speed_test.
     */
    public RegionsBean(long id, String name, String name_en, String status, String speed_test_addr, String speed_test_addr_backup, int speed_test_port, int speed_test_ws_port, String support_country_ids, String disable_country_ids, int is_selected, GameRegionListBean.LastSpeedTestBean last_speed_test, GameRegionListBean.AvgSpeedTestBean avg_speed_test) {
        this.id = id;
        this.name = name;
        this.name_en = name_en;
        this.status = status;
        this.speed_test_addr = speed_test_addr;
        this.speed_test_addr_backup = speed_test_addr_backup;
        this.speed_test_port = speed_test_port;
        this.speed_test_ws_port = speed_test_ws_port;
        this.support_country_ids = support_country_ids;
        this.disable_country_ids = disable_country_ids;
        this.is_selected = is_selected;
        this.last_speed_test = last_speed_test;
        this.avg_speed_test = avg_speed_test;
    }

    public long getId() {
        return id;
    }

    /**
     * Accepts an int id and widens it into the long field. The long overload further down does the
     * same without widening, and a call with an int argument binds here.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setSpeed_test_port(int speed_test_port) {
        this.speed_test_port = speed_test_port;
    }

    public void setSpeed_test_ws_port(int speed_test_ws_port) {
        this.speed_test_ws_port = speed_test_ws_port;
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

    public String getSpeed_test_addr_backup() {
        return speed_test_addr_backup;
    }

    public void setSpeed_test_addr_backup(String speed_test_addr_backup) {
        this.speed_test_addr_backup = speed_test_addr_backup;
    }

    public int getSpeed_test_port() {
        return speed_test_port;
    }

    public int getSpeed_test_ws_port() {
        return speed_test_ws_port;
    }

    public String getSupport_country_ids() {
        return support_country_ids;
    }

    public void setSupport_country_ids(String support_country_ids) {
        this.support_country_ids = support_country_ids;
    }

    public String getDisable_country_ids() {
        return disable_country_ids;
    }

    public void setDisable_country_ids(String disable_country_ids) {
        this.disable_country_ids = disable_country_ids;
    }

    /**
     * True only for exactly 1, so a stored 2 or -1 reads as not selected.
     */
    public boolean isSelected() {
        return is_selected == 1;
    }

    /**
     * Creates an empty LastSpeedTestBean first when none exists, so after this call
     * last_speed_test is never null and both flags hold the same 1 or 0. For example, on a region
     * with no record, setIsSelected(true) leaves is_selected at 1 and a new record with
     * is_selected 1, kbps -1 and ping -1.
     */
    public void setIsSelected(boolean selected) {
        GameRegionListBean.LastSpeedTestBean last = getLast_speed_test();
        if (last == null) {
            last = new GameRegionListBean.LastSpeedTestBean();
            setLast_speed_test(last);
        }
        last.setIs_selected(selected ? 1 : 0);
        this.is_selected = selected ? 1 : 0;
    }

    public GameRegionListBean.LastSpeedTestBean getLast_speed_test() {
        return last_speed_test;
    }

    public void setLast_speed_test(GameRegionListBean.LastSpeedTestBean last_speed_test) {
        this.last_speed_test = last_speed_test;
    }

    public GameRegionListBean.AvgSpeedTestBean getAvg_speed_test() {
        return avg_speed_test;
    }

    public void setAvg_speed_test(GameRegionListBean.AvgSpeedTestBean avg_speed_test) {
        this.avg_speed_test = avg_speed_test;
    }

    public ArrayList<String> getFight_game_list() {
        return fight_game_list;
    }

    public void setFight_game_list(ArrayList<String> fight_game_list) {
        this.fight_game_list = fight_game_list;
    }

    @Override
    public String toString() {
        // Prints ints quoted like strings, such as id='7', and embeds the nested records through
        // their own toString, printing null when they are absent.
        return "RegionsBean{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", name_en='" + name_en + '\'' +
                ", status='" + status + '\'' +
                ", speed_test_addr='" + speed_test_addr + '\'' +
                ", speed_test_addr_backup='" + speed_test_addr_backup + '\'' +
                ", speed_test_port='" + speed_test_port + '\'' +
                ", speed_test_ws_port='" + speed_test_ws_port + '\'' +
                ", support_country_ids='" + support_country_ids + '\'' +
                ", disable_country_ids='" + disable_country_ids + '\'' +
                ", is_selected=" + is_selected +
                ", last_speed_test=" + last_speed_test +
                ", avg_speed_test=" + avg_speed_test +
                ", fight_game_list=" + fight_game_list +
                '}';
    }


    /**
     * Only 1 counts as selected: setIs_selected(2) stores 0 in both places, exactly as
     * setIs_selected(0) does.
     */
    public void setIs_selected(int is_selected) {
        this.setIsSelected(is_selected == 1);
    }

    /**
     * Normalizes through isSelected, so it returns 0 or 1 even if the field was set directly to
     * some other value.
     */
    public int getIs_selected() {
        return this.isSelected() ? 1 : 0;
    }


    public void setId(long id) {
        this.id = id;
    }




    /**
     * Stores the whole region list as one JSON array string. The TypeToken keeps the
     * ArrayList<RegionsBean> element type that generic erasure would lose; without it Gson would
     * decode the elements as maps instead of RegionsBean.
     */
    public static class RegionsConverter implements PropertyConverter<List<RegionsBean>, String> {

        @Override
        public List<RegionsBean> convertToEntityProperty(String s) {
            Type listType = new TypeToken<ArrayList<RegionsBean>>() {
            }.getType();
            return new Gson().fromJson(s, listType);
        }

        @Override
        public String convertToDatabaseValue(List<RegionsBean> list) {
            Gson gson = new Gson();
            return gson.toJson(list);
        }

    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fourteen values in a fixed order, which the Parcel constructor reads in exactly this
        // order, so any new field must be added to both at the same position.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.name_en);
        dest.writeString(this.status);
        dest.writeString(this.speed_test_addr);
        dest.writeString(this.speed_test_addr_backup);
        dest.writeInt(this.speed_test_port);
        dest.writeInt(this.speed_test_ws_port);
        dest.writeString(this.support_country_ids);
        dest.writeString(this.disable_country_ids);
        dest.writeInt(this.is_selected);
        // writeParcelable records the class name before the contents and accepts null, so an
        // absent speed-test record comes back as null.
        dest.writeParcelable(this.last_speed_test, flags);
        dest.writeParcelable(this.avg_speed_test, flags);
        dest.writeStringList(this.fight_game_list);
    }

    protected RegionsBean(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.name_en = in.readString();
        this.status = in.readString();
        this.speed_test_addr = in.readString();
        this.speed_test_addr_backup = in.readString();
        this.speed_test_port = in.readInt();
        this.speed_test_ws_port = in.readInt();
        this.support_country_ids = in.readString();
        this.disable_country_ids = in.readString();
        this.is_selected = in.readInt();
        // Each nested record is read with its own class's loader, so the stored class name can be
        // resolved.
        this.last_speed_test = in.readParcelable(GameRegionListBean.LastSpeedTestBean.class.getClassLoader());
        this.avg_speed_test = in.readParcelable(GameRegionListBean.AvgSpeedTestBean.class.getClassLoader());
        // A list written as null comes back as null here, replacing the empty default.
        this.fight_game_list = in.createStringArrayList();
    }

    public static final Creator<RegionsBean> CREATOR = new Creator<RegionsBean>() {
        @Override
        public RegionsBean createFromParcel(Parcel source) {
            return new RegionsBean(source);
        }

        @Override
        public RegionsBean[] newArray(int size) {
            return new RegionsBean[size];
        }
    };
}
