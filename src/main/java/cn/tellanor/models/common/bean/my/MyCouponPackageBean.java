/*
 * Carries a response whose result is a list of titled, indexed groups, each holding a list of
 * coupon items. The types are plain holders with paired getters and setters and no behaviour of
 * their own. All three levels implement Serializable, so a filled tree can go through Java
 * serialization as long as the List instances placed in it are serializable too. Getters return
 * the stored references without copying or null checks. A list read from here is the same object
 * the bean keeps, and any field never set comes back as null, or 0 for int fields.
 */
package cn.tellanor.models.common.bean.my;

import cn.tellanor.models.common.bean.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Inherits the fields BaseResponse declares and adds only the grouped result list.
 */
public class MyCouponPackageBean extends BaseResponse implements Serializable {

    /**
     * Null until setResult is called. No empty-list default is supplied on read, unlike the lazy
     * games getter in NewCouponPackList.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One group of coupons: a display title, an int index and the items that belong to it. The
     * index is stored as given, and nothing here sorts groups by it.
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
         * Returns the live list, so adding or removing items through it changes this group
         * directly.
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

        /**
         * A single coupon entry. rate, subtraction and every time field are String values, so any
         * arithmetic or date handling requires the caller to parse them. id and user_coupon_id are
         * two separate String identifiers.
         */
        public static class ItemBean implements Serializable {

            private String asher_pic;
            /**
             * status and coupon_status are independent int fields; nothing here links one to the
             * other or derives one from the other.
             */
            private int status;
            private int coupon_status;
            private String user_coupon_id;
            private String desc;
            /**
             * desc, title and note each have an _en twin stored alongside them, and choosing which
             * text to show is left to the caller.
             */
            private String desc_en;
            private String title;
            private String title_en;
            /**
             * time_str and time_str2 are held separately with their own accessors, and neither is
             * computed from create_time, update_time or end_time.
             */
            private String time_str;
            private String time_str2;
            /**
             * type is a String while sub_type is an int, so a check on type needs equals and a
             * check on sub_type needs ==.
             */
            private String type;
            private int sub_type;
            private String pic;
            private String rate;
            private String subtraction;
            /**
             * The only int amount in the item; it reads as 0 when the value was never set.
             */
            private int limit_gold;
            /**
             * A String rather than a boolean, so any yes/no test depends on comparing its text.
             */
            private String support_give;
            private String create_time;
            private String update_time;
            private String end_time;
            private String note;
            private String note_en;
            private int is_new;
            private String id;
            /**
             * These three String lists default to null, and their getters return them uncopied.
             */
            private List<String> category;
            private List<String> chargepoints;
            private List<String> games;


            public String getAsher_pic() {
                return asher_pic;
            }

            public List<String> getCategory() {
                return category;
            }

            public List<String> getChargepoints() {
                return chargepoints;
            }

            public int getCoupon_status() {
                return coupon_status;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getDesc() {
                return desc;
            }

            public String getDesc_en() {
                return desc_en;
            }

            public String getEnd_time() {
                return end_time;
            }

            public List<String> getGames() {
                return games;
            }

            public String getId() {
                return id;
            }

            public int getIs_new() {
                return is_new;
            }

            public int getLimit_gold() {
                return limit_gold;
            }

            public String getNote() {
                return note;
            }

            public String getNote_en() {
                return note_en;
            }

            public String getPic() {
                return pic;
            }

            public String getRate() {
                return rate;
            }

            public int getStatus() {
                return status;
            }

            public String getSubtraction() {
                return subtraction;
            }

            public String getSupport_give() {
                return support_give;
            }

            public String getTime_str() {
                return time_str;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public String getUser_coupon_id() {
                return user_coupon_id;
            }

            public void setCategory(List<String> category) {
                this.category = category;
            }

            public void setChargepoints(List<String> chargepoints) {
                this.chargepoints = chargepoints;
            }

            public void setCoupon_status(int coupon_status) {
                this.coupon_status = coupon_status;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setDesc_en(String desc_en) {
                this.desc_en = desc_en;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public void setGames(List<String> games) {
                this.games = games;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIs_new(int is_new) {
                this.is_new = is_new;
            }

            public void setLimit_gold(int limit_gold) {
                this.limit_gold = limit_gold;
            }

            public void setNote(String note) {
                this.note = note;
            }

            public void setNote_en(String note_en) {
                this.note_en = note_en;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setRate(String rate) {
                this.rate = rate;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setSubtraction(String subtraction) {
                this.subtraction = subtraction;
            }

            public void setSupport_give(String support_give) {
                this.support_give = support_give;
            }

            public void setTime_str(String time_str) {
                this.time_str = time_str;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public void setUser_coupon_id(String user_coupon_id) {
                this.user_coupon_id = user_coupon_id;
            }


            /**
             * These accessors for title_en, sub_type and time_str2 come after the rest but behave
             * the same way, as a plain read or write of the field.
             */
            public String getTitle_en() {
                return title_en;
            }

            public void setTitle_en(String title_en) {
                this.title_en = title_en;
            }

            public int getSub_type() {
                return sub_type;
            }

            public void setSub_type(int sub_type) {
                this.sub_type = sub_type;
            }

            public String getTime_str2() {
                return time_str2;
            }

            public void setTime_str2(String time_str2) {
                this.time_str2 = time_str2;
            }
        }
    }
}
