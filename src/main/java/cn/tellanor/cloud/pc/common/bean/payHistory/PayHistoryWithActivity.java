/*
 * Models a paged activity-payment history response. The outer class extends BaseResponse and wraps
 * a ResultBean, which carries count, rows and page numbers plus a list of ActivityRecordBean rows.
 * Every field name in the nested classes equals a key in the sample JSON comments, so the objects
 * can be filled by name from outside in. Apart from toString, each member only stores or returns a
 * value; the toString methods nest, so printing the outer object prints every record.
 */
package cn.tellanor.cloud.pc.common.bean.payHistory;

import cn.tellanor.models.common.bean.BaseResponse;

import java.util.List;

/**
 * Everything beyond the common BaseResponse part lives in result.
 */
public class PayHistoryWithActivity extends BaseResponse {

    /**
     * result : {"count":9,"rows":15,"page":1,"record":[{"id":30,"activity_id":4,"option_id":16,"account_id":18464,"content":"十连抽","create_time":1543648187,"pay_type":1,"awards_type":1,"extra":"","activity_option_id":16,"activity_name":"total_1","activity_item_name":"关羽皮肤","option_consume_coin":2000,"option_consume_gold":0,"chargepoint_id":0,"coin":0,"gold":0,"income":"","payment":"","bean":0,"income_type":0,"order_id":"","gamble_id":"","gamble_item_id":0,"lotter_id":0,"to_account_id":0,"device_uuid":"","device_pid":"","game_id":1,"gamepack_id":1000,"gs_id":"","play_mode":6,"payment_type":3,"user_coupon_id":0,"odditional_info":""}]}
     */

    private ResultBean result;

    /**
     * Returns null until a result has been set or filled in.
     */
    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Whatever SuperToString returns is placed between the opening brace and result= with no
     * separator added here.
     */
    @Override
    public String toString() {
        return "PayHistoryWithActivity{"+SuperToString()+
                "result=" + result +
                '}';
    }

    /**
     * Holds one page of records with its count, rows and page numbers; the class does no
     * arithmetic across them, so any paging rule is left to the code that reads them.
     */
    public static class ResultBean {
        /**
         * count : 9
         * rows : 15
         * page : 1
         * record : [{"id":30,"activity_id":4,"option_id":16,"account_id":18464,"content":"十连抽","create_time":1543648187,"pay_type":1,"awards_type":1,"extra":"","activity_option_id":16,"activity_name":"total_1","activity_item_name":"关羽皮肤","option_consume_coin":2000,"option_consume_gold":0,"chargepoint_id":0,"coin":0,"gold":0,"income":"","payment":"","bean":0,"income_type":0,"order_id":"","gamble_id":"","gamble_item_id":0,"lotter_id":0,"to_account_id":0,"device_uuid":"","device_pid":"","game_id":1,"gamepack_id":1000,"gs_id":"","play_mode":6,"payment_type":3,"user_coupon_id":0,"odditional_info":""}]
         */

        private int count;
        /**
         * rows, page and count are ints, so each reads 0 when never filled.
         */
        private int rows;
        private int page;
        /**
         * Null until set.
         */
        private List<ActivityRecordBean> record;

        /**
         * Stored as given; nothing here compares it with the size of record.
         */
        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getRows() {
            return rows;
        }

        public void setRows(int rows) {
            this.rows = rows;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            // No range check: zero or negative page values are stored as given.
            this.page = page;
        }

        /**
         * May return null, so iterate only after a null check.
         */
        public List<ActivityRecordBean> getRecord() {
            return record;
        }

        /**
         * Stores the given list itself rather than a copy, so later changes to that list show
         * through getRecord.
         */
        public void setRecord(List<ActivityRecordBean> record) {
            this.record = record;
        }

        /**
         * Prints each record through ActivityRecordBean.toString, since List.toString calls
         * toString on every element.
         */
        @Override
        public String toString() {
            return "ResultBean{" +
                    "count=" + count +
                    ", rows=" + rows +
                    ", page=" + page +
                    ", record=" + record +
                    '}';
        }

        /**
         * Extends PayHistoryBaseBean, which has no members beyond a no-arg constructor, so
         * activity rows and exchange rows can share one element type. Every field name equals a
         * key in the sample above, so renaming a field breaks its match with that key for any
         * name-based mapping.
         */
        public static class ActivityRecordBean extends PayHistoryBaseBean{
            /**
             * id : 30
             * activity_id : 4
             * option_id : 16
             * account_id : 18464
             * content : 十连抽
             * create_time : 1543648187
             * pay_type : 1
             * awards_type : 1
             * extra :
             * activity_option_id : 16
             * activity_name : total_1
             * activity_item_name : 关羽皮肤
             * option_consume_coin : 2000
             * option_consume_gold : 0
             * chargepoint_id : 0
             * coin : 0
             * gold : 0
             * income :
             * payment :
             * bean : 0
             * income_type : 0
             * order_id :
             * gamble_id :
             * gamble_item_id : 0
             * lotter_id : 0
             * to_account_id : 0
             * device_uuid :
             * device_pid :
             * game_id : 1
             * gamepack_id : 1000
             * gs_id :
             * play_mode : 6
             * payment_type : 3
             * user_coupon_id : 0
             * odditional_info :
             */

