/*
 * Carries a response with one wallet and sign-in record: coin counts, consecutive-day and
 * interruption counters, today's sign-in flag, a vip/svip ratio pair and a list of per-day sign-in
 * entries. Every value is stored as given. Nothing here adds coin amounts together, checks
 * consecutive days or applies a ratio. Flags such as is_continue and is_sign_today are ints, not
 * booleans, so callers compare them against numbers.
 */
package cn.tellanor.models.common.bean.my;

import cn.tellanor.models.common.bean.BaseResponse;

import java.util.List;

public class SignAllInfoBean extends BaseResponse {

    /**
     * Null until setMy_wallet_info runs, so callers must check it before reading any wallet value.
     */
    private MyWalletInfoBean my_wallet_info;

    public MyWalletInfoBean getMy_wallet_info() {
        return my_wallet_info;
    }

    public void setMy_wallet_info(MyWalletInfoBean my_wallet_info) {
        this.my_wallet_info = my_wallet_info;
    }

    public static class MyWalletInfoBean {

        /**
         * bought_coin_num, gift_coin_num, coin, gift_coin and total_coin are independent ints, and
         * total_coin is not computed from the others here.
         */
        private int bought_coin_num;
        private int gift_coin_num;
        private int coin;
        /**
         * An int here but a String in StaticSignInInfoBean, so moving a value between them needs a
         * conversion.
         */
        private int gift_exp;
        private int gift_coin;
        /**
         * last_continuously_day, continuously_day and interrupt_day are plain counters stored as
         * received.
         */
        private int last_continuously_day;
        private int total_coin;
        private int interrupt_day;
        private RatioBean ratio;
        /**
         * A single int, separate from the vip and svip values held in ratio.
         */
        private int sign_reward_ratio;
        private int continuously_day;
        private int is_continue;
        private int is_sign_today;
        /**
         * An int amount stored as given.
         */
        private int renew_gold;
        /**
         * Null until set, and its getter returns the list without copying.
         */
        private List<StaticSignInInfoBean> static_sign_in_info;

        public int getBought_coin_num() {
            return bought_coin_num;
        }

        public void setBought_coin_num(int bought_coin_num) {
            this.bought_coin_num = bought_coin_num;
        }

        public int getGift_coin_num() {
            return gift_coin_num;
        }

        public void setGift_coin_num(int gift_coin_num) {
            this.gift_coin_num = gift_coin_num;
        }

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public int getGift_exp() {
            return gift_exp;
        }

        public void setGift_exp(int gift_exp) {
            this.gift_exp = gift_exp;
        }

        public int getGift_coin() {
            return gift_coin;
        }

        public void setGift_coin(int gift_coin) {
            this.gift_coin = gift_coin;
        }

        public int getLast_continuously_day() {
            return last_continuously_day;
        }

        public void setLast_continuously_day(int last_continuously_day) {
            this.last_continuously_day = last_continuously_day;
        }

        public int getTotal_coin() {
            return total_coin;
        }

        public void setTotal_coin(int total_coin) {
            this.total_coin = total_coin;
        }

        public int getInterrupt_day() {
            return interrupt_day;
        }

        public void setInterrupt_day(int interrupt_day) {
            this.interrupt_day = interrupt_day;
        }

        public RatioBean getRatio() {
            return ratio;
        }

        public void setRatio(RatioBean ratio) {
            this.ratio = ratio;
        }

        public int getSign_reward_ratio() {
            return sign_reward_ratio;
        }

        public void setSign_reward_ratio(int sign_reward_ratio) {
            this.sign_reward_ratio = sign_reward_ratio;
        }

        public int getContinuously_day() {
            return continuously_day;
        }

        public void setContinuously_day(int continuously_day) {
            this.continuously_day = continuously_day;
        }

        public int getIs_continue() {
            return is_continue;
        }

        public void setIs_continue(int is_continue) {
            this.is_continue = is_continue;
        }

        public int getIs_sign_today() {
            return is_sign_today;
        }

        public void setIs_sign_today(int is_sign_today) {
            this.is_sign_today = is_sign_today;
        }

        public int getRenew_gold() {
            return renew_gold;
        }

        public void setRenew_gold(int renew_gold) {
            this.renew_gold = renew_gold;
        }

        public List<StaticSignInInfoBean> getStatic_sign_in_info() {
            return static_sign_in_info;
        }

        public void setStatic_sign_in_info(List<StaticSignInInfoBean> static_sign_in_info) {
            this.static_sign_in_info = static_sign_in_info;
        }

        /**
         * A pair of int ratios, one for vip and one for svip, each 0 when unset.
         */
        public static class RatioBean {

            private int vip;
            private int svip;

            public int getVip() {
                return vip;
            }

            public void setVip(int vip) {
                this.vip = vip;
            }

            public int getSvip() {
                return svip;
            }

            public void setSvip(int svip) {
                this.svip = svip;
            }
        }

        /**
         * One entry of the per-day list. gift_coin is an int, while sign_day, gift_exp and
         * extra_gift_coin are Strings. Adding extra_gift_coin to gift_coin means parsing it first,
         * and Integer.parseInt throws NumberFormatException on non-numeric text.
         */
        public static class StaticSignInInfoBean {

            private String sign_day;
            private int gift_coin;
            private String gift_exp;
            private String extra_gift_coin;

            public String getSign_day() {
                return sign_day;
            }

            public void setSign_day(String sign_day) {
                this.sign_day = sign_day;
            }

            public int getGift_coin() {
                return gift_coin;
            }

            public void setGift_coin(int gift_coin) {
                this.gift_coin = gift_coin;
            }

            public String getGift_exp() {
                return gift_exp;
            }

            public void setGift_exp(String gift_exp) {
                this.gift_exp = gift_exp;
            }

            public String getExtra_gift_coin() {
                return extra_gift_coin;
            }

            public void setExtra_gift_coin(String extra_gift_coin) {
                this.extra_gift_coin = extra_gift_coin;
            }
        }
    }
}
