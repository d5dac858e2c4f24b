/*
 * Offers the same share list as a PopDialog instead of a fragment. The caller sets the share data
 * with setPlatform, and onCreate then passes it to shareListView.setParams, so setPlatform has to
 * run before the dialog is created. initData hides the bottom UI menu for the dialog's window and
 * makes the list's dismiss callback close this dialog.
 */
package cn.tellanor.cloud.pc.share;

import android.content.Context;
import android.os.Bundle;
import android.widget.PopupWindow;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.util.GeneralUtils;
import cn.tellanor.cloud.pc.common.util.UMUtils;
import cn.tellanor.cloud.pc.databinding.DialogShareListBinding;
import cn.tellanor.models.common.widget.PopDialog;

public class ShareListPopDialog extends PopDialog<DialogShareListBinding> {
    private String mShareUrl="";
    private String mTitle="";
    private String mPic="";
    private String mContent="";
    private String mId="";
    private String mShareType="";
    /**
     * No default here, so it stays null unless setPlatform sets it.
     */
    private UMUtils.ShareContentType mShareContentType;

    public ShareListPopDialog(Context context) {
        super(context);
    }

    /** Whether the app with this package name is installed. */
    public static boolean checkAppInstall(Context context, String pkgName) {
        try {
            // getPackageInfo throws NameNotFoundException when no package has that name, which
            // maps to false; flag 0 asks for no extra package data.
            return context.getPackageManager().getPackageInfo(pkgName, 0) != null;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    protected void initData() {
        GeneralUtils.hideBottomUIMenu(getWindow());
        getBind().shareListView.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ShareListPopDialog.this.dismiss();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs once, when the dialog is created, so setPlatform calls made later do not reach the
        // list.
        getBind().shareListView.setParams(mShareUrl,mTitle,mPic,mContent,mId,mShareType,mShareContentType);

    }

    public void setPlatform(String mShareUrl, String mTitle, String mPic, String mContent, UMUtils.ShareContentType mShareContentType) {
        this.mShareUrl = mShareUrl;
        this.mTitle = mTitle;
        this.mPic = mPic;
        this.mContent = mContent;
        this.mShareContentType = mShareContentType;
    }
    @Override
    public int getLayoutID() {
        return R.layout.dialog_share_list;
    }
}
