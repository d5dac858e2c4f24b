/*
 * Shows one home tab as a list: the fragment prepares the list view and its minimum loading
 * height, then gives the view binding, arguments and context to a HomeTabFragmentPresenter that
 * loads and binds the rows. Visibility changes, state saving and the tab-more event are passed on
 * to the presenter, each behind a null check because the presenter exists only after initData has
 * run.
 */
package cn.tellanor.cloud.pc.home;

import android.os.Bundle;
import android.view.View;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.base.BaseActivity;
import cn.tellanor.cloud.pc.databinding.FragmentHomeTabBinding;
import cn.tellanor.cloud.pc.main.ITabEvent;
import cn.tellanor.models.common.base.BaseFragment;
import cn.tellanor.models.common.util.LinearLayoutSpacesItemDecoration;
import cn.tellanor.models.common.util.ScreenUtils;
import cn.tellanor.models.common.util.StatusBarUtil;

public class HomeTabFragment extends BaseFragment<FragmentHomeTabBinding> implements ITabEvent {

    private HomeTabFragmentPresenter mPresenter;
    private final String TAG = "首页tab列表";

    @Override
    public int getLayoutID() {
        return R.layout.fragment_home_tab;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        SetTitleBarVisible(View.GONE);
        // The view starts in its success state with load more off; the presenter's onCreate later
        // switches it to loading and turns load more on.
        getBind().svView.setStateSuccess();
        getBind().svView.setLoadMoreEnable(false);

        LinearLayoutSpacesItemDecoration mItemDecoration = new LinearLayoutSpacesItemDecoration();
        mItemDecoration.addLastSpace((int) getResources().getDimension(R.dimen.px_26));
        getBind().svView.setItemDecoration(mItemDecoration);

        // Window height less the status bar and four fixed dimensions; a 2000 px window with a 60
        // px status bar and dimensions summing to 900 px gives 1040 px.
        int allMinHeight = ScreenUtils.getWindowHeight(getContext()) - StatusBarUtil.getStatusBarHeight(getContext()) - (int) getResources().getDimension(R.dimen.px_520) - (int) getResources().getDimension(R.dimen.px_50) - (int) getResources().getDimension(R.dimen.px_123) - (int) getResources().getDimension(R.dimen.px_180);
        getBind().svView.setLoadingMinHeight(allMinHeight);

        // The same height is given to the host activity when it is a BaseActivity.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setMinLoadingHeight(allMinHeight);
        }

        // Bundle, context and binding are set before onCreate because the presenter's onCreate
        // reads the tab id from the bundle and configures the list through the binding right away.
        mPresenter = new HomeTabFragmentPresenter();
        mPresenter.setBundle(getArguments());
        mPresenter.setContext((BaseActivity) getContext());
        mPresenter.setBind(getBind());
        mPresenter.onCreate(savedInstanceState);
    }


    @Override
    public boolean canCreateAnim() {
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state into the bundle before the superclass saves it.
        if (mPresenter != null) {
            mPresenter.onSaveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        if (mPresenter != null) {
            mPresenter.onPause();
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (mPresenter != null) {
            mPresenter.onResume();
        }
    }

    @Override
    public void onTabMoreClick() {
        if (mPresenter != null) {
            mPresenter.onTabMoreClick();
        }
    }

}
