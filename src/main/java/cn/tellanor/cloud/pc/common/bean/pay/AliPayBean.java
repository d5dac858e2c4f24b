package cn.tellanor.cloud.pc.common.bean.pay;

/**
 * Alipay order from the pay server. sign holds the whole order string handed to the Alipay SDK.
 */
public class AliPayBean {
    private String sign;

    public String getSign() {
        return sign;
    }
}
