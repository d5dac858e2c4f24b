package cn.tellanor.cloud.pc.common.bean.login;

import java.io.Serializable;

/**
 * 用户信息, 由GetInfoByID返回; 数据库中只存一行, 主键固定为9527
 */
public class UserInfoBean implements Serializable {

    private Long currnetId = 9527L;
    private int id;
    private String bind_email;
    private String bind_phone;
    private String nickname;
    private String avatar;
    private int gold;
    private int trial_time;
    private String email;
    private String mobile;
    private String qq;
    private String web;
    private String protocol;
    private String mall;
    private int gender;
    private String birthday;
    private String motto;
    private long last_login_time;
    private String client_h5_domain;

    public UserInfoBean() {
    }

    public UserInfoBean(Long currnetId, int id, String bind_email, String bind_phone, String nickname, String avatar, int gold, int trial_time, String email, String mobile, String qq, String web, String protocol, String mall, int gender, String birthday, String motto, long last_login_time, String client_h5_domain) {
        this.currnetId = currnetId;
        this.id = id;
        this.bind_email = bind_email;
        this.bind_phone = bind_phone;
        this.nickname = nickname;
        this.avatar = avatar;
        this.gold = gold;
        this.trial_time = trial_time;
        this.email = email;
        this.mobile = mobile;
        this.qq = qq;
        this.web = web;
        this.protocol = protocol;
        this.mall = mall;
        this.gender = gender;
        this.birthday = birthday;
        this.motto = motto;
        this.last_login_time = last_login_time;
        this.client_h5_domain = client_h5_domain;
    }

    public Long getCurrnetId() {
        return currnetId;
    }

    public void setCurrnetId(Long currnetId) {
        this.currnetId = currnetId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBind_email() {
        return bind_email;
    }

    public void setBind_email(String bind_email) {
        this.bind_email = bind_email;
    }

    public String getBind_phone() {
        return bind_phone;
    }

    public void setBind_phone(String bind_phone) {
        this.bind_phone = bind_phone;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public int getTrial_time() {
        return trial_time;
    }

    public void setTrial_time(int trial_time) {
        this.trial_time = trial_time;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWeb() {
        return web;
    }

    public void setWeb(String web) {
        this.web = web;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getMall() {
        return mall;
    }

    public void setMall(String mall) {
        this.mall = mall;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getMotto() {
        return motto;
    }

    public void setMotto(String motto) {
        this.motto = motto;
    }

    public long getLast_login_time() {
        return last_login_time;
    }

    public void setLast_login_time(long last_login_time) {
        this.last_login_time = last_login_time;
    }

    public String getClient_h5_domain() {
        return client_h5_domain;
    }

    public void setClient_h5_domain(String client_h5_domain) {
        this.client_h5_domain = client_h5_domain;
    }
}
