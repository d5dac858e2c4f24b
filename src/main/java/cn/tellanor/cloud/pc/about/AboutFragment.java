/*
 * Shows app and contact information on the about screen and handles taps on its rows. initData
 * wires the click listeners, writes the installed version into two rows, then starts two requests:
 * getInfo fills the mail, QQ and website rows through mAboutInfoBean, and checkVersion compares
 * the server's latest version code with the installed one. onClick dispatches by view identity:
 * icon taps count toward a hidden settings screen, the version row starts a manual update check,
 * the mail, website and QQ rows act only once mAboutInfoBean is loaded, and the agreement row
 * opens a web page. Every network callback returns early when getActivity() is null, so a detached
 * fragment's views are never touched.
 */
package cn.tellanor.cloud.pc.about;

import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.bean.my.AboutInfoBean;
import cn.tellanor.cloud.pc.common.base.BaseFragment;
import cn.tellanor.cloud.pc.common.bean.init.ClientVersionBean;
import cn.tellanor.cloud.pc.common.util.GeneralUtils;
import cn.tellanor.cloud.pc.databinding.FragmentAboutBinding;
import cn.tellanor.cloud.pc.http.InitApi;
import cn.tellanor.cloud.pc.http.ServerBaseUrl;
import cn.tellanor.cloud.pc.http.UserApi;
import cn.tellanor.cloud.pc.magicSetting.MagicSettingsActivity;
import cn.tellanor.cloud.pc.webView.WebViewActivity;
import cn.tellanor.models.common.base.Activity.TellanorBaseActivity;
import cn.tellanor.models.common.base.callback.UpdateVersionListener;
import cn.tellanor.models.common.snack.Prompt;
import cn.tellanor.models.common.snack.TSnackbar;
import cn.tellanor.models.common.util.ViewUtils;
import cn.tellanor.pc.http.callback.RequestCacheCallBack;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;

/**
 * 关于界面
 */
public class AboutFragment extends BaseFragment<FragmentAboutBinding> implements View.OnClickListener {

    /**
     * Latest about info, set first from the cache and then from the network. It stays null until
     * either one arrives, and the mail, website and QQ click handlers do nothing while it is null.
     */
    private AboutInfoBean mAboutInfoBean;
    /**
     * Counts consecutive quick taps on the app icon. Together with mLastIconTapTime it drives the
     * hidden settings entry.
     */
    private int mIconTapCount = 0;
    /**
     * Time in milliseconds of the last counted icon tap. A value of 0 means no tap sequence is in
     * progress.
     */
    private long mLastIconTapTime = 0L;

    @Override
    protected void initData(Bundle savedInstanceState) {
        SetTitleBarVisible(View.GONE);

        getBind().aboutAppIcon.setOnClickListener(this);
        getBind().aboutCurrentVersionItem.setOnClickListener(this);
        getBind().aboutMailItem.setOnClickListener(this);
        getBind().aboutWebsiteItem.setOnClickListener(this);
        getBind().aboutQqItem.setOnClickListener(this);
        // Default text shown before the network check: the no-update label, then
        // versionName(versionCode), for example " v1.2(12)"; checkVersion may replace it later.
        getBind().aboutCurrentVersionItem.SetRightStr(getString(R.string.update_not_update)+" v"+GeneralUtils.GetVersionName(mContext)+"("+GeneralUtils.GetVersionCode(getActivity())+")");
        getBind().userAgreenItem.setOnClickListener(this);
        getBind().aboutCurrentVersion.SetRightStr("v"+GeneralUtils.GetVersionName(mContext)+"("+GeneralUtils.GetVersionCode(mContext)+")");
        // The two requests run concurrently and update different rows, so the order in which they
        // complete does not matter.
        getInfo();
        checkVersion();
    }

    /**
     * 获取信息
     */
    public void getInfo() {
        // onCahce can deliver stored data and onFinish the fresh response. Each valid result
        // replaces mAboutInfoBean and redraws the rows, so a network result that arrives after the
        // cache wins. Errors are ignored and leave the rows unchanged.
        UserApi.getInstance().getAboutInfo(new RequestCacheCallBack<AboutInfoBean>() {
            @Override
            public void onCahce(NetResponse<AboutInfoBean> cache) {
                // The callback can arrive after the fragment is detached; skip all view and
                // resource work in that case.
                if(getActivity() == null)
                {
                    return;
                }
                if(cache.isOk() && cache.hasData())
                {
                    mAboutInfoBean = cache.data;
                    updateInfo();
                }
            }

            @Override
            public void onCahceError(NetError error) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onError(NetError error) {

            }

            @Override
            public void onFinish(NetResponse<AboutInfoBean> response) {
                if(getActivity() == null)
                {
                    return;
                }
                if(response.isOk() && response.hasData())
                {
                    mAboutInfoBean = response.data;
                    updateInfo();
                }
            }
        });
    }


