/*
 * Integer error codes from the GLS client that callers compare against to decide balance and queue
 * handling.
 */
package cn.tellanor.cloud.pc.core;

public class GlsError {

    /**
     * 用户余额不足
     */
    public static final int ERROR_NO_BALANCE = 282;

    /**
     * 返回因为排队必须做的排队错误管理
     *      ERROR_QUEUE_WAIT 需要好好排隊不退出排隊界面
     *      ERROR_QUEUE_ERROR 需要退出当前在的排隊界面
     */
    public static final int ERROR_QUEUE_WAIT = 288;
    public static final int ERROR_QUEUE_ERROR = -340;

}
