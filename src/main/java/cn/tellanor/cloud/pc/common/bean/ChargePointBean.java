/*
 * Holds one recharge point's values as plain get/set pairs, with a toString that prints every
 * field and a shallow copy. Setters store what they are given, and nothing links fields to each
 * other. So nothing keeps bean, coin and gold in step with their raw_ or origin_ versions. The
 * coupon list starts as an empty ArrayList and is handed out and replaced by reference. clone
 * copies that reference rather than the list, so an original and its copy see the same coupon
 * edits.
 */
package cn.tellanor.cloud.pc.common.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization also writes each CouponBean held in coupon, so those elements must be
 * Serializable at runtime or writeObject throws NotSerializableException. Implementing Cloneable
 * is what lets super.clone() in clone() succeed.
 */
public class ChargePointBean implements Serializable,Cloneable {
    private long deadline_time_increase;//购买体验卡后，可以增长的时间

    public long getDeadline_time_increase() {
        return deadline_time_increase;
    }

    public void setDeadline_time_increase(long deadline_time_increase) {
        this.deadline_time_increase = deadline_time_increase;
    }

    private int  id; //充值点ID
    private String  name;//充值点名称
    private String  name_en;//充值点英文名称
    /**
     * Kept as a raw int code; the setter accepts any int, so readers meet whatever value was last
     * stored, not only the two listed.
     */
    private int type;//充值点类型 0-游戏点，1-游戏时长
    private String type_name;//充值点类型名称
    private String type_name_en;//充值点类型，英文
    private int  status;//充值点状态 0-正常，1-隐藏
    private int bean;//游戏点数量
    private int coin;//赠送点数量
    private int coin_bak;//赠送点数量
    private int gold;//赠送额度点数量
    private int gold_bak;//赠送额度点数量
    private int origin_bean;
    private int origin_coin;
    private int origin_gold;
    private long create_time;
    private long update_time;
    /**
     * An int here but a String in PointCardBean, so moving a value across needs String.valueOf,
     * e.g. 7 becomes "7".
     */
    private int channel_id;
    private String migu_code;
    private String type_weight;
    private String weight;//权重
    /**
     * A String here but an int in PointCardBean, so the flag is compared as text
     * ("1".equals(in_shop)). Copying it across needs Integer.parseInt, which throws
     * NumberFormatException on null or non-numeric text.
     */
    private String in_shop;//是否在商城中购买 0->否 1->是
    private String direct_buy;
    private String buy_limit;//购买限制
    private String show_name;//前台展现内容
    private String show_name_end;//前台展现内容
    /**
     * Codes are held as text, so a match must compare strings such as "1", not the int 1.
     */
    private String buy_way;//购买方式 0-秒送 1-直充 2-查询以购买
    private int less_gold;//满足可以购买的点数
    private int rmb;//兑换到虚拟币的余额表
    private int raw_bean;//原价游戏点数量
    private int raw_coin;//赠送点数量
    private int raw_gold;//赠送额度点数量
    private int raw_rmb;//原价兑换到虚拟币的余额表
    /**
     * Independent of id: setting one leaves the other unchanged, and toString prints both, so the
     * two can disagree.
     */
    private int chargepoint_id;//充值点ID

    private int user_coupon_id;//卡券ID

