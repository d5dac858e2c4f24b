/*
 * Holds one login session: a local id, the user id, a nickname, a login token and a device uuid.
 * Two accessor pairs, getNick_name/setNick_name and getNickname/setNickname, read and write the
 * same nickname field, so a change made through either pair is seen by both.
 */
package cn.tellanor.cloud.pc.common.bean.login;

public class LoginBean {

    public LoginBean() {

    }

    /**
     * The nick_name argument is stored in the nickname field.
     */
    public LoginBean(long id, int user_id, String nick_name, String login_token, String device_uuid) {
        this.id = id;
        this.user_id = user_id;
        this.nickname = nick_name;
        this.login_token = login_token;
        this.device_uuid = device_uuid;
    }

    /**
     * A no-arg instance starts with id 1; the five-argument constructor overwrites it.
     */
    private long id = 1;
    /**
     * An int, so user ids are limited to the int range.
     */
    private int user_id;
    private String nickname;
    private String login_token;

    private String device_uuid;

    public int getUser_id() {
        return user_id;
    }

    public String getLogin_token() {
        return login_token;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setLogin_token(String login_token) {
        this.login_token = login_token;
    }

    public String getNick_name() {
        return nickname;
    }

    public void setNick_name(String nick_name) {
        this.nickname = nick_name;
    }

    public String getDevice_uuid() {
        return device_uuid;
    }

    public void setDevice_uuid(String device_uuid) {
        this.device_uuid = device_uuid;
    }

    /**
     * Labels the nickname field as nick_name in its output.
     */
    @Override
    public String toString() {
        return "LoginBean{" +
                "id=" + id +
                ", user_id=" + user_id +
                ", nick_name='" + nickname + '\'' +
                ", login_token='" + login_token + '\'' +
                ", device_uuid='" + device_uuid + '\'' +
                '}';
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
