/*
 * Builds toasts from a custom layout and exposes them through one shared instance. Each makeText
 * inflates a new view, stores a new Toast in the static mToast and returns the same singleton, so
 * show, setGravity and cancel on any returned object act on the most recently made toast. Toasts
 * start at the bottom left with no offset.
 */
package cn.tellanor.models.common.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.tellanor.gloudutils.R;

public class TellanorToast {

    public static TellanorToast mTellanorToast;
    private static Toast mToast;
    private static TextView mTipsTv;

    /**
     * 进入提示
     *
     * @param context
     * @param text
     * @param duration
     * @return
     */
    public static TellanorToast makeText(Context context, String text, int duration) {
        // Created lazily and never replaced; its instance methods read only the static fields.
        if (mTellanorToast == null) {
            mTellanorToast = new TellanorToast();
        }
        LayoutInflater inflate = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout must contain a TextView with id toast_tv, or setText below throws.
        View view = inflate.inflate(R.layout.layout_gloudtoast, null);
        mTipsTv = (TextView) view.findViewById(R.id.toast_tv);
        mTipsTv.setText(text);
        mToast = new Toast(context);
        mToast.setView(view);
        mToast.setDuration(duration);
        mToast.setGravity(Gravity.LEFT | Gravity.BOTTOM, 0, 0);
        return mTellanorToast;
    }

    public static TellanorToast makeText(Context context, int resId, int duration) {
        return makeText(context, context.getResources().getString(resId), duration);
    }


    /**
     * 显示提示
     */
    public void show() {
        if (mToast != null) {
            mToast.show();
        }
    }

    /**
     * 基于位置的提示
     *
     * @param gravity
     * @param xOffset
     * @param yOffset
     */
    public void setGravity(int gravity, int xOffset, int yOffset) {
        if (mToast != null) {
            mToast.setGravity(gravity, xOffset, yOffset);
        }
    }


    /**
     * 取消提示
     */
    public void cancel() {
        if (mToast != null) {
            mToast.cancel();
        }
    }
}
