/*
 * Receives one request's outcome: onStart from BaseHttpCallBack.start, then either a parsed
 * NetResponse in onFinish or a NetError in onError.
 */
package cn.tellanor.pc.http.callback;

import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;

/*
 * Title : RequestCallBack
 *
 * Description: 网络请求返回
 */
public interface RequestCallBack<T> {

    void onStart();

    /** 请求结束 */
    void onFinish(NetResponse<T> netResponse);

    /** 加载失败 */
    void onError(NetError netError);

}
