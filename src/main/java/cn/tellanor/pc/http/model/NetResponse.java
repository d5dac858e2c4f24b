/*
 * Pairs a typed payload with its status and message.
 */
package cn.tellanor.pc.http.model;

public class NetResponse<T> {
    public NetMessage netMessage;
    public int statusCode;
    public T data;

    public boolean isOk() {
        // Success means message code 200 or 0; statusCode is ignored.
        return netMessage != null && (netMessage.code == 200||netMessage.code == 0);
    }

    public boolean hasData(){
        return data != null;
    }
}
