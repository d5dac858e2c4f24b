/*
 * Keeps the floating view's position in SharedPreferences and computes one when nothing is stored.
 * Each getter reads the saved coordinate, where -1 means unset. In that case it measures the view
 * and places it at the right edge for X, or at two thirds of the window height plus the view
 * height for Y, then saves both the coordinate and the measured size. needRelocation, called from
 * the view's layout listener, sets one-shot flags so the next read of each axis re-measures and
 * shifts the saved coordinate by the size change. Setters save dragged positions, and returned
 * values are clamped to at least 0.
 */
package cn.tellanor.cloud.pc.core.floatview;

import android.view.View;

import cn.tellanor.cloud.pc.TellanorApplication;
import cn.tellanor.cloud.pc.common.CacheConstants;
import cn.tellanor.cloud.pc.common.util.SharedPreferenceUtils;
import cn.tellanor.models.common.util.DeviceUtils;
import cn.tellanor.models.common.util.LogUtils;

/**
 * @Description: 全局悬浮窗，信息及悬浮框位置保存
 */
public class AppFloatViewInfo extends BaseFloatViewInfo {
    private final String TAG = "云电脑全局悬浮框";

    private static AppFloatViewInfo appFloatViewInfo = new AppFloatViewInfo();

    public static AppFloatViewInfo getInstance() {
        return appFloatViewInfo;
    }

    /**
     * 浮标状态改变后需要重新定位
     * onLayoutChange 被调用的时候会设置 mIsNeedRelocation=true，再getX y时候refreash位置并修复
     * 每次修改mIsNeedRelocation后都会设置成false
     */
    private boolean mIsNeedRelocation;
    /**
     * X and Y use separate flags, so each axis clears only its own request when read.
     */
    private boolean mIsNeedRelocationY;

    public void needRelocation() {
        mIsNeedRelocation = true;
        mIsNeedRelocationY = true;
    }


    @Override
    public float getCurrentViewX() {
        // -1f is the default for a missing key; a stored 0 is a valid left-edge position.
        float x = (float) SharedPreferenceUtils.get(TellanorApplication.getContext(), CacheConstants.APP_FLOAT_X, -1f);
        LogUtils.i(TAG, "悬浮框位置缓存 x=" + x);
        if (x == -1) {
            //如果获取不到先显示float得到宽度 通过屏幕尺寸和悬浮框大小计算最初位置
            if (TellanorApplication.getContext().getAppFloatView().getFloatView() != null) {
                // UNSPECIFIED with size 0 lets the view measure at its natural size without a
                // parent.
                int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                TellanorApplication.getContext().getAppFloatView().getFloatView().measure(widthSpec, heightSpec);
                int w = TellanorApplication.getContext().getAppFloatView().getFloatView().getMeasuredWidth();
                SharedPreferenceUtils.put(TellanorApplication.getContext(), CacheConstants.APP_FLOAT_W, w);
                // For example, a window 1080 wide and a view 200 wide give x = 880, which puts the
                // view against the right edge.
                x = DeviceUtils.getWindowWidth(TellanorApplication.getContext()) - w;
                LogUtils.i(TAG, "悬浮框位置缓存 sw=" + DeviceUtils.getWindowWidth(TellanorApplication.getContext()) + " w" + TellanorApplication.getContext().getAppFloatView().getFloatView().getMeasuredWidth());

                SharedPreferenceUtils.put(TellanorApplication.getContext(), CacheConstants.APP_FLOAT_X, x);
            } else {
                // This 0 is not saved, so the next call tries the computation again once the view
                // exists.
                x = 0;
            }
        } else if (mIsNeedRelocation) {
            //如果需要重新定位
            mIsNeedRelocation = false;
            //获取当前布局宽度
            int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            TellanorApplication.getContext().getAppFloatView().getFloatView().measure(widthSpec, heightSpec);
            int w = TellanorApplication.getContext().getAppFloatView().getFloatView().getMeasuredWidth();
            int localW = (int) SharedPreferenceUtils.get(TellanorApplication.getContext(), CacheConstants.APP_FLOAT_W, 0);
            if (w != localW) {
                //resize设置并保存
                x = x > 0 ? x - (w - localW) : x;
                SharedPreferenceUtils.put(TellanorApplication.getContext(), CacheConstants.APP_FLOAT_X, x);
                SharedPreferenceUtils.put(TellanorApplication.getContext(), CacheConstants.APP_FLOAT_W, w);
            }
        }
        // The clamp affects only the returned value; a negative coordinate saved by
        // setCurrentViewX stays stored.
        x = x < 0 ? 0 : x;
        return x;
    }


    @Override
    public float getCurrentViewY() {
        float y = (float) SharedPreferenceUtils.get(TellanorApplication.getContext(), CacheConstants.APP_FLOAT_Y, -1f);
        LogUtils.i(TAG, "悬浮框位置缓存 y=" + y);
        if (y == -1) {
            if (TellanorApplication.getContext().getAppFloatView().getFloatView() != null) {
                int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                TellanorApplication.getContext().getAppFloatView().getFloatView().measure(widthSpec, heightSpec);
                int h = TellanorApplication.getContext().getAppFloatView().getFloatView().getMeasuredHeight();
                SharedPreferenceUtils.put(TellanorApplication.getContext(), CacheConstants.APP_FLOAT_H, h);
                // Integer division comes first. A full-screen height of 1920 gives 1920/3*2 =
                // 1280, and adding a view height of 150 gives 1430.
                y = DeviceUtils.getWindowHeightFullScreen(TellanorApplication.getContext()) / 3 * 2 + h;
                SharedPreferenceUtils.put(TellanorApplication.getContext(), CacheConstants.APP_FLOAT_Y, y);
            } else {
                y = 0;
            }
        } else if (mIsNeedRelocationY) {
            //如果需要重新定位
            mIsNeedRelocationY = false;

            int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            TellanorApplication.getContext().getAppFloatView().getFloatView().measure(widthSpec, heightSpec);
            int h = TellanorApplication.getContext().getAppFloatView().getFloatView().getMeasuredHeight();
            int localH = (int) SharedPreferenceUtils.get(TellanorApplication.getContext(), CacheConstants.APP_FLOAT_H, 0);
            if (h != localH) {
                //resize设置并保存
                y = y > 0 ? y - (h - localH) : y;
                SharedPreferenceUtils.put(TellanorApplication.getContext(), CacheConstants.APP_FLOAT_Y, y);
                SharedPreferenceUtils.put(TellanorApplication.getContext(), CacheConstants.APP_FLOAT_H, h);
            }
        }
        y = y < 0 ? 0 : y;
        return y;
    }

    @Override
    public void setCurrentViewX(float x) {
        // The float view is notified of a touch before each coordinate is saved.
        TellanorApplication.getContext().getAppFloatView().touchDown();
        LogUtils.i(TAG, "设置悬浮框位置缓存 x=" + x);
        SharedPreferenceUtils.put(TellanorApplication.getContext(), CacheConstants.APP_FLOAT_X, x);
    }

    @Override
    public void setCurrentViewY(float y) {
        TellanorApplication.getContext().getAppFloatView().touchDown();
        LogUtils.i(TAG, "设置悬浮框位置缓存 y=" + y);
        SharedPreferenceUtils.put(TellanorApplication.getContext(), CacheConstants.APP_FLOAT_Y, y);
    }


}
