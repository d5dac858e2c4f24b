/*
 * Builds the login screen as a two-page pager, with register at position 0 and login at 1, under a
 * tab indicator, and asks for storage and phone-state permissions when it opens. onViewCreate
 * calls initView, which reads the intent extras before it builds the pager so the username reaches
 * LoginFragmentAdapter, then adds the tab titles, then requests permissions. The first page is the
 * one passed in the intent extra, else the tab position saved in shared preferences. Each page
 * selection updates that saved position, and onNewIntent can switch pages later. The back key asks
 * for confirmation before it ends the whole process.
 */
package cn.tellanor.cloud.pc.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.CacheConstants;
import cn.tellanor.cloud.pc.common.base.BaseActivity;
import cn.tellanor.cloud.pc.databinding.ActivityLoginBinding;
import cn.tellanor.cloud.pc.http.InitApi;
import cn.tellanor.models.common.util.AppUtil;
import cn.tellanor.models.common.util.IntentUtil;
import cn.tellanor.models.common.util.LogUtils;
import cn.tellanor.models.common.util.StatusBarUtil;
import cn.tellanor.models.common.widget.indicator.BadgeNavigatorAdapter;
import cn.tellanor.pc.http.http.okhttp.utils.SharedPreferenceUtils;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 微端登录页面
 *
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    private final String TAG = "登录";
    /**
     * -1 means the intent asked for no page; otherwise it holds the "postion" extra (0 register, 1
     * login).
     */
    private int mDefaultPage = -1;
    /**
     * Username from the intent, handed to both pages only when the pager adapter is built.
     */
    private String mDefaultUserName;
    private BadgeNavigatorAdapter mBadgeNavigatorAdapter;

    public LoginActivity() {

    }

    /**
     * Starts the screen without extras, so the first page comes from the saved tab position.
     */
    public static void navigator(Context context) {
        LogUtils.i("登录页面跳转 class=" + context.getClass().getSimpleName());
        IntentUtil.instance().build(context)
                .toClass(LoginActivity.class)
                .start();
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a Context that is not an
     * Activity.
     */
    public static void navigatorNewTask(Context context) {
        IntentUtil.instance().build(context)
                .toClass(LoginActivity.class)
                .addFlag(Intent.FLAG_ACTIVITY_NEW_TASK)
                .start();
    }


    /**
     * @param positoin 0 注册 1 登录 -1 不变
     */
    public static void navigator(Context context, String user, int positoin) {

        // The keys "username" and "postion" must match the spelling getIntent reads; passing -1
        // leaves the page choice to the saved tab.
        IntentUtil.instance().build(context)
                .toClass(LoginActivity.class)
                .bundle(new IntentUtil.DataBuilder()
                        .putString("username", user)
                        .putInt("postion", positoin)
                ).start();
    }


    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        setBarVisible(View.GONE);
        //不允许右滑关闭
        setSwipeBackEnable(false);
        //透明状态栏
        StatusBarUtil.setTransparent(this);
        //设置状态栏文字或底色
        setLightStatusBar(true);

        initView();
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_login;
    }


    private void initView() {
        // Must run before initMagicIndicator, because the adapter takes mDefaultUserName when it
        // is created; swapping the order would give both pages a null username.
        getIntent(getIntent());

        initMagicIndicator();
        // Titles are added in the adapter's page order, so title 0 names the register page and
        // title 1 names the login page.
        List<String> titleList = new ArrayList<>();
        titleList.add(getString(R.string.activity_login_register));
        titleList.add(getString(R.string.activity_login_login));
        mBadgeNavigatorAdapter.addTitle(titleList);
        mBadgeNavigatorAdapter.notifyDataSetChanged();

        //检测权限
        checkPermission();


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.i(TAG, "登录newIntent");
        // A repeated launch can switch the page because the adapter is already set, but the new
        // username is only stored; the existing pages keep the username they were built with.
        getIntent(intent);
    }

    private void getIntent(Intent intent) {
        // A missing extra gives -1, so no page switch happens here.
        mDefaultPage = intent.getIntExtra("postion", -1);
        if (mDefaultPage != -1) {
            getBind().activityLoginViewpager.setCurrentItem(mDefaultPage);
        }

        mDefaultUserName = intent.getStringExtra("username");
    }

    private void checkPermission() {
        // Both permissions go in one request; the callbacks receive lists of the granted and the
        // denied ones.
        XXPermissions.with(this)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        //获取到权限执行的操作
                        for (String str : granted) {
                            // The base API call runs only when phone-state access is among the
                            // granted permissions, so storage access alone does not trigger it.
                            if (str.equals(Manifest.permission.READ_PHONE_STATE)) {
                                InitApi.getInstance().requestBaseApi(null);
                            }

                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        // On any denial a dialog is shown: cancel just closes it, and the open
                        // button calls AppUtil.goToApplicationInfo and then closes it.
                        showConfirmDialog(getString(R.string.tip_permission_sd),
                                getString(R.string.cancel)
                                , v -> {
                                    dismissDialog();

                                }, "打开", v -> {
                                    AppUtil.goToApplicationInfo(mContext);
                                    dismissDialog();
                                });
                    }
                });
    }


    /**
     * @Desc 初始化指示器
     */
    private void initMagicIndicator() {
        // Both pages are created here with the username read from the intent.
        LoginFragmentAdapter bottomNavigatorAdapter = new LoginFragmentAdapter(getSupportFragmentManager(), mDefaultUserName);
        getBind().activityLoginViewpager.setAdapter(bottomNavigatorAdapter);

        CommonNavigator bottomtCommonNavigator = new CommonNavigator(this);
        mBadgeNavigatorAdapter = new BadgeNavigatorAdapter();
        mBadgeNavigatorAdapter.setIsFullWidth(true);
        mBadgeNavigatorAdapter.setViewPager(getBind().activityLoginViewpager);
        mBadgeNavigatorAdapter.setLineColor(ContextCompat.getColor(mContext, R.color.white));
        mBadgeNavigatorAdapter.setTitleColors(ContextCompat.getColor(mContext, R.color.white), ContextCompat.getColor(mContext, R.color.white));
        mBadgeNavigatorAdapter.setTitleSize(16);
        bottomtCommonNavigator.setAdapter(mBadgeNavigatorAdapter);

        bottomtCommonNavigator.setStyle(1);
        getBind().magicIndicator.setNavigator(bottomtCommonNavigator);
        LinearLayout titleContainer = bottomtCommonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
        // Links the pager to the indicator, so swiping moves the tab highlight and tapping a tab
        // changes the page.
        ViewPagerHelper.bind(getBind().magicIndicator, getBind().activityLoginViewpager);

        getBind().activityLoginViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {

                // Saving on every selection lets a later plain launch reopen the last tab; for
                // example, opening with postion 1 fires this listener with 1 and stores it, so the
                // next launch without a position shows login.
                SharedPreferenceUtils.put(mContext, CacheConstants.LOGIN_TAB_POSITION, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
        // Shows the requested page, else restores the saved tab, defaulting to 0 (register). It
        // runs last in setup, so it decides the first page shown.
        int tabPostion = mDefaultPage != -1 ? mDefaultPage
                : (int) SharedPreferenceUtils.get(mContext, CacheConstants.LOGIN_TAB_POSITION, 0);
        getBind().activityLoginViewpager.setCurrentItem(tabPostion);

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The check runs on key-up and uses mIsClickBackDown from the base class; when that flag
        // is false, the key is consumed and no dialog appears.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            LogUtils.i(TAG, "返回键 " + mIsClickBackDown);
            if (!mIsClickBackDown) return true;
            // Clearing the flag before the dialog opens means one press opens only one dialog.
            mIsClickBackDown = false;
            showConfirmDialog(getString(R.string.exit_login_msg),
                    getString(R.string.cancel)
                    , v -> {
                        dismissDialog();

                    }, getString(R.string.sure_exit), v -> {
                        // Ends the whole process, not just this activity.
                        Runtime.getRuntime().exit(0);
                    });
            // Returning true consumes back, so the default finish never runs.
            return true;

        }

        // Every key other than back keeps the base class behaviour.
        return super.onKeyUp(keyCode, event);
    }
}
