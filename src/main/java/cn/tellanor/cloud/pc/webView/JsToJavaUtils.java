/*
 * Bridge from web pages and native click handlers to app navigation. Web pages call the "android"
 * JavaScript object's GoAnyWhere with an action code and a JSON string, which is parsed into an
 * ActionBean. The typed overload logs the call, rejects a null context or bean, and posts the work
 * to the application's main handler. There a switch on the action code opens a detail, web,
 * feedback, settings or recharge screen, or a payment dialog. When built from a WebViewActivity,
 * payment results are reported back to that page as JavaScript calls.
 */
package cn.tellanor.cloud.pc.webView;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import cn.tellanor.cloud.pc.TellanorApplication;
import cn.tellanor.cloud.pc.common.bean.home.ActionBean;
import cn.tellanor.cloud.pc.common.bean.recharge.RechargeResponBean;
import cn.tellanor.cloud.pc.common.util.GeneralUtils;
import cn.tellanor.cloud.pc.common.util.SharedPreferenceUtils;
import cn.tellanor.cloud.pc.detail.PCDetailActivity;
import cn.tellanor.cloud.pc.feedBack.FeedBackActivity;
import cn.tellanor.cloud.pc.game.GameRechargePayTypeDialog;
import cn.tellanor.cloud.pc.pay.PayUtils;
import cn.tellanor.cloud.pc.setting.SettingActivity;
import cn.tellanor.models.common.util.LogUtils;
import cn.tellanor.pc.http.http.okhttp.utils.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JsToJavaUtils {

    private final String       TAG = "webview跳转js";
    private Context            mContext;
    private WebViewActivity mWebViewActivity;

    static {
        // A failure to load the native library is caught and printed, so the class still loads and
        // the bridge keeps working without it.
        try {
            System.loadLibrary("TellanorPATellanorPhone");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    /**
     * Leaves mWebViewActivity null, so payment results from this instance are not reported to any
     * page.
     */
    public JsToJavaUtils(Context context) {
        mContext = context;
    }

    /**
     * Keeps the activity both as the context and as the target for the JavaScript calls that
     * report payment results.
     */
    public JsToJavaUtils(WebViewActivity webView) {
        this.mContext= webView;
        this.mWebViewActivity = webView;
    }


    /**
     * Exposed to page scripts. An empty string or JSON that fails to parse leaves the bean null,
     * and the overload then logs and drops the call.
     */
    @JavascriptInterface
    public void GoAnyWhere(int action_page, String jsonparams) {
        LogUtils.i(action_page + "  jsonparams===" + jsonparams);
        ActionBean mCommenBean = null;
        if(!TextUtils.isEmpty(jsonparams))
            try {
                mCommenBean= GsonUtil.getInstance().toClass(jsonparams,ActionBean.class);
            }catch (Exception e){
                e.printStackTrace();
                mCommenBean =null;
            }


        GoAnyWhere(action_page,  mCommenBean);
    }


    /**
     * Closes the host only when the context is an Activity that is not already finishing. Any
     * other context makes this a no-op.
     */
    @JavascriptInterface
    public void finish(){
        if(getContext()==null)return;
        if(getContext() instanceof Activity){
           if(!((Activity)getContext()).isFinishing())
               ((Activity)getContext()).finish();
        }

    }
    public void GoAnyWhere(int action_page, ActionBean mCommenBean) {

        // With a null bean, toString throws, and the catch logs only the action code, so logging
        // never stops the call.
        try {
            LogUtils.i(TAG,action_page+" "+mCommenBean.toString());
        }catch (Exception e){
            LogUtils.i(action_page);
        }
        if(mContext ==null)return;
        if(mCommenBean==null){
            LogUtils.i(action_page+" "+"jsonparams==null");
            return;
        }

        // The switch runs later on the main thread, because starting activities and showing
        // dialogs needs the UI thread. JavaScript interface calls do not arrive on that thread.
        TellanorApplication.getContext().getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                // Action codes with no case here, including most ActionType values, do nothing.
                switch (action_page){
                    // Both codes open the same detail screen for the bean's subject id.
                    case ActionType.DETAIL:
                    case ActionType.DETAIL_PC:
                        PCDetailActivity.navigator(mContext, mCommenBean.getSubject_id());
                        break;
                    // RECHARGE_SCENE and RECHARGE_SCENE_PC open the same recharge page, which
                    // ignores the bean's fields.
                    case ActionType.RECHARGE_SCENE:
                        WebViewActivity.navigatorRechage(mContext);

                        break;

                    case ActionType.WEBVIEW_SCENE:
                    case ActionType.WEBVIEW_SCENE_PC:
                    case ActionType.WEBVIEW_SCENE_PC1:
                        //定制webview打开方式
                        if(getContext()==null)return;
                        // The base web params are merged into whichever URL is chosen below.
                        HashMap<String, Object> paramsDate = TellanorApplication.getContext().getBaseWebParams();
                        // The bean's url takes priority over action_url. When both are empty, only
                        // a debug log is written and nothing opens.
                        if(!TextUtils.isEmpty(mCommenBean.getUrl())){

                            String finalUrl = GeneralUtils.GetUrlWithMapParams(getContext(), mCommenBean.getUrl(), paramsDate);
                            WebViewActivity.navigator(getContext(),finalUrl);
                        }else{
                            //默认走
                            if(!TextUtils.isEmpty(mCommenBean.getAction_url())){
                                String finalUrl = GeneralUtils.GetUrlWithMapParams(getContext(), mCommenBean.getAction_url(), paramsDate);
                                WebViewActivity.navigator(getContext(),finalUrl);
                            }else{
                                LogUtils.d(TAG,"没有可跳转url");
                            }
                        }
                        break;
                    case ActionType.FEEDBACK:
                        FeedBackActivity.navigator(mContext);
                        break;
                    case ActionType.SETTING:
                        SettingActivity.navigator(mContext);
                        break;
                    case ActionType.RECHARGE_SCENE_PC:
                        WebViewActivity.navigatorRechage(mContext);


                        break;
                    // Offers a fixed list of two payment methods, wxpay then alipay, in that
                    // order. The amount shown as selected comes from the bean's recharge value,
                    // and the result is reported through the listener below.
                    case ActionType.TO_RECHARGE_V3:
                        List<RechargeResponBean.DataBean.PaymentMethodsBean> paysMethed = new ArrayList<>();

                        RechargeResponBean.DataBean.PaymentMethodsBean weichat = new RechargeResponBean.DataBean.PaymentMethodsBean();
                        weichat.setPayment_method("wxpay");
                        weichat.setPayment_name("微信支付");
                        paysMethed.add(weichat);

                        RechargeResponBean.DataBean.PaymentMethodsBean alipay = new RechargeResponBean.DataBean.PaymentMethodsBean();
                        alipay.setPayment_method("alipay");
                        alipay.setPayment_name("支付宝支付");
                        paysMethed.add(alipay);

                        RechargeResponBean.DataBean.NumListBean selectRu = new RechargeResponBean.DataBean.NumListBean();
                        selectRu.setCurrency_value(mCommenBean.getRecharge());
                        GameRechargePayTypeDialog payDialog = new GameRechargePayTypeDialog(getContext(),paysMethed ,selectRu);
                        payDialog.setPayListener(new PayUtils.OnPayResultListener() {
                            @Override
                            public void onSuc() {
                                if(mWebViewActivity!=null){
                                    mWebViewActivity.loadWebViewUrl("javascript:CheckPayStastus('1')");
                                }
                                SharedPreferenceUtils.put(mContext,"pay_recharge_suc",true);
                            }

                            @Override
                            public void onFailed() {
                                if(mWebViewActivity!=null){
                                    mWebViewActivity.loadWebViewUrl("javascript:CheckPayStastus('0')");
                                }

                            }
                        });
                        payDialog.show();

                        break;
                }
            }
        });

    }


    public Context getContext() {
        return mContext;
    }


    /**
     * Integer action codes shared with page scripts and native callers. Codes from 1001 to 1006
     * are the pc variants, and only DETAIL, DETAIL_PC, RECHARGE_SCENE, RECHARGE_SCENE_PC,
     * WEBVIEW_SCENE, WEBVIEW_SCENE_PC, WEBVIEW_SCENE_PC1, FEEDBACK, SETTING and TO_RECHARGE_V3 are
     * handled by GoAnyWhere.
     */
    public class ActionType {
        /**
         * 游戏详情
         */
        public static final int DETAIL                  = 1;
        /**
         * 游戏详情 pc
         */
        public static final int DETAIL_PC                  = 1001;
        /**
         * 打开WEB页 pc
         */
        public static final int WEBVIEW_SCENE_PC           = 1002;
        /**
         * 打开WEB页 pc
         */
        public static final int WEBVIEW_SCENE_PC1          = 1003;
        /**
         * 设置 pc
         */
        public static final int SETTING                    = 1004;
        /**
         * 意见反馈 pc
         */
        public static final int FEEDBACK                   = 1005;
        /**
         * 套餐
         */
        public static final int PACEAGE_SCENE           = 2;
        /**
         * 存档
         */
        public static final int SAVE_SCENE              = 3;
        /**
         * 签到
         */
        public static final int SIGN_SCENE              = 4;
        /**
         * 购买VIP
         */
        public static final int BUY_VIP_SCENE           = 5;
        /**
         * 房间
         */
        public static final int ROOM_SCENE              = 6;
        /**
         * 选server
         */
        public static final int SELECT_SERVER_SCENE     = 7;
        /**
         * 充值
         */
        public static final int RECHARGE_SCENE          = 8;
        /**
         * 充值 pc
         */
        public static final int RECHARGE_SCENE_PC          = 1006;
        /**
         * 跳转到购买实物界面
         */
        public static final int BUY_REAL_PRODUCT        = 9;
        /**
         * 兑换中心
         */
        public static final int CONVERSION_CENTER       = 10;
        /**
         * 围观界面
         */
        public static final int OBSERVER_SCENE          = 11;
        /**
         * 电视助手
         */
        public static final int TVHELPER_SCENE          = 12;
        public static final int ADVSET_SCENE            = 13;
        /**
         * 意见反馈 ,游戏信息错误反馈
         */
        public static final int FEEDBACK_SCENE          = 14;
        /**
         * 一键解锁 通关 提交 客服 问题
         */
        public static final int QUESTION_SCENE          = 15;
        /**
         * 安全中心
         */
        public static final int SECURITY_CENTER_SCENE   = 16;
        /**
         * 设备列表
         */
        public static final int DEVICELIST_SCENE        = 17;
        /**
         * 打开WEB页
         */
        public static final int WEBVIEW_SCENE           = 18;
        /**
         * 游戏列表页面
         */
        public static final int GAMELIST_SCENE          = 19;
        /**
         * 小主页面
         */
        public static final int HOME_SCENE              = 20;
        /**
         * 用户详情界面
         */
        public static final int USERPROFILE_SCENE       = 21;
        /**
         * 任务界面
         */
        public static final int TASK_SCENE              = 22;
        /**
         * 权益详情页面
         */
        public static final int VIP_PREROGATIVE_SCENE   = 23;
        /**
         * 开始预渲染游戏
         */
        public static final int PRE_PLAY_GAME           = 24;
        /**
         * 已玩列表
         */
        public static final int PLAYED_SCENE            = 25;
        /**
         * 消息页面
         */
        public static final int MESSAGE_SCENE           = 26;
        /**
         * 消费记录
         */
        public static final int PAY_HISTORY_SCENE       = 27;
        /**
         * 搜索游戏页面
         */
        public static final int SEARCH_GAME_SCENE       = 28;
        /**
         * 游戏随机围观
         */
        public static final int RANDOW_OBSERVER_GAME    = 29;
        /**
         * 更新页面
         */
        public static final int UPDATE_SCENE            = 30;
        /**
         * 关于页面
         */
        public static final int ABOUT_SCENE             = 31;
        /**
         * 服务协议与隐私条款
         */
        public static final int AGREEMENT_SCENE         = 32;
        /**
         * 获取正在运行中的游戏
         */
        public static final int QUERY_RUNNING_GAME      = 33;
        /**
         * webview 打开连接
         */
        public static final int OPEN_URL                = 34;
        /**
         * 下载APK
         */
        public static final int DOWNLOAD_APK            = 35;
        /**
         * 购买点卡页面
         */
        public static final int BUY_CHARGEPOINT         = 36;
        /**
         * 视频
         */
        public static final int MY_VIDEO         = 37;
        /**
         * 视频列表
         */
        public static final int GAMEVIDEOLIST         = 38;
        /**
         * 游乐场列表
         */
        public static final int GAMEARENALIST         = 39;
        /**
         * 软件套装
         */
        public static final int SOFTPADMANAGE         = 40;
        /**
         * 分享
         */
        public static final int SHARE         = 41;
        /**
         * 游密安卓广告
         */
        public static final int YOUMIAD         = 42;
        /**
         * 控制器管理
         */
        public static final int CONTROLLER_MANAGEMENT         = 43;
        /**
         * 开始游乐场
         */
        public static final int START_GAMEARENA_SCENE         = 44;
        /**
         * 游乐场视频页面
         */
        public static final int ARENAVIDEO_SCENE         = 45;
        /**
         * 忍者商店页面
         */
        public static final int NINJASTORE_SCENE         = 46;
        /**
         * 点卡明细 CARD_TICK_MANAGER_SCENE
         */
        public static final int CARD_TICK_MANAGER_SCENE         = 47;
        /**
         * 我的邀请
         */
        public static final int MYINVITE_SCENE         = 48;
        /**
         * 存档市场
         */
        public static final int SAVEMARKET_SCENE         = 49;

        /**
         * 玩家档案
         */
        public static final int PLAYER_PROFILE_SCENE         = 50;

        /**
         * 邀请码兑换
         */
        public static final int EXCHANGE_BY_CODE         = 51;

        /**
         * 好友列表
         */
        public static final int FRIEND_LIST_SCENE         = 52;

        /**
         * 游戏手柄支持列表
         */
        public static final int GAMEPAD_TIPS_SCENE         = 53;

        /**
         * 聊天会话对话框
         */
        public static final int CHAT_CONVERSTATION_DIALOG         = 54;
        /**
         * 广告视频
         */
        public static final int VIDEO_AD         = 55;
        /**
         * 播放视频
         */
        public static final int PLAY_VIDEO         = 56;
        /**
         * 购买VIP对话框
         */
        public static final int BUY_VIP_DIALOG         = 57;
        /**
         * 商城
         */
        public static final int SHOP_SCENE         = 58;
        /**
         * 隐藏悬浮button
         */
        public static final int HIDE_MENU         = 59;
        /**
         * 通行证活动页
         */
        public static final int PA_ACTION         = 60;
        /**
         * 我的次卡
         */
        public static final int MY_POINT_CARD_SCENE = 61;
        /**
         * 原生下载游戏
         */
        public static final int NATIVE_DOWNLOAD_FUNCTION = 62;
        /**
         * 成就
         */
        public static final int ACHIEVEMENT = 63;
        /**
         * 主tab
         */
        public static final int TO_MAIN_TAB = 64;
        /**
         * 去steam
         */
        public static final int STEAM = 65;
        /**
         * 充值支付对话框
         */
        public static final int TO_RECHARGE_V3 = 66;
        /**
         * 按分类跳转游戏列表页面
         */
        public static final int TO_GAMELIST_BY_CAT = 67;

        public static final int TO_JSHARER_TEST = 68;

        /**
         * 跳转首页发现界面
         */
        public static final int TO_HOME_FIND = 69;
        /**
         * 跳转游戏库
         */
        public static final int TO_MAIN_GAME = 70;

        /**
         * 跳转副tab首页
         */
        public static final int TO_MAIN_HOME = 71;

        /**
         * 跳转home里的副tab首页
         */
        public static final int TO_MAIN_HOME_TAB_ACTIVITY = 72;

        /**
         * 跳转到开始游戏页面
         */
        public static final int TO_START_GAME = 73;

    }


}
