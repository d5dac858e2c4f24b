/*
 * Shows a full-screen, transparent-backed dialog listing the SVIP charge points from a
 * SvipListResponBean on a single ViewPager page, with a MagicIndicator tab strip bound to that
 * pager and a line showing the user's gold balance. The constructor sets up the window, takes the
 * charge-point list out of the bean and then builds the views. The dialog hands itself to the page
 * as its IUpdateMoneyInfo callback, so the page can ask for the balance to be redrawn. Dismissing
 * the dialog hides the system navigation UI again on the owning Activity.
 */
package cn.tellanor.cloud.pc.game;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.bean.ChargePointBean;
import cn.tellanor.cloud.pc.common.bean.login.UserInfoBean;
import cn.tellanor.cloud.pc.common.bean.svip.SvipListResponBean;
import cn.tellanor.cloud.pc.common.util.GeneralUtils;
import cn.tellanor.cloud.pc.common.util.UserInfoUtils;
import cn.tellanor.models.common.base.BasePageviewAdapter;
import cn.tellanor.models.common.widget.indicator.BadgeNavigatorAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class GameingBuyVipDialog extends Dialog implements GameingVipListLayout.IUpdateMoneyInfo {
    private ViewPager mViewPager;
    private MagicIndicator mMagicIndicator;
    private BadgeNavigatorAdapter mBadgeNavigatorAdapter;
    private List<ChargePointBean> mSvipList = new ArrayList<>();
    private TextView mBlanceTv;
    private ImageView mBlanceIcon;
    private Context mContext = null;
    private SvipListResponBean mSvipListResponBean;

    public GameingBuyVipDialog(@NonNull Context context, SvipListResponBean beanSpec) {
        super(context, R.style.CostomStyle);
        // The no-title feature is requested before setContentView, since Android rejects window
        // features once content has been added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_gameing_buyvip_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; //设置高度
        window.setAttributes(lp);
        mContext = context;
        mSvipListResponBean = beanSpec;
        // Assumes the bean and its vip_info are non-null; the returned list becomes the data of
        // the only page built in InitView.
        mSvipList = mSvipListResponBean.getVip_info().getSvip_chargepoint_arr();
        // This later setLayout replaces the width and height set through the attributes above, so
        // the window ends up filling the screen in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        InitView(context);
        GeneralUtils.hideBottomUIMenu(window);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // mContext is cast to Activity here, so the dialog must be created with an
                // Activity context or dismissing it throws ClassCastException.
                GeneralUtils.hideBottomUIMenu((Activity) mContext);
            }
        });
    }

    private void InitView(Context context) {
        mViewPager = (ViewPager) findViewById(R.id.buygame_chargepoint_pageview);
        mMagicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        mBlanceTv = (TextView) findViewById(R.id.blance_tv);
        mBlanceIcon = (ImageView) findViewById(R.id.blance_icon);
        List<String> list = new ArrayList();
        List<View> viewList = new ArrayList<>();
        // The pager holds exactly one page; the dialog is passed in as well, and since it
        // implements GameingVipListLayout.IUpdateMoneyInfo the page can call back into
        // UpdateMoneyInfo.
        viewList.add(new GameingVipListLayout(context, mSvipList, this, this));
        // Must run after mViewPager is found, because the navigator adapter and ViewPagerHelper
        // bind to it, and before addTitle below, because it is what creates
        // mBadgeNavigatorAdapter.
        initMagicIndicator();
        mBadgeNavigatorAdapter.addTitle(list);
        BasePageviewAdapter standarAdapter = new BasePageviewAdapter(viewList);
        mViewPager.setAdapter(standarAdapter);

        UserInfoBean userInfoBean = UserInfoUtils.getInstances(context).GetUserinfo();

        // The gold amount is substituted into the string resource and the result is parsed with
        // Html.fromHtml, so the resource text may carry HTML markup.
        mBlanceTv.setText(Html.fromHtml(String.format(context.getString(R.string.gameing_blance_lab), userInfoBean.getGold())));
        mBlanceIcon.setBackgroundResource(R.drawable.tellanor_gcoin);
        mViewPager.getAdapter().notifyDataSetChanged();
        mBadgeNavigatorAdapter.notifyDataSetChanged();

        findViewById(R.id.close_dialog_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    //Viewpager和magicindicator绑定在一起
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        mBadgeNavigatorAdapter = new BadgeNavigatorAdapter();
        mBadgeNavigatorAdapter.setViewPager(mViewPager);
        commonNavigator.setAdapter(mBadgeNavigatorAdapter);
        mMagicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(getContext(), 15));
        titleContainer.setDividerDrawable(getContext().getResources().getDrawable(R.drawable.simple_splitter));
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    @Override
    public void UpdateMoneyInfo() {
        // Takes no value but re-reads the stored user info, so it shows whatever gold
        // UserInfoUtils holds at call time, formatted the same way as in InitView.
        UserInfoBean userInfoBean = UserInfoUtils.getInstances(getContext()).GetUserinfo();
        mBlanceTv.setText(Html.fromHtml(String.format(getContext().getString(R.string.gameing_blance_lab), userInfoBean.getGold())));
        mBlanceIcon.setBackgroundResource(R.drawable.tellanor_gcoin);
    }
}
