/*
 * Handles start-up work against the server: fetching the service base URLs, reading device
 * configuration and checking for a newer client build. requestBaseApi saves the fetched URLs
 * through ServerBaseUrl, which the other API methods read their base URLs from. getConfig stores
 * device settings and passes the H.264 whitelist to the client core. autoClientVersion calls
 * getClientVersion, compares the latest version with the installed one and shows the update
 * dialog; a non-forced update that the user accepts ends in download. Callers learn outcomes only
 * through callbacks and listeners.
 */
package cn.tellanor.cloud.pc.http;

import android.app.Activity;
import android.view.View;

import cn.tellanor.cloud.pc.TellanorApplication;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.CacheConstants;
import cn.tellanor.cloud.pc.common.bean.init.ClientVersionBean;
import cn.tellanor.cloud.pc.common.bean.init.DeviceConfig;
import cn.tellanor.models.common.bean.init.DeviceInfoUserInfoBean;
import cn.tellanor.cloud.pc.common.bean.init.ServerBaseUrlBean;
import cn.tellanor.cloud.pc.common.util.GeneralUtils;
import cn.tellanor.cloud.pc.common.util.SharedPreferenceUtils;
import cn.tellanor.cloud.pc.common.util.UserInfoUtils;
import cn.tellanor.cloud.pc.init.UpdateDialog;
import cn.tellanor.models.common.base.Activity.TellanorBaseActivity;
import cn.tellanor.models.common.base.callback.UpdateDialogListener;
import cn.tellanor.models.common.base.callback.UpdateVersionListener;
import cn.tellanor.models.common.util.DownloadManagerNative;
import cn.tellanor.models.common.util.LogUtils;
import cn.tellanor.pc.http.HttpManager;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.config.ServerStatusCodes;
import cn.tellanor.pc.http.http.okhttp.utils.GsonUtil;
import cn.tellanor.pc.http.http.okhttp.utils.NetworkUtil;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;

import com.tellanor.clientcore.util.Util;

public class InitApi {

    private static InitApi mInstance;

    public static synchronized InitApi getInstance() {
        if (mInstance == null) {
            synchronized (InitApi.class) {
                if (mInstance == null) {
                    mInstance = new InitApi();
                }
            }
        }
        return mInstance;
    }

    private InitApi() {
    }

    /**
     * 更新服务器UrlBean
     */
    public void requestBaseApi(RequestCallBack<ServerBaseUrlBean> callBack) {
        // The caller's callback is wrapped in an inner one so the reply can be checked and saved
        // before the caller sees it. A null callBack is allowed, and every branch checks for it.
        HttpManager.getInstances().post(ServerBaseUrl.getBaseApiUrl(TellanorApplication.getContext()), "get")
                .callBack(new HttpCallBack<ServerBaseUrlBean>(new RequestCallBack<ServerBaseUrlBean>() {
                    @Override
                    public void onStart() {
                        if (callBack != null) {
                            callBack.onStart();
                        }
                    }

                    @Override
                    public void onFinish(NetResponse<ServerBaseUrlBean> response) {
                        // A reply counts only when it is ok and carries data. Anything else
                        // reaches the caller through onError as a SYSTEM_ERROR NetError, never
                        // through onFinish.
                        if (response.isOk() && response.hasData()) {
                            // 获取服务器Url
                            if (ServerBaseUrl.getGls(TellanorApplication.getContext()) == null && response.data.getGls() == null) {
                                if (callBack != null) {
                                    NetError error = new NetError();
                                    error.statusCode = ServerStatusCodes.SYSTEM_ERROR;
                                    callBack.onError(error);
                                }
                                return;
                            }
                            // Saving comes before notifying, so a caller that reads ServerBaseUrl
                            // inside onFinish sees the new values.
                            ServerBaseUrl.saveUrl(TellanorApplication.getContext(), response.data);
                            if (callBack != null) {
                                callBack.onFinish(response);
                            }
                        } else {
                            if (callBack != null) {
                                NetError error = new NetError();
                                error.statusCode = ServerStatusCodes.SYSTEM_ERROR;
                                callBack.onError(error);
                            }
                        }
                    }

                    @Override
                    public void onError(NetError error) {
                        if (callBack != null) {
                            callBack.onError(error);
                        }
                    }
                }) {
                });
    }

    public void getClientVersion(RequestCallBack<ClientVersionBean> callBack) {
        // client_type is sent as the string "0", and the reply is mapped to ClientVersionBean.
        HttpManager.getInstances().post(ServerBaseUrl.getMisc(TellanorApplication.getContext()), "About/Client_ver").param("client_type", "0").callBack(new HttpCallBack<ClientVersionBean>(callBack) {
        });
    }


