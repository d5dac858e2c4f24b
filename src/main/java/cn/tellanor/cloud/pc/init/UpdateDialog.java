/*
 * Dialog that offers an app update. It shows the installed and latest version names and renders
 * the latest release notes as HTML in a scroll view whose height is capped. In forced mode the
 * cancel row is hidden, the back key does nothing, and cancelling finishes the host activity.
 * Forced download may first ask for confirmation when not on Wi-Fi, then switches to
 * UpdatingDialog, which downloads the update. In optional mode download only dismisses the dialog
 * and reports onUpdate(false, ...) to the listener. The optional listener receives cancel and
 * onUpdate events.
 */
package cn.tellanor.cloud.pc.init;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.bean.init.ClientVersionBean;
import cn.tellanor.cloud.pc.common.util.GeneralUtils;
import cn.tellanor.cloud.pc.common.widget.dialog.BaseDialog;
import cn.tellanor.cloud.pc.utils.HtmlUtil;
import cn.tellanor.models.common.base.Activity.TellanorBaseActivity;
import cn.tellanor.models.common.base.callback.UpdateDialogListener;
import cn.tellanor.models.common.util.LogUtils;
import cn.tellanor.models.common.util.ScreenUtils;
import cn.tellanor.models.common.util.StringUtil;
import cn.tellanor.models.common.util.ViewUtils;
import cn.tellanor.pc.http.http.okhttp.utils.NetworkUtil;

/**
 * 描述：版本更新弹窗
 */

public class UpdateDialog extends BaseDialog {
    private LinearLayout mLlCancel;
    private TextView mTvNewVersion;
    private TextView mNewVersionDetailTv;
    private Button mCancelBtn;
    private Button mDownLoadBtn;
    private ScrollView mScrollView;

    /**
     * Typed as TellanorBaseActivity because the dialog uses its showConfirmDialog, dismissDialog
     * and finish.
     */
    private TellanorBaseActivity mContext = null;
    private ClientVersionBean mVersionBean = null;//--版本信息

    /**
     * Overwritten by the constructor; the true here is only the value before construction.
     */
    private boolean mIsForced = true;//--是否强制升级


    /**
     * isForced true hides the cancel row and blocks the back key.
     */
    public UpdateDialog(@NonNull TellanorBaseActivity context, ClientVersionBean versionBean, boolean isForced) {
        super(context, R.style.CostomStyle);
        mContext = context;
        mVersionBean = versionBean;
        mIsForced = isForced;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_update_dialog);
        ScreenUtils.autoFixProfieldScreen(getWindow());
        mTvNewVersion = (TextView) findViewById(R.id.tv_current_version);
        mNewVersionDetailTv = (TextView) findViewById(R.id.dilaog_msg_tv);
        mLlCancel = (LinearLayout) findViewById(R.id.ll_cancel);
        mCancelBtn = (Button) findViewById(R.id.cancel_btn);
        mDownLoadBtn = (Button) findViewById(R.id.ok_btn);
        mScrollView = (ScrollView) findViewById(R.id.dialog_text_scroll);
        // Requires a version bean with a non-null getLatest(), both here and in the release-notes
        // line below.
        mTvNewVersion.setText(mContext.getString(R.string.update_cur_ver) + GeneralUtils.GetVersionName(mContext) + "   " + mContext.getString(R.string.update_new_ver) + mVersionBean.getLatest().getName());
        // The description goes through StringUtil before HTML parsing. Images in it load through a
        // getter bound to this text view.
        mNewVersionDetailTv.setText(Html.fromHtml(StringUtil.translationHtmlString(mVersionBean.getLatest().getDesc()), HtmlUtil.getImageGetter(mNewVersionDetailTv), null));
        setCanceledOnTouchOutside(false);//禁止点击外部返回退出升级dialog
        // Only an optional update can be cancelled by the back key. That cancel reaches the
        // OnCancelListener below, which forwards it to the listener.
        setCancelable(!mIsForced);//强制升级禁止点击物理返回键

        if (mIsForced) {//强制更新已去掉取消升级按钮
            mLlCancel.setVisibility(View.GONE);
        }

        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (mUpdateDialogListener != null) {
                    mUpdateDialogListener.cancel();
                }
            }
        });
        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //强制更新时取消更新则退出应用
                if (mIsForced) {
                    // In forced mode the host activity is finished rather than the dialog
                    // dismissed, so the app leaves the update screen entirely.
                    mContext.finish();
                } else {
                    dismiss();
                }
                // dismiss() does not fire the OnCancelListener, so the cancel button reports
                // cancel itself. The listener gets it once per click.
                if (mUpdateDialogListener != null) {
                    mUpdateDialogListener.cancel();
                }
            }
        });
        mDownLoadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Forced updates download inside the app. Off Wi-Fi, a confirm dialog on the host
                // activity asks first; its cancel closes only that prompt and leaves this dialog
                // open.
                if (mIsForced) {
                    if (!NetworkUtil.isWifi(mContext)) {
                        mContext.showConfirmDialog(mContext.getString(R.string.detail_region_nowifi), mContext.getString(R.string.cancel), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mContext.dismissDialog();
                            }
                        }, mContext.getString(R.string.ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ViewUtils.setSingleClickView(v);
                                mContext.dismissDialog();
                                showUpdating();
                            }
                        });
                    } else {
                        showUpdating();
                    }
                } else {
                    // Optional updates start no download here; the listener gets onUpdate(false,
                    // bean) and handles the rest.
                    dismiss();
                    if (mUpdateDialogListener != null) {
                        mUpdateDialogListener.onUpdate(false, mVersionBean);
                    }
                }
            }
        });

        // The listener runs on the first layout and then removes itself, so the cap is applied
        // once. For example, release notes laid out at 500 px high against a px_340 value of 340
        // px are clipped to 340 px and scroll.
        mScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = mScrollView.getHeight();
                LogUtils.i("ZQ", "height==" + height);
                if (height > mContext.getResources().getDimensionPixelOffset(R.dimen.px_340)) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mScrollView.getLayoutParams();
                    params.height = mContext.getResources().getDimensionPixelOffset(R.dimen.px_340);
                    mScrollView.setLayoutParams(params);
                }
                mScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

    }

    private void showUpdating() {
        // This dialog closes before UpdatingDialog opens, and the listener hears onUpdate(true,
        // bean) after the download dialog is shown.
        dismiss();
        new UpdatingDialog(mContext, mVersionBean).show();
        if (mUpdateDialogListener != null) {
            mUpdateDialogListener.onUpdate(true, mVersionBean);
        }
    }

    /**
     * May be null; every use above checks it first.
     */
    private UpdateDialogListener<ClientVersionBean> mUpdateDialogListener;


    public void setOnUpdateDialogListener(UpdateDialogListener<ClientVersionBean> listen) {
        this.mUpdateDialogListener = listen;
    }
}
