/*
 * Plain holder pairing a request code with a numeric result code and message text.
 */
package cn.tellanor.pc.http.model;

public class NetMessage {
    public String requestCode;
    public int code;
    public String msg;
}
