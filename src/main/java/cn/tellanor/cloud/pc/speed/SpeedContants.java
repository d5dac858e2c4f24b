/*
 * Holds one shared public static int, REQUEST_CHANGE_REGION, set to 200.
 */
package cn.tellanor.cloud.pc.speed;

public class SpeedContants {
    public static int REQUEST_CHANGE_REGION = 200;

}
