package cn.tellanor.models.common.bean.Pay;

import com.google.gson.annotations.SerializedName;

import cn.tellanor.models.common.bean.BaseResponse;

/**
 * WeChat order; the pay request returns the AppPayBean, the fields the WeChat SDK's PayReq needs.
 */
public class WxPayRespon extends BaseResponse {
    public static class WxpayBean {
        public static class AppPayBean {
            private String appid;
            private String noncestr;
            /** JSON key "package", a Java keyword. */
            @SerializedName("package")
            private String packageX;
            private String partnerid;
            private String prepayid;
            private String sign;
            private String timestamp;

            public String getAppid() {
                return appid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public String getPackageX() {
                return packageX;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getSign() {
                return sign;
            }

            public String getTimestamp() {
                return timestamp;
            }
        }
    }
}
