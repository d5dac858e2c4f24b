package cn.tellanor.pc.http.http.okhttp.utils;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson单例; 空字符串解析为null
 */
public class GsonUtil {

    private static GsonUtil mInstance;
    private Gson mGson = new Gson();

    private GsonUtil() {
    }

    public static synchronized GsonUtil getInstance() {
        if (mInstance == null) {
            mInstance = new GsonUtil();
        }
        return mInstance;
    }

    public String toJson(Object obj) {
        return mGson.toJson(obj);
    }

    public <T> T toClass(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return mGson.fromJson(json, clazz);
    }

    public <T> T toClass(String json, Type type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return mGson.fromJson(json, type);
    }
}
