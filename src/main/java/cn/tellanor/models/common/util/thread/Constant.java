/*
 * Bundle keys that ThreadFactory writes and ProgressEmitter reads to report progress, success and
 * failure.
 */
package cn.tellanor.models.common.util.thread;

public class Constant
{

    public static String TAG_TIME_OUT = "timeOut";
    public static String TAG_PROGRESS = "progress";

    public static String TAG_FINISH = "finish";
    public static String TAG_FINISHS = "finishs";

    public static String TAG_FAIL = "fail";
    public static String TAG_FAILS = "fails";

}
