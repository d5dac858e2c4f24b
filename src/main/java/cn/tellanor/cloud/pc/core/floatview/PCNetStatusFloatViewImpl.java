/*
 * Builds and drives a floating panel that shows a network speed, a delay in milliseconds and a
 * good or bad status icon. creatView inflates the layout, caches the three child views and leaves
 * the panel hidden. showFloat makes the panel visible only while floatViweEnable is true.
 * destroyFloat hides the root, detaches it and nulls it, so showFloat and hideFloat do nothing
 * until creatView runs again. On every layout change the panel is moved back to the coordinates
 * held by PCFloatViewInfo.
 */
package cn.tellanor.cloud.pc.core.floatview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.models.common.util.LogUtils;
import cn.tellanor.models.common.util.ViewUtils;
import cn.tellanor.models.common.util.touch.TouchViewHelper;

/**
 * 云电脑悬浮窗-网络状态
 */
public class PCNetStatusFloatViewImpl extends BaseFloatView {

    private final String TAG = "云电脑网速浮框";

    private TextView mTvSpeed;
    private TextView mTvDelay;
    private ImageView mIvStatus;
    /**
     * Gates visibility: while false, showFloat leaves the panel hidden and the two update methods
     * hide it; changed only through setFloatViewEnable.
     */
    boolean floatViweEnable = true;

    @Override
    protected View creatView(Context context) {
        setNeedAutoAlpha(true, 1.0f, 0.5f);
        // An existing root is torn down first so a repeated call does not leave an old panel
        // attached to its parent; destroyFloat nulls mRootView, so the inflate block below then
        // runs.
        if (mRootView != null) {
            destroyFloat();
        }

        if (mRootView == null) {
            int layoutId = R.layout.layout_floatview_pc_running_net_status;

            // Inflated with a null parent, so nothing is attached here; adding the returned view
            // to a window or container is left to the receiver.
            mRootView = LayoutInflater.from(context).inflate(layoutId, null);

            mIvStatus = mRootView.findViewById(R.id.iv_net_status);
            mTvSpeed = mRootView.findViewById(R.id.tv_net_speed);
            mTvDelay = mRootView.findViewById(R.id.tv_delay);

            // 解除动画
            mRootView.clearAnimation();

            // 创建时隐藏
            mRootView.setVisibility(View.GONE);

            // 布局变化时按记录的位置重新定位
            mRootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // The stored coordinates are read after needRelocation and applied with
                    // setX/setY, so a relayout does not move the panel away from its recorded
                    // spot.
                    PCFloatViewInfo.getInstance().needRelocation();
                    mRootView.setX(PCFloatViewInfo.getInstance().getCurrentViewX());
                    mRootView.setY(PCFloatViewInfo.getInstance().getCurrentViewY());
                }
            });
        }

        return mRootView;
    }

    @Override
    public void showFloat() {
        LogUtils.i(TAG, "显示float floatViweEnable=" + floatViweEnable);
        if (mRootView != null) {
            if (floatViweEnable) {
                LogUtils.i(TAG, "显示float");
                mRootView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Reads the cached child views, so creatView must have run first. Delays below 200 pick the
     * good background and 200 or more pick the bad one: delay 150 shows "150 ms" with the good
     * icon, and delay 200 shows "200 ms" with the bad one.
     */
    public void updateInfo(String speed, int delay) {
        mTvSpeed.setText(speed + "/S");
        mTvDelay.setText(delay + " ms");
        if (delay < 200) {
            mIvStatus.setBackgroundResource(R.drawable.bg_pc_running_net_status_good);
        } else {
            mIvStatus.setBackgroundResource(R.drawable.bg_pc_running_net_status_bad);
        }
    }

    @Override
    public void hideFloat() {
        if (mRootView != null) {
            LogUtils.i(TAG, "隐藏float");
            /**
             * 清除动画
             */
            mRootView.clearAnimation();

            mRootView.setVisibility(View.GONE);
        }
    }

    @Override
    public void destroyFloat() {
        if (mRootView != null) {
            LogUtils.i(TAG, "销毁float");
            // Animation is cleared and the view set to GONE before it is detached.
            hideFloat();

            final ViewParent parent = mRootView.getParent();
            // Removal happens only when the parent is a ViewGroup; a root with no parent is simply
            // dropped when the field is nulled.
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(mRootView);
            }

            mRootView = null;
        }
    }

    @Override
    public void updateViewClick(View.OnClickListener clickListener) {
        LogUtils.i(TAG, "updateViewClick");
        // Wraps the given listener so ViewUtils.setSingleClickView runs on the clicked view before
        // delegation; with a null listener the wrapper is still installed but does nothing more.
        // It binds to whatever mRootView holds at call time.
        TouchViewHelper.bindTouchViewClickListener(mRootView, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewUtils.setSingleClickView(view);
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
            }
        });
    }

    @Override
    public void updateViewNameAndPosition(String s, int i) {
        LogUtils.i(TAG, "更新float状态");
        // Both arguments are ignored. If the panel was shown earlier and has since been disabled,
        // showFloat does nothing and the hideFloat call below turns the panel off.
        showFloat();
        if (mRootView == null || !floatViweEnable) {
            hideFloat();
        }
    }

    @Override
    public void updateViewGameName(String s) {
        LogUtils.i(TAG, "更新float状态");
        // Same show-then-hide sequence as updateViewNameAndPosition; the name argument is ignored.
        showFloat();
        if (mRootView == null || !floatViweEnable) {
            hideFloat();
        }
    }

    @Override
    public View getFloatView() {
        return mRootView;
    }

    @Override
    public void setFloatViewEnable(boolean floatViweEnable) {
        // Only stores the flag; it takes effect at the next showFloat or update call, not
        // immediately.
        this.floatViweEnable = floatViweEnable;
    }

}
