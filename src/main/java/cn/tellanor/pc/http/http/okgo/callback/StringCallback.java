package cn.tellanor.pc.http.http.okgo.callback;

import okhttp3.ResponseBody;

/**
 * 把响应体读成字符串
 */
public abstract class StringCallback extends Callback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        try {
            return body.string();
        } finally {
            response.close();
        }
    }
}
