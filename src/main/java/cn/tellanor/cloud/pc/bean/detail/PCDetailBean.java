/*
 * Serializable data holder for one PC detail entry: its text, images, time window, price, a list
 * of price regions and three video quality presets. It has only getters, setters and toString,
 * with no checks or derived values, so each value is returned exactly as it was set. The nested
 * GameVideoConfig holds one preset's stream settings, and two of its fields have nonzero defaults.
 */
package cn.tellanor.cloud.pc.bean.detail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PCDetailBean implements Serializable {

    private String back_img;
    /**
     * Starts at -1, so a bean whose id was never set can be told apart from one with id 0.
     */
    private int id = -1;
    /**
     * Read and written by both getTitle/setTitle and getName/setName; the two pairs are aliases
     * for this one field.
     */
    private String name;
    private String icon;
    private String desc;
    private String special_desc;
    /**
     * Null until set; the getter returns this same list object, so a caller's changes to it change
     * the bean.
     */
    private ArrayList<String> banner;
    private String client_min_version;
    private String client_max_version;
    private String begin_time;
    private String end_time;
    private int visibility;
    private int status;
    /**
     * Kept as a String, not a number; no parsing happens in this class.
     */
    private String using_price;
    /**
     * Null until set; each entry is a PCDetailRegion with its own prices and regions.
     */
    private List<PCDetailRegion> region_list;

    /**
     * Starts at -1, like id, so an unset game id is not mistaken for 0.
     */
    private int game_id = -1;
    private GameVideoConfig low;
    private GameVideoConfig mid;
    /**
     * Three presets, each null until its setter is called.
     */
    private GameVideoConfig heigh;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return name;
    }

    public void setTitle(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getSpecial_desc() {
        return special_desc;
    }

    public void setSpecial_desc(String special_desc) {
        this.special_desc = special_desc;
    }

    public String getClient_min_version() {
        return client_min_version;
    }

    public void setClient_min_version(String client_min_version) {
        this.client_min_version = client_min_version;
    }

    public String getClient_max_version() {
        return client_max_version;
    }

    public void setClient_max_version(String client_max_version) {
        this.client_max_version = client_max_version;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public int getVisibility() {
        return visibility;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ArrayList<String> getBanner() {
        return banner;
    }

    public void setBanner(ArrayList<String> banner) {
        this.banner = banner;
    }

    public String getUsing_price() {
        return using_price;
    }

    public void setUsing_price(String using_price) {
        this.using_price = using_price;
    }

    public List<PCDetailRegion> getRegion_list() {
        return region_list;
    }

    public void setRegion_list(List<PCDetailRegion> region_list) {
        this.region_list = region_list;
    }

    public String getBack_img() {
        return back_img;
    }

    public void setBack_img(String back_img) {
        this.back_img = back_img;
    }

    public int getGame_id() {
        return game_id;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public GameVideoConfig getLow() {
        return low;
    }

    public void setLow(GameVideoConfig low) {
        this.low = low;
    }

    public GameVideoConfig getMid() {
        return mid;
    }

    public void setMid(GameVideoConfig mid) {
        this.mid = mid;
    }

    public GameVideoConfig getHeigh() {
        return heigh;
    }

    public void setHeigh(GameVideoConfig heigh) {
        this.heigh = heigh;
    }

    @Override
    public String toString() {
        // Includes every field, with nested presets and regions printed through their own
        // toString.
        return "PCDetailBean{" +
                "id=" + id +
                ", game_id=" + game_id +
                ", name='" + name + '\'' +
                ", icon='" + icon + '\'' +
                ", desc='" + desc + '\'' +
                ", special_desc='" + special_desc + '\'' +
                ", client_min_version='" + client_min_version + '\'' +
                ", client_max_version='" + client_max_version + '\'' +
                ", begin_time='" + begin_time + '\'' +
                ", end_time='" + end_time + '\'' +
                ", visibility=" + visibility +
                ", status=" + status +
                ", back_img='" + back_img + '\'' +
                ", banner=" + banner +
                ", using_price='" + using_price + '\'' +
                ", region_list=" + region_list +
                ", low=" + low +
                ", mid=" + mid +
                ", heigh=" + heigh +
                '}';
    }

    /**
     * Stream settings for one quality preset. The int fields default to 0 except fps and
     * min_bitrate, so an instance whose setters are never called reports fps 30 and min_bitrate
     * 660.
     */
    public static class GameVideoConfig implements Serializable{
        private int bitrate;

        private int width;

        private int height;

        private int min_kbps;

        /**
         * Default of 30, kept unless setFps is called.
         */
        private int fps = 30;

        /**
         * Stored as a float, not a boolean; the shown code gives it no range or meaning.
         */
        private float hevc_flag;
        /**
         * Default of 660, kept unless setMin_bitrate is called.
         */
        private int min_bitrate = 660;

        public int getBitrate() {
            return bitrate;
        }

        public void setBitrate(int bitrate) {
            this.bitrate = bitrate;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getMin_kbps() {
            return min_kbps;
        }

        public void setMin_kbps(int min_kbps) {
            this.min_kbps = min_kbps;
        }

        public float getHevc_flag() {
            return hevc_flag;
        }

        public void setHevc_flag(float hevc_flag) {
            this.hevc_flag = hevc_flag;
        }

        public int getFps() {
            return fps;
        }

        public void setFps(int fps) {
            this.fps = fps;
        }

        public int getMin_bitrate() {
            return min_bitrate;
        }

        public void setMin_bitrate(int min_bitrate) {
            this.min_bitrate = min_bitrate;
        }

        @Override
        public String toString() {
            return "GameVideoConfig{" +
                    "bitrate=" + bitrate +
                    ", width=" + width +
                    ", height=" + height +
                    ", min_kbps=" + min_kbps +
                    ", fps=" + fps +
                    ", hevc_flag=" + hevc_flag +
                    ", min_bitrate=" + min_bitrate +
                    '}';
        }
    }
}
