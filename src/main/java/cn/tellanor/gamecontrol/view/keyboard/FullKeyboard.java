/*
 * An on-screen keyboard view that turns taps into key codes for StartGameUtils and, when an
 * EditText is attached, also edits that field's text. KeyboardView callbacks in mListener pass
 * DOWN and UP actions to onKeyPress. onKeyPress finds the tapped key in the current layout,
 * handles layout switches, text edits and modifier latching, and forwards the key to every
 * registered OnKeyInputListener. The listener that init registers builds a code sequence from the
 * latched modifiers in mHoldKeys and sends it: presses go first to last and releases go in
 * reverse. Mode, caps and shift state also relabel the current layout's keys and add extra drawing
 * in onDraw, while two animation sets slide the view in and out.
 */
package cn.tellanor.gamecontrol.view.keyboard;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

import cn.tellanor.gamecontrol.R;

import com.tellanor.clientcore.InputDev;
import com.tellanor.clientcore.util.StartGameUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 自定义键盘
 */
public class FullKeyboard extends KeyboardView implements Animation.AnimationListener {

    private final String TAG = "自定义输入法";

    /**
     * Both sets report to this view as their AnimationListener, so onAnimationStart and
     * onAnimationEnd can track mIsAniming and finish the hide.
     */
    private AnimationSet mShowAnim;
    private AnimationSet mHideAnim;
    /**
     * True from the start to the end of either animation. showKeyboard, hideKeyboard and isShow
     * read it, so a new animation is never started over a running one.
     */
    private boolean mIsAniming;
    /**
     * Mode flag, flipped by each UP of the 1002 key and set by setIsEn. It picks the label column
     * in updateHoldKeyLabels and the segment layout onDraw uses for the 1002 key. Its starting
     * value comes from the isDefaultEn attribute, default true.
     */
    private boolean mIsDefaultEn = true;
    /**
     * Caps state, set only by the capLock callback. It forces letter labels to upper case and
     * makes letter keys send KEY_VK_LSHIFT before the letter.
     */
    private boolean mIsCap = false;
    /**
     * Latched states of the two shift keys. Labels use the shifted column while either one is
     * true.
     */
    private boolean mIsLeftShift = false;
    private boolean mIsRightShift = false;
    private EditText mEditText;
    /**
     * True while mFuhaoKeyBoard is the shown layout. hideKeyboard and the back key check it and
     * return to mKeyBoard instead of hiding.
     */
    private boolean mIsFuhaoKey;
    private Keyboard mKeyBoard;
    private Keyboard mFuhaoKeyBoard;
    private int mLightTextColor = Color.parseColor("#ffffff");
    private int mNormalTextColor = Color.parseColor("#ffffff");
    /**
     * Modifier keys currently latched, in latch order, with at most one entry per codes[0]. Both
     * getSendKey overloads put their codes in front of the codes being sent.
     */
    private ArrayList<Keyboard.Key> mHoldKeys = new ArrayList<>();
    /**
     * Maps the codes 10012 to 10033 of the mFuhaoKeyBoard keys to fixed code sequences. init fills
     * every code in that range, so the lookup in the default listener always finds an entry.
     */
    private HashMap<Integer, int[]> mFuhaoKeys = new HashMap<>();
    /**
     * Built on first use in updateHoldKeyLabels. Each key code maps to four labels: unshifted,
     * then shifted, each in a variant for mIsDefaultEn true and for mIsDefaultEn false.
     */
    private HashMap<Integer, String[]> mChangedKeyLabels;
    /**
     * Count of 1002 UP presses in the current 5 second window. mEnCnFirstClickTime holds the
     * window's start time, and 0 means no window is open.
     */
    private int mEnCnClickNum = 0;
    /**
     * Used only for the 5 second reset of the 1002 counter. removeCallbacksAndMessages(null) on it
     * drops every pending callback, not only that one.
     */
    private Handler mHandler = new Handler();
    private Runnable mCnenClickRunable = new Runnable() {
        @Override
        public void run() {

        }
    };
    private long mEnCnFirstClickTime;
    /**
     * Created lazily by addKeyListener. init always adds one listener, so the list is non-null
     * once construction has finished.
     */
    private List<OnKeyInputListener> mKeyListeners;