    /**
     * 检查更新
     */
    public void autoClientVersion(TellanorBaseActivity activity, UpdateVersionListener<ClientVersionBean> updateVersionListener) {
        // Outcomes: no newer version, a failed or empty reply, or a network error each call
        // noNewVersion. A forced update calls hasNewVersion(true) right after showing the dialog.
        // An optional one reports only after the user updates or cancels.
        getInstance().getClientVersion(new RequestCallBack<ClientVersionBean>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(NetResponse<ClientVersionBean> response) {
                LogUtils.i("autoClientVersion", "检查更新 " + GsonUtil.getInstance().toJson(response.data));
                if (response.isOk() && response.hasData()) {
                    LogUtils.i("autoClientVersion", "检查更新 last=" + response.data.getLatest().getVer() + " cur=" + GeneralUtils.GetVersionCode(activity));
                    // Compares the numeric latest version with the installed version code. With
                    // latest 12 and installed 11 the update branch runs; 11 against 11 falls to
                    // noNewVersion.
                    if (response.data.getLatest().getVer() > GeneralUtils.GetVersionCode(activity)) {
                        // Only force_update values above 1 count as forced; 0 and 1 both take the
                        // optional-update branch.
                        if (response.data.getLatest().getForce_update() > 1) {
                            LogUtils.i("autoClientVersion", "强制更新");
                            UpdateDialog dialog = new UpdateDialog(activity, response.data, true);
                            dialog.show();

                            if (updateVersionListener != null) {
                                updateVersionListener.hasNewVersion(true, response.data);
                            }
                        } else {
                            LogUtils.i("autoClientVersion", "非强制更新");
                            UpdateDialog dialog = new UpdateDialog(activity, response.data, false);
                            dialog.setOnUpdateDialogListener(new UpdateDialogListener<ClientVersionBean>() {
                                @Override
                                public void onUpdate(boolean isNoNotify, ClientVersionBean data) {
                                    LogUtils.i("autoClientVersion", "后台下载");
                                    // 后台更新
                                    if (!NetworkUtil.isWifi(activity)) {
                                        activity.showConfirmDialog(activity.getString(R.string.detail_region_nowifi),
                                                activity.getString(R.string.cancel), new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View mView) {
                                                            activity.dismissDialog();
                                                        }
                                                    }
                                                , activity.getString(R.string.ok), new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View mView) {
                                                        activity.dismissDialog();
                                                        download(activity, data, updateVersionListener);
                                                    }
                                                });
                                        return;
                                    }

                                    download(activity, data, updateVersionListener);
                                }

                                @Override
                                public void cancel() {
                                    if (updateVersionListener != null) {
                                        updateVersionListener.hasNewVersion(false, response.data);
                                    }
                                }
                            });
                            dialog.show();
                        }
                    } else {
                        if (updateVersionListener != null) {
                            updateVersionListener.noNewVersion();
                        }
                    }
                } else {
                    if (updateVersionListener != null) {
                        updateVersionListener.noNewVersion();
                    }
                }
            }

            @Override
            public void onError(NetError error) {
                if (updateVersionListener != null) {
                    updateVersionListener.noNewVersion();
                }
            }
        });
    }

    /**
     * Saves the package URL under UPGRADE_APK_URL before handing it to DownloadManagerNative, then
     * tells the listener hasNewVersion(false).
     */
    private void download(Activity activity, ClientVersionBean data, UpdateVersionListener<ClientVersionBean> updateVersionListener) {
        String filePath = data.getLatest().getUrl();
        SharedPreferenceUtils.put(activity, CacheConstants.UPGRADE_APK_URL, filePath);
        DownloadManagerNative.NativeDownFunction(activity, filePath, false);
        LogUtils.i("autoClientVersion", "------UPDATE--------" + filePath);

        if (updateVersionListener != null) {
            updateVersionListener.hasNewVersion(false, data);
        }
    }

    public void getConfig() {
        // Replies that are not ok or lack data, and network errors, are ignored, so any saved
        // configuration stays as it was.
        HttpManager.getInstances().post(ServerBaseUrl.getBaseApiUrl(TellanorApplication.getContext()), "GetConfigInfo").callBack(new HttpCallBack<DeviceConfig>(new RequestCallBack<DeviceConfig>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(NetResponse<DeviceConfig> response) {
                if (response.isOk() && response.hasData()) {
                    DeviceConfig data = response.data;
                    UserInfoUtils.getInstances(TellanorApplication.getContext()).SaveDeviceInfoConfig(data);
                    // Copies the config into a DeviceInfoUserInfoBean by turning it into JSON and
                    // parsing that back with Gson, so only fields with matching JSON names carry
                    // over.
                    UserInfoUtils.getInstances(TellanorApplication.getContext()).setDeviceInfo(
                            GsonUtil.getInstance().toClass(GsonUtil.getInstance().toJson(data), DeviceInfoUserInfoBean.class));
                    // 保存H264白名单
                    StringBuilder str = new StringBuilder();
                    // Joins the whitelist entries with commas and no trailing comma: entries a, b,
                    // c give "a,b,c". The list size is read once into len.
                    for (int i = 0, len = data.getH264_whitelist().size(); i < len; i++) {
                        str.append(data.getH264_whitelist().get(i));
                        if (i != len - 1) {
                            str.append(",");
                        }
                    }
                    // An empty whitelist skips the call, so the client core keeps whatever
                    // whitelist it already had.
                    if (str.toString().length() > 0) {
                        Util.SetAvcWhiteList(str.toString());
                    }
                }
            }

            @Override
            public void onError(NetError error) {
            }
        }) {
        });
    }
}
