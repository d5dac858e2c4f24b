/*
 * Carries a response whose result is a list of titled, indexed groups of coupon items. The outline
 * matches MyCouponPackageBean, but the item layout differs: id and type are int, version and
 * support fields are added, and category and chargepoints are absent. All three levels implement
 * Serializable. Accessors are plain reads and writes, except getGames, which replaces a null games
 * list with a new empty ArrayList before returning it.
 */
package cn.tellanor.models.common.bean.my;

import cn.tellanor.models.common.bean.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewCouponPackList extends BaseResponse  implements Serializable {

    /**
     * Null until setResult runs. Unlike games below, no empty default is created on read.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * A group with a title, an index and its items. The index is stored as given and is not used
     * here to order anything.
     */
    public static class ResultBean implements Serializable {

        private String title;
        private int index;
        private List<ItemBean> item;

        public String getTitle() {
            return title;
        }

        public int getIndex() {
            return index;
        }

        /**
         * Returns the stored list itself, which may be null.
         */
        public List<ItemBean> getItem() {
            return item;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setItem(List<ItemBean> item) {
            this.item = item;
        }

        public static class ItemBean implements Serializable {

            /**
             * An int here, whereas MyCouponPackageBean's ItemBean keeps id as a String, so
             * identifiers read from the two item types are not interchangeable without conversion.
             */
            private int id;
            private String title;
            private String title_en;
            /**
             * type and sub_type are both ints in this class.
             */
            private int type;
            private int sub_type;
            private String pic;
            private String asher_pic;
            private String desc;
            private String desc_en;
            /**
             * Kept as a String with no parsing done here.
             */
            private String exchange;
            private String create_time;
            private String update_time;
            private int is_new;
            /**
             * is_support_v2, max_version_v3 and min_version_v3 are Strings. Comparing versions
             * requires parsing them, because String order puts "10" before "9".
             */
            private String is_support_v2;
            private String max_version_v3;
            private String min_version_v3;
            private String note;
            private String note_en;
            /**
             * status and coupon_status are separate int fields with no link between them.
             */
            private int status;
            private String end_time;
            private String support_give;
            private String time_str;
            /**
             * Kept alongside time_str, and neither is derived from end_time or the other
             * timestamps.
             */
            private String time_str2;
            private String user_coupon_id;
            private int coupon_status;
            /**
             * A String flag, so testing it means comparing text.
             */
            private String is_work;
            private List<String> games;
            /**
             * If games is null, creates an empty ArrayList, stores it and returns it, so this
             * never returns null and items added to the result stay in the bean. Reading therefore
             * changes state: a bean that had no games now holds an empty list, which carries into
             * later serialization. After setGames(null), the next call creates a fresh empty list.
             */
            public List<String> getGames() {
                if (games == null) {
                    games = new ArrayList<>();
                }
                return games;
            }

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getTitle_en() {
                return title_en;
            }

            public int getType() {
                return type;
            }

            public int getSub_type() {
                return sub_type;
            }

            public String getPic() {
                return pic;
            }

            public String getAsher_pic() {
                return asher_pic;
            }

            public String getDesc() {
                return desc;
            }

            public String getDesc_en() {
                return desc_en;
            }

            public String getExchange() {
                return exchange;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getUpdate_time() {
                return update_time;
            }



            public int getIs_new() {
                return is_new;
            }

            public String getIs_support_v2() {
                return is_support_v2;
            }

            public String getMax_version_v3() {
                return max_version_v3;
            }

            public String getMin_version_v3() {
                return min_version_v3;
            }

            public String getNote() {
                return note;
            }

            public String getNote_en() {
                return note_en;
            }

            public int getStatus() {
                return status;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getSupport_give() {
                return support_give;
            }

            public String getTime_str() {
                return time_str;
            }

            public String getTime_str2() {
                return time_str2;
            }

            public String getUser_coupon_id() {
                return user_coupon_id;
            }

            public int getCoupon_status() {
                return coupon_status;
            }

            public String getIs_work() {
                return is_work;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTitle_en(String title_en) {
                this.title_en = title_en;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setSub_type(int sub_type) {
                this.sub_type = sub_type;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setAsher_pic(String asher_pic) {
                this.asher_pic = asher_pic;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setDesc_en(String desc_en) {
                this.desc_en = desc_en;
            }

            public void setExchange(String exchange) {
                this.exchange = exchange;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            /**
             * Accepts null, and getGames then supplies a new empty list on the next read.
             */
            public void setGames(List<String> games) {
                this.games = games;
            }

            public void setIs_new(int is_new) {
                this.is_new = is_new;
            }

            public void setIs_support_v2(String is_support_v2) {
                this.is_support_v2 = is_support_v2;
            }

            public void setMax_version_v3(String max_version_v3) {
                this.max_version_v3 = max_version_v3;
            }

            public void setMin_version_v3(String min_version_v3) {
                this.min_version_v3 = min_version_v3;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public void setNote_en(String note_en) {
                this.note_en = note_en;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public void setSupport_give(String support_give) {
                this.support_give = support_give;
            }

            public void setTime_str(String time_str) {
                this.time_str = time_str;
            }

            public void setTime_str2(String time_str2) {
                this.time_str2 = time_str2;
            }

            public void setUser_coupon_id(String user_coupon_id) {
                this.user_coupon_id = user_coupon_id;
            }

            public void setCoupon_status(int coupon_status) {
                this.coupon_status = coupon_status;
            }

            public void setIs_work(String is_work) {
                this.is_work = is_work;
            }
        }
    }
}
