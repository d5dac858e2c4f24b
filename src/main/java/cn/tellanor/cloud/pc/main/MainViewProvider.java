/*
 * Sets up the main screen's two-tab bottom bar. A HomeFragment and a UserInfoFragment are
 * registered with a BottomFragmentManager in fl_content, and the tab bar is configured from two
 * arrays that line up by index. A switch to the second tab needs a login token, a profile and a
 * bound phone; if any is missing, the login flow starts and the switch is refused. setActionParams
 * either keeps a tab ID until onCreate or hands it straight to the home fragment. The other
 * methods forward page, dot and reload requests.
 */
package cn.tellanor.cloud.pc.main;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.commen.AbstractContextProvider;
import cn.tellanor.cloud.pc.commen.BundleHelper;
import cn.tellanor.cloud.pc.common.bean.login.LoginBean;
import cn.tellanor.cloud.pc.common.bean.login.UserInfoBean;
import cn.tellanor.cloud.pc.common.util.UserInfoUtils;
import cn.tellanor.cloud.pc.common.widget.PCTabLayoutView;
import cn.tellanor.cloud.pc.databinding.ActivityMainBinding;
import cn.tellanor.cloud.pc.home.HomeFragment;
import cn.tellanor.cloud.pc.my.UserInfoFragment;
import cn.tellanor.cloud.pc.utils.LoginUtil;
import cn.tellanor.models.common.util.BottomFragmentManager;
import cn.tellanor.models.common.util.LogUtils;

import java.util.ArrayList;

public class MainViewProvider extends AbstractContextProvider<ActivityMainBinding> {
    private final String TAG = "主页面";
    private String[] mTabNames = null;
    /**
     * Icons line up by index with mTabNames and with the fragments list, because a tab position is
     * used directly as the fragment index.
     */
    private int[] mTabImgs = {
            R.drawable.main_bottom_home_selecter,
            R.drawable.home_bottom_my_selecter,
    };
    ArrayList<Fragment> fragments = new ArrayList<>();
    private BottomFragmentManager mManager;

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Filled in onCreate because the labels are looked up through getContext().
        mTabNames = new String[]{
                getContext().getString(R.string.home_tab_pc),
                getContext().getString(R.string.home_tab_my),
        };

        // Without clear, a second onCreate would append new fragments after the old ones, while
        // get(0) and get(1) would still return the old ones.
        fragments.clear();
        mManager = new BottomFragmentManager();
        HomeFragment pcFragment=new HomeFragment();
        // actionIndex is set only when setActionParams ran while the host was INITIALIZED. The
        // tab ID is forwarded to the home fragment here only when the pending index is 0.
        if(actionIndex!=-1)
        {
           if(actionIndex==0)
           {
               pcFragment.setActionTabID(actionTabID);
           }
        }
        pcFragment.setArguments(BundleHelper.createBundle().withString("type", "home").build());
        fragments.add(pcFragment);
        UserInfoFragment myFragment=new UserInfoFragment();
        fragments.add(myFragment);

        mManager.setContext(getContext());
        mManager.setContentID(R.id.fl_content);
        // Keys 0 and 1 match the tab positions that changeShow receives from the click listener.
        mManager.addFragment(0, fragments.get(0));
        mManager.addFragment(1, fragments.get(1));

        getBind().mainLayout.tlView.setDataSource(mTabNames, mTabImgs, 0);
        getBind().mainLayout.tlView.setImageStyle((int) getResources().getDimension(R.dimen.px_80), (int) getResources().getDimension(R.dimen.px_80));
        getBind().mainLayout.tlView.setImgTextSpace((int) getResources().getDimension(R.dimen.px_9));
        getBind().mainLayout.tlView.setTextStyle(0, getResources().getDimensionPixelOffset(R.dimen.px_33), R.color.main_bottom_text_normal, R.color.colorTextPrimary);
        getBind().mainLayout.tlView.initDatas();

