/*
 * Download-progress dialog for an update. On creation it starts downloading the latest APK from
 * the version bean's URL with its MD5. As data arrives it widens a progress bar in proportion to
 * the percentage and shows the number. On success it hands the file to the APK installer and
 * closes. On error it shows a short error snackbar and closes one second later. Closing always
 * dismisses the dialog and finishes the host activity.
 */
package cn.tellanor.cloud.pc.init;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.tellanor.cloud.pc.TellanorApplication;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.bean.init.ClientVersionBean;
import cn.tellanor.cloud.pc.common.widget.dialog.BaseDialog;
import cn.tellanor.cloud.pc.databinding.LayoutUpdatingDialogBinding;
import cn.tellanor.models.common.snack.Prompt;
import cn.tellanor.models.common.snack.TSnackbar;
import cn.tellanor.models.common.util.DownloadManagerNative;
import cn.tellanor.models.common.util.LogUtils;
import cn.tellanor.models.common.util.ScreenUtils;
import cn.tellanor.pc.http.HttpManager;
import cn.tellanor.pc.http.callback.DownloadFileCallBack;

/**
 * 描述：升级进度条
 */

public class UpdatingDialog extends BaseDialog {
    private Activity mContext = null;
    private final String TAG = "UpdatingDialog";
    private TextView mTvVersion;

    private ClientVersionBean mVersionBean = null;//--版本信息
    /**
     * Last computed download percentage, from 0 to 100.
     */
    private int mCurrentPro = 0;


    /**
     * Nothing in this class sets it to false, so the dialog can never be dismissed by an outside
     * touch or the back key.
     */
    private boolean mIsForced = true;//--是否强制升级
    private LayoutUpdatingDialogBinding mBind = null;

    private boolean mIsStart = true;


    public UpdatingDialog(@NonNull Activity context, ClientVersionBean versionBean) {
        super(context, R.style.CostomStyle);
        mContext = context;
        mVersionBean = versionBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = View.inflate(mContext, R.layout.layout_updating_dialog, null);
        mBind = DataBindingUtil.bind(view);
        setContentView(view);
        ScreenUtils.autoFixProfieldScreen(getWindow());

        setCanceledOnTouchOutside(!mIsForced);
        setCancelable(!mIsForced);

        LogUtils.i(TAG, "是否显示=" + isShowing());
        // Width of a full bar; progress widths are fractions of it.
        final int maxWidth = mContext.getResources().getDimensionPixelOffset(R.dimen.px_880);

        mBind.rlPro.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                LogUtils.i(TAG, "rlPro实时宽高 w=" + mBind.rlPro.getWidth() + " h=" + mBind.rlPro.getHeight());
            }
        });
        // The download starts as soon as the dialog is created. getLatest() must be non-null for
        // the URL and MD5.
        HttpManager.getInstances().downFile(mVersionBean.getLatest().getUrl(),mVersionBean.getLatest().getMd5(), new DownloadFileCallBack() {
            @Override
            public void onStart(String url) {

            }

            @Override
            public void onSuccess(String url, String filePath) {

                // The installer is started before close(), and close() also finishes the host
                // activity.
                DownloadManagerNative.InstallApkCheck(mContext, filePath);//--安装apk
                close();
            }

            @Override
            public void onProgress(String url, long downSize, long size) {
                // The multiply is done in long before the cast, so large sizes do not overflow the
                // product. For example, 3,000,000 of 12,000,000 bytes gives 25.
                mCurrentPro = (int) (downSize * 100 / size);
                // At 100 percent the bar and text are left as they were, since onSuccess follows.
                if (mCurrentPro < 100) {
                    // For example, with maxWidth resolving to 880 px and 25 percent, the bar
                    // becomes 220 px wide.
                    final int barWidth = maxWidth * mCurrentPro / 100;
                    // Widths up to px_60 are not applied, so early progress keeps the bar's layout
                    // width until it grows past that.
                    if (barWidth > mContext.getResources().getDimensionPixelOffset(R.dimen.px_60)) {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBind.vPro.getLayoutParams();
                        params.width = barWidth;
                        mBind.vPro.setLayoutParams(params);
                        LogUtils.i(TAG, "maxWidth=" + maxWidth + " mCurrentPro=" + mCurrentPro + "  pro=" + barWidth);
                    }
                    mBind.tvProgress.setText(mCurrentPro + "%");
                }
                LogUtils.i(TAG, "进度=" + mCurrentPro);
            }

            @Override
            public void onError(String url, String ex) {
                TSnackbar tSnackbar = TSnackbar.make(mContext, getContext().getString(R.string.update_err), TSnackbar.LENGTH_SHORT);
                tSnackbar.setPromptThemBackground(Prompt.ERROR).show();
                // Closing waits one second so the error snackbar is visible before the activity
                // finishes.
                TellanorApplication.getContext().getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        close();
                    }
                }, 1000L);

            }
        });
    }

    private void close() {
        // The dialog is dismissed before the activity finishes, so it does not outlive its window.
        dismiss();
        mContext.finish();
    }

    @Override
    public void dismiss() {
        mIsStart = false;
        super.dismiss();
    }
}