    public FullKeyboard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads the styled attributes with defaults: mode flag true, normal text white, and a fixed
     * light color. The TypedArray is recycled before init runs. setWillNotDraw(false) keeps onDraw
     * running so the extra key drawing happens.
     */
    public FullKeyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomFullKeyBoard);
        mIsDefaultEn = array.getBoolean(R.styleable.CustomFullKeyBoard_isDefaultEn, true);

        mNormalTextColor = array.getColor(R.styleable.CustomFullKeyBoard_normalTextColor, Color.parseColor("#ffffff"));

        mLightTextColor = array.getColor(R.styleable.CustomFullKeyBoard_lightTextColor, Color.parseColor("#40BD3E"));

        array.recycle();

        init();
    }

    /**
     * Converts density-independent pixels to pixels, rounded to the nearest pixel. At density 2.0,
     * 23 dip gives 23 * 2 + 0.5 = 46.5, which the int cast truncates to 46.
     */
    private int dip2px(Context context, float dip) {
        float dpi = context.getResources().getDisplayMetrics().density;
        return (int) (dip * dpi + 0.5f);
    }

    /**
     * Builds both animation sets and both layouts, installs mListener, and registers the default
     * listener that actually sends codes. It must run before any key is handled, because
     * onKeyPress depends on mKeyListeners and the current layout.
     */
    private void init() {
        // The whole keyboard is drawn at 80 percent opacity.
        setAlpha(0.8f);
        // AnimationSet(false) lets each child keep its own interpolator. The fade and the slide
        // both run for 300 ms.
        mShowAnim = new AnimationSet(false);
        mShowAnim.setAnimationListener(this);
        AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
        alpha.setDuration(300);
        mShowAnim.addAnimation(alpha);
        // The view slides up from one parent height below its place while fading in, over 300 ms.
        TranslateAnimation translate = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        translate.setDuration(300);
        mShowAnim.addAnimation(translate);
        mShowAnim.setDuration(300);

        mHideAnim = new AnimationSet(false);
        mHideAnim.setAnimationListener(this);
        alpha = new AlphaAnimation(1.0f, 0.0f);
        alpha.setDuration(300);
        mHideAnim.addAnimation(alpha);
        // Mirror of the show slide: the view moves from its place down by one parent height while
        // fading out. onAnimationEnd then sets it GONE.
        translate = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 1.0f);
        translate.setDuration(300);
        mHideAnim.addAnimation(translate);
        mHideAnim.setDuration(300);

        // Two layouts from XML. setKeyboard swaps between them, and every getKeyboard() call
        // elsewhere refers to whichever one is current.
        mKeyBoard = new Keyboard(getContext(), R.xml.dl_keyboard);
        mFuhaoKeyBoard = new Keyboard(getContext(), R.xml.dl_keyboard_fuhao);

        setOnKeyboardActionListener(mListener);
        setKeyboard(mKeyBoard);
        setEnabled(true);
        // Previews start enabled. onPress turns them off for some special keys, and onRelease
        // turns them on again for every key.
        setPreviewEnabled(true);

        // Each sequence is sent exactly as listed. Two-code entries press KEY_VK_LSHIFT first, and
        // 10014 sends KEY_VK_OEM_PERIOD three times in a row.
        mFuhaoKeys.put(10012, new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value, InputDev.KeyCode.KEY_VK_OEM_2.value});
        mFuhaoKeys.put(10013, new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value, InputDev.KeyCode.KEY_VK_OEM_1.value});
        mFuhaoKeys.put(10014, new int[]{
                InputDev.KeyCode.KEY_VK_OEM_PERIOD.value,
                InputDev.KeyCode.KEY_VK_OEM_PERIOD.value,
                InputDev.KeyCode.KEY_VK_OEM_PERIOD.value
        });
        mFuhaoKeys.put(10015, new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value, InputDev.KeyCode.KEY_VK_OEM_3.value});
        mFuhaoKeys.put(10016, new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value, InputDev.KeyCode.KEY_VK_OEM_MINUS.value});
        mFuhaoKeys.put(10017, new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value, InputDev.KeyCode.KEY_VK_OEM_7.value});
        mFuhaoKeys.put(10018, new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value, InputDev.KeyCode.KEY_VK_OEM_PLUS.value});
        mFuhaoKeys.put(10019, new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value, InputDev.KeyCode.KEY_VK_OEM_COMMA.value});
        mFuhaoKeys.put(10020, new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value, InputDev.KeyCode.KEY_VK_OEM_PERIOD.value});
        mFuhaoKeys.put(10021, new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value, InputDev.KeyCode.KEY_VK_OEM_4.value});
        mFuhaoKeys.put(10022, new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value, InputDev.KeyCode.KEY_VK_OEM_6.value});
        mFuhaoKeys.put(10023, new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value, InputDev.KeyCode.KEY_VK_OEM_5.value});
        mFuhaoKeys.put(10024, new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value, InputDev.KeyCode.KEY_KEY_1.value});
        mFuhaoKeys.put(10025, new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value, InputDev.KeyCode.KEY_KEY_2.value});
        mFuhaoKeys.put(10026, new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value, InputDev.KeyCode.KEY_KEY_3.value});
        mFuhaoKeys.put(10027, new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value, InputDev.KeyCode.KEY_KEY_4.value});
        mFuhaoKeys.put(10028, new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value, InputDev.KeyCode.KEY_KEY_5.value});
        mFuhaoKeys.put(10029, new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value, InputDev.KeyCode.KEY_KEY_6.value});
        mFuhaoKeys.put(10030, new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value, InputDev.KeyCode.KEY_KEY_7.value});
        mFuhaoKeys.put(10031, new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value, InputDev.KeyCode.KEY_KEY_8.value});
        mFuhaoKeys.put(10032, new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value, InputDev.KeyCode.KEY_KEY_9.value});
        mFuhaoKeys.put(10033, new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value, InputDev.KeyCode.KEY_KEY_0.value});

        // Default listener that turns callbacks into code sequences for StartGameUtils. onKeyPress
        // calls the modifier callbacks only on UP, while key() is called on both DOWN and UP.
        addKeyListener(new OnKeyInputListener() {
            @Override
            public void key(InputDev.Action action, Keyboard.Key keyView, int value) {
                // Symbol keys send their fixed sequence from mFuhaoKeys. The latched modifiers in
                // mHoldKeys are not added to it.
                if (value >= 10012 && value <= 10033) {
                    sendKeyEvent(mFuhaoKeys.get(value), action);
                } else if (value >= 'A' && value <= 'Z') {
                    if (mIsCap) {
                        sendKeyEvent(getSendKey(new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value, keyView.codes[0]}), action);
                    } else {
                        sendKeyEvent(getSendKey(keyView), action);
                    }
                } else {
                    // Any other key sends the latched modifiers followed by its own code. If the
                    // key is itself latched, only the latched codes are sent.
                    sendKeyEvent(getSendKey(keyView), action);
                }
            }

            // The latch list is updated before getSendKey runs, and this order matters. On latch,
            // the shift is already in mHoldKeys, so it is not added twice. On unlatch, it has been
            // removed, so it is appended alone at the end.
            @Override
            public void shiftLeft(InputDev.Action action, Keyboard.Key keyView, int primaryCode, boolean b) {
                mIsLeftShift = b;
                // Labels stay in the shifted column while either shift is latched, so unlatching
                // one shift keeps them shifted if the other is still held.
                updateHoldKeyLabels(mIsCap, (mIsLeftShift || mIsRightShift));
                updateHoldKeys(keyView, b);
                sendKeyEvent(getSendKey(keyView), action);
            }

            @Override
            public void shiftRight(InputDev.Action action, Keyboard.Key keyView, int primaryCode, boolean b) {
                // Same steps as shiftLeft, for the right shift. Both shifts share one
                // shifted-label state.
                mIsRightShift = b;
                updateHoldKeyLabels(mIsCap, (mIsLeftShift || mIsRightShift));

                updateHoldKeys(keyView, b);
                sendKeyEvent(getSendKey(keyView), action);
            }

            @Override
            public void ctrlLeft(InputDev.Action action, Keyboard.Key keyView, int primaryCode, boolean b) {
                // ctrl, alt and win only update the latch list and send their codes. They never
                // change labels.
                updateHoldKeys(keyView, b);
                sendKeyEvent(getSendKey(keyView), action);
            }

            @Override
            public void altleft(InputDev.Action action, Keyboard.Key keyView, int primaryCode, boolean b) {
                updateHoldKeys(keyView, b);
                sendKeyEvent(getSendKey(keyView), action);
            }

            @Override
            public void winLeft(InputDev.Action action, Keyboard.Key keyView, int primaryCode, boolean b) {
                updateHoldKeys(keyView, b);
                sendKeyEvent(getSendKey(keyView), action);
            }

            // Caps is never added to mHoldKeys, so it is not put in front of other keys. Its
            // effect on letters comes from mIsCap in key().
            @Override
            public void capLock(InputDev.Action action, Keyboard.Key keyView, int primaryCode, boolean b) {
                mIsCap = b;
                updateHoldKeyLabels(mIsCap, (mIsLeftShift || mIsRightShift));

                sendKeyEvent(getSendKey(keyView), action);
            }

            @Override
            public void cnEn(InputDev.Action action, Keyboard.Key keyView, int primaryCode, boolean b, boolean show) {
                // Labels are refreshed because onKeyPress has just flipped mIsDefaultEn. The b and
                // show arguments are not read here, and only KEY_VK_LSHIFT is sent with the
                // action.
                updateHoldKeyLabels(mIsCap, (mIsLeftShift || mIsRightShift));

                sendKeyEvent(new int[]{InputDev.KeyCode.KEY_VK_LSHIFT.value}, action);
            }

            @Override
            public void voiceInput(InputDev.Action action, Keyboard.Key keyView, int primaryCode) {

            }

            @Override
            public void hide() {

            }

            @Override
            public void show() {

            }
        });
    }

    @Override
    public void onAnimationStart(Animation animation) {
        mIsAniming = true;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Either set clears the busy flag. Only the hide set then makes the view GONE, so it stops
        // taking layout space, and calls hide() on every listener.
        mIsAniming = false;
        if (animation == mHideAnim) {
            int visibility = getVisibility();
            if (visibility == View.VISIBLE || visibility == View.INVISIBLE) {
                setVisibility(View.GONE);
            }

            List<OnKeyInputListener> keyInputListeners = mKeyListeners;
            if (keyInputListeners != null) {
                for (OnKeyInputListener keyInputListener : keyInputListeners) {
                    keyInputListener.hide();
                }
            }
        }
    }

    /**
     * Central handler for both halves of a tap: onKey passes DOWN and onRelease passes UP. The
     * text target and cursor are read first. With no EditText, editable stays null, so no text
     * changes, but listeners are still called.
     */
    private void onKeyPress(InputDev.Action action, int primaryCode) {
        Editable editable = null;
        int start = -1;
        if (mEditText != null) {
            editable = mEditText.getText();
            start = mEditText.getSelectionStart();
        }

        // getKeys() comes from the current layout, so the switch below only ever sees keys of the
        // layout that is shown.
        if (getKeyboard() == null) {
            return;
        }

        List<Keyboard.Key> keys = getKeyboard().getKeys();
        if (keys == null) {
            return;
        }

        // 1001 is handled before the key search. On UP it swaps to mFuhaoKeyBoard and sets
        // mIsFuhaoKey; the DOWN is ignored.
        if (primaryCode == 1001) {
            if (action == InputDev.Action.UP) {
                mIsFuhaoKey = true;
                setKeyboard(mFuhaoKeyBoard);
            }
        } else {
            if (keys.size() > 0) {
                for (Keyboard.Key key : keys) {
                    // Only the first key whose primary code matches is handled, because the break
                    // after the switch ends the search.
                    if (key.codes[0] == primaryCode) {
                        switch (primaryCode) {
                            // KEYCODE_CANCEL only calls hide() on listeners on UP. It does not
                            // start the hide animation itself.
                            case Keyboard.KEYCODE_CANCEL://关闭键盘
                                if (action == InputDev.Action.UP) {
                                    List<OnKeyInputListener> keyInputListeners = mKeyListeners;
                                    if (keyInputListeners != null) {
                                        for (OnKeyInputListener listener : keyInputListeners) {
                                            listener.hide();
                                        }
                                    }
                                }
                                break;
                            // Deletes the one character before the cursor, on DOWN only, so each
                            // tap removes a single character. At cursor 0 or in an empty field
                            // nothing is deleted, but listeners still get both DOWN and UP.
                            case 8: {//退格
                                if (action == InputDev.Action.DOWN) {
                                    Log.i(TAG, "按键  退格");
                                    if (editable != null && editable.length() > 0) {
                                        Log.i(TAG, "按键  退格 len=" + editable.length() + " start=" + start);
                                        if (start > 0) {
                                            Log.i(TAG, "onKey  退格ing");
                                            editable.delete(start - 1, start);
                                        }
                                    }
                                }
                                List<OnKeyInputListener> keyInputListeners = mKeyListeners;
                                if (keyInputListeners != null) {
                                    for (OnKeyInputListener listener : keyInputListeners) {
                                        listener.key(action, key, primaryCode);
                                    }
                                }
                                break;
                            }
                            case 20://大小写
                                if (action == InputDev.Action.UP) {
                                    // Latching keys toggle key.sticky on UP and pass the new value
                                    // to their callback: the first tap sets it true, the second
                                    // sets it false. DOWN does nothing for these keys.
                                    key.sticky = !key.sticky;
                                    List<OnKeyInputListener> keyInputListeners = mKeyListeners;
                                    if (keyInputListeners != null) {
                                        for (OnKeyInputListener listener : keyInputListeners) {
                                            listener.capLock(action, key, primaryCode, key.sticky);
                                        }
                                    }
                                }
                                break;
                            case 91://win键
                                if (action == InputDev.Action.UP) {
                                    key.sticky = !key.sticky;
                                    List<OnKeyInputListener> keyInputListeners = mKeyListeners;
                                    if (keyInputListeners != null) {
                                        for (OnKeyInputListener listener : keyInputListeners) {
                                            listener.winLeft(action, key, primaryCode, key.sticky);
                                        }
                                    }
                                }
                                break;
                            case 160://shift键
                                if (action == InputDev.Action.UP) {
                                    key.sticky = !key.sticky;
                                    List<OnKeyInputListener> keyInputListeners = mKeyListeners;
                                    if (keyInputListeners != null) {
                                        for (OnKeyInputListener listener : keyInputListeners) {
                                            listener.shiftLeft(action, key, primaryCode, key.sticky);
                                        }
                                    }
                                }
                                break;
                            case 161:
                                if (action == InputDev.Action.UP) {
                                    key.sticky = !key.sticky;
                                    List<OnKeyInputListener> keyInputListeners = mKeyListeners;
                                    if (keyInputListeners != null) {
                                        for (OnKeyInputListener listener : keyInputListeners) {
                                            listener.shiftRight(action, key, primaryCode, key.sticky);
                                        }
                                    }
                                }
                                break;
                            case 162://ctrl键
                                if (action == InputDev.Action.UP) {
                                    key.sticky = !key.sticky;
                                    List<OnKeyInputListener> keyInputListeners = mKeyListeners;
                                    if (keyInputListeners != null) {
                                        for (OnKeyInputListener listener : keyInputListeners) {
                                            listener.ctrlLeft(action, key, primaryCode, key.sticky);
                                        }
                                    }
                                }
                                break;
                            case 164://alt键
                                if (action == InputDev.Action.UP) {
                                    key.sticky = !key.sticky;
                                    List<OnKeyInputListener> keyInputListeners = mKeyListeners;
                                    if (keyInputListeners != null) {
                                        for (OnKeyInputListener listener : keyInputListeners) {
                                            listener.altleft(action, key, primaryCode, key.sticky);
                                        }
                                    }
                                }
                                break;
                            // Goes through hideKeyboard, so on mFuhaoKeyBoard the first tap
                            // returns to mKeyBoard instead of hiding.
                            case 1000://隐藏键盘
                                if (action == InputDev.Action.UP) {
                                    hideKeyboard();
                                }
                                break;
                            case 1003://语音
                                if (action == InputDev.Action.UP) {
                                    List<OnKeyInputListener> keyInputListeners = mKeyListeners;
                                    if (keyInputListeners != null) {
                                        for (OnKeyInputListener listener : keyInputListeners) {
                                            listener.voiceInput(action, key, primaryCode);
                                        }
                                    }
                                }
                                break;
                            case 1002: {//中英文切换，5秒内连按5次另行通知
                                boolean showNotify = false;
                                // Each UP flips mIsDefaultEn. The first UP of a window records the
                                // time and posts a 5000 ms reset. If the fifth UP comes before
                                // that reset runs, it sets showNotify and clears the count. For
                                // example, taps at 0, 1, 2, 3 and 4 s give counts 1 to 5, and the
                                // fifth passes showNotify true.
                                if (action == InputDev.Action.UP) {
                                    mIsDefaultEn = !mIsDefaultEn;
                                    if (mEnCnFirstClickTime == 0) {
                                        mEnCnFirstClickTime = System.currentTimeMillis();
                                        mHandler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                mEnCnClickNum = 0;
                                                mEnCnFirstClickTime = 0;
                                                // The reset also clears the counter and start time,
                                                // so the next UP opens a new window.
                                                mHandler.removeCallbacksAndMessages(null);
                                            }
                                        }, 5000);
                                    }

                                    mEnCnClickNum++;
                                    if (mEnCnClickNum >= 5) {
                                        showNotify = true;
                                        mEnCnClickNum = 0;
                                        mEnCnFirstClickTime = 0;
                                        mHandler.removeCallbacksAndMessages(null);
                                    }
                                }
                                // Listeners get the current mode on both actions. showNotify is
                                // always false on DOWN, since only UP presses are counted.
                                List<OnKeyInputListener> keyInputListeners = mKeyListeners;
                                if (keyInputListeners != null) {
                                    for (OnKeyInputListener listener : keyInputListeners) {
                                        listener.cnEn(action, key, primaryCode, mIsDefaultEn, showNotify);
                                    }
                                }
                                break;
                            }
                            // Clears the sticky flag that onPress set for this key, then shows
                            // mKeyBoard again.
                            case 10011://返回
                                if (action == InputDev.Action.UP) {
                                    key.sticky = false;
                                    mIsFuhaoKey = false;
                                    setKeyboard(mKeyBoard);
                                }
                                break;
                            default:
                                // Text is inserted only on UP, so each tap adds the label once, at
                                // the selection start. A key with an empty label inserts nothing.
                                // Listeners then get both actions.
                                if (action == InputDev.Action.UP) {
                                    if (editable != null && !TextUtils.isEmpty(key.label)) {
                                        editable.insert(start, key.label);
                                    }
                                }
                                List<OnKeyInputListener> listeners = mKeyListeners;
                                if (listeners != null) {
                                    for (OnKeyInputListener listener : listeners) {
                                        listener.key(action, key, primaryCode);
                                    }
                                }
                                break;
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Presses codes first to last and releases them last to first, so modifiers wrap the key. For
     * example, [162, 65] gives DOWN 162, DOWN 65, then UP 65, UP 162.
     */
    private void sendKeyEvent(int[] keyCodes, InputDev.Action action) {
        if (action == InputDev.Action.DOWN) {
            for (int i = 0; i < keyCodes.length; i++) {
                int value = keyCodes[i];
                StartGameUtils.getInstances().SendKeyEvent(value, action);
            }
        } else {
            for (int i = keyCodes.length - 1; i >= 0; i--) {
                int value = keyCodes[i];
                StartGameUtils.getInstances().SendKeyEvent(value, action);
            }
        }
    }

    /**
     * Relabels keys of the current layout, then sets letter case and redraws. Shift picks index 2
     * or 3 and no shift picks 0 or 1, with the odd index used when mIsDefaultEn is false. For
     * example, shift latched with mIsDefaultEn false picks strings[3].
     */
    private void updateHoldKeyLabels(boolean isCap, boolean isShift) {
        if (getKeyboard() == null) {
            return;
        }

        List<Keyboard.Key> keys = getKeyboard().getKeys();
        if (keys == null) {
            return;
        }

        // The table is filled once from resources. Some entries repeat a string across columns, so
        // those keys keep the same label in both modes or in both shift variants.
        if (mChangedKeyLabels == null) {
            mChangedKeyLabels = new HashMap<>();
            mChangedKeyLabels.put(InputDev.KeyCode.KEY_KEY_0.value, new String[]{
                    getResources().getString(R.string.dl_keylabel_0),
                    getResources().getString(R.string.dl_keylabel_0),
                    getResources().getString(R.string.dl_keylabel_0_shift),
                    getResources().getString(R.string.dl_keylabel_0_cn_shift)
            });
            mChangedKeyLabels.put(InputDev.KeyCode.KEY_KEY_1.value, new String[]{
                    getResources().getString(R.string.dl_keylabel_1),
                    getResources().getString(R.string.dl_keylabel_1),
                    getResources().getString(R.string.dl_keylabel_1_shift),
                    getResources().getString(R.string.dl_keylabel_1_cn_shift)
            });
            mChangedKeyLabels.put(InputDev.KeyCode.KEY_KEY_2.value, new String[]{
                    getResources().getString(R.string.dl_keylabel_2),
                    getResources().getString(R.string.dl_keylabel_2),
                    getResources().getString(R.string.dl_keylabel_2_shift),
                    getResources().getString(R.string.dl_keylabel_2_shift)
            });
            mChangedKeyLabels.put(InputDev.KeyCode.KEY_KEY_3.value, new String[]{
                    getResources().getString(R.string.dl_keylabel_3),
                    getResources().getString(R.string.dl_keylabel_3),
                    getResources().getString(R.string.dl_keylabel_3_shift),
                    getResources().getString(R.string.dl_keylabel_3_shift)
            });
            mChangedKeyLabels.put(InputDev.KeyCode.KEY_KEY_4.value, new String[]{
                    getResources().getString(R.string.dl_keylabel_4),
                    getResources().getString(R.string.dl_keylabel_4),
                    getResources().getString(R.string.dl_keylabel_4_shift),
                    getResources().getString(R.string.dl_keylabel_4_cn_shift)
            });
            mChangedKeyLabels.put(InputDev.KeyCode.KEY_KEY_5.value, new String[]{
                    getResources().getString(R.string.dl_keylabel_5),
                    getResources().getString(R.string.dl_keylabel_5),
                    getResources().getString(R.string.dl_keylabel_5_shift),
                    getResources().getString(R.string.dl_keylabel_5_shift)
            });
            mChangedKeyLabels.put(InputDev.KeyCode.KEY_KEY_6.value, new String[]{
                    getResources().getString(R.string.dl_keylabel_6),
                    getResources().getString(R.string.dl_keylabel_6),
                    getResources().getString(R.string.dl_keylabel_6_shift),
                    getResources().getString(R.string.dl_keylabel_6_cn_shift)
            });
            mChangedKeyLabels.put(InputDev.KeyCode.KEY_KEY_7.value, new String[]{
                    getResources().getString(R.string.dl_keylabel_7),
                    getResources().getString(R.string.dl_keylabel_7),
                    getResources().getString(R.string.dl_keylabel_7_shift),
                    getResources().getString(R.string.dl_keylabel_7_shift)
            });
            mChangedKeyLabels.put(InputDev.KeyCode.KEY_KEY_8.value, new String[]{
                    getResources().getString(R.string.dl_keylabel_8),
                    getResources().getString(R.string.dl_keylabel_8),
                    getResources().getString(R.string.dl_keylabel_8_shift),
                    getResources().getString(R.string.dl_keylabel_8_shift)
            });
            mChangedKeyLabels.put(InputDev.KeyCode.KEY_KEY_9.value, new String[]{
                    getResources().getString(R.string.dl_keylabel_9),
                    getResources().getString(R.string.dl_keylabel_9),
                    getResources().getString(R.string.dl_keylabel_9_shift),
                    getResources().getString(R.string.dl_keylabel_9_cn_shift)
            });
            mChangedKeyLabels.put(InputDev.KeyCode.KEY_VK_OEM_MINUS.value, new String[]{
                    getResources().getString(R.string.dl_keylabel_minus),
                    getResources().getString(R.string.dl_keylabel_minus),
                    getResources().getString(R.string.dl_keylabel_minus_shift),
                    getResources().getString(R.string.dl_keylabel_minus_cn_shift)
            });
            mChangedKeyLabels.put(InputDev.KeyCode.KEY_VK_OEM_PLUS.value, new String[]{
                    getResources().getString(R.string.dl_keylabel_plus),
                    getResources().getString(R.string.dl_keylabel_plus),
                    getResources().getString(R.string.dl_keylabel_plus_shift),
                    getResources().getString(R.string.dl_keylabel_plus_shift)
            });
            mChangedKeyLabels.put(InputDev.KeyCode.KEY_VK_OEM_3.value, new String[]{
                    getResources().getString(R.string.dl_keylabel_tilde),
                    getResources().getString(R.string.dl_keylabel_tilde_cn),
                    getResources().getString(R.string.dl_keylabel_tilde_shift),
                    getResources().getString(R.string.dl_keylabel_tilde_shift)
            });
            mChangedKeyLabels.put(InputDev.KeyCode.KEY_VK_OEM_4.value, new String[]{
                    getResources().getString(R.string.dl_keylabel_left_bracket),
                    getResources().getString(R.string.dl_keylabel_left_bracket_cn),
                    getResources().getString(R.string.dl_keylabel_left_bracket_shift),
                    getResources().getString(R.string.dl_keylabel_left_bracket_shift)
            });
            mChangedKeyLabels.put(InputDev.KeyCode.KEY_VK_OEM_6.value, new String[]{
                    getResources().getString(R.string.dl_keylabel_right_bracket),
                    getResources().getString(R.string.dl_keylabel_right_bracket_cn),
                    getResources().getString(R.string.dl_keylabel_right_bracket_shift),
                    getResources().getString(R.string.dl_keylabel_right_bracket_shift)
            });
            mChangedKeyLabels.put(InputDev.KeyCode.KEY_VK_OEM_5.value, new String[]{
                    getResources().getString(R.string.dl_keylabel_back_splash),
                    getResources().getString(R.string.dl_keylabel_back_splash_cn),
                    getResources().getString(R.string.dl_keylabel_back_splash_shift),
                    getResources().getString(R.string.dl_keylabel_back_splash_shift)
            });
            mChangedKeyLabels.put(InputDev.KeyCode.KEY_VK_OEM_1.value, new String[]{
                    getResources().getString(R.string.dl_keylabel_semicolon),
                    getResources().getString(R.string.dl_keylabel_semicolon_cn),
                    getResources().getString(R.string.dl_keylabel_semicolon_shift),
                    getResources().getString(R.string.dl_keylabel_semicolon_cn_shift)
            });
            mChangedKeyLabels.put(InputDev.KeyCode.KEY_VK_OEM_7.value, new String[]{
                    getResources().getString(R.string.dl_keylabel_apostrophe),
                    getResources().getString(R.string.dl_keylabel_apostrophe_cn),
                    getResources().getString(R.string.dl_keylabel_apostrophe_shift),
                    getResources().getString(R.string.dl_keylabel_apostrophe_cn_shift)
            });
            mChangedKeyLabels.put(InputDev.KeyCode.KEY_VK_OEM_COMMA.value, new String[]{
                    getResources().getString(R.string.dl_keylabel_comma),
                    getResources().getString(R.string.dl_keylabel_comma_cn),
                    getResources().getString(R.string.dl_keylabel_comma_shift),
                    getResources().getString(R.string.dl_keylabel_comma_cn_shift)
            });
            mChangedKeyLabels.put(InputDev.KeyCode.KEY_VK_OEM_PERIOD.value, new String[]{
                    getResources().getString(R.string.dl_keylabel_period),
                    getResources().getString(R.string.dl_keylabel_period_cn),
                    getResources().getString(R.string.dl_keylabel_period_shift),
                    getResources().getString(R.string.dl_keylabel_period_cn_shift)
            });
            mChangedKeyLabels.put(InputDev.KeyCode.KEY_VK_OEM_2.value, new String[]{
                    getResources().getString(R.string.dl_keylabel_divide),
                    getResources().getString(R.string.dl_keylabel_divide_cn),
                    getResources().getString(R.string.dl_keylabel_divide_shift),
                    getResources().getString(R.string.dl_keylabel_divide_cn_shift)
            });
        }
        try {
            for (Keyboard.Key key : keys) {
                String[] strings = mChangedKeyLabels.get(key.codes[0]);
                if (strings != null) {
                    if (isShift) {
                        if (mIsDefaultEn) {
                            key.label = strings[2];
                        } else {
                            key.label = strings[3];
                        }
                    } else {
                        if (mIsDefaultEn) {
                            key.label = strings[0];
                        } else {
                            key.label = strings[1];
                        }
                    }
                }

                // Letters reuse their current label: upper case under shift or caps, lower case
                // otherwise. Caps affects letters only, while digits and symbols follow shift
                // alone.
                if (key.codes[0] >= 'A' && key.codes[0] <= 'Z') {
                    if (isShift || isCap) {
                        key.label = key.label.toString().toUpperCase();
                    } else {
                        key.label = key.label.toString().toLowerCase();
                    }
                }
            }

            // Labels are changed in place on the Key objects, so every key has to be invalidated
            // for the view to draw the new text.
            invalidateAllKeys();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the key when b is true and no entry with the same codes[0] exists. Removes the matching
     * entry when b is false.
     */
    private void updateHoldKeys(Keyboard.Key key, boolean b) {
        boolean isExists = false;
        for (Keyboard.Key holdKey : mHoldKeys) {
            if (holdKey.codes[0] == key.codes[0]) {
                isExists = true;
                if (!b) {
                    // The break right after remove leaves the for-each loop before its iterator is
                    // used again on the changed list.
                    mHoldKeys.remove(holdKey);
                    break;
                }
            }
        }

        if (b && !isExists) {
            mHoldKeys.add(key);
        }
    }

    /**
     * Draws on top of the default key rendering: labels of latched modifiers in the light color,
     * and custom content for the 10011 and 1002 keys. Paints and rects are created on every draw.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Keyboard keyboard = getKeyboard();
        if (keyboard == null) {
            return;
        }

        List<Keyboard.Key> keys = keyboard.getKeys();
        if (keys != null && keys.size() > 0) {
            Paint borderPaint = new Paint();
            borderPaint.setStrokeWidth(2);
            borderPaint.setColor(Color.WHITE);
            borderPaint.setStyle(Paint.Style.STROKE);

            Paint p = new Paint();
            p.setTextAlign(Paint.Align.CENTER);
            Typeface font = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
            p.setTypeface(font);
            p.setAntiAlias(true);
            p.setTextSize(getResources().getDimensionPixelSize(R.dimen.px_36));
            p.setColor(mNormalTextColor);
            for (Keyboard.Key key : keys) {
                switch (key.codes[0]) {
                    case 20://大小写
                    case 160://shift键
                    case 161:
                    case 91://win键
                    case 162://ctrl键
                    case 164://alt键
                        // A sticky modifier gets its label drawn a second time in mLightTextColor,
                        // centered on the key. The color is then reset for the next key.
                        if (key.sticky) {
                            p.setColor(mLightTextColor);

                            Rect r = new Rect(key.x, key.y, key.x + key.width, key.y + key.height);
                            Paint.FontMetricsInt fontMetrics = p.getFontMetricsInt();
                            // Centers text vertically. For a key from 0 to 100 with font top -30
                            // and bottom 8, the baseline is (100 + 0 - 8 + 30) / 2 = 61.
                            int baseline = (r.bottom + r.top - fontMetrics.bottom - fontMetrics.top) / 2;

                            // 绘制字符串
                            canvas.drawText(key.label.toString(), r.centerX(), baseline, p);
                            p.setColor(mNormalTextColor);
                        }
                        break;
                    case 10011://返回
                        Paint paintBack = new Paint();
                        paintBack.setAntiAlias(true);
                        paintBack.setTextSize(getResources().getDimensionPixelSize(R.dimen.px_36));
                        paintBack.setColor(mNormalTextColor);
                        paintBack.setTextAlign(Paint.Align.CENTER);
                        // The icon is 23 by 20 dip and centered horizontally. iconTop leaves room
                        // below the icon for one more icon-height row, where the text goes. With
                        // height 100 and iconHeight 40, iconTop = y + 10.
                        int height = key.height;
                        int iconWidth = dip2px(getContext(), 23);
                        int iconHeight = dip2px(getContext(), 20);
                        Drawable backDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_keyboard_fuhao_back);
                        int iconLeft = key.x + (key.width - iconWidth) / 2;
                        int iconTop = key.y + (height - (iconHeight * 2)) / 2;
                        backDrawable.setBounds(iconLeft, iconTop, iconLeft + iconWidth, iconTop + iconHeight);
                        backDrawable.draw(canvas);

                        Rect keyRect = new Rect(key.x, key.y, key.x + key.width, key.y + key.height);
                        Paint.FontMetricsInt fontMetrics = p.getFontMetricsInt();
                        int baseline = (keyRect.bottom + keyRect.top - fontMetrics.bottom - fontMetrics.top) / 2;
                        // Puts the text baseline just under the icon, replacing the centered value
                        // from the line above. With the same numbers, y + 20 + 40 + 4 (2 dip at
                        // density 2) = y + 64.
                        baseline = key.y + (height - (iconHeight * 2)) + iconHeight + dip2px(getContext(), 2);

                        p.setTextAlign(Paint.Align.CENTER);
                        paintBack.setFakeBoldText(true);
                        canvas.drawText("返回", keyRect.centerX(), baseline, paintBack);
                        break;
                    case 1002://中英文切换
                        Paint textPaint = new Paint();
                        textPaint.setColor(mLightTextColor);
                        textPaint.setTypeface(font);
                        textPaint.setAntiAlias(true);
                        textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.px_36));
                        textPaint.setTextAlign(Paint.Align.CENTER);
                        Rect rect = new Rect(key.x, key.y, key.x + key.width, key.y + key.height);
                        fontMetrics = p.getFontMetricsInt();
                        // The label is split into three segments around the key center, sized in
                        // units of 12 dip. The middle segment uses textPaint in mLightTextColor;
                        // the others use p. With mIsDefaultEn true, strings 1 to 3 are joined on
                        // the left and string 4 is lit. Otherwise string 2 is lit and strings 3 to
                        // 5 are joined on the right.
                        int paddingLeft = dip2px(getContext(), 12);
                        baseline = (rect.bottom + rect.top - fontMetrics.bottom - fontMetrics.top) / 2;
                        if (mIsDefaultEn) {
                            // With paddingLeft 24, x 0 and width 200, r1 spans 46 to 106, r2 106
                            // to 130 and r3 130 to 154. Their centers are 76, 118 and 142.
                            Rect r1 = new Rect((int) (key.x + key.width / 2.0f - paddingLeft * 2.25), key.y, (int) (key.x + key.width / 2 + paddingLeft * 0.25), key.y + key.height);
                            canvas.drawText(getResources().getString(R.string.dl_keylabel_cn_en1) +
                                            getResources().getString(R.string.dl_keylabel_cn_en2) +
                                            getResources().getString(R.string.dl_keylabel_cn_en3),
                                    r1.centerX(),
                                    baseline,
                                    p);

                            Rect r2 = new Rect((int) (key.x + key.width / 2.0f + paddingLeft * 0.25), key.y, (int) (key.x + key.width / 2 + paddingLeft * 1.25), key.y + key.height);
                            canvas.drawText(getResources().getString(R.string.dl_keylabel_cn_en4), r2.centerX(), baseline, textPaint);

                            Rect r3 = new Rect((int) (key.x + key.width / 2.0f + paddingLeft * 1.25), key.y, (int) (key.x + key.width / 2 + paddingLeft * 2.25), key.y + key.height);
                            canvas.drawText(getResources().getString(R.string.dl_keylabel_cn_en5), r3.centerX(), baseline, p);
                        } else {
                            // With the same numbers, r1 spans 46 to 70, r2 70 to 94 and r3 94 to
                            // 154. Their centers are 58, 82 and 124.
                            Rect r1 = new Rect((int) (key.x + key.width / 2 - paddingLeft * 2.25), key.y, (int) (key.x + key.width / 2 - paddingLeft * 1.25), key.y + key.height);
                            canvas.drawText(getResources().getString(R.string.dl_keylabel_cn_en1), r1.centerX(), baseline, p);

                            Rect r2 = new Rect((int) (key.x + key.width / 2 - paddingLeft * 1.25), key.y, (int) (key.x + key.width / 2 - paddingLeft * 0.25), key.y + key.height);
                            canvas.drawText(getResources().getString(R.string.dl_keylabel_cn_en2), r2.centerX(), baseline, textPaint);

                            Rect r3 = new Rect((int) (key.x + key.width / 2 - 0.25 * paddingLeft), key.y, (int) (key.x + key.width / 2 + paddingLeft * 2.25), key.y + key.height);
                            canvas.drawText(getResources().getString(R.string.dl_keylabel_cn_en3) +
                                            getResources().getString(R.string.dl_keylabel_cn_en4) +
                                            getResources().getString(R.string.dl_keylabel_cn_en5),
                                    r3.centerX(),
                                    baseline,
                                    p);
                        }

                        break;
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while mFuhaoKeyBoard is shown switches to mKeyBoard and returns false without
        // calling super. Any other key, or back on mKeyBoard, gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mIsFuhaoKey) {
                mIsFuhaoKey = false;
                setKeyboard(mKeyBoard);
                return false;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Searches only the current layout and changes only the first key with that primary code. If
     * no key matches, nothing changes.
     */
    public void updateKeyIcon(int code, int iconRes) {
        if (getKeyboard() == null) {
            return;
        }

        List<Keyboard.Key> keys = getKeyboard().getKeys();
        if (keys == null) {
            return;
        }

        for (Keyboard.Key key : keys) {
            if (key.codes[0] == code) {
                key.icon = ContextCompat.getDrawable(getContext(), iconRes);
                invalidateAllKeys();
                return;
            }
        }
    }

    /**
     * Updates the first matching key of the current layout in place. The icon is copied if
     * non-null and different, and the label if non-empty and different.
     */
    public void updateKey(int code, Keyboard.Key keyNew) {
        if (getKeyboard() == null) {
            return;
        }

        List<Keyboard.Key> keys = getKeyboard().getKeys();
        if (keys == null) {
            return;
        }

        for (int i = 0; i < keys.size(); i++) {
            Keyboard.Key keyOld = keys.get(i);
            if (keyOld.codes[0] == code) {
                if (keyNew.icon != null && keyNew.icon != keyOld.icon) {
                    keyOld.icon = keyNew.icon;
                }

                if (!TextUtils.isEmpty(keyNew.label) && !keyNew.label.equals(keyOld.label)) {
                    keyOld.label = keyNew.label;
                }

                // sticky is always copied, so passing false clears the highlight drawn in onDraw.
                // mHoldKeys and the shift and caps flags are not changed.
                keyOld.sticky = keyNew.sticky;

                invalidateAllKeys();
                return;
            }
        }
    }

    /**
     * Changing the mode refreshes labels with the current caps and shift states.
     */
    public void setIsEn(boolean en) {
        mIsDefaultEn = en;
        updateHoldKeyLabels(mIsCap, (mIsLeftShift || mIsRightShift));
        invalidateAllKeys();
    }

    public boolean isEn() {
        return mIsDefaultEn;
    }

    /**
     * Null is ignored, and any earlier EditText is kept. The field's input type is set to
     * TYPE_NULL, and it becomes the target for edits in onKeyPress.
     */
    public void setUpEditText(EditText editText) {
        if (editText == null) {
            return;
        }

        editText.setInputType(InputType.TYPE_NULL);
        mEditText = editText;
    }

    /**
     * Does nothing while either animation runs. Listeners get show() when the animation starts,
     * not when it ends.
     */
    public void showKeyboard() {
        if (mIsAniming) {
            return;
        }

        // The view is made VISIBLE before the show set starts, so the animation has something to
        // draw.
        int visibility = getVisibility();
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            setVisibility(View.VISIBLE);
        }

        startAnimation(mShowAnim);

        List<OnKeyInputListener> keyInputListeners = mKeyListeners;
        if (keyInputListeners != null) {
            for (OnKeyInputListener listener : keyInputListeners) {
                listener.show();
            }
        }
    }

    /**
     * Works in two steps. On mFuhaoKeyBoard the first call only switches back to mKeyBoard. The
     * next call starts the hide set, and onAnimationEnd later sets GONE and notifies listeners.
     */
    public void hideKeyboard() {
        if (mIsFuhaoKey) {
            mIsFuhaoKey = false;
            setKeyboard(mKeyBoard);
            return;
        }

        if (mIsAniming) {
            return;
        }

        startAnimation(mHideAnim);
    }

    /**
     * Returns false during either animation, even while the view is visible.
     */
    public boolean isShow() {
        return !mIsAniming && getVisibility() == View.VISIBLE;
    }

    /**
     * Bridges KeyboardView callbacks to onKeyPress: onKey supplies DOWN and onRelease supplies UP.
     * The DOWN then UP order sent to StartGameUtils therefore depends on onKey arriving before
     * onRelease.
     */
    private OnKeyboardActionListener mListener = new OnKeyboardActionListener() {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            onKeyPress(InputDev.Action.DOWN, primaryCode);
        }

        @Override
        public void onPress(int primaryCode) {
            // Turns off the key preview for the 10011, backspace, 1000, 1003 and 1002 keys. For
            // 10011 it also marks the key sticky until its UP in onKeyPress clears the flag.
            Log.i(TAG, "onPress  primaryCode=" + primaryCode);
            if (getKeyboard() == null) {
                return;
            }

            List<Keyboard.Key> keys = getKeyboard().getKeys();
            if (keys == null) {
                return;
            }

            for (Keyboard.Key key : keys) {
                if (key.codes[0] == primaryCode) {
                    switch (primaryCode) {
                        case 10011:
                            key.sticky = true;
                            setPreviewEnabled(false);
                            Log.i(TAG, "onPress  符号键盘返回 sticky=" + key.sticky);
                            break;
                        case 8:
                            setPreviewEnabled(false);
                            break;
                        case 1000:
                            setPreviewEnabled(false);
                            break;
                        case 1003:
                            setPreviewEnabled(false);
                            break;
                        case 1002:
                            setPreviewEnabled(false);
                            break;
                    }
                    break;
                }
            }
        }

        @Override
        public void onRelease(int primaryCode) {
            Log.i(TAG, "onRelease  primaryCode=" + primaryCode);
            // Previews are turned back on for every key before the UP is handled.
            setPreviewEnabled(true);
            onKeyPress(InputDev.Action.UP, primaryCode);
        }

        @Override
        public void onText(CharSequence text) {

            Log.i(TAG, "onText  text=" + text);
        }

        @Override
        public void swipeLeft() {

            Log.i(TAG, "swipeLeft");
        }

        @Override
        public void swipeRight() {

            Log.i(TAG, "swipeRight");
        }

        @Override
        public void swipeDown() {

            Log.i(TAG, "swipeDown");
        }

        @Override
        public void swipeUp() {

            Log.i(TAG, "swipeUp");
        }
    };

    /**
     * Null is ignored, but the same listener added twice is called twice. Listeners run in the
     * order they were added, after the default one from init.
     */
    public void addKeyListener(OnKeyInputListener keyListener) {
        if (keyListener == null) {
            return;
        }

        if (mKeyListeners == null) {
            mKeyListeners = new ArrayList<>();
        }

        mKeyListeners.add(keyListener);
    }

    /**
     * Returns the latched modifier codes in latch order, then this key's code unless the key is
     * itself latched. With 162 latched, 'A' gives [162, 65] and the ctrl key gives [162]. With
     * nothing latched, the result is just the key's code.
     */
    public int[] getSendKey(Keyboard.Key keyView) {
        int length = mHoldKeys.size();

        int[] keys = new int[length];

        boolean isExist = false;
        for (int i = 0; i < length; i++) {
            keys[i] = mHoldKeys.get(i).codes[0];
            if (keyView.codes[0] == keys[i]) {
                isExist = true;
            }
        }

        if (!isExist) {
            keys = Arrays.copyOf(keys, length + 1);
            keys[length] = keyView.codes[0];
        }

        return keys;
    }

    /**
     * Multi-code form of the Key version: latched codes first, then each code from codes that is
     * not latched, in order. With 162 latched and codes [s, 65] where s is not latched, the result
     * is [162, s, 65]. If s were latched too, the result would be [162, s, 65] with s coming from
     * the latch list.
     */
    public int[] getSendKey(int[] codes) {
        int length = mHoldKeys.size();

        int[] keys = new int[length];
        int[] unlatchedCodes = new int[codes.length];

        // size is the index of the last unlatched code kept, or -1 while none is kept. keys is
        // filled from mHoldKeys only during the first pass of the outer loop.
        int size = -1;
        boolean isExist = false;
        for (int i = 0; i < codes.length; i++) {
            int code = codes[i];
            isExist = false;
            for (int j = 0; j < length; j++) {
                int holdCode = mHoldKeys.get(j).codes[0];
                if (i == 0) {
                    keys[j] = holdCode;
                }

                if (code == holdCode) {
                    isExist = true;
                }
            }

            if (!isExist) {
                size++;
                unlatchedCodes[size] = code;
            }
        }

        if (size > -1) {
            unlatchedCodes = Arrays.copyOf(unlatchedCodes, size + 1);
        }

        if (unlatchedCodes.length > 0) {
            keys = Arrays.copyOf(keys, length + unlatchedCodes.length);

            for (int i = 0; i < unlatchedCodes.length; i++) {
                keys[length + i] = unlatchedCodes[i];
            }
        }

        return keys;
    }
}
