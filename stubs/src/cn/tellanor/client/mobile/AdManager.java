// Stand-in for the mobile client's API facade (cn.tellanor.client.mobile.AdManager): the run-mode and teenager-mode
// calls, the queue page's videos and SVIP offer, the card wallet's coupon calls and likes go to the API host's api.php through MobileApi; its QQ union sign-in has no server in this program, so
// loginWithToken always fails.
package cn.tellanor.client.mobile;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.tellanor.cloud.pc.common.bean.login.LoginBean;
import cn.tellanor.cloud.pc.http.HttpCallBack;
import cn.tellanor.models.common.bean.game.GameQueueFreeSVIPResultBean;
import cn.tellanor.models.common.bean.game.GameQueueInfo;
import cn.tellanor.models.common.bean.game.GameRunModeBean;
import cn.tellanor.models.common.bean.my.NewCouponPackList;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.model.NetError;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void loginWithToken(Context context, String openId, String token, String unionId, RequestCallBack<LoginBean> callBack) {
        NetError error = new NetError();
        error.errMsg = "QQ sign-in is not available";
        callBack.onError(error);
    }

    /** The run mode for a game (-1: none); its data holds the teenager-mode state. */
    public void getGameRunMode(Context context, int gameId, RequestCallBack<GameRunModeBean.DataBean> callBack) {
        Map<String, String> params = call("GameRunMode", "get");
        params.put("gameid", gameId + "");
        MobileApi.get(params).callBack(new HttpCallBack<GameRunModeBean.DataBean>(callBack) {
        });
    }

    /** Checks the teenager password (the first one sets it) and turns the mode on or off as {@code open} says. */
    public void checkTeenagerPwd(Context context, String pwd, boolean open, RequestCallBack<Object> callBack) {
        Map<String, String> params = call("Teenager", "check_pwd");
        params.put("pwd", pwd);
        params.put("open", open ? "1" : "0");
        MobileApi.get(params).callBack(new HttpCallBack<Object>(callBack) {
        });
    }

    /** Sets a new teenager password with a code sent to the bound phone. */
    public void setTeenagerPwdByCode(Context context, String verifyCode, String pwd, RequestCallBack<Object> callBack) {
        Map<String, String> params = call("Teenager", "set_pwd_by_code");
        params.put("verify_code", verifyCode);
        params.put("pwd", pwd);
        MobileApi.get(params).callBack(new HttpCallBack<Object>(callBack) {
        });
    }

    public void changeTeenagerPwd(Context context, String oldPwd, String newPwd, RequestCallBack<Object> callBack) {
        Map<String, String> params = call("Teenager", "change_pwd");
        params.put("old_pwd", oldPwd);
        params.put("pwd", newPwd);
        MobileApi.get(params).callBack(new HttpCallBack<Object>(callBack) {
        });
    }

    /** A like (cmd) on the item a message is about. */
    public void postAction(Context context, String id, String cmd, RequestCallBack<Object> callBack) {
        Map<String, String> params = call("Message", "post_action");
        params.put("id", id);
        params.put("cmd", cmd);
        MobileApi.get(params).callBack(new HttpCallBack<Object>(callBack) {
        });
    }

    /** The card wallet's coupon types (result groups: title, index = the type). */
    public void getCouponPacks(Context context, RequestCallBack<NewCouponPackList> callBack) {
        MobileApi.get(call("Coupon", "coupon_types")).callBack(new HttpCallBack<NewCouponPackList>(callBack) {
        });
    }

    /** The usable coupons of one type. */
    public void getCouponListByType(Context context, int type, RequestCallBack<List<NewCouponPackList.ResultBean.ItemBean>> callBack) {
        Map<String, String> params = call("Coupon", "coupon_list");
        params.put("type", type + "");
        MobileApi.get(params).callBack(new HttpCallBack<List<NewCouponPackList.ResultBean.ItemBean>>(callBack) {
        });
    }

    /** The queue page's videos and background for the game in queueParam. */
    public void requestQueueInfo(Context context, Map<String, String> queueParam, RequestCallBack<GameQueueInfo.DataBean> callBack) {
        Map<String, String> params = call("GameQueue", "queue_info");
        params.putAll(queueParam);
        MobileApi.get(params).callBack(new HttpCallBack<GameQueueInfo.DataBean>(callBack) {
        });
    }

    public void requestQueueVideos(Context context, Map<String, String> queueParam, RequestCallBack<GameQueueInfo.DataBean> callBack) {
        requestQueueInfo(context, queueParam, callBack);
    }

    /** The offer that lets a queue go first (SVIP, a purchase). */
    public void requestCancelQueue(Context context, RequestCallBack<GameQueueFreeSVIPResultBean.DataBean> callBack) {
        MobileApi.get(call("GameQueue", "free_svip")).callBack(new HttpCallBack<GameQueueFreeSVIPResultBean.DataBean>(callBack) {
        });
    }

    /** A queue video's action (type 1: its SVIP offer), paid for. */
    public void requestVideoAction(Context context, String id, String type, RequestCallBack<Object> callBack) {
        Map<String, String> params = call("GameQueue", "video_action");
        params.put("id", id);
        params.put("type", type);
        MobileApi.get(params).callBack(new HttpCallBack<Object>(callBack) {
        });
    }

    private static Map<String, String> call(String m, String a) {
        Map<String, String> params = new HashMap<>();
        params.put("m", m);
        params.put("a", a);
        return params;
    }
}
