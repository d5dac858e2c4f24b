/*
 * Screen with two tabbed pages in a ViewPager fed by BindFragmentAdapter, headed by a
 * MagicIndicator tab strip. onViewCreate hides the base bar and sets the status bar look, installs
 * the pager adapter, then builds the strip, whose titles must line up with the adapter's pages.
 * The close button finishes the activity.
 */
package cn.tellanor.cloud.pc.bind;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.base.BaseActivity;
import cn.tellanor.cloud.pc.databinding.ActivityBindBinding;
import cn.tellanor.models.common.util.IntentUtil;
import cn.tellanor.models.common.util.ScreenUtils;
import cn.tellanor.models.common.widget.indicator.BadgeNavigatorAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class BindActivity extends BaseActivity<ActivityBindBinding> {

    /**
     * Static entry point: builds an intent for this class through IntentUtil and starts it from
     * the given context.
     */
    public static void navigator(Context context) {
        IntentUtil.instance().build(context)
                .toClass(BindActivity.class)
                .start();
    }

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        setBarVisible(View.GONE);
        SetBarTransparent(true, false);
        setLightStatusBar(true);
        // The adapter is set before initMagicIndicator, which hands this same pager to the tab
        // adapter and to ViewPagerHelper.
        getBind().activityLoginViewpager.setAdapter(new BindFragmentAdapter(getSupportFragmentManager()));
        initMagicIndicator();
        getBind().btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private BadgeNavigatorAdapter mBadgeNavigatorAdapter;

    private void initMagicIndicator() {
        CommonNavigator navigator = new CommonNavigator(mContext);
        mBadgeNavigatorAdapter = new BadgeNavigatorAdapter();
        // Tab width is the window width less two px_40 margins; a 1080 px window with px_40 at 40
        // px gives 1000.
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

        // With two tabs, SHOW_DIVIDER_MIDDLE draws one splitter between them and none at the
        // edges.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(mContext, 15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
        // Links page scrolls and selection between pager and indicator so each follows the other.
        ViewPagerHelper.bind(getBind().magicIndicator, getBind().activityLoginViewpager);
        List<String> list = new ArrayList<>();
        // Order matters: title 0 labels adapter item 0 (RegisterFragment) and title 1 labels item
        // 1 (LoginFragment).
        list.add(getString(R.string.bind_title));
        list.add(getString(R.string.activity_login_login));
        mBadgeNavigatorAdapter.addTitle(list);
        // Titles arrive after setAdapter, so this refresh is what makes the strip build its two
        // tabs.
        mBadgeNavigatorAdapter.notifyDataSetChanged();
    }


    @Override
    public int onBindLayout() {
        return R.layout.activity_bind;
    }

}
