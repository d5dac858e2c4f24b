package cn.tellanor.client.mobile.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import cn.tellanor.client.mobile.databinding.ActivityCouponPackageInvalidBinding;
import cn.tellanor.client.mobile.databinding.ItemCouponPackageInvalidBinding;
import cn.tellanor.client.mobile.navigation.ActivityNavigator;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.models.common.base.BaseActivity;
import cn.tellanor.models.common.bean.my.MyCouponPackageBean;
import cn.tellanor.models.common.widget.SimpleAdapterHelper;

import base.lib.client.core.net.ApiManager;
import base.lib.client.core.util.CommonParams;
import base.lib.client.core.util.RequestSubscriber;
import base.lib.client.core.util.SpaceItemDecoration;

import java.util.List;
import java.util.Map;

public class CouponPackageInvalidActivity extends BaseActivity<ActivityCouponPackageInvalidBinding>
        implements SimpleAdapterHelper.ISimpleNewProcessCall<MyCouponPackageBean.ResultBean.ItemBean, ItemCouponPackageInvalidBinding>
{
    SimpleAdapterHelper.IAdapter adapter;


    /**
     * Opens this screen with the same slide animation as the other coupon screens.
     */
    public static void start(Context context)
    {
        Intent starter = ActivityNavigator.createIntent(context, CouponPackageInvalidActivity.class);
        ActivityNavigator.startActivity(context,starter);


        ActivityNavigator.overridePendingTransition(context, R.anim.fragment_slide_right_in, R.anim.fragment_slide_left_out);
    }




    @Override
    public int onBindLayout() {
        return R.layout.activity_coupon_package_invalid;
    }


    /**
     * Stays null until assigned. While it is null, onBindData leaves the row state unset.
     */
    MyCouponPackageBean couponBean;

    public void loadCouponCenter()
    {
        Map query = CommonParams.getBaseParams(this);
        query.put("m","Coupon");
        query.put("a","coupon_center");


        RequestSubscriber.subscribe(ApiManager.getInstance().getService().getCouponCenter(query),this,new InvalidCouponCenterCallback(this));
    }

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        setBarTitle(getString(R.string.my_coupon_package_title));


        adapter = ((ActivityCouponPackageInvalidBinding)getBind()).recyclerView.initSimpleAdapter(this);
        // The request is asynchronous, so the remaining list setup below finishes before any
        // result arrives.
        loadCouponCenter();

        ((ActivityCouponPackageInvalidBinding)getBind()).recyclerView.setLoadMoreEnable(false);
        ((ActivityCouponPackageInvalidBinding)getBind()).recyclerView.setRefreshEnable(false);

        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration((int) getResources().getDimension(R.dimen.px_18));

        spaceItemDecoration.setLeft((int) getResources().getDimension(R.dimen.px_18));
        spaceItemDecoration.setRight((int) getResources().getDimension(R.dimen.px_18));

        spaceItemDecoration.setTop((int) getResources().getDimension(R.dimen.px_36));
        spaceItemDecoration.setBottom((int) getResources().getDimension(R.dimen.px_36));

        ((ActivityCouponPackageInvalidBinding)getBind()).recyclerView.addItemDecoration(spaceItemDecoration);

    }

    @Override
    public void onBindData(ItemCouponPackageInvalidBinding binding, MyCouponPackageBean.ResultBean.ItemBean data, int position) {


        if (couponBean != null) {
            // Uses the second result group (index 1): state 1 if it has items, 2 if it is empty.
            // getResult() must hold at least two entries, or get(1) throws
            // IndexOutOfBoundsException.
            if (!couponBean.getResult().get(1).getItem().isEmpty()) {
                binding.setState(1);
            }
            else {
                binding.setState(2);
            }
        }
        binding.setItem(data);

        // The picture is bound separately from the item as well.
        binding.setAsherPic(data.getAsher_pic());


        binding.executePendingBindings();


    }

    @Override
    public void onBindProcess(ItemCouponPackageInvalidBinding binding, RecyclerView.ViewHolder holder, List<MyCouponPackageBean.ResultBean.ItemBean> totalList) {

    }


    @Override
    public int getItemLayoutId() {
        return R.layout.item_coupon_package_invalid;
    }
}
