/*
 * Grades a connection into one of the STATUS_ constants from its speed and ping, discounting speed
 * more as ping grows.
 */
package cn.tellanor.cloud.pc.common.util;

import cn.tellanor.models.common.util.LogUtils;

public class SpeedUtil {

    public static final int STATUS_NULL = 0;
    public static final int STATUS_SUPER = 1;
    public static final int STATUS_GOOD = 2;
    public static final int STATUS_BAD = 3;
    public static final int STATUS_BAD_INVALID = 4;
    public static final float WEIGHT = 1.5f;

    /**
     * Zero input gives STATUS_NULL; otherwise w = speed × (1 − ping/500) / 1024. Speed 8192 with
     * ping 100 gives 8192 × 0.8 / 1024 = 6.4, so STATUS_GOOD; any ping of 500 or more makes w ≤ 0
     * and STATUS_BAD_INVALID.
     */
    public static int getKpAndPingWeight(int speed,int ping){
        if(speed == 0 || ping == 0){
            return STATUS_NULL;
        }
        float w = calcWeight(speed,ping) / 1024;

        LogUtils.i("网速测试","网速等级 kbps="+speed+" ping="+ping+"  w="+w);
        if (w <= 0){
            return STATUS_BAD_INVALID;
        }
        // Also rejects negative input and any w, or raw speed / 1024, below 1.5.
        if(speed < 0 || ping < 0 || w < WEIGHT || speed / 1024.0f < WEIGHT){
            return STATUS_BAD_INVALID;
        }
        if (w >= WEIGHT && w < 5){
            return STATUS_BAD;
        } else if (w >= 5 && w < 10){
            return STATUS_GOOD;
        } else if (w >= 10){
            return STATUS_SUPER;
        }else {
            return STATUS_NULL;
        }
    }

    public static float calcWeight(float speed,float ping){
        return speed * (1 - ping / 500);
    }
}
