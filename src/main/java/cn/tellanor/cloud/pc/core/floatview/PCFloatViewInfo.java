/*
 * Keeps the cloud-PC floating view's position in shared preferences instead of fields, and exposes
 * a shared instance through getInstance. The getters read the saved X or Y, seed a default from
 * the measured view when nothing is saved, and after needRelocation shift the saved value by the
 * change in the view's measured size; both clamp negatives to 0. The setters run touchDown on the
 * float view holder and then save the coordinate, so a drag both wakes the view and persists its
 * place.
 */
package cn.tellanor.cloud.pc.core.floatview;

import android.view.View;

import cn.tellanor.cloud.pc.TellanorApplication;
import cn.tellanor.cloud.pc.common.CacheConstants;
import cn.tellanor.cloud.pc.common.util.SharedPreferenceUtils;
import cn.tellanor.models.common.util.DeviceUtils;
import cn.tellanor.models.common.util.LogUtils;

public class PCFloatViewInfo extends BaseFloatViewInfo {
    private final String TAG = "云电脑悬浮框";
    private static PCFloatViewInfo pcFloatViewInfo = new PCFloatViewInfo();

    public PCFloatViewInfo() {
    }

    public static PCFloatViewInfo getInstance() {
        return pcFloatViewInfo;
    }

    private boolean mIsNeedRelocation;
    private boolean mIsNeedRelocationY;

    /**
     * One-shot flags: each getter consumes its own flag when it runs with a saved position.
     */
    public void needRelocation() {
        mIsNeedRelocation = true;
        mIsNeedRelocationY = true;
    }

    @Override
    public float getCurrentViewX() {
        float x = (float) SharedPreferenceUtils.get(TellanorApplication.getContext(), CacheConstants.PC_FLOAT_X, -1f);
        LogUtils.i(TAG, "悬浮框位置缓存 x" + x);
        // -1 marks nothing saved. The view is measured with UNSPECIFIED specs to get its natural
        // width, and its left edge is placed one and a half widths from the window's right edge.
        // For example, a 1920-wide window and w = 100 give 1920 - 100 - 50 = 1770, with w/2 using
        // integer division. The width is saved so a later relocation can tell whether it changed.
        if (x == -1) {
            if (TellanorApplication.getContext().getPCNetStateFloatView().getFloatView() != null) {
                int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                TellanorApplication.getContext().getPCNetStateFloatView().getFloatView().measure(widthSpec, heightSpec);
                int w = TellanorApplication.getContext().getPCNetStateFloatView().getFloatView().getMeasuredWidth();
                SharedPreferenceUtils.put(TellanorApplication.getContext(), CacheConstants.PC_FLOAT_W, w);
                x = DeviceUtils.getWindowWidth(TellanorApplication.getContext()) - w - w / 2;
                LogUtils.i(TAG, "悬浮框位置缓存 sw=" + DeviceUtils.getWindowWidth(TellanorApplication.getContext()) + " w"
                        + TellanorApplication.getContext().getPCNetStateFloatView().getFloatView().getMeasuredWidth());

                SharedPreferenceUtils.put(TellanorApplication.getContext(), CacheConstants.PC_FLOAT_X, x);
            } else {
                // With no view yet there is nothing to measure, so 0 is returned without saving
                // and the next call tries again.
                x = 0f;
            }
        } else {
            // This branch measures the view without a null check, so needRelocation should only be
            // called once the float view exists.
            if (mIsNeedRelocation) {
                mIsNeedRelocation = false;
                int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                TellanorApplication.getContext().getPCNetStateFloatView().getFloatView().measure(widthSpec, heightSpec);
                int w = TellanorApplication.getContext().getPCNetStateFloatView().getFloatView().getMeasuredWidth();
                int wSource = (int) SharedPreferenceUtils.get(TellanorApplication.getContext(), CacheConstants.PC_FLOAT_W, 0);
                // Moving x left by the width gain keeps the right edge in place: a saved x of 1770
                // with an old width of 100 and a new width of 140 gives 1730. A position of 0 or
                // less is not shifted, but the new width is still saved.
                if (w != wSource) {
                    if (x > 0) {
                        x = x - (w - wSource);
                    }
                    SharedPreferenceUtils.put(TellanorApplication.getContext(), CacheConstants.PC_FLOAT_X, x);
                    SharedPreferenceUtils.put(TellanorApplication.getContext(), CacheConstants.PC_FLOAT_W, w);
                }
            }
        }
        // A stored negative value, such as 10 shifted by a gain of 40 to -30, is reported as 0 but
        // stays negative in preferences.
        return x < 0 ? 0 : x;
    }

    @Override
    public void setCurrentViewX(float currentViewX) {
        // The value is stored as given, with no clamping.
        TellanorApplication.getContext().getPCNetStateFloatView().touchDown();
        SharedPreferenceUtils.put(TellanorApplication.getContext(), CacheConstants.PC_FLOAT_X, currentViewX);
    }

    @Override
    public float getCurrentViewY() {
        float y = (float) SharedPreferenceUtils.get(TellanorApplication.getContext(), CacheConstants.PC_FLOAT_Y, -1f);
        LogUtils.i(TAG, "悬浮框位置缓存 y" + y);
        if (y == -1) {
            if (TellanorApplication.getContext().getPCNetStateFloatView().getFloatView() != null) {
                int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                TellanorApplication.getContext().getPCNetStateFloatView().getFloatView().measure(widthSpec, heightSpec);
                int h = TellanorApplication.getContext().getPCNetStateFloatView().getFloatView().getMeasuredHeight();
                SharedPreferenceUtils.put(TellanorApplication.getContext(), CacheConstants.PC_FLOAT_H, h);
                // The default Y is one view height below the top, so a measured height of 80 gives
                // y = 80; the height is saved for later relocation.
                y = h;
                SharedPreferenceUtils.put(TellanorApplication.getContext(), CacheConstants.PC_FLOAT_Y, y);
            } else {
                y = 0f;
            }
        } else {
            if (mIsNeedRelocationY) {
                mIsNeedRelocationY = false;
                int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                TellanorApplication.getContext().getPCNetStateFloatView().getFloatView().measure(widthSpec, heightSpec);
                int h = TellanorApplication.getContext().getPCNetStateFloatView().getFloatView().getMeasuredHeight();
                int hSource = (int) SharedPreferenceUtils.get(TellanorApplication.getContext(), CacheConstants.PC_FLOAT_H, 0);
                if (h != hSource) {
                    if (y > 0) {
                        // Same rule as X: a height gain of 20 on a saved y of 300 moves it to 280.
                        y = y - (h - hSource);

                    }
                    SharedPreferenceUtils.put(TellanorApplication.getContext(), CacheConstants.PC_FLOAT_Y, y);
                    SharedPreferenceUtils.put(TellanorApplication.getContext(), CacheConstants.PC_FLOAT_H, h);
                }
            }
        }
        return y < 0 ? 0 : y;
    }

    @Override
    public void setCurrentViewY(float currentViewY) {
        TellanorApplication.getContext().getPCNetStateFloatView().touchDown();
        SharedPreferenceUtils.put(TellanorApplication.getContext(), CacheConstants.PC_FLOAT_Y, currentViewY);
    }
}