            private int id;
            /**
             * The id fields are ints and hold only values in the int range; the sample account_id
             * 18464 fits easily.
             */
            private int activity_id;
            /**
             * option_id and activity_option_id are stored separately; the sample shows both as 16,
             * but nothing here checks that they agree.
             */
            private int option_id;
            private int account_id;
            /**
             * A String that may hold non-Latin text, as the sample does.
             */
            private String content;
            /**
             * A long, though the sample 1543648187 would also fit an int, whose largest value is
             * 2147483647.
             */
            private long create_time;
            /**
             * pay_type, awards_type and the other type and mode codes are kept as raw ints; no
             * named constants map them here.
             */
            private int pay_type;
            private int awards_type;
            /**
             * The sample gives extra as an empty string, so readers should allow both empty and
             * null.
             */
            private String extra;
            private int activity_option_id;
            /**
             * activity_name and activity_item_name are Strings and stay null when never filled.
             */
            private String activity_name;
            private String activity_item_name;
            /**
             * option_consume_coin and option_consume_gold are ints; the sample has 2000 and 0. The
             * setters store any int, negatives included, without a check.
             */
            private int option_consume_coin;
            private int option_consume_gold;
            private int chargepoint_id;
            /**
             * coin and gold are ints while income and payment below are Strings, matching how the
             * sample carries them.
             */
            private int coin;
            private int gold;
            private String income;
            private String payment;
            /**
             * The field bean is a plain int in the record, not a nested object.
             */
            private int bean;
            private int income_type;
            /**
             * order_id and gamble_id are Strings even though most other ids here are ints,
             * matching the sample's text values.
             */
            private String order_id;
            private String gamble_id;
            private int gamble_item_id;
            private int lotter_id;
            private int to_account_id;
            /**
             * device_uuid and device_pid are text and may be empty, as in the sample.
             */
            private String device_uuid;
            private String device_pid;
            private int game_id;
            private int gamepack_id;
            /**
             * gs_id is text while game_id and gamepack_id are ints.
             */
            private String gs_id;
            private int play_mode;
            /**
             * payment_type is separate from pay_type above; the sample gives 3 and 1, so the two
             * are not interchangeable.
             */
            private int payment_type;
            /**
             * 0 in the sample and also the value of an int field never filled, so 0 alone cannot
             * tell a missing key from a coupon id of 0.
             */
            private int user_coupon_id;
            /**
             * odditional_info is the key spelling the sample uses; a field renamed to any other
             * spelling would no longer line up with that key.
             */
            private String  odditional_info;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getActivity_id() {
                return activity_id;
            }

            public void setActivity_id(int activity_id) {
                this.activity_id = activity_id;
            }

            public int getOption_id() {
                return option_id;
            }

            public void setOption_id(int option_id) {
                this.option_id = option_id;
            }

            public int getAccount_id() {
                return account_id;
            }

