/*
 * Calls the user and misc endpoints: user info, paged order and purchase history, feedback types
 * and submission, the about config, and profile changes. Most methods post through HttpManager
 * with an HttpCallBack wrapping the caller's callback. getInfo saves successful user info through
 * UserInfoUtils before forwarding it. getLoginAutoGetInfoRequestCallBack chains a successful login
 * to saving it, calling getInfo, then starting GlsUtils and the region list request. modifyInfo
 * skips the request builder and drives an HttpCallBack by hand around a Retrofit multipart call.
 */
package cn.tellanor.cloud.pc.http;

import android.text.TextUtils;

import cn.tellanor.cloud.pc.TellanorApplication;
import cn.tellanor.cloud.pc.bean.feedback.FeedBackTypeBean;
import cn.tellanor.cloud.pc.bean.my.AboutInfoBean;
import cn.tellanor.cloud.pc.bean.user.CostHistoryBean;
import cn.tellanor.cloud.pc.bean.user.RechargeHistoryBean;
import cn.tellanor.cloud.pc.common.bean.login.LoginBean;
import cn.tellanor.cloud.pc.common.bean.login.UserInfoBean;
import cn.tellanor.cloud.pc.common.util.UserInfoUtils;
import cn.tellanor.cloud.pc.core.GlsUtils;
import cn.tellanor.cloud.pc.region.RegionUtils;
import cn.tellanor.models.common.util.LogUtils;
import cn.tellanor.pc.http.HttpManager;
import cn.tellanor.pc.http.callback.RequestCacheCallBack;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.config.ServerStatusCodes;
import cn.tellanor.pc.http.http.okhttp.utils.GsonUtil;
import cn.tellanor.pc.http.model.HttpParams;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

/**
 * Used as a single shared instance; RegistApi reaches it for the login callback chain.
 */
public class UserApi {

    private static UserApi mInstance;

    public static synchronized UserApi getInstance() {
        if (mInstance == null) {
            synchronized (UserApi.class) {
                if (mInstance == null) {
                    mInstance = new UserApi();
                }
            }
        }
        return mInstance;
    }

    private UserApi() {
    }

    /**
     * 获取用户信息
     *
     * @param callBack 回调信息
     */
    public void getInfo(RequestCallBack<UserInfoBean> callBack) {
        // The request is kept in a local so that the layered callback can be attached separately
        // below.
        HttpManager.SuperRequest request = HttpManager.getInstances()
                .post(ServerBaseUrl.getUserApiUrl(TellanorApplication.getContext()), "GetInfoByID");

        // The inner cache-aware callback sits between HttpCallBack and the caller, so user info is
        // saved before the caller is notified.
        request.callBack(new HttpCallBack<UserInfoBean>(new RequestCacheCallBack<UserInfoBean>() {
            @Override
            public void onStart() {
                if (callBack != null) {
                    callBack.onStart();
                }
            }

            @Override
            public void onCahce(NetResponse<UserInfoBean> response) {
                // Cached data is passed on only when the caller is itself a RequestCacheCallBack;
                // a plain RequestCallBack gets network results only.
                if (callBack instanceof RequestCacheCallBack) {
                    ((RequestCacheCallBack) callBack).onCahce(response);
                }
            }

            // Cache read errors are dropped and the caller is not told.
            @Override
            public void onCahceError(NetError netError) {
            }

            @Override
            public void onFinish(NetResponse<UserInfoBean> response) {
                // Saving comes before forwarding, so the caller's onFinish can read the new info
                // from UserInfoUtils; replies that are not ok are still forwarded unsaved.
                if (response.isOk()) {
                    UserInfoUtils.getInstances(TellanorApplication.getContext()).SaveUserInfo(response.data);
                }
                if (callBack != null){
                    callBack.onFinish(response);
                }
            }

            @Override
            public void onError(NetError netError) {
                if (callBack != null){
                    callBack.onError(netError);
                }
            }
        }) {
        });
    }

