// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, JCenter only): a header showing a spinner that grows
// while pulled and spins while refreshing.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class MaterialHeader extends ViewGroup implements RefreshHeader {
    private final ProgressBar mProgress;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        mProgress = new ProgressBar(context);
        mProgress.setIndeterminate(true);
        addView(mProgress);
        scale(0f);
    }

    public MaterialHeader setColorSchemeColors(int... colors) {
        if (colors.length > 0) mProgress.setIndeterminateTintList(ColorStateList.valueOf(colors[0]));
        return this;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private void scale(float percent) {
        float s = Math.max(0f, Math.min(1f, percent));
        mProgress.setScaleX(s);
        mProgress.setScaleY(s);
        mProgress.setAlpha(s);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.makeMeasureSpec(dp(40), MeasureSpec.EXACTLY);
        mProgress.measure(size, size);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(dp(70), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = (r - l - mProgress.getMeasuredWidth()) / 2;
        int top = (b - t - mProgress.getMeasuredHeight()) / 2;
        mProgress.layout(left, top, left + mProgress.getMeasuredWidth(), top + mProgress.getMeasuredHeight());
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    /** The spinner takes its colour from setColorSchemeColors. */
    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {
    }

    @Override
    public void onPulling(float percent, int offset, int height, int extendHeight) {
        scale(percent);
    }

    @Override
    public void onReleasing(float percent, int offset, int height, int extendHeight) {
        scale(percent);
    }

    @Override
    public void onReleased(RefreshLayout layout, int height, int extendHeight) {
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int extendHeight) {
        scale(1f);
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        return 0;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    }
}
