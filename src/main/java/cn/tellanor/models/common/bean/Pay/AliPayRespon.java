/*
 * Carries a payment response: the inherited ret and msg status plus one nested AlipayBean with the
 * trade number, notification address, subject, body, fee, QR code address, signed request address
 * and skip flag. Both classes hold plain fields with getters and setters. isOk() from BaseResponse
 * tells whether ret is 200, and toString nests the base text before the payment fields.
 */
package cn.tellanor.models.common.bean.Pay;

import cn.tellanor.models.common.bean.BaseResponse;

public class AliPayRespon extends BaseResponse {

    /**
     * out_trade_no : xxxxxxxxxxxxxxxxxxxxxxxxxxxxx
     * notify_url : 支付结果通知地址
     * subject : 充值990钻石
     * body : 包含钻石数量和订单号的json字符串
     * total_fee : 10.00
     * code_url : 支付二维码地址
     * signed_request_url : https://openapi.alipay.com/gateway.do?charset=utf-8&sign=xxxxxxxxxxxxxxxxxxxxxxxxxxxxx
     * allow_skip : 1
     */

    private AlipayBean alipay;

    /**
     * Returns null when nothing has been assigned to the field.
     */
    public AlipayBean getAlipay() {
        return alipay;
    }

    public void setAlipay(AlipayBean alipay) {
        this.alipay = alipay;
    }

    /**
     * Places the base class text for ret and msg first, then the AlipayBean text.
     */
    @Override
    public String toString() {
        return "AliPayRespon{" +
                super.toString() +
                "alipay=" + alipay +
                '}';
    }

    /**
     * Field names are spelled exactly like the keys in the sample block above.
     */
    public  static class AlipayBean {
        private String out_trade_no;
        private String notify_url;
        private String subject;
        private String body;
        /**
         * Amount held as a float, like 10.00 in the sample.
         */
        private float total_fee;
        /**
         * Address of the payment QR code, per the sample.
         */
        private String code_url;
        /**
         * Full signed gateway request address, as in the sample.
         */
        private String signed_request_url;
        /**
         * Stored as an int, 1 in the sample above.
         */
        private int allow_skip;

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public void setOut_trade_no(String out_trade_no) {
            this.out_trade_no = out_trade_no;
        }

        public String getNotify_url() {
            return notify_url;
        }

        public void setNotify_url(String notify_url) {
            this.notify_url = notify_url;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public float getTotal_fee() {
            return total_fee;
        }

        public void setTotal_fee(float total_fee) {
            this.total_fee = total_fee;
        }

        public String getCode_url() {
            return code_url;
        }

        public void setCode_url(String code_url) {
            this.code_url = code_url;
        }

        public String getSigned_request_url() {
            return signed_request_url;
        }

        public void setSigned_request_url(String signed_request_url) {
            this.signed_request_url = signed_request_url;
        }

        public int getAllow_skip() {
            return allow_skip;
        }

        public void setAllow_skip(int allow_skip) {
            this.allow_skip = allow_skip;
        }

        @Override
        public String toString() {
            return "AlipayBean{" +
                    "out_trade_no='" + out_trade_no + '\'' +
                    ", notify_url='" + notify_url + '\'' +
                    ", subject='" + subject + '\'' +
                    ", body='" + body + '\'' +
                    ", total_fee=" + total_fee +
                    ", code_url='" + code_url + '\'' +
                    ", signed_request_url='" + signed_request_url + '\'' +
                    ", allow_skip=" + allow_skip +
                    '}';
        }
    }
}
