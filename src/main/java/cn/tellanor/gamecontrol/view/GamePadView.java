/*
 * Turns an inflated on-screen gamepad (face buttons, shoulder buttons, triggers, D-pad, two
 * joysticks and a touch pad) into Android key events or GamePadJoyStickLitener callbacks. initView
 * inflates the layout, makes this view the touch listener of each mapped button, sizes the drag
 * areas and touch pad to half the screen width, and wires the joystick listeners. CustomVirtualKey
 * rebuilds that tree and shows only the widgets named by a CustomVirtualConfig. onTouch runs
 * overlap handling before the per-button handler. mPressViewMap remembers which overlapping
 * buttons each press triggered so their key-ups follow on release, and most handlers end in
 * sendKeyEvent, which queues the synthetic KeyEvent on one shared worker thread.
 */
package cn.tellanor.gamecontrol.view;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.tellanor.gamecontrol.R;
import cn.tellanor.gamecontrol.bean.CustomVirtualBean;
import cn.tellanor.gamecontrol.bean.CustomVirtualConfig;
import cn.tellanor.gamecontrol.utils.CustomVirtualKeyUtil;
import cn.tellanor.gamecontrol.utils.ScreenUtils;
import cn.tellanor.gamecontrol.utils.VirtualControlUtils;

import com.tellanor.clientcore.util.MyLog;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Acts as the touch listener of every mapped button, and as key and D-pad callback target, so each
 * path converges on sendKeyEvent or the joystick listener.
 */
