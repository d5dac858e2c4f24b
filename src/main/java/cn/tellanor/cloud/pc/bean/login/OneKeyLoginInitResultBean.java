/*
 * Read-only result holding a code and a description; with no setters, the fields stay 0 and null
 * unless written directly or by reflection.
 */
package cn.tellanor.cloud.pc.bean.login;

public class OneKeyLoginInitResultBean {

    private int resultCode;
    private String resultDesc;



    public int getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

}
