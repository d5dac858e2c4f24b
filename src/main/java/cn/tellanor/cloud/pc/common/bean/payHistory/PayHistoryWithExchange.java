/*
 * Models a paged exchange-payment history response. The outer class extends BaseResponse and wraps
 * a ResultBean holding count, page and rows numbers and a list of PaymentsExchangeBean rows. Each
 * row carries a card id and pass as text, a type code, a charge point id and time, a charge point
 * type and name each with an _en twin, and a device name and id. Apart from toString, members only
 * store or return values.
 */
package cn.tellanor.cloud.pc.common.bean.payHistory;

import cn.tellanor.models.common.bean.BaseResponse;

import java.util.List;

/**
 * Everything beyond the common BaseResponse part sits in result, which stays null until set.
 */
public class PayHistoryWithExchange extends BaseResponse {


    /**
     * result : {"count":1,"page":1,"rows":10,"payments":[{"card_id":"123456","card_pass":"543321","type":0,"chargepoint_id":123456,"charge_time":1551847649,"chargepoint_type":"服务点充值","chargepoint_type_en":"ChargePoint","chargepoint_name":"优惠劵","chargepoint_name_en":"DiscountCoupon","device_name":"","device_id":""}]}
     */

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * SuperToString's text goes between the opening brace and result= with no separator added
     * here.
     */
    @Override
    public String toString() {
        return "PayHistoryWithExchange{"+SuperToString()+
                "result=" + result +
                '}';
    }

    /**
     * Declares count, page and rows in a different order from the activity ResultBean; field order
     * does not matter to name-based mapping, only the names do.
     */
    public static class ResultBean {
        /**
         * count : 1
         * page : 1
         * rows : 10
         * payments : [{"card_id":"123456","card_pass":"543321","type":0,"chargepoint_id":123456,"charge_time":1551847649,"chargepoint_type":"服务点充值","chargepoint_type_en":"ChargePoint","chargepoint_name":"优惠劵","chargepoint_name_en":"DiscountCoupon","device_name":"","device_id":""}]
         */

        private int count;
        private int page;
        private int rows;
        private List<PaymentsExchangeBean> payments;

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

        /**
         * Stored as given; nothing here compares rows or count with the size of payments.
         */
        public int getRows() {
            return rows;
        }

        public void setRows(int rows) {
            this.rows = rows;
        }

        public List<PaymentsExchangeBean> getPayments() {
            return payments;
        }

        /**
         * Keeps the given list itself, not a copy.
         */
        public void setPayments(List<PaymentsExchangeBean> payments) {
            this.payments = payments;
        }

        @Override
        public String toString() {
            return "ResultBean{" +
                    "count=" + count +
                    ", page=" + page +
                    ", rows=" + rows +
                    ", payments=" + payments +
                    '}';
        }

        /**
         * Also extends PayHistoryBaseBean, so these rows and activity rows can be held in one list
         * typed by the base class.
         */
        public static class PaymentsExchangeBean extends PayHistoryBaseBean{

            /**
             * card_id : 123456
             * card_pass : 543321
             * type : 0
             * chargepoint_id : 123456
             * charge_time : 1551847649
             * chargepoint_type : 服务点充值
             * chargepoint_type_en : ChargePoint
             * chargepoint_name : 优惠劵
             * chargepoint_name_en : DiscountCoupon
             * device_name :
             * device_id :
             */

            private String card_id;
            /**
             * card_id and card_pass are Strings even when they hold digits, so leading zeros
             * survive, which an int field would drop.
             */
            private String card_pass;
            /**
             * A raw int code; the sample gives 0, which is also what a field never filled reads,
             * so 0 alone cannot show whether the key was present.
             */
            private int type;
            private int chargepoint_id;
            /**
             * A long; the sample 1551847649 is below the int limit 2147483647, but the wider type
             * leaves headroom.
             */
            private long charge_time;
            private String chargepoint_type;
            /**
             * chargepoint_type and chargepoint_name each have an _en twin; this class stores both
             * and never chooses between them.
             */
            private String chargepoint_type_en;
            private String chargepoint_name;
            private String chargepoint_name_en;
            private String device_name;
            /**
             * device_name and device_id may be empty, as in the sample.
             */
            private String device_id;

            public String getCard_id() {
                return card_id;
            }

            public void setCard_id(String card_id) {
                this.card_id = card_id;
            }

            public String getCard_pass() {
                return card_pass;
            }

            public void setCard_pass(String card_pass) {
                this.card_pass = card_pass;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getChargepoint_id() {
                return chargepoint_id;
            }

            public void setChargepoint_id(int chargepoint_id) {
                this.chargepoint_id = chargepoint_id;
            }

            /**
             * Returned as stored; no date conversion happens here.
             */
            public long getCharge_time() {
                return charge_time;
            }

            public void setCharge_time(long charge_time) {
                this.charge_time = charge_time;
            }

            public String getChargepoint_type() {
                return chargepoint_type;
            }

            public void setChargepoint_type(String chargepoint_type) {
                this.chargepoint_type = chargepoint_type;
            }

            public String getChargepoint_type_en() {
                return chargepoint_type_en;
            }

            public void setChargepoint_type_en(String chargepoint_type_en) {
                this.chargepoint_type_en = chargepoint_type_en;
            }

            public String getChargepoint_name() {
                return chargepoint_name;
            }

            public void setChargepoint_name(String chargepoint_name) {
                this.chargepoint_name = chargepoint_name;
            }

            public String getChargepoint_name_en() {
                return chargepoint_name_en;
            }

            public void setChargepoint_name_en(String chargepoint_name_en) {
                this.chargepoint_name_en = chargepoint_name_en;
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

            /**
             * Quotes every String field and prints both variants of the charge point type and
             * name.
             */
            @Override
            public String toString() {
                return "PaymentsExchangeBean{" +
                        "card_id='" + card_id + '\'' +
                        ", card_pass='" + card_pass + '\'' +
                        ", type=" + type +
                        ", chargepoint_id=" + chargepoint_id +
                        ", charge_time=" + charge_time +
                        ", chargepoint_type='" + chargepoint_type + '\'' +
                        ", chargepoint_type_en='" + chargepoint_type_en + '\'' +
                        ", chargepoint_name='" + chargepoint_name + '\'' +
                        ", chargepoint_name_en='" + chargepoint_name_en + '\'' +
                        ", device_name='" + device_name + '\'' +
                        ", device_id='" + device_id + '\'' +
                        '}';
            }
        }
    }
}
