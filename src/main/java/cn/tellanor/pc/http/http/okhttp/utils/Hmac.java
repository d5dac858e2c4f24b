package cn.tellanor.pc.http.http.okhttp.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * 摘要工具
 */
public class Hmac {

    /** MD5, 小写十六进制 */
    public static String md5(String val) {
        if (val == null) {
            return null;
        }
        try {
            byte[] md = MessageDigest.getInstance("MD5").digest(val.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : md) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
