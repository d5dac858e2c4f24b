/*
 * Callbacks through which a web view reports network failure, success, an empty result, the page
 * title and load progress to its host.
 */
package cn.tellanor.cloud.pc.webView;

public interface IWebViewCall {
    void onNetError();
    void onSuccess();
    void onErrorEmpty();
    void onReceivedTitle(String title);
    void onProgress(int progress);

}
