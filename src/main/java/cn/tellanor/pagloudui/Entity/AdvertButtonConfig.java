package cn.tellanor.pagloudui.Entity;

import java.io.Serializable;

public class AdvertButtonConfig implements Serializable {
    private int s;
    private int w;
    private int h;

    public int getS() {
        return s;
    }

    public void setS(int s) {
        this.s = s;
    }

    public int getW() {
        return w;
    }

    public void setW(int w) {
        this.w = w;
    }

    public int getH() {
        return h;
    }

    public void setH(int h) {
        this.h = h;
    }

    @Override
    public String toString() {
        return "AdvertButtonConfig{" +
                "s=" + s +
                ", w=" + w +
                ", h=" + h +
                '}';
    }
}
