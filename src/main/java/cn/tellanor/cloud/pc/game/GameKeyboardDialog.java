/*
 * Shows a full-screen virtual keyboard dialog anchored to the bottom of the window. It has one
 * swipeable page per title in a string-array resource and a tab indicator kept in sync with the
 * pager. initData looks up the pager and indicator views and builds every page. It then calls
 * initMagicIndicator, supplies the titles and the page adapter, and finally adjusts the window's
 * size, gravity and dimming.
 */
package cn.tellanor.cloud.pc.game;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.util.GeneralUtils;
import cn.tellanor.cloud.pc.databinding.DialogKeyboardBinding;
import cn.tellanor.models.common.base.BasePageviewAdapter;
import cn.tellanor.models.common.widget.PopDialog;
import cn.tellanor.models.common.widget.indicator.BadgeNavigatorAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class GameKeyboardDialog extends PopDialog<DialogKeyboardBinding> {
    private WindowManager mWindowsManager;
    private WindowManager.LayoutParams mLayoutParams;
    private ViewPager mViewPager;
    private BadgeNavigatorAdapter mBadgeNavigatorAdapter;
    private MagicIndicator mMagicIndicator;

    public GameKeyboardDialog(Context context) {
        super(context);
    }


    /**
     * Creates a CommonNavigator backed by a new badge adapter and binds it to both the indicator
     * and the pager. It dereferences mViewPager and mMagicIndicator, so it must run after initData
     * has found them.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        mBadgeNavigatorAdapter = new BadgeNavigatorAdapter();
        mBadgeNavigatorAdapter.setViewPager(mViewPager);
        commonNavigator.setAdapter(mBadgeNavigatorAdapter);
        mMagicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Draws the splitter drawable only between neighbouring tabs, inset 15dp at each end.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(getContext(), 15));
        titleContainer.setDividerDrawable(getContext().getResources().getDrawable(R.drawable.simple_splitter));
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    @Override
    protected void initData() {
        mViewPager = findViewById(R.id.virtual_keyboard_pageview);
        mMagicIndicator = findViewById(R.id.magic_indicator);
        List<String> titles = new ArrayList<>();
        List<View> pageviews = new ArrayList<>();

        String[] virtualKeyboardArray = getContext().getResources().getStringArray(R.array.game_virtual_keyboard_array);
        // The page index picks the key set: 0 is lowercase, 1 is uppercase and 2 is the character
        // list. A fourth or later title gets an empty list. Titles and pages are added together,
        // so both lists keep the same length and order.
        for (int i = 0; i < virtualKeyboardArray.length; ++i) {
            String title = virtualKeyboardArray[i];
            List<KeyBoardBean> virtualKeys = new ArrayList<>();
            if (i == 0) {
                virtualKeys = VirtualKeyBoardUtils.GetLowCaseList();
            } else if (i == 1) {
                virtualKeys = VirtualKeyBoardUtils.GetUpperCaseList();
            } else if (i == 2) {
                virtualKeys = VirtualKeyBoardUtils.GetCharList();
            }

            titles.add(title);
            pageviews.add(new VirtualLayout(getContext(), virtualKeys));
        }

        // This must come before addTitle because mBadgeNavigatorAdapter is only created inside
        // initMagicIndicator. Calling addTitle first would dereference a null field.
        initMagicIndicator();

        mBadgeNavigatorAdapter.addTitle(titles);
        mViewPager.setAdapter(new BasePageviewAdapter(pageviews));

        mViewPager.getAdapter().notifyDataSetChanged();
        mBadgeNavigatorAdapter.notifyDataSetChanged();

        // The attributes object is edited in place and only takes effect when it is passed back
        // through setAttributes below.
        mLayoutParams = getWindow().getAttributes();
        mWindowsManager = getWindow().getWindowManager();

        mLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.BOTTOM);

        // With a dim amount of 0, FLAG_DIM_BEHIND is set but nothing behind the dialog is
        // darkened.
        mLayoutParams.dimAmount = 0f;
        getWindow().setAttributes(mLayoutParams);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        GeneralUtils.hideBottomUIMenu(getWindow());
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_keyboard;
    }
}
