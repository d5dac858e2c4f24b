/*
 * Builds an on-screen game keyboard from a KeyboardConfigBean and turns touches into key,
 * mouse-button, wheel and pointer-move events sent through StartGameUtils. CustomVirtualKey clears
 * the layout, adds a full-size pad that turns drags into absolute mouse positions, then adds one
 * child per config entry by type: 2 is a rock pad, 0 and 1 are buttons, 4 is an arrow-key pad and
 * 3 is a WASD pad. Button touches go from onTouch to SendEvent, which calls
 * DispatchEventOverlepView so other buttons under the same point also get the down and up.
 * Direction pads are kept in a list so hiding the view can release their keys. The mouse callback
 * must be set before a mouse_left, mouse_right or mouse_mid button is touched, because SendEvent
 * calls it without a null check.
 */
package cn.tellanor.gamecontrol.view;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import cn.tellanor.gamecontrol.R;
import cn.tellanor.gamecontrol.bean.KeyBoardConfig;
import cn.tellanor.gamecontrol.bean.KeyboardBtnConfig;
import cn.tellanor.gamecontrol.bean.KeyboardConfigBean;
import cn.tellanor.gamecontrol.utils.KeyboardViewUtils;
import cn.tellanor.gamecontrol.utils.ScreenUtils;
import cn.tellanor.gamecontrol.utils.VirtualControlUtils;

