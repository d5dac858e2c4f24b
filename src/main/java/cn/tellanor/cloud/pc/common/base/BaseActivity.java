/*
 * Base activity for data-bound screens that adds a shared loading spinner, one reusable confirm
 * dialog, an install prompt for a downloaded APK, and exit animations. onCreate looks up the
 * loading views and the bottom spacer in layout_main, and offers an install if mUpdateUrl holds a
 * path. It also registers a download-complete receiver and sizes the spacer to the reported
 * navigation bar height. showLoading and dismissLoading share a counter, so nested callers use one
 * spinner that hides once the count drops to zero or below. finish picks the exit animation from
 * the animMode intent extra, and onDestroy unregisters the receiver.
 */
package cn.tellanor.cloud.pc.common.base;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.tellanor.cloud.pc.common.CacheConstants;
import cn.tellanor.cloud.pc.common.R;
import cn.tellanor.cloud.pc.common.util.SharedPreferenceUtils;
import cn.tellanor.cloud.pc.common.widget.dialog.CommonTipDialog;
import cn.tellanor.cloud.pc.common.widget.dialog.TellanorPcLoadingDialog;
import cn.tellanor.models.common.base.Activity.TellanorBaseActivity;
import cn.tellanor.models.common.util.DownloadManagerNative;
import cn.tellanor.models.common.util.LogUtils;
import cn.tellanor.models.common.util.StatusBarUtil;
import cn.tellanor.models.common.widget.TitleBarLayout;

public abstract class BaseActivity<D extends ViewDataBinding> extends TellanorBaseActivity<D> {

    private LinearLayout mLlLoading;
    private ImageView mIvLoading;
    private TellanorPcLoadingDialog mTellanorPcLoadingDialog = null;
    private CommonTipDialog mTipDialog;
    private RotateAnimation mRotateAnimation;
    /**
     * 动画，目前有两种从右进：2，从下进：3
     */
    private int mAnimMode = 2;

    /**
     * Spacer whose height onCreate sets to the navigation bar height reported by StatusBarUtil.
     */
    private View mVBottom;

    @Override
    public int getLayoutId() {
        // onCreate looks up ll_load_progress, progress_img and v_bottom in this layout, and later
        // code uses them without null checks, so a subclass that replaces the layout must keep
        // these ids.
        return R.layout.layout_main;
    }

