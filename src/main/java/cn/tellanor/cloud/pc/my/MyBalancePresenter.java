/*
 * Drives the balance screen: the user's avatar, nickname and gold balance at the top, with two
 * tabs below holding cost and recharge history. onCreate wires the recharge button and
 * pull-to-refresh, builds the tabs and loads the user info. A pull refresh rebuilds the tabs and
 * reloads the info. onResume reloads the info once when the "pay_recharge_suc" preference is true,
 * then clears that flag.
 */
package cn.tellanor.cloud.pc.my;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.commen.AbstractContextProvider;
import cn.tellanor.cloud.pc.common.bean.login.UserInfoBean;
import cn.tellanor.cloud.pc.common.util.SharedPreferenceUtils;
import cn.tellanor.cloud.pc.common.widget.viewpager.SimpleVPAdapter;
import cn.tellanor.cloud.pc.databinding.ActivityMyBalanceBinding;
import cn.tellanor.cloud.pc.http.UserApi;
import cn.tellanor.cloud.pc.webView.WebViewActivity;
import cn.tellanor.models.common.util.ViewUtils;
import cn.tellanor.models.common.widget.indicator.BadgeNavigatorAdapter;
import cn.tellanor.pc.http.callback.RequestCacheCallBack;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class MyBalancePresenter extends AbstractContextProvider<ActivityMyBalanceBinding> implements View.OnClickListener,OnRefreshListener {

    private SimpleVPAdapter            mAdapter;
    private CommonNavigator            mCommonNavigator;
    private BadgeNavigatorAdapter mBadgeNavigatorAdapter;



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBind().btnRecharge.setOnClickListener(this);
        getBind().refreshLayout.setEnableRefresh(true);
        // Only pull-down refresh is used here; the history fragments load further pages
        // themselves.
        getBind().refreshLayout.setEnableLoadMore(false);
        getBind().refreshLayout.setOnRefreshListener(this);
        // The binding's mdHeader can be null, so the spinner colours are set only when it exists.
        if (getBind().mdHeader != null) {
            getBind().mdHeader.setColorSchemeColors(
                    getResources().getColor(R.color.colorPrimaryDark),
                    getResources().getColor(R.color.vipColor),
                    getResources().getColor(R.color.login_findpwd_text_color));
        }
        initMagicIndicator();
        getInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is read as a boolean with false as default. Resetting it after getInfo makes
        // each set flag cause exactly one reload.
        if((boolean)SharedPreferenceUtils.get(getContext(),"pay_recharge_suc",false)){
            getInfo();
            SharedPreferenceUtils.put(getContext(),"pay_recharge_suc",false);
        }
    }

    private void initMagicIndicator() {
        mAdapter = new SimpleVPAdapter(getContext().getSupportFragmentManager());
        mAdapter.setNocache(true);
        getBind().vp.setAdapter(mAdapter);
        mCommonNavigator = new CommonNavigator(getContext());
        mBadgeNavigatorAdapter = new BadgeNavigatorAdapter();
        mBadgeNavigatorAdapter.setViewPager(getBind().vp);
        mCommonNavigator.setAdapter(mBadgeNavigatorAdapter);
        getBind().magicIndicator.setNavigator(mCommonNavigator);
        // The title container draws simple_splitter between tab titles, padded by 15dp.
        LinearLayout titleContainer = mCommonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(getContext(),15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
        // Keeps the indicator in step with pager swipes.
        ViewPagerHelper.bind(getBind().magicIndicator,getBind().vp);
        mBadgeNavigatorAdapter.setIsFullWidth(true);
        mCommonNavigator.setAdjustMode(true);
        updateTab();

    }

    /**
     * Rebuilds both tabs from scratch. Titles, fragments and pager caches are cleared first, then
     * titles and fragments are added in the same order, cost (type 0) then recharge (type 1), so
     * each title matches its page.
     */
    private void updateTab() {
        mAdapter.clears();
        mBadgeNavigatorAdapter.clears();
        getBind().vp.clearCahces();
        mBadgeNavigatorAdapter.addTitle(getContext().getString(R.string.my_balance_cost_record));
        mBadgeNavigatorAdapter.addTitle(getContext().getString(R.string.my_balance_rechage_record));
        mBadgeNavigatorAdapter.notifyDataSetChanged();
        mAdapter.add(MyBalanceHistoryFragment.newInstance(0));
        mAdapter.add(MyBalanceHistoryFragment.newInstance(1));
        mAdapter.notifyDataSetChanged();
    }


    /**
     * A cached copy (onCahce) and the network answer (onFinish) both go through showInfo. onFinish
     * and onError both end the refresh spinner, so a failed request does not leave it spinning.
     */
    private void getInfo() {
        UserApi.getInstance()
                .getInfo(new RequestCacheCallBack<UserInfoBean>(){
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish(NetResponse<UserInfoBean> response) {
                        getBind().refreshLayout.finishRefresh();
                        showInfo(response);
                    }

                    @Override
                    public void onError(NetError e) {

                        getBind().refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onCahce(NetResponse<UserInfoBean> response) {
                        showInfo(response);
                    }

                    @Override
                    public void onCahceError(NetError e) {

                    }
                });

    }

    /**
     * Leaves the current views unchanged when the response is not OK or has no data. The gold
     * value is turned into text by string concatenation.
     */
    private void showInfo(NetResponse<UserInfoBean> response) {
        if (response.isOk() && response.hasData()) {
            getBind().fiLayout.setHeadUrl(response.data.getAvatar());
            getBind().tvBalance.setText(""+response.data.getGold());
            getBind().tvNickname.setText(response.data.getNickname());
        }
    }


    @Override
    public void onClick(View v) {
        // setSingleClickView is applied to every clicked view before the button check.
        ViewUtils.setSingleClickView(v);
        if (v==getBind().btnRecharge){
            WebViewActivity.navigatorRechage(getContext());
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        updateTab();
        getInfo();
    }

}
