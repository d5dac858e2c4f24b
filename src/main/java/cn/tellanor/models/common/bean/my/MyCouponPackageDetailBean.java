/*
 * Carries a response whose result is a list of entries, each keyed by game_id and holding a
 * category, level, VIP and SVIP levels, status text, a title image, purchase text and short names
 * in two languages. Accessors are plain reads and writes of the fields, with no derived values.
 */
package cn.tellanor.models.common.bean.my;

import cn.tellanor.models.common.bean.BaseResponse;

import java.util.List;

public class MyCouponPackageDetailBean extends BaseResponse {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * ResultBean does not implement Serializable, unlike the coupon item beans in this package, so
     * a list of these cannot be written with Java object serialization.
     */
    public static class ResultBean {

        private String category;
        /**
         * level, vip_level and svip_level are separate int fields that default to 0 when unset,
         * and nothing here compares them.
         */
        private int level;
        private String title_pic;
        /**
         * short_desc has a getter but no setter in this class, so Java callers can read it but
         * cannot assign it.
         */
        private String short_desc;
        /**
         * status is a String here, whereas the coupon item beans keep status as an int.
         */
        private String status;
        private int vip_level;
        private int svip_level;
        /**
         * Kept as a single String with no parsing.
         */
        private String buy_info;
        private String game_id;
        /**
         * short_game_name and its _en twin are stored side by side, and picking one is up to the
         * caller.
         */
        private String short_game_name;
        private String short_game_name_en;


        public String getBuy_info() {
            return buy_info;
        }

        public String getCategory() {
            return category;
        }

        public String getGame_id() {
            return game_id;
        }

        public int getLevel() {
            return level;
        }

        public String getShort_desc() {
            return short_desc;
        }

        public String getShort_game_name() {
            return short_game_name;
        }

        public String getShort_game_name_en() {
            return short_game_name_en;
        }

        public String getStatus() {
            return status;
        }

        public int getSvip_level() {
            return svip_level;
        }

        public String getTitle_pic() {
            return title_pic;
        }

        public int getVip_level() {
            return vip_level;
        }

        public void setBuy_info(String buy_info) {
            this.buy_info = buy_info;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setGame_id(String game_id) {
            this.game_id = game_id;
        }

        public void setLevel(int level) {
            this.level = level;
        }


        public void setShort_game_name(String short_game_name) {
            this.short_game_name = short_game_name;
        }

        public void setShort_game_name_en(String short_game_name_en) {
            this.short_game_name_en = short_game_name_en;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSvip_level(int svip_level) {
            this.svip_level = svip_level;
        }

        public void setTitle_pic(String title_pic) {
            this.title_pic = title_pic;
        }

        public void setVip_level(int vip_level) {
            this.vip_level = vip_level;
        }
    }
}
