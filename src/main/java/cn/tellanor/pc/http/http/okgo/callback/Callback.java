package cn.tellanor.pc.http.http.okgo.callback;

import cn.tellanor.pc.http.http.okgo.model.Progress;
import cn.tellanor.pc.http.http.okgo.model.Response;

/**
 * 请求回调, 除convertResponse外都在主线程执行
 */
public abstract class Callback<T> {

    /** 在子线程把响应转换成结果 */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    public void onCacheSuccess(Response<T> response) {
    }

    public void onError(Response<T> response) {
    }

    public void uploadProgress(Progress progress) {
    }
}
