/*
 * Holds one serial record as a flat set of mutable fields, a nested charge point, an optional
 * action and a list of SaveinfoBean entries; every field except action has a getter and setter
 * pair. The only computed value is getLowChargePoint, which reads gold and origin_gold from the
 * nested ChargePointBean, not from this bean's own gold fields, and turns them into a one-decimal
 * string. toString joins almost every field, including the nested charge point and the list, into
 * one line. Fields keep Java defaults (0, 0L, null) except default_time, which starts at -1, and
 * gamesaveinfo, which starts as an empty list.
 */
package cn.tellanor.cloud.pc.common.bean.save;

import cn.tellanor.cloud.pc.common.bean.ChargePointBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Serializable, so a whole instance serializes only if the objects held in chargepoint,
 * action and gamesaveinfo are serializable too. No serialVersionUID is declared, so the runtime
 * derives one from the class structure, and adding, removing or retyping a field changes it.
 */
public class SerialBean implements Serializable {

    /**
     * Field names use underscores and the accessors repeat them (getAccount_id, setAccount_id), so
     * JavaBeans introspection reports properties with the same snake_case names; renaming a field
     * without its accessors, or the reverse, breaks that match.
     */
    private int id;
    private int account_id;
    private int game_id;
    private String name;
    private int mod_id;
    private String cp_img;
    /**
     * Held as text, unlike update_time and the new_serial times, which are long; nothing in this
     * class parses or compares it.
     */
    private String create_time;
    private String descr;
    /**
     * Each _en field sits beside a plain counterpart (descr, short_desc, content, name_for_user,
     * short_name, name, type_name, desc, filename), and no method here picks between them; each
     * pair is two independent values.
     */
    private String descr_en;
    private String short_desc;
    private String short_desc_en;
    private String content;
    private String name_for_user;
    private String name_for_user_en;
    private String short_name;
    private String short_name_en;
    /**
     * The enable flag is a String while the start and end times below are longs; no code here
     * checks that start precedes end or reads the flag.
     */
    private String new_serial_enable;
    private long new_serial_start_time;
    private long new_serial_end_time;
    private int chargepoint_id;
    private String deletable;
    /**
     * Starts at -1 instead of the 0 that every other numeric field defaults to, so an instance
     * whose value was never set reads -1; setDefault_time overwrites it with no check.
     */
    private long default_time = -1;
    /**
     * These flags are ints, not booleans, and no method here limits them to 0 or 1.
     */
    private int is_new_serial;
    private int is_buy;
    private int is_sale;
    private int is_reddot;
    /**
     * The only object getLowChargePoint reads its prices from; null is allowed and makes that
     * method return the empty string.
     */
    private ChargePointBean chargepoint;
    private String name_en;
    private int type;
    private String type_name;
    private String type_name_en;
    private int status;
    /**
     * Current, _bak and origin_ amounts are independent ints with no relation enforced between
     * them; getLowChargePoint ignores the gold and origin_gold declared here.
     */
    private int bean;
    private int coin;
    private int coin_bak;
    private int gold;
    private int gold_bak;
    private int origin_bean;
    private int origin_coin;
    private int origin_gold;
    private long update_time;
    private int channel_id;
    private String migu_code;
    /**
     * Weights are held as text; compared as strings, "10" sorts before "9". This class never
     * compares or parses them.
     */
    private String type_weight;
    private String weight;
    private int in_shop;
    private int direct_buy;
    private String buy_limit;
    /**
     * desc and desc_en are separate fields from descr and descr_en above, each with its own
     * accessors and its own entry in toString.
     */
    private String desc;
    private String desc_en;
    private String content_en;
    private String filename;
    private String filename_en;
    /**
     * Size and digest are stored only; nothing in this class checks either against file contents.
     */
    private long compressed_size;
    private String compressed_md5;
    private int is_init;
    private int save_mod_id;
    private int sale_mod_id;
    private long left_trial_time;
    private int visibility;
    private int coupon_id;
    private String mod_weight;
    private String mod_label_id;
    private String mod_type;
    /**
     * Held as a String, unlike the int bean, coin and gold amounts; no arithmetic in this class
     * uses it.
     */
    private String rmb;
    private String gamesave_id;
    /**
     * This class gives it a getter but no setter, and toString leaves it out.
     */
    private ActionBean action;

