package cn.tellanor.cloud.pc.game;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.tellanor.cloud.pc.R;

/**
 * Fills the tip bar at the top of the session screen: the trial minutes left, counting down once
 * a minute, or the price and the idle auto-off time of a charged session.
 */
public class GameIngTopTipsUtils {

    private static final long MINUTE_MS = 60 * 1000L;

    private final Activity mActivity;
    private final RelativeLayout mLayout;
    private final TextView mTextView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mTrialMinutes = 0;

    private final Runnable mTrialTick = new Runnable() {
        @Override
        public void run() {
            mTrialMinutes--;
            ShowTrial();
        }
    };

    public GameIngTopTipsUtils(Activity activity, RelativeLayout layout, TextView textView) {
        mActivity = activity;
        mLayout = layout;
        mTextView = textView;
    }

    /**
     * Shows the trial minutes left and counts them down; the bar hides when they reach 0.
     */
    public void StartTrial(int minutes) {
        mHandler.removeCallbacks(mTrialTick);
        mTrialMinutes = minutes;
        ShowTrial();
    }

    /**
     * Shows the price (gold per unit) and the idle auto-off time in minutes. Stops a running trial
     * countdown.
     */
    public void StartTime(int gold, String time) {
        mHandler.removeCallbacks(mTrialTick);
        Show(mActivity.getString(R.string.gameing_blance_lab, String.valueOf(gold)) + "  "
                + mActivity.getString(R.string.minute_lab, time));
    }

    private void ShowTrial() {
        if (mActivity.isFinishing() || mTrialMinutes <= 0) {
            mLayout.setVisibility(View.GONE);
            return;
        }
        Show(mActivity.getString(R.string.minute_lab, String.valueOf(mTrialMinutes)));
        mHandler.postDelayed(mTrialTick, MINUTE_MS);
    }

    private void Show(String text) {
        mTextView.setText(text);
        mLayout.setVisibility(View.VISIBLE);
    }
}
