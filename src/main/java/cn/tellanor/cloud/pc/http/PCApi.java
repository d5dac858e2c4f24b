/*
 * Wraps the cloud PC product requests: game info, subject details, region checks, the speed-test
 * region list, uploading speed results and keyboard layouts. Most calls post a Subject endpoint to
 * the cloud PC base URL from ServerBaseUrl. getDetailData instead issues a GET to api.php, with
 * module and action as query parameters and no base URL from ServerBaseUrl. Every reply goes
 * through HttpCallBack for the token-invalid check.
 */
package cn.tellanor.cloud.pc.http;

import android.text.TextUtils;

import cn.tellanor.cloud.pc.TellanorApplication;
import cn.tellanor.cloud.pc.bean.detail.PCDetailBean;
import cn.tellanor.cloud.pc.bean.detail.PCDetailRegion;
import cn.tellanor.cloud.pc.bean.speed.UploadSpeedResult;
import cn.tellanor.cloud.pc.common.bean.home.GameDetailBean;
import cn.tellanor.gamecontrol.bean.KeyboardConfigBean;
import cn.tellanor.pc.http.HttpManager;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.http.okhttp.utils.GsonUtil;

import java.util.List;

public class PCApi {

    private static PCApi mInstance;

    /**
     * Creates the shared instance the first time it is asked for and returns it on later calls.
     */
    public static synchronized PCApi getInstance() {
        if (mInstance == null) {
            synchronized (PCApi.class) {
                if (mInstance == null) {
                    mInstance = new PCApi();
                }
            }
        }
        return mInstance;
    }

    public void getDetailData(String gameId, String jsonAction, RequestCallBack<GameDetailBean> callBack) {
        // m and a pick the game-info action, and gameid is sent as given.
        HttpManager.SuperRequest superRequest = HttpManager.getInstances().get("api.php")
                .param("m", "GameList")
                .param("a", "game_info")
                .param("gameid", gameId);
        // json_action is optional; a null or empty value leaves it out of the query.
        if (!TextUtils.isEmpty(jsonAction)) {
            superRequest.param("json_action", jsonAction);
        }
        superRequest.callBack(new HttpCallBack<GameDetailBean>(callBack) {
        });
    }

    /**
     * 获取详情
     */
    public void getDetail(int productId, RequestCallBack<PCDetailBean> callBack) {
        // productId is an int here but a String in checkRegion; both go out under subject_id.
        HttpManager.getInstances().post(ServerBaseUrl.getCloudPCApiUrl(TellanorApplication.getContext()), "Subject/Info")
                .param("subject_id", productId)
                .callBack(new HttpCallBack<PCDetailBean>(callBack) {
                });
    }

    /**
     * 校验地区
     */
    public void checkRegion(String productId, String priceId, String regionId, RequestCallBack<PCDetailBean> callBack) {
        // Product, price and region ids are all sent as strings, and the reply maps to the same
        // PCDetailBean as getDetail.
        HttpManager.getInstances().post(ServerBaseUrl.getCloudPCApiUrl(TellanorApplication.getContext()), "Subject/Check")
                .param("subject_id", productId)
                .param("price_id", priceId)
                .param("region_id", regionId)
                .callBack(new HttpCallBack<PCDetailBean>(callBack) {
                });
    }

    /**
     * 获取测速地区及速度服务器列表接口
     */
    public void getRegionList(RequestCallBack<List<PCDetailRegion>> callBack) {
        HttpManager.getInstances().post(ServerBaseUrl.getCloudPCApiUrl(TellanorApplication.getContext()), "Subject/RegionList")
                .callBack(new HttpCallBack<List<PCDetailRegion>>(callBack) {
                });
    }

    /**
     * 上传客户端测速结果接口
     */
    public void uploadRegionTestResult(int netType, List<UploadSpeedResult> resultList, RequestCallBack<PCDetailBean> callBack) {
        // The whole result list is serialized by Gson into one JSON string under str, next to
        // net_type, so an empty list is sent as "[]".
        HttpManager.getInstances().post(ServerBaseUrl.getCloudPCApiUrl(TellanorApplication.getContext()), "Subject/Report")
                .param("net_type", netType)
                .param("str", GsonUtil.getInstance().toJson(resultList))
                .callBack(new HttpCallBack<PCDetailBean>(callBack) {
                });
    }

    /**
     * 获取手柄数据
     */
    public void getKeyboards(RequestCallBack<List<KeyboardConfigBean>> callBack) {
        // Takes no request fields; the reply maps to a list of KeyboardConfigBean.
        HttpManager.getInstances().post(ServerBaseUrl.getCloudPCApiUrl(TellanorApplication.getContext()), "Subject/Keyboard")
                .callBack(new HttpCallBack<List<KeyboardConfigBean>>(callBack) {
                });
    }
}