    /**
     * Discount of the charge point as gold / origin_gold * 10, rounded to one decimal;
     * empty when there is no charge point or no discount to show.
     */
    public String getLowChargePoint() {

        // The charge point is read once into a local, so the null check and the price reads below
        // all use the same object even if setChargepoint runs elsewhere meanwhile.
        ChargePointBean point = getChargepoint();
        // Without a charge point, or with an original price of zero, there is no price to compare,
        // so the empty string is returned before any arithmetic.
        if (point == null || point.getOrigin_gold() == 0)
            return "";
        // Casting origin_gold to float makes this a floating-point division; as int division 80 /
        // 100 would give 0. Example: gold 80 and origin_gold 100 give 0.8 * 10 = 8.0; gold 33 and
        // origin_gold 100 give about 3.3 with float error in the last digits.
        float value = point.getGold() / (float) point.getOrigin_gold() * 10;
        // new BigDecimal(float) widens to double and keeps its exact binary value, and setScale(1,
        // ROUND_HALF_UP) then rounds that value, not its printed decimal form, to one place; a
        // float near 3.3000002 becomes 3.3.
        BigDecimal decimal = new BigDecimal(value).setScale(1, BigDecimal.ROUND_HALF_UP);

        // A rounded 0.0 (gold 0, or gold 4 of origin_gold 1000 giving 0.04) and a rounded 10.0
        // (gold equal to origin_gold, or 999 of 1000 giving 9.99) return empty. Anything else is
        // returned, including values above 10 when gold exceeds origin_gold, such as 12.0 for 120
        // of 100.
        if (decimal.floatValue() == 0.0f || decimal.floatValue() == 10) {
            return "";
        }
        // A scale-1 BigDecimal prints with exactly one decimal digit, so a ratio of 8 comes out as
        // "8.0", not "8".
        return decimal.toString();
    }

    /**
     * Returns whatever was stored, possibly null; within this class nothing assigns it.
     */
    public ActionBean getAction() {
        return action;
    }

    /**
     * Initialised to an empty list, so getGamesaveinfo returns a non-null list on a new instance;
     * setGamesaveinfo replaces the reference, and after setGamesaveinfo(null) toString throws
     * NullPointerException.
     */
    private List<SaveinfoBean> gamesaveinfo = new ArrayList<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAccount_id() {
        return account_id;
    }

    public void setAccount_id(int account_id) {
        this.account_id = account_id;
    }

