/*
 * Integer status codes shared by the HTTP layer and its callers; BaseHttpCallBack reports every
 * parse or format failure as SYSTEM_ERROR, -1, alongside the positive server codes.
 */
package cn.tellanor.pc.http.config;

public class ServerStatusCodes {

    public final static int SUCCESS = 1;

    public final static int SYSTEM_ERROR = -1;

    public final static int TIMEOUT = -2;

    public final static int NO_NET = -3;

    public final static int VERIFY_CODE_TIMMING = -100;

    public final static int TOKEN_INVALID = 405;

    public final static int PHONE_FORMAT_ERROR = 401;

    public final static int HAS_REGIST = 510;

    public final static int HAS_USED = 511;

    public final static int NO_REGIST = 512;

    public final static int ERROR_VERIFYCODE_MAX_COUNT = 602;

}
