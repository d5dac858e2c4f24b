/*
 * Wraps the home screen's server calls in one lazily created shared instance. Each method posts to
 * the banner base URL that ServerBaseUrl resolves for the application context and names its
 * endpoint as the second argument. It adds paging or tab fields and passes the reply to the
 * caller's cache-aware callback inside an HttpCallBack, so a token-invalid status triggers logout.
 * Nothing is returned; results arrive only through the callback.
 */
package cn.tellanor.cloud.pc.http;

import cn.tellanor.cloud.pc.TellanorApplication;
import cn.tellanor.cloud.pc.bean.home.BannerBean;
import cn.tellanor.cloud.pc.bean.home.HomeTabBean;
import cn.tellanor.cloud.pc.common.bean.home.HomeTabListBean;
import cn.tellanor.pc.http.HttpManager;
import cn.tellanor.pc.http.callback.RequestCacheCallBack;

import java.util.List;

public class HomeApi {

    private static HomeApi mInstance;

    /**
     * Builds the instance on the first call and returns the same one after that; the method-level
     * synchronized lets only one caller at a time run the null check.
     */
    public static synchronized HomeApi getInstance() {
        if (mInstance == null) {
            synchronized (HomeApi.class) {
                if (mInstance == null) {
                    mInstance = new HomeApi();
                }
            }
        }
        return mInstance;
    }

    private HomeApi() {
    }

    /**
     * page and row are sent exactly as given, with no range check here.
     */
    public void getBanners(int page, int row, RequestCacheCallBack<List<BannerBean>> callBack) {
        HttpManager.getInstances()
                .post(ServerBaseUrl.getBannerApiUrl(TellanorApplication.getContext()), "Banner/GetBanner")
                .param("page", page)
                .param("row", row)
                .callBack(new HttpCallBack<List<BannerBean>>(callBack) {
                });
    }

    public void getTabs(RequestCacheCallBack<List<HomeTabBean>> callBack) {
        HttpManager.getInstances().post(ServerBaseUrl.getBannerApiUrl(TellanorApplication.getContext()), "Banner/GetTab").callBack(new HttpCallBack<List<HomeTabBean>>(callBack) {
        });
    }

    /**
     * tabId goes out as a string under tab_id, with the same page and row pair that getBanners
     * sends, against the same banner base URL.
     */
    public void getTabList(String tabId, int page, int row, RequestCacheCallBack<List<HomeTabListBean>> callBack) {
        HttpManager.getInstances().post(ServerBaseUrl.getBannerApiUrl(TellanorApplication.getContext()), "Banner/GetItem")
                .param("tab_id", tabId)
                .param("page", page)
                .param("row", row)
                .callBack(new HttpCallBack<List<HomeTabListBean>>(callBack) {
                });
    }
}
