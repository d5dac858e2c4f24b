/*
 * Builds and controls the app-wide floating view. creatView destroys any previous root, then
 * inflates a new one, starts it hidden and adds a layout listener that places it from
 * AppFloatViewInfo. The show and update methods act only while mRootView exists and
 * floatViweEnable is true; otherwise they hide the view. Text updates either show the status row
 * with the queue count, or hide that row and show just the game name.
 */
package cn.tellanor.cloud.pc.core.floatview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.models.common.util.LogUtils;
import cn.tellanor.models.common.util.ViewUtils;
import cn.tellanor.models.common.util.touch.TouchViewHelper;

/**
 * @Description: app全局公用浮窗
 */
public class AppFloatViewImpl extends BaseFloatView {

    private final String TAG = "云电脑全局浮框";

    private TextView mTvTitle;
    private LinearLayout mLlCurrentStatus;
    private TextView mTvUserCount;

    @Override
    protected View creatView(Context context) {
        setNeedAutoAlpha(true, 1f, 1f);
        //避免浮窗重复，每次创建的时候销毁
        if (mRootView != null) {
            // destroyFloat hides the root, detaches it from its parent and nulls mRootView, so the
            // next block always inflates a fresh view.
            destroyFloat();
        }
        if (mRootView == null) {
            // Inflated with a null parent, so this method does not attach it to any window or
            // layout.
            mRootView = LayoutInflater.from(context).inflate(R.layout.layout_floatview, null);
            mTvTitle = (TextView) mRootView.findViewById(R.id.floatview_title);
            mLlCurrentStatus = (LinearLayout) mRootView.findViewById(R.id.current_status_layout);
            mTvUserCount = (TextView) mRootView.findViewById(R.id.tv_user_count);
            //一開始需要隱藏掉掛起
            mRootView.clearAnimation();
            mRootView.setVisibility(View.GONE);
            //布局改变后重新定位
            mRootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    LogUtils.i(TAG, "app悬浮框layout改变");
                    // Marking relocation before reading X and Y makes AppFloatViewInfo re-measure
                    // and shift the saved position when the size changed, for example when the
                    // status row appears or disappears.
                    AppFloatViewInfo.getInstance().needRelocation();
                    v.setX(AppFloatViewInfo.getInstance().getCurrentViewX());
                    v.setY(AppFloatViewInfo.getInstance().getCurrentViewY());
                }
            });
        }
        return mRootView;
    }

    @Override
    public void showFloat() {
        LogUtils.i(TAG, "显示float floatViweEnable=" + floatViweEnable);
        if (mRootView != null && floatViweEnable) {
            mRootView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideFloat() {
        if (mRootView != null) {
            LogUtils.i(TAG, "隐藏float");
            mLlCurrentStatus.clearAnimation();
            mRootView.setVisibility(View.GONE);
        }
    }

    @Override
    public void destroyFloat() {
        if (mRootView != null) {
            LogUtils.i(TAG, "销毁float");

            hideFloat();
            ViewParent parent = mRootView.getParent();
            // The root is removed only when its parent is a ViewGroup; an unattached root is
            // simply dropped.
            if (parent instanceof ViewGroup) {

                LogUtils.i(TAG, "销毁float成功");
                ((ViewGroup) parent).removeView(mRootView);
            }
            mRootView = null;
        }
    }

    @Override
    public void updateViewClick(final View.OnClickListener clickListener) {
        LogUtils.i(TAG, "更新float点击事件");
        // showFloat runs first, so the view becomes visible when enabled; when disabled or not yet
        // created, the else branch hides it.
        showFloat();
        if (mRootView != null && floatViweEnable) {
            // The wrapper calls ViewUtils.setSingleClickView on the view before forwarding the
            // click, and it skips a null listener.
            TouchViewHelper.bindTouchViewClickListener(mRootView, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ViewUtils.setSingleClickView(view);
                    if (clickListener != null) {
                        clickListener.onClick(view);
                    }
                }
            });
        } else {
            hideFloat();
        }
    }

    /**
     * 更新显示状态
     *
     * @param name     游戏名字
     * @param position 排队人数
     */
    @Override
    public void updateViewNameAndPosition(String name, int position) {
        LogUtils.i(TAG, "更新float状态updateViewNameAndPosition name=" + name + " pos=" + position);
        showFloat();
        if (mRootView != null && floatViweEnable) {
            mLlCurrentStatus.setVisibility(View.VISIBLE);
            mTvTitle.setText(name);
            // Concatenating with "" passes a String; passing the int directly to setText would be
            // treated as a string resource id.
            mTvUserCount.setText("" + position);
        } else {
            hideFloat();
        }
    }


    /**
     * 游戏中
     *
     * @param name 游戏名字
     */
    @Override
    public void updateViewGameName(String name) {
        LogUtils.i(TAG, "更新float状态");
        showFloat();
        if (mRootView != null && floatViweEnable) {
            mLlCurrentStatus.setVisibility(View.GONE);
            mTvTitle.setText(name);
        } else {
            hideFloat();
        }
    }

    @Override
    public View getFloatView() {
        return mRootView;
    }

    /**
     * Defaults to true. Setting it to false does not hide the current view; it makes later show
     * and update calls hide the view instead.
     */
    boolean floatViweEnable = true;


    @Override
    public void setFloatViewEnable(boolean floatViweEnable) {
        this.floatViweEnable = floatViweEnable;
    }
}