    public int getGame_id() {
        return game_id;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMod_id() {
        return mod_id;
    }

    public void setMod_id(int mod_id) {
        this.mod_id = mod_id;
    }

    public String getCp_img() {
        return cp_img;
    }

    public void setCp_img(String cp_img) {
        this.cp_img = cp_img;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public String getDescr_en() {
        return descr_en;
    }

    public void setDescr_en(String descr_en) {
        this.descr_en = descr_en;
    }

    public String getShort_desc() {
        return short_desc;
    }

    public void setShort_desc(String short_desc) {
        this.short_desc = short_desc;
    }

    public String getShort_desc_en() {
        return short_desc_en;
    }

    public void setShort_desc_en(String short_desc_en) {
        this.short_desc_en = short_desc_en;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getName_for_user() {
        return name_for_user;
    }

    public void setName_for_user(String name_for_user) {
        this.name_for_user = name_for_user;
    }

    public String getName_for_user_en() {
        return name_for_user_en;
    }

    public void setName_for_user_en(String name_for_user_en) {
        this.name_for_user_en = name_for_user_en;
    }

    public String getShort_name() {
        return short_name;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

    public String getShort_name_en() {
        return short_name_en;
    }

    public void setShort_name_en(String short_name_en) {
        this.short_name_en = short_name_en;
    }

    public String getNew_serial_enable() {
        return new_serial_enable;
    }

    public void setNew_serial_enable(String new_serial_enable) {
        this.new_serial_enable = new_serial_enable;
    }

    public long getNew_serial_start_time() {
        return new_serial_start_time;
    }

    public void setNew_serial_start_time(long new_serial_start_time) {
        this.new_serial_start_time = new_serial_start_time;
    }

    public long getNew_serial_end_time() {
        return new_serial_end_time;
    }

    public void setNew_serial_end_time(long new_serial_end_time) {
        this.new_serial_end_time = new_serial_end_time;
    }

    public int getChargepoint_id() {
        return chargepoint_id;
    }

    public void setChargepoint_id(int chargepoint_id) {
        this.chargepoint_id = chargepoint_id;
    }

    public String getDeletable() {
        return deletable;
    }

    public void setDeletable(String deletable) {
        this.deletable = deletable;
    }

    /**
     * Returns -1 until setDefault_time is called.
     */
    public long getDefault_time() {
        return default_time;
    }

    public void setDefault_time(long default_time) {
        this.default_time = default_time;
    }

    public int getIs_new_serial() {
        return is_new_serial;
    }

    public void setIs_new_serial(int is_new_serial) {
        this.is_new_serial = is_new_serial;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public int getIs_sale() {
        return is_sale;
    }

    public void setIs_sale(int is_sale) {
        this.is_sale = is_sale;
    }

    public int getIs_reddot() {
        return is_reddot;
    }

    public void setIs_reddot(int is_reddot) {
        this.is_reddot = is_reddot;
    }

    public ChargePointBean getChargepoint() {
        return chargepoint;
    }

    /**
     * getLowChargePoint reads this field on every call and caches nothing, so replacing or
     * clearing the charge point changes its next result.
     */
    public void setChargepoint(ChargePointBean chargepoint) {
        this.chargepoint = chargepoint;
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

    public int getIn_shop() {
        return in_shop;
    }

    public void setIn_shop(int in_shop) {
        this.in_shop = in_shop;
    }

    public int getDirect_buy() {
        return direct_buy;
    }

    public void setDirect_buy(int direct_buy) {
        this.direct_buy = direct_buy;
    }

    public String getBuy_limit() {
        return buy_limit;
    }

    public void setBuy_limit(String buy_limit) {
        this.buy_limit = buy_limit;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDesc_en() {
        return desc_en;
    }

    public void setDesc_en(String desc_en) {
        this.desc_en = desc_en;
    }

    public String getContent_en() {
        return content_en;
    }

    public void setContent_en(String content_en) {
        this.content_en = content_en;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getFilename_en() {
        return filename_en;
    }

    public void setFilename_en(String filename_en) {
        this.filename_en = filename_en;
    }

    public long getCompressed_size() {
        return compressed_size;
    }

    public void setCompressed_size(long compressed_size) {
        this.compressed_size = compressed_size;
    }

    public String getCompressed_md5() {
        return compressed_md5;
    }

    public void setCompressed_md5(String compressed_md5) {
        this.compressed_md5 = compressed_md5;
    }

    public int getIs_init() {
        return is_init;
    }

    public void setIs_init(int is_init) {
        this.is_init = is_init;
    }

    public int getSave_mod_id() {
        return save_mod_id;
    }

    public void setSave_mod_id(int save_mod_id) {
        this.save_mod_id = save_mod_id;
    }

    public int getSale_mod_id() {
        return sale_mod_id;
    }

    public void setSale_mod_id(int sale_mod_id) {
        this.sale_mod_id = sale_mod_id;
    }

    public long getLeft_trial_time() {
        return left_trial_time;
    }

    public void setLeft_trial_time(long left_trial_time) {
        this.left_trial_time = left_trial_time;
    }

    public int getVisibility() {
        return visibility;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    public int getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(int coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getMod_weight() {
        return mod_weight;
    }

    public void setMod_weight(String mod_weight) {
        this.mod_weight = mod_weight;
    }

    public String getMod_label_id() {
        return mod_label_id;
    }

    public void setMod_label_id(String mod_label_id) {
        this.mod_label_id = mod_label_id;
    }

    public String getMod_type() {
        return mod_type;
    }

    public void setMod_type(String mod_type) {
        this.mod_type = mod_type;
    }

    public String getRmb() {
        return rmb;
    }

    public void setRmb(String rmb) {
        this.rmb = rmb;
    }

    public String getGamesave_id() {
        return gamesave_id;
    }

    public void setGamesave_id(String gamesave_id) {
        this.gamesave_id = gamesave_id;
    }

    /**
     * Returns the field itself, not a copy, so adding to or clearing the result changes this bean.
     */
    public List<SaveinfoBean> getGamesaveinfo() {
        return gamesaveinfo;
    }

    /**
     * Stores the given reference without copying; later changes to the caller's list show up in
     * this bean, and null is accepted.
     */
    public void setGamesaveinfo(List<SaveinfoBean> gamesaveinfo) {
        this.gamesaveinfo = gamesaveinfo;
    }

    @Override
    public String toString() {
        // Most values, ints included, are wrapped in single quotes; chargepoint, left_trial_time
        // and gamesaveinfo are not. Null strings and a null chargepoint print as null through
        // concatenation, but gamesaveinfo.toString() is called explicitly, so a null list throws
        // here instead. The action field is not printed.
        return "SerialBean{" +
                "id='" + id + '\'' +
                ", account_id='" + account_id + '\'' +
                ", game_id='" + game_id + '\'' +
                ", name='" + name + '\'' +
                ", mod_id='" + mod_id + '\'' +
                ", cp_img='" + cp_img + '\'' +
                ", create_time='" + create_time + '\'' +
                ", descr='" + descr + '\'' +
                ", descr_en='" + descr_en + '\'' +
                ", short_desc='" + short_desc + '\'' +
                ", short_desc_en='" + short_desc_en + '\'' +
                ", content='" + content + '\'' +
                ", name_for_user='" + name_for_user + '\'' +
                ", name_for_user_en='" + name_for_user_en + '\'' +
                ", short_name='" + short_name + '\'' +
                ", short_name_en='" + short_name_en + '\'' +
                ", new_serial_enable='" + new_serial_enable + '\'' +
                ", new_serial_start_time='" + new_serial_start_time + '\'' +
                ", new_serial_end_time='" + new_serial_end_time + '\'' +
                ", chargepoint_id='" + chargepoint_id + '\'' +
                ", deletable='" + deletable + '\'' +
                ", default_time='" + default_time + '\'' +
                ", is_new_serial='" + is_new_serial + '\'' +
                ", is_buy='" + is_buy + '\'' +
                ", is_sale='" + is_sale + '\'' +
                ", is_reddot='" + is_reddot + '\'' +
                ", chargepoint=" + chargepoint +
                ", name_en='" + name_en + '\'' +
                ", type='" + type + '\'' +
                ", type_name='" + type_name + '\'' +
                ", type_name_en='" + type_name_en + '\'' +
                ", status='" + status + '\'' +
                ", bean='" + bean + '\'' +
                ", coin='" + coin + '\'' +
                ", coin_bak='" + coin_bak + '\'' +
                ", gold='" + gold + '\'' +
                ", gold_bak='" + gold_bak + '\'' +
                ", origin_bean='" + origin_bean + '\'' +
                ", origin_coin='" + origin_coin + '\'' +
                ", origin_gold='" + origin_gold + '\'' +
                ", update_time='" + update_time + '\'' +
                ", channel_id='" + channel_id + '\'' +
                ", migu_code='" + migu_code + '\'' +
                ", type_weight='" + type_weight + '\'' +
                ", weight='" + weight + '\'' +
                ", in_shop='" + in_shop + '\'' +
                ", direct_buy='" + direct_buy + '\'' +
                ", buy_limit='" + buy_limit + '\'' +
                ", desc='" + desc + '\'' +
                ", desc_en='" + desc_en + '\'' +
                ", content_en='" + content_en + '\'' +
                ", filename='" + filename + '\'' +
                ", filename_en='" + filename_en + '\'' +
                ", compressed_size='" + compressed_size + '\'' +
                ", compressed_md5='" + compressed_md5 + '\'' +
                ", is_init='" + is_init + '\'' +
                ", save_mod_id='" + save_mod_id + '\'' +
                ", sale_mod_id='" + sale_mod_id + '\'' +
                ", left_trial_time=" + left_trial_time +
                ", visibility='" + visibility + '\'' +
                ", coupon_id='" + coupon_id + '\'' +
                ", mod_weight='" + mod_weight + '\'' +
                ", mod_label_id='" + mod_label_id + '\'' +
                ", mod_type='" + mod_type + '\'' +
                ", rmb='" + rmb + '\'' +
                ", gamesave_id='" + gamesave_id + '\'' +
                ", gamesaveinfo=" + gamesaveinfo.toString() +
                '}';
    }

    /**
     * Pairs a page string with a parameter of the home-package ActionBean. Inside SerialBean the
     * unqualified name ActionBean resolves to this nested class, so the other type has to be
     * written fully qualified. Being static, it is created without an enclosing SerialBean.
     */
    public static class ActionBean implements Serializable {

        /**
         * Both fields are package-private, so other classes in the save package can read and write
         * them directly, bypassing these accessors.
         */
        String action_page;
        cn.tellanor.cloud.pc.common.bean.home.ActionBean action_param;

        public void setAction_page(String action_page) {
            this.action_page = action_page;
        }

        public cn.tellanor.cloud.pc.common.bean.home.ActionBean getAction_param() {
            return action_param;
        }

        public String getAction_page() {
            return action_page;
        }

        public void setAction_param(cn.tellanor.cloud.pc.common.bean.home.ActionBean action_param) {
            this.action_param = action_param;
        }


    }
}
