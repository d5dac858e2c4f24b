package cn.tellanor.cloud.pc.bean.user;

/**
 * One recharge order. gold is a signed String such as "+600" and is shown as given.
 */
public class RechargeHistoryBean {
    private String icon;
    private String good_name;
    private String order_id;
    private String pay_time;
    private String gold;

    public String getIcon() {
        return icon;
    }

    public String getGood_name() {
        return good_name;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getGold() {
        return gold;
    }
}