        // Shows the home fragment first, matching the index 0 passed to setDataSource.
        mManager.changeShow(0, fragments.get(0));
        getBind().mainLayout.tlView.setOnItemOnclickListener(new PCTabLayoutView.OnItemOnclickListener() {

            @Override
            public boolean onItemClick(int position) {
                LogUtils.i(TAG, "切换导航栏"+position);

                // The checks run in order: login token, then profile, then bound phone. Each
                // failure returns false before changeShow, so the fragment on show stays the same.
                if (position == 1) {
                    LoginBean bean = UserInfoUtils.getInstances(getContext()).getLogininfo();
                    if (bean == null || TextUtils.isEmpty(bean.getLogin_token())) {
                        LogUtils.i(TAG, "去登录");
                        new LoginUtil(getContext()).oneKeyLogin(true, false);
                        return false;
                    }
                    UserInfoBean userInfo = UserInfoUtils.getInstances(getContext()).GetUserinfo();
                    if (userInfo == null) {
                        LogUtils.i(TAG, "获取用户资料失败 去登录");
                        new LoginUtil(getContext()).oneKeyLogin(true, false);
                        return false;
                    }
                    if (TextUtils.isEmpty(userInfo.getBind_phone())) {
                        LogUtils.i(TAG, "游客 去绑定");
                        // The two-argument LoginUtil is used when the user has a profile but no
                        // bound phone.
                        new LoginUtil(getContext(), true).oneKeyLogin(true, false);
                        return false;
                    }
                    // The profile tab gets a light status bar; every other tab gets a dark one.
                    getContext().setLightStatusBar(true);
                }else{
                    getContext().setLightStatusBar(false);
                }
                // The position indexes fragments directly, so a position above 1 would throw
                // IndexOutOfBoundsException.
                mManager.changeShow(position, fragments.get(position));
                return true;
            }

            @Override
            public boolean onItemMoreClick(int position) {

                if(fragments!=null)
                {
                    Fragment fragment= fragments.get(position);
                    if(fragment!=null)
                    {
                        // Only fragments that implement ITabEvent react. The click still returns
                        // true either way.
                        if(fragment instanceof ITabEvent)
                        {
                            ((ITabEvent)fragment).onTabMoreClick();
                        }
                    }
                }
                return true;
            }
        });

    }

    public MainViewProvider()
    {

    }

    /**
     * -1 means no pending action. These two values are read only in onCreate.
     */
    int actionIndex=-1;
    int actionTabID=-1;
    public void setActionParams(int index, int tabID)
    {
        // If the host lifecycle is DESTROYED the request is dropped. If it is INITIALIZED the
        // values are saved for onCreate. In any other state the fragment at that index gets them
        // right away.
        if(getContext().getLifecycle().getCurrentState()== Lifecycle.State.DESTROYED|| getContext().getLifecycle().getCurrentState()== Lifecycle.State.INITIALIZED)
        {
            if(getContext().getLifecycle().getCurrentState()== Lifecycle.State.INITIALIZED)
            {
                actionIndex=index;
                actionTabID=tabID;
            }
        }
        else
        {
            // The index must lie within fragments. Only a HomeFragment takes the ID, so index 1 is
            // silently ignored.
            Fragment mHomeFragment = fragments.get(index);
            if(mHomeFragment instanceof HomeFragment)
            {
                ((HomeFragment) mHomeFragment).setActionTabID(tabID);
            }
        }

    }

    public void resumeReload()
    {
        // Reloads tabs only in home fragments that report they have been created. An exception is
        // printed and swallowed, so the loop goes on.
        for (Fragment m:fragments) {
            if(m instanceof HomeFragment)
            {
                try {
                    HomeFragment mHomeFragment = (HomeFragment) m;
                    if (mHomeFragment.isHasCreate()) {
                        mHomeFragment.obtainTabs();
                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }

    }

    public void setPage(int position) {

        // Before onCreate there is no manager yet, so the request is ignored.
        if(mManager==null)
        {
            return;
        }
        mManager.changeShow(position, fragments.get(position));

    }
    public  void setUnreadCount(int pos,int count){
        getBind().mainLayout.tlView.setDotsCount(pos,count);
    }

    public void showDot(int pos,boolean show){
        getBind().mainLayout.tlView.showDot(pos,show);
    }
}
