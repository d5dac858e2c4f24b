/*
 * Serializable record for one message entry: its text (sender, title, content), several parallel
 * sets of action name, page and params fields, timing fields, and targeting limits such as group,
 * level, version and gold. Every accessor reads or writes one field directly with no conversion or
 * validation, so any parsing of the string-typed numbers or times falls to callers.
 */
package cn.tellanor.cloud.pc.bean.my;

import java.io.Serializable;

public class MyMsgListBean implements Serializable {

    /**
     * Held as a String, so ids compare as text, not as numbers.
     */
    private String id;
    private String sender;
    private String title;
    private String content;
    /**
     * Unsuffixed action pair; the v2 and v3 sets below add a page field, and the pc set has only
     * name and params, so code choosing a set must handle fields that exist in some sets and not
     * in others.
     */
    private String action_name;
    private String action_name_v2;
    private String action_page_v2;
    private String action_params;
    private String action_params_v2;
    /**
     * create_time, update_time and begin_time are longs that default to 0 when never set, while
     * end_time is a String, so comparing begin with end needs end_time parsed first.
     */
    private long create_time;
    private long update_time;
    private long begin_time;
    private String end_time;
    /**
     * The targeting limits from here through read_count are all Strings; a pair such as min_level
     * and max_level would compare by String.compareTo as text, so "10" sorts before "9" unless
     * parsed.
     */
    private String user_group;
    private String min_level;
    private String max_level;
    private String min_version;
    private String max_version;
    private String vip_valid;
    private String min_used_gold;
    /**
     * Kept as text and separate from the int read field at the end; neither setter updates the
     * other.
     */
    private String read_count;
    private String action_name_v3;
    private String action_page_v3;
    private String action_params_v3;
    /**
     * A second version pair, suffixed _3 like the v3 action fields but stored apart from
     * min_version and max_version; setting one pair leaves the other unchanged.
     */
    private String min_version_3;
    private String max_version_3;
    private String action_name_pc;
    private String action_params_pc;
    /**
     * A single String, not a collection; any splitting into separate ids is up to the caller.
     */
    private String pid_list;
    private String project;
    /**
     * int field distinct from read_count; defaults to 0 until setRead is called.
     */
    private int read;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAction_name() {
        return action_name;
    }

    public void setAction_name(String action_name) {
        this.action_name = action_name;
    }

    public String getAction_name_v2() {
        return action_name_v2;
    }

    public void setAction_name_v2(String action_name_v2) {
        this.action_name_v2 = action_name_v2;
    }

    public String getAction_page_v2() {
        return action_page_v2;
    }

    public void setAction_page_v2(String action_page_v2) {
        this.action_page_v2 = action_page_v2;
    }

    public String getAction_params() {
        return action_params;
    }

    public void setAction_params(String action_params) {
        this.action_params = action_params;
    }

    public String getAction_params_v2() {
        return action_params_v2;
    }

    public void setAction_params_v2(String action_params_v2) {
        this.action_params_v2 = action_params_v2;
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

    public long getBegin_time() {
        return begin_time;
    }

    /**
     * Setting begin_time leaves end_time untouched; the two are stored in different types.
     */
    public void setBegin_time(long begin_time) {
        this.begin_time = begin_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getUser_group() {
        return user_group;
    }

    public void setUser_group(String user_group) {
        this.user_group = user_group;
    }

    public String getMin_level() {
        return min_level;
    }

    public void setMin_level(String min_level) {
        this.min_level = min_level;
    }

    public String getMax_level() {
        return max_level;
    }

    public void setMax_level(String max_level) {
        this.max_level = max_level;
    }

    public String getMin_version() {
        return min_version;
    }

    public void setMin_version(String min_version) {
        this.min_version = min_version;
    }

    public String getMax_version() {
        return max_version;
    }

    public void setMax_version(String max_version) {
        this.max_version = max_version;
    }

    public String getVip_valid() {
        return vip_valid;
    }

    public void setVip_valid(String vip_valid) {
        this.vip_valid = vip_valid;
    }

    public String getMin_used_gold() {
        return min_used_gold;
    }

    public void setMin_used_gold(String min_used_gold) {
        this.min_used_gold = min_used_gold;
    }

    public String getRead_count() {
        return read_count;
    }

    public void setRead_count(String read_count) {
        this.read_count = read_count;
    }

    public String getAction_name_v3() {
        return action_name_v3;
    }

    public void setAction_name_v3(String action_name_v3) {
        this.action_name_v3 = action_name_v3;
    }

    public String getAction_page_v3() {
        return action_page_v3;
    }

    public void setAction_page_v3(String action_page_v3) {
        this.action_page_v3 = action_page_v3;
    }

    public String getAction_params_v3() {
        return action_params_v3;
    }

    public void setAction_params_v3(String action_params_v3) {
        this.action_params_v3 = action_params_v3;
    }

    public String getMin_version_3() {
        return min_version_3;
    }

    public void setMin_version_3(String min_version_3) {
        this.min_version_3 = min_version_3;
    }

    public String getMax_version_3() {
        return max_version_3;
    }

    public void setMax_version_3(String max_version_3) {
        this.max_version_3 = max_version_3;
    }

    public String getAction_name_pc() {
        return action_name_pc;
    }

    public void setAction_name_pc(String action_name_pc) {
        this.action_name_pc = action_name_pc;
    }

    public String getAction_params_pc() {
        return action_params_pc;
    }

    public void setAction_params_pc(String action_params_pc) {
        this.action_params_pc = action_params_pc;
    }

    public String getPid_list() {
        return pid_list;
    }

    public void setPid_list(String pid_list) {
        this.pid_list = pid_list;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public int getRead() {
        return read;
    }

    /**
     * Stores the given value unchecked; nothing limits read to 0 or 1.
     */
    public void setRead(int read) {
        this.read = read;
    }
}
