/*
 * Runs one streamed game session. It reads the server and game details from the launching intent
 * and may ask the backend whether HEVC can be used. It then builds a connection description with
 * resolution, frame rate and bitrate and starts the stream through the StartGameUtils singleton.
 * Server notifications arrive in OnPostMessage, and most are handed to runnables on the
 * main-thread handler. Mouse, touch, keyboard, on-screen pad and hardware controller input is
 * turned into stream coordinates, key codes or button masks and sent back. Pausing finishes the
 * activity, and quitGame stops the stream once and may open an exit page.
 */
package cn.tellanor.client.mobile.game;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.Instrumentation;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.tellanor.client.mobile.AdManager;
import cn.tellanor.client.mobile.TellanorApplication;
import cn.tellanor.client.mobile.base.ActivityNavigator;
import cn.tellanor.client.mobile.base.MainHandler;
import cn.tellanor.client.mobile.base.SurfaceController;
import cn.tellanor.client.mobile.chat.ChatConfig;
import cn.tellanor.client.mobile.chat.ChatNotifier;
import cn.tellanor.client.mobile.core.CoreService;
import cn.tellanor.client.mobile.core.manager.CoreManager;
import cn.tellanor.client.mobile.game.adapter.GameMenuAdapter;
import cn.tellanor.client.mobile.game.callback.MenuCallback;
import cn.tellanor.client.mobile.game.dialog.GameInfoDialog;
import cn.tellanor.client.mobile.game.helper.ConfigCallback;
import cn.tellanor.client.mobile.game.helper.GameSettings;
import cn.tellanor.client.mobile.game.helper.GameSettingsFactory;
import cn.tellanor.client.mobile.game.helper.InputProviderHolder;
import cn.tellanor.client.mobile.game.helper.KeyEventProvider;
import cn.tellanor.client.mobile.game.helper.MenuController;
import cn.tellanor.client.mobile.game.view.NewFloatMenuView;
import cn.tellanor.client.mobile.gamedetail.dialog.GameDetailHelper;
import cn.tellanor.client.mobile.gamedetail.dialog.GameDetailTipDialog;
import cn.tellanor.client.mobile.queue.WebViewQueue;
import cn.tellanor.client.mobile.region.RegionManager;
import cn.tellanor.client.mobile.webview.WebViewActivity;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.gamecontrol.bean.CustomVirtualConfig;
import cn.tellanor.gamecontrol.bean.KeyboardConfigBean;
import cn.tellanor.gamecontrol.utils.ScreenUtils;
import cn.tellanor.gamecontrol.view.GamePadJoyStickLitener;
import cn.tellanor.gamecontrol.view.GamePadView;
import cn.tellanor.gamecontrol.view.IThreePointCallback;
import cn.tellanor.gamecontrol.view.KeyboardView;
import cn.tellanor.gamecontrol.view.joystick.OnJoystickMoveListener;
import cn.tellanor.gamecontrol.view.keyboard.FullKeyboardView;
import cn.tellanor.mobile.imcore.Bean.ChatMessageBean;
import cn.tellanor.mobile.imcore.TellanorIM;
import cn.tellanor.mobile.imcore.tellanor.IChatMsgNotify;
import cn.tellanor.models.common.base.BaseActionActivity;
import cn.tellanor.models.common.bean.ChargePointBean;
import cn.tellanor.models.common.bean.game.GameingAdResponse;
import cn.tellanor.models.common.bean.game.RegionsBean;
import cn.tellanor.models.common.bean.home.GameBean;
import cn.tellanor.models.common.bean.login.UserInfoBean;
import cn.tellanor.models.common.widget.TellanorRelativeLayout;
import cn.tellanor.models.common.widget.TellanorSurfaceView;
import cn.tellanor.models.common.widget.MouseTouchPadView;
import cn.tellanor.models.common.widget.dialog.TellanorBlackDialog;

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
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import tellanor_client_proxy.Tellanor_client_proxy;

import shared.lib.common.core.UrlHelper;
import shared.lib.common.core.net.ApiClient;
import shared.lib.common.core.net.StatusBarConfig;
import shared.lib.common.core.util.ActivityStack;
import shared.lib.common.core.util.AppUtils;
import shared.lib.common.core.util.CommonUtils;
import shared.lib.common.core.util.ConfigLoader;
import shared.lib.common.core.util.FriendManager;
import shared.lib.common.core.util.LogUtils;
import shared.lib.common.core.util.RequestHelper;
import shared.lib.common.core.util.SourceTracker;
import shared.lib.common.core.util.ToastUtils;
import shared.lib.common.core.util.UserManager;
import shared.lib.common.core.util.VideoSettings;

import java.util.ArrayList;
import java.util.Map;
import java.util.Timer;

