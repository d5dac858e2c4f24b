/*
 * Shows a small menu for one region with up to three entries, choose, speed test and cancel, and
 * passes the tapped entry to one registered listener. The constructor flag decides whether the
 * choose entry is shown at all. initData sets up each entry so that a tap is guarded against quick
 * repeats, closes the dialog, and then calls the matching listener method if a listener is set.
 * The listener field is read only when a tap happens, so it can be set any time before then.
 */
package cn.tellanor.cloud.pc.speed.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.databinding.DialogChooseRegionPopBinding;
import cn.tellanor.models.common.util.ViewUtils;
import cn.tellanor.models.common.widget.PopDialog;

/**
 * 描述：选择区域弹窗
 */
public class ChooseRegionPopDialog extends PopDialog<DialogChooseRegionPopBinding> {
    /**
     * Null means a tap only closes the menu. It is read at click time, so setting it after
     * construction still takes effect.
     */
    private OnChooseRegionListener mOnChooseRegionListener;
    /**
     * When false the choose entry is hidden and only the speed test and cancel entries remain.
     */
    private boolean mIsShowSelected;

    public ChooseRegionPopDialog(Context context, boolean mIsShowSelected) {
        super(context);
        this.mIsShowSelected = mIsShowSelected;
    }

    @Override
    protected void initData() {
        getBind().itemChoose.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextPrimaryDark));
        getBind().itemChoose.clearFocus();
        // GONE takes the choose row out of the layout, so it cannot be tapped even though it still
        // gets a click listener below.
        if (!mIsShowSelected) {
            getBind().itemChoose.setVisibility(View.GONE);
        } else {
            getBind().itemChoose.setVisibility(View.VISIBLE);
            getBind().itemChoose.SetTitle(getContext().getString(R.string.region_speed_test_dialog_choose_title));
        }
        getBind().itemChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防止短时间多次点击
                ViewUtils.setSingleClickView(v);
                // The dialog closes before the callback runs, so a listener that opens another
                // dialog, as the region list does for speed tests, shows it after this menu is
                // gone.
                dismiss();
                if (mOnChooseRegionListener != null) {
                    mOnChooseRegionListener.choose();
                }
            }
        });
        getBind().itemSpeedTest.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextPrimaryDark));
        getBind().itemSpeedTest.clearFocus();
        getBind().itemSpeedTest.SetTitle(getContext().getString(R.string.region_speed_test_dialog_speed_test_title));
        getBind().itemSpeedTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防止短时间多次点击
                ViewUtils.setSingleClickView(v);
                dismiss();
                if (mOnChooseRegionListener != null) {
                    mOnChooseRegionListener.speedTest();
                }
            }
        });

        getBind().itemCancel.SetTitle(getContext().getString(R.string.cancel));
        getBind().itemCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防止短时间多次点击
                ViewUtils.setSingleClickView(v);
                dismiss();
                if (mOnChooseRegionListener != null) {
                    mOnChooseRegionListener.cancel();
                }
            }
        });
    }

    public void setOnChooseRegionListener(OnChooseRegionListener onChooseRegionListener) {
        this.mOnChooseRegionListener = onChooseRegionListener;
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_choose_region_pop;
    }

    /**
     * One method per menu entry. Each tap on an entry calls its method once, after the menu has
     * closed.
     */
    public interface OnChooseRegionListener {
        void choose();

        void speedTest();

        void cancel();
    }
}