    /**
     * Sets the version row to either the new-version label with the server's version name and
     * code, or the no-update label with the local version. A response that is not ok or has no
     * data leaves the row as initData set it.
     */
    private void checkVersion() {
        InitApi.getInstance().getClientVersion(new RequestCallBack<ClientVersionBean>() {


            @Override
            public void onStart() {

            }

            @Override
            public void onError(NetError error) {

                if(getActivity() == null)
                {
                    return;
                }
               // On failure, the row shows the same default text as initData.
               getBind().aboutCurrentVersionItem.SetRightStr(getString(R.string.update_not_update)+" v"+GeneralUtils.GetVersionName(mContext)+"("+GeneralUtils.GetVersionCode(getActivity())+")");
            }

            @Override
            public void onFinish(NetResponse<ClientVersionBean> response) {
                if(getActivity() == null)
                {
                    return;
                }
                if(response.isOk() && response.hasData())
                {
                    int localCode = GeneralUtils.GetVersionCode(mContext);
                    // Compares integer version codes, not names. A server ver of 13 against a
                    // local code of 12 shows the new-version label; an equal or lower code shows
                    // the current version.
                    if(response.data.getLatest().getVer() > localCode)
                    {
                        getBind().aboutCurrentVersionItem.SetRightStr(getString(R.string.update_find_new_version)+response.data.getLatest().getName()+"("+response.data.getLatest().getVer()+")");
                    }else{
                        getBind().aboutCurrentVersionItem.SetRightStr(getString(R.string.update_not_update)+" v"+GeneralUtils.GetVersionName(mContext)+"("+GeneralUtils.GetVersionCode(getActivity())+")");
                    }
                }

            }
        });
    }

    /**
     * 更新信息
     */
    private void updateInfo() {
        // Guards against calls made before any data has arrived.
        if(mAboutInfoBean != null)
        {
            getBind().aboutMailItem.SetRightStr(mAboutInfoBean.getEmail());
            getBind().aboutQqItem.SetRightStr(mAboutInfoBean.getQq());
            getBind().aboutWebsiteItem.SetRightStr(mAboutInfoBean.getWeb());

        }


    }


    @Override
    public void onClick(View v) {
        if(v == getBind().aboutAppIcon)
        {
            // 连续快速点击图标 10 次进入隐藏设置
            long currentTime = System.currentTimeMillis();
            // Seeding the time on the first tap makes the gap 0 below, so that tap is counted as
            // 1.
            if(mLastIconTapTime == 0L)
            {
                mLastIconTapTime = currentTime;
            }
            // Each tap within 150 ms of the previous counted tap adds one. A longer gap resets
            // both fields and is not counted itself, so the next tap starts again at 1.
            if(currentTime - mLastIconTapTime > 150)
            {
                mIconTapCount = 0;
                mLastIconTapTime = 0L;
            }else{
                mIconTapCount++;
                mLastIconTapTime = currentTime;
                // On the tenth counted tap, only the count is reset. The time is kept, so a tap
                // within 150 ms afterwards starts a new count at 1.
                if(mIconTapCount == 10)
                {
                    mIconTapCount = 0;
                    Intent intent = new Intent(getActivity(), MagicSettingsActivity.class);
                    startActivity(intent);
                }
            }

        }else{
            ViewUtils.setSingleClickView(v);
            if(v == getBind().aboutCurrentVersionItem) {

                // dismissLoading is called only inside the two listener callbacks, and only while
                // the activity is still attached.
                showLoading();
                // This cast requires the hosting context to be a TellanorBaseActivity.
                InitApi.getInstance().autoClientVersion((TellanorBaseActivity) mContext, new UpdateVersionListener<ClientVersionBean>() {

                    @Override
                    public void hasNewVersion(boolean hasNew,ClientVersionBean info) {
                        if(getActivity() == null)
                        {
                            return;
                        }
                        dismissLoading();
                        // This label shows only the latest version code, while checkVersion's
                        // label also shows the version name.
                        getBind().aboutCurrentVersionItem.SetRightStr(getString(R.string.update_find_new_version)+"("+info.getLatest().getVer()+")");
                    }

                    @Override
                    public void noNewVersion() {
                        if(getActivity() == null)
                        {
                            return;
                        }
                        dismissLoading();
                        TSnackbar.make(mContext,getString(R.string.update_not_update), TSnackbar.LENGTH_SHORT).setPromptThemBackground(Prompt.SUCCESS).show();
                        getBind().aboutCurrentVersionItem.SetRightStr(getString(R.string.update_not_update)+" v"+GeneralUtils.GetVersionName(mContext)+"("+GeneralUtils.GetVersionCode(getActivity())+")");
                    }
                });

            } else if(v == getBind().aboutMailItem) {
                Intent intent=new Intent(Intent.ACTION_SENDTO); //启动邮件发送端
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if(mAboutInfoBean != null) {
                    intent.setData(Uri.parse("mailto:" + mAboutInfoBean.getEmail()));
                    // When no installed app handles the mailto address, the address is copied to
                    // the clipboard and a tip is shown instead.
                    if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                        startActivity(intent);
                    } else {
                        ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(mAboutInfoBean.getEmail());
                        TSnackbar.make(getActivity(), getString(R.string.about_copy_mail_tips), TSnackbar.LENGTH_LONG).setPromptThemBackground(Prompt.SUCCESS).show();
                    }
                }
            } else if(v == getBind().aboutWebsiteItem) {
                if(mAboutInfoBean != null) {
                    // The website string from the server is opened as given. If no app can
                    // handle it, the click does nothing.
                    Uri uri = Uri.parse(mAboutInfoBean.getWeb());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No app handles this website value.
                    }
                }

            } else if(v == getBind().aboutQqItem) {
                if(mAboutInfoBean != null) {
                    //给用户复制群号码
                    ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(mAboutInfoBean.getQq());
                    TSnackbar.make(getActivity(), getString(R.string.about_copy_qqgroup_tips), TSnackbar.LENGTH_LONG).setPromptThemBackground(Prompt.SUCCESS).show();
                }

            }else if(v == getBind().userAgreenItem){
                // Opens the protocol address from ServerBaseUrl in the in-app web view. This row
                // does not depend on mAboutInfoBean.
                WebViewActivity.navigator(mContext, ServerBaseUrl.getProtocol(mContext));
            }

        }

    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_about;
    }

}
