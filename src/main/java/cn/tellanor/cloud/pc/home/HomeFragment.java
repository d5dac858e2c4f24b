/*
 * Home tab fragment that hands its work to a HomeFragmentPresenter. initData builds the presenter
 * with the arguments, the host activity, the binding and the tab type, then starts it, and later
 * lifecycle and tab calls are forwarded to it. Methods that use the presenter work only after
 * initData has run.
 */
package cn.tellanor.cloud.pc.home;

import android.os.Bundle;
import android.view.View;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.base.BaseActivity;
import cn.tellanor.cloud.pc.databinding.FragmentHomeBinding;
import cn.tellanor.cloud.pc.main.ITabEvent;
import cn.tellanor.models.common.base.BaseFragment;
import cn.tellanor.models.common.util.LogUtils;

public class HomeFragment extends BaseFragment<FragmentHomeBinding> implements ITabEvent {
    private HomeFragmentPresenter homeFragmentPresenter;

    @Override
    public int getLayoutID() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        SetTitleBarVisible(View.GONE);
        LogUtils.i("首页刚开始创建");
        homeFragmentPresenter = new HomeFragmentPresenter(this);
        homeFragmentPresenter.setBundle(getArguments());
        // The host must be a BaseActivity, or this cast throws.
        homeFragmentPresenter.setContext((BaseActivity) getContext());
        homeFragmentPresenter.setBind(getBind());
        // The type stays empty when there are no arguments, and falls back to game when the
        // arguments lack a type key.
        String type = "";
        if (getArguments() != null) {
            type = getArguments().getString("type", "game");

        }
        homeFragmentPresenter.setTabType(type);
        homeFragmentPresenter.onCreate(savedInstanceState);
    }

    public void obtainTabs() {
        homeFragmentPresenter.getBanners(false);
    }

    public void setActionTabID(int id) {
        homeFragmentPresenter.setActionTabID(id);
    }

    @Override
    public boolean canCreateAnim() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state into the bundle before super saves it.
        homeFragmentPresenter.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Fragment visibility, not the activity lifecycle, drives the presenter: becoming hidden
        // maps to onPause and becoming visible maps to onResume.
        homeFragmentPresenter.onPause();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        homeFragmentPresenter.onResume();
    }

    @Override
    public void onTabMoreClick() {
        homeFragmentPresenter.onTabMoreClick();
    }
}
