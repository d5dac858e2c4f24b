/*
 * Holds one page of payment history as a response object: PayHistoryWithPay adds a single
 * ResultBean to the BaseResponse fields. ResultBean carries count, page and rows alongside the
 * list of PaymentsBean records. Each PaymentsBean holds one payment's values on top of what
 * PayHistoryBaseBean supplies. Every class is a plain mutable holder with getters and setters and
 * no checks, so values are kept exactly as set. The nested toString methods chain, so printing the
 * outer object prints the whole tree.
 */
package cn.tellanor.cloud.pc.common.bean.payHistory;

import cn.tellanor.models.common.bean.BaseResponse;

import java.util.List;

public class PayHistoryWithPay extends BaseResponse {

    /**
     * Stays null until setResult is called; toString then prints result=null rather than failing.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // The text from SuperToString is inserted directly before result=, with no comma added at
        // this level.
        return "PayHistoryWithPay{" +
                SuperToString() +
                "result=" + result +
                '}';
    }

    /**
     * The three ints default to 0 and payments to null when not set, and nothing here checks that
     * payments holds as many items as count or rows say.
     */
    public static class ResultBean {

        private int count;
        private int page;
        private int rows;
        private List<PaymentsBean> payments;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getRows() {
            return rows;
        }

        public void setRows(int rows) {
            this.rows = rows;
        }

        /**
         * Returns the list reference itself, not a copy, so changes made through it show up in
         * this bean and in toString.
         */
        public List<PaymentsBean> getPayments() {
            return payments;
        }

        public void setPayments(List<PaymentsBean> payments) {
            this.payments = payments;
        }

        @Override
        public String toString() {
            // Like result above, payments is joined by string concatenation, so a null payments
            // prints as payments=null.
            return "ResultBean{" +
                    "count=" + count +
                    ", page=" + page +
                    ", rows=" + rows +
                    ", payments=" + payments +
                    '}';
        }

        /**
         * Adds these fields to the members inherited from PayHistoryBaseBean. Id-like values are
         * split between int fields such as chargepoint_id and user_coupon_id and String fields
         * such as gamble_id and device_id, so an unset int reads 0 while an unset String reads
         * null.
         */
        public static class PaymentsBean extends PayHistoryBaseBean {

            /**
             * Field names keep the snake_case spelling that the getters, setters and toString keys
             * repeat, so renaming one means changing all three together.
             */
            private String order_id;
            private int bean;
            private int coin;
            private int gold;
            private int chargepoint_id;
            /**
             * Held as a long, unlike the other numeric fields, and returned unchanged by
             * getCreate_time; no unit conversion happens in this class.
             */
            private long create_time;
            private String device_uuid;
            private String activity_option_id;
            private String gamble_id;
            private String gamble_item_id;
            private int user_coupon_id;
            private int to_account_id;
            private String device_name;
            private String device_id;
            private String chargepoint_type;
            private String chargepoint_name;

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public int getBean() {
                return bean;
            }

            public void setBean(int bean) {
                this.bean = bean;
            }

            public int getCoin() {
                return coin;
            }

            public void setCoin(int coin) {
                this.coin = coin;
            }

            public int getGold() {
                return gold;
            }

            public void setGold(int gold) {
                this.gold = gold;
            }

            public int getChargepoint_id() {
                return chargepoint_id;
            }

            public void setChargepoint_id(int chargepoint_id) {
                this.chargepoint_id = chargepoint_id;
            }

            public long getCreate_time() {
                return create_time;
            }

            public void setCreate_time(long create_time) {
                this.create_time = create_time;
            }

            public String getDevice_uuid() {
                return device_uuid;
            }

            public void setDevice_uuid(String device_uuid) {
                this.device_uuid = device_uuid;
            }

            public String getActivity_option_id() {
                return activity_option_id;
            }

            public void setActivity_option_id(String activity_option_id) {
                this.activity_option_id = activity_option_id;
            }

            public String getGamble_id() {
                return gamble_id;
            }

            public void setGamble_id(String gamble_id) {
                this.gamble_id = gamble_id;
            }

            public String getGamble_item_id() {
                return gamble_item_id;
            }

            public void setGamble_item_id(String gamble_item_id) {
                this.gamble_item_id = gamble_item_id;
            }

            public int getUser_coupon_id() {
                return user_coupon_id;
            }

            public void setUser_coupon_id(int user_coupon_id) {
                this.user_coupon_id = user_coupon_id;
            }

            public int getTo_account_id() {
                return to_account_id;
            }

            public void setTo_account_id(int to_account_id) {
                this.to_account_id = to_account_id;
            }

            public String getDevice_name() {
                return device_name;
            }

            public void setDevice_name(String device_name) {
                this.device_name = device_name;
            }

            public String getDevice_id() {
                return device_id;
            }

            public void setDevice_id(String device_id) {
                this.device_id = device_id;
            }

            public String getChargepoint_type() {
                return chargepoint_type;
            }

            public void setChargepoint_type(String chargepoint_type) {
                this.chargepoint_type = chargepoint_type;
            }

            public String getChargepoint_name() {
                return chargepoint_name;
            }

            public void setChargepoint_name(String chargepoint_name) {
                this.chargepoint_name = chargepoint_name;
            }

            @Override
            public String toString() {
                // String fields are wrapped in single quotes and numbers are not, so an unset
                // order_id prints as order_id='null' while an unset coin prints as coin=0. Nothing
                // from PayHistoryBaseBean is printed, since super.toString is not called.
                return "PaymentsBean{" +
                        "order_id='" + order_id + '\'' +
                        ", bean=" + bean +
                        ", coin=" + coin +
                        ", gold=" + gold +
                        ", chargepoint_id=" + chargepoint_id +
                        ", create_time=" + create_time +
                        ", device_uuid='" + device_uuid + '\'' +
                        ", activity_option_id='" + activity_option_id + '\'' +
                        ", gamble_id='" + gamble_id + '\'' +
                        ", gamble_item_id='" + gamble_item_id + '\'' +
                        ", user_coupon_id=" + user_coupon_id +
                        ", to_account_id=" + to_account_id +
                        ", device_name='" + device_name + '\'' +
                        ", device_id='" + device_id + '\'' +
                        ", chargepoint_type='" + chargepoint_type + '\'' +
                        ", chargepoint_name='" + chargepoint_name + '\'' +
                        '}';
            }
        }
    }
}
