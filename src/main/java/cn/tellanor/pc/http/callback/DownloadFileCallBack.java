package cn.tellanor.pc.http.callback;

/**
 * Reports one download's start, progress against total, saved file path, or failure, each keyed by
 * URL.
 */
public interface DownloadFileCallBack {

    void onStart(String url);

    void onProgress(String url,long progress, long total);

    void onSuccess(String url, String path);

    void onError(String url, String message);

}