    @Override
    public TitleBarLayout getCustomTitleBar() {
        TitleBarLayout titleBarLayout = new TitleBarLayout(mContext);
        titleBarLayout.setBackIcon(R.drawable.bg_back_selector);
        titleBarLayout.setTitleColor(R.color.colorTextPrimaryDark);
        titleBarLayout.setBgColor(R.color.white);
        titleBarLayout.setLineColor(R.color.line);
        titleBarLayout.setLineStrokeWidth(getResources().getDimensionPixelOffset(R.dimen.px_2));

        return titleBarLayout;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //两个一定是2，下是3，否则是2从右进共用
        mAnimMode = getIntent().getIntExtra("animMode", 2);

        mLlLoading = findViewById(R.id.ll_load_progress);
        LogUtils.i("测试问题", "mLlLoading");
        mIvLoading = findViewById(R.id.progress_img);
        mVBottom = findViewById(R.id.v_bottom);

        //在安装前先检测本地是否现在了该apk，如果有则提示安装
        if (!TextUtils.isEmpty(mUpdateUrl)) {
            String path = mUpdateUrl;
            // Cleared before the prompt so the same path is not offered again the next time this
            // field is read.
            mUpdateUrl = null;
            showInstallApk(path);

        }


        // Subclasses that manage their own status bar theme skip this; others get non-light status
        // bar text.
        if (!isSetStatusBarColorTheme()) {
            setLightStatusBar(false);
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // Every instance registers its own receiver, so several live activities all receive one
        // broadcast; sLastHandledDownloadId makes only the first handle it.
        registerReceiver(mReceiver, intentFilter);

        // The callback sets mVBottom to barHeight, so the spacer grows or shrinks to match the
        // bar.
        StatusBarUtil.isNavigationBarExist(this, new StatusBarUtil.OnNavigationStateListener() {
            @Override
            public void onNavigationState(final boolean show, final int barHeight) {
                LogUtils.i("虚拟按键显示状态", StatusBarUtil.checkNavigationBarShow(mContext, getWindow()));

                ViewGroup.LayoutParams layoutParams = mVBottom.getLayoutParams();
                layoutParams.height = barHeight;
                mVBottom.setLayoutParams(layoutParams);
            }
        });
    }


    /**
     * 设置StatusBar 字体颜色，导航栏不使用亮色模式
     *
     * @param bFontColorIsLight 是否是亮色字体
     */
    @Override
    public void setLightStatusBar(boolean bFontColorIsLight) {
        super.setLightStatusBar(bFontColorIsLight);
        // The navigation bar is set to non-light whatever the argument.
        setLightNavigationBar(false);
    }


    /**
     * Count of showLoading calls not yet matched by dismissLoading. Extra dismiss calls can push
     * it below zero.
     */
    private int mLoadingCount = 0;

    public void showLoading() {

        // Nothing happens while finishing, so the counter is not changed either.
        if (isFinishing()) {
            return;
        }
        mLoadingCount++;

        // mIsAnim is true only between the animation's start and its first repeat. A call after a
        // repeat therefore builds and starts a fresh rotation.
        if (!mIsAnim) {
            mIvLoading.clearAnimation();
            // One full turn around the image centre every 1000 ms, repeating until clearAnimation,
            // after a 10 ms start offset.
            mRotateAnimation = new RotateAnimation(0.0F, 360.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            LinearInterpolator linearInterpolator = new LinearInterpolator();
            mRotateAnimation.setInterpolator(linearInterpolator);
            mRotateAnimation.setDuration(1000L);
            mRotateAnimation.setRepeatCount(Animation.INFINITE);
            mRotateAnimation.setFillAfter(true);
            mRotateAnimation.setStartOffset(10L);
            mRotateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    mIsAnim = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    mIsAnim = false;
                }
            });
            mLlLoading.setVisibility(View.VISIBLE);
            mIvLoading.startAnimation(mRotateAnimation);
        }
    }

    private boolean mIsAnim = false;

    public void dismissLoading() {

        if (isFinishing()) {
            return;
        }
        mLoadingCount--;
        // The spinner hides only when calls balance out. For example, two shows and one dismiss
        // leave the count at 1 and the spinner visible.
        if (mLoadingCount <= 0) {
            mIsAnim = false;
            if (null != mTellanorPcLoadingDialog && mTellanorPcLoadingDialog.isShowing()) {
                mTellanorPcLoadingDialog.dismiss();
            }
            mIvLoading.clearAnimation();
            mLlLoading.setVisibility(View.GONE);
        }
    }

    public void setMinLoadingHeight(int minHeight) {
        // The cast requires ll_load_progress to sit in a RelativeLayout, and the method must run
        // after onCreate has found the view.
        RelativeLayout.LayoutParams rParams = (RelativeLayout.LayoutParams) mLlLoading.getLayoutParams();
        rParams.height = minHeight;
        mLlLoading.setLayoutParams(rParams);
    }

    @Override
    public void showConfirmDialog(String tip, String cancelTip, View.OnClickListener cancelListener, String okTip, View.OnClickListener okListener) {
        // Created once and reused; each later call passes new text and listeners to the same
        // instance.
        if (mTipDialog == null)
            mTipDialog = new CommonTipDialog(this);
        LogUtils.i("提示框", "提示框 tip=" + tip);
        // The title is always the tip string; the wrappers allow either listener to be null.
        mTipDialog.show(getString(R.string.tip), tip, cancelTip, okTip, new CommonTipDialog.CommonDialogListener() {
            @Override
            public void cancel(View view) {
                if (cancelListener != null) {
                    cancelListener.onClick(view);
                }
            }

            @Override
            public void ok(View view) {
                if (okListener != null) {
                    okListener.onClick(view);
                }
            }
        });
    }

    /**
     * Id of the last download-complete broadcast handled, shared by all instances so one
     * completed download is handled once.
     */
    private static long sLastHandledDownloadId = -1;

    /**
     * Handles only ACTION_DOWNLOAD_COMPLETE. For a new id it reads the saved upgrade APK URL, or
     * an empty string if none is saved, and passes it to DownloadManagerNative.NativeDownFunction.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (null == intent || null == intent.getAction()) {
                return;
            }
            if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                // A missing id (-1) is never deduplicated. If two activities get id 42, the first
                // stores 42 and handles it, and the second sees 42 and returns.
                if (downloadId != -1 && downloadId == sLastHandledDownloadId) {
                    return;
                }
                sLastHandledDownloadId = downloadId;
                LogUtils.i("下载管理器", "下载完成" + intent.getExtras());
                String apk = (String) SharedPreferenceUtils.get(context, CacheConstants.UPGRADE_APK_URL, "");
                DownloadManagerNative.NativeDownFunction(context, apk);
            }
        }
    };

    /**
     * Confirming installs the file at path and closes the dialog; cancelling only closes it.
     */
    private void showInstallApk(final String path) {
        showConfirmDialog(getString(R.string.download_success_tips), getString(R.string.download_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        }, getString(R.string.download_ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DownloadManagerNative.installLocationApk(mContext, path);
                dismissDialog();
            }
        });
    }

    @Override
    public void dismissDialog() {
        if (mTipDialog != null)
            mTipDialog.dismiss();
    }


    /**
     * Bypasses the exit transition that finish applies.
     */
    public void finishNoAnim() {
        super.finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Every mode other than 2, such as 3, uses up_to_down.
        if (mAnimMode == 2) {
            overridePendingTransition(0, R.anim.fragment_slide_right_out);
        } else {
            overridePendingTransition(0, R.anim.up_to_down);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate.
        if (mReceiver != null)
            unregisterReceiver(mReceiver);
    }
}
