/*
 * Bundle keys shared between ThreadFactory, which writes progress, success and failure values, and
 * ProgressEmitter, which reads them.
 */
package cn.tellanor.cloud.pc.common.util.thread;

public class Constant {


    public static String  TAG_PROGRESS    = "progress";
    public static String  TAG_FINISH      = "finish";
    public static String  TAG_FINISHS     = "finishs";
    public static String  TAG_FAIL        = "fail";
    public static String  TAG_FAILS       = "fails";
    public static String  TAG_TIME_OUT    = "timeOut";

}
