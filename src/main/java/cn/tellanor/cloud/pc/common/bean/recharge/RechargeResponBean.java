package cn.tellanor.cloud.pc.common.bean.recharge;

import cn.tellanor.models.common.bean.BaseResponse;

import java.util.List;

/**
 * Recharge options: the amounts on offer and the payment methods.
 */
public class RechargeResponBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<NumListBean> num_list;
        private List<PaymentMethodsBean> payment_methods;

        public List<NumListBean> getNum_list() {
            return num_list;
        }

        public List<PaymentMethodsBean> getPayment_methods() {
            return payment_methods;
        }

        /**
         * payment_method is "alipay", "wxpay" or "qqpay". custom_pay 1 allows a custom amount.
         */
        public static class PaymentMethodsBean {
            private String payment_method;
            private String payment_name;
            private int currency_gold_rate;
            private int custom_pay;
            private String custom_pay_onfocus_url;
            private String custom_pay_bg_url;

            public String getPayment_method() {
                return payment_method;
            }

            public void setPayment_method(String payment_method) {
                this.payment_method = payment_method;
            }

            public void setPayment_name(String payment_name) {
                this.payment_name = payment_name;
            }

            public int getCurrency_gold_rate() {
                return currency_gold_rate;
            }

            public int getCustom_pay() {
                return custom_pay;
            }

            public String getCustom_pay_onfocus_url() {
                return custom_pay_onfocus_url;
            }

            public String getCustom_pay_bg_url() {
                return custom_pay_bg_url;
            }
        }

        /**
         * One amount tile. A gold_value of 0 or less marks the custom-amount tile.
         */
        public static class NumListBean {
            private double currency_value;
            private int gold_value;
            private String gold_string;
            private String currency_string;
            private String bg_url;
            private String onfocus_url;

            public double getCurrency_value() {
                return currency_value;
            }

            public void setCurrency_value(double currency_value) {
                this.currency_value = currency_value;
            }

            public int getGold_value() {
                return gold_value;
            }

            public void setGold_value(int gold_value) {
                this.gold_value = gold_value;
            }

            public String getGold_string() {
                return gold_string;
            }

            public String getCurrency_string() {
                return currency_string;
            }

            public String getBg_url() {
                return bg_url;
            }

            public void setBg_url(String bg_url) {
                this.bg_url = bg_url;
            }

            public String getOnfocus_url() {
                return onfocus_url;
            }

            public void setOnfocus_url(String onfocus_url) {
                this.onfocus_url = onfocus_url;
            }
        }
    }
}
