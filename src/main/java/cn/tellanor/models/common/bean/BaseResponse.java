/*
 * Base for server responses: a status code ret and a message msg, with isOk() true only when ret
 * is exactly 200.
 */
package cn.tellanor.models.common.bean;

public class BaseResponse {
    int ret;

    public boolean isOk() {
        return ret == 200;
    }

    String msg;

    public int getRet() {

        return ret;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "BaseResponse{" +
                "ret=" + ret +
                ", msg='" + msg + '\'' +
                '}';
    }

    /**
     * Gives the same text as this class's toString even when a subclass overrides toString.
     */
    public String SuperToString(){
        return "BaseResponse{" +
                "ret=" + ret +
                ", msg='" + msg + '\'' +
                '}';
    }
}
