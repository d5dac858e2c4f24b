/*
 * Extends RequestCallBack with cache callbacks; BaseHttpCallBack delivers cached responses and
 * cache errors only to implementers of this interface.
 */
package cn.tellanor.pc.http.callback;

import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;

/*
 * Title : RequestCacheCallBack
 *
 * Description: 网络请求返回含有缓存
 */
public interface RequestCacheCallBack<T> extends RequestCallBack<T> {

    void onCahce(NetResponse<T> netResponse);

    void onCahceError(NetError netError);

}
