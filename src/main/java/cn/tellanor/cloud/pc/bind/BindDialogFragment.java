/*
 * Dialog form of the same two-page tabbed layout: the pager uses BindFragmentAdapter through the
 * child fragment manager, a MagicIndicator strip built in initMagicIndicator labels the pages, and
 * the close button dismisses the dialog. Its size comes from getWidth and getHeight, and its
 * layout from getLayoutID.
 */
package cn.tellanor.cloud.pc.bind;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.base.BaseDialogFragment;
import cn.tellanor.cloud.pc.databinding.DialogFragmentBindBinding;
import cn.tellanor.models.common.util.ScreenUtils;
import cn.tellanor.models.common.widget.indicator.BadgeNavigatorAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class BindDialogFragment extends BaseDialogFragment<DialogFragmentBindBinding> {


    /**
     * Creates the fragment with an empty argument bundle and passes an alpha of 0.2f to the base
     * class's setAlpha.
     */
    public static BindDialogFragment newInstance() {
        Bundle args = new Bundle();
        BindDialogFragment fragment = new BindDialogFragment();
        fragment.setArguments(args);
        fragment.setAlpha(0.2f);
        return fragment;
    }

    @Override
    public void show(FragmentManager manager) {
        // Uses a fixed tag, so findFragmentByTag("BindDialogFragment") can locate a shown
        // instance.
        show(manager, "BindDialogFragment");
    }

    /**
     * No arguments are read; all setup happens in initView.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        // Child fragment manager, since the pages live inside this fragment and should follow its
        // lifecycle rather than the host activity's.
        getBind().activityLoginViewpager.setAdapter(new BindFragmentAdapter(getChildFragmentManager()));
        initMagicIndicator();
        getBind().btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    private BadgeNavigatorAdapter mBadgeNavigatorAdapter;

    private void initMagicIndicator() {
        CommonNavigator navigator = new CommonNavigator(getContext());
        mBadgeNavigatorAdapter = new BadgeNavigatorAdapter();
        // Tab width is the window width minus two px_40 margins, e.g. 1080 − 2×40 = 1000 px.
        mBadgeNavigatorAdapter.setWidth(ScreenUtils.getWindowWidth(mContext)
                - 2 * (int) mContext.getResources().getDimension(R.dimen.px_40));
        mBadgeNavigatorAdapter.setIsFullWidth(true);
        mBadgeNavigatorAdapter.setViewPager(getBind().activityLoginViewpager);
        mBadgeNavigatorAdapter.setLineColor(ContextCompat.getColor(mContext, R.color.white));
        mBadgeNavigatorAdapter.setTitleColors(ContextCompat.getColor(mContext, R.color.white), ContextCompat.getColor(mContext, R.color.white));
        mBadgeNavigatorAdapter.setTitleSize(16);
        navigator.setAdapter(mBadgeNavigatorAdapter);
        navigator.setStyle(1);
        getBind().magicIndicator.setNavigator(navigator);
        final LinearLayout titleContainer = navigator.getTitleContainer(); // must after setNavigator

        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(getContext(), 15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
        ViewPagerHelper.bind(getBind().magicIndicator, getBind().activityLoginViewpager);
        List<String> list = new ArrayList<>();
        // Title order has to match BindFragmentAdapter.getItem: index 0 is RegisterFragment, index
        // 1 is LoginFragment.
        list.add(getString(R.string.bind_title));
        list.add(getString(R.string.activity_login_login));
        mBadgeNavigatorAdapter.addTitle(list);
        // Refresh after adding titles so the already attached navigator creates its tabs.
        mBadgeNavigatorAdapter.notifyDataSetChanged();
    }

    @Override
    public int getWidth() {
        // Full window width, so the dialog spans the screen horizontally.
        return ScreenUtils.getWindowWidth(mContext);
    }

    @Override
    public int getHeight() {
        // Full-screen height less ScreenUtils.dp2px(mContext, 30); with a height of 2340 and dp2px
        // returning 90, the result is 2250.
        return ScreenUtils.getWindowHeightFullScreen(mContext)- ScreenUtils.dp2px(mContext,30);
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_fragment_bind;
    }

}
