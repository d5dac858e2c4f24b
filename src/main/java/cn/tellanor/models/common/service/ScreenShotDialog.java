/*
 * Shows a small floating preview of a screenshot file with share and report buttons, built and
 * displayed entirely inside the constructor. The orientation of the current activity picks the
 * panel width, thumbnail size, screen edge and swipe direction. Button taps forward the file path
 * and time to the callback held in ScreenShotDialogConfig. The panel closes on a long enough swipe
 * or after three seconds. The touch listener, click listeners and delayed task all share
 * mPopupWindow, which becomes null once it is dismissed.
 */
package cn.tellanor.models.common.service;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.tellanor.gamecontrol.utils.BitmapUtil;
import cn.tellanor.gloudutils.R;
import cn.tellanor.models.common.util.AppMediator;

public class ScreenShotDialog extends PopupWindow {
    /**
     * mPortrait, not this flag, is the one the constructor sets and reads.
     */
    private boolean mIsPortrait = true;
    /**
     * True when the current activity requests portrait; chooses sizes, swipe axis and screen edge.
     */
    private boolean mPortrait = false;
    private ImageView mScreenShotImg;
    private ImageView mShreIcon;
    private ImageView mReportIcon;
    private LinearLayout mReportLayout;
    private LinearLayout mShareLayout;
    private TextView mShareTv;
    private TextView mReportTv;
    /**
     * Created with the constructing thread's looper, so the constructor must run on a thread with
     * a looper; the service builds it inside runOnUiThread.
     */
    private Handler mHandler = new Handler();
    /**
     * The window actually shown; set to null by the dismiss listener so the delayed close skips a
     * window already dismissed.
     */
    private PopupWindow mPopupWindow;
    private int mPicWidth;
    private int mPicHeight;
    private String mPicPath;
    private long mPicDate;
    private ScreenShotDialogConfig mScreenShotDialogConfig;