            public void setAccount_id(int account_id) {
                this.account_id = account_id;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            /**
             * Returns the stored value unchanged; no conversion to a date happens in this class.
             */
            public long getCreate_time() {
                return create_time;
            }

            public void setCreate_time(long create_time) {
                this.create_time = create_time;
            }

            public int getPay_type() {
                return pay_type;
            }

            public void setPay_type(int pay_type) {
                this.pay_type = pay_type;
            }

            public int getAwards_type() {
                return awards_type;
            }

            public void setAwards_type(int awards_type) {
                this.awards_type = awards_type;
            }

            public String getExtra() {
                return extra;
            }

            public void setExtra(String extra) {
                this.extra = extra;
            }

            public int getActivity_option_id() {
                return activity_option_id;
            }

            public void setActivity_option_id(int activity_option_id) {
                this.activity_option_id = activity_option_id;
            }

            public String getActivity_name() {
                return activity_name;
            }

            public void setActivity_name(String activity_name) {
                this.activity_name = activity_name;
            }

            public String getActivity_item_name() {
                return activity_item_name;
            }

            public void setActivity_item_name(String activity_item_name) {
                this.activity_item_name = activity_item_name;
            }

            public int getOption_consume_coin() {
                return option_consume_coin;
            }

            public void setOption_consume_coin(int option_consume_coin) {
                this.option_consume_coin = option_consume_coin;
            }

            public int getOption_consume_gold() {
                return option_consume_gold;
            }

            public void setOption_consume_gold(int option_consume_gold) {
                this.option_consume_gold = option_consume_gold;
            }

            public int getChargepoint_id() {
                return chargepoint_id;
            }

            public void setChargepoint_id(int chargepoint_id) {
                this.chargepoint_id = chargepoint_id;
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

            public String getIncome() {
                return income;
            }

            public void setIncome(String income) {
                this.income = income;
            }

            public String getPayment() {
                return payment;
            }

            public void setPayment(String payment) {
                this.payment = payment;
            }

            public int getBean() {
                return bean;
            }

            public void setBean(int bean) {
                this.bean = bean;
            }

            public int getIncome_type() {
                return income_type;
            }

            public void setIncome_type(int income_type) {
                this.income_type = income_type;
            }

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getGamble_id() {
                return gamble_id;
            }

            public void setGamble_id(String gamble_id) {
                this.gamble_id = gamble_id;
            }

            public int getGamble_item_id() {
                return gamble_item_id;
            }

            public void setGamble_item_id(int gamble_item_id) {
                this.gamble_item_id = gamble_item_id;
            }

            public int getLotter_id() {
                return lotter_id;
            }

            public void setLotter_id(int lotter_id) {
                this.lotter_id = lotter_id;
            }

            public int getTo_account_id() {
                return to_account_id;
            }

            public void setTo_account_id(int to_account_id) {
                this.to_account_id = to_account_id;
            }

            public String getDevice_uuid() {
                return device_uuid;
            }

            public void setDevice_uuid(String device_uuid) {
                this.device_uuid = device_uuid;
            }

            public String getDevice_pid() {
                return device_pid;
            }

            public void setDevice_pid(String device_pid) {
                this.device_pid = device_pid;
            }

            public int getGame_id() {
                return game_id;
            }

            public void setGame_id(int game_id) {
                this.game_id = game_id;
            }

            public int getGamepack_id() {
                return gamepack_id;
            }

            public void setGamepack_id(int gamepack_id) {
                this.gamepack_id = gamepack_id;
            }

            public String getGs_id() {
                return gs_id;
            }

            public void setGs_id(String gs_id) {
                this.gs_id = gs_id;
            }

            public int getPlay_mode() {
                return play_mode;
            }

            public void setPlay_mode(int play_mode) {
                this.play_mode = play_mode;
            }

            public int getPayment_type() {
                return payment_type;
            }

            public void setPayment_type(int payment_type) {
                this.payment_type = payment_type;
            }

            public int getUser_coupon_id() {
                return user_coupon_id;
            }

            public void setUser_coupon_id(int user_coupon_id) {
                this.user_coupon_id = user_coupon_id;
            }

            public String getOdditional_info() {
                return odditional_info;
            }

            public void setOdditional_info(String odditional_info) {
                this.odditional_info = odditional_info;
            }

            /**
             * String fields are wrapped in single quotes and numbers are not, so a null content
             * prints as content='null', the same as the text null would.
             */
            @Override
            public String toString() {
                return "ActivityRecordBean{" +
                        "id=" + id +
                        ", activity_id=" + activity_id +
                        ", option_id=" + option_id +
                        ", account_id=" + account_id +
                        ", content='" + content + '\'' +
                        ", create_time=" + create_time +
                        ", pay_type=" + pay_type +
                        ", awards_type=" + awards_type +
                        ", extra='" + extra + '\'' +
                        ", activity_option_id=" + activity_option_id +
                        ", activity_name='" + activity_name + '\'' +
                        ", activity_item_name='" + activity_item_name + '\'' +
                        ", option_consume_coin=" + option_consume_coin +
                        ", option_consume_gold=" + option_consume_gold +
                        ", chargepoint_id=" + chargepoint_id +
                        ", coin=" + coin +
                        ", gold=" + gold +
                        ", income='" + income + '\'' +
                        ", payment='" + payment + '\'' +
                        ", bean=" + bean +
                        ", income_type=" + income_type +
                        ", order_id='" + order_id + '\'' +
                        ", gamble_id='" + gamble_id + '\'' +
                        ", gamble_item_id=" + gamble_item_id +
                        ", lotter_id=" + lotter_id +
                        ", to_account_id=" + to_account_id +
                        ", device_uuid='" + device_uuid + '\'' +
                        ", device_pid='" + device_pid + '\'' +
                        ", game_id=" + game_id +
                        ", gamepack_id=" + gamepack_id +
                        ", gs_id='" + gs_id + '\'' +
                        ", play_mode=" + play_mode +
                        ", payment_type=" + payment_type +
                        ", user_coupon_id=" + user_coupon_id +
                        ", odditional_info='" + odditional_info + '\'' +
                        '}';
            }
        }
    }
}
