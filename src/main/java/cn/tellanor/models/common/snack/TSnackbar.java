package cn.tellanor.models.common.snack;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.tellanor.models.common.util.AppManager;

/**
 * A message bar shown at the top of the window. Durations follow Snackbar: LENGTH_SHORT (-1) 1.5 s,
 * LENGTH_LONG (0) 2.75 s, LENGTH_INDEFINITE (-2) until dismiss(); a positive value is milliseconds.
 * A context that is not an activity shows the bar on the top activity.
 */
public class TSnackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private final ViewGroup mParent;
    private final TextView mView;
    private final int mDuration;
    private final Runnable mHide = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    private TSnackbar(ViewGroup parent, String text, int duration) {
        mParent = parent;
        mDuration = duration;
        Context context = parent.getContext();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        mView = new TextView(context);
        mView.setText(text);
        mView.setTextColor(Color.WHITE);
        mView.setGravity(Gravity.CENTER);
        mView.setPadding(padding, padding + getStatusBarHeight(context), padding, padding);
        mView.setBackgroundColor(Prompt.SUCCESS.getBackgroundColor());
    }

    public static TSnackbar make(Context context, String text, int duration) {
        Activity activity = findActivity(context);
        if (activity == null) {
            activity = AppManager.getAppManager().currentActivity();
        }
        if (activity == null) {
            throw new IllegalArgumentException("TSnackbar needs an Activity context");
        }
        return make(activity, text, duration);
    }

    public static TSnackbar make(Activity activity, String text, int duration) {
        return make(activity.getWindow().getDecorView(), text, duration);
    }

    public static TSnackbar make(View view, String text, int duration) {
        View root = view.getRootView();
        ViewGroup parent = root instanceof ViewGroup ? (ViewGroup) root : (ViewGroup) view.getParent();
        return new TSnackbar(parent, text, duration);
    }

    public TSnackbar setPromptThemBackground(Prompt prompt) {
        mView.setBackgroundColor(prompt.getBackgroundColor());
        return this;
    }

    public void show() {
        if (mView.getParent() == null) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
            mParent.addView(mView, lp);
        }
        HANDLER.removeCallbacks(mHide);
        if (mDuration != LENGTH_INDEFINITE) {
            HANDLER.postDelayed(mHide, mDuration == LENGTH_SHORT ? 1500 : mDuration == LENGTH_LONG ? 2750 : mDuration);
        }
    }

    public void dismiss() {
        HANDLER.removeCallbacks(mHide);
        if (mView.getParent() != null) {
            mParent.removeView(mView);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