    /**
     * Starts empty rather than null, so getCoupon is non-null until setCoupon(null) is called; a
     * fresh bean prints coupon=[].
     */
    private List<CouponBean> coupon = new ArrayList<CouponBean>();//充值点可用卡券

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName_en() {
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getType_name_en() {
        return type_name_en;
    }

    public void setType_name_en(String type_name_en) {
        this.type_name_en = type_name_en;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public int getCoin_bak() {
        return coin_bak;
    }

    public void setCoin_bak(int coin_bak) {
        this.coin_bak = coin_bak;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public int getGold_bak() {
        return gold_bak;
    }

    public void setGold_bak(int gold_bak) {
        this.gold_bak = gold_bak;
    }

    public int getOrigin_bean() {
        return origin_bean;
    }

    public void setOrigin_bean(int origin_bean) {
        this.origin_bean = origin_bean;
    }

    public int getOrigin_coin() {
        return origin_coin;
    }

    public void setOrigin_coin(int origin_coin) {
        this.origin_coin = origin_coin;
    }

    public int getOrigin_gold() {
        return origin_gold;
    }

    public void setOrigin_gold(int origin_gold) {
        this.origin_gold = origin_gold;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public int getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(int channel_id) {
        this.channel_id = channel_id;
    }

    public String getMigu_code() {
        return migu_code;
    }

    public void setMigu_code(String migu_code) {
        this.migu_code = migu_code;
    }

    public String getType_weight() {
        return type_weight;
    }

    public void setType_weight(String type_weight) {
        this.type_weight = type_weight;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getIn_shop() {
        return in_shop;
    }

    public void setIn_shop(String in_shop) {
        this.in_shop = in_shop;
    }

    public String getDirect_buy() {
        return direct_buy;
    }

    public void setDirect_buy(String direct_buy) {
        this.direct_buy = direct_buy;
    }

    public String getBuy_limit() {
        return buy_limit;
    }

    public void setBuy_limit(String buy_limit) {
        this.buy_limit = buy_limit;
    }

    public String getShow_name() {
        return show_name;
    }

    public void setShow_name(String show_name) {
        this.show_name = show_name;
    }

    public String getShow_name_end() {
        return show_name_end;
    }

    public void setShow_name_end(String show_name_end) {
        this.show_name_end = show_name_end;
    }

    public String getBuy_way() {
        return buy_way;
    }

    public void setBuy_way(String buy_way) {
        this.buy_way = buy_way;
    }

    public int getLess_gold() {
        return less_gold;
    }

    public void setLess_gold(int less_gold) {
        this.less_gold = less_gold;
    }

    public int getRmb() {
        return rmb;
    }

    public void setRmb(int rmb) {
        this.rmb = rmb;
    }

    public int getRaw_bean() {
        return raw_bean;
    }

    public void setRaw_bean(int raw_bean) {
        this.raw_bean = raw_bean;
    }

    public int getRaw_coin() {
        return raw_coin;
    }

    public void setRaw_coin(int raw_coin) {
        this.raw_coin = raw_coin;
    }

    public int getRaw_gold() {
        return raw_gold;
    }

    public void setRaw_gold(int raw_gold) {
        this.raw_gold = raw_gold;
    }

    public int getRaw_rmb() {
        return raw_rmb;
    }

    public void setRaw_rmb(int raw_rmb) {
        this.raw_rmb = raw_rmb;
    }

    /**
     * Returns the live list, not a copy; adding or removing coupons through it changes this bean
     * and any clone made from it.
     */
    public List<CouponBean> getCoupon() {
        return coupon;
    }

    /**
     * Replaces the reference only: earlier clones keep the old list. Passing null makes getCoupon
     * return null and toString print coupon=null.
     */
    public void setCoupon(List<CouponBean> coupon) {
        this.coupon = coupon;
    }

    public int getChargepoint_id() {
        return chargepoint_id;
    }

    public void setChargepoint_id(int chargepoint_id) {
        this.chargepoint_id = chargepoint_id;
    }

    public int getUser_coupon_id() {
        return user_coupon_id;
    }

    public void setUser_coupon_id(int user_coupon_id) {
        this.user_coupon_id = user_coupon_id;
    }

    @Override
    public String toString() {
        // Fields print in a fixed order with Strings wrapped in single quotes, so a null String
        // shows as 'null'. coupon prints through List.toString, which calls each CouponBean's
        // toString. deadline_time_increase comes last even though it is declared first.
        return "ChargePointBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", name_en='" + name_en + '\'' +
                ", type=" + type +
                ", type_name='" + type_name + '\'' +
                ", type_name_en='" + type_name_en + '\'' +
                ", status=" + status +
                ", bean=" + bean +
                ", coin=" + coin +
                ", coin_bak=" + coin_bak +
                ", gold=" + gold +
                ", gold_bak=" + gold_bak +
                ", origin_bean=" + origin_bean +
                ", origin_coin=" + origin_coin +
                ", origin_gold=" + origin_gold +
                ", create_time=" + create_time +
                ", update_time=" + update_time +
                ", channel_id=" + channel_id +
                ", migu_code='" + migu_code + '\'' +
                ", type_weight='" + type_weight + '\'' +
                ", weight='" + weight + '\'' +
                ", in_shop='" + in_shop + '\'' +
                ", direct_buy='" + direct_buy + '\'' +
                ", buy_limit='" + buy_limit + '\'' +
                ", show_name='" + show_name + '\'' +
                ", show_name_end='" + show_name_end + '\'' +
                ", buy_way='" + buy_way + '\'' +
                ", less_gold=" + less_gold +
                ", rmb=" + rmb +
                ", raw_bean=" + raw_bean +
                ", raw_coin=" + raw_coin +
                ", raw_gold=" + raw_gold +
                ", raw_rmb=" + raw_rmb +
                ", chargepoint_id=" + chargepoint_id +
                ", user_coupon_id=" + user_coupon_id +
                ", coupon=" + coupon +
                ", deadline_time_increase=" + deadline_time_increase +
                '}';
    }

    /**
     * Shallow copy via Object.clone: primitives are copied by value, while the Strings and the
     * coupon list are shared with the source.
     */
    @Override
    protected Object clone() {
        ChargePointBean cloneBean=null;
        // Since the class implements Cloneable, Object.clone does not throw here. The catch
        // matters only if that interface is removed; then the stack trace prints and null is
        // returned.
        try {
            cloneBean =(ChargePointBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return cloneBean;
    }

    /**
     * Public, typed entry point for copying, since clone() is protected and returns Object.
     * Callers outside this package get a ChargePointBean without casting, still sharing the coupon
     * list.
     */
    public ChargePointBean Clone() {
        return (ChargePointBean) clone();
    }
}
