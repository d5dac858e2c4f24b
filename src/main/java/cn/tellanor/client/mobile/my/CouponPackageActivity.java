package cn.tellanor.client.mobile.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.tellanor.client.mobile.databinding.ActivityCouponPackageBinding;
import cn.tellanor.client.mobile.databinding.ItemCouponPackageListBinding;
import cn.tellanor.client.mobile.my.coupon.CouponListActivity;
import cn.tellanor.client.mobile.navigation.ActivityNavigator;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.models.common.base.BaseActivity;
import cn.tellanor.models.common.bean.my.MyCouponPackageBean;
import cn.tellanor.models.common.widget.SimpleAdapterHelper;
import cn.tellanor.models.common.widget.dialog.TellanorDialog;

import base.lib.client.core.net.ApiManager;
import base.lib.client.core.util.CommonParams;
import base.lib.client.core.util.RequestSubscriber;
import base.lib.client.core.util.SpaceItemDecoration;

import java.util.List;
import java.util.Map;

@Deprecated
public class CouponPackageActivity extends BaseActivity<ActivityCouponPackageBinding>
        implements SimpleAdapterHelper.ISimpleNewProcessCall<MyCouponPackageBean.ResultBean.ItemBean, ItemCouponPackageListBinding>
{

    /**
     * Opens the coupon list screen, then applies the slide animation. The animation call comes
     * after the start so it applies to that transition.
     */
    public static void start(Context context)
    {
        Intent starter = ActivityNavigator.createIntent(context, CouponListActivity.class);

        ActivityNavigator.startActivity(context,starter);

        ActivityNavigator.overridePendingTransition(context, R.anim.fragment_slide_right_in, R.anim.fragment_slide_left_out);
    }

    SimpleAdapterHelper.IAdapter adapter;

    @Override
    public int onBindLayout() {
        return R.layout.activity_coupon_package;
    }


    /**
     * Fetches the coupon center. CouponCenterCallback handles the result.
     */
    public void loadCouponCenter()
    {


        Map query = CommonParams.getBaseParams(this);
        query.put("m","Coupon");
        query.put("a","coupon_center");


        RequestSubscriber.subscribe(ApiManager.getInstance().getService().getCouponCenter(query),this,new CouponCenterCallback(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so the list is reloaded each time the screen returns to the
        // foreground.
        loadCouponCenter();
    }

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {

        setBarVisible(View.VISIBLE);
        setBarTitle(getString(R.string.my_coupon_package_title));

        ((ActivityCouponPackageBinding)getBind()).recyclerView.setLoadMoreEnable(false);
        ((ActivityCouponPackageBinding)getBind()).recyclerView.setRefreshEnable(false);


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        ((ActivityCouponPackageBinding)getBind()).recyclerView.setLayoutManager(layoutManager);

        adapter = ((ActivityCouponPackageBinding)getBind()).recyclerView.initSimpleAdapter(this);

        // Leaves 18px spacing left and right, and 36px top and bottom, around each item.
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration((int) getResources().getDimension(R.dimen.px_18));

        spaceItemDecoration.setLeft((int)getResources().getDimension(R.dimen.px_18));
        spaceItemDecoration.setRight((int)getResources().getDimension(R.dimen.px_18));

        spaceItemDecoration.setTop((int)getResources().getDimension(R.dimen.px_36));
        spaceItemDecoration.setBottom((int)getResources().getDimension(R.dimen.px_36));

        ((ActivityCouponPackageBinding)getBind()).recyclerView.addItemDecoration(spaceItemDecoration);


        ((ActivityCouponPackageBinding)getBind()).recyclerView.setStateLoadding();

        ((ActivityCouponPackageBinding)getBind()).recyclerView.setListener(new CouponListListener(this));
    }

    TellanorDialog dialog;

    /**
     * game_id is sent only when non-null and non-empty; otherwise the key is left out entirely.
     * show_success_dialog and run are passed through to ExchangeCallback unchanged.
     */
    public void exchangeCoupon(String userCouponId, String gameId,boolean show_success_dialog,Runnable run)
    {

        Map query = CommonParams.getBaseParams(this);
        query.put("m","Coupon");
        query.put("a","exchange_coupon");
        query.put("user_coupon_id",userCouponId);
        if (gameId != null && !gameId.isEmpty())
        {
            query.put("game_id",gameId);
        }

        RequestSubscriber.subscribe(ApiManager.getInstance().getService().exchangeCoupon(query),this ,new ExchangeCallback(this, this,show_success_dialog,run));
    }



    public void showSuccessDialog(Runnable re)
    {

        // Builds a two-button dialog: a message, Cancel, and Go. Only the Go button receives re,
        // through GoClickListener.
        TellanorDialog dialog = new TellanorDialog(this);

        dialog.buildTwoBnByInfo(TellanorDialog.ViewConfig.create(getString(R.string.game_coupon_success_msg),null,-1,-1.0F,false),
                TellanorDialog.ViewConfig.create(getResources().getString(R.string.cancel),new CancelClickListener(this), -1,-1.0F, false),
                TellanorDialog.ViewConfig.create(getString(R.string.task_center_go),new GoClickListener(this,re),-1,-1.0F,true));

        dialog.show();
    }

    @Override
    public void onBindData(ItemCouponPackageListBinding binding, MyCouponPackageBean.ResultBean.ItemBean data, int position) {
        // Rows are recycled, so both branches must set visibility. With 3 items, only position 2
        // shows the footer link.
        if (position == adapter.getListSize() - 1)
        {
            binding.footerLink.setVisibility(View.VISIBLE);

            // setFlags replaces the paint's existing flags with the underline flag alone.
            binding.footerLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

            binding.footerLink.setOnClickListener(new LastItemClickListener(this));
        }else {
            binding.footerLink.setVisibility(View.GONE);
        }

        // Only the value 1 shows the tag; any other value hides it.
        if (data.getIs_new() == 1) {
            binding.newTag.setVisibility(View.VISIBLE);
        }
        else {
            binding.newTag.setVisibility(View.GONE);
        }


        // executePendingBindings applies the item right away, so a recycled row does not show the
        // previous item's data.
        binding.setItem(data);
        binding.executePendingBindings();


        // A new listener is created on each bind so it captures this row's data and not a recycled
        // one's.
        binding.getRoot().setOnClickListener(new ItemClickListener(this,data));



    }
    @Override
    public void onBindProcess(ItemCouponPackageListBinding binding, RecyclerView.ViewHolder holder, List<MyCouponPackageBean.ResultBean.ItemBean> totalList) {

    }



    @Override
    public int getItemLayoutId() {
        return R.layout.item_coupon_package_list;
    }
}
