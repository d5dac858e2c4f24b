package cn.tellanor.pc.http.model;

public class NetError {
    public String errMsg;
    public String extMsg;
    public int statusCode;

    /**
     * Timeout and no-network are told apart only by the statusCode values -2 and -3.
     */
    public boolean isTimeOut(){
        return statusCode == -2;
    }

    public boolean isNoNet(){
        return statusCode == -3;
    }
}
