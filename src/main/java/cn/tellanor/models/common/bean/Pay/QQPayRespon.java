package cn.tellanor.models.common.bean.Pay;

import cn.tellanor.models.common.bean.BaseResponse;

/**
 * QQ wallet order: the order id and the app_pay fields the QQ openpay SDK's PayApi needs.
 */
public class QQPayRespon extends BaseResponse {
    public static class QQpayInfo {
        private String order_id;
        private AppPayBean app_pay;

        public String getOrder_id() {
            return order_id;
        }

        public AppPayBean getApp_pay() {
            return app_pay;
        }

        public static class AppPayBean {
            private String appId;
            private String bargainorId;
            private String tokenId;
            private String sign;
            private String signType;
            private String nonce;

            public String getAppId() {
                return appId;
            }

            public String getBargainorId() {
                return bargainorId;
            }

            public String getTokenId() {
                return tokenId;
            }

            public String getSign() {
                return sign;
            }

            public String getSignType() {
                return signType;
            }

            public String getNonce() {
                return nonce;
            }
        }
    }
}
