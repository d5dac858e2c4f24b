package cn.tellanor.pagloudui.Entity;

public class HttpResult {
    private int code;
    private String resultStr;

    public HttpResult(int code, String resultStr) {
        this.code = code;
        this.resultStr = resultStr;
    }

    public int getCode() {
        return code;
    }

    public String getResultStr() {
        return resultStr;
    }
}