public class GamePadView extends LinearLayout implements View.OnTouchListener, GamePadKeyListener,
        GamePadBaseDirectionView.OnGamePadDirectionChangeListener {

    /**
     * Set by initView and cast to Activity for the screen size, so the view must be created with
     * an Activity context.
     */
    private Context mContext;
    private JoystickView mLeftJoystickView;
    private JoystickView mRightJoystickView;
    private GamdPadDirectionView mDirectionBtn;
    private AutoGamePadView mLeftView;
    private AutoGamePadView mRightView;
    private Button mRsBtn;
    private TouchPadView mTouchPadView;
    private RelativeLayout mGamePadLayout;

    private Button mLbBtn;
    private Button mBackBtn;
    private Button mSwitchBtn;
    private Button mStartBtn;
    private Button mRbBtn;
    private Button mXBtn;
    private Button mYBtn;
    private Button mABtn;
    private Button mBBtn;
    private Button mLtBtn;
    private Button mRtBtn;

    /**
     * Passed as the device id to every key handler and to the listener's joystick factories;
     * nothing in this class assigns it after initialisation.
     */
    private int mPoston = 0;
    private View mView;
    /**
     * Percent from 0 to 100 for unpressed button alpha and for the joysticks and D-pad; initView
     * does not reset it, so a config without vgc keeps the previous value.
     */
    private float mOpacityPercent = 100;
    /**
     * Left joystick margins copied as ints when a drag starts, because the saved params object is
     * the view's live one and gets moved; touch-up writes these back.
     */
    private int mLeftJoystickMargLeft;
    private int mLeftJoystickMargTop;
    /**
     * Down time of the gesture that owns the left joystick; events from any other gesture are not
     * forwarded to it.
     */
    private long mLeftDownTime = 0L;
    private long mRightDownTime = 0;
    private boolean mTouchLeftJoystick = false;

    /**
     * Right joystick margins saved at drag start and restored on touch-up, like the left pair.
     */
    private int mRightJoystickMargLeft;
    private int mRightJoystickMargTop;
    private boolean mTouchRightJoystick = false;
    /**
     * Maps a pressed button to the overlapping buttons its press also triggered; a new list
     * replaces the old one on each down and is read back on up.
     */
    private HashMap<View, LinkedList<View>> mPressViewMap = new HashMap<View, LinkedList<View>>();
    private GamePadJoyStickLitener mGamePadJoyStickLitener = null;

    private CustomVirtualConfig mCustomVirtualConfig;

    /**
     * Joystick params captured when a drag-area press starts; null means there is no relocation to
     * undo on touch-up.
     */
    private RelativeLayout.LayoutParams mLeftJoyStickOrignParams = null;
    private RelativeLayout.LayoutParams mRightJoyStickOrignParams = null;

    /**
     * Recreated by each initView call and used only from the key worker thread.
     */
    private Instrumentation mInstrumentation;

    /**
     * Static, so every GamePadView shares one thread and key events from all instances are sent in
     * submission order.
     */
    private static final ExecutorService sKeyExecutor = Executors.newSingleThreadExecutor();

    /**
     * Without a listener the joysticks and touch pad get no move listener until
     * setmGamePadKeyListener is called.
     */
    public GamePadView(Context mContext) {
        super(mContext);
        initView(mContext);
    }

    /**
     * Stores the listener before initView so that initView can fetch the joystick and touch pad
     * listeners from it.
     */
    public GamePadView(Context mContext, GamePadJoyStickLitener listener) {
        super(mContext);
        this.mGamePadJoyStickLitener = listener;
        initView(mContext);
    }

    public GamePadView(Context mContext, AttributeSet attributeSet) {
        super(mContext, attributeSet);
        initView(mContext);
    }

    /**
     * Hides every configurable widget; the switch button and both drag areas are left as they are,
     * and any exception is printed and swallowed.
     */
    public void resetGoneAllViews() {
        try {
            mLeftJoystickView.setVisibility(GONE);
            mRightJoystickView.setVisibility(GONE);
            mTouchPadView.setVisibility(GONE);
            mRsBtn.setVisibility(GONE);

            mBBtn.setVisibility(GONE);
            mABtn.setVisibility(GONE);
            mYBtn.setVisibility(GONE);
            mXBtn.setVisibility(GONE);
            mBackBtn.setVisibility(GONE);
            mStartBtn.setVisibility(GONE);

            mLtBtn.setVisibility(GONE);
            mRtBtn.setVisibility(GONE);
            mLbBtn.setVisibility(GONE);
            mRbBtn.setVisibility(GONE);
            mDirectionBtn.setVisibility(GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies a layout config from scratch: a null config changes nothing, otherwise the whole
     * tree is re-inflated so no earlier position or visibility survives. Screen width and height
     * are handed to CustomVirtualKeyUtil for each widget.
     */
    public void CustomVirtualKey(int mMobileDeviceWidth, int mMobileDeviceHeight, String mResetProportion,
                                 CustomVirtualConfig mVirtualConfig) {
        if (mVirtualConfig == null) {
            return;
        }

        // Re-inflating rebinds every widget field to fresh views; the listener field survives, so
        // initView re-wires the joysticks from it.
        resetGoneAllViews();
        removeAllViews();
        initView(mContext);
        // Clears drag state so a touch-up on the new joysticks does not restore margins saved from
        // the discarded ones.
        mLeftJoyStickOrignParams = null;
        mRightJoyStickOrignParams = null;
        this.mCustomVirtualConfig = mVirtualConfig;

        List<CustomVirtualBean> mList = mVirtualConfig.getItems();// 1.获取显示列表
        // Only widgets whose tag equals a bean name are shown and positioned; a name with no
        // matching tag is skipped without error.
        for (int i = 0; i < mList.size(); i++) {
            CustomVirtualBean mBean = mList.get(i);
            View view = mView.findViewWithTag(mBean.getName());// 2.匹配
            if (view != null) {
                view.setVisibility(VISIBLE);
                CustomVirtualKeyUtil.InitVirtualKey(mContext, mMobileDeviceWidth, mMobileDeviceHeight, view, mBean,
                        mVirtualConfig.getVgc());// 3.初始化
            }
        }

        // 虚拟手柄透明度
        if (mVirtualConfig.getVgc() != null) {
            // For example "60" gives 60f, so unpressed buttons are drawn at alpha 153; text that
            // is not a number falls back to 100.
            try {
                mOpacityPercent = Float.parseFloat(mVirtualConfig.getVgc().getOpacityPercent());
            } catch (NumberFormatException e) {
                mOpacityPercent = 100;
                e.printStackTrace();
            }
            mLeftJoystickView.setmAlpha(mOpacityPercent);
            mRightJoystickView.setmAlpha(mOpacityPercent);
            mDirectionBtn.setmAlpha(mOpacityPercent);
        }

        // Touch mode replaces the right joystick and its drag area with the touch pad, which
        // receives the vgc settings.
        if (mVirtualConfig.getVgc() != null && mVirtualConfig.getVgc().isTouchMode()) {//是否是触摸模式
            mRightJoystickView.setVisibility(GONE);
            mTouchPadView.setVisibility(VISIBLE);
            mTouchPadView.setmVgcConfig(mVirtualConfig.getVgc());
            mRightView.setVisibility(GONE);
        } else {
            // Outside touch mode the RS button and touch pad are hidden, and the right drag area
            // appears only when the right joystick may be moved.
            mRsBtn.setVisibility(GONE);
            mTouchPadView.setVisibility(GONE);
            mRightView.setVisibility(mVirtualConfig.getVgc() != null && mVirtualConfig.getVgc().isRightJoystickMovable() ? VISIBLE : GONE);// 是否可以拖动？
        }
        // The left drag area is visible only when vgc exists and allows moving the left joystick.
        mLeftView.setVisibility(mVirtualConfig.getVgc() != null && mVirtualConfig.getVgc().isMovable() ? VISIBLE : GONE);// 是否可以拖动？

        // 首次加载时直接设置，不用执行差值动画
        mLeftJoystickView.setmFirestTempFlag(true);
        mRightJoystickView.setmFirestTempFlag(true);
        // 在按钮全部显示完成后设置

        List<CustomVirtualBean> mListEdit = mVirtualConfig.getEditWidgets();
        // Second pass over the edit list runs after visibility is set and does not change
        // visibility, so a widget listed here but not in the items stays hidden.
        for (int i = 0; i < mListEdit.size(); i++) {
            CustomVirtualBean mBean = mListEdit.get(i);
            View view = mView.findViewWithTag(mBean.getName());
            if (view != null) {
                CustomVirtualKeyUtil.InitVirtualKey(mContext, mMobileDeviceWidth, mMobileDeviceHeight, view, mBean,
                        mVirtualConfig.getVgc());// 设置是否可拖动
            }
        }

        // Requests a redraw through the message queue, so it may be called off the UI thread.
        mView.postInvalidate();
    }

    /**
     * Passes zero width and height, leaving CustomVirtualKeyUtil to work without device
     * dimensions.
     */
    public void CustomVirtualKey(String mResetProportion, CustomVirtualConfig mVirtualConfig) {
        CustomVirtualKey(0, 0, mResetProportion, mVirtualConfig);
    }

    /**
     * 显示游戏手柄
     */
    public void ShowGamePad() {
        // Only the inner layout toggles; this view itself stays attached and visible.
        mGamePadLayout.setVisibility(VISIBLE);
    }

    /**
     * 隐藏游戏手柄
     */
    public void HideGamepad() {
        mGamePadLayout.setVisibility(GONE);
    }

    /**
     * 手柄是否正在显示
     *
     * @return
     */
    public boolean IsShowIng() {
        // Reflects the inner layout only, so it reports false after HideGamepad even though this
        // view is still attached.
        return mGamePadLayout.getVisibility() == VISIBLE;
    }

    /**
     * Inflates the gamepad layout, binds every control, and sets up the drag callbacks that move a
     * joystick under the finger. Called by every constructor and again by each CustomVirtualKey.
     */
    private void initView(Context context) {
        mContext = context;

        mInstrumentation = new Instrumentation();

        // Inflated with no parent and attached further down, so the children keep the layout
        // params declared in XML.
        mView = View.inflate(context, R.layout.layout_gamepad, null);
        mGamePadLayout = (RelativeLayout) mView.findViewById(R.id.game_pad_layout);

        mLbBtn = (Button) mView.findViewById(R.id.lb_btn);
        mLbBtn.setOnTouchListener(this);
        mBackBtn = (Button) mView.findViewById(R.id.back_btn);
        mBackBtn.setOnTouchListener(this);
        // Hidden and given no touch listener here, unlike the other buttons.
        mSwitchBtn = (Button) mView.findViewById(R.id.switch_btn);
        mSwitchBtn.setVisibility(View.GONE);
        mStartBtn = (Button) mView.findViewById(R.id.start_btn);
        mStartBtn.setOnTouchListener(this);
        mRbBtn = (Button) mView.findViewById(R.id.rb_btn);
        mRbBtn.setOnTouchListener(this);
        mXBtn = (Button) mView.findViewById(R.id.x_btn);
        mXBtn.setOnTouchListener(this);
        mYBtn = (Button) mView.findViewById(R.id.y_btn);
        mYBtn.setOnTouchListener(this);
        mABtn = (Button) mView.findViewById(R.id.a_btn);
        mABtn.setOnTouchListener(this);
        mBBtn = (Button) mView.findViewById(R.id.b_btn);
        mBBtn.setOnTouchListener(this);

        mLtBtn = (Button) mView.findViewById(R.id.lt_btn);
        mLtBtn.setOnTouchListener(this);
        mRtBtn = (Button) mView.findViewById(R.id.rt_btn);
        mRtBtn.setOnTouchListener(this);

        mDirectionBtn = (GamdPadDirectionView) mView.findViewById(R.id.direction_joystickview);
        mDirectionBtn.setOnGamePadDirectionChangeListener(this);
        // Each half-screen area gets half the real width, e.g. 1920 px wide gives 960 px for each.
        final Point pointSize = ScreenUtils.GetDeviceDisplaySize((Activity) mContext);// 实际尺寸
        mLeftView = (AutoGamePadView) mView.findViewById(R.id.left_view);
        RelativeLayout.LayoutParams mParamsLeft = (RelativeLayout.LayoutParams) mLeftView.getLayoutParams();
        mParamsLeft.width = (int) (pointSize.x / 2f);
        mLeftView.setLayoutParams(mParamsLeft);

        mRightView = (AutoGamePadView) mView.findViewById(R.id.right_view);
        RelativeLayout.LayoutParams mParamsRight = (RelativeLayout.LayoutParams) mRightView.getLayoutParams();
        mParamsRight.width = (int) (pointSize.x / 2f);
        mRightView.setLayoutParams(mParamsRight);

        mRsBtn = (Button) mView.findViewById(R.id.rs_btn);
        mRsBtn.setOnTouchListener(this);

        mTouchPadView = (TouchPadView) mView.findViewById(R.id.touch_pad_view);
        RelativeLayout.LayoutParams mTouchPadViewparms = (RelativeLayout.LayoutParams) mTouchPadView.getLayoutParams();
        mTouchPadViewparms.width = (int) (pointSize.x / 2f);
        mTouchPadView.setLayoutParams(mTouchPadViewparms);

        mLeftJoystickView = (JoystickView) mView.findViewById(R.id.left_joystickview);
        // On touch-up the left joystick snaps back to the margins saved when the drag started;
        // nothing happens if no drag was recorded.
        mLeftJoystickView.setmITouchUpListener(new JoystickView.ITouchUpListener() {
            @Override
            public void OnTouchUp() {
                if (mLeftJoyStickOrignParams != null) {
                    mLeftJoyStickOrignParams.leftMargin = mLeftJoystickMargLeft;
                    mLeftJoyStickOrignParams.topMargin = mLeftJoystickMargTop;
                    mLeftJoystickView.setLayoutParams(mLeftJoyStickOrignParams);
                }
            }
        });

        mRightJoystickView = (JoystickView) mView.findViewById(R.id.right_joystickview);
        mRightJoystickView.setmITouchUpListener(new JoystickView.ITouchUpListener() {
            @Override
            public void OnTouchUp() {
                if (mRightJoyStickOrignParams != null) {
                    mRightJoyStickOrignParams.leftMargin = mRightJoystickMargLeft;
                    mRightJoyStickOrignParams.topMargin = mRightJoystickMargTop;
                    mRightJoystickView.setLayoutParams(mRightJoyStickOrignParams);
                }
            }
        });

        RelativeLayout.LayoutParams mPamams = (RelativeLayout.LayoutParams) mYBtn.getLayoutParams();

        // Joystick and touch pad listeners come from the listener's factory methods, so they are
        // wired only if a listener was given to the constructor.
        if (mGamePadJoyStickLitener != null) {
            mLeftJoystickView.setOnJoystickMoveListener(mGamePadJoyStickLitener.LeftJoyStickListener(mPoston), 100);
            mRightJoystickView.setOnJoystickMoveListener(mGamePadJoyStickLitener.RightJoyStickListener(mPoston), 100);
            mTouchPadView.setOnJoystickMoveListener(mGamePadJoyStickLitener.TouchPadListener(mPoston));
        }

        addView(mView);

        // Every event is consumed (the callback returns true in all paths); without a config, or
        // when the left joystick may not be moved, nothing else happens.
        mLeftView.setmITouchCallback(new AutoGamePadView.ITouchCallback() {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                if (mCustomVirtualConfig == null || !mCustomVirtualConfig.getVgc().isMovable()) {
                    return true;
                }
                Point point = ScreenUtils.GetDeviceDisplaySize((Activity) mContext);

                float rx = event.getRawX();
                float ry = event.getRawY();
                MyLog.i("onTouch     =" + rx + "--" + ry + "       " + event.getAction());

                int action = event.getAction();
                boolean isCollision = PoiontContainPoiont((RelativeLayout.LayoutParams) mLeftJoystickView.getLayoutParams(), rx, ry);
                // On a new press the current params and margins are saved for the snap-back, the
                // raw touch point is handed to SetXandY, and the gesture's down time becomes the
                // owner.
                if (action == MotionEvent.ACTION_DOWN) {
                    mLeftJoyStickOrignParams = (RelativeLayout.LayoutParams) mLeftJoystickView.getLayoutParams();
                    mLeftJoystickMargLeft = mLeftJoyStickOrignParams.leftMargin;
                    mLeftJoystickMargTop = mLeftJoyStickOrignParams.topMargin;

                    CustomVirtualBean mBean = new CustomVirtualBean();
                    CustomVirtualKeyUtil.SetXandY(getContext(), mLeftJoystickView, rx, ry, mBean);
                    mLeftDownTime = event.getDownTime();
                }

                // Raw screen coordinates become joystick-local ones by subtracting the margins,
                // e.g. raw (500,700) with margins (420,600) gives (80,100).
                if (mLeftDownTime == event.getDownTime()) {
                    int mleft = ((RelativeLayout.LayoutParams) mLeftJoystickView.getLayoutParams()).leftMargin;
                    int mTop = ((RelativeLayout.LayoutParams) mLeftJoystickView.getLayoutParams()).topMargin;

                    mLeftJoystickView.SetTouch((int) (rx - mleft),
                            (int) (ry - mTop), event.getAction());

                }

                return true;
            }
        });

        // Mirrors the left drag callback for the right joystick, gated on right-joystick
        // movability.
        mRightView.setmITouchCallback(new AutoGamePadView.ITouchCallback() {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                Log.i("ZQ", "mRightView TOUCHEVENT==" + event.getAction());
                if (mCustomVirtualConfig == null || !mCustomVirtualConfig.getVgc().isRightJoystickMovable()) {
                    return true;
                }
                float rx = event.getRawX();
                float ry = event.getRawY();
                MyLog.i("Right onTouch     =" + rx + "--" + ry + "       " + event.getAction());

                int action = event.getAction();
                boolean isCollision = PoiontContainPoiont((RelativeLayout.LayoutParams) mRightJoystickView.getLayoutParams(),
                        rx, ry);
                // Saves the right joystick's params and margins for the snap-back and claims the
                // gesture by its down time.
                if (action == MotionEvent.ACTION_DOWN) {
                    mRightJoyStickOrignParams = (RelativeLayout.LayoutParams) mRightJoystickView.getLayoutParams();
                    mRightJoystickMargLeft = mRightJoyStickOrignParams.leftMargin;
                    mRightJoystickMargTop = mRightJoyStickOrignParams.topMargin;
                    CustomVirtualBean mBean = new CustomVirtualBean();
                    CustomVirtualKeyUtil.SetXandY(getContext(), mRightJoystickView, rx, ry, mBean);

                    mRightDownTime = event.getDownTime();

                }

                // Forwards only the owning gesture, converting raw coordinates with the joystick's
                // current margins.
                if (mRightDownTime == event.getDownTime()) {
                    int mleft = ((RelativeLayout.LayoutParams) mRightJoystickView.getLayoutParams()).leftMargin;
                    int mTop = ((RelativeLayout.LayoutParams) mRightJoystickView.getLayoutParams()).topMargin;

                    mRightJoystickView.SetTouch((int) (rx - mleft),
                            (int) (ry - mTop), event.getAction());
                }
                return true;
            }
        });

    }

    /**
     * Maps a button id to its gamepad key code; null, the switch button, the D-pad, drag areas and
     * any other view give 0, which callers skip.
     */
    private int GetKeycode(View v) {
        if (v == null) {
            return 0;
        }
        int keyCode = 0;
        int id = v.getId();
        if (id == R.id.lb_btn) {
            keyCode = KeyEvent.KEYCODE_BUTTON_L1;
        } else if (id == R.id.back_btn) {
            keyCode = KeyEvent.KEYCODE_BUTTON_SELECT;
        } else if (id == R.id.start_btn) {
            keyCode = KeyEvent.KEYCODE_BUTTON_START;
        } else if (id == R.id.rb_btn) {
            keyCode = KeyEvent.KEYCODE_BUTTON_R1;
        } else if (id == R.id.x_btn) {
            keyCode = KeyEvent.KEYCODE_BUTTON_X;
        } else if (id == R.id.y_btn) {
            keyCode = KeyEvent.KEYCODE_BUTTON_Y;
        } else if (id == R.id.a_btn) {
            keyCode = KeyEvent.KEYCODE_BUTTON_A;
        } else if (id == R.id.b_btn) {
            keyCode = KeyEvent.KEYCODE_BUTTON_B;
        } else if (id == R.id.lt_btn) {
            keyCode = KeyEvent.KEYCODE_BUTTON_L2;
        } else if (id == R.id.rt_btn) {
            keyCode = KeyEvent.KEYCODE_BUTTON_R2;
        } else if (id == R.id.rs_btn) {
            keyCode = KeyEvent.KEYCODE_BUTTON_THUMBR;
        }
        return keyCode;
    }

    /**
     * Presses every other mapped button whose area contains the touch, so one finger can hit
     * overlapping keys. Down records those buttons and sends their key-downs; up releases exactly
     * the recorded ones, even if the finger has moved away.
     */
    public void DispatchEventOverlepView(View v, MotionEvent event) {

        final LinkedList<View> pressedList;
        // A fresh list per down replaces any earlier list for the same view, so each press
        // releases only what it pressed itself.
        if (isDown(event)) {
            pressedList = new LinkedList<View>();
            mPressViewMap.put(v, pressedList);
        } else {
            pressedList = mPressViewMap.get(v);
        }

        // 以下为重叠事件处理
        for (int i = 0; i < mGamePadLayout.getChildCount(); i++) {
            View childAt = mGamePadLayout.getChildAt(i);
            if (childAt == null) {
                continue;
            }
            // Drag areas, the touch pad, the D-pad and the touched view itself never count as
            // overlaps; the touched view's own key is sent by onTouch.
            if (childAt == mLeftView || childAt == mRightView || childAt == v || childAt == mTouchPadView) {
                continue;
            }
            if (childAt == mDirectionBtn) {
                continue;
            }

            if (!(childAt.getLayoutParams() instanceof RelativeLayout.LayoutParams)) {
                continue;
            }

            // Move events change no overlap state, so overlapping presses are fixed at the moment
            // of the down.
            if (!isDown(event) && !isUp(event)) {
                continue;
            }

            RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) childAt.getLayoutParams();
            int keycode = GetKeycode(childAt);
            if (keycode <= 0) {
                continue;
            }

            // Hit testing against the child's layout params is left to VirtualControlUtils.
            if (VirtualControlUtils.PoiontContainPoiont(mContext, event, mParams)) {// 判断是否重叠
                final boolean press = isDown(event);
                childAt.setPressed(press);
                if (isDown(event)) {
                    SetButtonAlpha(childAt, true);
                } else if (isUp(event)) {
                    SetButtonAlpha(childAt, false);
                }

                if (isDown(event)) {
                    v.setPressed(true);
                    pressedList.add(childAt);
                    sendKeyEvent(KeyEvent.ACTION_DOWN, keycode, mPoston);
                }
            }
        }

        // Key-ups come from the recorded list rather than a fresh hit test, so every overlapped
        // key-down gets a matching key-up.
        if (isUp(event)) {
            v.setPressed(false);
            for (int i = 0; i < pressedList.size(); i++) {
                pressedList.get(i).setPressed(false);
                int keycode = GetKeycode(pressedList.get(i));
                if (keycode <= 0) {
                    continue;
                }
                sendKeyEvent(KeyEvent.ACTION_UP, keycode, mPoston);
            }
        }

    }

    /**
     * Runs overlap handling first, then updates the touched button's look and dispatches its own
     * key. Returning false lets the button's own touch handling still run.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int id = v.getId();

        DispatchEventOverlepView(v, event);
        if (isDown(event)) {
            SetButtonAlpha(v, true);
        } else if (isUp(event)) {
            v.setPressed(false);
            SetButtonAlpha(v, false);
            v.setHovered(false);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // 移动时保持按下状态
            v.setPressed(true);
            v.setHovered(true);
        }

        // LB and RB go to the listener's shoulder callbacks, the switch button calls onSwitch on
        // release, and the rest send key events.
        if (id == R.id.lb_btn) {
            if (isDown(event)) {
                onLbDown(mPoston);
            } else if (isUp(event)) {
                onLbUp(mPoston);
            }
        } else if (id == R.id.back_btn) {
            if (isDown(event)) {
                onBackDown(mPoston);
            } else if (isUp(event)) {
                onBackUp(mPoston);
            }
        } else if (id == R.id.switch_btn) {
            if (isUp(event)) {
                mGamePadJoyStickLitener.onSwitch();
            }
        } else if (id == R.id.start_btn) {
            if (isDown(event)) {
                onStartDown(mPoston);
            } else if (isUp(event)) {
                onStartUp(mPoston);
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // 移动时再次发送按下
                onStartDown(mPoston);
            }
        } else if (id == R.id.rb_btn) {
            if (isDown(event)) {
                onRbDown(mPoston);
            } else if (isUp(event)) {
                onRbUp(mPoston);
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // 移动时再次发送按下
                onRbDown(mPoston);
            }
        } else if (id == R.id.x_btn) {
            if (isDown(event)) {
                onXDown(mPoston);
            } else if (isUp(event)) {
                onXUp(mPoston);
            }
        } else if (id == R.id.y_btn) {
            if (isDown(event)) {
                onYDown(mPoston);
            } else if (isUp(event)) {
                onYUp(mPoston);
            }
        } else if (id == R.id.a_btn) {
            if (isDown(event)) {
                onADown(mPoston);
            } else if (isUp(event)) {
                onAUp(mPoston);
            }
        } else if (id == R.id.b_btn) {
            if (isDown(event)) {
                onBDown(mPoston);
            } else if (isUp(event)) {
                onBUp(mPoston);
            }
        } else if (id == R.id.lt_btn) {
            if (isDown(event)) {
                onLtDown(mPoston);
            } else if (isUp(event)) {
                onLtUp(mPoston);
            }
        } else if (id == R.id.rt_btn) {
            if (isDown(event)) {
                onRtdown(mPoston);
            } else if (isUp(event)) {
                onRtUp(mPoston);
            }
        } else if (id == R.id.rs_btn) {
            if (isDown(event)) {
                onRsDown(mPoston);
            } else if (isUp(event)) {
                onRsUp(mPoston);
            }
        }
        return false;
    }

    /**
     * ACTION_CANCEL counts as release, so a cancelled gesture still sends its key-ups. The raw
     * getAction() is compared, so pointer actions match only when their pointer index bits are
     * zero.
     */
    private boolean isUp(MotionEvent event) {
        return event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_POINTER_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL;
    }

    /**
     * Like isUp, compares the unmasked action value.
     */
    private boolean isDown(MotionEvent event) {
        return event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_POINTER_DOWN;
    }

    public GamePadJoyStickLitener getmGamePadJoyStickLitener() {
        return mGamePadJoyStickLitener;
    }

    /**
     * The listener is dereferenced at once, so it must be non-null; joysticks and touch pad are
     * rebound immediately, and a later CustomVirtualKey re-wires them from it.
     */
    public void setmGamePadKeyListener(GamePadJoyStickLitener onGamePadJoyStickLitener) {
        this.mGamePadJoyStickLitener = onGamePadJoyStickLitener;
        mRightJoystickView.setOnJoystickMoveListener(mGamePadJoyStickLitener.RightJoyStickListener(mPoston), 100);
        mLeftJoystickView.setOnJoystickMoveListener(mGamePadJoyStickLitener.LeftJoyStickListener(mPoston), 100);
        mTouchPadView.setOnJoystickMoveListener(mGamePadJoyStickLitener.TouchPadListener(mPoston));
    }

    /**
     * Logs on the caller's thread and returns at once; timestamps are taken when the worker runs,
     * not when the call is made. Any exception from sending is printed and dropped.
     */
    public void sendKeyEvent(final int action, final int keycode, final int poston) {
        //Instrumentation类是用来监控应用程序和系统的交互。
        MyLog.i("ACTION=" + action + "----keycode:" + keycode);
        sKeyExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // sendKeySync waits until the event is delivered and may not be called from
                    // the main thread, so events are queued to one worker thread in order. The device id is
                    // poston minus 12345; with mPoston at 0, every event carries -12345.
                    mInstrumentation.sendKeySync(new KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                            action, keycode, 0, 0, poston - 12345, 0, 0, 16));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The face, trigger, Start, Select, RS and D-pad handlers each send one key action for their
     * fixed key code with the device id they receive.
     */
    @Override
    public void onADown(int deviceId) {
        sendKeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A, deviceId);
    }

    @Override
    public void onAUp(int deviceId) {
        sendKeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_A, deviceId);
    }

    @Override
    public void onBDown(int deviceId) {
        sendKeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_B, deviceId);
    }

    @Override
    public void onBUp(int deviceId) {
        sendKeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_B, deviceId);
    }

    @Override
    public void onXDown(int deviceId) {
        sendKeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_X, deviceId);
    }

    @Override
    public void onXUp(int deviceId) {
        sendKeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_X, deviceId);

    }

    @Override
    public void onYDown(int deviceId) {
        sendKeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_Y, deviceId);

    }

    @Override
    public void onYUp(int deviceId) {
        sendKeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_Y, deviceId);

    }

    /**
     * LB and RB go to the listener's L1 and R1 callbacks with a pressed flag instead of a key
     * event, and do nothing when no listener is set.
     */
    @Override
    public void onLbDown(int deviceId) {
        if (mGamePadJoyStickLitener != null) {
            mGamePadJoyStickLitener.onL1Click(deviceId, true);
        }
    }

    @Override
    public void onLbUp(int deviceId) {
        if (mGamePadJoyStickLitener != null) {
            mGamePadJoyStickLitener.onL1Click(deviceId, false);
        }
    }

    @Override
    public void onRbDown(int deviceId) {
        if (mGamePadJoyStickLitener != null) {
            mGamePadJoyStickLitener.onR1Click(deviceId, true);
        }
    }

    @Override
    public void onRbUp(int deviceId) {
        if (mGamePadJoyStickLitener != null) {
            mGamePadJoyStickLitener.onR1Click(deviceId, false);
        }
    }

    @Override
    public void onLtDown(int deviceId) {
        sendKeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_L2, deviceId);
    }

    @Override
    public void onLtUp(int deviceId) {
        sendKeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_L2, deviceId);
    }

    @Override
    public void onRtdown(int deviceId) {
        sendKeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_R2, deviceId);
    }

    @Override
    public void onRtUp(int deviceId) {
        sendKeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_R2, deviceId);
    }

    @Override
    public void onStartDown(int deviceId) {
        sendKeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_START, deviceId);
    }

    @Override
    public void onStartUp(int deviceId) {
        sendKeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_START, deviceId);
    }

    @Override
    public void onBackDown(int deviceId) {
        sendKeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_SELECT, deviceId);

    }

    @Override
    public void onBackUp(int deviceId) {
        sendKeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_SELECT, deviceId);

    }

    @Override
    public void onRsDown(int deviceId) {
        sendKeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_THUMBR, deviceId);
    }

    @Override
    public void onRsUp(int deviceId) {
        sendKeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_THUMBR, deviceId);

    }

    /**
     * D-pad handlers send DPAD key codes, one down and one up method per direction.
     */
    @Override
    public void onDpadUpDown(int deviceId) {
        sendKeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP, deviceId);

    }

    @Override
    public void onDpadUpUp(int deviceId) {
        sendKeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_UP, deviceId);

    }

    @Override
    public void onDpadDownDown(int deviceId) {
        sendKeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, deviceId);

    }

    @Override
    public void onDpadDownUp(int deviceId) {
        sendKeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_DOWN, deviceId);

    }

    @Override
    public void onDpadLeftDown(int deviceId) {
        sendKeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT, deviceId);

    }

    @Override
    public void onDpadLeftUp(int deviceId) {
        sendKeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_LEFT, deviceId);

    }

    @Override
    public void onDpadRightDown(int deviceId) {
        sendKeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT, deviceId);

    }

    @Override
    public void onDpadRightUp(int deviceId) {
        sendKeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT, deviceId);
    }


    /********************************************************************
     *
     * 重叠判断：坐标是否落在区域内
     ********************************************************************/
    public boolean PoiontContainPoiont(RelativeLayout.LayoutParams params, float mX, float mY) {

        int mHeight = params.height;
        int mWidth = params.width;
        float left = params.leftMargin;
        float top = params.topMargin;

        if ((left < mX && left + mWidth > mX) && (top < mY && (mHeight + top) > mY)) {
            return true;
        } else {
            return false;
        }
    }

    /********************************************************************
     *
     * 设置按钮透明度
     *
     * @param mView
     * @param mPressed
     ********************************************************************/
    public void SetButtonAlpha(View mView, boolean mPressed) {

        Drawable mDrawable = mView.getBackground();
        if (mDrawable != null) {
            int mRealAlpha;
            if (mPressed) {
                // Integer division gives 100 / 100 = 1, so this is 255.
                mRealAlpha = 100 / 100 * 255;
            } else {
                // For example 40 percent gives 102, while 5 percent gives 12, which the floor
                // raises to 26.
                mRealAlpha = (int) (mOpacityPercent / 100 * 255);
            }
            mRealAlpha = Math.max(26, mRealAlpha);
            mDrawable.setAlpha(mRealAlpha);
        }
    }

    /**
     * 触摸滑动事件监听器
     */
    private final class TouchListener implements OnTouchListener {
        private static final int MODE_DRAG = 1;
        private static final int MODE_ZOOM = 2;
        private int mode = 0;// 初始状态
        private PointF startPoint = new PointF();
        private Matrix matrix = new Matrix();
        private Matrix currentMatrix = new Matrix();

        private float startDis;
        private PointF midPoint;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            /** 通过与运算保留最后八位 MotionEvent.ACTION_MASK = 255 */
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                // 主点按下
                case MotionEvent.ACTION_DOWN:
                    mode = MODE_DRAG;
                    // Snapshots the starting matrix so each move rebuilds from it instead of
                    // adding onto the last move's result.
                    currentMatrix.set(v.getMatrix());// 记录View当前的移动位置
                    startPoint.set(event.getX(), event.getY());// 开始点
                    break;
                // 副点按下
                case MotionEvent.ACTION_POINTER_DOWN:
                    mode = MODE_ZOOM;
                    startDis = distance(event);// 获取两点间距离
                    // When the fingers start 10 px or less apart, midPoint and the saved matrix
                    // are not refreshed for this pinch.
                    if (startDis > 10f) {// 避免和双击冲突,大于10f才算一次拖拉
                        midPoint = mid(event);// 获取中point
                        currentMatrix.set(v.getMatrix());// 记录View当前的缩放倍数
                    }
                    break;
                // 移动时响应
                case MotionEvent.ACTION_MOVE:
                    if (mode == MODE_DRAG) {// 是一个手指拖动
                        // Offsets are measured from the down point, not the previous move, so the
                        // translation is absolute per gesture.
                        float dx = event.getX() - startPoint.x;// 得到x轴的移动距离
                        float dy = event.getY() - startPoint.y;// 得到y轴的移动距离
                        // 在没有移动之前的位置上进行移动
                        matrix.set(currentMatrix);
                        matrix.postTranslate(dx, dy);
                    } else if (mode == MODE_ZOOM) {// 两个手指滑动
                        float endDis = distance(event);// 结束距离
                        if (endDis > 10f) { // 两指距离过近时不缩放
                            // Scale is the ratio to the starting spread, e.g. 100 px growing to
                            // 150 px gives 1.5 around the midpoint.
                            float scale = endDis / startDis;// 得到缩放倍数
                            matrix.set(currentMatrix);
                            matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                        }
                        break;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    // Lifting any pointer ends the gesture, so a pinch does not fall back to
                    // dragging with the remaining finger.
                    mode = 0;
                    break;
            }
            return true;
        }

        // 触碰两点间距离
        private float distance(MotionEvent event) {
            float x = event.getX(1) - event.getX(0);
            float y = event.getY(1) - event.getY(0);
            return (float) Math.sqrt(x * x + y * y);
        }

        // 取手势中心点
        private PointF mid(MotionEvent event) {
            // Points (0,0) and (30,40) give the centre (15,20).
            float midX = (event.getX(1) + event.getX(0)) / 2;
            float midY = (event.getY(1) + event.getY(0)) / 2;
            return new PointF(midX, midY);
        }
    }

}
