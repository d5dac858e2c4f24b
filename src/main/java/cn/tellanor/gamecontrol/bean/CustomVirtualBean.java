package cn.tellanor.gamecontrol.bean;

import java.io.Serializable;

/**
 * One control of a virtual game pad, or the pad-wide settings (the "vgc" entry). x and y are the
 * control centre as fractions of the screen (x from the left, y from the bottom), w and h its size
 * as fractions of screen width and height. viewX/viewY/viewWidth/viewHeight are the laid-out
 * centre and size in pixels, filled by CustomVirtualKeyUtil and not part of the JSON.
 */
public class CustomVirtualBean implements Serializable {
    private String name;
    private String x = "0.5";
    private String y = "0.5";
    private String w = "0.1";
    private String h = "0.1";
    private float mscale = 1.0f;
    private boolean isMovable;
    private boolean isTouchMode;
    private boolean isRightJoystickMovable;
    private float sensitivity = 1.0f;
    private String opacityPercent = "100";

    private transient float viewX;
    private transient float viewY;
    private transient float viewWidth;
    private transient float viewHeight;

    public String getName() {
        return name;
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

    public String getW() {
        return w;
    }

    public void setW(String w) {
        this.w = w;
    }

    public String getH() {
        return h;
    }

    public void setH(String h) {
        this.h = h;
    }

    public float getMscale() {
        return mscale;
    }

    public void setMscale(float mscale) {
        this.mscale = mscale;
    }

    public boolean isMovable() {
        return isMovable;
    }

    public void setMovable(boolean movable) {
        isMovable = movable;
    }

    public boolean isTouchMode() {
        return isTouchMode;
    }

    public void setTouchMode(boolean touchMode) {
        isTouchMode = touchMode;
    }

    public boolean isRightJoystickMovable() {
        return isRightJoystickMovable;
    }

    public void setRightJoystickMovable(boolean rightJoystickMovable) {
        isRightJoystickMovable = rightJoystickMovable;
    }

    public float getSensitivity() {
        return sensitivity;
    }

    public void setSensitivity(float sensitivity) {
        this.sensitivity = sensitivity;
    }

    public String getOpacityPercent() {
        return opacityPercent;
    }

    public void setOpacityPercent(String opacityPercent) {
        this.opacityPercent = opacityPercent;
    }

    public float getViewX() {
        return viewX;
    }

    public float getViewY() {
        return viewY;
    }

    public float getViewWidth() {
        return viewWidth;
    }

    public float getViewHeight() {
        return viewHeight;
    }

    public void setViewRect(float centerX, float centerY, float width, float height) {
        viewX = centerX;
        viewY = centerY;
        viewWidth = width;
        viewHeight = height;
    }

    public CustomVirtualBean Clone() {
        CustomVirtualBean bean = new CustomVirtualBean();
        bean.name = name;
        bean.x = x;
        bean.y = y;
        bean.w = w;
        bean.h = h;
        bean.mscale = mscale;
        bean.isMovable = isMovable;
        bean.isTouchMode = isTouchMode;
        bean.isRightJoystickMovable = isRightJoystickMovable;
        bean.sensitivity = sensitivity;
        bean.opacityPercent = opacityPercent;
        bean.setViewRect(viewX, viewY, viewWidth, viewHeight);
        return bean;
    }
}