    /**
     * Does all setup and shows the window at once, so nothing else needs to be called. When
     * showShare is false the share button is hidden.
     */
    public ScreenShotDialog(Activity activity, String picPath, long picDate,boolean showShare,ScreenShotDialogConfig screenShotDialogConfig) {
        this.mPicPath = picPath;
        this.mPicDate = picDate;
        this.mScreenShotDialogConfig = screenShotDialogConfig;
        // Orientation comes from AppMediator's current activity, not from the activity argument.
        mPortrait = AppMediator.getCurrentActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        mViewWidth = activity.getResources().getDimensionPixelSize(mPortrait ? R.dimen.px_317 : R.dimen.px_500);
        View view = View.inflate(activity, R.layout.dialog_screenshot_report, null);
        // Width is fixed from resources while height wraps the content, so the real height is only
        // known after layout; see mViewHeight.
        mPopupWindow = new PopupWindow(view, mViewWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setTouchable(true);
        // The panel does not take focus, and touches outside it are not handled by it.
        mPopupWindow.setFocusable(false);
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mReportLayout = (LinearLayout) view.findViewById(R.id.report_layout);
        mShareLayout = (LinearLayout) view.findViewById(R.id.share_layout);
        mScreenShotImg = (ImageView) view.findViewById(R.id.screenshot);
        mShreIcon = (ImageView) view.findViewById(R.id.share_icon);
        mReportIcon = (ImageView) view.findViewById(R.id.report_icon);
        mReportTv = (TextView) view.findViewById(R.id.report_tv);
        mShareTv = (TextView) view.findViewById(R.id.share_tv);
        if(showShare){
            mShareLayout.setVisibility(View.VISIBLE);
        }else{
            mShareLayout.setVisibility(View.GONE);
        }

        // Without a config, the backgrounds and colors of the inflated layout stay as they are and
        // both buttons do nothing.
        if (mScreenShotDialogConfig != null) {
            mReportLayout.setBackgroundResource(mScreenShotDialogConfig.getmBtnRes());
            mShareLayout.setBackgroundResource(mScreenShotDialogConfig.getmBtnRes());
            mShreIcon.setBackgroundResource(mScreenShotDialogConfig.getmShareIconRes());
            mReportIcon.setBackgroundResource(mScreenShotDialogConfig.getmReportIconRes());
            // getmTextColorRes() is a color resource id, so it is resolved through getColor before
            // use.
            mReportTv.setTextColor(activity.getResources().getColor(mScreenShotDialogConfig.getmTextColorRes()));
            mShareTv.setTextColor(activity.getResources().getColor(mScreenShotDialogConfig.getmTextColorRes()));
        }
        mPicWidth = activity.getResources().getDimensionPixelSize(mPortrait ? R.dimen.px_379 : R.dimen.px_245);
        mPicHeight = activity.getResources().getDimensionPixelSize(mPortrait ? R.dimen.px_213 : R.dimen.px_435);
        // Decoded from the file path at the thumbnail size chosen for the current orientation.
        mScreenShotImg.setImageBitmap(BitmapUtil.decodeBitmap(mPicPath, mPicWidth, mPicHeight));
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int x = (int) motionEvent.getX();
                int y = (int) motionEvent.getY();
                // Each gesture records its start point and the panel's laid-out height, which is
                // not known before the window is measured.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    mStartX = x;
                    mStartY = y;
                    mViewHeight = view.getHeight();
                }
                // Dismisses when the drag passes two thirds of the panel: rightward in portrait,
                // downward in landscape. Integer division rounds first; for example, a width of
                // 500 gives 500 / 3 = 166, times 2 = 332 pixels.
                if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    if (mPortrait) {
                        if (x - mStartX > (mViewWidth / 3 * 2)) {
                            mPopupWindow.dismiss();
                        }
                    } else {
                        if (y - mStartY > (mViewHeight / 3 * 2)) {
                            mPopupWindow.dismiss();
                        }
                    }
                }
                // Consuming ACTION_DOWN is what keeps the following ACTION_MOVE events coming to
                // this listener.
                return true;
            }
        });
        mShareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps do nothing unless both the config and its callback are set, and the panel
                // stays open after a tap.
                if (mScreenShotDialogConfig != null && mScreenShotDialogConfig.getmScreenDialogClickCallback() != null) {
                    mScreenShotDialogConfig.getmScreenDialogClickCallback().OnShare(mPicPath, mPicDate);
                }
            }
        });
        mReportLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mScreenShotDialogConfig != null && mScreenShotDialogConfig.getmScreenDialogClickCallback() != null) {
                    mScreenShotDialogConfig.getmScreenDialogClickCallback().OnReport(mPicPath, mPicDate);
                }
            }
        });
        // Portrait places it at the right edge with a horizontal offset of px_30; landscape places
        // it at the bottom with a vertical offset of px_30.
        mPopupWindow.showAtLocation(activity.getWindow().getDecorView(), mPortrait ? Gravity.RIGHT : Gravity.BOTTOM, mPortrait ? activity.getResources().getDimensionPixelOffset(R.dimen.px_30) : 0, !mPortrait ? activity.getResources().getDimensionPixelOffset(R.dimen.px_30) : 0);
        // Clearing the reference covers every way of closing: swipe, timer or system dismissal.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mPopupWindow = null;
            }
        });
        // Closes the panel after 3000 ms unless it was already dismissed.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        }, 3 * 1000);
    }

    /**
     * Same as the main constructor, with the share button shown.
     */
    public ScreenShotDialog(Activity activity, String picPath, long picDate,ScreenShotDialogConfig screenShotDialogConfig) {
        this(activity,picPath,picDate,true,screenShotDialogConfig);
    }

    /**
     * Start of the current drag, -1 until the first ACTION_DOWN.
     */
    private int mStartX = -1;
    private int mStartY = -1;
    /**
     * Panel width in pixels from resources, the base of the portrait swipe threshold.
     */
    private int mViewWidth = 0;
    /**
     * Height measured at ACTION_DOWN, the base of the landscape swipe threshold.
     */
    private int mViewHeight = 0;
}
