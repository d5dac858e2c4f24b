/*
 * Shows a full-window dialog that lets the user pick one timed-shutdown option from a list of
 * strings. setData supplies the options, the selected index and the index that carries the default
 * tip, and it must run before initView, which inflates one item view per option into the
 * container. Item clicks restyle every row through clickView and update mSelectPos. OK persists
 * and reports the selection only when a listener is set, and any dismissal notifies the listener.
 */
package cn.tellanor.cloud.pc.pc;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.base.BaseDialogFragment;
import cn.tellanor.cloud.pc.common.base.BaseDialogListener;
import cn.tellanor.cloud.pc.common.util.GeneralUtils;
import cn.tellanor.cloud.pc.databinding.FragmentDialogPcRunningTimmerBinding;
import cn.tellanor.models.common.util.ScreenUtils;
import cn.tellanor.models.common.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 定时关机弹窗
 */
public class DialogTimmerFragment
        extends BaseDialogFragment<FragmentDialogPcRunningTimmerBinding>
        implements View.OnClickListener {

    /**
     * Option labels, one row each, in display order; when null, no rows are built.
     */
    private List<String> mTimeDatas;
    /**
     * Index of the highlighted row; it is replaced on every item click and read when OK is
     * pressed.
     */
    private int mSelectPos = 0;
    /**
     * Index of the row that shows the default tip; rows are matched to it by position only.
     */
    private int mDefaultTipPos = 0;

    public static DialogTimmerFragment newInstance() {

        Bundle args = new Bundle();

        DialogTimmerFragment fragment = new DialogTimmerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The list is stored by reference, not copied. For example, times {"30","60","90"}, selectPos
     * 1 and tipPos 0 give a tip on the first row and a highlight on the second.
     */
    public void setData(List<String> times, int selectPos, int tipPos) {
        mTimeDatas = times;
        mSelectPos = selectPos;
        mDefaultTipPos = tipPos;
    }

    @Override
    public void show(FragmentManager fragmentManager) {
        show(fragmentManager,"DialogTimmerFragment");
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_dialog_pc_running_timmer;
    }

    @Override
    public int getWidth() {
        return ScreenUtils.getWindowWidth(mContext);
    }

    @Override
    public int getHeight() {
        return ScreenUtils.getWindowHeight(mContext);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Item views in the same order as mTimeDatas, so the index of a view in this list equals the
     * tag it carries.
     */
    private List<View> mViews;

    @Override
    public void initView() {

        // If setData has not run by this point, the container gets no rows; the OK and Cancel
        // buttons are still wired below.
        if (mTimeDatas != null) {

            mViews = new ArrayList<>();

            for (int i = 0; i < mTimeDatas.size(); i ++) {
                View view = bindItemView(mTimeDatas.get(i),i);
                mViews.add(view);
                getBind().llTimmer.addView(view);
            }
        }

        getBind().btnOk.setOnClickListener(this);
        getBind().btnCancel.setOnClickListener(this);
    }

    private View bindItemView(String data,int pos) {

        // Items are inflated without a parent and attached afterwards with llTimmer.addView in
        // initView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_pc_running_timmer,null,false);
        view.setOnClickListener(this);
        // The position is stored as a boxed Integer, and onClick casts the tag back to int to find
        // which row was tapped.
        view.setTag(pos);
        TextView tvTime = view.findViewById(R.id.tv_time);
        tvTime.setText(data);
        View vSelect = view.findViewById(R.id.v_select);
        TextView tvDefaulte = view.findViewById(R.id.tv_default);
        TextView tvMinute = view.findViewById(R.id.tv_minute);

        // The tip text is blue only when the tip row is also the selected row; otherwise it is
        // dark.
        if (mDefaultTipPos == pos) {
            tvDefaulte.setVisibility(View.VISIBLE);
            if (pos == mSelectPos) {
                tvDefaulte.setTextColor(ContextCompat.getColor(mContext,R.color.colorTextBlue));
            } else {
                tvDefaulte.setTextColor(ContextCompat.getColor(mContext,R.color.colorTextPrimaryDark));
            }
        } else {
            tvDefaulte.setVisibility(View.GONE);
        }

        // The selected row shows its marker view, and both its time and minute texts turn blue.
        if (mSelectPos == pos) {
            vSelect.setVisibility(View.VISIBLE);
            tvTime.setTextColor(ContextCompat.getColor(mContext,R.color.colorTextBlue));
            tvMinute.setTextColor(ContextCompat.getColor(mContext,R.color.colorTextBlue));
        } else {
            vSelect.setVisibility(View.GONE);
            tvTime.setTextColor(ContextCompat.getColor(mContext,R.color.colorTextPrimaryDark));
            tvMinute.setTextColor(ContextCompat.getColor(mContext,R.color.colorTextPrimaryDark));
        }
        return view;
    }

    /**
     * Only the tip row's label needs recolouring, because the tip never moves; the loop then
     * recolours every row, so the previous selection is cleared without tracking it. Tapping row 2
     * in the example turns the tip dark and moves the highlight from row 1 to row 2.
     */
    private void clickView(View view,int pos) {

        // Indexes mViews with mDefaultTipPos, so it relies on the tip index falling inside the
        // option list.
        TextView tvDefaulte = mViews.get(mDefaultTipPos).findViewById(R.id.tv_default);

        if (mDefaultTipPos == pos) {
            tvDefaulte.setTextColor(ContextCompat.getColor(mContext,R.color.colorTextBlue));
        } else {
            tvDefaulte.setTextColor(ContextCompat.getColor(mContext,R.color.colorTextPrimaryDark));
        }

        for (int i = 0; i < mViews.size(); i ++) {
            View tempView = mViews.get(i);
            TextView tvTime = tempView.findViewById(R.id.tv_time);
            TextView tvMinute = tempView.findViewById(R.id.tv_minute);
            View vSelect = tempView.findViewById(R.id.v_select);

            if (i == pos) {
                vSelect.setVisibility(View.VISIBLE);
                tvTime.setTextColor(ContextCompat.getColor(mContext,R.color.colorTextBlue));
                tvMinute.setTextColor(ContextCompat.getColor(mContext,R.color.colorTextBlue));
            } else {
                vSelect.setVisibility(View.GONE);
                tvTime.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextPrimaryDark));
                tvMinute.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextPrimaryDark));
            }
        }

        // This assignment is the only place a tap changes the value that OK later saves.
        mSelectPos = pos;
    }

    private OnTimmerClickListener mOnTimmerClickListener;

    public void setOnTimmerClickListener(OnTimmerClickListener listener) {
        mOnTimmerClickListener = listener;
    }

    public interface OnTimmerClickListener extends BaseDialogListener {
        void  click(int pos);
    }

    @Override
    public void onClick(View view) {

        ViewUtils.setSingleClickView(view);

        // Views are told apart by identity; anything that is neither button is treated as an item
        // row.
        if (view == getBind().btnOk) {

            if (mOnTimmerClickListener != null) {
                // The saved value is a row index, not a time value. It is written before the
                // listener is called.
                GeneralUtils.setTimmerOff(mContext, mSelectPos);
                mOnTimmerClickListener.click(mSelectPos);
            }

            dismiss();
        } else if (view == getBind().btnCancel) {
            dismiss();
        }

        //itemView的点击事件
        else {
            int pos = (int) view.getTag();
            clickView(view,pos);
        }
    }

    /**
     * This runs on every dismissal path, whether OK, Cancel or outside the buttons, so the
     * listener's dimiss callback always follows.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        if (mOnTimmerClickListener != null) {
            mOnTimmerClickListener.dimiss(this);
        }
    }
}
