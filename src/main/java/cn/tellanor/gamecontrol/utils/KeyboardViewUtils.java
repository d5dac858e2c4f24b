package cn.tellanor.gamecontrol.utils;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import cn.tellanor.gamecontrol.R;
import cn.tellanor.gamecontrol.bean.KeyboardBtnConfig;
import cn.tellanor.gamecontrol.view.GamePadBaseDirectionView;
import cn.tellanor.gamecontrol.view.KeyboardViewBtn;

import com.tellanor.clientcore.InputDev;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Key names of the keyboard layouts: their key codes, label images and placement. Names are
 * lower case: letters and digits as themselves, "f1".."f12", the named keys below, and the
 * punctuation names of the full keyboard's labels (minus, plus, tilde, ...).
 */
public class KeyboardViewUtils {

    /** Layouts are designed for a 1920 px wide area. */
    private static final float DESIGN_WIDTH = 1920f;
    /** A key's label covers 0.55769 of its width (0.46511 on big keys) and 0.326923 of its height. */
    private static final float WORD_WIDTH_WEIGHT = 0.55769f;
    private static final float BIG_WORD_WIDTH_WEIGHT = 0.46511f;
    private static final float WORD_HEIGHT_WEIGHT = 0.326923f;
    /** Direction pads are three quarters of a key wheel. */
    private static final float DIRECTION_PAD_WEIGHT = 0.75f;

    private static final Map<String, Integer> KEY_CODES = new HashMap<>();
    private static final Set<String> BIG_KEYS = new HashSet<>(Arrays.asList(
            "space", "enter", "return", "shift", "lshift", "rshift", "ctrl", "lctrl", "rctrl",
            "alt", "lalt", "ralt", "tab", "caps", "capslock", "backspace", "esc", "escape"));

    private static Context sAppContext;

    static {
        for (char c = 'a'; c <= 'z'; c++) {
            KEY_CODES.put(String.valueOf(c), InputDev.KeyCode.KEY_KEY_A.value + (c - 'a'));
        }
        for (char c = '0'; c <= '9'; c++) {
            KEY_CODES.put(String.valueOf(c), InputDev.KeyCode.KEY_KEY_0.value + (c - '0'));
        }
        for (int i = 1; i <= 12; i++) {
            KEY_CODES.put("f" + i, InputDev.KeyCode.KEY_VK_F1.value + (i - 1));
        }
        put(InputDev.KeyCode.KEY_VK_ESCAPE, "esc", "escape");
        put(InputDev.KeyCode.KEY_VK_TAB, "tab");
        put(InputDev.KeyCode.KEY_VK_CAPITAL, "caps", "capslock");
        put(InputDev.KeyCode.KEY_VK_LSHIFT, "shift", "lshift");
        put(InputDev.KeyCode.KEY_VK_RSHIFT, "rshift");
        put(InputDev.KeyCode.KEY_VK_LCONTROL, "ctrl", "lctrl");
        put(InputDev.KeyCode.KEY_VK_RCONTROL, "rctrl");
        put(InputDev.KeyCode.KEY_VK_LMENU, "alt", "lalt");
        put(InputDev.KeyCode.KEY_VK_RMENU, "ralt");
        put(InputDev.KeyCode.KEY_VK_LWIN, "win", "lwin");
        put(InputDev.KeyCode.KEY_VK_SPACE, "space");
        put(InputDev.KeyCode.KEY_VK_RETURN, "enter", "return");
        put(InputDev.KeyCode.KEY_VK_BACK, "backspace", "back");
        put(InputDev.KeyCode.KEY_VK_DELETE, "del", "delete");
        put(InputDev.KeyCode.KEY_VK_INSERT, "ins", "insert");
        put(InputDev.KeyCode.KEY_VK_HOME, "home");
        put(InputDev.KeyCode.KEY_VK_END, "end");
        put(InputDev.KeyCode.KEY_VK_PRIOR, "pgup", "pageup");
        put(InputDev.KeyCode.KEY_VK_NEXT, "pgdn", "pagedown");
        put(InputDev.KeyCode.KEY_VK_UP, "up");
        put(InputDev.KeyCode.KEY_VK_DOWN, "down");
        put(InputDev.KeyCode.KEY_VK_LEFT, "left");
        put(InputDev.KeyCode.KEY_VK_RIGHT, "right");
        put(InputDev.KeyCode.KEY_VK_OEM_MINUS, "minus");
        put(InputDev.KeyCode.KEY_VK_OEM_PLUS, "plus");
        put(InputDev.KeyCode.KEY_VK_OEM_3, "tilde");
        put(InputDev.KeyCode.KEY_VK_OEM_4, "left_bracket");
        put(InputDev.KeyCode.KEY_VK_OEM_6, "right_bracket");
        put(InputDev.KeyCode.KEY_VK_OEM_5, "back_splash");
        put(InputDev.KeyCode.KEY_VK_OEM_1, "semicolon");
        put(InputDev.KeyCode.KEY_VK_OEM_7, "apostrophe");
        put(InputDev.KeyCode.KEY_VK_OEM_COMMA, "comma");
        put(InputDev.KeyCode.KEY_VK_OEM_PERIOD, "period");
        put(InputDev.KeyCode.KEY_VK_OEM_2, "divide");
    }

    private static void put(InputDev.KeyCode code, String... names) {
        for (String name : names) {
            KEY_CODES.put(name, code.value);
        }
    }

