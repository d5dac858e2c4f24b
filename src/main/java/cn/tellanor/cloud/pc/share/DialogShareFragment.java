/*
 * Shows a share panel as a dialog fragment whose layout hosts a shareListView. A caller creates it
 * with newInstance, passes link, title, image, text and content type through setPlatform, then
 * calls show. initView hands those fields to shareListView.setParams and wires both the list's
 * dismiss callback and tvClose to close this fragment. The share fields live only in this
 * fragment's members, so onSaveInstanceState writes them into the Bundle under share_* keys and
 * onCreate reads them back when the fragment is recreated. getWidth sizes the dialog from the
 * window width and the current orientation.
 */
package cn.tellanor.cloud.pc.share;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.PopupWindow;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.base.BaseDialogFragment;
import cn.tellanor.cloud.pc.common.util.UMUtils;
import cn.tellanor.cloud.pc.databinding.FragmentShareCenterBinding;
import cn.tellanor.models.common.util.ScreenUtils;

/**
 * 描述:分享窗口
 */
public class DialogShareFragment extends BaseDialogFragment<FragmentShareCenterBinding> implements View.OnClickListener {
    /**
     * Passed as the FragmentManager tag in show, so callers never supply one.
     */
    private final String TAG = "DialogShareFragment";

    /**
     * Share fields start as empty strings and WEB, so setParams gets non-null values even if
     * setPlatform was never called.
     */
    private String mShareUrl = "";
    private String mTitle = "";
    private String mPic = "";
    private String mContent = "";
    private String mId = "";
    private String mShareType = "";
    private UMUtils.ShareContentType mShareContentType = UMUtils.ShareContentType.WEB;

    public DialogShareFragment() {
    }

    /**
     * The arguments bundle stays empty; share data arrives through setPlatform instead and is
     * carried across recreation by onSaveInstanceState.
     */
    public static DialogShareFragment newInstance() {
        Bundle args = new Bundle();
        DialogShareFragment fragment = new DialogShareFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void show(FragmentManager manager) {
        super.show(manager, TAG);
    }


    @Override
    public void initView() {
        // shareListView fires this listener at the start of every share click, so picking a target
        // closes the whole dialog fragment.
        getBind().shareListView.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                DialogShareFragment.this.dismiss();
            }
        });
        getBind().tvClose.setOnClickListener(this);
        // The only place the fields reach the list; values set with setPlatform after this runs
        // are not passed on, so setPlatform belongs before show.
        getBind().shareListView.setParams(mShareUrl, mTitle, mPic, mContent, mId, mShareType, mShareContentType);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is non-null only on recreation. Each getString falls back to the current
        // field value if its key is absent, while getSerializable has no fallback and gives null
        // for a missing key.
        if (savedInstanceState != null) {
            mShareUrl = savedInstanceState.getString("share_url", mShareUrl);
            mTitle = savedInstanceState.getString("share_title", mTitle);
            mPic = savedInstanceState.getString("share_pic", mPic);
            mContent = savedInstanceState.getString("share_content", mContent);
            mId = savedInstanceState.getString("share_id", mId);
            mShareType = savedInstanceState.getString("share_type", mShareType);
            mShareContentType = (UMUtils.ShareContentType) savedInstanceState.getSerializable("share_content_type");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("share_url", mShareUrl);
        outState.putString("share_title", mTitle);
        outState.putString("share_pic", mPic);
        outState.putString("share_content", mContent);
        outState.putString("share_id", mId);
        outState.putString("share_type", mShareType);
        outState.putSerializable("share_content_type", mShareContentType);
    }

    @Override
    public void onClick(View v) {
        if (v == getBind().tvClose) {
            dismiss();
        }
    }

    /**
     * Only stores the values for initView to pass on; it does not touch shareListView.
     */
    public void setPlatform(String mShareUrl, String mTitle, String mPic, String mContent, UMUtils.ShareContentType shareContentType) {
        this.mShareUrl = mShareUrl;
        this.mTitle = mTitle;
        this.mPic = mPic;
        this.mContent = mContent;
        this.mShareContentType = shareContentType;
    }

    @Override
    public int getWidth() {
        // Integer division runs before the multiply: a 1080 px portrait window gives 1080/10*9 =
        // 972, and a 1920 px landscape window gives 1920/5*3 = 1152. Any other orientation value
        // uses the landscape ratio.
        int ori = getResources().getConfiguration().orientation;
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            return ScreenUtils.getWindowWidth(mContext) / 5 * 3;
        } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
            return ScreenUtils.getWindowWidth(mContext) / 10 * 9;
        } else {
            return ScreenUtils.getWindowWidth(mContext) / 5 * 3;
        }
    }

    @Override
    public int getHeight() {
        return 0;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_share_center;
    }

}
