/*
 * Record of one cost entry keyed by account, session and price ids, with an amount, two time
 * counts, a creation time and an icon; each accessor reads or writes its field unchanged.
 */
package cn.tellanor.cloud.pc.bean.user;

public class CostHistoryBean {

    private String account_id;
    private String session_id;
    private String price_id;
    /**
     * gold_num is a String while time_num and use_time are ints, so summing gold_num across
     * entries needs parsing first.
     */
    private String gold_num;
    private int time_num;
    /**
     * create_time is text here, so ordering entries by it sorts lexically unless it is parsed.
     */
    private String create_time;
    private String price_icon;
    private int use_time;

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public String getPrice_id() {
        return price_id;
    }

    public void setPrice_id(String price_id) {
        this.price_id = price_id;
    }

    public String getGold_num() {
        return gold_num;
    }

    public void setGold_num(String gold_num) {
        this.gold_num = gold_num;
    }

    public int getTime_num() {
        return time_num;
    }

    public void setTime_num(int time_num) {
        this.time_num = time_num;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getPrice_icon() {
        return price_icon;
    }

    public void setPrice_icon(String price_icon) {
        this.price_icon = price_icon;
    }

    public int getUse_time() {
        return use_time;
    }

    public void setUse_time(int use_time) {
        this.use_time = use_time;
    }
}
