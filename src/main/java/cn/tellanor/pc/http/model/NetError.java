/*
 * Carries a failed request's messages and status code; both checks compare that code against
 * shared status constants.
 */
package cn.tellanor.pc.http.model;

import cn.tellanor.pc.http.config.ServerStatusCodes;

public class NetError {
    public String errMsg;
    public String extMsg;
    public int statusCode;

    public boolean isTimeOut(){
        return statusCode == ServerStatusCodes.TIMEOUT;
    }

    public boolean isNoNet(){
        return statusCode == ServerStatusCodes.NO_NET;
    }
}