import com.tellanor.clientcore.InputDev;
import com.tellanor.clientcore.util.MyLog;
import com.tellanor.clientcore.util.StartGameUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class KeyboardView extends RelativeLayout implements View.OnTouchListener {

    private Context mContext;

    /**
     * Divisors from local pad pixels to sent coordinates. The same factors multiply the sent point
     * back into pixels on ACTION_UP.
     */
    private float mTouchScaleX = 1.0f;
    private float mTouchScaleY = 1.0f;
    /**
     * Last absolute pointer position sent by the pad, in sent coordinates.
     */
    private int mTouchSendX = 0;
    private int mTouchSendY = 0;
    /**
     * Base pointer position in local pixels that each drag offset is added to. It starts at the
     * screen centre and moves only after a drag passes the threshold.
     */
    private float mTouchX = 0;
    private float mTouchY = 0;
    /**
     * Position of the current touch-down on the pad, used to measure the drag offset and the 30 px
     * threshold.
     */
    private int mTouchStartX = 0;
    private int mTouchStartY = 0;
    private boolean mTouchMoved = false;
    private KeyboardConfigBean mKeyboardConfigBean;
    /**
     * Created on the constructing thread's looper. The rock pad's key down and delayed key up run
     * on it.
     */
    private Handler mHandler = new Handler();

    /**
     * Idle opacity for buttons, 0 to 100. Pressed buttons are drawn at 100.
     */
    private int mOpacityPercent = 100;

    public float getmTouchScaleX() {
        return mTouchScaleX;
    }

    /**
     * This value is a divisor in the drag math. A zero makes the quotient Infinity, and the int
     * cast turns that into Integer.MAX_VALUE.
     */
    public void setmTouchScaleX(float mTouchScaleX) {
        this.mTouchScaleX = mTouchScaleX;
    }

    public float getmTouchScaleY() {
        return mTouchScaleY;
    }

    public void setmTouchScaleY(float mTouchScaleY) {
        this.mTouchScaleY = mTouchScaleY;
    }

    /**
     * Each constructor ends in Init, so the drag base is set however the view is inflated.
     */
    public KeyboardView(Context context) {
        super(context);
        Init(context);

    }

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Init(context);
    }

    public KeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public KeyboardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        Init(context);
    }

    private void Init(Context context) {
        mContext = context;
        Point displaySize = ScreenUtils.GetDisplaySizeNotchHeight(context);
        int width = displaySize.x;
        int height = displaySize.y;

        // Treats the display as landscape whatever its orientation. For example, 1080x2340 gives
        // 2340x1080, so the base becomes (1170, 540). The halves use integer division before being
        // stored as float.
        int width1 = Math.max(width, height);
        int height1 = Math.min(width, height);

        mTouchX = width1 / 2;
        mTouchY = height1 / 2;
        setFocusable(true);
    }

    private View mMouseToudPad;

    /**
     * A pad set here before CustomVirtualKey replaces the built-in one. It gets no drag listener
     * from this class, only the generic-motion logger.
     */
    public void setMouseToudPad(View mouseToudPad) {
        this.mMouseToudPad = mouseToudPad;
    }

    private IMoverMousePointCallback mIMoverMousePointCallback = null;

    public void setMoverMousePointCallback(IMoverMousePointCallback moverMousePointCallback) {
        mIMoverMousePointCallback = moverMousePointCallback;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Once hidden, the direction pads may never see their finger lift, so every key they hold
        // is released here to avoid a key staying down on the remote side.
        if (visibility != View.VISIBLE) {
            Log.i("ZQ", "setVisibility不是显示时，转轮相关的如果有down事件，那么全发UP");
            for (int i = 0; i < mGamePadBaseDirectionViewList.size(); i++) {
                if(mGamePadBaseDirectionViewList.get(i) == null){
                    continue;
                }
                mGamePadBaseDirectionViewList.get(i).AllKeyUp();
            }
        }
    }

    public void CustomVirtualKey(KeyboardConfigBean configBean) {
        // This also detaches the touch pad, which is added back below so it sits first and under
        // all key views.
        this.removeAllViews();
        mGamePadBaseDirectionViewList.clear();
        mGamePadBaseDirectionViewList = new ArrayList<>();
        mOpacityPercent = configBean.getOpacityPercent();
        // The pad and its drag listener are created only once. Later calls reuse the same view, so
        // drag state carries over between configs.
        if (mMouseToudPad == null) {
            mMouseToudPad = new View(mContext);
            mMouseToudPad.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    float x = motionEvent.getX();
                    float y = motionEvent.getY();

                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN || motionEvent.getAction() == MotionEvent.ACTION_POINTER_DOWN) {
                        mTouchStartX = (int) x;
                        mTouchStartY = (int) y;
                        mTouchMoved = false;
                    } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                        // Moves within 30 px of the down point on both axes send nothing. For
                        // example, from (100,100), a move to (120,125) is ignored. A move to
                        // (140,100) with base 1170 gives v = 1210, which is sent as 806 at scale
                        // 1.5.
                        if (Math.abs(mTouchStartX - x) > 30 || Math.abs(mTouchStartY - y) > 30) {
                            // Offset from the touch start, applied to the last released pointer position
                            float v = x - mTouchStartX + mTouchX;
                            float v1 = y - mTouchStartY + mTouchY;
                            mTouchSendX = (int) (v / mTouchScaleX);
                            mTouchSendY = (int) (v1 / mTouchScaleY);
                            mTouchMoved = true;


                            if (mIMoverMousePointCallback != null) {
                                mIMoverMousePointCallback.OnVirtualMoveMousePoint(mTouchSendX, mTouchSendY);
                            }


                            Log.i("ZQ", "触摸发送的坐标:X:" + mTouchSendX + " y;" + mTouchSendY);

                            // The position sent is absolute, not relative. The remote pointer
                            // jumps to the base plus the drag offset.
                            StartGameUtils.getInstances().SendMouseMove(mTouchSendX, mTouchSendY);
                        }
                    } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        // Converts the last sent point back to local pixels (820 * 1.5 = 1230) to
                        // be the base for the next drag. If no move passed the threshold, the
                        // previous base is kept.
                        if (mTouchMoved) {
                            mTouchX = mTouchSendX * mTouchScaleX;
                            mTouchY = mTouchSendY * mTouchScaleY;
                        }
                    }

                    // Consuming every event keeps the move and up events for this gesture coming
                    // to this listener.
                    return true;
                }
            });
        }


        this.addView(mMouseToudPad);
        // addView gave the pad default RelativeLayout params, so the cast holds. They are widened
        // to fill the layout.
        LayoutParams layoutParams = (LayoutParams) mMouseToudPad.getLayoutParams();
        layoutParams.height = LayoutParams.MATCH_PARENT;
        layoutParams.width = LayoutParams.MATCH_PARENT;
        mMouseToudPad.setLayoutParams(layoutParams);
        mMouseToudPad.setOnGenericMotionListener(new OnGenericMotionListener() {
            @Override
            public boolean onGenericMotion(View view, MotionEvent motionEvent) {

                int buttonState = motionEvent.getButtonState();
                int toolType = motionEvent.getToolType(0);
                switch (buttonState) {
                    case MotionEvent.BUTTON_BACK:
                        //鼠标后退按钮
                        Log.i("ZQ", "keyCode======" + buttonState);
                        break;
                    case MotionEvent.BUTTON_PRIMARY:
                        //鼠标左键
                        Log.i("ZQ", "鼠标左键keyCode=======" + buttonState);
                        break;
                    case MotionEvent.BUTTON_SECONDARY:
                        //鼠标右键
                        Log.i("ZQ", "鼠标右键keyCode=======" + buttonState);
                        break;
                    case MotionEvent.BUTTON_TERTIARY:
                        //鼠标中键
                        Log.i("ZQ", "鼠标中键keyCode========" + buttonState);
                        break;
                    case 0:
                        Log.i("ZQ", "鼠标移动:" + motionEvent.getX() + " Y:" + motionEvent.getY() + "   偏移量:" + motionEvent.getAxisValue(MotionEvent.AXIS_RELATIVE_X) + "===" + motionEvent.getAxisValue(MotionEvent.AXIS_RELATIVE_Y));

                        break;
                }
                // Returning false leaves generic motion, such as a real mouse, to other handlers.
                // This listener only logs it.
                return false;
            }
        });

        mKeyboardConfigBean = configBean;

        for (int i = 0; i < mKeyboardConfigBean.getConfig().size(); i++) {
            KeyBoardConfig keyBoardConfig = mKeyboardConfigBean.getConfig().get(i);
            // Type 2 is a rock pad. Selecting a direction sends a tap: key down at once and key up
            // 80 ms later, both through mHandler.
            if (keyBoardConfig.getType() == 2) {
                RockPadView rockPadView = new RockPadView(mContext);
                rockPadView.setmList(keyBoardConfig.getConfig());
                rockPadView.setIRockSelectListener(new RockPadView.IRockSelectListener() {
                    @Override
                    public void OnRockSelect(int directions, KeyboardBtnConfig config) {
                        final String name = config.getName();
                        MyLog.i("OnRockSelect...." + name);
                        if (!TextUtils.isEmpty(name)) {
                            final int tKeyCode = KeyboardViewUtils.GetKeycode(name);
                            MyLog.i("OnRockSelect...." + tKeyCode);
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    StartGameUtils.getInstances().SendKeyEvent(tKeyCode, InputDev.Action.DOWN);
                                }
                            });
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    StartGameUtils.getInstances().SendKeyEvent(tKeyCode, InputDev.Action.UP);
                                }
                            }, 80);
                        }

                    }
                });
                // The rock pad has no button config of its own, so one is built from the entry's
                // rock position, scale and name. This lets AddViewToRoot place it like a button.
                KeyboardBtnConfig config = new KeyboardBtnConfig();
                config.setX(keyBoardConfig.getRockX());
                config.setY(keyBoardConfig.getRockY());
                config.setMscale(keyBoardConfig.getRockMscale());
                config.setName(keyBoardConfig.getName());
                AddViewToRoot(rockPadView, keyBoardConfig.getType(), config, configBean.getOpacityPercent());
            } else {
                for (int j = 0; j < keyBoardConfig.getConfig().size(); j++) {
                    KeyboardBtnConfig btnConfig = keyBoardConfig.getConfig().get(j);
                    View v = null;
                    int type = keyBoardConfig.getType();
                    String name = btnConfig.getName();
                    int bgResId = R.drawable.keyboard_btn_selector;

                    // Buttons report to this class's onTouch. The config tag is how onTouch and
                    // DispatchEventOverlepView find the key name and hold state.
                    if (type == 0 || type == 1) {
                        KeyboardViewBtn btn = new KeyboardViewBtn(mContext, btnConfig, type);
                        btn.setOnTouchListener(this);
                        btn.setTag(btnConfig);

                        v = btn;

                    } else if (type == 4) {
                        KeyBoardDirectionView view = new KeyBoardDirectionView(mContext);

                        v = view;
                        // Registered so setVisibility can release this pad's arrow keys.
                        mGamePadBaseDirectionViewList.add(view);
                        view.setOnGamePadDirectionChangeListener(new GamePadBaseDirectionView.OnGamePadDirectionChangeListener() {

                            @Override
                            public void onDpadUpDown(int keyCode) {
                                StartGameUtils.getInstances().SendKeyEvent(InputDev.KeyCode.KEY_VK_UP.value, InputDev.Action.DOWN);
                            }

                            @Override
                            public void onDpadUpUp(int keyCode) {
                                StartGameUtils.getInstances().SendKeyEvent(InputDev.KeyCode.KEY_VK_UP.value, InputDev.Action.UP);
                            }

                            @Override
                            public void onDpadDownDown(int keyCode) {
                                StartGameUtils.getInstances().SendKeyEvent(InputDev.KeyCode.KEY_VK_DOWN.value, InputDev.Action.DOWN);
                            }

                            @Override
                            public void onDpadDownUp(int keyCode) {
                                StartGameUtils.getInstances().SendKeyEvent(InputDev.KeyCode.KEY_VK_DOWN.value, InputDev.Action.UP);
                            }

                            @Override
                            public void onDpadLeftDown(int keyCode) {
                                StartGameUtils.getInstances().SendKeyEvent(InputDev.KeyCode.KEY_VK_LEFT.value, InputDev.Action.DOWN);
                            }

                            @Override
                            public void onDpadLeftUp(int keyCode) {
                                StartGameUtils.getInstances().SendKeyEvent(InputDev.KeyCode.KEY_VK_LEFT.value, InputDev.Action.UP);
                            }

                            @Override
                            public void onDpadRightDown(int keyCode) {
                                StartGameUtils.getInstances().SendKeyEvent(InputDev.KeyCode.KEY_VK_RIGHT.value, InputDev.Action.DOWN);
                            }

                            @Override
                            public void onDpadRightUp(int keyCode) {
                                StartGameUtils.getInstances().SendKeyEvent(InputDev.KeyCode.KEY_VK_RIGHT.value, InputDev.Action.UP);
                            }

                        });

                    } else if (type == 3) {
                        KeyBoardASDWView view = new KeyBoardASDWView(mContext);
                        v = view;

                        // Registered so setVisibility can release this pad's W, A, S and D keys.
                        mGamePadBaseDirectionViewList.add(view);
                        view.setOnGamePadDirectionChangeListener(new GamePadBaseDirectionView.OnGamePadDirectionChangeListener() {

                            @Override
                            public void onDpadUpDown(int keyCode) {
                                StartGameUtils.getInstances().SendKeyEvent(InputDev.KeyCode.KEY_KEY_W.value, InputDev.Action.DOWN);
                            }

                            @Override
                            public void onDpadUpUp(int keyCode) {
                                StartGameUtils.getInstances().SendKeyEvent(InputDev.KeyCode.KEY_KEY_W.value, InputDev.Action.UP);
                            }

                            @Override
                            public void onDpadDownDown(int keyCode) {
                                StartGameUtils.getInstances().SendKeyEvent(InputDev.KeyCode.KEY_KEY_S.value, InputDev.Action.DOWN);
                            }

                            @Override
                            public void onDpadDownUp(int keyCode) {
                                StartGameUtils.getInstances().SendKeyEvent(InputDev.KeyCode.KEY_KEY_S.value, InputDev.Action.UP);
                            }

                            @Override
                            public void onDpadLeftDown(int keyCode) {
                                StartGameUtils.getInstances().SendKeyEvent(InputDev.KeyCode.KEY_KEY_A.value, InputDev.Action.DOWN);
                            }

                            @Override
                            public void onDpadLeftUp(int keyCode) {
                                StartGameUtils.getInstances().SendKeyEvent(InputDev.KeyCode.KEY_KEY_A.value, InputDev.Action.UP);
                            }

                            @Override
                            public void onDpadRightDown(int keyCode) {
                                StartGameUtils.getInstances().SendKeyEvent(InputDev.KeyCode.KEY_KEY_D.value, InputDev.Action.DOWN);
                            }

                            @Override
                            public void onDpadRightUp(int keyCode) {
                                StartGameUtils.getInstances().SendKeyEvent(InputDev.KeyCode.KEY_KEY_D.value, InputDev.Action.UP);
                            }
                        });

                    }
                    // v holds the view chosen above for this entry's type, positioned from its own
                    // button config.
                    AddViewToRoot(v, keyBoardConfig.getType(), btnConfig, configBean.getOpacityPercent());
                }
            }


        }


    }

    //虚拟按键视图集合
    private List<GamePadBaseDirectionView> mGamePadBaseDirectionViewList = new ArrayList<>();

    /**
     * Adds the child first, then hands it to KeyboardViewUtils.InitKeyboardConfig with its type,
     * config and opacity.
     */
    private void AddViewToRoot(View v, int type, KeyboardBtnConfig btnConfig, int mOpacityPer) {
        this.addView(v);
        KeyboardViewUtils.InitKeyboardConfig(mContext, v, type, btnConfig, mOpacityPer);

    }

    //控件多点分发管理器的控件集合
    private HashMap<View, LinkedList<View>> mPressViewMap = new HashMap<>();

    /**
     * A touch on one button reaches other buttons under the same point. Only down and up,
     * including cancel, are forwarded; moves do nothing here. Forwarded calls use SendEvent with
     * Dispatch false, so they never recurse.
     */
    public void DispatchEventOverlepView(View thisView, MotionEvent event) {
        boolean isDown = event.getAction() == MotionEvent.ACTION_DOWN;
        boolean isUp = event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL;


        LinkedList<View> pressViewList;
        if (isDown) {

            // Each down starts a fresh list for the touched view, replacing any list left from an
            // earlier gesture. The list is used to release these buttons on up.
            pressViewList = new LinkedList<>();

            mPressViewMap.put(thisView, pressViewList);
        } else {

            pressViewList = mPressViewMap.get(thisView);
        }

        if (isDown || isUp) {

            for (int i = 0; i < this.getChildCount(); i++) {
                View childAt = this.getChildAt(i);
                // The touch pad and the originating view are skipped, so the pad never turns into
                // a key and the source button is not sent twice.
                if (childAt == null || childAt == mMouseToudPad || childAt == thisView) {
                    continue;
                }
                LayoutParams layoutParams = (LayoutParams) childAt.getLayoutParams();
                LayoutParams MyLayoutParams = (LayoutParams) childAt.getLayoutParams();
                // Overlap is judged against the child's layout params by VirtualControlUtils. Any
                // tagged child that matches gets the event, whatever its view type.
                if (VirtualControlUtils.PoiontContainPoiont(mContext, event, layoutParams)) {

                    Object tag = childAt.getTag();
                    if (tag instanceof KeyboardBtnConfig) {

                        KeyboardBtnConfig config = (KeyboardBtnConfig) tag;

                        if (childAt instanceof KeyboardViewBtn) {
                            KeyboardViewBtn keyBtn = (KeyboardViewBtn) childAt;
                            // Only KeyboardViewBtn children go in the press list, and only on
                            // down. This keeps the cast in the release loop on the listed views
                            // valid.
                            if (isDown) {
                                keyBtn.setPressed(true);
                                pressViewList.add(childAt);
                            }
                        }
                        SendEvent(childAt, event, false, config);
                    }

                }
            }


            if (isUp) {

                for (int mi = 0; mi < pressViewList.size(); mi++) {
                    KeyboardViewBtn mBtn = (KeyboardViewBtn) pressViewList.get(mi);
                    Object tag = mBtn.getTag();
                    if (tag instanceof KeyboardBtnConfig) {
                        KeyboardBtnConfig btnConfig = (KeyboardBtnConfig) tag;
                        // Hold buttons keep their pressed look after release, because their state
                        // follows the toggle flag set in SendEvent.
                        if (!btnConfig.isHold()) {
                            mBtn.setPressed(false);
                        }
                    }

                }


            }
        }

    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        Object tag = view.getTag();
        if (tag instanceof KeyboardBtnConfig) {

            KeyboardBtnConfig config = (KeyboardBtnConfig) tag;

            SendEvent(view, motionEvent, true, config);
        }
        return true;
    }

    /**
     * Dispatch is true only for the button actually touched. Forwarding happens before the down/up
     * filter, so overlapped buttons get the same event.
     */
    private void SendEvent(View view, MotionEvent event, boolean Dispatch, KeyboardBtnConfig config) {

        String name = config.getName();
        int keyCode = KeyboardViewUtils.GetKeycode(name);

        boolean isDown = event.getAction() == MotionEvent.ACTION_DOWN;
        boolean isUp = event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL;

        // Pressed shows full opacity. Any other action, moves included, goes back to the
        // configured opacity.
        SetButtonAlpha(view, isDown);

        if (Dispatch) {
            DispatchEventOverlepView(view, event);
        }
        // Moves stop here after the alpha update and forwarding. No input is sent for them.
        if (!(isDown || isUp)) {
            return;
        }
        if (name.equals("mouse_left")) {

            // Mouse buttons go through the callback with DOWN or UP. Cancel counts as UP.
            mIMoverMousePointCallback.OnVirtualMouseClick(InputDev.Mouse.MOUSE_LEFT, isDown ? InputDev.Action.DOWN : InputDev.Action.UP);

        } else if (name.equals("mouse_right")) {

            mIMoverMousePointCallback.OnVirtualMouseClick(InputDev.Mouse.MOUSE_RIGHT, isDown ? InputDev.Action.DOWN : InputDev.Action.UP);

        } else if (isDown && name.equals("mouse_roll_up")) {

            // The wheel is sent one notch on down: -1 for roll up, +1 for roll down.
            StartGameUtils.getInstances().SendMouseWheel(-1);

        } else if (isDown && name.equals("mouse_roll_down")) {

            StartGameUtils.getInstances().SendMouseWheel(1);

        } else if (name.equals("mouse_mid")) {

            mIMoverMousePointCallback.OnVirtualMouseClick(InputDev.Mouse.MOUSE_MID, isDown ? InputDev.Action.DOWN : InputDev.Action.UP);

        } else {

            // Hold keys toggle on each down and ignore up. For example, a first down flips the
            // flag from false to true, sends DOWN and shows pressed. Lifting the finger sends
            // nothing. A second down flips it back and sends UP.
            if (config.isHold()) {
                boolean tPressFlag = config.ismPressFlag();
                if (isDown) {
                    config.setmPressFlag(!tPressFlag);

                    if (view instanceof KeyboardViewBtn) {

                        KeyboardViewBtn keyViewBtn = (KeyboardViewBtn) view;
                        keyViewBtn.setPressed(config.ismPressFlag());
                    }
                    view.setTag(config);
                    StartGameUtils.getInstances().SendKeyEvent(keyCode, config.ismPressFlag() ? InputDev.Action.DOWN : InputDev.Action.UP);
                }

                // Returning here skips the final setPressed, so the pressed look keeps following
                // the toggle flag instead of the finger.
                return;
            }
            // A plain key goes DOWN on down and UP on up or cancel.
            StartGameUtils.getInstances().SendKeyEvent(keyCode, isUp ? InputDev.Action.UP : InputDev.Action.DOWN);
        }

        // For non-hold buttons, the pressed look follows the finger: set on down, cleared on up or
        // cancel.
        if (view instanceof KeyboardViewBtn) {
            KeyboardViewBtn keyViewBtn = (KeyboardViewBtn) view;
            keyViewBtn.setPressed(!isUp);
        }

    }

    /**
     * 定义一个接口
     */
    public interface IMoverMousePointCallback {
        /**
         * Gets the mouse button and DOWN or UP from the mouse_left, mouse_right and mouse_mid
         * buttons.
         */
        void OnVirtualMouseClick(InputDev.Mouse mouse, InputDev.Action action);

        /**
         * Gets the same absolute coordinates that the pad sends through SendMouseMove, after
         * division by the scale factors.
         */
        void OnVirtualMoveMousePoint(int x, int y);

        void OnRealMovePostion(int DisX, int DisY);
    }

    public void SetButtonAlpha(View v, boolean IsDown) {
        // A percentage becomes a 0 to 255 alpha. For example, opacity 40 gives 0.4 × 255 = 102.
        int alphaPercent = (IsDown ? 100 : mOpacityPercent);
        int alpha = (int) (alphaPercent / 100f * 255f);

        if (v instanceof KeyboardViewBtn) {

            ((KeyboardViewBtn) v).setAlpha(alpha);
        } else {
            Drawable background = v.getBackground();
            if (background != null) {
                // Non-button views keep a floor of 26, about 10 percent, so they stay visible. For
                // example, opacity 5 gives 12, which is raised to 26.
                background.setAlpha(Math.max(26, alpha));
            }
        }

    }

}
