/*
 * Shows the right-hand usage panel with elapsed play time and gold balance. It starts from the
 * time passed to newInstance and increments it once a second on a Timer thread. Each tick posts a
 * refresh of both texts to the main thread through mHandler. It registers with GlsUtils so that
 * reported game time replaces the local count, and onDestroy cancels the timer and unregisters.
 */
package cn.tellanor.cloud.pc.pc;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.bean.login.UserInfoBean;
import cn.tellanor.cloud.pc.common.util.GeneralUtils;
import cn.tellanor.cloud.pc.common.util.UserInfoUtils;
import cn.tellanor.cloud.pc.core.GlsUtils;
import cn.tellanor.cloud.pc.databinding.FragmentDialogPcRunningConfigUsestatusBinding;
import cn.tellanor.models.common.util.ScreenUtils;
import cn.tellanor.models.common.util.ViewUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Right
 */
public class FragmentConfigRight extends Fragment
        implements GlsUtils.IReportGameTimeStatus {

    private FragmentDialogPcRunningConfigUsestatusBinding mFragmentDialogPcRunningConfigUsestatusBinding;

    /**
     * This is created when the fragment is constructed, so posted refreshes run on that thread's
     * looper, normally the main thread.
     */
    private Handler mHandler = new Handler();
    /**
     * This is written by the Timer thread and by onReportGameStatus, and read for display on the
     * main thread, so it is volatile and its writes are synchronized on this fragment.
     */
    private volatile long mUseTime = 0;
    private long mServerTime = 0;
    private int mUseGold = 0;
    /**
     * This becomes null after onDestroy cancels it, and a cancelled Timer cannot schedule again.
     */
    private Timer mTimer = new Timer();
    private static final String ARG_USE_TIME = "arg_use_time";
    private static final String ARG_SERVER_TIME = "arg_server_time";
    private static final String ARG_USE_GOLD = "arg_use_gold";

    /**
     * The values travel in the arguments Bundle and are read back in onCreateView, with missing
     * keys defaulting to 0.
     */
    public static FragmentConfigRight newInstance(long useTime, long serverTime, int useGold) {

        Bundle args = new Bundle();
        args.putLong(ARG_USE_TIME,useTime);
        args.putLong(ARG_SERVER_TIME,serverTime);
        args.putInt(ARG_USE_GOLD,useGold);
        FragmentConfigRight fragment = new FragmentConfigRight();
        fragment.setArguments(args);
        return fragment;
    }

    private OnRightConfigClickListener mOnRightConfigClickListener;

    public void setOnRightConfigClickListener(OnRightConfigClickListener listener) {
        mOnRightConfigClickListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        if (mFragmentDialogPcRunningConfigUsestatusBinding == null) {
            mFragmentDialogPcRunningConfigUsestatusBinding =
                    DataBindingUtil.inflate(inflater,R.layout.fragment_dialog_pc_running_config_usestatus,
                            container,false);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getBind().useStatusLl.getLayoutParams();
            // The panel width is a third of the window width, using integer division: a width of
            // 1080 gives 360, and 1000 gives 333.
            params.width = ScreenUtils.getWindowWidth(getActivity())/3 * 1;
            getBind().useStatusLl.setLayoutParams(params);

            // The balance is read from the stored user info rather than from the arguments, and is
            // refreshed again on every tick.
            UserInfoBean userinfo= UserInfoUtils.getInstances(getActivity()).GetUserinfo();
            getBind().tvBalance.setText(userinfo.getGold()+"");

            getBind().btnRecharge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ViewUtils.setSingleClickView(view);
                    if (mOnRightConfigClickListener != null) {
                        mOnRightConfigClickListener.reCharge();
                    }
                }
            });

            // Arguments are read only on the first view creation, so a later onReportGameStatus
            // value is not overwritten on re-creation.
            if (getArguments() != null) {
                mUseTime = getArguments().getLong(ARG_USE_TIME,0);
                mServerTime = getArguments().getLong(ARG_SERVER_TIME,0);
                mUseGold = getArguments().getInt(ARG_USE_GOLD,0);
            }

            getBind().tvUseTime.setText(GeneralUtils.LongTime2HMSStr(mUseTime));

            if (mTimer != null) {
                // The first run is one second after scheduling, then once every second, and each
                // run adds one to the second count.
                mTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {

                        synchronized (FragmentConfigRight.this) {
                            mUseTime ++;//计时器每秒调用一次，增加1秒钟的使用时长
                        }

                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {

                                // This runs on the handler thread and reuses the binding created
                                // above. The balance is fetched again, so recharges show within a
                                // second.
                                getBind().tvUseTime.setText(GeneralUtils.LongTime2HMSStr(mUseTime));
                                UserInfoBean userinfo= UserInfoUtils.getInstances(getActivity()).GetUserinfo();
                                getBind().tvBalance.setText(userinfo.getGold() +"");
                            }
                        });
                    }
                }, 1000, 1000);
            }

            // The fragment is registered here and removed in onDestroy, pairing the registration
            // with the fragment's lifetime.
            GlsUtils.getInstances().setReportGameTimeStatus(this);
        }

        return mFragmentDialogPcRunningConfigUsestatusBinding.getRoot();
    }

    private FragmentDialogPcRunningConfigUsestatusBinding getBind() {
        return mFragmentDialogPcRunningConfigUsestatusBinding;
    }

    @Override
    public void onDestroy() {

        if (mTimer != null) {
            // The timer is cancelled before unregistering so that no further ticks post UI updates
            // once destruction begins.
            mTimer.cancel();
            mTimer = null;
        }

        GlsUtils.getInstances().RemoveGameTimeStatus(this);
        super.onDestroy();
    }

    public interface OnRightConfigClickListener {
        void reCharge();
    }

    /**
     * The reported game time replaces the local count, and later ticks continue counting from it.
     * The method always returns false.
     */
    @Override
    public boolean onReportGameStatus(long gametime, long servertime, int costgoldpertimeunit) {
        synchronized (this) {
            mUseTime = gametime;
        }
        mUseGold = costgoldpertimeunit;
        mServerTime = servertime;
        getBind().tvUseTime.setText(GeneralUtils.LongTime2HMSStr(mUseTime));
        return false;
    }
}
