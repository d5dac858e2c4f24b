package cn.tellanor.models.common.bean.home;

import java.io.Serializable;

/**
 * Action parameters carried by ads, tabs, queue tips and messages (action_params); serializable because SplashAdBean is.
 * The message screen reads and extends its url. A web action that starts a game carries the queue's fields (read by
 * client.mobile's WebStartGameProxyActivity).
 */
public class ActionCommenBean implements Serializable {
    private String url;
    private int game_id;
    private int save_id;
    private int serial_id;
    private int payment;
    private int game_mode;
    private int extension_id;
    private String room_name;
    private String room_pwd;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getGame_id() {
        return game_id;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public int getSave_id() {
        return save_id;
    }

    public int getSerial_id() {
        return serial_id;
    }

    public int getPayment() {
        return payment;
    }

    public void setPayment(int payment) {
        this.payment = payment;
    }

    public int getGame_mode() {
        return game_mode;
    }

    public void setGame_mode(int game_mode) {
        this.game_mode = game_mode;
    }

    public int getExtension_id() {
        return extension_id;
    }

    public String getRoom_name() {
        return room_name;
    }

    public String getRoom_pwd() {
        return room_pwd;
    }
}
