package cn.tellanor.models.common.bean;

/**
 * One joystick position: each axis from -1 to 1.
 */
public class AXISEntity {
    public float AXIS_X;
    public float AXIS_Y;
}
