/*
 * Helpers that throttle repeated taps and cap text input length. setSingleClickView disables a
 * view's clicks, and a CountDownTimer turns them back on after a delay. checkJump is a separate
 * time gate whose last accepted time is static and shared by all callers. setEditTextMaxLength
 * installs an InputFilter that measures text with ToolsUtils.getTextLength.
 */
package cn.tellanor.models.common.util;

import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

public class ViewUtils {

    /**
     * This default 400 ms window is used by the one-argument setSingleClickView and by checkJump.
     */
    private static long ACTIVITY_INTENT_MIN_TIME = 400;
    /**
     * It starts at 0, so the first checkJump call always passes.
     */
    private static long mClickTime = 0;

    public static void setSingleClickView(final View view, long millis) {
        if (view == null)
            return;

        view.setClickable(false);
        // The interval equals the total, so only onFinish matters; it runs once after millis and
        // restores clicks.
        new CountDownTimer(millis, millis) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                try {
                    view.setClickable(true);
                } catch (Exception e) {
                }
            }
        }.start();
    }

    /**
     * Rejected calls leave mClickTime unchanged: after a call is accepted at 1000 ms, a call at
     * 1300 is refused (300 < 400) and one at 1400 is accepted.
     */
    public static boolean checkJump() {
        boolean ret = false;
        long time = System.currentTimeMillis();
        if ((time - mClickTime) >= ACTIVITY_INTENT_MIN_TIME) {
            ret = true;
            mClickTime = time;
        }
        return ret;
    }

    public static void setSingleClickView(final View view) {
        setSingleClickView(view, ACTIVITY_INTENT_MIN_TIME);
    }

    public static void setEditTextMaxLength(final TextView view, final int maxLength) {

        //输入框最多 maxLength 个长度单位（中文计 2）
        view.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning null keeps the typed text, and returning "" drops it. Lengths come
                // from ToolsUtils.getTextLength, and the trimming below uses maxLength and
                // maxLength / 2.
                if (ToolsUtils.getTextLength(dest.toString()) + ToolsUtils.getTextLength(source.toString()) > maxLength) {

                    if (ToolsUtils.getTextLength(dest.toString()) >= maxLength) {
                        return "";
                    } else if (ToolsUtils.getTextLength(dest.toString()) == 0) {
                        // An empty field keeps the first maxLength / 2 characters of the input,
                        // for example 5 characters when maxLength is 10.
                        return source.toString().substring(0, maxLength / 2);
                    } else {
                        if (ToolsUtils.getTextLength(dest.toString()) % 2 == 0) {//偶数
                            // For example, with maxLength 10 an existing length of 4 keeps
                            // 5 - 2 = 3 source characters.
                            int length = maxLength / 2 - ToolsUtils.getTextLength(dest.toString()) / 2;
                            return source.toString().substring(0, length);
                        } else {//奇数
                            // For example, with maxLength 10 an existing length of 3 keeps
                            // 5 - (1 + 1) = 3 source characters.
                            int length = maxLength / 2 - (ToolsUtils.getTextLength(dest.toString()) / 2 + 1);
                            return source.toString().substring(0, length);
                        }
                    }
                }
                // The combined length fits, so the input is accepted unchanged.
                return null;
            }
        }});
    }

}
