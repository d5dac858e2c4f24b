package cn.tellanor.gamecontrol.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One on-screen keyboard layout as served by "Subject/Keyboard": its name, preview image, button
 * opacity in percent and key groups.
 */
public class KeyboardConfigBean implements Serializable {
    private String name;
    private String img;
    private int opacityPercent = 100;
    private List<KeyBoardConfig> config = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getOpacityPercent() {
        return opacityPercent;
    }

    public List<KeyBoardConfig> getConfig() {
        return config;
    }
}
