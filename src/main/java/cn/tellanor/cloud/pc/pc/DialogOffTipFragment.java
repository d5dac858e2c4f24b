/*
 * A confirmation dialog shown before ending a session, with time used and gold spent. It starts
 * from the values given to newInstance and adds one to the time every second on a Timer thread.
 * Each tick posts a label refresh to the thread that created mHandler. While it is shown, it is
 * registered with GlsUtils, and reported time and gold replace the local values. The ok button
 * calls OnOffListener.off and then dismisses; onDismiss unregisters the report callback and stops
 * the timer.
 */
package cn.tellanor.cloud.pc.pc;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.view.View;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.base.BaseDialogFragment;
import cn.tellanor.cloud.pc.common.util.GeneralUtils;
import cn.tellanor.cloud.pc.core.GlsUtils;
import cn.tellanor.cloud.pc.databinding.FragmentDialogPcRunningOffTipBinding;
import cn.tellanor.models.common.util.LogUtils;
import cn.tellanor.models.common.util.ScreenUtils;
import cn.tellanor.models.common.util.ViewUtils;

import java.util.Timer;
import java.util.TimerTask;

public class DialogOffTipFragment extends BaseDialogFragment<FragmentDialogPcRunningOffTipBinding> implements View.OnClickListener, GlsUtils.IReportGameTimeStatus {
    private final String TAG = "PCRunningConfigView";
    private OnOffListener mOnOffListener;
    private static final String ARG_USE_TIME = "arg_use_time";
    private static final String ARG_USE_GOLD = "arg_use_gold";
    /**
     * The Timer thread increments this while onReportGameStatus overwrites it, so it is volatile
     * and both writes lock on the fragment.
     */
    private volatile long mUseTime = 0;
    private int mUseGold = 0;
    private Handler mHandler = new Handler();
    /**
     * A java.util.Timer cannot take new tasks once cancelled, so onDismiss sets it to null after
     * cancel and the null check in init skips scheduling.
     */
    private Timer mTimer = new Timer();

    public static DialogOffTipFragment newInstance(long mOffUseTime, int useGold) {
        Bundle bundle = new Bundle();
        bundle.putLong(ARG_USE_TIME, mOffUseTime);
        bundle.putInt(ARG_USE_GOLD, useGold);
        DialogOffTipFragment fragment = new DialogOffTipFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, "DialogOffTipFragment");
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_dialog_pc_running_off_tip;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    public void setListener(OnOffListener mOnOffListener) {
        this.mOnOffListener = mOnOffListener;
    }

    @Override
    public void initView() {
        init();
    }

    private void init() {
        // The registration made here is removed in onDismiss, so reports stop once the dialog is
        // closed.
        GlsUtils.getInstances().setReportGameTimeStatus(this);
        getBind().touchOutside.setOnClickListener(this);
        getBind().okBtn.setOnClickListener(this);
        getBind().cancelBtn.setOnClickListener(this);
        if (getArguments() != null) {
            mUseTime = getArguments().getLong(ARG_USE_TIME, 0);
            mUseGold = getArguments().getInt(ARG_USE_GOLD, 0);
        }
        getBind().tvUseTime.setText(GeneralUtils.LongTime2HMSStr(mUseTime));
        getBind().tvUseG.setText(mUseGold + "");
        if (mTimer != null) {
            // The first tick runs 1000 ms after scheduling, then every 1000 ms; starting from a
            // time of 120, the labels show 121, then 122, and so on.
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // The increment is a read-modify-write, so it holds the same lock as
                    // onReportGameStatus; otherwise a reported value could be lost under a stale
                    // increment.
                    synchronized (DialogOffTipFragment.this) {
                        mUseTime++;
                    }
                    // TimerTask runs on the Timer's own thread, so label updates are posted
                    // through mHandler instead of touching views directly.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            getBind().tvUseG.setText(mUseGold + "");
                            getBind().tvUseTime.setText(GeneralUtils.LongTime2HMSStr(mUseTime));
                        }
                    });
                }
            }, 1000, 1000);
        }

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
    public void onClick(View view) {
        ViewUtils.setSingleClickView(view);
        if (view == getBind().touchOutside) {
            LogUtils.i(TAG, "点击外部隐藏");
            dismiss();
        } else if (view == getBind().cancelBtn) {
            dismiss();
        } else if (view == getBind().okBtn) {
            // off is called before dismiss, so the listener acts while the dialog is still
            // attached.
            if (mOnOffListener != null) {
                mOnOffListener.off();
            }
            dismiss();
        }

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The report callback is removed and the timer is stopped before the base dismiss handling
        // runs.
        GlsUtils.getInstances().RemoveGameTimeStatus(this);
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDismiss(dialog);
    }

    /**
     * The reported time replaces the local count, and the timer keeps adding one per second from
     * that value; only the time label is set here, and the gold label picks up consumGoldNum on
     * the next timer tick.
     */
    @Override
    public boolean onReportGameStatus(long currentTime, long serverTime, int consumGoldNum) {
        synchronized (this) {
            mUseTime = currentTime;
        }
        mUseGold = consumGoldNum;
        getBind().tvUseTime.setText(GeneralUtils.LongTime2HMSStr(mUseTime));
        return false;
    }

    public interface OnOffListener {
        void off();
    }
}
