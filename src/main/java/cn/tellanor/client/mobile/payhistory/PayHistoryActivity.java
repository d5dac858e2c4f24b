/*
 * Shows the billing history as four tabs, each a PayHistoryFragment built from a
 * PayHistoryPageBean, and lets the user narrow the visible tab to a time. onViewCreate adds a
 * filter button to the title bar and fills pageBeans. It then registers titles and fragments with
 * the pager before notifyFragmentChanged binds them. The button opens a PayHistoryFilter dialog,
 * and the listener callbacks implemented here forward the chosen time string, or null on cancel,
 * to the fragment on the current page.
 */
package cn.tellanor.client.mobile.payhistory;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.LinearLayout;

import cn.tellanor.client.mobile.databinding.PayHistoryBinding;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.base.BaseActivity;
import cn.tellanor.cloud.pc.common.bean.payHistory.PayHistoryPageBean;
import cn.tellanor.models.common.util.IntentUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 账单的入口activity
 */
public class PayHistoryActivity extends BaseActivity<PayHistoryBinding>implements PayHistoryFilter.PayHistoryFilterListener{

    /**
     * Filled once in onViewCreate in tab order; a bean whose title is null gets no tab.
     */
    private List<PayHistoryPageBean> pageBeans = new ArrayList<PayHistoryPageBean>();

    /**
     * 启动activity方法
     * @param context
     */
    public static void launch(Context context){
        new IntentUtil.Builder(context).toClass(PayHistoryActivity.class).start();
    }


    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        setBarTitle(getString(R.string.payhistory_title));
        SetBarTransparent(true);
        //筛选按钮
        TextView filterButton = new TextView(this);
        filterButton.setText("筛选");

        filterButton.setBackgroundResource(R.drawable.payhistory_select_data);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // The right margin and right padding both use px_36, while the left padding is a raw 40
        // pixels.
        lp.rightMargin = (int) getResources().getDimension(R.dimen.px_36);

        filterButton.setLayoutParams(lp);
        filterButton.setPadding(40, 0, (int) getResources().getDimension(R.dimen.px_36), 0);
        addExtend(filterButton);

        filterButton.setOnClickListener(new PayHistoryClickListener(this));


        // Each bean takes a tab title and two keys; three tabs share "money" and differ only in
        // the list key, and the fourth uses "record" with "activity_record".
        PayHistoryPageBean recharge = new PayHistoryPageBean(getString(R.string.payhistory_recharge_tab), "money", "rmb_payment_list");
        pageBeans.add(recharge);
        PayHistoryPageBean pay = new PayHistoryPageBean(getString(R.string.payhistory_pay_tab), "money","coin_payment_list");
        pageBeans.add(pay);
        PayHistoryPageBean exchange = new PayHistoryPageBean(getString(R.string.payhistory_exchange_tab), "money", "card_payment_list");
        pageBeans.add(exchange);

        PayHistoryPageBean activity = new PayHistoryPageBean(getString(R.string.payhistory_activity_tab),"record","activity_record");
        pageBeans.add(activity);

        // 设置tab
        getBind().pagerLayout.setFragmentManager(getSupportFragmentManager());
        // Skipping a null title skips its fragment too, so titles and fragments stay paired by
        // index in the pager.
        for (int i = 0; i < pageBeans.size(); i++) {
            final PayHistoryPageBean pageBean = pageBeans.get(i);
            final String title = pageBean.getmTitleName();
            if (title != null){
                getBind().pagerLayout.addTitle(title);//设置标题，并创建索引item
                PayHistoryFragment fragment = PayHistoryFragment.newInstance(pageBean);
                getBind().pagerLayout.addFragment(fragment);
            }
        }
        // 绑定vp
        getBind().pagerLayout.notifyFragmentChanged();
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_payhistory;
    }


    /**
     * Depth-first search of the view tree that returns the first DatePicker in child order, or
     * null when group is null or contains none.
     */
    private DatePicker findDatePicker(ViewGroup group) {
        if (group != null) {
            for (int i = 0, j = group.getChildCount(); i < j; i++) {
                View child = group.getChildAt(i);
                if (child instanceof DatePicker) {
                    return (DatePicker) child;
                } else if (child instanceof ViewGroup) {
                    DatePicker result = findDatePicker((ViewGroup) child);
                    if (result != null)
                        return result;
                }
            }
        }
        return null;
    }



    /**
     * 筛选的点击回调
     * @param strTime
     */
    @Override
    public void onTimeSelected(String strTime) {
        ((PayHistoryFragment)getBind().pagerLayout.getFragment(getBind().pagerLayout.getCurrentItem())).filterByTime(strTime);
    }

    /**
     * Passing null asks the current fragment to drop its time filter; like onTimeSelected, this
     * casts the page to PayHistoryFragment, so every page must be one.
     */
    @Override
    public void onCancel() {
        ((PayHistoryFragment)getBind().pagerLayout.getFragment(getBind().pagerLayout.getCurrentItem())).filterByTime(null);
    }

    /** The filter button: a month picker whose day field is hidden. */
    static class PayHistoryClickListener implements View.OnClickListener {
        /**
         * The activity serves both as the dialog's context and as its PayHistoryFilterListener.
         */
        final PayHistoryActivity activity;

        PayHistoryClickListener(PayHistoryActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            PayHistoryFilter filter = new PayHistoryFilter(activity, activity);
            // show runs before the search so the dialog's window and decor view already hold the
            // DatePicker.
            filter.show();
            DatePicker picker = activity.findDatePicker((ViewGroup) filter.getWindow().getDecorView());
            // The day field is looked up by the framework id name "day"; if the picker or that
            // view is not found, the dialog shows unchanged with its day field visible.
            View day = picker == null ? null : picker.findViewById(activity.getResources().getIdentifier("day", "id", "android"));
            if (day != null) day.setVisibility(View.GONE);
        }
    }
}
