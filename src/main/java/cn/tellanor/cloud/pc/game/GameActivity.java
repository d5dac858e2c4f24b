/*
 * Runs one cloud PC streaming session on screen. It reads the server assignment and game details
 * passed in by navigator, builds a connection description with resolution, frame rate and bitrate,
 * starts the stream, and then reacts to the notifications the stream core posts back. Those
 * notifications arrive through OnPostMessage and the other callback methods, and view work is
 * moved onto the UI thread through mHandler or runOnUiThread. Mouse, keyboard, gamepad and
 * on-screen touch input is turned into video coordinates or XInput-style pad state and sent
 * through the StartGameUtils singleton. mDescription, mCurrentBitrate and the touch scale fields
 * are shared by ConnectGs, video, SetFullSize and the input paths, so they must be recomputed
 * together whenever the resolution changes. The session ends through finish, and onPause calls
 * finish, so leaving the screen ends the game.
 */
package cn.tellanor.cloud.pc.game;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.tellanor.cloud.pc.TellanorApplication;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.bean.detail.PCDetailBean;
import cn.tellanor.cloud.pc.bean.detail.PCDetailRegion;
import cn.tellanor.cloud.pc.common.CacheConstants;
import cn.tellanor.cloud.pc.common.Constant;
import cn.tellanor.cloud.pc.common.base.BaseDialogFragment;
import cn.tellanor.cloud.pc.common.bean.login.LoginBean;
import cn.tellanor.cloud.pc.common.bean.login.UserInfoBean;
import cn.tellanor.cloud.pc.common.util.GeneralUtils;
import cn.tellanor.cloud.pc.common.util.SharedPreferenceUtils;
import cn.tellanor.cloud.pc.common.util.UserInfoUtils;
import cn.tellanor.cloud.pc.common.widget.dialog.CommonTipDialog;
import cn.tellanor.cloud.pc.core.GlsUtils;
import cn.tellanor.cloud.pc.core.floatview.PCFloatViewInfo;
import cn.tellanor.cloud.pc.pc.DialogConfigFragment;
import cn.tellanor.cloud.pc.pc.DialogKeyboardFragment;
import cn.tellanor.cloud.pc.pc.DialogOffTipFragment;
import cn.tellanor.cloud.pc.pc.DialogPCHelpFragment;
import cn.tellanor.cloud.pc.pc.OnConfigListener;
import cn.tellanor.cloud.pc.pc.OnKeyboardSelectListener;
import cn.tellanor.cloud.pc.webView.WebViewActivity;
import cn.tellanor.gamecontrol.bean.KeyboardConfigBean;
import cn.tellanor.gamecontrol.utils.ScreenUtils;
import cn.tellanor.gamecontrol.view.KeyboardView;
import cn.tellanor.models.common.base.BaseActionActivity;
import cn.tellanor.models.common.util.AppMediator;
import cn.tellanor.models.common.util.TellanorGeneralUtils;
import cn.tellanor.models.common.util.TellanorToast;
import cn.tellanor.models.common.util.LogUtils;
import cn.tellanor.models.common.util.SettingEnum;
import cn.tellanor.models.common.util.floatView.FloatViewActivityLifeCall;
import cn.tellanor.models.common.util.floatView.IFloatViewIntercept;
import cn.tellanor.models.common.widget.TellanorRelativeLayout;
import cn.tellanor.models.common.widget.TellanorSurfaceView;
import cn.tellanor.models.common.widget.MouseTouchPadView;

import com.bumptech.glide.Glide;
import com.tellanor.clientcore.Common;
import com.tellanor.clientcore.GlsConnect;
import com.tellanor.clientcore.GlsNotify;
import com.tellanor.clientcore.GsConnect;
import com.tellanor.clientcore.GsNotify;
import com.tellanor.clientcore.InputDev;
import com.tellanor.clientcore.media.VideoDecode;
import com.tellanor.clientcore.media.VideoHevcDecode;
import com.tellanor.clientcore.util.StartGameUtils;
import com.umeng.analytics.game.UMGameAgent;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements the stream core's notification and decoder-error callbacks and the input, dialog and
 * timing listeners, so one instance receives all of them during a session.
 */