public class GameActivity extends FragmentActivity implements GsNotify, GsConnect.VideoDecodeErrorCallback, GamePadJoyStickLitener, StartGameUtils.ISaveVideoResult,
        IChatMsgNotify, CoreService.ChargeListener, MouseTouchPadView.MouseTouchPadListener, StartGameUtils.IMousePointShowListener,
        KeyboardView.IMoverMousePointCallback, View.OnHoverListener, StartGameUtils.IUpdateOptionTime, VideoHevcDecode.IDecodeErrorRequestIFream,
        IThreePointCallback {

    TellanorBlackDialog blackDialog = null;
    /**
     * Passed to StartGameUtils.Stop in quitGame. onPause copies pendingGraceQuit into it before
     * finishing, so whatever pendingGraceQuit holds when the activity pauses decides how the
     * stream is stopped.
     */
    public boolean isGraceQuit = true;
    /**
     * Staging value for isGraceQuit. It only takes effect at the next onPause, which copies it
     * over; setting isGraceQuit directly can be overwritten by that copy.
     */
    public boolean pendingGraceQuit = false;
    boolean hasWindowFocus;
    GamePadView gamePadView = null;
    View touchPadRoot = null;
    GameBean gameBean;
    /**
     * Set as the last step of quitGame. onPause writes the GAME_PAUSED flag only while it is still
     * false. quitGame also reads it, so a successful, error-free session that has already quit
     * does not show the exit page again.
     */
    boolean hasQuit = false;
    public GameExitHelper exitHelper = null;
    private VideoSettings.QualityMode qualityMode;
    LinearLayout inGameAdLayout;
    private TextView adMsgView;
    private Button adButton;
    private ImageView adCloseIcon;
    /**
     * Created once by startOptionTimer. It runs ExitGameTask immediately and then every 5 seconds,
     * and onDestroy cancels it and sets it back to null.
     */
    private Timer optionTimer = null;
    /**
     * Wall-clock time in milliseconds of the most recent option update. It is refreshed by
     * startOptionTimer and by the StartGameUtils callback OnUpdateOptionTime.
     */
    long lastOptionUpdateTime = 0L;
    Button restartButton = null;
    private MouseTouchPadView mouseTouchPad;
    private TextView okText;
    private ViewStub touchViewStub;
    FullKeyboardView fullKeyboard;
    private VideoSettings.DisplaySize lastDisplaySize;
    GameSettings gameSettings;
    GameTipsWidget tipsWidget;
    private TellanorSurfaceView surfaceView;
    private FrameLayout gamePadLayout;
    TellanorRelativeLayout menuLayout;
    NewFloatMenuView floatMenuView;
    ImageView controlImage;
    /**
     * When true, quitGame shows the exit page even after a successful start, and it adds
     * check_game_error=1 to that page's parameters.
     */
    boolean checkGameError = false;
    private final long timeoutMs = 2000;
    /**
     * Set in onPause and cleared in onResume. postDelayedResume posts its ResumeRunnable only
     * while this is false.
     */
    boolean isPaused;
    Handler delayHandler;
    ImageView mouseImage = null;
    MenuController menuController;
    private long lastCoinTime = 0L;

    GameDetailHelper gameDetailHelper;
    GameDetailTipDialog tipDialog;
    OperationDialog operationDialog;
    /**
     * Step code from the most recent present_online_step notification. getLoadingText turns codes
     * 1 to 9 into progress text.
     */
    int onlineStep;
    TextView debugText;
    private DisplaySizeReceiver displayReceiver = null;
    BaseActionActivity.ActionResult actionResult = new BaseActionActivity.ActionResult();
    boolean isReady = false;
    /**
     * True only after a start_result with code 0. A kick for a local disconnect is acted on only
     * while this is true, and quitGame shows the exit page whenever it is false.
     */
    private boolean startSucceeded = false;
    /**
     * Accumulated pointer position in screen pixels, used for relative mouse input. -1 on both
     * axes means unset: the first hover event then seeds it with the event's absolute coordinates,
     * and later events add relative deltas.
     */
    int accumX = -1;
    int accumY = -1;

    private float pointerStartX = -1.0F, pointerStartY = -1.0F;
    private boolean allow1080p = false;
    private boolean gopEnabled = false;
    private FrameLayout mouseLayout = null;
    GsConnect.Description description;
    GlsNotify.GlsConnectGSInfo gsInfo;
    TellanorBlackDialog confirmDialog = null;
    ProgressDialog progressDialog = null;
    float gainFactor = 0.0F;
    boolean autoRestart = true;
    int userId;
    /**
     * Chooses the reference size for scaling. When true, the notch-aware full display size is
     * used; when false, a 16:9 display size is used. updateTouchScale, setupGamePadViews and
     * OnVirtualMoveMousePoint all read it.
     */
    boolean isFullScreen = true;
    private boolean isHidden = false;
    /**
     * Guard that makes quitGame run only once per instance. It is set before any cleanup and never
     * cleared, so the call from onDestroy after an earlier explicit quit does nothing.
     */
    private boolean isCleaningUp = false;
    /**
     * Time at which the current hold of the button with mask 16 began. 0 means no hold is being
     * timed, and releasing the button resets it to 0.
     */
    private long keyHoldStartTime = 0;
    boolean isExclusiveMode = false;
    private boolean isJsharer = false;
    /**
     * Screen pixels per video pixel on each axis, recomputed by updateTouchScale whenever the
     * video size changes. Dividing a screen coordinate by it gives a stream coordinate, and
     * multiplying goes the other way.
     */
    float touchScaleX = 1.f;
    float touchScaleY = 1.f;
    SurfaceController surfaceController;
    /**
     * Cursor position in video coordinates, last computed by OnVirtualMoveMousePoint.
     * OnVirtualMouseClick sends clicks at this point.
     */
    private int virtualMouseX = 0, virtualMouseY = 0;
    KeyboardView keyboardView = null;
    /**
     * Local pad state for player 0, fed by key events and the on-screen sticks. In
     * handleGamePadKey its thumb values replace the hardware slot's thumbs whenever any of them is
     * nonzero.
     */
    GamePadState gamePadState = new GamePadState();
    GamePadViewStack gamePadViewStack;
    InputProviderHolder inputProvider = new InputProviderHolder();
    Vibrator vibrator;
    boolean isHevc = false;
    /**
     * Bitrate currently requested for the stream. It is seeded from the connection description,
     * changed by game_bitrate_changed in auto mode and by DisplaySizeReceiver, and reused on an
     * HEVC fallback reconnect.
     */
    int currentBitrate = 0;
    /**
     * Ensures applyVideoDecodeType runs only for the first video_decode_format notice after each
     * connect. connectWithDescription and OnVideoDeocdeError reset it.
     */
    boolean formatReported = false;
    /**
     * Set when falling back from HEVC to H.264, so connectWithDescription reuses currentBitrate
     * instead of computing a new one. The first format notice after the reconnect clears it.
     */
    boolean isReconnectBitrate = false;
    BitrateDialog bitrateDialog = null;
    /**
     * Cursor position in screen pixels. setupGamePadViews seeds it at the centre of the layout,
     * and OnVirtualMoveMousePoint overwrites it.
     */
    private int cursorX = -1, cursorY = -1;
    private int lastStickX = -1;
    private int lastStickY = -1;
    /**
     * Decoder choice applied last by applyVideoDecodeType. DisplaySizeReceiver restarts the
     * connection when the settings' decode type no longer matches it.
     */
    VideoSettings.DecodeType decodeType = VideoSettings.DecodeType.Auto;
    /**
     * Bound to the main looper, so runnables posted from server notifications and input handlers
     * run on the UI thread.
     */
    MainHandler mHandler = new MainHandler(Looper.getMainLooper());

    private static final int LONG_PRESS_TIMEOUT_MS = 2000;
    int lastBitrate = 0;


    /**
     * Static flag set to true near the end of onCreate's full startup path and to false in
     * quitGame.
     */
    public static boolean isGameRunning = false;
    String extraMessage = "";
    GameMenuAdapter menuAdapter;

    /**
     * A ViewGroup that lays out no children and intercepts every touch event, so its children
     * never receive touches.
     */
    public static class TouchInterceptGroup extends ViewGroup {
        public TouchInterceptGroup(Context context) {
            super(context);
        }

        @Override
        protected void onLayout(boolean b, int i, int i1, int i2, int i3) {

        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            Log.v("customViewGroup", "**********Intercepted");
            return true;
        }
    }

    /**
     * 发起上线请求
     */
    final void connectToGs() {
        // Asks GsConnector to connect to the server, region and TCP port held in gsInfo, and
        // ConnectGsCallback receives the outcome. It is reached from checkHevcSupport and again
        // from the HEVC decode-failure fallback, after isHevc has been set.
        GsConnector tRequest = new GsConnector();
        tRequest.connect(
                this,
                gsInfo.s_RegionID,
                gsInfo.s_GSID,
                gsInfo.s_GSIP,
                gsInfo.s_GSTCPPort,
                new ConnectGsCallback(this));
    }

    private void checkHevcSupport() {
        // HEVC is tried only when the configured decode type is HEVC or Auto and the device
        // reports HEVC support. Example: a MediaCodec or FFMPEG setting always takes the else
        // branch and connects straight away with isHevc false.
        VideoSettings.DecodeType videoDecodeType = gameSettings.getDecodeType();
        boolean tHevcSupport = (videoDecodeType.value == VideoSettings.DecodeType.HEVC.value || videoDecodeType.value == VideoSettings.DecodeType.Auto.value)
                && AppUtils.isHevcSupported(this);
        LogUtils.log("tVideoDecode=" + videoDecodeType.value + "  tUserHevc:" + tHevcSupport);
        if (tHevcSupport) {
            // isHevc is set before the backend answers. The can_use_hevc reply goes to
            // HevcCheckCallback, which continues the connection from there.
            isHevc = true;
            //检测 265 的api
            Map<String, String> tParams = AppUtils.getCommonParams(this);
            tParams.put("m", "Game");
            tParams.put("a", "can_use_hevc");
            tParams.put("gameid", gameBean.getGame_id() + "");
            tParams.put("gamemode", gsInfo.s_Game_Mode.value + "");
            tParams.put("gamepayment", gsInfo.s_Game_Payment.value + "");
            tParams.put("regionid", gsInfo.s_RegionID + "");
            // The parameters let the backend judge HEVC use per game, mode, payment, region and
            // decode type. The inputdevice value is always sent as 3.
            tParams.put("inputdevice", 3 + "");
            tParams.put("decode_type", videoDecodeType.value + "");
            RequestHelper.request(ApiClient.getInstance().getService().canUseHevc(tParams), GameActivity.this, new HevcCheckCallback(this));
        } else {
            isHevc = false;
            connectToGs();
        }
    }


    private void loadGameTip() {
        // The request is attached to the top activity of the stack. When there is none, no tip is
        // requested and no error is shown.
        if (ActivityStack.getTopActivity() == null) {
            return;
        }
        Map<String, String> tParams = AppUtils.getCommonParams(this);
        tParams.put("m", "Tips");
        tParams.put("a", "get_tip");
        tParams.put("gameid", gameBean.getGame_id() + "");

        RequestHelper.request(
                ApiClient.getInstance().getService().getTip(tParams),
                ActivityStack.getTopActivity(),
                new TipRequestCallback(this));

    }

    private void initGameAdViews() {
        // Must run before showGameAd, which checks only the layout for null and then uses the
        // message view and button directly.
        inGameAdLayout = (LinearLayout) findViewById(R.id.in_gameing_ad_layout);
        adMsgView = (TextView) inGameAdLayout.findViewById(R.id.ad_msg_tv);
        adButton = (Button) inGameAdLayout.findViewById(R.id.gameing_ad_btn);
        adCloseIcon = (ImageView) inGameAdLayout.findViewById(R.id.close_icon);
        adCloseIcon.setOnClickListener(new CloseAdListener(this));
    }

    private void startOptionTimer() {
        // The timestamp is reset before scheduling, because the first ExitGameTask run starts with
        // no delay. Later calls keep the existing timer and only refresh the timestamp and the
        // listener.
        lastOptionUpdateTime = System.currentTimeMillis();
        if (optionTimer == null) {
            optionTimer = new Timer();
            optionTimer.schedule(new ExitGameTask(GameActivity.this), 0, 1000 * 5);
        }
        StartGameUtils.getInstances().setIUpdateOptionTime(this);
    }

    private void initSurfaceAndControl() {
        surfaceView = findViewById(R.id.surface);
        surfaceView.setOnHoverListener(this);
        controlImage = findViewById(R.id.control_img);
        // The picture depends on the game mode. Mode values below Multi_Player_Single_Save load
        // the control picture, and all others load the room picture.
        Glide.with(GameActivity.this)
                .load(gsInfo.s_Game_Mode.value < Common.Game_Mode.Multi_Player_Single_Save.value ? gameBean.getControl_pic() : gameBean.getRoom_pic())
                .into(controlImage);
    }

    private void updateTouchScale() {
        // Needs description to be filled, so it runs only after connectWithDescription or a size
        // broadcast. Example: a 2340x1080 full screen with 1280x720 video gives 1.828 and 1.5. In
        // windowed mode the larger side of the 16:9 size is always treated as the width.
        if (isFullScreen) {
            Point size = ScreenUtils.GetDisplaySizeNotchHeight(GameActivity.this);
            touchScaleX = 1.f * size.x / description.VideoWidth;
            touchScaleY = 1.f * size.y / description.VideoHeight;
        } else {
            Point size = ScreenUtils.GetDisplaySize169(GameActivity.this);
            touchScaleX = 1.f * Math.max(size.x, size.y) / description.VideoWidth;
            touchScaleY = 1.f * Math.min(size.x, size.y) / description.VideoHeight;
        }
    }

    final void showOperationDialog() {
        // A new dialog is built only when none exists or the previous one has closed, so repeated
        // calls never stack dialogs.
        if (operationDialog == null || !operationDialog.isShowing()) {
            operationDialog = new OperationDialog(
                    GameActivity.this,
                    gsInfo,
                    gameBean,
                    new OperationDialogListener(this));
            operationDialog.show();
        }
    }

    final void setupGamePadViews() {
        // Rebuilds the whole control overlay: the layout is cleared, then a pad view and/or a
        // keyboard view are added according to the game's controller value and its configs.
        isExclusiveMode = gameSettings.isExclusiveMode();
        CommonUtils.hideNavigationBar(GameActivity.this);
        gamePadLayout = (FrameLayout) findViewById(R.id.game_pad_layout);
        gamePadLayout.setHovered(false);
        gamePadLayout.setVisibility(View.VISIBLE);
        gamePadLayout.removeAllViews();
        CustomVirtualConfig tCustomVirtualConfig = AppUtils.getDefaultVirtualConfig(gameBean);
        KeyboardConfigBean keyboardConfigBean = ConfigLoader.getDefaultKeyboardConfig(gameBean);
        // Default configs are tried first. Only when neither a pad default nor a keyboard default
        // exists is the first entry of each config list used, and an empty or null list leaves
        // that config null.
        if (null == tCustomVirtualConfig && keyboardConfigBean == null) {
            LogUtils.log("什么软手柄都没有呀");
            ArrayList<CustomVirtualConfig> mVirtualConfigList = gameBean.getmVirtualConfigList();
            if (mVirtualConfigList != null && mVirtualConfigList.size() > 0) {
                tCustomVirtualConfig = mVirtualConfigList.get(0);
            }
            ArrayList<KeyboardConfigBean> mKeyboardConfigList = gameBean.getmKeyboardConfigList();
            if (mKeyboardConfigList != null && mKeyboardConfigList.size() > 0) {
                keyboardConfigBean = mKeyboardConfigList.get(0);
            }
        }
        //游戏存在手柄
        if (gameBean.getController() % 2 == 1) {
            LogUtils.log("存在软手柄");
            gamePadView = new GamePadView(this, this, this);
            // The provider is also stored in inputProvider, so DisplaySizeReceiver can later push
            // exclusive-mode changes to the same instance the pad uses.
            KeyEventProvider provider = new KeyEventProvider(new Instrumentation())
                    .setVibrator(vibrator)
                    .setExclusiveMode(isExclusiveMode);
            inputProvider.setProvider(provider);
            gamePadView.setInstrumentationKeyEventProvider(provider);
            //是否初始化成功
            if (tCustomVirtualConfig != null) {
                gamePadView.setVisibility(View.VISIBLE);
                gameBean.setmDefaultControlName(tCustomVirtualConfig.getName());
                gamePadView.CustomVirtualKey(tCustomVirtualConfig);
            } else {
                gamePadView.setVisibility(View.GONE);//如果出错隐藏
            }
            //设置按钮的View
            gamePadLayout.addView(gamePadView);
        }
        // 存在键盘
        if (gameBean.getController() != 8 && gameBean.getController() >= 6) {
            LogUtils.log("存在键鼠View");
            keyboardView = new KeyboardView(this, this);
            keyboardView.setKeyboardViewTouch(new KeyboardTouchListener(this));
            keyboardView.setMoverMousePointCallback(GameActivity.this);
            // Starts hidden when a visible pad exists, but the config check just below overrides
            // this: it shows the view when a keyboard config exists and hides it otherwise.
            keyboardView.setVisibility(gamePadView != null && gamePadView.getVisibility() != View.GONE ? View.GONE : View.VISIBLE);
            if (keyboardConfigBean != null) {
                keyboardView.setVisibility(View.VISIBLE);
                gameBean.setmDefaultControlName(keyboardConfigBean.getName());
                keyboardView.CustomVirtualKey(keyboardConfigBean);
            } else {
                keyboardView.setVisibility(View.GONE);//如果出错隐藏
            }
            gamePadLayout.addView(keyboardView);
            Point tPoint = ScreenUtils.GetDisplaySizeNotchHeight(GameActivity.this);
            if (!isFullScreen) {
                tPoint = ScreenUtils.GetDisplaySize169(GameActivity.this);
            }
            RelativeLayout.LayoutParams tMouseParams = (RelativeLayout.LayoutParams) mouseLayout.getLayoutParams();
            // The cursor starts at the centre of the mouse layout, or of the display when the
            // layout has no fixed size. Example: a 1920x1080 display with a MATCH_PARENT layout
            // gives 960 and 540.
            cursorX = (tMouseParams.width > 0 ? tMouseParams.width : tPoint.x) / 2;
            cursorY = (tMouseParams.height > 0 ? tMouseParams.height : tPoint.y) / 2;
            OnVirtualMoveMousePoint(cursorX, cursorY);
        }
    }

    private void onSettingsKey() {
        openSettingsMenu();
    }

    public void showKeyboardView() {
        if (keyboardView != null)
            keyboardView.setVisibility(View.VISIBLE);
    }

    @Override
    public OnJoystickMoveListener LeftJoyStickListener(int mode) {
        // Returns a new adapter on every call; the mode argument is not used.
        return new LeftJoyStickAdapter(GameActivity.this);
    }

    /**
     * 进入触屏模式
     */
    public void enterTouchPadMode() {
        showTouchPad();
    }

    @Override
    public void MouseAction(int x, int y, InputDev.Mouse mouse, InputDev.Action action) {
        // Coordinates are forwarded as given, with no touch-scale conversion.
        StartGameUtils.getInstances().SendMouseClick(x, y, mouse, action);
    }

    @Override
    public void MouseScroll(int dir) {
        LogUtils.debug("ZQ", "SCROLL=" + dir);
        // The direction value is passed straight through to the stream's wheel event.
        StartGameUtils.getInstances().SendMouseWheel(dir);
    }

    @Override
    public void MoveMouse(int mouseX, int mouseY) {
        //发送绝对路劲
        StartGameUtils.getInstances().SendMouseMove(mouseX, mouseY);
    }

    public void openGameMenu() {
        // The exit helper is created lazily because openGameDetailPage decides what to open from
        // its exit URL.
        if (null == exitHelper)
            exitHelper = new GameExitHelper(GameActivity.this, gameBean);
        openGameDetailPage();
    }

    /**
     * 点击SELECT和android上键返回
     */
    public void openSettingsMenu() {
        showSettingsDialogAfterLoad(false);
    }

    @Override
    public void OnChatMsgNotify(ChatMessageBean chatMessageBean) {
        // A notification appears only outside chat, with IM enabled and disturb mode 0. Scope 1
        // shows every message, and scope 0 shows only messages from known friends. The sender is
        // parsed with Long.parseLong, so a sender that is not a number throws
        // NumberFormatException.
        if (!ChatConfig.inChat && AppUtils.isImEnabled(GameActivity.this) && AppUtils.getChatDisturbMode(GameActivity.this) == 0) {
            int tRST = AppUtils.getChatNotifyScope(GameActivity.this);
            if (tRST == 1) {
                ChatNotifier.getInstance().show(chatMessageBean, true);
            } else if (tRST == 0 && FriendManager.getInstance(GameActivity.this).getFriend(Long.parseLong(chatMessageBean.getFrom() + "")) != null) {
                ChatNotifier.getInstance().show(chatMessageBean, true);
            }
        }
    }

    @Override
    public void OnDepadKeyDown(KeyEvent keyEvent) {
        // Key events from the on-screen pad go through onKeyDown, so they follow the same mouse,
        // back, volume and key-mapping rules as hardware keys.
        onKeyDown(keyEvent.getKeyCode(), keyEvent);
    }

    @Override
    public void OnDepadKeyUp(KeyEvent keyEvent) {
        onKeyUp(keyEvent.getKeyCode(), keyEvent);
    }

    @Override
    public void OnDragMode() {
        // Posted to the main handler so the drag-mode change runs on the UI thread.
        mHandler.post(new DragModeRunnable(this));
    }

    @Override
    public void OnMousePointMove(int x, int y) {
        LogUtils.debug("ZQ", "GS通知鼠标移到到某个位置,服务端指 针位置转换成客户端的.....");
    }

    @Override
    public void OnMousePointVisible(final boolean b) {
        // Posts to the UI thread only when the requested visibility differs from the cursor
        // image's current one. Nothing happens until the image exists.
        if (mouseImage != null && (mouseImage.getVisibility() == View.VISIBLE) != b) {
            runOnUiThread(new MouseVisibleRunnable(this, b));
        }
    }

    @Override
    public void OnMouseThreeClick() {
        // The float menu is closed first so it does not cover the full keyboard that is being
        // toggled.
        if (floatMenuView != null) {
            floatMenuView.closeMenu();
        }
        toggleFullKeyboard();
    }

    @Override
    public void OnPostMessage(GsNotify.MSG_DATA_TYPE data_type, Object message) {

        if (data_type == null)
            return;
        switch (data_type) {
            //用户被踢出
            case user_bekicked: {
                if (message instanceof GsNotify.KickedReason) {
                    final GsNotify.KickedReason kickedReason = (GsNotify.KickedReason) message;
                    LogUtils.debug("ZQ", "user_bekicked=====" + kickedReason.s_Code);
                    //主动断开连接
                    if (kickedReason.s_Code == GsNotify.KickedReason.Code.IO_LOCAL_DISCONNECTED.value) {
                        if (startSucceeded)
                            mHandler.postTask(new KickedRunnable(GameActivity.this));
                    } else {
                        showStartError(getKickedMessage(kickedReason), kickedReason.s_Code);
                    }
                }
            }
            break;
            case start_result:
                if (message instanceof Common.ResultMessage) {
                    final Common.ResultMessage resultMessage = (Common.ResultMessage) message;
                    mHandler.postTask(new StartResultRunnable(this));
                    LogUtils.debug("ZQ", "start_result=====" + resultMessage.s_Code + "---" + resultMessage.s_Desc);
                    // Only code 0 counts as success. Any other code also shows the mapped start
                    // error.
                    startSucceeded = resultMessage.s_Code == 0;

                    if (resultMessage.s_Code != 0)
                        showStartError(getStartErrorMessage(resultMessage), resultMessage.s_Code);
                }

                break;
            case present_picturestart:
                VideoSettings.DisplayMode videoFull = gameSettings.getDisplayMode();
                LogUtils.debug("ZQ", "present_picturestart  mIsFull = " + isFullScreen + " videoFull " + videoFull.name());
                mHandler.postTask(new PictureStartRunnable(this, videoFull));
                break;
            case present_online_step:
                if (message instanceof GsNotify.OnlineStep) {
                    GsNotify.OnlineStep tOnlineStep = (GsNotify.OnlineStep) message;
                    onlineStep = tOnlineStep.s_Code;
                }
                break;
            case present_statistic_update:
                if (message instanceof GsNotify.GsStatistic) {
                    final GsNotify.GsStatistic gsStatistic = (GsNotify.GsStatistic) message;
                    mHandler.postTask(new StatisticRunnable(GameActivity.this, gsStatistic));
                }
                break;
            case send_string_dialog:
                if (message instanceof String) {
                    final String msg = (String) message;
                    mHandler.postTask(new DialogStringRunnable(this, msg));
                }
                break;
            case send_string_overlay:
            case send_string_system:
            case send_string_title:
                if (message instanceof String) {
                    final String msg = (String) message;
                    mHandler.postTask(new StringMessageRunnable(GameActivity.this, msg));
                }
                break;
            case player_changed:
                mHandler.postTask(new PlayerChangedRunnable(this, message));
                break;
            case game_bitrate_changed:
                try {
                    if (message instanceof GsNotify.GameBitrateChanged) {
                        LogUtils.log("game_video_frame_time 自动降速");
                        GsNotify.GameBitrateChanged tGameBitrateChanged = (GsNotify.GameBitrateChanged) message;
                        // The new target is the current bitrate plus the signed change, and a
                        // negative change marks a request to go lower. Example: 2000 with a change
                        // of -300 gives 1700 with tIsLow true.
                        int tBitrate = currentBitrate + tGameBitrateChanged.s_BitrateChange;
                        boolean tIsLow = tGameBitrateChanged.s_BitrateChange < 0;
                        if (gameSettings.isAutoMode()) {
                            VideoSettings.DisplaySize tDisplaySize = gameSettings.getDisplaySize();
                            // In auto mode, tScaleBit is the lowest acceptable bitrate for the
                            // chosen size at 30 fps: 1500 for 720p and above, 960 for 576, and 660
                            // otherwise. It is then scaled by fps/30, so 720p at 60 fps gives
                            // 3000.
                            int tScaleBit = 660;
                            if (tDisplaySize == VideoSettings.DisplaySize.SIZE_1080 || tDisplaySize == VideoSettings.DisplaySize.SIZE_900 || tDisplaySize == VideoSettings.DisplaySize.SIZE_720) {
                                tScaleBit = 1500;
                            } else if (tDisplaySize == VideoSettings.DisplaySize.SIZE_576) {
                                tScaleBit = 960;
                            } else if (tDisplaySize == VideoSettings.DisplaySize.SIZE_480) {
                                tScaleBit = 660;
                            }
                            tScaleBit = (int) (tScaleBit * (1f * description.VideoFps / 30));
                            int tFps = VideoSettings.FrameRate.toFps(gameSettings.getFrameRate());
                            int tMaxBitrateRange = AppUtils.getMaxBitrate(this, gameBean, qualityMode, gsInfo.s_RegionID, isHevc, tFps, isJsharer, gameBean.isExclusiveMode(), UserManager.getInstance(GameActivity.this).getUserInfo().getSvip_level());
                            // A target above the maximum allowed for this game, quality, region,
                            // codec, fps and membership level is dropped. Nothing is saved and the
                            // stream keeps its bitrate.
                            if (tMaxBitrateRange < tBitrate) {
                                return;
                            }
                            //设置的画面质量低,但是控制速率比较大时, 降低画面质量
                            if (tScaleBit > tBitrate && tIsLow) {
                                mHandler.postTask(new ResolutionDowngradeRunnable(this));
                                return;
                            } else {
                                currentBitrate = tBitrate;
                                if (tIsLow)
                                    mHandler.postTask(new BitrateRunnable(GameActivity.this));
                            }
                            // The accepted bitrate is stored per region, quality, size and fps.
                            // connectWithDescription reads it back in auto mode and reuses it when
                            // it is above 660.
                            AppUtils.saveBitrate(
                                    GameActivity.this,
                                    gsInfo.s_RegionID,
                                    gameSettings.getQualityMode(),
                                    gameSettings.getDisplaySize(),
                                    tFps,
                                    currentBitrate);

                            StartGameUtils.getInstances().ResetVideoBitrate(currentBitrate);
                        } else {
                            // Outside auto mode only decreases react, by posting
                            // BitrateUpRunnable. The stream's bitrate is not changed here.
                            if (tIsLow)
                                mHandler.postTask(new BitrateUpRunnable(this));
                        }
                    }
                } catch (Throwable e) {
                    // Any exception in this path is printed and that one notification is dropped;
                    // the switch still breaks normally.
                    e.printStackTrace();
                }
                break;
            case game_change_resolution_success: {
                // After a resolution change the decoder is reset with the current codec choice, so
                // it matches the new stream.
                applyVideoDecodeType(isHevc);
            }
            break;
            case video_decode_format: {
                LogUtils.log("video_decode_format  " + formatReported);
                if (message instanceof GsNotify.VideoEncodeFormat) {
                    GsNotify.VideoEncodeFormat tVideoEncodeFormat = (GsNotify.VideoEncodeFormat) message;
                    LogUtils.log("VideoEncodeFormat==" + tVideoEncodeFormat.s_StreamEncFormat.value);
                    // isHevc follows the server's actual encoding. A message that is not a
                    // VideoEncodeFormat is treated as H.264.
                    isHevc = (tVideoEncodeFormat.s_StreamEncFormat.value == Common.StreamEncFormat.H265.value);
                } else {
                    isHevc = false;
                }
                // Only the first format notice after a connect reconfigures the decoder. Later
                // notices update isHevc without touching the decoder until the flag is reset.
                if (!formatReported) {
                    formatReported = true;
                    isReconnectBitrate = false;
                    applyVideoDecodeType(isHevc);
                }
            }
            break;
            case video_request_i_frame:
                // Forwarded to RequestIFream, which asks for a key frame only when the GOP switch
                // or the region's GOP flag allows it.
                RequestIFream();
                break;
            default:
                break;
        }
    }

    @Override
    public void OnRealMovePostion(int x, int y) {
        // Relative motion from the touch pad is summed in screen pixels and sent as an absolute
        // stream position. Example: accumX 400 plus x 20 with touchScaleX 1.5 sends 280. If accumX
        // is still -1, the first delta counts from -1.
        accumX += x;
        accumY += y;
        int realX = (int) (accumX / (touchScaleX));
        int realY = (int) (accumY / touchScaleY);
        //发送绝对路劲
        StartGameUtils.getInstances().SendMouseMove(realX, realY);
    }


    @Override
    public boolean OnSaveVideoCallback(GsNotify.SaveShortVideoResult saveShortVideoResult) {
        // The result is handled on the UI thread by SaveVideoRunnable.
        runOnUiThread(new SaveVideoRunnable(this, saveShortVideoResult));
        return false;
    }

    @Override
    public void OnUpdateOptionTime() {
        // Keeps lastOptionUpdateTime current for the timer task.
        lastOptionUpdateTime = System.currentTimeMillis();
    }

    //解码失败
    @Override
    public void OnVideoDeocdeError(int format) {
        LogUtils.debug("ZQ", "265解码失败，切到264=" + isHevc);
        // Only an HEVC stream with a nonzero format triggers the fallback. The stream is stopped
        // without grace and formatReported is cleared, so the next format notice sets the decoder
        // up again. isReconnectBitrate makes the reconnect keep currentBitrate, and with isHevc
        // false the new description asks for H.264.
        if (isHevc && format != 0) {
            //265 切回264
            formatReported = false;
            isReconnectBitrate = true;
            StartGameUtils.getInstances().SendClientDecodeStatus();
            StartGameUtils.getInstances().Stop(false);
            isHevc = false;
            connectToGs();
        }
    }

    @Override
    public void OnVirtualMouseClick(InputDev.Mouse mouse, InputDev.Action action) {
        // Clicks go to the last cursor position that OnVirtualMoveMousePoint computed, in video
        // coordinates.
        StartGameUtils.getInstances().SendMouseClick(virtualMouseX, virtualMouseY, mouse, action);
    }

    @Override
    public void OnVirtualMoveMousePoint(int x, int y) {
        // Takes a position in video coordinates, turns it into screen pixels with the touch scale,
        // and places the cursor image inside menuLayout. It then converts the placed margins back
        // to video coordinates for the click target and SendCursorPos. Negative input becomes 0,
        // and nothing happens until description and the cursor image exist.
        int tRealX = Math.max(0, x);
        int tRealY = Math.max(0, y);
        //处理虚拟鼠标
        if (mouseImage == null || description == null)
            return;

        cursorX = (int) (tRealX * touchScaleX);
        cursorY = (int) (tRealY * touchScaleY);
        FrameLayout.LayoutParams tMouseParams = (FrameLayout.LayoutParams) mouseImage.getLayoutParams();
        RelativeLayout.LayoutParams menuLayoutParams = (RelativeLayout.LayoutParams) menuLayout.getLayoutParams();
        Point tDisPoint = ScreenUtils.GetDisplaySizeNotchHeight(GameActivity.this);
        if (!isFullScreen) {
            tDisPoint = ScreenUtils.GetDisplaySize169(this);
        }
        int tRootWidth = menuLayoutParams.width;
        int tRootHeight = menuLayoutParams.height;
        LogUtils.debug("ZQ", "tRootWidth=" + tRootWidth + "  tRootHeight:" + tRootHeight);
        // When menuLayout has no fixed size (MATCH_PARENT or WRAP_CONTENT give non-positive
        // values), the display size is used instead, which makes both view scales 1.
        if (tRootWidth <= 0 || tRootHeight <= 0) {
            tRootHeight = tDisPoint.y;
            tRootWidth = tDisPoint.x;
        }
        float tViewScaleX = 1.f * tRootWidth / tDisPoint.x;
        float tViewScaleY = 1.f * tRootHeight / tDisPoint.y;
        tMouseParams.leftMargin = (int) (cursorX * tViewScaleX);
        tMouseParams.topMargin = (int) (cursorY * tViewScaleY);

        // Negative margins snap to 0. A margin that passes the far edge by more than the image
        // size is pulled back to the root size minus the image size.
        if (tMouseParams.leftMargin < 0) {
            tMouseParams.leftMargin = 0;
        } else if (tMouseParams.leftMargin - tMouseParams.width > tRootWidth) {
            tMouseParams.leftMargin = tRootWidth - tMouseParams.width;
        }

        if (tMouseParams.topMargin < 0) {
            tMouseParams.topMargin = 0;
        } else if (tMouseParams.topMargin - tMouseParams.height > tRootHeight) {
            tMouseParams.topMargin = tRootHeight - tMouseParams.height;
        }

        // Root size over video size maps the placed cursor back to stream pixels. Example: a
        // 1920-wide root with 1280-wide video gives 1.5, so a left margin of 600 clicks at x 400.
        float tTouchClickScaleX = 1.f * tRootWidth / description.VideoWidth;
        float tTouchClickScaleY = 1.f * tRootHeight / description.VideoHeight;
        virtualMouseX = (int) (tMouseParams.leftMargin / tTouchClickScaleX);
        virtualMouseY = (int) (tMouseParams.topMargin / tTouchClickScaleY);
        StartGameUtils.getInstances().SendCursorPos(virtualMouseX, virtualMouseY);

        LogUtils.log("  移动鼠标指针位置:" + tRealX + "  y=" + tRealY + "    x1:" + tMouseParams.leftMargin + "   y1:" + tMouseParams.topMargin +
                "  tTouchClickScaleX:" + tTouchClickScaleX + "    tTouchClickScaleY:" + tTouchClickScaleY);
        mouseImage.setLayoutParams(tMouseParams);
    }

    public void showGamePad() {
        if (gamePadView != null)
            gamePadView.ShowGamePad();
    }

    public void postDelayedResume() {
        // The handler is created lazily on the calling thread's looper. The 1 ms post is skipped
        // while paused, so a resume is never queued after onPause.
        if (null == delayHandler)
            delayHandler = new Handler();
        if (!isPaused)
            delayHandler.postDelayed(new ResumeRunnable(GameActivity.this), 1);
    }

    @Override
    public OnJoystickMoveListener RightJoyStickListener(int mode) {
        return new RightJoyStickAdapter(GameActivity.this);
    }

    public void inflateTouchPad() {
        // The stub can be inflated only once; later calls return because touchPadRoot is already
        // set.
        if (touchPadRoot != null) return;

        touchPadRoot = touchViewStub.inflate();
        // Touch mode is switched on and the surface is bound to the controller before the pad's
        // listeners are attached.
        surfaceController.setTouchMode(true);
        surfaceController.bindSurface(surfaceView);
        mouseTouchPad = (MouseTouchPadView) touchPadRoot.findViewById(R.id.fl_touch);
        mouseTouchPad.setOnTouchListener(new MouseTouchListener(this));
        mouseTouchPad.setMoverMousePointCallback(GameActivity.this);
        // Uses the touch scale current at inflation time; connectWithDescription and
        // DisplaySizeReceiver push later values to mouseTouchPad.
        mouseTouchPad.setTouchScaleX(touchScaleX);
        mouseTouchPad.setTouchScaleY(touchScaleY);
        mouseTouchPad.setmMouseTouchPadListener(GameActivity.this);

        menuLayout.setTouchScaleX(touchScaleX);
        menuLayout.setTouchScaleY(touchScaleY);

        okText = (TextView) touchPadRoot.findViewById(R.id.tv_ok);
        okText.setOnClickListener(new ConfirmClickListener(this, surfaceView, surfaceController));

        if (restartButton == null) {
            restartButton = (Button) touchPadRoot.findViewById(R.id.restart_game_btn);
            restartButton.setOnClickListener(new RestartClickListener(this));
        }
        // The restart button is visible only when the game's in_game_reboot value is 1.
        restartButton.setVisibility(gameBean.getIn_game_reboot() == 1 ? View.VISIBLE : View.GONE);


        // Keyboard modes above 3 switch the panel to the login-mode title and text and reveal the
        // full-keyboard and help buttons.
        if (gameBean.getKeyboard_mode() > 3) {
            okText.setText(getString(R.string.gameing_login_mode));
            Button showfullboardbtn = (Button) touchPadRoot.findViewById(R.id.show_fullboard_btn);
            showfullboardbtn.setVisibility(View.VISIBLE);
            showfullboardbtn.setOnClickListener(new FullBoardClickListener(this));
            Button showqabtn = (Button) touchPadRoot.findViewById(R.id.show_qa_btn);
            showqabtn.setVisibility(View.VISIBLE);
            showqabtn.setOnClickListener(new QaClickListener(this));
            ((TextView) touchPadRoot.findViewById(R.id.tv_title)).setText(R.string.gameing_login_mode_title);
            ((TextView) touchPadRoot.findViewById(R.id.tv_info)).setText(R.string.gameing_login_mode_desc);
        }
    }

    /**
     * 进行游戏录制及保存
     */
    public void saveGameVideo() {
        if (gameBean.getCan_record() > 0) {
            // Length rule: a missing or non-positive saved setting gives 15, and otherwise the
            // setting is multiplied by 30, so a setting of 2 requests 60. Games whose can_record
            // is not positive get a toast and no recording.
            int tTime = CommonUtils.getInt(GameActivity.this, "CONFIG_SET_SAVE_VIDEO_TIME", 0);
            if (tTime <= 0) {
                tTime = 15;
            } else {
                tTime = tTime * 30;
            }
            StartGameUtils.getInstances().SaveVideo(tTime);
        } else {
            ToastUtils.makeText(GameActivity.this, R.string.game_not_support_record_tips, 1).show();
        }
    }

    @Override
    public OnJoystickMoveListener TouchPadListener(int mode) {
        // Returns a new adapter on each call; the mode argument is not used.
        return new TouchPadJoyStickAdapter(GameActivity.this);
    }

    public void stopGameExitHelper() {
        if (exitHelper != null)
            exitHelper.cancel();
    }

    public void openGameDetailPage() {

        if (null == exitHelper) {
            exitHelper = new GameExitHelper(GameActivity.this, gameBean);
        }
        // With an exit URL, the page is built with common parameters plus game id and domain and
        // shown through WebViewQueue. Without one, the game start flow is opened instead.
        if (!TextUtils.isEmpty(exitHelper.getExitUrl())) {
            Map<String, String> params = AppUtils.getCommonParams(this);
            params.put("gameid", "" + gameBean.getGame_id());
            params.put("domain", UrlHelper.getDomain(this));
            String targeturl = CommonUtils.buildUrl(GameActivity.this, exitHelper.getExitUrl(), params);
            WebViewQueue.show(GameActivity.this, targeturl);
        } else {
            GameStartHelper.open(GameActivity.this, gameBean);
        }
    }

    public void toggleKeyboardFromMenu() {
        toggleFullKeyboard();
    }

    /**
     * 加载游戏详情
     */
    public void showGameInfoDialog() {

        // Builds a new dialog on every call from the current game and server info.
        GameInfoDialog dialog = new GameInfoDialog(GameActivity.this, gameBean, gsInfo);
        dialog.show();
    }

    public void hideTouchPad() {
        // Touch mode is turned off before the pad is hidden, and the menu layout becomes visible
        // again so its input handling returns.
        surfaceController.setTouchMode(false);
        if (touchPadRoot != null) {
            touchPadRoot.setVisibility(View.GONE);
        }
        if (menuLayout != null) {
            menuLayout.setVisibility(View.VISIBLE);
        }
    }

    public void showTouchPad() {

        // Inflates the pad on first use, then requests 1920x1080 at bitrate 800 and 30 fps with
        // the current codec before showing the panel and hiding the menu layout.
        inflateTouchPad();
        StartGameUtils.getInstances().ResetVideoResolution(1920, 1080, 800, 30, isHevc ? Common.StreamEncFormat.H265.value : Common.StreamEncFormat.H264.value);
        surfaceController.setTouchMode(true);
        if (touchPadRoot != null) {
            touchPadRoot.setVisibility(View.VISIBLE);
        }
        if (menuLayout != null) {
            menuLayout.setVisibility(View.GONE);
        }
    }

    public void toggleFullKeyboard() {
        // Does nothing while the full keyboard view is missing; otherwise it flips between shown
        // and hidden.
        if (fullKeyboard != null) {
            if (!fullKeyboard.getKeyboardView().isShow()) {
                fullKeyboard.getKeyboardView().showKeyboard();
            } else {
                fullKeyboard.getKeyboardView().hideKeyboard();
            }
        }
    }

    /**
     * Mouse events are used up here before any view sees them. On Android O and later, pointer
     * capture is requested on the menu layout. Hover moves update both the summed relative
     * position and the drawn cursor, button events post MouseButtonRunnable, and scrolling sends
     * the vertical wheel value. Controller moves without a player slot are dropped, and everything
     * else goes to normal dispatch.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        //鼠标
        LogUtils.debug("Tellanor", "dispatchGenericMotionEvent.  Action:" + event.getAction() + " Device:" + event.getDeviceId() + " Source:" + event.getSource() +
                "  X1:" + event.getAxisValue(MotionEvent.AXIS_X) + "   y:" + event.getAxisValue(MotionEvent.AXIS_Y) + " x2:" + event.getAxisValue(MotionEvent.AXIS_RELATIVE_X)
                + "  y2:" + event.getAxisValue(MotionEvent.AXIS_RELATIVE_Y));

        // Both the plain mouse source and the relative-mouse source are checked, so a captured
        // pointer that reports only relative motion is handled here too.
        if (InputDevice.SOURCE_MOUSE == (event.getSource() & InputDevice.SOURCE_MOUSE)
                || InputDevice.SOURCE_MOUSE_RELATIVE == (event.getSource() & InputDevice.SOURCE_MOUSE_RELATIVE)) {
            //尝试申请鼠标锁定
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !menuLayout.hasPointerCapture()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    menuLayout.RequestPointCapture();
            }

            //处理鼠标的动作的行为
            int action = event.getAction();
            if (action == MotionEvent.ACTION_BUTTON_PRESS || action == MotionEvent.ACTION_BUTTON_RELEASE || action == MotionEvent.ACTION_HOVER_MOVE) {
                if (action == MotionEvent.ACTION_HOVER_MOVE) {
                    LogUtils.debug("Tellanor", "--鼠标. 移动鼠标指针");
                    // The first hover seeds the sum with absolute coordinates; after that only
                    // relative axis deltas are added.
                    if (accumX == -1 && accumY == -1) {
                        accumX = (int) event.getX();
                        accumY = (int) event.getY();
                    } else {
                        accumX += event.getAxisValue(MotionEvent.AXIS_RELATIVE_X);
                        accumY += event.getAxisValue(MotionEvent.AXIS_RELATIVE_Y);
                    }
                    int realX = (int) ((accumX / (touchScaleX)));
                    int realY = (int) (accumY / touchScaleY);

                    // realX comes from the summed relative motion, while touchX comes from the
                    // event's absolute position. Both are divided by the touch scale, so x 960
                    // with scale 1.5 gives 640.
                    int touchX = (int) (event.getX() / touchScaleX);
                    int touchY = (int) (event.getY() / touchScaleY);

                    OnVirtualMoveMousePoint(touchX, touchY);
                    //发送绝对路劲
                    StartGameUtils.getInstances().SendMouseMove(realX, realY);
                    StartGameUtils.getInstances().SendCursorPos(touchX, touchY);

                } else if (event.getDeviceId() != -12345) {
                    mHandler.postTask(new MouseButtonRunnable(GameActivity.this));
                }
            } else if (action == MotionEvent.ACTION_SCROLL) {
                // The vertical scroll value is cast to int, so fractions between -1 and 1 send a
                // wheel value of 0.
                int tValue = (int) event.getAxisValue(MotionEvent.AXIS_VSCROLL);
                StartGameUtils.getInstances().SendMouseWheel(tValue);
            }
            return true;
        } else {
            // Controller moves from a device without a player index stop here, so they never reach
            // onGenericMotionEvent.
            if ((event.getSource() & InputDevice.SOURCE_CLASS_JOYSTICK) != 0
                    && event.getAction() == MotionEvent.ACTION_MOVE
                    && InputUserIndex.getUserIndex(event.getDevice(), GameActivity.this) == -1) {
                LogUtils.error("Tellanor", "onGenericMotionEvent. Fail to get user_index. device:" + event.getDeviceId());
                return false;
            } else {
                return super.dispatchGenericMotionEvent(event);
            }
        }
    }

    /**
     * Order matters here. Window features and flags are set before super.onCreate and
     * setContentView, and the session starts only when a game bean is present and the last destroy
     * was at least one second ago. After that come the exit helper, settings, debug overrides,
     * menus, config loading, the size receiver, the HEVC check that leads to the connection, and
     * the option timer.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        userId = UserManager.getInstance(this).getUserInfo().getId();
        UMGameAgent.init(this);//友盟统计
        SourceTracker.getInstance().setFrom("play");
        surfaceController = new SurfaceController(this);
        // requestWindowFeature has to come before setContentView, which is why it runs this early.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Intent intent = getIntent();
        gsInfo = (GlsNotify.GlsConnectGSInfo) intent.getSerializableExtra("gsinfo");
        gameBean = (GameBean) intent.getSerializableExtra("gameinfo");
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Without a game bean setup stops here and no session is started. Past this point gsInfo
        // is used without a null check.
        if (gameBean == null) {
            return;
        }
        // gopEnabled first comes from the region registry. The game's own region list then
        // overrides it when it has an entry with the same region id.
        if (RegionManager.getInstance().getRegion(gsInfo.s_RegionID) != null)
            gopEnabled = RegionManager.getInstance().getRegion(gsInfo.s_RegionID).getIs_gop() == 1;
        // allow1080p is true only when the game's entry for this server's region allows 1080p;
        // with no matching entry it stays false.
        for (int i = 0; i < gameBean.getRegion_list().size(); i++) {
            RegionsBean region = gameBean.getRegion_list().get(i);
            if (gsInfo.s_RegionID == region.getId()) {
                allow1080p = region.getAllow_1080p() == 1;
                break;
            }
        }
        for (int i = 0; i < gameBean.getRegion_list().size(); i++) {
            RegionsBean region = gameBean.getRegion_list().get(i);
            if (gsInfo.s_RegionID == region.getId()) {
                gopEnabled = region.getIs_gop() == 1;
                break;
            }
        }

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        // Registers this activity as the static key-frame requester for both decoders. onDestroy
        // clears each one only if it still points at this instance.
        VideoHevcDecode.mIDecodeErrorRequestIFream = this;
        VideoDecode.mIDecodeErrorRequestIFream = this;

        // On API 28 and later, the window is kept out of the display cutout; a failure is only
        // printed.
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
                getWindow().setAttributes((lp));
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);

        fullKeyboard = (FullKeyboardView) findViewById(R.id.full_keyboard_view);
        fullKeyboard.getKeyboardView().addKeyListener(new KeyListener(GameActivity.this));

        // GAME_PAUSED_TIME is written in onDestroy. When it is less than one second old, the
        // content view exists but no session is started.
        final long pausedTime = AppUtils.getLong(GameActivity.this, "GAME_PAUSED_TIME", 0L);
        if (System.currentTimeMillis() - pausedTime < 1000L) {
            return;
        }
        // On devices before API 28 with a notch, the surface and menu layers get a left margin
        // equal to the notch height.
        if (Build.VERSION.SDK_INT < 28 && ScreenUtils.getDeviceNotchHeight(this) > 0) {
            FrameLayout tSurfaceParentLayout = (FrameLayout) findViewById(R.id.surfacce_root_layout);
            RelativeLayout.LayoutParams surfaceParams = (RelativeLayout.LayoutParams) tSurfaceParentLayout.getLayoutParams();
            surfaceParams.leftMargin = ScreenUtils.getDeviceNotchHeight(this);
            tSurfaceParentLayout.setLayoutParams(surfaceParams);
            TellanorRelativeLayout tMenuLayout = (TellanorRelativeLayout) findViewById(R.id.rl_menu_layout);
            RelativeLayout.LayoutParams tMenuParams = (RelativeLayout.LayoutParams) tMenuLayout.getLayoutParams();
            tMenuParams.leftMargin = ScreenUtils.getDeviceNotchHeight(this);
            tMenuLayout.setLayoutParams(tMenuParams);
        }
        exitHelper = new GameExitHelper(GameActivity.this, gameBean);
        initGameAdViews();
        exitHelper.load(gameBean.getGame_id());
        // The feature is on only when it is available for the game, a positive per-game level is
        // saved and the game mode value is below 3. The saved level is also passed to the settings
        // factory.
        final int tRecord = CommonUtils.getInt(GameActivity.this, String.format("CONFIG_SET_JSHARER_LEVEL_%d", gameBean.getGame_id()), 0);
        isJsharer = AppUtils.isJsharerAvailable(GameActivity.this, gameBean.getGame_id()) && tRecord > 0 && gsInfo.s_Game_Mode.value < 3;
        gameSettings = GameSettingsFactory.create(GameActivity.this, gameBean, userId, isJsharer, tRecord, allow1080p);
        // Exclusive mode is always forced on for the new settings, whatever was stored before.
        gameSettings.setExclusiveMode(true);
        CoreService.getInstance().addListener((CoreService.ChargeListener) GameActivity.this);
        CommonUtils.hideNavigationBar(GameActivity.this);
        debugText = (TextView) findViewById(R.id.debug_tv);
        debugText.setVisibility(AppUtils.getBoolean(this, getString(R.string.perf_key_debug_switch), false) ? View.VISIBLE : View.GONE);
        tipsWidget = (GameTipsWidget) findViewById(R.id.game_tips_widget);
        // Hidden debug preferences can replace server IP, TCP and UDP ports, token and game id.
        // Blank, non-positive or unparsable values leave gsInfo unchanged, and an unparsable TCP
        // port also stops the UDP port from being read.
        boolean useHideGsConnect = AppUtils.getBoolean(this, getString(R.string.perf_key_use_hide_connectgs), false);
        if (useHideGsConnect) {
            String hideGsIp = AppUtils.getString(this, getString(R.string.perf_key_gs_ip), "");
            if (!TextUtils.isEmpty(hideGsIp)) {
                gsInfo.s_GSIP = hideGsIp;
            }
            int hideGsPort = 0;
            int hideUdpPort = 0;
            try {
                hideGsPort = Integer.parseInt(AppUtils.getString(this, getString(R.string.perf_key_gs_tcp_port), "0"));
                hideUdpPort = Integer.parseInt(AppUtils.getString(this, getString(R.string.perf_key_gs_udp_port), "0"));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (hideGsPort > 0) {
                gsInfo.s_GSTCPPort = hideGsPort;
            }
            if (hideUdpPort > 0) {
                gsInfo.s_GSUDPPort = hideUdpPort;
            }
            String hideToken = AppUtils.getString(this, getString(R.string.perf_key_op_token), "");
            if (!TextUtils.isEmpty(hideToken)) {
                gsInfo.s_GSMToken = hideToken;
            }
            int hideGameId = 0;
            try {
                hideGameId = Integer.parseInt(AppUtils.getString(this, getString(R.string.perf_key_gameid), "0"));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (hideGameId > 0) {
                gsInfo.s_GameID = hideGameId;
            }
        }
        mouseImage = findViewById(R.id.mouse_img);
        mouseLayout = findViewById(R.id.mouse_layout);

        floatMenuView = findViewById(R.id.nv_view);
        menuController = new MenuController(floatMenuView);
        // The menu controller is set up with recording enabled only when the game's can_record is
        // nonzero.
        menuController.init(this, new ConfigCallback(this, true, gameBean.getCan_record() != 0, new MenuCallback(this)));
        menuLayout = (TellanorRelativeLayout) findViewById(R.id.rl_menu_layout);
        touchViewStub = (ViewStub) findViewById(R.id.sb_touch_view);
        menuLayout.setIMoverMousePointCallback(GameActivity.this);

        // Controller configs load asynchronously, and ConfigLoadedCallback receives them.
        ConfigLoader.load(GameActivity.this, gameBean.getGame_id(), new ConfigLoadedCallback(this));

        qualityMode = gameSettings.getQualityMode();
        lastDisplaySize = gameSettings.getDisplaySize();
        // Registered on the local broadcast manager for GAMEING_CHANGE_DISPLAY_SIZE, so size,
        // quality and decoder changes can be applied mid-session; onDestroy unregisters it.
        displayReceiver = new DisplaySizeReceiver();
        IntentFilter tIntentFilter = new IntentFilter();
        tIntentFilter.addAction("GAMEING_CHANGE_DISPLAY_SIZE");
        LocalBroadcastManager.getInstance(this).registerReceiver(displayReceiver, tIntentFilter);

        // The surface is looked up before checkHevcSupport, because the connection path later
        // hands its Surface to the decoder in applyVideoDecodeType.
        initSurfaceAndControl();
        checkHevcSupport();
        // Auto mode lets the sensor flip between the two landscape orientations; otherwise the
        // screen stays in fixed landscape.
        setRequestedOrientation(gameSettings.isAutoMode() ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        StartGameUtils.getInstances().SetSaveVideoResult(this);
        isGameRunning = true;
        loadGameTip();
        //加载用户配置
        InputUserIndex.loadConfig(GameActivity.this);
        StartGameUtils.getInstances().setMousePointShowListener(GameActivity.this);
        mouseLayout.setOnTouchListener(new SurfaceTouchListener(this));
        // Started last, so the timer task begins only after the connection has been requested.
        startOptionTimer();
        CommonUtils.hideNavigationBar(GameActivity.this);
        CoreManager.getInstance().refresh();
    }

    /**
     * Unregisters the receiver and releases the exit helper, then runs quitGame, which does
     * nothing if it already ran. After that it stops the timer and clears the static decoder hooks
     * that point here. Finally it records the destroy time that onCreate checks against its
     * one-second window.
     */
    @Override
    protected void onDestroy() {

        if (displayReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(displayReceiver);
        }
        if (exitHelper != null) {
            exitHelper.release();
        }
        LogUtils.debug("ZQ", "mGraceQuit==" + isGraceQuit);
        quitGame(false);
        if (optionTimer != null) {
            optionTimer.cancel();
            optionTimer = null;
        }
        if (VideoHevcDecode.mIDecodeErrorRequestIFream == this) {
            VideoHevcDecode.mIDecodeErrorRequestIFream = null;
        }
        if (VideoDecode.mIDecodeErrorRequestIFream == this) {
            VideoDecode.mIDecodeErrorRequestIFream = null;
        }
        super.onDestroy();
        // Written through the application context after super.onDestroy, so the value is still
        // saved when this activity is gone.
        AppUtils.putLong(TellanorApplication.getInstance(), "GAME_PAUSED_TIME", System.currentTimeMillis());
    }


    /**
     * Controller motion is processed sample by sample. Each historical sample in the batch is
     * handled oldest first, then the current one with j set to -1, so every sample sends a pad
     * state.
     */
    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        LogUtils.debug("Tellanor", "onGenericMotionEvent. x: " + event.getX() + " y: " + event.getY() + " action: " + event.getAction());
        // Check that the event came from a game controller
        if ((event.getSource() & InputDevice.SOURCE_CLASS_JOYSTICK) != 0 && event.getAction() == MotionEvent.ACTION_MOVE) {
            int user_index = InputUserIndex.getUserIndex(event.getDevice(), GameActivity.this);
            if (user_index == -1) {
                LogUtils.warn("Tellanor", "onGenericMotionEvent. Fail to get user_index.");
                return false;
            } else {
                // Process the movements starting from the earliest historical position in the batch
                int historySize = event.getHistorySize();
                for (int i = 0; i < historySize; i++) {
                    handleJoystickInput(user_index, InputUserIndex.gamePads[user_index], event, i);
                }
                handleJoystickInput(user_index, InputUserIndex.gamePads[user_index], event, -1);
                return true;
            }
        } else {
            return super.onGenericMotionEvent(event);
        }
    }

    @Override
    public boolean onHover(View view, MotionEvent motionEvent) {
        LogUtils.debug("ZQ", "onHover...");
        int touchX = (int) (motionEvent.getX() / touchScaleX);
        int touchY = (int) (motionEvent.getY() / touchScaleY);
        if (accumX == -1 && accumY == -1) {
            accumX = (int) motionEvent.getX();
            accumY = (int) motionEvent.getY();
        } else {
            accumX += motionEvent.getAxisValue(MotionEvent.AXIS_RELATIVE_X);
            accumY += motionEvent.getAxisValue(MotionEvent.AXIS_RELATIVE_Y);
        }
        int realX = (int) ((accumX / (touchScaleX)));
        int realY = (int) (accumY / touchScaleY);
        StartGameUtils.getInstances().SendMouseMove(realX, realY);
        OnVirtualMoveMousePoint(touchX, touchY);
        StartGameUtils.getInstances().SendCursorPos(touchX, touchY);
        return false;
    }

    @Override
    public boolean onKeyDown(int code, KeyEvent event) {
        LogUtils.log("ONKEYDOWN===>" + event.getKeyCode() + "  action=" + event.getAction());
        Log.i("ZQ", "GameActivity...onKeyDown");
        CommonUtils.hideNavigationBar(GameActivity.this);
        // Every key from a device other than id -12345 posts KeyDownRunnable, whichever branch
        // handles the key afterwards.
        if (event.getDeviceId() != -12345) {
            LogUtils.debug("ZQ", "event.getDeviceId()==" + event.getDeviceId() +
                    "---code:" + event.getKeyCode() +
                    "___getSource:" + event.getSource() + "   SOURCE_JOYSTICK:1025   SOURCE_CLASS_JOYSTICK:16" +
                    "  SOURCE_MOUSE:" + (event.getSource() & InputDevice.SOURCE_MOUSE) + "  SOURCE_GAMEPAD:" + (event.getSource() & InputDevice.SOURCE_GAMEPAD) + "SOURCE_MOUSE_RELATIVE:131076:" + (event.getSource() & InputDevice.SOURCE_MOUSE_RELATIVE));
            mHandler.postTask(new KeyDownRunnable(GameActivity.this));
        }
        if (InputDevice.SOURCE_MOUSE == (event.getSource() & InputDevice.SOURCE_MOUSE)
                || InputDevice.SOURCE_MOUSE_RELATIVE == (event.getSource() & InputDevice.SOURCE_MOUSE_RELATIVE)) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                OnVirtualMouseClick(InputDev.Mouse.MOUSE_RIGHT, InputDev.Action.DOWN);
            }
            return true;
        } else if (code == KeyEvent.KEYCODE_BACK
                && InputDevice.SOURCE_GAMEPAD != (event.getSource() & InputDevice.SOURCE_GAMEPAD)
                && InputDevice.SOURCE_MOUSE_RELATIVE != (event.getSource() & InputDevice.SOURCE_MOUSE_RELATIVE)) {
            return true;
        } else if (code == KeyEvent.KEYCODE_VOLUME_UP || code == KeyEvent.KEYCODE_VOLUME_DOWN) {
            return super.onKeyDown(code, event);
        } else {
            if (handleKeyEvent(event))
                return true;
        }
        return super.onKeyDown(code, event);
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        LogUtils.debug("ZQ", "onKeyLongPress...");
        return super.onKeyLongPress(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int code, KeyEvent event) {
        Log.i("ZQ", "GameActivity...onKeyUp");
        if (InputDevice.SOURCE_MOUSE == (event.getSource() & InputDevice.SOURCE_MOUSE)
                || InputDevice.SOURCE_MOUSE_RELATIVE == (event.getSource() & InputDevice.SOURCE_MOUSE_RELATIVE)) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                OnVirtualMouseClick(InputDev.Mouse.MOUSE_RIGHT, InputDev.Action.UP);
            }
            return true;
        } else if (code == KeyEvent.KEYCODE_BACK
                && InputDevice.SOURCE_GAMEPAD != (event.getSource() & InputDevice.SOURCE_GAMEPAD)
                && InputDevice.SOURCE_MOUSE_RELATIVE != (event.getSource() & InputDevice.SOURCE_MOUSE_RELATIVE)) {
            if (fullKeyboard.getKeyboardView().isShow()) {
                fullKeyboard.getKeyboardView().hideKeyboard();
            } else {
                onSettingsKey();
            }
            return true;
        } else if (code == KeyEvent.KEYCODE_VOLUME_UP || code == KeyEvent.KEYCODE_VOLUME_DOWN) {
            return super.onKeyUp(code, event);
        } else {
            if (handleKeyEvent(event))
                return true;
        }
        return super.onKeyUp(code, event);
    }

    @Override
    public void onL1Click(int i, boolean b) {
        GamePadState tGamePadState = InputUserIndex.gamePads[0];
        if (b) {
            tGamePadState.buttons |= 0x100;
            gamePadState.buttons |= 0x100;
        } else {
            tGamePadState.buttons &= ~0x100;
            gamePadState.buttons &= ~0x100;
        }
        sendGamePadState(0,
                tGamePadState.buttons,
                tGamePadState.leftTrigger,
                tGamePadState.rightTrigger,
                gamePadState.thumbLX,
                gamePadState.thumbLY,
                gamePadState.thumbRX,
                gamePadState.thumbRY
        );
    }

    @Override
    protected void onPause() {
        this.isGraceQuit = this.pendingGraceQuit;
        super.onPause();
        isPaused = true;
        MobclickAgent.onPause(this);
        if (AppUtils.isImEnabled(GameActivity.this)) {
            TellanorIM.getInstance().RemoveChatMsgNotify(GameActivity.this);
        }
        if (!hasQuit) {
            LogUtils.debug("自动恢复游戏", " 游戏中断标记 非正常退出游戏");
            AppUtils.putBoolean(GameActivity.this, "GAME_PAUSED", true);
        }
        finish();
    }

    @Override
    public void onR1Click(int i, boolean b) {
        GamePadState tGamePadState = InputUserIndex.gamePads[0];
        if (b) {
            tGamePadState.buttons |= 0x200;
            gamePadState.buttons |= 0x200;
        } else {
            tGamePadState.buttons &= ~0x200;
            gamePadState.buttons &= ~0x200;
        }
        sendGamePadState(0,
                tGamePadState.buttons,
                tGamePadState.leftTrigger,
                tGamePadState.rightTrigger,
                gamePadState.thumbLX,
                gamePadState.thumbLY,
                gamePadState.thumbRX,
                gamePadState.thumbRY
        );
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;
        if (AppUtils.isImEnabled(GameActivity.this)) {
            TellanorIM.getInstance().AddChatMsgNotify(GameActivity.this);
        }
        // 友盟 游戏统计
        MobclickAgent.onResume(this);

        // The status-bar hint flag is on while this activity is in front and is cleared again in
        // onStop.
        StatusBarConfig.HINT_STATUS_BAR_ENABLE = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        StatusBarConfig.HINT_STATUS_BAR_ENABLE = false;
    }

    @Override
    public void onSwitch() {
        onSettingsKey();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        CommonUtils.hideNavigationBar(GameActivity.this);

        if (InputDevice.SOURCE_MOUSE != (event.getSource() & InputDevice.SOURCE_MOUSE)) {
            if (gameBean.getCurrentSelectControllerMode() == 1) {
                showKeyboardView();
                hideGamePad();
                gameSettings.setExclusiveMode(true);
            } else if (gameBean.getCurrentSelectControllerMode() == 2) {
                showGamePad();
                hideKeyboardView();
                gameSettings.setExclusiveMode(true);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        hasWindowFocus = hasFocus;
    }

    public void hideFullKeyboard() {
        // Closes the full keyboard only if it exists and is currently shown.
        if (null != fullKeyboard && fullKeyboard.getKeyboardView().isShow()) {
            fullKeyboard.getKeyboardView().hideKeyboard();
        }
    }

    @Override
    public void RequestIFream() {
        //开关开启或线路支持gop时才发送iframe请求
        if (AppUtils.getBoolean(GameActivity.this, getString(R.string.perf_key_gop_switch), false) || gopEnabled)
            StartGameUtils.getInstances().RequestIFrame();
    }

    public void showGameAd(GameingAdResponse.DataBean.WheelListBean response) {
        // The click handler is bound again for each ad, so it always carries the response being
        // shown.
        if (inGameAdLayout != null) {
            inGameAdLayout.setVisibility(View.VISIBLE);
            adButton.setText(response.getButton_name());
            adMsgView.setText(response.getWheel_name());
            adButton.setOnClickListener(new AdClickListener(this, response));
        }
    }

    private void setMenuAlpha(int id, float transparency) {
        // The transparency value is truncated to int, and the id argument is not used.
        if (menuController != null)
            menuController.setAlpha(this, (int) transparency);
    }

    public void applyAutoResolution() {
        // Resolution follows the maximum bitrate for Auto quality at 30 fps with membership level
        // 1. 2000 or more gives 1920x1080, 1500 to 1999 gives 1280x720, and anything lower gives
        // 960x567.
        VideoSettings.QualityMode tPage = VideoSettings.QualityMode.Auto;
        int fps = 30;
        int tBitrate = AppUtils.getMaxBitrate(this, gameBean, tPage, gsInfo.s_RegionID, isHevc, fps, isJsharer, gameBean.isExclusiveMode(), 1);
        int tHeight;
        int tWidth;
        if (tBitrate >= 2000) {
            tWidth = 1920;
            tHeight = 1080;
        } else if (tBitrate >= 1500) {
            tWidth = 1280;
            tHeight = 720;
        } else {
            tWidth = 960;
            tHeight = 567;
        }
        StartGameUtils.getInstances().ResetVideoResolution(tWidth, tHeight, tBitrate, fps, (isHevc ? Common.StreamEncFormat.H265.value : Common.StreamEncFormat.H264.value));
    }

    private void setFullScreen(boolean pIsFull) {
        // The surface and the mouse layer get the same size, so cursor placement lines up with the
        // video. When not in full screen, the 16:9 display size is used.
        isFullScreen = pIsFull;
        LogUtils.debug("ZQ", "mIsFull..." + isFullScreen);
        ViewGroup.LayoutParams allLayoutParams = surfaceView.getLayoutParams();
        if (pIsFull) {
            allLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            allLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            LogUtils.debug("ZQ", " Full...");
        } else {
            Point point = ScreenUtils.GetDisplaySize169(GameActivity.this);
            allLayoutParams.width = point.x;
            allLayoutParams.height = point.y;
        }
        ViewGroup.LayoutParams tMouseParams = mouseLayout.getLayoutParams();
        tMouseParams.width = allLayoutParams.width;
        tMouseParams.height = allLayoutParams.height;
        mouseLayout.setLayoutParams(tMouseParams);
        surfaceView.setLayoutParams(allLayoutParams);
        menuLayout.setIsFull(pIsFull);
    }

    private void applyVideoDecodeType(boolean pHevcSupport) {
        //设置音频编码
        //设置音频播放类型
        Common.AudioDecodeType audioDecodeType = Common.AudioDecodeType.Auto;
        StartGameUtils.getInstances().ResetAudioDecodeType(audioDecodeType);
        StartGameUtils.getInstances().ResetAudioPlayType(Common.AudioPlayType.Auto);
        //设置视频编码
        Common.VideoDecodeType videoDecodeType = Common.VideoDecodeType.Auto;
        VideoSettings.DecodeType useDecodeType = gameSettings.getDecodeType();
        if (useDecodeType == VideoSettings.DecodeType.FFMPEG) {
            videoDecodeType = Common.VideoDecodeType.FFMpeg;
        } else if (useDecodeType == VideoSettings.DecodeType.MediaCodec) {
            videoDecodeType = Common.VideoDecodeType.MediaCodec;
            if (pHevcSupport) {
                videoDecodeType = Common.VideoDecodeType.MediaCodecHevc;
                LogUtils.log("强制使用265解码器");
            }
        } else if (useDecodeType == VideoSettings.DecodeType.HEVC && pHevcSupport) {
            videoDecodeType = Common.VideoDecodeType.MediaCodecHevc;

        }
        // decodeType is stored before the Auto override below, so an Auto setting stays Auto in
        // settings even when the HEVC decoder is then used. DisplaySizeReceiver compares against
        // this stored value.
        if (videoDecodeType.value == Common.VideoDecodeType.Auto.value) {
            decodeType = VideoSettings.DecodeType.Auto;
        } else if (videoDecodeType.value == Common.VideoDecodeType.FFMpeg.value) {
            decodeType = VideoSettings.DecodeType.FFMPEG;
        } else if (videoDecodeType.value == Common.VideoDecodeType.MediaCodec.value) {
            decodeType = VideoSettings.DecodeType.MediaCodec;
        } else if (videoDecodeType.value == Common.VideoDecodeType.MediaCodecHevc.value) {
            decodeType = VideoSettings.DecodeType.HEVC;
        }
        gameSettings.setDecodeType(decodeType);

        // With an Auto setting and an HEVC stream, the HEVC MediaCodec decoder is chosen
        // explicitly.
        if (useDecodeType == VideoSettings.DecodeType.Auto) {
            videoDecodeType = Common.VideoDecodeType.Auto;
            if (pHevcSupport) {
                videoDecodeType = Common.VideoDecodeType.MediaCodecHevc;
            }
        }
        LogUtils.log(useDecodeType.name() + "  --> " + videoDecodeType.name() + "   userHevc=" + pHevcSupport);
        StartGameUtils.getInstances().ResetVideoDecodeType(videoDecodeType, surfaceView.getHolder().getSurface(), 2, getPackageName(), GameActivity.this);
        StartGameUtils.getInstances().ResetVideoRenderType(Common.VideoRenderType.Auto, surfaceView.getHolder().getSurface());
        StartGameUtils.getInstances().SwitchAVC(true, true, true);
    }

    private void chargeTraffic(int pPointId) {
        // The charge point combines the game's traffic gold and traffic charge-point id with the
        // given point id, and ChargeCallback handles the purchase result.
        ChargePointBean chargePointBean = new ChargePointBean();
        chargePointBean.setGold(gameBean.getTraffic_unit_gold());
        chargePointBean.setId(gameBean.getTraffic_chargepoint_id());
        chargePointBean.setChargepoint_id(pPointId);
        AppUtils.buyChargePoint(GameActivity.this, true, chargePointBean, new ChargeCallback(this, GameActivity.this));
    }


    private void showBitrateDialog(boolean pFullDisplay) {
        // An open dialog is reused. With pFullDisplay the full form is shown, and show() is called
        // only when showFull has not already opened it.
        if (bitrateDialog == null || !bitrateDialog.isShowing()) {
            bitrateDialog = new BitrateDialog(GameActivity.this, gsInfo, gameBean, gameSettings, new BitrateDialogListener(this));
            if (pFullDisplay) {
                bitrateDialog.showFull();
            }
            if (!bitrateDialog.isShowing()) {
                bitrateDialog.show();
            }
        }
    }

    private void showStartError(final String pMsg, final int pCode) {
        // Runs on the UI thread so it can be called from server notification callbacks.
        runOnUiThread(new ShowStartErrorRunnable(this, pMsg, pCode));
    }

    /**
     * Runs once per instance. It stops the stream, stops the proxy, detaches listeners, and then
     * decides on an exit screen, but only when the quit is forced, the start failed, or a game
     * error was flagged.
     */
    public void quitGame(final boolean forceQuit) {

        if (isCleaningUp) return;
        isCleaningUp = true;

        StartGameUtils.getInstances().Stop(isGraceQuit);
        try {
            // A failure to stop the proxy is only printed, so the rest of the cleanup still runs.
            Tellanor_client_proxy.stopProxy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        StartGameUtils.getInstances().RemoveSaveVideoCllaback(GameActivity.this);
        isGameRunning = false;
        CoreService.getInstance().reset();
        CoreService.getInstance().removeListener(this);
        if (forceQuit || !startSucceeded || checkGameError) {
            if (exitHelper != null && exitHelper.getQuitType() != 0) {
                // With a successful, error-free start, the page appears only when hasQuit is false
                // and the quit type is not 3. Example: forceQuit with type 3 after a successful
                // start shows nothing. Type 2 opens the purchase page and other types open the
                // game-end page.
                if ((!hasQuit || !startSucceeded || checkGameError)
                        && (exitHelper.getQuitType() != 3 || !startSucceeded || checkGameError)) {
                    int tType = exitHelper.getQuitType();

                    Map<String, String> tParamsMap = AppUtils.getCommonParams(GameActivity.this);
                    tParamsMap.put("gameid", gameBean.getGame_id() + "");
                    if (checkGameError) {
                        tParamsMap.put("check_game_error", "1");
                    }
                    tParamsMap.put("domain", UrlHelper.getDomain(this));
                    SourceTracker.getInstance().setPage(tType == 2 ? "quit_svip" : "quit_game");
                    tParamsMap.put("From", SourceTracker.getInstance().getFrom());
                    String tExitUrl = CommonUtils.buildUrl(GameActivity.this, UrlHelper.getDomain(this) + (tType == 2 ? "/Clientui/Asher/buy_game_disposable.html" : "/Clientui/Asher/game_end.html"), tParamsMap);
                    WebViewActivity.start(this, tExitUrl);
                }
            } else {
                // A missing helper or quit type 0 opens the old-user tip screen instead of a web
                // page.
                GameQuitOldUserTipActivity.start(GameActivity.this, gameBean.getGame_id(), gsInfo != null ? gsInfo.s_GSID : -1);
            }
        }
        hasQuit = true;
    }

    /**
     * Builds the description from gsInfo, settings and user info, and starts the stream. It then
     * reports success or failure to CoreService and recomputes the touch scales for every input
     * layer. It is called with the server address and TCP port to use.
     */
    final void connectWithDescription(String gsIp, int pGSTcpPort) {
        // Cleared so the first format notice after this connect sets up the decoder again.
        formatReported = false;
        description = new GsConnect.Description();
        description.GsmID = gsInfo.s_GSMID;
        description.GsmToken = gsInfo.s_GSMToken;
        description.GsServerAddr = gsIp;
        // The TCP protocol sends UDP port 0. Otherwise the gsInfo UDP port is used when it is
        // positive, and 0 when it is not.
        if (AppUtils.getProtocol(this) == VideoSettings.Protocol.Tcp) {
            // Ports are cast to short, so values above 32767 become negative numbers in the
            // description.
            description.GsServerTcpPort = (short) pGSTcpPort;
            description.GsServerUdpPort = 0;
        } else {
            description.GsServerTcpPort = (short) pGSTcpPort;
            if (gsInfo.s_GSUDPPort <= 0) {
                description.GsServerUdpPort = 0;
            } else {
                description.GsServerUdpPort = (short) gsInfo.s_GSUDPPort;
            }
        }

        VideoSettings.DisplaySize screenVideoSize = gameSettings.getDisplaySize();
        lastDisplaySize = screenVideoSize;
        qualityMode = gameSettings.getQualityMode();

        // 有条件要使用隐藏的分辨率
        if (AppUtils.getBoolean(this, getString(R.string.perf_key_use_hide_connectgs), false)) {
            try {
                String videoWidth = AppUtils.getString(GameActivity.this, getString(R.string.perf_key_video_width), "0");
                String videoHeight = AppUtils.getString(GameActivity.this, getString(R.string.perf_key_video_height), "0");
                if (!TextUtils.isEmpty(videoWidth) && !TextUtils.isEmpty(videoHeight)) {
                    Integer.parseInt(videoWidth);
                    Integer.parseInt(videoHeight);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } // 正常分辨率
        // Named sizes map to fixed resolutions. Auto or any other size uses the game's default
        // size when its height is positive, and 848x480 otherwise.
        if (screenVideoSize == VideoSettings.DisplaySize.SIZE_720) {
            description.VideoHeight = 720;
            description.VideoWidth = 1280;
        } else if (screenVideoSize == VideoSettings.DisplaySize.SIZE_576) {
            description.VideoWidth = 1024;
            description.VideoHeight = 576;
        } else if (screenVideoSize == VideoSettings.DisplaySize.SIZE_480) {
            description.VideoWidth = 848;
            description.VideoHeight = 480;
        } else if (screenVideoSize == VideoSettings.DisplaySize.SIZE_900) {
            description.VideoWidth = 1600;
            description.VideoHeight = 900;
        } else if (screenVideoSize == VideoSettings.DisplaySize.SIZE_1080) {
            description.VideoWidth = 1920;
            description.VideoHeight = 1080;
        } else if (screenVideoSize == VideoSettings.DisplaySize.SIZE_2K) {
            description.VideoWidth = 2560;
            description.VideoHeight = 1440;
        } else if (screenVideoSize == VideoSettings.DisplaySize.SIZE_4K) {
            description.VideoWidth = 3840;
            description.VideoHeight = 2160;
        } else {
            if (gameBean.getDef_video_height() > 0) {
                description.VideoHeight = gameBean.getDef_video_height();
                description.VideoWidth = gameBean.getDef_video_width();
            } else {
                description.VideoWidth = 848;
                description.VideoHeight = 480;
            }
        }
        description.SaveID = gsInfo.s_SaveID;
        description.SerialID = gsInfo.s_SerialID;
        description.GameID = gsInfo.s_GameID;
        description.GameMode = gsInfo.s_Game_Mode;
        description.Payment = gsInfo.s_Game_Payment;

        // 视频帧率
        int settingFps = VideoSettings.FrameRate.toFps(gameSettings.getFrameRate());
        int hideFps = 0;
        try {
            String sfps = AppUtils.getString(GameActivity.this, getString(R.string.perf_key_video_framerate), "0");
            if (!TextUtils.isEmpty(sfps)) {
                hideFps = Integer.parseInt(sfps);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        description.VideoFps = settingFps;
        if (hideFps > 0) {
            description.VideoFps = hideFps;
        }

        int hideBps = 0;
        try {
            String bitrate = AppUtils.getString(GameActivity.this, getString(R.string.perf_key_video_bitrate), "0");
            if (!TextUtils.isEmpty(bitrate)) {
                hideBps = Integer.parseInt(bitrate);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (hideBps > 0) {
            description.VideoBitrate = hideBps;
        }

        // A fallback reconnect reuses currentBitrate. Otherwise auto mode reuses a saved bitrate
        // above 660, and anything else uses the maximum for quality, region, codec, fps and
        // membership level. Example: saved 1200 gives 1200, while saved 600 or -1 gives the
        // maximum.
        if (isReconnectBitrate) {
            LogUtils.log("使用重连码率   " + currentBitrate);
            description.VideoBitrate = currentBitrate;
        } else {
            boolean useLastRate = false;
            int lastBitrate = 0;
            if (gameSettings.isAutoMode()) {
                lastBitrate = AppUtils.getSavedBitrate(this, gsInfo.s_RegionID, gameSettings.getQualityMode(), gameSettings.getDisplaySize(), settingFps);
                if (lastBitrate != -1 && lastBitrate > 660) {
                    useLastRate = true;
                }
            }
            if (!useLastRate) {
                description.VideoBitrate = AppUtils.getMaxBitrate(this, gameBean, qualityMode, gsInfo.s_RegionID, isHevc, settingFps, isJsharer, gameBean.isExclusiveMode(), UserManager.getInstance(GameActivity.this).getUserInfo().getSvip_level());
                LogUtils.log("获取最新的码率   " + description.VideoBitrate);
            } else {
                LogUtils.log("获取上次的码率   " + lastBitrate);
                description.VideoBitrate = lastBitrate;
            }
        }

        // Positive values in the XML settings file win over everything above for bitrate, frame
        // rate, width and height. Blank or unparsable entries are skipped.
        String xmlBitrate = AppUtils.getXmlString(this, "SET_XML_NAME", getString(R.string.perf_key_video_bitrate), "");
        if (!TextUtils.isEmpty(xmlBitrate)) {
            try {
                int xBitrate = Integer.parseInt(xmlBitrate);
                if (xBitrate > 0) {
                    description.VideoBitrate = xBitrate;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        String xmlFps = AppUtils.getXmlString(this, "SET_XML_NAME", getString(R.string.perf_key_video_framerate), "");

        if (!TextUtils.isEmpty(xmlFps)) {
            try {
                int xFps = Integer.parseInt(xmlFps);
                if (xFps > 0) {
                    description.VideoFps = xFps;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        String xmlWidth = AppUtils.getXmlString(this, "SET_XML_NAME", getString(R.string.perf_key_video_width), "");
        if (!TextUtils.isEmpty(xmlWidth)) {
            try {
                int xWidth = Integer.parseInt(xmlWidth);
                if (xWidth > 0) {
                    description.VideoWidth = xWidth;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        String xmlHeight = AppUtils.getXmlString(this, "SET_XML_NAME", getString(R.string.perf_key_video_height), "");
        if (!TextUtils.isEmpty(xmlHeight)) {
            try {
                int xHeight = Integer.parseInt(xmlHeight);
                if (xHeight > 0) {
                    description.VideoHeight = xHeight;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        UserInfoBean userInfoBean = UserManager.getInstance(this).getUserInfo();
        description.PlayerRole = Common.Player_Role.Player;
        description.AccountID = userInfoBean.getId();
        description.NickName = userInfoBean.getNickname();
        description.LoginToken = userInfoBean.getDevice_info().getLogin_token();
        description.DeviceUUID = userInfoBean.getDevice_info().getDevice_uuid();
        description.ClientVersion = CommonUtils.getClientVersion(GameActivity.this);
        description.OpenAudio = true;
        description.OpenVideo = true;
        // gop 设置
        description.VideoGOP = (AppUtils.getBoolean(this, getString(R.string.perf_key_gop_switch), false) || (gopEnabled)) ? -1 : 125;
        description.VideoDecodeFormat = isHevc ? Common.StreamEncFormat.H265 : Common.StreamEncFormat.H264;
        // Level 0 is sent when the game is in exclusive mode, has no positive level, runs in mode
        // 3 or above, or the feature is unavailable for it.
        description.JsharerLevel = (gameBean.isExclusiveMode() || gameBean.getIn_jsharer_level() <= 0 || description.GameMode.value >= 3 ||
                !AppUtils.isJsharerAvailable(this, gameBean.getGame_id())) ? 0 : gameBean.getIn_jsharer_level();
        //设备语言
        description.ClientLanuage = getString(R.string.client_langure).equals("zh") ? 1 : 2;
        LogUtils.log("JsharerLevel = " + description.JsharerLevel);
        // currentBitrate tracks the bitrate actually sent, after all overrides, so later bitrate
        // changes start from it.
        currentBitrate = description.VideoBitrate;
        LogUtils.debug("ZQ", "mDescription==" + description.toString());

        // A nonzero result is shown through the start-error mapping and reported as a connect
        // failure with that code; zero reports success. The touch scales are refreshed either way.
        int result = StartGameUtils.getInstances().Start(description, GameActivity.this);
        if (result != 0) {
            Common.ResultMessage tTempResultMessage = new Common.ResultMessage();
            tTempResultMessage.s_Code = result;
            tTempResultMessage.s_Desc = "";
            showStartError(getStartErrorMessage(tTempResultMessage), result);
            if (description.PlayerRole == Common.Player_Role.Player) {
                CoreService.getInstance().reportConnectResult(gsInfo.s_RegionID, gsInfo.s_GSID, GlsConnect.ConnectGSResult.CGR_FAILURE, result);
            }
        } else {
            LogUtils.debug("ZQ", "TellResult.........." + description.PlayerRole);
            if (description.PlayerRole == Common.Player_Role.Player) {
                CoreService.getInstance().reportConnectResult(gsInfo.s_RegionID, gsInfo.s_GSID, GlsConnect.ConnectGSResult.CGR_SUCCESS, 0);
            }
        }

        // This must follow the size assignment above, because the scales divide the screen size by
        // the video size.
        updateTouchScale();
        if (keyboardView != null) {
            keyboardView.setmTouchScaleX(touchScaleX);
            keyboardView.setmTouchScaleY(touchScaleY);
        }
        if (mouseTouchPad != null) {
            mouseTouchPad.setTouchScaleX(touchScaleX);
            mouseTouchPad.setTouchScaleY(touchScaleY);
        }
        menuLayout.setTouchScaleX(touchScaleX);
        menuLayout.setTouchScaleY(touchScaleY);
        LogUtils.debug("ZQ", description.PlayerRole + " ConenctGs返回值=" + result);
    }


    /**
     * 加载配置之后显示码率的对话框
     */
    private void showSettingsDialogAfterLoad(boolean pFullDisplay) {
        // When the game has no configs yet, they are loaded first and SettingsConfigCallback shows
        // the dialog. Otherwise the bitrate dialog opens straight away, without full display.
        if (gameBean.getmKeyboardConfigList().size() == 0 && gameBean.getmVirtualConfigList().size() == 0) {
            ConfigLoader.load(GameActivity.this, gameBean.getGame_id(), new SettingsConfigCallback(this, pFullDisplay));
        } else {
            showBitrateDialog(pFullDisplay);
        }
    }

    @Override
    public void onChargeNotify(String reason) {
        // A traffic plan other than 2 shows the tip dialog backed by an ad request. Plan 2 offers
        // a gold purchase unless the game is charged by time.
        if (gameBean.getTraffic_plan() != 2) {
            showGameTipDialog(GameActivity.this, gameBean.getGame_id(), reason);
        } else if (gsInfo.s_Game_Payment != Common.Game_Payment.Time_Charge) {
            //显示购买金币
            showBuyGoldDialog(reason);
        }
    }


    /**
     * The extra keys gsinfo and gameinfo must match the ones onCreate reads.
     */
    public static void startGameActivity(Context context, GlsNotify.GlsConnectGSInfo gsConnectGSInfo, GameBean sGameBean) {

        Intent startGameActivity_intent = ActivityNavigator.createIntent(context, GameActivity.class);
        startGameActivity_intent.putExtra("gsinfo", gsConnectGSInfo);
        startGameActivity_intent.putExtra("gameinfo", sGameBean);
        ActivityNavigator.start(context, startGameActivity_intent);
    }


    public byte toByte(int value) {
        // Values above 128 are masked to their low 8 bits before the cast, so 300 becomes 44.
        // Values up to 128 are cast directly, so 128 becomes -128.
        if (value > 128) {
            value = value & 255;
        }

        return (byte) value;
    }

    /**
     * delta is a percentage of 255 with a floor of 26: 50 gives 127, and 5 gives 12, which is
     * raised to 26. mutate() keeps the change to this view's drawable.
     */
    private void setViewAlpha(float delta, View view) {
        if (view != null) {
            Drawable background = view.getBackground();
            if (background != null) {
                int currentAlpha = (int) (Float.valueOf(delta) / 100 * 255);
                background.mutate().setAlpha(Math.max(26, currentAlpha));
            }
        }
    }

    private void bindDialogListeners(Dialog pDialog) {
        // Null is ignored. Otherwise show and dismiss listeners are attached so the activity can
        // react when the dialog appears and when it closes.
        if (pDialog == null) {
            return;
        }

        pDialog.setOnShowListener(new ShowListener(GameActivity.this, pDialog));
        pDialog.setOnDismissListener(new DismissListener(GameActivity.this));

    }

    /**
     * Every known kick code maps to its own string. Any other code falls back to a generic message
     * that includes the code.
     */
    private String getKickedMessage(GsNotify.KickedReason pKickedReason) {
        if (pKickedReason.s_Code == GsNotify.KickedReason.Code.IO_REMOTE_DISCONNECTED.value) {
            return this.getString(R.string.game_kicked_io_remote_disconnected);
        } else if (pKickedReason.s_Code == GsNotify.KickedReason.Code.IO_LOCAL_DISCONNECTED.value) {
            return this.getString(R.string.game_kicked_io_local_disconnected);
        } else if (pKickedReason.s_Code == GsNotify.KickedReason.Code.PROTOCOL_ERROR.value) {
            return this.getString(R.string.game_kicked_protocol_error);
        } else if (pKickedReason.s_Code == GsNotify.KickedReason.Code.UNKNOWN.value) {
            return this.getString(R.string.game_kicked_unknown);
        } else if (pKickedReason.s_Code == GsNotify.KickedReason.Code.REQUIRED.value) {
            return this.getString(R.string.game_kicked_required);
        } else if (pKickedReason.s_Code == GsNotify.KickedReason.Code.GAME_PROC_CLOSE.value) {
            return this.getString(R.string.game_kicked_game_proc_close);
        } else if (pKickedReason.s_Code == GsNotify.KickedReason.Code.CHARGE_TIMEUP.value) {
            return this.getString(R.string.game_kicked_charge_timeup);
        } else if (pKickedReason.s_Code == GsNotify.KickedReason.Code.LONG_TIME_NO_INPUT.value) {
            return this.getString(R.string.game_kicked_long_time_no_input);
        } else if (pKickedReason.s_Code == GsNotify.KickedReason.Code.CHARGE_COIN_FAILED.value) {
            return this.getString(R.string.game_kicked_charge_coin_failed);
        } else if (pKickedReason.s_Code == GsNotify.KickedReason.Code.CHARGE_COIN_NOT_ENOUGH.value) {
            return this.getString(R.string.game_kicked_charge_coin_not_enough);
        } else if (pKickedReason.s_Code == GsNotify.KickedReason.Code.NO_VIDEO_DEVICE_LEFT.value) {
            return this.getString(R.string.game_kicked_no_video_device_left);
        } else if (pKickedReason.s_Code == GsNotify.KickedReason.Code.TRIAL_OVER.value) {
            return this.getString(R.string.game_kicked_trial_over);
        } else if (pKickedReason.s_Code == GsNotify.KickedReason.Code.ARENA_LOSE_BATTLE.value) {
            return this.getString(R.string.game_kicked_arena_lose_battle);
        } else if (pKickedReason.s_Code == GsNotify.KickedReason.Code.KICKED_BY_OWNER.value) {
            return this.getString(R.string.game_kicked_kicked_by_owner);
        } else if (pKickedReason.s_Code == GsNotify.KickedReason.Code.VIDEO_STREAM_CHANNEL_FAIL.value) {
            return this.getString(R.string.game_kicked_video_stream_channel_fail);
        } else if (pKickedReason.s_Code == GsNotify.KickedReason.Code.ONLY_SPECTATOR_LEFT.value) {
            return this.getString(R.string.game_kicked_only_spectator_left);
        } else if (pKickedReason.s_Code == GsNotify.KickedReason.Code.SAME_ACCOUNT_ONLINE.value) {
            return this.getString(R.string.game_kicked_same_account_online);
        } else {
            return String.format(getString(R.string.game_unknown_error), pKickedReason.s_Code);
        }
    }

    public String getLoadingText(int step) {
        // Steps 1 to 9 map to fixed progress texts. Step 8 means done, step 9 sits between 7 and 8
        // by percentage, and any other step gives an empty string.
        switch (step) {
            case 1:
                return "正在检查上线参数(9%)";
            case 2:
                return "验证运维token(18%)";
            case 3:
                return "正在向GSM验证上线请求(27%)";
            case 4:
                return "正在获取游戏信息(36%)";
            case 5:
                return "正在处理个人存储内容(45%)";
            case 6:
                return "正在初始化输入输出配置(54%)";
            case 7:
                return "正在启动游戏(63%)";
            case 8:
                return "启动完毕";
            case 9:
                return "正在准备游戏环境(72%)";
            default:
                return "";
        }
    }

    private String getStartErrorMessage(Common.ResultMessage resultMessage) {

        // Codes 2 to 18 and 100087 to 100089 have their own strings. Others, including 1, show the
        // server description followed by the code in brackets, such as desc(42).
        if (resultMessage.s_Code == 2) {
            return this.getString(R.string.game_start_game_error2);
        } else if (resultMessage.s_Code == 3) {
            return this.getString(R.string.game_start_game_error3);
        } else if (resultMessage.s_Code == 4) {
            return this.getString(R.string.game_start_game_error4);
        } else if (resultMessage.s_Code == 5) {
            return this.getString(R.string.game_start_game_error5);
        } else if (resultMessage.s_Code == 6) {
            return this.getString(R.string.game_start_game_error6);
        } else if (resultMessage.s_Code == 7) {
            return this.getString(R.string.game_start_game_error7);
        } else if (resultMessage.s_Code == 8) {
            return this.getString(R.string.game_start_game_error8);
        } else if (resultMessage.s_Code == 9) {
            return this.getString(R.string.game_start_game_error9);
        } else if (resultMessage.s_Code == 10) {
            return this.getString(R.string.game_start_game_error10);
        } else if (resultMessage.s_Code == 11) {
            return this.getString(R.string.game_start_game_error11);
        } else if (resultMessage.s_Code == 12) {
            return this.getString(R.string.game_start_game_error12);
        } else if (resultMessage.s_Code == 13) {
            return this.getString(R.string.game_start_game_error13);
        } else if (resultMessage.s_Code == 14) {
            return this.getString(R.string.game_start_game_error14);
        } else if (resultMessage.s_Code == 15) {
            return this.getString(R.string.game_start_game_error15);
        } else if (resultMessage.s_Code == 16) {
            return this.getString(R.string.game_start_game_error16);
        } else if (resultMessage.s_Code == 17) {
            return this.getString(R.string.game_start_game_error17);
        } else if (resultMessage.s_Code == 18) {
            return this.getString(R.string.game_start_game_error18);
        } else if (resultMessage.s_Code == 100087) {
            return this.getString(R.string.game_start_game_error100087);
        } else if (resultMessage.s_Code == 100088) {
            return this.getString(R.string.game_start_game_error100088);
        } else if (resultMessage.s_Code == 100089) {
            return this.getString(R.string.game_start_game_error100089);
        } else {
            return resultMessage.s_Desc + "(" + resultMessage.s_Code + ")";
        }

    }


    /**
     * Reads the current sample (j below 0) or historical sample j of one axis. The value is
     * clamped to -1..1 with a 0.02 dead zone, and axes the device does not report give 0. Example:
     * 0.015 gives 0 and 1.3 gives 1.
     */
    private static float getAxisValue(MotionEvent event, InputDevice dev, int axis, int j) {
        InputDevice.MotionRange range = dev.getMotionRange(axis, event.getSource());
        if (range != null) {
            float value;
            if (j < 0) {
                value = event.getAxisValue(axis);
            } else {
                value = event.getHistoricalAxisValue(axis, j);
            }
            if (value > 1.0f)
                return 1.0f;
            else if (value < -1.0f)
                return -1.0f;
            else {
                if (Math.abs(value) > 0.02f)
                    return Math.abs(value) > 1.0f ? value / Math.abs(value) : value;
                else
                    return 0.0f;
            }
        } else
            return 0.0f;
    }

    /**
     * Updates one hardware pad slot from a single motion sample and sends it. Hat X past ±0.9 sets
     * bit 8 or 4, and hat Y sets bit 2 or 1. Below 0.1 both bits of that axis are cleared, and
     * values in between leave them as they are.
     */
    private void handleJoystickInput(int user_index, GamePadState gamepad, MotionEvent event, int j) {
        InputDevice dev = event.getDevice();

        int old_wbuttons = gamepad.buttons;


        // 十字键左右
        float hat_x = getAxisValue(event, dev, MotionEvent.AXIS_HAT_X, j);
        if (hat_x > 0.9f)
            gamepad.buttons = gamepad.buttons | 8;
        else if (Math.abs(hat_x) < 0.1f) {
            gamepad.buttons = gamepad.buttons & ~8;
            gamepad.buttons = gamepad.buttons & ~4;
        } else if (hat_x < -0.9f)
            gamepad.buttons = gamepad.buttons | 4;

        // 十字键上下
        float hat_y = getAxisValue(event, dev, MotionEvent.AXIS_HAT_Y, j);
        if (hat_y > 0.9f)
            gamepad.buttons = gamepad.buttons | 2;
        else if (Math.abs(hat_y) < 0.1f) {
            gamepad.buttons = gamepad.buttons & ~2;
            gamepad.buttons = gamepad.buttons & ~1;
        } else if (hat_y < -0.9f)
            gamepad.buttons = gamepad.buttons | 1;

        float axis_x = getAxisValue(event, dev, MotionEvent.AXIS_X, j);
        // Sticks map -1..1 to ±32767, so 0.5 gives 16383. Y is negated, so pushing up gives a
        // positive value.
        gamepad.thumbLX = (int) (axis_x * 32767.0f);

        float axis_y = getAxisValue(event, dev, MotionEvent.AXIS_Y, j);
        gamepad.thumbLY = 0 - (int) (axis_y * 32767.0f);


        // The right stick and triggers depend on the slot's mode. Mode 2 reads Z and RZ plus brake
        // and the larger of gas and throttle, optionally swapped. Mode 1 reads the dedicated
        // trigger axes and/or RX, RY with Z and RZ as triggers. Other modes take the stronger of Z
        // and RX for right X.
        if (gamepad.mode == 2) {

            axis_x = getAxisValue(event, dev, MotionEvent.AXIS_Z, j);
            gamepad.thumbRX = (int) (axis_x * 32767.0f);

            axis_y = getAxisValue(event, dev, MotionEvent.AXIS_RZ, j);
            gamepad.thumbRY = 0 - (int) (axis_y * 32767.0f);

            float brake, gas, throttle, gas_throttle;
            if (!gamepad.noTriggerAxes) {

                brake = getAxisValue(event, dev, MotionEvent.AXIS_BRAKE, j);
                gas = getAxisValue(event, dev, MotionEvent.AXIS_GAS, j);
                throttle = getAxisValue(event, dev, MotionEvent.AXIS_THROTTLE, j);

                gas_throttle = Math.max(gas, throttle);

                if (gamepad.swapTriggers) {
                    // Trigger axes in 0..1 become 0..255, so 0.5 gives 127.
                    gamepad.leftTrigger = (int) (brake * 255);
                    gamepad.rightTrigger = (int) (gas_throttle * 255);
                } else {
                    gamepad.leftTrigger = (int) (gas_throttle * 255);
                    gamepad.rightTrigger = (int) (brake * 255);
                }

                LogUtils.debug("Tellanor", "gamePad: brake:" + brake + " gas:" + gas + " throttle:" + throttle + " gamepad.L2:" + gamepad.leftTrigger + " R2:" + gamepad.rightTrigger);

            }


        } else if (gamepad.mode == 1) {

            if (gamepad.triggerAxes) {
                axis_x = getAxisValue(event, dev, MotionEvent.AXIS_Z, j);
                gamepad.thumbRX = (int) (axis_x * 32767.0f);

                axis_y = getAxisValue(event, dev, MotionEvent.AXIS_RZ, j);
                gamepad.thumbRY = 0 - (int) (axis_y * 32767.0f);

                float l2 = getAxisValue(event, dev, MotionEvent.AXIS_LTRIGGER, j);
                float r2 = getAxisValue(event, dev, MotionEvent.AXIS_RTRIGGER, j);
                gamepad.leftTrigger = (int) (l2 * 255.0f);
                gamepad.rightTrigger = (int) (r2 * 255.0f);
                LogUtils.debug("Tellanor", "gamePad: AXIS_LTRIGGER:" + l2 + " AXIS_RTRIGGER:" + r2 + " gamepad.L2:" + gamepad.leftTrigger + " R2:" + gamepad.rightTrigger);
            }
            if (gamepad.xinputAxes) {
                axis_x = getAxisValue(event, dev, MotionEvent.AXIS_RX, j);
                gamepad.thumbRX = (int) (axis_x * 32767.0f);

                axis_y = getAxisValue(event, dev, MotionEvent.AXIS_RY, j);
                gamepad.thumbRY = 0 - (int) (axis_y * 32767.0f);


                float l2 = getAxisValue(event, dev, MotionEvent.AXIS_Z, j);
                float r2 = getAxisValue(event, dev, MotionEvent.AXIS_RZ, j);
                // Z and RZ used as triggers map -1..1 to 0..254, so -1 gives 0 and 0 gives 127.
                gamepad.leftTrigger = (int) ((l2 + 1f) * 127);
                gamepad.rightTrigger = (int) ((r2 + 1f) * 127);
            }
        } else {

            float rightstick_x = getAxisValue(event, dev, MotionEvent.AXIS_Z, j);
            float rightstick_y = getAxisValue(event, dev, MotionEvent.AXIS_RX, j);
            if (Math.abs(rightstick_x) > Math.abs(rightstick_y))
                gamepad.thumbRX = (int) (rightstick_x * 32767.0f);
            else gamepad.thumbRX = (int) (rightstick_y * 32767.0f);


            axis_y = getAxisValue(event, dev, MotionEvent.AXIS_RZ, j);
            gamepad.thumbRY = 0 - (int) (axis_y * 32767.0f);
        }


        LogUtils.debug("processJoystickInput", "gamePad: mode:" + gamepad.mode + " wbuttons:" + gamepad.buttons + " L2:" + gamepad.leftTrigger + " R2:" + gamepad.rightTrigger + " LX:" + gamepad.thumbLX + " LY:" + gamepad.thumbLY + " RX:" + gamepad.thumbRX + " RY:" + gamepad.thumbRY
                + " HAT_X:" + hat_x + " HAT_Y:" + hat_y
        );

        sendGamePadState(user_index, gamepad.buttons, gamepad.leftTrigger, gamepad.rightTrigger, gamepad.thumbLX, gamepad.thumbLY, gamepad.thumbRX, gamepad.thumbRY);

    }

    /**
     * Keyboard events that do not come from a gamepad are sent as keyboard codes straight away.
     * Other keys are mapped to a button mask, checked for the settings long press and per-game
     * extras, and then sent as pad keys or keyboard keys. It returns false when nothing handled
     * the key, so the caller falls back to default handling.
     */
    private boolean handleKeyEvent(KeyEvent event) {

        int action = event.getAction();
        // 非手柄的键盘按键直接发送键盘消息
        if ((event.getSource() & InputDevice.SOURCE_GAMEPAD) != InputDevice.SOURCE_GAMEPAD
                && (event.getSource() & InputDevice.SOURCE_KEYBOARD) == InputDevice.SOURCE_KEYBOARD) {
            LogUtils.debug("ZQ", "发送键盘消息...." + event.getSource() + "....1025---" + (InputDevice.SOURCE_GAMEPAD & event.getSource())
                    + "---" + (event.getSource() & InputDevice.SOURCE_KEYBOARD) + "-----257");
            sendKeyEvent(InputUserIndex.toKeyboardCode(event.getKeyCode()), action == KeyEvent.ACTION_DOWN ? InputDev.Action.DOWN : InputDev.Action.UP);
            return true;
        }

        int native_keycode = InputUserIndex.getKeyCode(event, GameActivity.this);
        int xbuttons_mask = InputUserIndex.keyMap.get(native_keycode);
        // A mask of 0 leaves the local pad state unchanged.
        if (action == KeyEvent.ACTION_DOWN) {
            gamePadState.buttons |= xbuttons_mask;
        } else {
            gamePadState.buttons &= ~xbuttons_mask;
        }
        // 长按该键超过2秒打开设置
        if (xbuttons_mask == 16) {
            if (action == KeyEvent.ACTION_DOWN) {
                if (0L == keyHoldStartTime) {
                    keyHoldStartTime = System.currentTimeMillis();
                } else if (System.currentTimeMillis() - keyHoldStartTime > 2000L) {
                    keyHoldStartTime = 0L;
                    LogUtils.debug("ZQ", "SHOWCONFIG....");
                    onSettingsKey();
                }
            } else {
                keyHoldStartTime = 0L;
            }
        }
        // For game id 1016 only, keycodes 23 and 66 also press codes 108 and 96 on player 0, and
        // keycode 20 also presses 103 and 109. This is on top of the normal handling below.
        if (gameBean.getGame_id() == 1016) {
            if (native_keycode == 23 || native_keycode == 66) {
                handleGamePadKey(0, 108, action);
                handleGamePadKey(0, 96, action);
            } else if (native_keycode == 20) {
                handleGamePadKey(0, 103, action);
                handleGamePadKey(0, 109, action);
            }
        }
        // Pad keys are the D-pad codes 19 to 22 (unless the source is exactly 257), gamepad button
        // codes 96 to 110 and generic button codes 188 to 203. Since && binds before ||, the 257
        // check applies only to the D-pad range.
        if (native_keycode >= 19 && native_keycode <= 22 && event.getSource() != 257
                || native_keycode >= 96 && native_keycode <= 110
                || native_keycode >= 188 && native_keycode <= 203) {
            // process keys from game pad
            int user_index = event.getDeviceId() + 12345;
            if (event.getDevice() != null || user_index < 0 || user_index >= 4) {
                user_index = InputUserIndex.getUserIndex(event.getDevice(), GameActivity.this);
            }
            if (user_index == -1) {
                return false;
            }
            return handleGamePadKey(user_index, native_keycode, action);
        }
        // Other keyboard-sourced keys are sent with their mapped code on down and up. Other
        // actions are used up without being sent.
        if ((event.getSource() & InputDevice.SOURCE_KEYBOARD) != 0) {
            // send Keyboard event
            if (action == KeyEvent.ACTION_DOWN) {
                sendKeyEvent(native_keycode, InputDev.Action.DOWN);
            } else if (action == KeyEvent.ACTION_UP) {
                sendKeyEvent(native_keycode, InputDev.Action.UP);
            }
            return true;
        }
        return false;
    }


    /**
     * Applies one pad key to player user_index's slot and to the local pad state, then checks
     * combinations. Bits 0x100 and 0x20 together clear the buttons and open settings. Category "2"
     * games insert a coin on 0x200 and 0x20 at most once every 2 seconds. 0x100000 with 0x20 is
     * used up without being sent.
     */
    private boolean handleGamePadKey(int user_index, int native_keycode, int action) {
        if (user_index < 0 || user_index > 4) {
            LogUtils.warn("ZQ", "handleGamePad. wrong user_index: " + user_index);
            return false;
        }
        GamePadState gamepad = InputUserIndex.gamePads[user_index];
        int xbuttons_mask = InputUserIndex.keyMap.get(native_keycode);
        // A key with no mask is rejected and reported as not handled, so the caller can fall back.
        if (xbuttons_mask == 0) {
            LogUtils.warn("ZQ", "handleGamePad. unknown keyCode: " + native_keycode);
            return false;
        }
        boolean is_push = (action == KeyEvent.ACTION_DOWN);

        //setup the xes sbuttons
        switch (xbuttons_mask) {
            // Masks 0x100000 and 0x200000 also drive the left or right trigger: 255 on press,
            // keeping a nonzero analog value if one exists, and 0 on release.
            case 0x100000:
                if (is_push) {
                    gamepad.leftTrigger = (gamepad.leftTrigger == 0) ? 255 : gamepad.leftTrigger;
                    gamePadState.leftTrigger = (gamepad.leftTrigger != 0) ? gamepad.leftTrigger : 255;
                } else {
                    gamepad.leftTrigger = 0;
                    gamePadState.leftTrigger = 0;
                }
                if (is_push) {
                    gamepad.buttons |= xbuttons_mask;
                    gamePadState.buttons |= xbuttons_mask;
                } else {
                    gamepad.buttons &= ~xbuttons_mask;
                    gamePadState.buttons &= ~xbuttons_mask;
                }
                break;
            case 0x200000:
                if (is_push) {
                    gamepad.rightTrigger = (gamepad.rightTrigger == 0) ? 255 : gamepad.rightTrigger;
                    gamePadState.rightTrigger = (gamepad.rightTrigger != 0) ? gamepad.rightTrigger : 255;
                } else {
                    gamepad.rightTrigger = 0;
                    gamePadState.rightTrigger = 0;
                }
                if (is_push) {
                    gamepad.buttons |= xbuttons_mask;
                    gamePadState.buttons |= xbuttons_mask;
                } else {
                    gamepad.buttons &= ~xbuttons_mask;
                    gamePadState.buttons &= ~xbuttons_mask;
                }
                break;
            default:
                if (is_push) {
                    gamepad.buttons |= xbuttons_mask;
                    gamePadState.buttons |= xbuttons_mask;
                } else {
                    gamepad.buttons &= ~xbuttons_mask;
                    gamePadState.buttons &= ~xbuttons_mask;
                }
                break;
        }


        if ((gamepad.buttons & 0x100) != 0 && (gamepad.buttons & 0x20) != 0) {
            LogUtils.error("ZQ", "同时按下LB+BACK(SELECT)就显示设置界面");
            gamepad.buttons = 0;
            LogUtils.debug("ZQ", "SHOWCONFIG....");
            onSettingsKey();
            return true;
        }
        //投币
        if (gameBean.getCategory().equals("2") && System.currentTimeMillis() - lastCoinTime > 2000) {
            if ((gamepad.buttons & 0x200) != 0 && (gamepad.buttons & 0x20) != 0) {
                Log.i("ZQ", "投币了...");
                lastCoinTime = System.currentTimeMillis();
                int pcharg_id = 0;
                // The coin value comes from the first charge point, or 0 when the game has none.
                if (gameBean.getChargepoints().size() > 0)
                    pcharg_id = gameBean.getChargepoints().get(0).getCoin();
                StartGameUtils.getInstances().InsertCoin(user_index, pcharg_id);
                return true;
            }
        }
        if ((gamepad.buttons & 0x100000) != 0 && (gamepad.buttons & 0x20) != 0)
            return true;
        // For player 0, nonzero on-screen stick values replace the slot's thumb values, so touch
        // sticks and hardware buttons work together.
        if (user_index == 0 && (gamePadState.thumbLX != 0 || gamePadState.thumbLY != 0 || gamePadState.thumbRX != 0 || gamePadState.thumbRY != 0))
            sendGamePadState(user_index, gamepad.buttons, gamepad.leftTrigger, gamepad.rightTrigger, gamePadState.thumbLX, gamePadState.thumbLY, gamePadState.thumbRX, gamePadState.thumbRY);
        else
            sendGamePadState(user_index, gamepad.buttons, gamepad.leftTrigger, gamepad.rightTrigger, gamepad.thumbLX, gamepad.thumbLY, gamepad.thumbRX, gamepad.thumbRY);

        return true;
    }

    public void sendKeyEvent(int keycode, InputDev.Action action) {
        // Sends the code unchanged; the callers map it first.
        StartGameUtils.getInstances().SendKeyEvent(keycode, action);
    }

    /**
     * Packs the values into an Xinput struct. Triggers and thumbs are cast to short, which fits
     * ±32767, and the player index goes through toByte.
     */
    public void sendGamePadState(int user_index, int xbuttons, int l2, int r2
            , int lx, int ly, int rx, int ry) {
        LogUtils.debug("ZQ", "onGamePadEvent user_index====" + user_index + "  xg.sButtons=" + xbuttons);
        InputDev.Xinput xinput = new InputDev.Xinput();
        xinput.sLeftTrigger = (short) l2;
        xinput.sRightTrigger = (short) r2;
        xinput.sButtons = xbuttons;
        xinput.sThumbLX = (short) lx;
        xinput.sThumbLY = (short) ly;
        xinput.sThumbRX = (short) rx;
        xinput.sThumbRY = (short) ry;

        StartGameUtils.getInstances().SendGamePadEvent(toByte(user_index), xinput);
    }


    private void showGameTipDialog(final Context context, final int pGameId, final String message) {
        // The tip is shown through the ad loader; AdCallback gets the context and the reason
        // message.
        AdManager.getInstance().loadGameAd(context, pGameId, new AdCallback(this, context, message, context));
    }

    final void showBuyGoldDialog(String reason) {

        // Picks the first charge point whose deadline increase equals 86400. The title text
        // differs when the payment type is not Trial, and an empty reason is replaced by that
        // title.
        ChargePointBean chargePointBean = null;
        for (int i = 0; i < gameBean.getChargepoints().size(); i++) {
            if (86400 == gameBean.getChargepoints().get(i).getDeadline_time_increase()) {
                chargePointBean = gameBean.getChargepoints().get(i);
                break;
            }
        }
        TellanorBlackDialog confirmDialog = new TellanorBlackDialog(this);
        bindDialogListeners(confirmDialog);
        confirmDialog.setCanceledOnTouchOutside(false);
        String title = String.format(getString(R.string.gamdetail_startgame_buy_tips3), chargePointBean.getGold());

        if (gsInfo.s_Game_Payment != Common.Game_Payment.Trial) {
            title = String.format(getString(R.string.gamdetail_startgame_buy_tips4), chargePointBean.getGold());
        }

        if (TextUtils.isEmpty(reason)) {
            reason = title;
        }

        confirmDialog.BuildTwoBtnView(reason, new BuyCancelListener(this, confirmDialog), getString(R.string.cancel),
                new BuyConfirmListener(this, chargePointBean, confirmDialog), getString(R.string.buy_game_now));
        confirmDialog.show();
    }

    private void showGameDetailDialog(Context context) {
        // An open tip dialog is closed before the new one is shown, so only one exists at a time.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
            tipDialog = null;
        }
        tipDialog = new GameDetailTipDialog(context, new DetailConfirmListener(this), new DetailCancelListener(this));
        tipDialog.show();
    }


    public void hideKeyboardView() {
        if (keyboardView != null)
            keyboardView.setVisibility(View.GONE);
    }

    public void restoreMenuLayout() {
        hideTouchPad();
    }

    public void hideGamePad() {
        if (gamePadView != null)
            gamePadView.HideGamepad();
    }

    public void showOperationDialogIfReady() {
        // When the game has no configs yet, they are loaded first and OperationConfigCallback
        // opens the dialog. Otherwise the dialog opens now.
        if (gameBean.getmKeyboardConfigList().size() == 0 && gameBean.getmVirtualConfigList().size() == 0) {
            ConfigLoader.load(GameActivity.this, gameBean.getGame_id(), new OperationConfigCallback(this));
        } else {
            showOperationDialog();
        }
    }

    public void onKeyboardDismissed() {
    }

    /**
     * Applies settings changes mid-session. It updates display mode and exclusive mode, restarts
     * the connection when the decode type changed, and otherwise resets resolution, frame rate and
     * bitrate on the running stream. It is ignored until the first description exists.
     */
    class DisplaySizeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (description == null) {
                    return;
                }
                if (intent.getAction().equals("GAMEING_CHANGE_DISPLAY_SIZE")) {
                    VideoSettings.DisplayMode tDisplayMode = gameSettings.getDisplayMode();
                    // Read as (mode is FULL) != isFullScreen, so the layout is resized only when
                    // the full-screen state actually changes.
                    if (tDisplayMode.value == VideoSettings.DisplayMode.SIZE_FULL.value != isFullScreen) {
                        isFullScreen = tDisplayMode.value == VideoSettings.DisplayMode.SIZE_FULL.value;
                        setFullScreen(isFullScreen);
                    }
                    isExclusiveMode = gameSettings.isExclusiveMode();
                    if (inputProvider != null)
                        inputProvider.setExclusiveMode(isExclusiveMode);
                    VideoSettings.DecodeType useDecodeType = gameSettings.getDecodeType();
                    // A decoder change stops the stream without grace and starts the whole
                    // connection again through checkHevcSupport, skipping the resolution update.
                    if (decodeType.value != useDecodeType.value) {
                        StartGameUtils.getInstances().Stop(false);
                        checkHevcSupport();
                        return;
                    }
                    int width, height, fps;
                    VideoSettings.DisplaySize displaySize = gameSettings.getDisplaySize();
                    fps = VideoSettings.FrameRate.toFps(gameSettings.getFrameRate());
                    LogUtils.log("fps = " + fps);
                    // nbitrate is the lowest acceptable bitrate at 30 fps: 1500 for 720, 900 and
                    // 1080, 960 for 576, and 660 otherwise. The 576 size uses 960 pixels of width
                    // here.
                    int nbitrate = 660;
                    // 正常分辨率
                    if (displaySize == VideoSettings.DisplaySize.SIZE_720) {
                        width = 1280;
                        height = 720;
                        nbitrate = 1500;
                    } else if (displaySize == VideoSettings.DisplaySize.SIZE_576) {
                        width = 960;
                        height = 576;
                        nbitrate = 960;
                    } else if (displaySize == VideoSettings.DisplaySize.SIZE_480) {
                        width = 848;
                        height = 480;
                    } else if (displaySize == VideoSettings.DisplaySize.SIZE_900) {
                        width = 1600;
                        height = 900;
                        nbitrate = 1500;
                    } else if (displaySize == VideoSettings.DisplaySize.SIZE_1080) {
                        width = 1920;
                        height = 1080;
                        nbitrate = 1500;
                    } else if (displaySize == VideoSettings.DisplaySize.SIZE_2K) {
                        width = 2560;
                        height = 1440;
                    } else if (displaySize == VideoSettings.DisplaySize.SIZE_4K) {
                        width = 3840;
                        height = 2160;
                    } else {
                        if (gameBean.getDef_video_height() > 0) {
                            height = gameBean.getDef_video_height();
                            width = gameBean.getDef_video_width();
                        } else {
                            width = 848;
                            height = 480;
                        }
                    }
                    description.VideoWidth = width;
                    description.VideoHeight = height;
                    int oldFps = description.VideoFps;
                    description.VideoFps = fps;

                    // The touch scales are recomputed after the description gets the new size, and
                    // pushed to every input layer that exists.
                    updateTouchScale();
                    if (keyboardView != null) {
                        keyboardView.setmTouchScaleX(touchScaleX);
                        keyboardView.setmTouchScaleY(touchScaleY);
                    }
                    if (mouseTouchPad != null) {
                        mouseTouchPad.setTouchScaleX(touchScaleX);
                        mouseTouchPad.setTouchScaleY(touchScaleY);
                    }
                    menuLayout.setTouchScaleX(touchScaleX);
                    menuLayout.setTouchScaleY(touchScaleY);
                    // Without isDisQuality, the bitrate is scaled from the old size and fps ratio
                    // to the new one, with the size's minimum scaled by fps as a floor. Example:
                    // 2000 with ratios 1.0 then 0.5 gives 1000, and a larger floor replaces it.
                    float oldRate = CommonUtils.getBitrateRatio(lastDisplaySize, oldFps);
                    float newRate = CommonUtils.getBitrateRatio(displaySize, fps);
                    lastDisplaySize = displaySize;
                    Log.i("ZQ", "ISDISqUALITY;" + intent.getBooleanExtra("isDisQuality", false));
                    if (!intent.getBooleanExtra("isDisQuality", false)) {
                        LogUtils.log("width = " + width + "  height = " + height);
                        int cur = (int) (currentBitrate / oldRate * newRate);
                        LogUtils.log("old = " + oldRate + "  new = " + newRate + "  cur = " + cur);
                        int nmax = (int) (nbitrate * CommonUtils.getFpsRatio(description.VideoFps));
                        if (nmax <= cur) {
                            currentBitrate = cur;
                        } else {
                            currentBitrate = nmax;
                        }

                        description.VideoBitrate = currentBitrate;
                        LogUtils.debug("ZQ", "切换画面尺寸后变码率=" + currentBitrate + " DisPlaySize = " + displaySize.name());
                        StartGameUtils.getInstances().ResetVideoResolution(width, height, currentBitrate, fps,
                                (isHevc ? Common.StreamEncFormat.H265.value : Common.StreamEncFormat.H264.value));
                    } else {
                        LogUtils.log("GAMEING_CHANGE_DISPLAY_QUALITY  更改画面质量");
                        // With isDisQuality, the bitrate becomes the maximum for the new quality
                        // mode, and no scaling or floor is applied.
                        currentBitrate = AppUtils.getMaxBitrate(context, gameBean, gameSettings.getQualityMode(), gsInfo.s_RegionID, isHevc, fps, isJsharer, gameBean.isExclusiveMode(), UserManager.getInstance(GameActivity.this).getUserInfo().getSvip_level());
                        StartGameUtils.getInstances().ResetVideoResolution(width, height, currentBitrate, fps,
                                (isHevc ? Common.StreamEncFormat.H265.value : Common.StreamEncFormat.H264.value));
                    }
                }
            } catch (Throwable e) {
            }
        }
    }


    final void openGameDetailFromContext(Context context) {
        // The context argument is not used; this only opens the game detail page.
        openGameDetailPage();
    }
}