    private static String key(String name) {
        return name == null ? "" : name.trim().toLowerCase(Locale.US);
    }

    /**
     * The key code sent for a key name; KEY_BEGIN (0) for names that are no key.
     */
    public static int GetKeycode(String name) {
        Integer code = KEY_CODES.get(key(name));
        return code != null ? code : InputDev.KeyCode.KEY_BEGIN.value;
    }

    /**
     * Wide keys (space, enter, shift, ...) use the big key background and a narrower label.
     */
    public static boolean IsBigKeyBtn(String name) {
        return BIG_KEYS.contains(key(name));
    }

    /**
     * Text shown for a key in the layout preview: nothing for mouse buttons (their background
     * shows them), otherwise the name in upper case with "_" as a space.
     */
    public static String GetShowName(Context context, String name) {
        String key = key(name);
        if (key.startsWith("mouse_")) {
            return "";
        }
        return key.replace('_', ' ').toUpperCase(Locale.US);
    }

    /**
     * Label images of a key: drawables keyboard_NAME_str_normal and keyboard_NAME_str_focused, as
     * keyboard_empty_str_normal/_focused are for an empty slot. Null when the key has none or no
     * layout has been placed yet.
     */
    public static KeyWordRes GetKeyWordRes(String name) {
        String key = key(name);
        Context context = sAppContext;
        if (context == null || !key.matches("[a-z0-9_]+")) {
            return null;
        }
        String pkg = context.getPackageName();
        int normal = context.getResources().getIdentifier("keyboard_" + key + "_str_normal", "drawable", pkg);
        int focused = context.getResources().getIdentifier("keyboard_" + key + "_str_focused", "drawable", pkg);
        if (normal == 0 || focused == 0) {
            return null;
        }
        return new KeyWordRes(normal, focused);
    }

    /**
     * Places a control in a layout that fills the display (landscape).
     */
    public static void InitKeyboardConfig(Context context, View view, int type, KeyboardBtnConfig config, int opacityPercent) {
        Point size = ScreenUtils.GetDisplaySizeNotchHeight(context);
        InitKeyboardConfig(context, Math.max(size.x, size.y), Math.min(size.x, size.y), view, type, config, opacityPercent);
    }

    /**
     * Places a control in a w x h area: its design size (a key, a big key, a key wheel of px_410
     * or a direction pad) times w / 1920 times mscale, centred on (x * w, (1 - y) * h). Then the
     * opacity is applied as KeyboardView does for a released control.
     */
    public static void InitKeyboardConfig(Context context, int w, int h, View view, int type, KeyboardBtnConfig config, int opacityPercent) {
        sAppContext = context.getApplicationContext();
        float scale = w / DESIGN_WIDTH * parse(config.getMscale(), 1f);

        float keyWidth = context.getResources().getDimensionPixelSize(R.dimen.px_58) / WORD_WIDTH_WEIGHT;
        float keyHeight = context.getResources().getDimensionPixelSize(R.dimen.px_34) / WORD_HEIGHT_WEIGHT;
        float wheel = context.getResources().getDimensionPixelSize(R.dimen.px_410);
        float width;
        float height;
        if (type == 2) {
            width = height = wheel;
        } else if (type == 3 || type == 4) {
            width = height = wheel * DIRECTION_PAD_WEIGHT;
        } else if (type == 0 && IsBigKeyBtn(config.getName())) {
            width = context.getResources().getDimensionPixelSize(R.dimen.px_120) / BIG_WORD_WIDTH_WEIGHT;
            height = keyHeight;
        } else {
            width = keyWidth;
            height = keyHeight;
        }
        int viewWidth = Math.round(width * scale);
        int viewHeight = Math.round(height * scale);
        float centerX = parse(config.getX(), 0.5f) * w;
        float centerY = (1f - parse(config.getY(), 0.5f)) * h;

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        if (params == null) {
            params = new RelativeLayout.LayoutParams(viewWidth, viewHeight);
        }
        params.width = viewWidth;
        params.height = viewHeight;
        params.leftMargin = Math.round(centerX - viewWidth / 2f);
        params.topMargin = Math.round(centerY - viewHeight / 2f);
        view.setLayoutParams(params);

        int alpha = (int) (opacityPercent / 100f * 255f);
        if (view instanceof KeyboardViewBtn) {
            ((KeyboardViewBtn) view).setAlpha(alpha);
        } else if (view instanceof GamePadBaseDirectionView) {
            ((GamePadBaseDirectionView) view).setmAlpha(opacityPercent);
        } else {
            Drawable background = view.getBackground();
            if (background != null) {
                background.setAlpha(Math.max(26, alpha));
            } else {
                view.setAlpha(Math.max(26, alpha) / 255f);
            }
        }
    }

    private static float parse(String value, float fallback) {
        if (TextUtils.isEmpty(value)) {
            return fallback;
        }
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * Label image ids of a key, released and pressed.
     */
    public static class KeyWordRes {
        private final int mNormalRes;
        private final int mFocuseRes;

        public KeyWordRes(int normalRes, int focuseRes) {
            mNormalRes = normalRes;
            mFocuseRes = focuseRes;
        }

        public int getmNormalRes() {
            return mNormalRes;
        }

        public int getmFocuseRes() {
            return mFocuseRes;
        }
    }
}
