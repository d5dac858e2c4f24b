/*
 * Serves as a pull-to-refresh header for SmartRefreshLayout, built around a progress bar from
 * view_refresh_header. While the user pulls, the bar fills in proportion to the pull. The release
 * and state-change callbacks only log. The header asks the layout to resize it with the pull and
 * to wait 500 ms after a refresh finishes.
 */
package cn.tellanor.models.common.widget;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import cn.tellanor.gloudutils.R;
import cn.tellanor.models.common.util.LogUtils;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class ProgressHeader extends FrameLayout implements RefreshHeader {
    ProgressBar pbBar;
    String TAG = "ProgressHeader";

    public ProgressHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflates the layout into this FrameLayout, so pb_bar can be found on the next line.
        inflate(context, R.layout.view_refresh_header, this);
        pbBar = (ProgressBar) findViewById(R.id.pb_bar);
    }

    @Override
    public void onPulling(float percent, int offset, int height, int extendHeight) {
        // percent is the pull relative to the header height, so 0.5 sets 50. Pulling past the
        // header gives more than 100, which ProgressBar clamps to its max.
        pbBar.setProgress((int) (100 * percent));
        LogUtils.i(TAG, "onPullingDown() called with: percent = [" + percent + "], offset = [" + offset + "], headerHeight = [" + height + "], extendHeight = [" + extendHeight + "]");
    }

    @Override
    public void onReleasing(float percent, int offset, int height, int extendHeight) {
        LogUtils.i(TAG, "onReleasing() called with: percent = [" + percent + "], offset = [" + offset + "], headerHeight = [" + height + "], extendHeight = [" + extendHeight + "]");
    }

    @Override
    public void onReleased(RefreshLayout layout, int height, int extendHeight) {
        LogUtils.i(TAG, "onRefreshReleased() called with: layout = [" + layout + "], headerHeight = [" + height + "], extendHeight = [" + extendHeight + "]");
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {

        // SmartRefreshLayout uses this value as the delay in milliseconds before the header
        // retracts after a refresh finishes.
        return 500;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Scale asks the layout to resize this header as it is pulled instead of sliding it in.
        return SpinnerStyle.Scale;
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {

    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        LogUtils.i(TAG, "onStateChanged() called with: refreshLayout = [" + refreshLayout + "], oldState = [" + oldState + "], newState = [" + newState + "]");
    }

    @NonNull
    @Override
    public View getView() {
        // The header is itself the view the refresh layout places, so it returns itself.
        return this;
    }
}