    /**
     * 登录自动获取信息
     */
    public RequestCallBack<LoginBean> getLoginAutoGetInfoRequestCallBack(final RequestCallBack<LoginBean> callBack) {
        // Adapter that holds back a successful login until user info has also loaded; callBack may
        // be null throughout.
        return new RequestCallBack<LoginBean>() {
            @Override
            public void onStart() {
                if (callBack != null) {
                    callBack.onStart();
                }
            }

            @Override
            public void onFinish(NetResponse<LoginBean> response) {
                // A reply that is ok is expected to carry data, since data.toString() is called on
                // it.
                if (response.isOk()) {
                    LogUtils.i("登录","登录返回" + response.data.toString());
                    // The login is saved before getInfo is requested.
                    UserInfoUtils.getInstances(TellanorApplication.getContext()).saveLoginInfo(response.data);
                    // The nested onStart is empty because the caller already got onStart from the
                    // login request.
                    UserApi.getInstance().getInfo(new RequestCallBack<UserInfoBean>() {

                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onFinish(NetResponse<UserInfoBean> infoResponse) {
                            // The caller's onFinish gets the original login response, not the info
                            // response. GLS start and the region list request run even when
                            // callBack is null.
                            if (infoResponse.isOk()) {
                                if (callBack != null) {
                                    callBack.onFinish(response);
                                }
                                GlsUtils.getInstances().Start(TellanorApplication.getContext(),null);
                                RegionUtils.getInstances().requestServerRegionList();
                            }else{
                                // An info failure after a successful login reaches the caller as
                                // onError with SYSTEM_ERROR and the server's message.
                                if (callBack != null) {
                                    NetError netError = new NetError();
                                    netError.statusCode = ServerStatusCodes.SYSTEM_ERROR;
                                    netError.errMsg = infoResponse.netMessage.msg;
                                    callBack.onError(netError);
                                }
                            }
                        }

                        @Override
                        public void onError(NetError netError) {
                            if (callBack != null) {
                                callBack.onError(netError);
                            }
                        }
                    });
                } else {
                    // A failed login reply goes to onFinish, not onError, so the caller must check
                    // isOk itself.
                    if (callBack != null) {
                        callBack.onFinish(response);
                    }
                }
            }

            @Override
            public void onError(NetError netError) {
                if (callBack != null) {
                    callBack.onError(netError);
                }
            }
        };
    }


    /**
     * 充值历史记录
     */
    public void getRechargeHistory(int page, int row, RequestCallBack<List<RechargeHistoryBean>> callBack) {
        // page and row are sent unchanged; the server interprets the paging.
        HttpManager.getInstances()
                .post(ServerBaseUrl.getUserApiUrl(TellanorApplication.getContext()), "GetRmbOrder")
                .param("page", page)
                .param("row", row)
                .callBack(new HttpCallBack<List<RechargeHistoryBean>>(callBack) {
                });
    }


    /**
     * 消费历史记录
     */
    public void getCostHistory(int page, int row, RequestCallBack<List<CostHistoryBean>> callBack) {
        HttpManager.getInstances()
                .post(ServerBaseUrl.getUserApiUrl(TellanorApplication.getContext()), "GetPurchaseLog")
                .param("page", page)
                .param("row", row)
                .callBack(new HttpCallBack<List<CostHistoryBean>>(callBack) {
                });
    }


    /**
     * 获取反馈类型
     */
    public void getFeedbackType(RequestCallBack<List<FeedBackTypeBean>> callBack) {
        // The path contains a controller segment appended to the misc base URL.
        HttpManager.getInstances()
                .post(ServerBaseUrl.getMisc(TellanorApplication.getContext()), "UserFeedback/get_feedback_type")
                .callBack(new HttpCallBack<List<FeedBackTypeBean>>(callBack) {
                });
    }

