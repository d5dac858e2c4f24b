package cn.tellanor.gamecontrol.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A group of keys of one type: 0 keys, 1 mouse buttons, 2 key wheel, 3 WASD pad, 4 arrow pad. A
 * wheel is placed as one control from rockX, rockY and rockMscale.
 */
public class KeyBoardConfig implements Serializable {
    private int type;
    private String name;
    private List<KeyboardBtnConfig> config;
    private String rockX;
    private String rockY;
    private String rockMscale = "1";

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public List<KeyboardBtnConfig> getConfig() {
        return config;
    }

    public String getRockX() {
        return rockX;
    }

    public String getRockY() {
        return rockY;
    }

    public String getRockMscale() {
        return rockMscale;
    }
}
