/*
 * Builds a set of share buttons from view_share_list and sends the data given by setParams to the
 * chosen target. Each share click first fires the dismiss listener set by the host, and
 * DialogShareFragment and ShareListPopDialog both dismiss themselves from it. It then checks the
 * target app's package with checkAppInstall, shows a toast and stops if the app is missing, and
 * otherwise shares through UMUtils or by starting ProxyWXActivity. getActivity finds the host
 * Activity by unwrapping the view's Context.
 */
package cn.tellanor.cloud.pc.share;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.util.UMUtils;
import cn.tellanor.cloud.pc.databinding.ViewShareListBinding;
import cn.tellanor.cloud.pc.feedBack.FeedBackActivity;
import cn.tellanor.cloud.pc.wxapi.ProxyWXActivity;
import cn.tellanor.models.common.util.IntentUtil;

import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.annotations.NonNull;

public class ShareListView extends LinearLayout {
    private ViewShareListBinding mBind;
    private String mShareUrl = "";
    private String mTitle = "";
    private String mPic = "";
    private String mContent = "";
    private String mId = "";
    private String mShareType = "";
    /**
     * Null until setParams runs; passed unchanged to UMUtils and ProxyWXActivity.
     */
    private UMUtils.ShareContentType mShareContentType;

    public ShareListView(Context context) {
        super(context);
        init();
    }

    public ShareListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShareListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflated with a null parent and then added with MATCH_PARENT width and WRAP_CONTENT
        // height, so these params replace the layout root's own.
        View rootView = View.inflate(getContext(), R.layout.view_share_list, null);
        mBind = DataBindingUtil.bind(rootView);
        addView(rootView, new LinearLayoutCompat.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));



        mBind.tvWeibo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal comes before the install check, so the host closes even when the toast
                // shows and nothing is shared.
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss();
                }
                if (!checkAppInstall(getActivity(), "com.sina.weibo")) {
                    Toast.makeText(getActivity(), R.string.share_error_install_weibo, Toast.LENGTH_SHORT).show();
                return;
                }

                // Sends the fields as the last setParams left them, using a new UMUtils for each
                // click.
                new UMUtils().shareSINA(getActivity(), mShareContentType, mShareUrl, mTitle, mPic, mContent, mId, mShareType);
            }
        });

        mBind.tvWeixinCircle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss();
                }
                // tvWeixinCircle and tvWeixinFriend check the same package and differ only in the
                // SHARE_MEDIA value handed to ProxyWXActivity along with the share fields.
                if(!checkAppInstall(getActivity(), "com.tencent.mm")) {
                    Toast.makeText(getActivity(), R.string.share_error_install_weixin, Toast.LENGTH_SHORT).show();
                    return;
                }
                //微信朋友圈
                ProxyWXActivity.navigator(getActivity(), SHARE_MEDIA.WEIXIN_CIRCLE, mShareContentType, mShareUrl, mTitle, mPic, mContent, mId, mShareType);

            }
        });

        mBind.tvQq.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss();
                }
                // tvQq and tvQqSpace check the same package and use the same toast, differing only
                // in the UMUtils method they call.
                if(!checkAppInstall(getActivity(), "com.tencent.mobileqq")) {
                    Toast.makeText(getActivity(), R.string.share_error_install_weiqq, Toast.LENGTH_SHORT).show();
                    return;
                }
                //qq
                new UMUtils().shareQQ(getActivity(), mShareContentType, mShareUrl, mTitle, mPic, mContent, mId, mShareType);
            }
        });

        mBind.tvQqSpace.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss();
                }
                if(!checkAppInstall(getActivity(), "com.tencent.mobileqq")) {
                    Toast.makeText(getActivity(), R.string.share_error_install_weiqq, Toast.LENGTH_SHORT).show();
                    return;
                }
                //qq空间
               new UMUtils().shareQQSpace(getActivity(), mShareContentType, mShareUrl, mTitle, mPic, mContent, mId, mShareType);
            }
        });

        mBind.tvWeixinFriend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss();
                }
                if(!checkAppInstall(getActivity(), "com.tencent.mm")) {
                    Toast.makeText(getActivity(), R.string.share_error_install_weixin, Toast.LENGTH_SHORT).show();
                    return;
                }
                //微信好友
                ProxyWXActivity.navigator(getActivity(), SHARE_MEDIA.WEIXIN, mShareContentType, mShareUrl, mTitle, mPic, mContent, mId, mShareType);

            }
        });
        mBind.tvFeedback.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the share buttons, this never calls the dismiss listener, so the host
                // stays open, and it starts from getContext() rather than getActivity().
                IntentUtil.instance().build(getContext()).toClass(FeedBackActivity.class).start();
            }
        });
    }

    /**
     * Holds one listener; a later setOnDismissListener replaces the earlier one, and while it is
     * null share clicks close nothing.
     */
    private PopupWindow.OnDismissListener mOnDismissListener;

    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }

    /**
     * Only stores the values and redraws nothing; click handlers read the fields when clicked, so
     * calling this again changes what the next share sends.
     */
    public void setParams(@NonNull String shareUrl,String title, String pic, String content, String id, String shareType, UMUtils.ShareContentType shareContentType) {
        mShareUrl = shareUrl;
        mTitle = title;
        mPic = pic;
        mContent = content;
        mId = id;
        mShareType = shareType;
        mShareContentType = shareContentType;
    }



    //判断应用是否安装

    @SuppressLint("WrongConstant")
    public  boolean checkAppInstall(Context context, String pkgName) {

        PackageInfo packageInfo;
        try {
            // Only whether a PackageInfo comes back matters, and NameNotFoundException means the
            // package is not installed.
            packageInfo = context.getPackageManager().getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }

    }

    private Activity getActivity() {
        // The cast succeeds only when getParentContext reached an Activity.
        return (Activity)getParentContext();
    }
    private Context mContext;

    private Context getParentContext() {
        // mContext caches the walk: it starts as getContext() and is overwritten while unwrapping,
        // so later calls begin from the context already found.
        if (mContext == null) {
            mContext = getContext();
        }

        // Follows getBaseContext() through ContextWrapper layers until it reaches an Activity or a
        // Context that is not a wrapper; a ContextThemeWrapper around an Activity takes one step.
        while (!(mContext instanceof Activity) && mContext instanceof ContextWrapper) {
            if (mContext instanceof Activity) {
                return mContext;
            }
            mContext = ((ContextWrapper) mContext).getBaseContext();
        }
        return mContext;
    }
}