    /**
     * 提交反馈信息
     */
    public void feedback(String content, String contact, int type, File file, long file_time, RequestCallBack<List<CostHistoryBean>> callBack) {

        // Logs the feedback text and contact details.
        LogUtils.i("意见反馈 content=" + content + " contact=" + contact);
        HttpManager.SuperRequest request = HttpManager.getInstances()
                .post(ServerBaseUrl.getMisc(TellanorApplication.getContext()), "UserFeedback/User_feedback");
        request.param("content", content)
                .param("contact", contact)
                .param("type", type)
                .param("file_time", file_time);
        // Only when a file is attached are the public headers and params copied onto the request
        // explicitly.
        if (file != null){
            request.param("upload", file);
            // The public params are computed from the parameters already set on this request.
            HttpParams httpParams = TellanorApplication.getContext().getPublicParams(request.getParams());
            for (Map.Entry<String, Object> entry : httpParams.getHeaders().entrySet()) {
                // Entries with an empty key, a null value or an empty value string are skipped;
                // the same rule applies to params below.
                if (!TextUtils.isEmpty(entry.getKey()) && entry.getValue() != null && !TextUtils.isEmpty(entry.getValue().toString())){
                    request.header(entry.getKey(),entry.getValue().toString());
                }
            }
            for (Map.Entry<String, Object> entry : httpParams.getParams().entrySet()) {
                if (!TextUtils.isEmpty(entry.getKey()) && entry.getValue() != null && !TextUtils.isEmpty(entry.getValue().toString())){
                    request.param(entry.getKey(),entry.getValue());
                }
            }
            LogUtils.i("afaf","意见反馈文件上传参数 headers=" + GsonUtil.getInstance().toJson(httpParams.getHeaders()) + "  params = " + GsonUtil.getInstance().toJson(httpParams.getParams()));
        }
        request.callBack(new HttpCallBack<List<CostHistoryBean>>(callBack) {});
    }

    /**
     * Takes a cache-aware callback, which HttpCallBack receives directly.
     */
    public void getAboutInfo(RequestCacheCallBack<AboutInfoBean> callBack) {

        HttpManager.getInstances()
                .post(ServerBaseUrl.getMisc(TellanorApplication.getContext()), "About/getConfig")
                .callBack(new HttpCallBack<AboutInfoBean>(callBack) {
                });
    }

    interface ModifyService {
        @Multipart
        @POST
        Call<ResponseBody> modify(@Url String url, @PartMap Map<String, RequestBody> parts);
    }

    /**
     * 修改资料: parts are the multipart bodies built by MyEditPresenter.obtainModify (the user is named by "logintoken")
     */
    public void modifyInfo(Map<String, Object> params, RequestCallBack<UserInfoBean> callBack) {
        // This HttpCallBack is driven by hand through start, finish and error because the request
        // does not use the HttpManager builder.
        HttpCallBack<UserInfoBean> back = new HttpCallBack<UserInfoBean>(callBack) {
        };
        Map<String, RequestBody> parts = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // Every value must already be a RequestBody; any other type throws ClassCastException
            // here, before back.start, so the caller gets no onStart.
            parts.put(entry.getKey(), (RequestBody) entry.getValue());
        }
        // start runs before enqueue so onStart always comes before any result or error.
        back.start();
        HttpManager.getInstances().getServer(ModifyService.class)
                .modify(ServerBaseUrl.getUserApiUrl(TellanorApplication.getContext()) + "Modify", parts)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                        try {
                            // Retrofit leaves body() null for unsuccessful HTTP replies; the
                            // status is passed on, for example 500 gives code 500 with message
                            // "请求错误500".
                            if (response.body() == null) {
                                back.error(response.code(), "请求错误" + response.code());
                                return;
                            }
                            // string() reads the whole body and can throw IOException, which is
                            // reported as error -1; otherwise the text goes to back.finish as a
                            // successful response.
                            back.finish(false, cn.tellanor.pc.http.http.okgo.model.Response.success(false, response.body().string(), null, response.raw()));
                        } catch (IOException e) {
                            back.error(-1, e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Network failures and cancellations are reported as code -1 with the
                        // throwable's message.
                        back.error(-1, t.getMessage());
                    }
                });
    }
}