public class GameActivity extends FragmentActivity implements GsNotify, GsConnect.VideoDecodeErrorCallback, View.OnHoverListener,
        SurfaceHolder.Callback, VideoHevcDecode.IDecodeErrorRequestIFream,
        GlsUtils.IGameTimeLessCallback, MouseTouchPadView.MouseTouchPadListener,
        KeyboardView.IMoverMousePointCallback,
        StartGameUtils.IMousePointShowListener, OnConfigListener, GlsUtils.IReportGameTimeStatus,
        OnKeyboardSelectListener {
    /**
     * Set true in onCreate and false in Quit. Being static, it tells whether any session screen is
     * running, not which one.
     */
    public static boolean ISGAMEING = false;

    private TellanorSurfaceView mSurfaceView;
    /**
     * Connection request built by ConnectGs. The mouse mapping, the statistics display and the
     * resolution change later read its video size and frame rate, so it is null until ConnectGs
     * has run.
     */
    private GsConnect.Description mDescription;

    private LoginBean mLoginBean;
    private PCDetailBean mDetailBean;
    private ImageView mControlImg;
    /**
     * Tier (low, mid or high) whose size, frame rate and bitrate bounds are in force. The
     * automatic bitrate handling uses its minimum and its bitrate as limits.
     */
    private PCDetailBean.GameVideoConfig mCurrentConfig;
    private SettingEnum.DisQuality mDisQuality;
    private SettingEnum.DisPlaySize mDispalySize;
    private GameIngTopTipsUtils mGameIngTopTipsUtils;
    private GlsNotify.GlsConnectGSInfo mGsinfo;
    /**
     * Guards the video_decode_format case so that the decoder is configured once per connection.
     * It is cleared before every reconnect.
     */
    private boolean mSetVideoDecodeFormat = false;
    /**
     * True from a reconnect until the server reports the decode format. While it is set, ConnectGs
     * reuses mCurrentBitrate instead of recomputing it.
     */
    private boolean mReConnectFlag = false;
    private Handler mHandler = new Handler();
    /**
     * Whether H.265 is requested and decoded. It starts from device support, then follows the
     * format the server reports, and it is cleared on an H.265 decode error or when the decoder
     * setting forces a non-HEVC decoder.
     */
    private boolean mUserHevc = false;

    /**
     * Button, trigger and stick state fed by keys and on-screen controls. For player 0, its stick
     * values replace the physical ones whenever any of them is non-zero.
     */
    private GamePadInfo mVButtons = new GamePadInfo();
    /**
     * Bitrate in effect, in the units of the tier configs. It is set at connect time, by video,
     * and by accepted automatic changes, and it is shown in the debug overlay.
     */
    private int mCurrentBitrate = 0;

    int videoSuccessCount = 0;
    BaseActionActivity.LifeAction videoLifeAction = new BaseActionActivity.LifeAction();

    /**
     * Name of the active on-screen key layout. Empty means touchpad mode, and selecting the same
     * name again clears it.
     */
    private String mSelectKeyboardName = "";


    /**
     * Starts the session screen with the server assignment and the game details as serializable
     * extras. onCreate reads both back and needs both to be present.
     */
    public static void navigator(Context context, GlsNotify.GlsConnectGSInfo info, PCDetailBean bean) {
        Intent tIntent = new Intent(context, GameActivity.class);
        tIntent.putExtra(Constant.GSINFO, info);
        tIntent.putExtra(Constant.GAMEINFO, bean);
        context.startActivity(tIntent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // The login info is dereferenced here and again in ConnectGs, so a session needs a
        // logged-in user.
        mLoginBean = UserInfoUtils.getInstances(this).getLogininfo();

        LogUtils.i("ZQ", "mLoginBean==>" + mLoginBean.toString());

        /**友盟初始化**/
        UMGameAgent.init(this);

        // Window features must be requested before super.onCreate and setContentView install the
        // content, so the window flags are set first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        TellanorGeneralUtils.MouseMoveTopNotShowStatusBar();

        // Each decoder holds a single static callback for I-frame requests. onDestroy clears them
        // only if they still point to this instance, so a newer instance is not unhooked.
        VideoHevcDecode.mIDecodeErrorRequestIFream = this;
        VideoDecode.mIDecodeErrorRequestIFream = this;

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_game);

        // Registers for the low-time and status reports. The low-time callback is removed again in
        // Quit.
        GlsUtils.getInstances().AddGameTimeLessCallback(this);

        GlsUtils.getInstances().setReportGameTimeStatus(this);

        GeneralUtils.hideBottomUIMenu(this);

        mUserHevc = GeneralUtils.GetSupportHevc(this);

        mMousePointImg = (ImageView) findViewById(R.id.mouse_img);

        mMousePointRootLayout = (FrameLayout) findViewById(R.id.mouse_layout);

        mRootLayout = (TellanorRelativeLayout) findViewById(R.id.root_layout);
        mRootLayout.setIMoverMousePointCallback(this);

        mTopTipsTv = (TextView) findViewById(R.id.top_tips_tv);
        mTopTipsLayout = (RelativeLayout) findViewById(R.id.top_tips_layout);
        // The close icon is optional in the layout, hence the null check. Clicking it only hides
        // the top tips bar.
        ImageView mCloseImg = (ImageView) findViewById(R.id.close_icon);
        if (mCloseImg != null) {
            mCloseImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTopTipsLayout.setVisibility(View.GONE);
                }
            });
        }
        mGameIngTopTipsUtils = new GameIngTopTipsUtils(this, mTopTipsLayout, mTopTipsTv);


        mDebugTv = (TextView) findViewById(R.id.debug_tv);
        // The debug overlay is visible only when the debug switch in the XML config is on.
        // Statistics updates still set its text either way.
        mDebugTv.setVisibility(GeneralUtils.GetConfigByXml(this, getString(R.string.perf_key_debug_switch), false) ? View.VISIBLE : View.GONE);
        mGameTipsWidget = (GameTipsWidget) findViewById(R.id.game_tips_widget);

        // Both extras are required, because later code dereferences mGsinfo and mDetailBean
        // without checks.
        mGsinfo = (GlsNotify.GlsConnectGSInfo) getIntent().getSerializableExtra(Constant.GSINFO);

        mDetailBean = (PCDetailBean) getIntent().getSerializableExtra(Constant.GAMEINFO);

        /**
         * 支持隐藏连接游戏
         */
        if (GeneralUtils.GetConfigByXml(this, getString(R.string.perf_key_use_hide_connectgs), false)) {
            // With the hidden-connect switch on, values from the XML config replace the assigned
            // server address, ports, token and game id. Each value is applied only when it is
            // non-empty or above zero; otherwise the assigned value stays.
            String ip = GeneralUtils.GetConfigByXml(this, getString(R.string.perf_key_gs_ip), "");
            if (!TextUtils.isEmpty(ip)) {
                mGsinfo.s_GSIP = ip;
            }
            int gs_tcp_port = 0;
            int gs_udp_port = 0;
            // Both ports share one try block, so a bad TCP value also skips reading the UDP value.
            // A port left at 0 keeps its assigned value.
            try {
                gs_tcp_port = Integer.parseInt(GeneralUtils.GetConfigByXml(this, getString(R.string.perf_key_gs_tcp_port), "0"));
                gs_udp_port = Integer.parseInt(GeneralUtils.GetConfigByXml(this, getString(R.string.perf_key_gs_udp_port), "0"));
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            }
            if (gs_tcp_port > 0) {
                mGsinfo.s_GSTCPPort = gs_tcp_port;
            }
            if (gs_udp_port > 0) {
                mGsinfo.s_GSUDPPort = gs_udp_port;
            }
            String op_token = GeneralUtils.GetConfigByXml(this, getString(R.string.perf_key_op_token), "");
            if (!TextUtils.isEmpty(op_token)) {
                mGsinfo.s_GSMToken = op_token;
            }

            int gameid = 0;
            try {
                gameid = Integer.parseInt(GeneralUtils.GetConfigByXml(this, getString(R.string.perf_key_gameid), "0"));
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            }
            if (gameid > 0) {
                mGsinfo.s_GameID = gameid;
            }
        }


        mDisQuality = GeneralUtils.GetQuality(this);
        mDispalySize = GeneralUtils.GetDisplaySize(this);

        // InitView needs mDetailBean for the cover image, so it runs after the extras are read.
        InitView();

        // GetCanUserHevc only calls ConnectGs, so the stream starts here, before the on-screen
        // input views exist. ConnectGs skips the views that are still null, and initGamePadView
        // then copies the touch scales that ConnectGs computed.
        GetCanUserHevc();

        initGamePadView();

        // Landscape is forced. The sensor variant, used when the auto-orientation setting is on,
        // allows flipping between the two landscape sides.
        setRequestedOrientation(GeneralUtils.AutoSceenOrign(this) ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        ISGAMEING = true;

        InitFloatView();

    }


    private void InitFloatView() {

        // Attaches the app-wide network state float view to activities through lifecycle
        // callbacks. onDestroy unregisters them.
        mFloatViewActivityLifeCall = new FloatViewActivityLifeCall();
        mFloatViewActivityLifeCall.setFloatViewCall(TellanorApplication.getContext().getPCNetStateFloatView());
        mFloatViewActivityLifeCall.setFloatViewInfo(PCFloatViewInfo.getInstance());

        mFloatViewActivityLifeCall.setFloatViewIntercept(new IFloatViewIntercept() {
            @Override
            public boolean intercept(Activity activity) {
                return false;
            }
        });
        mFloatViewActivityLifeCall.changeActivityParent(this);
        AppMediator.application.registerActivityLifecycleCallbacks(mFloatViewActivityLifeCall);
    }


    /**
     * Builds the on-screen input layers: a touchpad handed to the keyboard view, the keyboard view
     * itself, and a full-size standalone touchpad added last so that it sits on top. All three
     * views and the root layout receive the current touch scales, which ConnectGs has already set
     * through SetFullSize.
     */
    private void initGamePadView() {

        LogUtils.i("ZQ", "initgamepadview....mTouchScaleX:" + mTouchScaleX + "  mTouchScaleY:" + mTouchScaleY);

        GeneralUtils.hideBottomUIMenu(this);

        mGamePadControlLayout = (FrameLayout) findViewById(R.id.game_pad_layout);
        mGamePadControlLayout.setVisibility(View.VISIBLE);

        // This touchpad is never added to a layout. The keyboard view receives it, and it reports
        // moves through the same callbacks as the standalone touchpad.
        mKeyboardMouseToudpadView = new MouseTouchPadView(this);
        mKeyboardMouseToudpadView.setmMouseTouchPadListener(this);
        mKeyboardMouseToudpadView.setMoverMousePointCallback(this);
        if (mKeyboardMouseToudpadView != null) {
            mKeyboardMouseToudpadView.setmTouchScaleX(mTouchScaleX);
            mKeyboardMouseToudpadView.setmTouchScaleY(mTouchScaleY);
        }
        mRootLayout.setTouchScaleX(mTouchScaleX);
        mRootLayout.setTouchScaleY(mTouchScaleY);

        mKeyboardView = new KeyboardView(this);
        mKeyboardView.setMoverMousePointCallback(this);
        mKeyboardView.setMouseToudPad(mKeyboardMouseToudpadView);
        mGamePadControlLayout.addView(mKeyboardView);

        // Added after the keyboard view, so it is drawn above it. Switching between touchpad mode
        // and key-layout mode swaps the visibility of these two views.
        mMouseTouchPadView = new MouseTouchPadView(this);
        mMouseTouchPadView.setmMouseTouchPadListener(this);
        mMouseTouchPadView.setMoverMousePointCallback(this);
        mGamePadControlLayout.addView(mMouseTouchPadView);

        //宽和高手动的设置一次，不采用屏幕这些值进行操作
        FrameLayout.LayoutParams tLayoutParams = (FrameLayout.LayoutParams) mMouseTouchPadView.getLayoutParams();
        // getLayoutParams returns FrameLayout params here because addView has already given the
        // view params from its parent. MATCH_PARENT makes the touchpad cover the whole control
        // layer.
        tLayoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        tLayoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
        mMouseTouchPadView.setLayoutParams(tLayoutParams);

        if (mKeyboardView != null) {
            mKeyboardView.setmTouchScaleX(mTouchScaleX);
            mKeyboardView.setmTouchScaleY(mTouchScaleY);
        }
        if (mMouseTouchPadView != null) {
            mMouseTouchPadView.setmTouchScaleX(mTouchScaleX);
            mMouseTouchPadView.setmTouchScaleY(mTouchScaleY);
        }
        mRootLayout.setTouchScaleX(mTouchScaleX);
        mRootLayout.setTouchScaleY(mTouchScaleY);
    }

    /**
     * Keeps the navigation bar hidden around a dialog. The dialog's own window is hidden when it
     * shows, and the activity window is hidden again when the dialog is dismissed.
     */
    private void HideSysMenu(final Dialog tDialog) {
        tDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                GeneralUtils.hideBottomUIMenu(tDialog.getWindow());
            }
        });

        tDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                GeneralUtils.hideBottomUIMenu(GameActivity.this);
            }
        });
    }

    private void GetCanUserHevc() {
        ConnectGs();
    }


    /**
     * Registers for surface callbacks and shows the game's cover image in mControlImg. The cover
     * stays until the first frame arrives, when present_picturestart hides it.
     */
    private void InitView() {
        mSurfaceView = (TellanorSurfaceView) findViewById(R.id.surface);
        mSurfaceView.getHolder().addCallback(this);
        mSurfaceView.setOnHoverListener(this);
        mControlImg = (ImageView) findViewById(R.id.control_img);
        if (!TextUtils.isEmpty(mDetailBean.getBack_img())) {
            Glide.with(this).load(mDetailBean.getBack_img()).into(mControlImg);
        }
    }


    /**
     * Ratio of local view pixels to video pixels on each axis, 1.0 until SetMouseScale runs.
     * Dividing a screen position by it gives a video position, and multiplying goes the other way.
     */
    private float mTouchScaleX = 1.0f;
    private float mTouchScaleY = 1.0f;

    /**
     * Builds mDescription and starts the stream. It runs at creation and again for every
     * reconnect. The bitrate passes through several stages, and later writes win: tier choice and
     * clamp, the debug frame rate and bitrate, the reconnect or saved-bitrate rule, then the
     * settings-file overrides for bitrate, frame rate, width and height. The final value becomes
     * mCurrentBitrate. Success or failure is reported to GlsUtils before SetFullSize(false) sizes
     * the view.
     */
    private void ConnectGs() {

        mDescription = new GsConnect.Description();
        mDescription.GsmID = mGsinfo.s_GSMID;
        mDescription.GsmToken = mGsinfo.s_GSMToken;
        mDescription.GsServerAddr = mGsinfo.s_GSIP;

        GeneralUtils.GetDisplaySize(this);

        // With TCP chosen, the UDP port is sent as 0. In UDP mode, an assigned UDP port that is
        // not positive is also sent as 0.
        if (GeneralUtils.GetProtol(this) == SettingEnum.TranProtol.Tcp) {
            //永远走Tcp
            mDescription.GsServerTcpPort = (short) mGsinfo.s_GSTCPPort;
            mDescription.GsServerUdpPort = 0;
        } else {
            //UDP
            mDescription.GsServerTcpPort = (short) mGsinfo.s_GSTCPPort;
            if (mGsinfo.s_GSUDPPort <= 0) {
                mDescription.GsServerUdpPort = 0;
            } else {
                mDescription.GsServerUdpPort = (short) mGsinfo.s_GSUDPPort;
            }
        }

        //这里对于码率需要进行精细的设置
        int tConfig = (Integer) SharedPreferenceUtils.get(this, CacheConstants.CONFIG_SET_DISPLAY_SIZE, 0);

        //默认是低配置
        PCDetailBean.GameVideoConfig tVideoConfig = mDetailBean.getLow();
        // The low tier is the starting point. The mode stored under CONFIG_SET_DISPLAY_SIZE, which
        // video writes, may replace it below. An effective bitrate multiplies a tier's bitrate by
        // its hevc_flag only when H.265 is in use.
        int currentId = mGsinfo.s_RegionID;
        int currentBitrate = (int) (tVideoConfig.getBitrate() * (mUserHevc ? tVideoConfig.getHevc_flag() : 1.0F));

        PCDetailRegion.RegionBean tRegionBean = null;
        boolean find = false;
        // Finds the region the server assigned, matching both the region id and the price level.
        // The parent entry supplies the unit price for low-balance checks and the price shown in
        // the top tips. Without a match, both prices stay 0 and adaptive mode has no speed test to
        // use.
        for (int i = 0; i < mDetailBean.getRegion_list().size(); i++) {
            PCDetailRegion tRegionBeen = mDetailBean.getRegion_list().get(i);
            for (int j = 0; j < tRegionBeen.getRegion().size(); j++) {
                PCDetailRegion.RegionBean tRegionBean1 = tRegionBeen.getRegion().get(j);
                if (tRegionBean1.getId() == currentId && tRegionBean1.getPrice_id() == mGsinfo.s_PcLevel) {
                    mGoldWithUnit = (int) tRegionBeen.getOriginal_price();
                    mGoldWithShow = (int) tRegionBeen.getOriginal_price_product();
                    tRegionBean = tRegionBean1;
                    find = true;
                    break;
                }
            }
            if (find) {
                break;
            }
        }


        // Bounds for the final clamp: the high tier's effective bitrate is the ceiling and the low
        // tier's effective minimum is the floor. Example with H.265 and an hevc_flag of 0.7: a
        // high bitrate of 8000 gives 5600, and a low minimum of 1500 gives 1050.
        int tHeighBitrate = (int) (mDetailBean.getHeigh().getBitrate() * (mUserHevc ? mDetailBean.getHeigh().getHevc_flag() : 1.0F));
        int tLowMinBitrate = (int) (mDetailBean.getLow().getMin_bitrate() * (mUserHevc ? mDetailBean.getLow().getHevc_flag() : 1.0F));


        // Mode 0 picks a tier from the last speed test of the matched region, 1 forces the high
        // tier and 3 the low tier. Any other stored value, including 2, and mode 0 without a
        // matched region keep the low tier and bitrate set above.
        if (tConfig == 0 && tRegionBean != null) {
            //自动
            LogUtils.i("ZQ", "最后测速数据..." + tRegionBean.toString());
            // Example with the bounds above and a mid tier of 5000 at 0.7 (3500): a speed of 4000
            // kbps picks mid at 3500, 2000 kbps keeps low at 2000, and 500 kbps keeps low and is
            // raised to 1050 by the clamp.
            float tKbps = tRegionBean.getLast_speed_test().getKbps();
            float tSpeedBitrate = tKbps;

            // A measured speed above the high tier's effective bitrate selects the high tier at
            // its own bitrate, and one above the mid tier's selects the mid tier. Otherwise the
            // measured kbps itself becomes the bitrate, and only the clamp below bounds it.
            if (tKbps > mDetailBean.getHeigh().getBitrate() * (mUserHevc ? mDetailBean.getHeigh().getHevc_flag() : 1.0F)) {
                tVideoConfig = mDetailBean.getHeigh();
                tSpeedBitrate = tVideoConfig.getBitrate() * (mUserHevc ? tVideoConfig.getHevc_flag() : 1.0F);
            } else if (tKbps > mDetailBean.getMid().getBitrate() * (mUserHevc ? mDetailBean.getMid().getHevc_flag() : 1.0F)) {
                tVideoConfig = mDetailBean.getMid();
                tSpeedBitrate = tVideoConfig.getBitrate() * (mUserHevc ? tVideoConfig.getHevc_flag() : 1.0F);
            }
            currentBitrate = (int) tSpeedBitrate;
        } else if (tConfig == 1) {
            //高清
            tVideoConfig = mDetailBean.getHeigh();
            currentBitrate = (int) (tVideoConfig.getBitrate() * (mUserHevc ? tVideoConfig.getHevc_flag() : 1.0F));
        } else if (tConfig == 3) {
            //流畅
            tVideoConfig = mDetailBean.getLow();
            currentBitrate = (int) (tVideoConfig.getBitrate() * (mUserHevc ? tVideoConfig.getHevc_flag() : 1.0F));
        }

        // Recorded before any overrides, so the automatic bitrate limits always come from the
        // tier, even when the XML config sets another size or bitrate.
        mCurrentConfig = tVideoConfig;

        // Video size from the tier. The settings-file width and height below may still replace it.
        mDescription.VideoHeight = tVideoConfig.getHeight();
        mDescription.VideoWidth = tVideoConfig.getWidth();

        // The clamp applies to every mode. With the bounds above, 6000 becomes 5600 and 500
        // becomes 1050.
        currentBitrate = Math.max(Math.min(tHeighBitrate, currentBitrate), tLowMinBitrate);

        /**支持隐藏连接游戏**/
        if (GeneralUtils.GetConfigByXml(this, getString(R.string.perf_key_use_hide_connectgs), false)) {

            String tWidth = GeneralUtils.GetConfigByXml(this, getString(R.string.perf_key_video_width), "0");

            String tHeight = GeneralUtils.GetConfigByXml(this, getString(R.string.perf_key_video_height), "0");
            try {
                if (!TextUtils.isEmpty(tWidth) && !TextUtils.isEmpty(tHeight)) {
                    int tempWidth = Integer.parseInt(tWidth);
                    int tempHeight = Integer.parseInt(tHeight);
                }
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            }
        }

        mDescription.SaveID = mGsinfo.s_SaveID;
        mDescription.SerialID = mGsinfo.s_SerialID;
        mDescription.GameID = mGsinfo.s_GameID;
        mDescription.GameMode = mGsinfo.s_Game_Mode;
        mDescription.Payment = mGsinfo.s_Game_Payment;

        mDescription.ClientLanuage = 1;

        // The tier frame rate is also the key for the saved-bitrate lookup below, even when an
        // override changes VideoFps.
        int tFps = tVideoConfig.getFps();

        mDescription.VideoFps = tFps;

        mDescription.VideoBitrate = currentBitrate;

        // Debug frame rate from the XML config. A missing, zero or unparsable value keeps the
        // tier's rate.
        int tFpsTemp = 0;
        /**支持隐藏连接游戏**/
        try {
            String tFpsConfig = GeneralUtils.GetConfigByXml(this, getString(R.string.perf_key_video_framerate), "0");
            if (!TextUtils.isEmpty(tFpsConfig)) {
                tFpsTemp = Integer.parseInt(tFpsConfig);
            }
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }
        mDescription.VideoFps = tFps;
        if (tFpsTemp > 0) {
            mDescription.VideoFps = tFpsTemp;
        }

        // Debug bitrate from the XML config. Unlike the tier value it is not clamped, but the
        // reconnect rule below can replace it.
        int tBitrateTemp = 0;
        /**支持隐藏连接游戏**/
        try {
            String tBitRateConfig = GeneralUtils.GetConfigByXml(this, getString(R.string.perf_key_video_bitrate), "0");
            if (!TextUtils.isEmpty(tBitRateConfig)) {
                tBitrateTemp = Integer.parseInt(tBitRateConfig);
            }
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }
        if (tBitrateTemp > 0) {
            mDescription.VideoBitrate = tBitrateTemp;
        }


        // A reconnect keeps the bitrate in force before the drop, including any automatic
        // reductions. Otherwise, with automatic reduction enabled, the bitrate last saved for this
        // region, quality, display size and frame rate is reused when it is above 660, and -1
        // means none was saved. Example: a saved 2400 replaces a computed 3500.
        if (mReConnectFlag) {
            mDescription.VideoBitrate = mCurrentBitrate;
        } else {
            boolean isAutoDown = GeneralUtils.isAutoDown(this);
            if (isAutoDown) {
                int lastSave = GeneralUtils.GetLastSaveBitrate(this, mGsinfo.s_RegionID, GeneralUtils.GetQuality(this), GeneralUtils.GetDisplaySize(this), tFps);
                if (lastSave != -1) {
                    if (lastSave > 660) {
                        LogUtils.i("获取上次的码率   " + lastSave);
                        mDescription.VideoBitrate = lastSave;
                    }
                }
            }
        }

        /**支持隐藏连接游戏**/
        String tBitRateConfig = GeneralUtils.GetConfigByXml(this,Constant.SET_XML_NAME, getString(R.string.perf_key_video_bitrate), "");
        // Values from the file named by Constant.SET_XML_NAME come last, so a positive bitrate,
        // frame rate, width or height there wins over every earlier rule, including the reconnect
        // bitrate. Empty or unparsable values leave the earlier result.
        if (!TextUtils.isEmpty(tBitRateConfig)) {
            try {
                int tValue = Integer.parseInt(tBitRateConfig);
                if (tValue > 0) {
                    mDescription.VideoBitrate = tValue;
                }
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            }
        }

        String tFpsConfig = GeneralUtils.GetConfigByXml(this,Constant.SET_XML_NAME,getString(R.string.perf_key_video_framerate), "");
        if (!TextUtils.isEmpty(tFpsConfig)) {
            try {
                int tValue = Integer.parseInt(tFpsConfig);
                if (tValue > 0) {
                    mDescription.VideoFps = tValue;
                }
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            }
        }

        String tVideoWidthConfig = GeneralUtils.GetConfigByXml(this,Constant.SET_XML_NAME,getString(R.string.perf_key_video_width), "");
        if (!TextUtils.isEmpty(tVideoWidthConfig)) {
            try {
                int tValue = Integer.parseInt(tVideoWidthConfig);
                if (tValue > 0) {
                    mDescription.VideoWidth = tValue;
                }
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            }
        }

        String strVideoHeightConfig = GeneralUtils.GetConfigByXml(this,Constant.SET_XML_NAME,getString(R.string.perf_key_video_height), "");
        if (!TextUtils.isEmpty(strVideoHeightConfig)) {
            try {
                int tValue = Integer.parseInt(strVideoHeightConfig);
                if (tValue > 0) {
                    mDescription.VideoHeight = tValue;
                }
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            }
        }


        // Identity fields come from the login info. The player role decides below whether the
        // start result is reported to GlsUtils.
        mDescription.PlayerRole = Common.Player_Role.Player;
        mDescription.AccountID = mLoginBean.getUser_id();
        mDescription.NickName = mLoginBean.getNickname();
        mDescription.LoginToken = mLoginBean.getLogin_token();
        mDescription.DeviceUUID = mLoginBean.getDevice_uuid();

        mDescription.ClientVersion = GeneralUtils.GetVersionCode(this);

        mDescription.OpenAudio = true;
        mDescription.OpenVideo = true;

        mDescription.VideoGOP = -1;
        // Requests H.265 only while mUserHevc is still set. After an H.265 decode error,
        // OnVideoDeocdeError clears it first, so the reconnect asks for H.264.
        mDescription.VideoDecodeFormat = mUserHevc ? Common.StreamEncFormat.H265 : Common.StreamEncFormat.H264;

        mDescription.JsharerLevel = 0;

        LogUtils.i("JsharerLevel = " + mDescription.JsharerLevel);

        // mCurrentBitrate mirrors the final requested bitrate, which later reconnects and
        // automatic changes start from.
        mCurrentBitrate = mDescription.VideoBitrate;

        LogUtils.i("ZQ", "mDescription==" + mDescription.toString());

        // A non-zero result means the start failed locally. The user sees a message whose OK
        // button finishes the activity, and the failure code goes to GlsUtils. Zero reports
        // success; the server's own start result arrives later as start_result.
        int result = StartGameUtils.getInstances().Start(mDescription, this);
        if (result != 0) {
            Common.ResultMessage tStartResultMessage = new Common.ResultMessage();
            tStartResultMessage.s_Code = result;
            tStartResultMessage.s_Desc = "";
            ShowDilaogMessage(StartFailToString(tStartResultMessage) + "(" + result + ")");
            if (mDescription.PlayerRole == Common.Player_Role.Player) {
                GlsUtils.getInstances().TellResult(mGsinfo.s_RegionID, mGsinfo.s_GSID, GlsConnect.ConnectGSResult.CGR_FAILURE, result);
            }
        } else {
            LogUtils.i("ZQ", "TellResult.........." + mDescription.PlayerRole);

            if (mDescription.PlayerRole == Common.Player_Role.Player) {
                GlsUtils.getInstances().TellResult(mGsinfo.s_RegionID, mGsinfo.s_GSID, GlsConnect.ConnectGSResult.CGR_SUCCESS, 0);
            }
        }
        // Sizes the surface for the non-full 16:9 mode and recomputes the touch scales from
        // mDescription's final size. The copies below push the scales to whichever input views
        // already exist.
        SetFullSize(false);

        if (mKeyboardView != null) {
            mKeyboardView.setmTouchScaleX(mTouchScaleX);
            mKeyboardView.setmTouchScaleY(mTouchScaleY);
        }
        if (mMouseTouchPadView != null) {
            mMouseTouchPadView.setmTouchScaleX(mTouchScaleX);
            mMouseTouchPadView.setmTouchScaleY(mTouchScaleY);
        }

        if (mKeyboardMouseToudpadView != null) {
            mKeyboardMouseToudpadView.setmTouchScaleX(mTouchScaleX);
            mKeyboardMouseToudpadView.setmTouchScaleY(mTouchScaleY);
        }
        mRootLayout.setTouchScaleX(mTouchScaleX);
        mRootLayout.setTouchScaleY(mTouchScaleY);

        LogUtils.i("ZQ", mDescription.PlayerRole + " ConenctGs返回值=" + result);
    }


    /**
     * Stops the stream, gracefully or not as mGraceQuit says, then clears the running flag, asks
     * GlsUtils for the running-game state and unregisters the low-time callback. finish calls it
     * only once.
     */
    public void Quit() {
        StartGameUtils.getInstances().Stop(mGraceQuit, -1L);
        ISGAMEING = false;
        GlsUtils.getInstances().RequestRunningGame();
        GlsUtils.getInstances().RemoveGameTimeLessCallback(this);
    }

    /**
     * Computes mTouchScaleX/Y as display pixels per video pixel. In full mode it uses the size
     * from ScreenUtils.GetDisplaySizeNotchHeight; otherwise it uses the 16:9 size, with the longer
     * side matched to the video width. Example: a 2340 by 1080 area and 1920 by 1080 video give
     * 1.21875 and 1.0. Only the root layout is updated here; callers copy the scales to the input
     * views.
     */
    private void SetMouseScale() {

        if(mIsFull){

            Point p = ScreenUtils.GetDisplaySizeNotchHeight(GameActivity.this);

            mTouchScaleX = 1.0f * p.x / mDescription.VideoWidth;
            mTouchScaleY = 1.0f * p.y / mDescription.VideoHeight;

        }else {

            Point p = ScreenUtils.GetDisplaySize169(GameActivity.this);

            int max = Math.max(p.x, p.y);
            int min = Math.min(p.x, p.y);

            mTouchScaleX = 1.0f * max / mDescription.VideoWidth;
            mTouchScaleY = 1.0f * min / mDescription.VideoHeight;


        }
        mRootLayout.setTouchScaleX(mTouchScaleX);
        mRootLayout.setTouchScaleY(mTouchScaleY);

    }

    /**
     * Unregisters the float-view callbacks and releases the static decoder hooks, but only the
     * hooks that still refer to this instance.
     */
    @Override
    protected void onDestroy() {
        if (mFloatViewActivityLifeCall != null) {
            AppMediator.application.unregisterActivityLifecycleCallbacks(mFloatViewActivityLifeCall);
        }
        if (VideoHevcDecode.mIDecodeErrorRequestIFream == this) {
            VideoHevcDecode.mIDecodeErrorRequestIFream = null;
        }
        if (VideoDecode.mIDecodeErrorRequestIFream == this) {
            VideoDecode.mIDecodeErrorRequestIFream = null;
        }
        super.onDestroy();
    }

    /**
     * isFinishing turns true once super.finish has run. So the timer is cancelled and Quit is
     * called only on the first call, even though onPause, dialogs and the off listener may all
     * call finish.
     */
    @Override
    public void finish() {

        if (!isFinishing()) {
            LogUtils.i("ZQ", "mGraceQuit==" + mGraceQuit);

            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }

            Quit();


        }
        super.finish();
    }


    @Override
    protected void onPause() {

        // Copies the user-quit flag into mGraceQuit before finishing, so the stream stops
        // gracefully only when the user chose to turn off. Because every pause calls finish,
        // leaving the screen always ends the session.
        mGraceQuit = mGraceQuitByUser;
        super.onPause();
        UMGameAgent.onPause(this);
        finish();

    }

    @Override
    protected void onResume() {
        super.onResume();
        UMGameAgent.onResume(this);
        // The float view is app-wide, so its click handler is rebound on each resume. It opens the
        // settings dialog with this session's usage time, server time and gold.
        TellanorApplication.getContext().getPCNetStateFloatView().updateViewClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogConfigFragment dialogFragment = DialogConfigFragment.newInstance(mUseTime, mServerTime, mUseGold);
                dialogFragment.setOnConfigListener(GameActivity.this);
                dialogFragment.show(getSupportFragmentManager());
            }
        });
    }

    private TextView mDebugTv;

    private GameTipsWidget mGameTipsWidget;

    /**
     * Shows errors in a single dialog created on first use; later messages are appended on new
     * lines to that same dialog. OK dismisses it and finishes the activity, while cancel only
     * dismisses it. The work is posted to the UI thread because stream callbacks also call this
     * method.
     */
    private void ShowDilaogMessage(final String msg) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mTipsDialog == null) {
                    mTipsDialog = new CommonTipDialog(GameActivity.this);
                    mTipsDialog.show(getString(R.string.tip), msg, getString(R.string.ok), new CommonTipDialog.CommonDialogListener() {
                        @Override
                        public void cancel(View view) {
                            mTipsDialog.dismiss();
                        }

                        @Override
                        public void ok(View view) {
                            mTipsDialog.dismiss();
                            finish();
                        }
                    });
                } else {
                    if (!TextUtils.isEmpty(mTipsDialog.getContent())) {
                        mTipsDialog.setContent(mTipsDialog.getContent() + "\n" + msg);
                    } else {
                        mTipsDialog.setContent(msg);
                    }
                }
            }
        });
    }


    /**
     * Maps a kick code to its message string by comparing it with each KickedReason.Code value. An
     * unlisted code falls back to the generic error text with the numeric code formatted in.
     */
    private String KickedReasonToString(KickedReason kickedReason) {
        if (kickedReason.s_Code == KickedReason.Code.IO_REMOTE_DISCONNECTED.value) {
            return getString(R.string.game_kicked_io_remote_disconnected);
        } else if (kickedReason.s_Code == KickedReason.Code.IO_LOCAL_DISCONNECTED.value) {
            return getString(R.string.game_kicked_io_local_disconnected);
        } else if (kickedReason.s_Code == KickedReason.Code.PROTOCOL_ERROR.value) {
            return getString(R.string.game_kicked_protocol_error);
        } else if (kickedReason.s_Code == KickedReason.Code.UNKNOWN.value) {
            return getString(R.string.game_kicked_unknown);
        } else if (kickedReason.s_Code == KickedReason.Code.REQUIRED.value) {
            return getString(R.string.game_kicked_required);
        } else if (kickedReason.s_Code == KickedReason.Code.GAME_PROC_CLOSE.value) {
            return getString(R.string.game_kicked_game_proc_close);
        } else if (kickedReason.s_Code == KickedReason.Code.CHARGE_TIMEUP.value) {
            return getString(R.string.game_kicked_charge_timeup);
        } else if (kickedReason.s_Code == KickedReason.Code.LONG_TIME_NO_INPUT.value) {
            return getString(R.string.game_kicked_long_time_no_input);
        } else if (kickedReason.s_Code == KickedReason.Code.CHARGE_COIN_FAILED.value) {
            return getString(R.string.game_kicked_charge_coin_failed);
        } else if (kickedReason.s_Code == KickedReason.Code.CHARGE_COIN_NOT_ENOUGH.value) {
            return getString(R.string.game_kicked_charge_coin_not_enough);
        } else if (kickedReason.s_Code == KickedReason.Code.NO_VIDEO_DEVICE_LEFT.value) {
            return getString(R.string.game_kicked_no_video_device_left);
        } else if (kickedReason.s_Code == KickedReason.Code.TRIAL_OVER.value) {
            return getString(R.string.game_kicked_trial_over);
        } else if (kickedReason.s_Code == KickedReason.Code.ARENA_LOSE_BATTLE.value) {
            return getString(R.string.game_kicked_arena_lose_battle);
        } else if (kickedReason.s_Code == KickedReason.Code.KICKED_BY_OWNER.value) {
            return getString(R.string.game_kicked_kicked_by_owner);
        } else if (kickedReason.s_Code == KickedReason.Code.VIDEO_STREAM_CHANNEL_FAIL.value) {
            return getString(R.string.game_kicked_video_stream_channel_fail);
        } else if (kickedReason.s_Code == KickedReason.Code.ONLY_SPECTATOR_LEFT.value) {
            return getString(R.string.game_kicked_only_spectator_left);
        } else if (kickedReason.s_Code == KickedReason.Code.SAME_ACCOUNT_ONLINE.value) {
            return getString(R.string.game_kicked_same_account_online);
        }
        return String.format(getString(R.string.game_unknown_error), kickedReason.s_Code);
    }

    /**
     * Once the first status report arrives, it adds one to mUseTime every second. finish cancels
     * it.
     */
    private Timer mTimer;

    /**
     * Maps start-failure codes 2 to 16 and three large codes to fixed strings. Any other code
     * shows the server description followed by the code in parentheses.
     */
    private String StartFailToString(Common.ResultMessage resultMessage) {
        if (resultMessage.s_Code == 2) {
            return getString(R.string.game_start_game_error2);
        } else if (resultMessage.s_Code == 3) {
            return getString(R.string.game_start_game_error3);
        } else if (resultMessage.s_Code == 4) {
            return getString(R.string.game_start_game_error4);
        } else if (resultMessage.s_Code == 5) {
            return getString(R.string.game_start_game_error5);
        } else if (resultMessage.s_Code == 6) {
            return getString(R.string.game_start_game_error6);
        } else if (resultMessage.s_Code == 7) {
            return getString(R.string.game_start_game_error7);
        } else if (resultMessage.s_Code == 8) {
            return getString(R.string.game_start_game_error8);
        } else if (resultMessage.s_Code == 9) {
            return getString(R.string.game_start_game_error9);
        } else if (resultMessage.s_Code == 10) {
            return getString(R.string.game_start_game_error10);
        } else if (resultMessage.s_Code == 11) {
            return getString(R.string.game_start_game_error11);
        } else if (resultMessage.s_Code == 12) {
            return getString(R.string.game_start_game_error12);
        } else if (resultMessage.s_Code == 13) {
            return getString(R.string.game_start_game_error13);
        } else if (resultMessage.s_Code == 14) {
            return getString(R.string.game_start_game_error14);
        } else if (resultMessage.s_Code == 15) {
            return getString(R.string.game_start_game_error15);
        } else if (resultMessage.s_Code == 16) {
            return getString(R.string.game_start_game_error16);
        } else if (resultMessage.s_Code == 100087) {
            return getString(R.string.game_start_game_error100087);
        } else if (resultMessage.s_Code == 100088) {
            return getString(R.string.game_start_game_error100088);
        } else if (resultMessage.s_Code == 100089) {
            return getString(R.string.game_start_game_error100089);
        } else {
            return resultMessage.s_Desc + "(" + resultMessage.s_Code + ")";
        }
    }

    /**
     * Last download rate text and latency shown in the float view.
     */
    private String mSpeed = "";

    private int mDelay = 0;

    /**
     * mGraceQuit is the flag Quit passes to Stop. mGraceQuitByUser is set only by the turn-off
     * confirmation, and onPause copies it into mGraceQuit.
     */
    public boolean mGraceQuit = false;
    public boolean mGraceQuitByUser = false;

    private CommonTipDialog mTipsDialog = null;
    /**
     * Progress dialog shown during a reconnect. It is set to null when dismissed, which
     * start_result does after the reconnect succeeds or fails.
     */
    private ProgressDialog mProgressDialog = null;

    /**
     * Dispatches stream core notifications. Work that touches views is posted to mHandler, which
     * was created on the UI thread when the activity was built; cases that only call into the core
     * run on the calling thread. A null type is ignored.
     */
    @Override
    public void OnPostMessage(MSG_DATA_TYPE msg_type, final Object userdata) {
        if (msg_type == null) {
            return;
        }
        switch (msg_type) {
            case start_result: {
                if (userdata instanceof Common.ResultMessage) {
                    final Common.ResultMessage message = (Common.ResultMessage) userdata;
                    // Runs for success and failure alike. It closes any reconnect progress dialog,
                    // hides the navigation bar again, and shows the help dialog once, on the first
                    // cloud PC session.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                mProgressDialog.dismiss();
                            }
                            GeneralUtils.hideBottomUIMenu(GameActivity.this);

                            boolean firstGame = GeneralUtils.isFirstPlayCloudPC(GameActivity.this);
                            if (firstGame) {
                                GeneralUtils.setFirstPlayCloudPC(GameActivity.this, false);
                                showHelp();
                            }

                        }
                    });

                    LogUtils.i("ZQ", "start_result=====" + message.s_Code + "---" + message.s_Desc);
                    // Code 0 needs no action here, because present_picturestart signals the first
                    // video frame separately.
                    if (message.s_Code == 0) {
                        //开始连接成功
                    } else {
                        ShowDilaogMessage(StartFailToString(message));
                    }
                }
                break;
            }
            // All three text kinds are shown the same way, as a long toast.
            case send_string_system:
            case send_string_overlay:
            case send_string_title: {
                if (userdata instanceof String) {
                    final String tTips = (String) userdata;
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            TellanorToast.makeText(GameActivity.this, tTips, Toast.LENGTH_LONG).show();
                        }
                    });
                }
                break;
            }
            /**
             * 玩家加入、离开、掉线、被踢、换位时弹出对应的提示
             */
            case player_changed: {
                // Builds one toast for a seat change. Seat indexes are 0-based and shown 1-based,
                // so index 0 appears as player 1. Join, leave and disconnect events produce text
                // only for seated players; owner kicks name the passive player whatever the role,
                // and seat swaps produce text for spectators too.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (userdata instanceof BroadcastPlayerChanged) {
                            BroadcastPlayerChanged changed = (BroadcastPlayerChanged) userdata;
                            String tTips = null;
                            if (changed.s_Code == BroadcastPlayerChanged.Code.JOIN_GAME) {
                                if (changed.s_InitiativePlayer.s_PlayerRole == Common.Player_Role.Player) {
                                    tTips = String.format(getString(R.string.game_room_user_join_tips), changed.s_InitiativePlayer.s_NickName, changed.s_InitiativePlayer.s_Index + 1);
                                }
                            } else if (changed.s_Code == BroadcastPlayerChanged.Code.LEAVE_GAME) {
                                if (changed.s_InitiativePlayer.s_PlayerRole == Common.Player_Role.Player) {
                                    // Leaving from seat 0 uses its own message; leaving from any
                                    // other seat includes the seat number.
                                    if (changed.s_InitiativePlayer.s_Index == 0) {
                                        tTips = String.format(getString(R.string.game_room_user_leave_1p_tips), changed.s_InitiativePlayer.s_NickName);
                                    } else {
                                        tTips = String.format(getString(R.string.game_room_user_leave_234p_tips), changed.s_InitiativePlayer.s_Index + 1, changed.s_InitiativePlayer.s_NickName);
                                    }
                                }
                            } else if (changed.s_Code == BroadcastPlayerChanged.Code.DISSCONNECT) {
                                if (changed.s_InitiativePlayer.s_PlayerRole == Common.Player_Role.Player) {
                                    tTips = String.format(getString(R.string.game_room_user_disconnect_tips), changed.s_InitiativePlayer.s_Index + 1, changed.s_InitiativePlayer.s_NickName);
                                }
                            } else if (changed.s_Code == BroadcastPlayerChanged.Code.OWNER_KICK) {
                                tTips = String.format(getString(R.string.game_room_user_kicked_tips), changed.s_PassivePlayer.s_NickName);
                            } else if (changed.s_Code == BroadcastPlayerChanged.Code.SWAP_POS) {
                                if (changed.s_InitiativePlayer.s_PlayerRole == Common.Player_Role.Player) {
                                    if (changed.s_InitiativePlayer.s_Index == 0) {
                                        // A swap started from seat 0 uses one message when the
                                        // passive player's account id is above zero and another
                                        // message otherwise. A swap started from any other seat
                                        // names both seat numbers.
                                        if (changed.s_PassivePlayer.s_AccountID > 0) {
                                            tTips = String.format(getString(R.string.game_room_user_swappos_tips), changed.s_PassivePlayer.s_Index + 1, changed.s_PassivePlayer.s_NickName);
                                        } else {
                                            tTips = String.format(getString(R.string.game_room_user_masterswappos_tips), changed.s_PassivePlayer.s_NickName, changed.s_PassivePlayer.s_Index + 1);
                                        }
                                    } else {
                                        tTips = String.format(getString(R.string.player_switch_tips), changed.s_InitiativePlayer.s_Index + 1, changed.s_InitiativePlayer.s_NickName, changed.s_PassivePlayer.s_Index + 1);
                                    }
                                } else {
                                    tTips = String.format(getString(R.string.observer_switch_tips), changed.s_InitiativePlayer.s_NickName, changed.s_PassivePlayer.s_Index + 1);
                                }
                            }
                            if (!TextUtils.isEmpty(tTips)) {
                                TellanorToast.makeText(GameActivity.this, tTips, Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                });
                break;
            }
            case user_bekicked: {
                if (userdata instanceof KickedReason) {
                    KickedReason kickedReason = (KickedReason) userdata;
                    LogUtils.i("ZQ", "start_result=====" + kickedReason.s_Code);

                    // A local connection drop is handled by reconnecting. A progress dialog
                    // appears, the decode-format guard is reset, mReConnectFlag makes ConnectGs
                    // reuse mCurrentBitrate, and the current stream stops non-gracefully before
                    // ConnectGs starts a new one. Other kick reasons end in the error dialog,
                    // whose OK button finishes the activity.
                    if (kickedReason.s_Code == KickedReason.Code.IO_LOCAL_DISCONNECTED.value) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mProgressDialog = new ProgressDialog(GameActivity.this);
                                mProgressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        GeneralUtils.hideBottomUIMenu(getWindow());
                                        mProgressDialog = null;
                                    }
                                });

                                mProgressDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                                    @Override
                                    public void onShow(DialogInterface dialog) {

                                        GeneralUtils.hideBottomUIMenu(mProgressDialog.getWindow());


                                    }
                                });

                                mProgressDialog.setMessage(getString(R.string.game_reconnect_text));
                                mProgressDialog.show();
                                mSetVideoDecodeFormat = false;
                                mReConnectFlag = true;
                                StartGameUtils.getInstances().SendClientDecodeStatus();
                                StartGameUtils.getInstances().Stop(false, -1L);
                                ConnectGs();
                            }
                        });
                    } else {
                        ShowDilaogMessage(KickedReasonToString(kickedReason) + " " + kickedReason.s_GSMKickDesc);
                    }
                }
                break;
            }
            // Handles the first rendered frame. It hides the cover image, shows the top tips,
            // starts the trial or usage tips, shows the float view, hides the loading view and
            // applies the standby timeout setting.
            case present_picturestart: {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mControlImg != null) {
                            mControlImg.setVisibility(View.GONE);
                            findViewById(R.id.top_tips_layout).setVisibility(View.VISIBLE);

                            // Trial sessions count down the trial minutes. If gold is above the
                            // unit price, the normal usage tips start when the trial ends.
                            // Otherwise the low-balance dialog is scheduled one minute before the
                            // end, or at once for trials under 10 minutes. Example: 30 minutes
                            // gives a delay of 29 × 60000 = 1,740,000 ms, and 5 minutes gives 0.
                            if (mGsinfo.s_Game_Payment == Common.Game_Payment.Trial) {
                                int time = UserInfoUtils.getInstances(GameActivity.this).GetUserinfo().getTrial_time();
                                mGameIngTopTipsUtils.StartTrial(time);
                                if (UserInfoUtils.getInstances(GameActivity.this).GetUserinfo().getGold() > mGoldWithUnit) {
                                    mHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            StartGameTips();
                                        }
                                    }, (time) * 1000 * 60);
                                } else {
                                    int second = 0;
                                    if (time < 10) {
                                        second = 0;
                                    } else {
                                        second = (time - 1) * 1000 * 60;
                                    }
                                    mHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            TimeLessTips();
                                        }
                                    }, second);
                                }
                            } else {
                                StartGameTips();
                            }

                            TellanorApplication.getContext().getPCNetStateFloatView().showFloat();
                            findViewById(R.id.loading).setVisibility(View.GONE);

                            timerOff(GeneralUtils.getTimmerOff(GameActivity.this));

                            LogUtils.i("ZQ", "通知云电脑  连接GS成功");
                        }
                    }
                });
                break;
            }
            // A statistics update refreshes both the float view, with read bandwidth and client
            // latency, and the debug text. The debug text is set even while the overlay is hidden.
            case present_statistic_update: {
                if (userdata instanceof GsStatistic) {
                    final GsStatistic object = (GsStatistic) userdata;

                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {

                            mSpeed = GeneralUtils.FormatSize(object.read_bandwidth);
                            mDelay = object.gs_client_latency;
                            TellanorApplication.getContext().getPCNetStateFloatView().updateInfo(mSpeed, mDelay);

                            int frame_time = 1000/mDescription.VideoFps;
                            int video_receive_latency_ratio = (frame_time - object.video_receive_latency)/frame_time;

                            mDebugTv.setText(String.format(getString(R.string.gameing_debug_lab),
                                    GeneralUtils.FormatSize(object.send_bandwidth),
                                    GeneralUtils.FormatSize(object.read_bandwidth),
                                    object.gs_client_latency,
                                    object.gs_internal_latency,
                                    mCurrentBitrate,
                                    object.video_decode_latency,
                                    object.video_render_latency,
                                    object.video_receive_latency,
                                    mUserHevc ? "H265" : "H264"));
                        }
                    });
                }
                break;
            }
            // Unlike ShowDilaogMessage, each message gets its own dialog, and neither button
            // finishes the activity.
            case send_string_dialog: {
                if (userdata instanceof String) {
                    final String tTips = (String) userdata;
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            final CommonTipDialog tDialog = new CommonTipDialog(GameActivity.this);
                            tDialog.show(getString(R.string.tip), tTips, getString(R.string.ok), new CommonTipDialog.CommonDialogListener() {
                                @Override
                                public void cancel(View view) {
                                    tDialog.dismiss();
                                }

                                @Override
                                public void ok(View view) {
                                    tDialog.dismiss();
                                }
                            });
                        }
                    });
                }
                break;
            }
            // Applies a server-suggested bitrate change relative to mCurrentBitrate. With
            // automatic reduction on, a target above the tier's bitrate is ignored, and a decrease
            // below the tier's minimum is refused with a toast; any other target is adopted and
            // sent. Example with current 4000 and a tier minimum of 3000: a change of -1500 gives
            // 2500 and is refused, while -800 gives 3200 and is applied. With automatic reduction
            // off, a decrease only shows a toast.
            case game_bitrate_changed: {
                LogUtils.i("game_bitrate_changed 自动降速1");
                if (userdata instanceof GameBitrateChanged) {
                    LogUtils.i("game_bitrate_changed 自动降速");
                    GameBitrateChanged tBitrate = (GameBitrateChanged) userdata;

                    int tTargetBitrate = mCurrentBitrate + tBitrate.s_BitrateChange;


                    boolean isDown = tBitrate.s_BitrateChange >= 0 ? false : true;

                    if (GeneralUtils.isAutoDown(this)) {
                        //最小码率的限制，最大码率的限制

                        int tMinBitrate = mCurrentConfig.getMin_bitrate();
                        // These limits are the tier's raw minimum and bitrate, without the
                        // hevc_flag factor used at connect time. A return below exits
                        // OnPostMessage entirely, so a rejected change leaves mCurrentBitrate and
                        // the stream untouched.
                        int tMaxBitrate = mCurrentConfig.getBitrate();


                        if (tMaxBitrate < tTargetBitrate) {
                            return;
                        }

                        if (tMinBitrate > tTargetBitrate && isDown ) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    TellanorToast.makeText(GameActivity.this, R.string.game_auto_bitrate_tips3, Toast.LENGTH_LONG).show();
                                }
                            });
                            return;
                        }


                        mCurrentBitrate = tTargetBitrate;
                        if (isDown) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    TellanorToast.makeText(GameActivity.this, R.string.game_auto_bitrate_tips1, Toast.LENGTH_LONG).show();
                                }
                            });
                        }

                        StartGameUtils.getInstances().ResetVideoBitrate(mCurrentBitrate);

                    } else {
                        if (isDown) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    TellanorToast.makeText(GameActivity.this, R.string.game_auto_bitrate_tips2, Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                    }

                }
                break;
            }
            // After video has changed the resolution, the decoder and renderer are set up again
            // for the new stream.
            case game_change_resolution_success: {
                SetVideoDecode();
                break;
            }
            // Only the first format report per connection is acted on, and it also ends reconnect
            // mode, so a later ConnectGs recomputes the bitrate. H.265 is used only when the
            // server reports it; any userdata that is not a VideoEncodeFormat falls back to H.264.
            case video_decode_format: {
                if (!mSetVideoDecodeFormat) {
                    mSetVideoDecodeFormat = true;
                    mReConnectFlag = false;
                    if (userdata instanceof VideoEncodeFormat) {
                        VideoEncodeFormat tFormat = (VideoEncodeFormat) userdata;
                        LogUtils.i("VideoEncodeFormat==" + tFormat.s_StreamEncFormat.value);
                        mUserHevc = tFormat.s_StreamEncFormat == Common.StreamEncFormat.H265 ? true : false;
                    } else {
                        mUserHevc = false;
                    }
                    SetVideoDecode();
                }
                break;
            }
            // Asks the server for a new I-frame, as RequestIFream does for decoder errors.
            case video_request_i_frame: {
                StartGameUtils.getInstances().RequestIFrame();
            }
            default:
                break;
        }
    }

    /**
     * Low-balance dialog whose confirm button opens the recharge page. HideSysMenu keeps the
     * navigation bar hidden while the dialog is up.
     */
    private void TimeLessTips() {
        final CommonTipDialog tDialog = new CommonTipDialog(GameActivity.this);
        tDialog.show(getString(R.string.tip), getString(R.string.game_time_less_tips), getString(R.string.recharge_now), new CommonTipDialog.CommonDialogListener() {
            @Override
            public void cancel(View view) {
                tDialog.dismiss();
            }

            @Override
            public void ok(View view) {
                tDialog.dismiss();
                WebViewActivity.navigatorRechage(GameActivity.this);
            }
        });
        HideSysMenu(tDialog);
    }


    /**
     * Configures audio and video decoding once the server's format is known. The decoder setting
     * picks the video type. Auto uses the HEVC MediaCodec path when mUserHevc is set. FFMPEG and
     * MediaCodec force their decoders and clear mUserHevc. HEVC uses the HEVC path only when
     * mUserHevc is set and otherwise stays Auto. Video renders into the surface view's current
     * surface.
     */
    private void SetVideoDecode() {
        Common.AudioDecodeType audioDecodeType = Common.AudioDecodeType.Auto;
        StartGameUtils.getInstances().ResetAudioDecodeType(audioDecodeType);
        StartGameUtils.getInstances().ResetAudioPlayType(Common.AudioPlayType.Auto);

        Common.VideoDecodeType videoDecodeType = Common.VideoDecodeType.Auto;

        SettingEnum.VideoDecode decode = GeneralUtils.GetDecode(this);

        if (decode == SettingEnum.VideoDecode.Auto) {
            videoDecodeType = Common.VideoDecodeType.Auto;
            if(mUserHevc){
                videoDecodeType = Common.VideoDecodeType.MediaCodecHevc;
            }
        } else if (decode == SettingEnum.VideoDecode.FFMPEG) {
            videoDecodeType = Common.VideoDecodeType.FFMpeg;
            mUserHevc = false;
        } else if (decode == SettingEnum.VideoDecode.MediaCodec) {
            videoDecodeType = Common.VideoDecodeType.MediaCodec;
            mUserHevc = false;
        } else if (decode == SettingEnum.VideoDecode.HEVC) {
            if(mUserHevc){
                videoDecodeType = Common.VideoDecodeType.MediaCodecHevc;
            }
        }

        LogUtils.i(decode.value + "  videoDecodeType==" + videoDecodeType.value + "   userHevc=" + mUserHevc);

        StartGameUtils.getInstances().ResetVideoDecodeType(
                videoDecodeType,  /**硬解还是软解**/
                mSurfaceView.getHolder().getSurface(),  /*渲染窗口*/
                2,
                getPackageName(),
                GameActivity.this  /**上下文**/
        );

        StartGameUtils.getInstances().ResetVideoRenderType(Common.VideoRenderType.Auto, mSurfaceView.getHolder().getSurface());
        StartGameUtils.getInstances().SwitchAVC(true, true, true);
    }


    /**
     * Routes mouse motion to the remote PC. Mouse events are always consumed, and on Android 8.0
     * and later pointer capture is first requested on the root layout. A joystick move from an
     * unregistered pad returns false here, so it never reaches onGenericMotionEvent.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent ev) {
        LogUtils.i("Tellanor", "dispatchGenericMotionEvent.  Action:" + ev.getAction() + " Device:" + ev.getDeviceId() + " Source:" + ev.getSource());
        if (InputDevice.SOURCE_MOUSE == (ev.getSource() & InputDevice.SOURCE_MOUSE)
                || InputDevice.SOURCE_MOUSE_RELATIVE == (ev.getSource() & InputDevice.SOURCE_MOUSE_RELATIVE)) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (!mRootLayout.hasPointerCapture()){
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        mRootLayout.RequestPointCapture();
                    }
                }
            }

            if (ev.getAction() == MotionEvent.ACTION_HOVER_MOVE) {
                LogUtils.i("Tellanor", "--鼠标. 移动鼠标指针");

                // Android系统鼠标指针位置是不能直接移动到越界位置的，所以这里自已根据系数计算出相对于服务器的鼠标位置
                if (mRealMouseX == -1 && mRealMouseY == -1) {
                    // A value of -1 on both axes means there is no position yet, so the first
                    // hover event sets the absolute position. Later hover events add the relative
                    // axes, and the sum can go past the view edge.
                    mRealMouseX = (int) ev.getX();
                    mRealMouseY = (int) ev.getY();
                } else {
                    // 鼠标相对移动量
                    mRealMouseX += ev.getAxisValue(MotionEvent.AXIS_RELATIVE_X);
                    mRealMouseY += ev.getAxisValue(MotionEvent.AXIS_RELATIVE_Y);
                }
                // Screen to video: with a scale of 1.21875, a real x of 1219 maps to 1000. The
                // local pointer is drawn from the event's absolute position, while the server
                // receives the accumulated position.
                int mapX = (int) (mRealMouseX / mTouchScaleX);
                int mapY = (int) (mRealMouseY / mTouchScaleY);

                // 本地，更新鼠标指针显示
                OnVirtualMoveMousePoint((int) (ev.getX() / mTouchScaleX), (int) (ev.getY() / mTouchScaleY));
                // 服务器，更新鼠标指针位置
                StartGameUtils.getInstances().SendMouseMove(mapX, mapY);
                return true;
            } else if (ev.getAction() == MotionEvent.ACTION_SCROLL) {
                // Sends the vertical wheel axis truncated to int, so a fractional value such as
                // 0.5 sends 0. Horizontal scrolling is not forwarded.
                StartGameUtils.getInstances().SendMouseWheel((int) ev.getAxisValue(MotionEvent.AXIS_VSCROLL));
            }
            return true;
        } else if ((ev.getSource() & InputDevice.SOURCE_CLASS_JOYSTICK) != 0
                && ev.getAction() == MotionEvent.ACTION_MOVE
                && Utility.getGamePadUserIndex(ev.getDevice(), this) == -1) {
            LogUtils.w("Tellanor", "onGenericMotionEvent. Fail to get user_index. device:" + ev.getDeviceId());
            return false;
        }
        return super.dispatchGenericMotionEvent(ev);
    }

    /**
     * 鼠标指针在本地屏幕上的x位置
     **/
    private int mMouseX = -1;
    /**
     * 鼠标指针在本地屏幕上的y位置
     **/
    private int mMouseY = -1;

    /**
     * Accumulated mouse position in local pixels, -1 until the first hover event. Dividing it by
     * the touch scales gives the server position.
     */
    private int mRealMouseX = -1;
    private int mRealMouseY = -1;

    /**
     * Whether the surface fills the screen. ConnectGs switches it to false, and it chooses which
     * display size SetMouseScale and OnVirtualMoveMousePoint use.
     */
    private boolean mIsFull = true;

    private TellanorRelativeLayout mRootLayout;

    /**
     * Handles joystick motion from registered pads. Batched samples are replayed oldest first,
     * then the current one (historyPos -1), so every sample produces a pad event, in order.
     */
    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        LogUtils.i("Tellanor", "onGenericMotionEvent. x: " + event.getX() + " y: " + event.getY() + " action: " + event.getAction());
        if ((event.getSource() & InputDevice.SOURCE_CLASS_JOYSTICK) != 0 && event.getAction() == MotionEvent.ACTION_MOVE) {

            int user_index = Utility.getGamePadUserIndex(event.getDevice(), this);
            if (user_index == -1) {
                LogUtils.e("Tellanor", "onGenericMotionEvent. Fail to get user_index.");
                return false;
            }
            final int historySize = event.getHistorySize();
            for (int i = 0; i < historySize; i++) {
                processJoystickInput(user_index, Utility.m_GamePads[user_index], event, i);
            }
            processJoystickInput(user_index, Utility.m_GamePads[user_index], event, -1);
            return true;
        }
        return super.onGenericMotionEvent(event);
    }

    /**
     * Returns the value of the requested axis clamped to [-1.0..1.0]. If the device has no such axis
     * or the value lies within the 0.02 dead zone, 0 is returned instead.
     * A negative historyPos reads the current value.
     */
    private static float getCenteredAxis(MotionEvent event, InputDevice device, int axis, int historyPos) {
        // The range lookup uses the event's source, so an axis the device lacks for that source
        // yields 0. Example: a reading of 0.015 falls in the dead zone and gives 0, and 1.3 gives
        // 1.0.
        final InputDevice.MotionRange range = device.getMotionRange(axis, event.getSource());
        if (range != null) {
            float value;
            if (historyPos < 0) {
                value = event.getAxisValue(axis);
            } else {
                value = event.getHistoricalAxisValue(axis, historyPos);
            }
            if (value > 1.0f) {
                value = 1.0f;
            } else if (value < -1.0f) {
                value = -1.0f;
            } else if (Math.abs(value) <= 0.02f) {
                value = 0.0f;
            } else {
                if (Math.abs(value) > 1.0f) {
                    value = value / Math.abs(value);
                }
            }
            return value;
        }
        return 0.0f;
    }

    private FrameLayout mMousePointRootLayout = null;
    private ImageView mMousePointImg = null;
    private TextView mTopTipsTv = null;
    private RelativeLayout mTopTipsLayout;

    /**
     * Turns one motion sample into the pad's XInput-style state and sends it. The HAT axes set or
     * clear D-pad bits with hysteresis: a value above 0.9 or below -0.9 sets a direction, a
     * magnitude under 0.1 clears both directions, and values in between leave the bits unchanged.
     * Sticks scale to ±32767 with Y negated; for example, an AXIS_Y of 0.5 gives LY -16383.
     */
    private void processJoystickInput(int user_index, GamePadInfo gamePad, MotionEvent event, int historyPos) {

        int tOldButton = gamePad.wButtons;

        // 处理方向键(HAT)
        float AXIS_HAT_X = getCenteredAxis(event, event.getDevice(), MotionEvent.AXIS_HAT_X, historyPos);
        if (AXIS_HAT_X > 0.9f) {
            gamePad.wButtons |= Utility.XINPUT_GAMEPAD_DPAD_RIGHT;
        } else if (Math.abs(AXIS_HAT_X) < 0.1f) {
            gamePad.wButtons &= ~Utility.XINPUT_GAMEPAD_DPAD_RIGHT;
            gamePad.wButtons &= ~Utility.XINPUT_GAMEPAD_DPAD_LEFT;
        } else if (AXIS_HAT_X < -0.9f) {
            gamePad.wButtons |= Utility.XINPUT_GAMEPAD_DPAD_LEFT;
        }
        float AXIS_HAT_Y = getCenteredAxis(event, event.getDevice(), MotionEvent.AXIS_HAT_Y, historyPos);
        if (AXIS_HAT_Y > 0.9f) {
            gamePad.wButtons |= Utility.XINPUT_GAMEPAD_DPAD_DOWN;
        } else if (Math.abs(AXIS_HAT_Y) < 0.1f) {
            gamePad.wButtons &= ~Utility.XINPUT_GAMEPAD_DPAD_DOWN;
            gamePad.wButtons &= ~Utility.XINPUT_GAMEPAD_DPAD_UP;
        } else if (AXIS_HAT_Y < -0.9f) {
            gamePad.wButtons |= Utility.XINPUT_GAMEPAD_DPAD_UP;
        }
        // 注意: AXIS_X AXIS_Y 代表左摇杆位置, 由于Android坐标系原点在左上角,y坐标与xinput正好相反, 需要特殊处理,加负号
        gamePad.LX = (int) (getCenteredAxis(event, event.getDevice(), MotionEvent.AXIS_X, historyPos) * 32767.0F);
        gamePad.LY = 0 - (int) (getCenteredAxis(event, event.getDevice(), MotionEvent.AXIS_Y, historyPos) * 32767.0F);

        // m_mode selects the axis layout. Mode 2 reads the right stick from Z and RZ and, unless
        // gas and brake are dropped, reads the pedal axes, with acceleration taken as the larger
        // of gas and throttle. m_brakeOnLeft decides which trigger carries the brake; a brake of
        // 0.5 gives 127.
        if (gamePad.m_mode == 2) {
            gamePad.RX = (int) (getCenteredAxis(event, event.getDevice(), MotionEvent.AXIS_Z, historyPos) * 32767.0F);
            gamePad.RY = 0 - (int) (getCenteredAxis(event, event.getDevice(), MotionEvent.AXIS_RZ, historyPos) * 32767.0F);

            if (!gamePad.m_dropGasBrake) {
                float AXIS_BRAKE = getCenteredAxis(event, event.getDevice(), MotionEvent.AXIS_BRAKE, historyPos);
                float AXIS_GAS = getCenteredAxis(event, event.getDevice(), MotionEvent.AXIS_GAS, historyPos);
                float AXIS_THROTTLE = getCenteredAxis(event, event.getDevice(), MotionEvent.AXIS_THROTTLE, historyPos);
                float accelerate = Math.max(AXIS_GAS, AXIS_THROTTLE);

                if (gamePad.m_brakeOnLeft) { // 刹车在左侧踏板
                    gamePad.L2 = (int) (AXIS_BRAKE * 255);
                    gamePad.R2 = (int) (accelerate * 255);
                } else { // 刹车在右侧踏板
                    gamePad.L2 = (int) (accelerate * 255);
                    gamePad.R2 = (int) (AXIS_BRAKE * 255);
                }
                LogUtils.i("Tellanor", "gamePad: brake:" + AXIS_BRAKE + " gas:" + AXIS_GAS + " throttle:" + AXIS_THROTTLE + " gamepad.L2:" + gamePad.L2 + " R2:" + gamePad.R2);

            }
        } else if (gamePad.m_mode == 1) {
            // Pads with trigger axes read the right stick from Z and RZ, and the triggers from
            // LTRIGGER and RTRIGGER scaled to 0 to 255.
            if (gamePad.m_hasLTRT) {
                gamePad.RX = (int) (getCenteredAxis(event, event.getDevice(), MotionEvent.AXIS_Z, historyPos) * 32767.0F);
                gamePad.RY = 0 - (int) (getCenteredAxis(event, event.getDevice(), MotionEvent.AXIS_RZ, historyPos) * 32767.0F);

                float AXIS_LTRIGGER = getCenteredAxis(event, event.getDevice(), MotionEvent.AXIS_LTRIGGER, historyPos);
                float AXIS_RTRIGGER = getCenteredAxis(event, event.getDevice(), MotionEvent.AXIS_RTRIGGER, historyPos);
                gamePad.L2 = (int) (AXIS_LTRIGGER * 255);
                gamePad.R2 = (int) (AXIS_RTRIGGER * 255);
                LogUtils.i("Tellanor", "gamePad: AXIS_LTRIGGER:" + AXIS_LTRIGGER + " AXIS_RTRIGGER:" + AXIS_RTRIGGER + " gamepad.L2:" + gamePad.L2 + " R2:" + gamePad.R2);
            }

            // Runs after the block above, so a pad with both flags ends with the right stick from
            // RX and RY and the triggers from Z and RZ. Examples: -1 gives 0, 0 gives 127 and 1
            // gives 254.
            if (gamePad.m_hasRXRYRZ) {
                gamePad.RX = (int) (getCenteredAxis(event, event.getDevice(), MotionEvent.AXIS_RX, historyPos) * 32767.0F);
                gamePad.RY = 0 - (int) (getCenteredAxis(event, event.getDevice(), MotionEvent.AXIS_RY, historyPos) * 32767.0F);

                // Z和RZ轴的[-1,1]映射为扳机值[0,254]
                gamePad.L2 = (int) ((getCenteredAxis(event, event.getDevice(), MotionEvent.AXIS_Z, historyPos) + 1) * 127);
                gamePad.R2 = (int) ((getCenteredAxis(event, event.getDevice(), MotionEvent.AXIS_RZ, historyPos) + 1) * 127);
            }
        } else {
            // Other modes set no triggers here. The right stick's X comes from whichever of Z or
            // RX moved further, so pads that report either axis work.
            float AXIS_Z = getCenteredAxis(event, event.getDevice(), MotionEvent.AXIS_Z, historyPos);
            float AXIS_RX = getCenteredAxis(event, event.getDevice(), MotionEvent.AXIS_RX, historyPos);
            if (Math.abs(AXIS_Z) > Math.abs(AXIS_RX)) {
                gamePad.RX = (int) (AXIS_Z * 32767.0F);
            } else {
                gamePad.RX = (int) (AXIS_RX * 32767.0F);
            }

            // 注意: AXIS_RZ 代表右摇杆y位置, 同左摇杆y, 需要特殊处理,加负号
            gamePad.RY = 0 - (int) (getCenteredAxis(event, event.getDevice(), MotionEvent.AXIS_RZ, historyPos) * 32767.0F);
        }
        LogUtils.i("processJoystickInput", "gamePad: mode:" + gamePad.m_mode + " wbuttons:" + gamePad.wButtons + " L2:" + gamePad.L2 + " R2:" + gamePad.R2 +
                " LX:" + gamePad.LX + " LY:" + gamePad.LY + " RX:" + gamePad.RX + " RY:" + gamePad.RY + " HAT_X:" + AXIS_HAT_X + " HAT_Y:" + AXIS_HAT_Y);


        // Every processed sample sends the full pad state, including button bits set by key events
        // through handleGamePad.
        onGamePadEvent(user_index, gamePad.wButtons, gamePad.L2, gamePad.R2, gamePad.LX, gamePad.LY, gamePad.RX, gamePad.RY);
    }


    /**
     * Sizes the surface either to fill its parent or to the 16:9 display size. It gives the mouse
     * pointer layer the same size so that pointer margins line up with the video, then recomputes
     * the touch scales.
     */
    private void SetFullSize(boolean isFull) {

        mIsFull = isFull;
        LogUtils.i("ZQ", "mIsFull..." + mIsFull);
        ViewGroup.LayoutParams layoutParams = mSurfaceView.getLayoutParams();
        if (mIsFull) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

            LogUtils.i("ZQ", " Full...");
        } else {
            Point tPoint = ScreenUtils.GetDisplaySize169(this);
            layoutParams.width = tPoint.x;
            layoutParams.height = tPoint.y;
        }

        ViewGroup.LayoutParams layoutParams1 = mMousePointRootLayout.getLayoutParams();
        layoutParams1.width = layoutParams.width;
        layoutParams1.height = layoutParams.height;
        mMousePointRootLayout.setLayoutParams(layoutParams1);

        mSurfaceView.setLayoutParams(layoutParams);

        SetMouseScale();
    }


    /**
     * Starts the usage tips with the display price and the standby minutes chosen in settings. The
     * setting is an index into the setting_timmer_off array, whose entries must parse as integers.
     */
    private void StartGameTips() {

        String[] tTimeLess = getResources().getStringArray(R.array.setting_timmer_off);

        try {
            int tTime = Integer.parseInt(tTimeLess[GeneralUtils.getTimmerOff(this)]);
            mGameIngTopTipsUtils.StartTime(mGoldWithShow, tTime + "");
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Keeps the low 8 bits, so 3 stays 3 and 300 becomes 44.
     */
    public byte int2Byte(int value) {
        return (byte) (value & 0XFF);
    }

    /**
     * Time of the first START press in the current hold, or 0 when there is none. A repeated press
     * more than mLongKeyStartTime (2000 ms) later resets it to 0.
     */
    private long mStartButtonFlag = 0;

    private final long mLongKeyStartTime = 2000;

    /**
     * Splits keys by source. Keyboard keys not from a gamepad are translated with
     * KeyCode2ClientCoreKey and sent. Other keys update mVButtons. D-pad keys from non-keyboard
     * sources and keys in the gamepad button ranges go to handleGamePad, while remaining
     * keyboard-source keys are sent untranslated. Returning false lets the caller fall back to the
     * default handling.
     */
    private boolean handleKey(KeyEvent event) {

        int action = event.getAction();

        LogUtils.i("ZQ", "onKeyDown5555");

        // 来自键盘而非手柄的按键
        if ((event.getSource() & InputDevice.SOURCE_GAMEPAD) != InputDevice.SOURCE_GAMEPAD
                && (event.getSource() & InputDevice.SOURCE_KEYBOARD) == InputDevice.SOURCE_KEYBOARD) {
            LogUtils.i("ZQ", "onKeyDown6666");

            LogUtils.i("ZQ", event.getKeyCode() + "发送键盘消息...." + event.getSource() + "....1025---" + (InputDevice.SOURCE_GAMEPAD & event.getSource()) + "---" + (event.getSource() & InputDevice.SOURCE_KEYBOARD) + "-----257");

            // 键盘
            int keyCode = Utility.KeyCode2ClientCoreKey(event.getKeyCode());
            if (action == KeyEvent.ACTION_DOWN) {
                onKeyEvent(keyCode, InputDev.Action.DOWN);
            } else {
                onKeyEvent(keyCode, InputDev.Action.UP);
            }

            return true;
        } else {
            int keycode = Utility.getCorrectKeyCode(event, this);

            int gamePadButton = Utility.m_GamePadMap.get(keycode);
            if (action == KeyEvent.ACTION_DOWN) {
                mVButtons.wButtons |= gamePadButton;
            } else {
                mVButtons.wButtons &= ~gamePadButton;
            }
            if (gamePadButton == Utility.XINPUT_GAMEPAD_START) {
                if (action == KeyEvent.ACTION_DOWN) {
                    if (0 == mStartButtonFlag) {
                        mStartButtonFlag = System.currentTimeMillis();
                    } else {
                        if (System.currentTimeMillis() - mStartButtonFlag > mLongKeyStartTime) {
                            mStartButtonFlag = 0;
                        }
                    }
                } else {
                    mStartButtonFlag = 0;
                }
            }
            if (keycode >= KeyEvent.KEYCODE_DPAD_UP && keycode <= KeyEvent.KEYCODE_DPAD_RIGHT && event.getSource() != InputDevice.SOURCE_KEYBOARD
                    || keycode >= KeyEvent.KEYCODE_BUTTON_A && keycode <= KeyEvent.KEYCODE_BUTTON_MODE
                    || keycode >= KeyEvent.KEYCODE_BUTTON_1 && keycode <= KeyEvent.KEYCODE_BUTTON_16) {
                // The offset device id is kept only when the event has no device and the result is
                // 0 to 3, that is, for device ids -12345 to -12342. Every other case asks Utility
                // for the pad's user index, where -1 means the pad is unregistered.
                int user_index = event.getDeviceId() + 12345;

                if (event.getDevice() != null || (user_index < 0 || user_index >= 4)) {
                    user_index = Utility.getGamePadUserIndex(event.getDevice(), this);
                }
                if (user_index == -1) {
                    return false;
                }
                return handleGamePad(user_index, keycode, action);
            } else if ((event.getSource() & InputDevice.SOURCE_KEYBOARD) != 0) {
                // 按键
                if (action == KeyEvent.ACTION_DOWN) {
                    onKeyEvent(keycode, InputDev.Action.DOWN);
                } else if (action == KeyEvent.ACTION_UP) {
                    onKeyEvent(keycode, InputDev.Action.UP);
                }
                return true;
            }
        }
        return false;
    }


    /**
     * Applies one button change to the pad at user_index and to mVButtons, then sends the pad
     * state. Indexes 0 to 4 are accepted, and a mask of 0 from the map means the key is not a pad
     * button.
     */
    private boolean handleGamePad(int user_index, int keycode, int action) {
        if (user_index < 0 || user_index > 4) {
            //不是手柄过来的
            LogUtils.e("ZQ", "handleGamePad. wrong user_index: " + user_index);
            return false;
        }
        GamePadInfo gamePad = Utility.m_GamePads[user_index];

        int buttons = Utility.m_GamePadMap.get(keycode);
        if (buttons == 0) {
            //不是手柄的按钮过来的
            LogUtils.e("ZQ", "handleGamePad. unknown keyCode: " + keycode);
            return false;
        }
        boolean pressed = (action == KeyEvent.ACTION_DOWN);

        if (buttons == Utility.XINPUT_GAMEPAD_LEFT_TRIGGER) {
            // A press keeps an analog value already set by the motion path and otherwise sends
            // the full 255.
            if (pressed) {
                gamePad.L2 = gamePad.L2 != 0 ? gamePad.L2 : 255;
                mVButtons.L2 = gamePad.L2 != 0 ? gamePad.L2 : 255;
            } else {
                gamePad.L2 = 0;
                mVButtons.L2 = 0;
            }
            if (pressed) {
                gamePad.wButtons |= buttons;
                mVButtons.wButtons |= buttons;
            } else {
                gamePad.wButtons &= ~buttons;
                mVButtons.wButtons &= ~buttons;
            }
        } else if (buttons == Utility.XINPUT_GAMEPAD_RIGHT_TRIGGER) {
            // Same rule as the left trigger: a press keeps an existing analog value, and a release
            // sets it to zero.
            if (pressed) {
                gamePad.R2 = gamePad.R2 != 0 ? gamePad.R2 : 255;
                mVButtons.R2 = gamePad.R2 != 0 ? gamePad.R2 : 255;
            } else {
                gamePad.R2 = 0;
                mVButtons.R2 = 0;
            }
            if (pressed) {
                gamePad.wButtons |= buttons;
                mVButtons.wButtons |= buttons;
            } else {
                gamePad.wButtons &= ~buttons;
                mVButtons.wButtons &= ~buttons;
            }
        } else {
            if (pressed) {
                gamePad.wButtons |= buttons;
                mVButtons.wButtons |= buttons;
            } else {
                gamePad.wButtons &= ~buttons;
                mVButtons.wButtons &= ~buttons;
            }
        }

        // LB with BACK, and LT with BACK, are not sent to the server. LB+BACK also clears all
        // button bits, while the LT+BACK branch keeps them.
        if ((gamePad.wButtons & Utility.XINPUT_GAMEPAD_LEFT_SHOULDER) != 0
                && (gamePad.wButtons & Utility.XINPUT_GAMEPAD_BACK) != 0) {
            LogUtils.w("ZQ", "同时按下LB+BACK(SELECT)就显示设置界面");
            gamePad.wButtons = 0;
            return true;
        } else if ((gamePad.wButtons & Utility.XINPUT_GAMEPAD_LEFT_TRIGGER) != 0
                && (gamePad.wButtons & Utility.XINPUT_GAMEPAD_BACK) != 0) {
            return true;
        }

        // For player 0, any non-zero virtual stick value in mVButtons replaces all four physical
        // stick values. Buttons and triggers always come from the pad.
        if (user_index == 0 && (mVButtons.LX != 0 || mVButtons.LY != 0 || mVButtons.RX != 0 || mVButtons.RY != 0)) {
            onGamePadEvent(user_index, gamePad.wButtons, gamePad.L2, gamePad.R2, mVButtons.LX, mVButtons.LY, mVButtons.RX, mVButtons.RY);
        } else {
            onGamePadEvent(user_index, gamePad.wButtons, gamePad.L2, gamePad.R2, gamePad.LX, gamePad.LY, gamePad.RX, gamePad.RY);
        }

        return true;
    }

    private void showHelp() {
        new DialogPCHelpFragment().show(getSupportFragmentManager());
    }

    /**
     * Mouse-source keys are consumed, and BACK from a mouse is sent as a right-button press at the
     * last cursor position. BACK from other non-gamepad sources is swallowed on key down and opens
     * settings on key up. Volume keys go to the system so volume still works; every other key goes
     * through handleKey.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        if (event.getDeviceId() != -12345) {
            LogUtils.i("ZQ", "event.getDeviceId()==" + event.getDeviceId());
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

        LogUtils.i("ZQ", "onKeyDown111");

        if (InputDevice.SOURCE_MOUSE == (event.getSource() & InputDevice.SOURCE_MOUSE)
                || InputDevice.SOURCE_MOUSE_RELATIVE == (event.getSource() & InputDevice.SOURCE_MOUSE_RELATIVE)) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                // 鼠标右键按下
                OnVirtualMouseClick(InputDev.Mouse.MOUSE_RIGHT, InputDev.Action.DOWN);
            }

            return true;
        }

        // 非手柄的返回键直接消费
        if (keyCode == KeyEvent.KEYCODE_BACK
                && (InputDevice.SOURCE_GAMEPAD != (event.getSource() & InputDevice.SOURCE_GAMEPAD))
                && (InputDevice.SOURCE_MOUSE_RELATIVE != (event.getSource() & InputDevice.SOURCE_MOUSE_RELATIVE))) {
            return true;
        }

        LogUtils.i("ZQ", "onKeyDown333");

        if ((keyCode == KeyEvent.KEYCODE_VOLUME_UP) || (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)) {
            return super.onKeyDown(keyCode, event);
        } else {
            LogUtils.i("ZQ", "onKeyDown4444");
            return handleKey(event) ? true : super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {


        // Release side of the mouse mapping: BACK from a mouse source becomes a right-button
        // release, and other mouse-source keys are consumed.
        if (InputDevice.SOURCE_MOUSE == (event.getSource() & InputDevice.SOURCE_MOUSE)) {

            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                // 鼠标右键抬起
                OnVirtualMouseClick(InputDev.Mouse.MOUSE_RIGHT, InputDev.Action.UP);
            }

            return true;
        }

        // 非手柄的返回键弹出设置界面
        if (keyCode == KeyEvent.KEYCODE_BACK
                && (InputDevice.SOURCE_GAMEPAD != (event.getSource() & InputDevice.SOURCE_GAMEPAD))
                && (InputDevice.SOURCE_MOUSE_RELATIVE != (event.getSource() & InputDevice.SOURCE_MOUSE_RELATIVE))) {

            DialogConfigFragment tFragment = DialogConfigFragment.newInstance(mUseTime, mServerTime, mUseGold);
            tFragment.setOnConfigListener(this);
            tFragment.show(getSupportFragmentManager());
            return true;
        }

        if ((keyCode == KeyEvent.KEYCODE_VOLUME_UP) || (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)) {
            return super.onKeyUp(keyCode, event);
        } else {
            return handleKey(event) ? true : super.onKeyUp(keyCode, event);
        }
    }


    public void onKeyEvent(int keyCode, InputDev.Action action) {
        StartGameUtils.getInstances().SendKeyEvent(keyCode, action);
    }

    /**
     * An H.265 decode failure triggers a reconnect in H.264. mUserHevc is cleared before ConnectGs
     * runs, so tier bitrates drop the hevc_flag factor and the request asks for H.264, while
     * mReConnectFlag keeps the current bitrate. An error code of 0, or any error while already on
     * H.264, is ignored.
     */
    @Override
    public void OnVideoDeocdeError(int DecodeError) {
        LogUtils.i("ZQ", "265解码失败，切到264=" + mUserHevc);

        if (mUserHevc) {
            if (DecodeError != 0) {
                mSetVideoDecodeFormat = false;
                mReConnectFlag = true;
                StartGameUtils.getInstances().SendClientDecodeStatus();
                StartGameUtils.getInstances().Stop(false, -1L);
                mUserHevc = false;
                ConnectGs();
            }
        }
    }

    /**
     * Packs the state into the core's XInput struct. Triggers (0 to 255) and sticks (±32767) fit
     * in a short, and the user index is sent as its low byte.
     */
    public void onGamePadEvent(int user_index, int wButtons, int L2, int R2, int LX, int LY, int RX, int RY) {
        LogUtils.i("ZQ", "onGamePadEvent user_index====" + user_index + "  xg.sButtons=" + wButtons);
        InputDev.Xinput xg = new InputDev.Xinput();
        xg.sLeftTrigger = (short) L2;
        xg.sRightTrigger = (short) R2;
        xg.sButtons = wButtons;
        xg.sThumbLX = (short) LX;
        xg.sThumbLY = (short) LY;
        xg.sThumbRX = (short) RX;
        xg.sThumbRY = (short) RY;
        StartGameUtils.getInstances().SendGamePadEvent(int2Byte(user_index), xg);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        return super.onTouchEvent(event);
    }

    @Override
    public boolean onHover(View v, MotionEvent event) {
        return false;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {


    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    /**
     * GlsUtils calls this when time runs low. Time-charged sessions are skipped; otherwise the
     * low-balance dialog appears only when the user's gold is below the region's unit price.
     */
    @Override
    public void OnGameTimeLess() {
        if (mGsinfo.s_Game_Payment != Common.Game_Payment.Time_Charge) {
            UserInfoBean tUserInfoBean = UserInfoUtils.getInstances(this).GetUserinfo();
            if (tUserInfoBean != null) {
                if (tUserInfoBean.getGold() < mGoldWithUnit) {
                    TimeLessTips();
                }
            }
        }
    }

    @Override
    public void MouseScroll(int scroll) {
        LogUtils.i("ZQ", "SCROLL=" + scroll);
        StartGameUtils.getInstances().SendMouseWheel(scroll);
    }

    /**
     * Opens the keyboard dialog in touchpad mode. When it is dismissed, the key-layout view comes
     * back only if a layout name is still selected.
     */
    @Override
    public void OnMouseThreeClick() {
        final GameKeyboardDialog tDilaog = new GameKeyboardDialog(this);
        tDilaog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                GeneralUtils.hideBottomUIMenu(tDilaog.getWindow());
                if (mMouseTouchPadView != null) {
                    mMouseTouchPadView.setVisibility(View.VISIBLE);
                }
                if (mKeyboardView != null) {
                    mKeyboardView.setVisibility(View.GONE);
                }
            }
        });
        tDilaog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                GeneralUtils.hideBottomUIMenu(tDilaog.getWindow());
                if (!TextUtils.isEmpty(mSelectKeyboardName)) {
                    if (mMouseTouchPadView != null) {
                        mMouseTouchPadView.setVisibility(View.GONE);
                    }
                    if (mKeyboardView != null) {
                        mKeyboardView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        tDilaog.show();
    }

    /**
     * Draws the local pointer for a position given in video coordinates and reports the cursor to
     * the server. The point is clamped to the video size and converted to view pixels with the
     * touch scales. It is then scaled by the root layout's size relative to the display, which
     * gives 1.0 when the layout size is not positive, as with MATCH_PARENT. Finally it is kept
     * inside the view and converted back to video pixels for mMouseClickX/Y.
     */
    @Override
    public void OnVirtualMoveMousePoint(int x, int y) {


        y = Math.max(0, y);
        x = Math.max(0, x);

        if (mMousePointImg == null) {
            return;
        }

        if (mDescription == null) {
            return;
        }

        y = Math.min(y, mDescription.VideoHeight);
        x = Math.min(x, mDescription.VideoWidth);


        mMouseX = (int) (x * mTouchScaleX);
        mMouseY = (int) (y * mTouchScaleY);

        FrameLayout.LayoutParams rootParams = (FrameLayout.LayoutParams) mMousePointImg.getLayoutParams();

        RelativeLayout.LayoutParams tGameViewlayoutParams = (RelativeLayout.LayoutParams) mRootLayout.getLayoutParams();


        Point tPoint = ScreenUtils.GetDisplaySizeNotchHeight(this);

        if(!mIsFull){
            tPoint = ScreenUtils.GetDisplaySize169(this);
        }

        int tGameViewWidth = tGameViewlayoutParams.width;
        int tGameViewHeight = tGameViewlayoutParams.height;

        if (tGameViewWidth <= 0 || tGameViewHeight <= 0) {
            tGameViewHeight = tPoint.y;
            tGameViewWidth = tPoint.x;
        }

        float mGameScaleX = 1.0F * tGameViewWidth / tPoint.x;
        float mGameScaleY = 1.0F * tGameViewHeight / tPoint.y;


        rootParams.leftMargin = (int) (mMouseX * mGameScaleX);
        rootParams.topMargin = (int) (mMouseY * mGameScaleY);

        // 判断是否越界
        if (rootParams.leftMargin < 0) {
            rootParams.leftMargin = 0;
        } else if (rootParams.leftMargin - rootParams.width > tGameViewWidth) {
            rootParams.leftMargin = tGameViewWidth - rootParams.width;
        }

        if (rootParams.topMargin < 0) {
            rootParams.topMargin = 0;
        } else if (rootParams.topMargin - rootParams.height > tGameViewHeight) {
            rootParams.topMargin = tGameViewHeight - rootParams.height;
        }

        // Example: a 2340-wide area and 1920-wide video give a scale of 1.21875. An x of 1000
        // becomes a margin of 1218 and converts back to 999, because both steps truncate.
        float tTouchClickScaleX = 1.0f * tGameViewWidth / mDescription.VideoWidth;
        float tTouchClickScaleY = 1.0f * tGameViewHeight / mDescription.VideoHeight;

        mMouseClickX = (int) (rootParams.leftMargin / tTouchClickScaleX);
        mMouseClickY = (int) (rootParams.topMargin / tTouchClickScaleY);

        StartGameUtils.getInstances().SendCursorPos(mMouseClickX, mMouseClickY);
        LogUtils.i("  移动鼠标指针位置:" + x + "  y=" + y + "    x1:" + rootParams.leftMargin + "   y1:" + rootParams.topMargin + "  tTouchClickScaleX:" + tTouchClickScaleX + "    tTouchClickScaleY:" + tTouchClickScaleY);
        mMousePointImg.setLayoutParams(rootParams);
    }

    /**
     * Touchpad drag in local pixels. It is added to the accumulated position shared with the
     * hardware mouse path, and the sum is sent in video coordinates.
     */
    @Override
    public void OnRealMovePostion(int distanceX, int distanceY) {
        mRealMouseX += distanceX;
        mRealMouseY += distanceY;
        int mapX = (int) (mRealMouseX / mTouchScaleX);
        int mapY = (int) (mRealMouseY / mTouchScaleY);
        StartGameUtils.getInstances().SendMouseMove(mapX, mapY);
    }

    /**
     * 鼠标指针相对于服务器的X位置
     **/
    private int mMouseClickX = 0;
    /**
     * 鼠标指针相对于服务器的Y位置
     **/
    private int mMouseClickY = 0;


    /**
     * A click carries the last cursor position set by OnVirtualMoveMousePoint, not a position of
     * its own.
     */
    @Override
    public void OnVirtualMouseClick(InputDev.Mouse mouseKey, InputDev.Action mouseFlag) {
        StartGameUtils.getInstances().SendMouseClick(mMouseClickX, mMouseClickY, mouseKey, mouseFlag);
    }

    /**
     * Posts the change to the UI thread only when the visibility actually differs, so repeated
     * calls with the same value do nothing.
     */
    @Override
    public void OnMousePointVisible(final boolean isVisible) {
        if (mMousePointImg != null) {
            if (mMousePointImg.getVisibility() == View.VISIBLE != isVisible) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mMousePointImg.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                    }
                });
            }
        }
    }

    /**
     * Server-reported pointer positions are in video coordinates, so they go through the same
     * drawing path as local moves, on the UI thread.
     */
    @Override
    public void OnMousePointMove(final int x, final int y) {
        LogUtils.i("ZQ", "GS通知鼠标移到到某个位置,服务端指 针位置转换成客户端的.....");
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                OnVirtualMoveMousePoint(x, y);
            }
        });
    }

    /**
     * mKeyboardView and mMouseTouchPadView take turns as the visible input layer.
     * mKeyboardMouseToudpadView lives inside the keyboard view.
     */
    private KeyboardView mKeyboardView = null;
    private MouseTouchPadView mMouseTouchPadView = null;
    private MouseTouchPadView mKeyboardMouseToudpadView = null;
    private FrameLayout mGamePadControlLayout;


    @Override
    public void onClickKeyBoard() {
        DialogKeyboardFragment tFragment = DialogKeyboardFragment.newInstance(mSelectKeyboardName);
        tFragment.setOnKeyboradSelectConfigListener(this);
        tFragment.show(getSupportFragmentManager());
    }

    /**
     * Choosing the active layout again switches back to the touchpad. Position 0 opens the
     * keyboard dialog instead of applying a layout; any other position becomes the active layout
     * and shows the key view.
     */
    @Override
    public void onSelectKeyborad(int position, KeyboardConfigBean keyboardConfigBean) {
        if (mSelectKeyboardName.equals(keyboardConfigBean.getName())) {
            mSelectKeyboardName = "";
            TellanorToast.makeText(this, R.string.pc_cancel_mouse_config, Toast.LENGTH_LONG).show();
            if (mMouseTouchPadView != null) {
                mMouseTouchPadView.setVisibility(View.VISIBLE);
            }
            if (mKeyboardView != null) {
                mKeyboardView.setVisibility(View.GONE);
            }
        } else {
            if (position == 0) {
                OnMouseThreeClick();
            } else {
                mSelectKeyboardName = keyboardConfigBean.getName();
                if (mKeyboardView != null) {
                    mKeyboardView.setVisibility(View.VISIBLE);
                    mKeyboardView.CustomVirtualKey(keyboardConfigBean);
                }
                if (mMouseTouchPadView != null) {
                    mMouseTouchPadView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Presses Win+Tab on the remote PC through mHandler: Win down at once, Tab down after 54 ms,
     * Win up after 108 ms, and Tab up after 162 ms.
     */
    @Override
    public void onClickTab() {

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                StartGameUtils.getInstances().SendKeyEvent(InputDev.KeyCode.KEY_VK_LWIN.value, InputDev.Action.DOWN);
            }
        });
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                StartGameUtils.getInstances().SendKeyEvent(InputDev.KeyCode.KEY_VK_TAB.value, InputDev.Action.DOWN);
            }
        }, 54);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                StartGameUtils.getInstances().SendKeyEvent(InputDev.KeyCode.KEY_VK_LWIN.value, InputDev.Action.UP);
            }
        }, 108);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                StartGameUtils.getInstances().SendKeyEvent(InputDev.KeyCode.KEY_VK_TAB.value, InputDev.Action.UP);
            }
        }, 162);
    }

    /**
     * Sends Ctrl+Shift+Esc with each press and release 50 ms apart, so all three keys are held
     * together between 100 and 150 ms.
     */
    @Override
    public void onClickManager() {

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                StartGameUtils.getInstances().SendKeyEvent(InputDev.KeyCode.KEY_VK_LCONTROL.value, InputDev.Action.DOWN);
            }
        });
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                StartGameUtils.getInstances().SendKeyEvent(InputDev.KeyCode.KEY_VK_LSHIFT.value, InputDev.Action.DOWN);
            }
        }, 50);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                StartGameUtils.getInstances().SendKeyEvent(InputDev.KeyCode.KEY_VK_ESCAPE.value, InputDev.Action.DOWN);
            }
        }, 100);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                StartGameUtils.getInstances().SendKeyEvent(InputDev.KeyCode.KEY_VK_LCONTROL.value, InputDev.Action.UP);
            }
        }, 150);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                StartGameUtils.getInstances().SendKeyEvent(InputDev.KeyCode.KEY_VK_LSHIFT.value, InputDev.Action.UP);
            }
        }, 200);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                StartGameUtils.getInstances().SendKeyEvent(InputDev.KeyCode.KEY_VK_ESCAPE.value, InputDev.Action.UP);
            }
        }, 250);

    }

    @Override
    public void buyKeyboard() { }

    @Override
    public void dimiss(BaseDialogFragment fragment) { }

    @Override
    public void show(BaseDialogFragment fragment) { }

    @Override
    public void reCharge() {
        WebViewActivity.navigatorRechage(GameActivity.this);
    }

    @Override
    public void help() {
        showHelp();

    }

    /**
     * Switches the video mode while streaming. The mode is stored where ConnectGs reads it, so
     * reconnects keep it. Mode 0 picks a tier from the last speed test of the first region whose
     * id matches, without the price-level check ConnectGs uses. Modes 1, 2 and 3 select high, mid
     * and low without the clamp. The new size, bitrate and touch scales are applied locally before
     * ResetVideoResolution, and game_change_resolution_success later rebuilds decoding.
     */
    @Override
    public void video(int type) {

        SharedPreferenceUtils.put(GameActivity.this, CacheConstants.CONFIG_SET_DISPLAY_SIZE, type);
        PCDetailBean.GameVideoConfig tVideoConfig = mDetailBean.getLow();


        int currentId = mGsinfo.s_RegionID;
        int currentBitrate = (int) (tVideoConfig.getBitrate() * (mUserHevc ? tVideoConfig.getHevc_flag() : 1.0F));

        PCDetailRegion.RegionBean tRegionBean = null;
        boolean find = false;

        int tHeighBitrate = (int) (mDetailBean.getHeigh().getBitrate() * (mUserHevc ? mDetailBean.getHeigh().getHevc_flag() : 1.0F));
        int tLowMinBitrate = (int) (mDetailBean.getLow().getMin_bitrate() * (mUserHevc ? mDetailBean.getLow().getHevc_flag() : 1.0F));

        //自适应模式则进行自适应判定操作
        if (type == 0) {
            for (int i = 0; i < mDetailBean.getRegion_list().size(); i++) {
                PCDetailRegion tPartitionbean = mDetailBean.getRegion_list().get(i);
                for (int j = 0; j < tPartitionbean.getRegion().size(); j++) {
                    PCDetailRegion.RegionBean tRegionBean1 = tPartitionbean.getRegion().get(j);
                    if (tRegionBean1.getId() == currentId) {
                        tRegionBean = tRegionBean1;
                        find = true;
                        break;
                    }
                }

                if (find) {
                    break;
                }
            }

            // With no region of currentId there is no speed test, so the low tier and bitrate
            // set above are kept, as in ConnectGs.
            float tKbps = tRegionBean != null ? tRegionBean.getLast_speed_test().getKbps() : currentBitrate;
            float tSpeedBitrate = tKbps;
            if (tKbps > mDetailBean.getHeigh().getBitrate() * (mUserHevc ? mDetailBean.getHeigh().getHevc_flag() : 1.0F)) {
                tVideoConfig = mDetailBean.getHeigh();
                tSpeedBitrate = tVideoConfig.getBitrate() * (mUserHevc ? tVideoConfig.getHevc_flag() : 1.0F);
            } else if (tKbps > mDetailBean.getMid().getBitrate() * (mUserHevc ? mDetailBean.getMid().getHevc_flag() : 1.0F)) {
                tVideoConfig = mDetailBean.getMid();
                tSpeedBitrate = tVideoConfig.getBitrate() * (mUserHevc ? tVideoConfig.getHevc_flag() : 1.0F);
            }
            // Only the adaptive result is clamped. With bounds of 1050 to 5600, a speed test of
            // 500 yields 1050.
            currentBitrate = Math.max(Math.min(tHeighBitrate, (int) tSpeedBitrate), tLowMinBitrate);
        } else if (type == 1) {
            tVideoConfig = mDetailBean.getHeigh();
            currentBitrate = (int) (tVideoConfig.getBitrate() * (mUserHevc ? tVideoConfig.getHevc_flag() : 1.0F));
        } else if (type == 2) {
            tVideoConfig = mDetailBean.getMid();
            currentBitrate = (int) (tVideoConfig.getBitrate() * (mUserHevc ? tVideoConfig.getHevc_flag() : 1.0F));
        } else if (type == 3) {
            tVideoConfig = mDetailBean.getLow();
            currentBitrate = (int) (tVideoConfig.getBitrate() * (mUserHevc ? tVideoConfig.getHevc_flag() : 1.0F));
        }

        mCurrentConfig = tVideoConfig;

        mDescription.VideoWidth = tVideoConfig.getWidth();
        mDescription.VideoHeight = tVideoConfig.getHeight();
        ScreenUtils.getDeviceNotchHeight(this);

        // The scales are recomputed from the new size before the copies below pass them to the
        // input views.
        SetMouseScale();

        mDescription.VideoBitrate = currentBitrate;

        mCurrentBitrate = currentBitrate;


        if (mKeyboardView != null) {
            mKeyboardView.setmTouchScaleX(mTouchScaleX);
            mKeyboardView.setmTouchScaleY(mTouchScaleY);
        }
        if (mMouseTouchPadView != null) {
            mMouseTouchPadView.setmTouchScaleX(mTouchScaleX);
            mMouseTouchPadView.setmTouchScaleY(mTouchScaleY);
        }
        if (mKeyboardMouseToudpadView != null) {
            mKeyboardMouseToudpadView.setmTouchScaleX(mTouchScaleX);
            mKeyboardMouseToudpadView.setmTouchScaleY(mTouchScaleY);
        }

        StartGameUtils.getInstances().ResetVideoResolution(tVideoConfig.getWidth(), tVideoConfig.getHeight(),
                currentBitrate, tVideoConfig.getFps(), (mUserHevc ? Common.StreamEncFormat.H265 : Common.StreamEncFormat.H264).value);


    }

    /**
     * The setting is an index into setting_timmer_off. Each entry is in minutes and SetStandTime
     * takes seconds, so 30 becomes 1800.
     */
    @Override
    public void timerOff(int time) {
        String[] tTimeLess = getResources().getStringArray(R.array.setting_timmer_off);
        try {
            int tCount = Integer.parseInt(tTimeLess[time]);
            StartGameUtils.getInstances().SetStandTime(tCount * 60);
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows the turn-off confirmation with the usage figures. Confirming sets both grace flags, so
     * the stop is graceful and the later copy in onPause keeps it true.
     */
    @Override
    public void off() {
        DialogOffTipFragment tFragment = DialogOffTipFragment.newInstance(mUseTime, mUseGold);
        tFragment.setListener(new DialogOffTipFragment.OnOffListener() {
            @Override
            public void off() {
                mGraceQuit = true;
                mGraceQuitByUser = true;
                finish();
            }
        });
        tFragment.show(getSupportFragmentManager());
    }


    public void ShowMouseMode() {
        if (mMouseTouchPadView != null) {
            if (mMouseTouchPadView.getVisibility() == View.GONE) {
                mMouseTouchPadView.setVisibility(View.VISIBLE);
            } else {
                mMouseTouchPadView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Gold used so far, as last reported by onReportGameStatus.
     */
    private int mUseGold = 0;

    /**
     * Unit price of the matched region, compared with the user's gold for low-balance warnings. It
     * is 0 when no region matched.
     */
    private int mGoldWithUnit = 0;

    /**
     * Price passed to the top tips display.
     */
    private int mGoldWithShow = 0;

    /**
     * Usage time from the last report plus 1 for each timer tick. The timer thread writes it under
     * the activity's lock, and it is volatile so that dialog code reads a fresh value.
     */
    private volatile long mUseTime = 0;
    private long mServerTime = 0;

    /**
     * Each report overwrites the usage time, so the local ticking only fills the gaps between
     * reports. The timer is created once and cancelled in finish.
     */
    @Override
    public boolean onReportGameStatus(long useTime, long serverTime, int useGold) {
        synchronized (this) {
            mUseTime = useTime;
        }
        mUseGold = useGold;
        mServerTime = serverTime;
        if (mTimer == null) {
            mTimer = new Timer();
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    synchronized (GameActivity.this) {
                        mUseTime += 1;
                    }
                }
            }, 1000, 1000);
        }
        return false;
    }

    /**
     * Decoder error hook. It asks the server for a new I-frame so that decoding can restart from a
     * full picture.
     */
    @Override
    public void RequestIFream() {

        Log.i("ZQ", "解码失败了，请求一个I帧.....萝卜专享");
        StartGameUtils.getInstances().RequestIFrame();

    }

    private FloatViewActivityLifeCall mFloatViewActivityLifeCall;

}
