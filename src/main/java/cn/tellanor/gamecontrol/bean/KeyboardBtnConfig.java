package cn.tellanor.gamecontrol.bean;

import java.io.Serializable;

/**
 * One key of a keyboard layout. x and y are the key centre as fractions of the area (x from the
 * left, y from the bottom), mscale scales the key's design size. A hold key latches on one tap and
 * releases on the next; mPressFlag is that latch and is not part of the layout JSON.
 */
public class KeyboardBtnConfig implements Serializable {
    private String name;
    private String x;
    private String y;
    private String mscale = "1";
    private boolean hold;
    private transient boolean mPressFlag;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public String getY() {
        return y;
    }

    public void setY(String y) {
        this.y = y;
    }

    public String getMscale() {
        return mscale;
    }

    public void setMscale(String mscale) {
        this.mscale = mscale;
    }

    public boolean isHold() {
        return hold;
    }

    public boolean ismPressFlag() {
        return mPressFlag;
    }

    public void setmPressFlag(boolean mPressFlag) {
        this.mPressFlag = mPressFlag;
    }
}
