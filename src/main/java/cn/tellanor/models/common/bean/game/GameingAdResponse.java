/*
 * Holds a server reply that adds one nested data object to the fields inherited from BaseResponse.
 * DataBean carries text for a recharge offer and a purchase link, three integer flags, and a list
 * of WheelListBean entries, each with a button label, button URL, name and start time. The classes
 * only store values: every getter returns the field as it was set, and nothing is validated,
 * defaulted or copied.
 */
package cn.tellanor.models.common.bean.game;

import cn.tellanor.models.common.bean.BaseResponse;

import java.util.List;

public class GameingAdResponse extends BaseResponse {


    /**
     * data : {"buy_svip_url":"","end_game_page":0,"is_buy_page":0,"is_display_type":0,"recharge_ad_url":"","recharge_btn":"","recharge_subtitle":"","recharge_title":"","wheel_list":[{"button_name":"","button_url":"","start_time":0,"wheel_name":""}]}
     * ret : 0
     */

    private DataBean data;


    /**
     * Returns null until setData has been called, so callers must check it before reading any
     * field of DataBean.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Field names are the snake_case keys of the sample object in the comment below, so renaming a
     * field breaks the match with that shape. Strings stay null and the int flags stay 0 when
     * never set. The sample shows empty strings and zeros, so a reader cannot tell a flag sent as
     * 0 from one that was never set.
     */
    public static class DataBean {
        /**
         * buy_svip_url :
         * end_game_page : 0
         * is_buy_page : 0
         * is_display_type : 0
         * recharge_ad_url :
         * recharge_btn :
         * recharge_subtitle :
         * recharge_title :
         * wheel_list : [{"button_name":"","button_url":"","start_time":0,"wheel_name":""}]
         */

        private String buy_svip_url;
        private int end_game_page;
        private int is_buy_page;
        private int is_display_type;
        private String recharge_ad_url;
        private String recharge_btn;
        private String recharge_subtitle;
        private String recharge_title;
        /**
         * getWheel_list returns this same List object, so editing the returned list changes this
         * bean. The field is null until setWheel_list runs.
         */
        private List<WheelListBean> wheel_list;

        public String getBuy_svip_url() {
            return buy_svip_url;
        }

        public int getEnd_game_page() {
            return end_game_page;
        }

        public int getIs_buy_page() {
            return is_buy_page;
        }

        public int getIs_display_type() {
            return is_display_type;
        }

        public String getRecharge_ad_url() {
            return recharge_ad_url;
        }

        public String getRecharge_btn() {
            return recharge_btn;
        }

        public String getRecharge_subtitle() {
            return recharge_subtitle;
        }

        public String getRecharge_title() {
            return recharge_title;
        }

        public List<WheelListBean> getWheel_list() {
            return wheel_list;
        }

        public void setBuy_svip_url(String buy_svip_url) {
            this.buy_svip_url = buy_svip_url;
        }

        public void setEnd_game_page(int end_game_page) {
            this.end_game_page = end_game_page;
        }

        public void setIs_buy_page(int is_buy_page) {
            this.is_buy_page = is_buy_page;
        }

        public void setIs_display_type(int is_display_type) {
            this.is_display_type = is_display_type;
        }

        public void setRecharge_ad_url(String recharge_ad_url) {
            this.recharge_ad_url = recharge_ad_url;
        }

        public void setRecharge_btn(String recharge_btn) {
            this.recharge_btn = recharge_btn;
        }

        public void setRecharge_subtitle(String recharge_subtitle) {
            this.recharge_subtitle = recharge_subtitle;
        }

        public void setRecharge_title(String recharge_title) {
            this.recharge_title = recharge_title;
        }

        /**
         * Stores the caller's list itself, so later changes the caller makes to it show up here.
         */
        public void setWheel_list(List<WheelListBean> wheel_list) {
            this.wheel_list = wheel_list;
        }

        /**
         * One wheel entry. start_time is a long, unlike the int flags of DataBean, so values above
         * 2147483647 still fit. It reads 0 when unset, as in the sample.
         */
        public static class WheelListBean {
            /**
             * button_name :
             * button_url :
             * start_time : 0
             * wheel_name :
             */

            private String button_name;
            private String button_url;
            private long start_time;
            private String wheel_name;

            public String getButton_name() {
                return button_name;
            }

            public String getButton_url() {
                return button_url;
            }

            public long getStart_time() {
                return start_time;
            }

            public String getWheel_name() {
                return wheel_name;
            }

            public void setButton_name(String button_name) {
                this.button_name = button_name;
            }

            public void setButton_url(String button_url) {
                this.button_url = button_url;
            }

            public void setStart_time(long start_time) {
                this.start_time = start_time;
            }

            public void setWheel_name(String wheel_name) {
                this.wheel_name = wheel_name;
            }
        }
    }
}
