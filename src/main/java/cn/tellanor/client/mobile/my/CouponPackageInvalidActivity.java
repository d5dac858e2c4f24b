/*
 * Shows the expired coupons, which are taken from the second result group of the coupon-center
 * request. onViewCreate creates the adapter and sends the request once.
 * InvalidCouponCenterCallback stores the whole response in couponBean, refills the adapter from
 * group index 1, and sets the list to empty, success or error. onBindData then gives each row a
 * state flag based on that stored response.
 */
package cn.tellanor.client.mobile.my;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import cn.tellanor.client.mobile.MobileApi;
import cn.tellanor.client.mobile.databinding.ItemCouponPackageInvalidBinding;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.base.BaseActivity;
import cn.tellanor.cloud.pc.databinding.ActivityCouponPackageInvalidBinding;
import cn.tellanor.cloud.pc.http.HttpCallBack;
import cn.tellanor.models.common.bean.my.MyCouponPackageBean;
import cn.tellanor.models.common.util.IntentUtil;
import cn.tellanor.models.common.util.LinearLayoutSpacesItemDecoration;
import cn.tellanor.models.common.widget.SimpleAdapterHelper;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponPackageInvalidActivity extends BaseActivity<ActivityCouponPackageInvalidBinding>
        implements SimpleAdapterHelper.ISimpleNewProcessCall<MyCouponPackageBean.ResultBean.ItemBean, ItemCouponPackageInvalidBinding>
{
    SimpleAdapterHelper.IAdapter adapter;


    public static void start(Context context)
    {
        new IntentUtil.Builder(context).toClass(CouponPackageInvalidActivity.class).start();
    }




    @Override
    public int onBindLayout() {
        return R.layout.activity_coupon_package_invalid;
    }


    /**
     * Set only by a successful InvalidCouponCenterCallback, which stores it before it adds any
     * rows.
     */
    MyCouponPackageBean couponBean;

    public void loadCouponCenter()
    {
        Map<String, String> query = new HashMap<>();
        query.put("m","Coupon");
        query.put("a","coupon_center");


        MobileApi.get(query).callBack(new HttpCallBack<MyCouponPackageBean>(new InvalidCouponCenterCallback(this)) {
        });
    }

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        setBarTitle(getString(R.string.my_coupon_package_title));


        // The adapter must exist before the request is sent, because the callback fills it.
        adapter = getBind().svView.initSimpleAdapter(this);
        loadCouponCenter();

        getBind().svView.setLoadMoreEnable(false);
        getBind().svView.setRefreshEnable(false);

        // Uses uniform px_18 spacing with no separate side, top or bottom values.
        LinearLayoutSpacesItemDecoration spaceItemDecoration = new LinearLayoutSpacesItemDecoration((int) getResources().getDimension(R.dimen.px_18));

        getBind().svView.addItemDecoration(spaceItemDecoration);

    }

    @Override
    public void onBindData(ItemCouponPackageInvalidBinding binding, MyCouponPackageBean.ResultBean.ItemBean data, int position) {


        // couponBean is set before rows are added, so every row that binds after a load sees it;
        // before that, the state is left unset.
        if (couponBean != null) {
            // The flag depends on the whole second group, not on this row, so every row gets the
            // same state: 1 when that group has items, 2 when it is empty.
            if (!couponBean.getResult().get(1).getItem().isEmpty()) {
                binding.setState(1);
            }
            else {
                binding.setState(2);
            }
        }
        binding.setItem(data);

        // The picture is passed as its own binding variable in addition to the item.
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

    /** Shows the expired coupons: the second result group of the coupon center. */
    static class InvalidCouponCenterCallback implements RequestCallBack<MyCouponPackageBean> {
        final CouponPackageInvalidActivity activity;

        InvalidCouponCenterCallback(CouponPackageInvalidActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onFinish(NetResponse<MyCouponPackageBean> response) {
            MyCouponPackageBean bean = response.data;
            // Fewer than two result groups counts as an error, because the list is read from index
            // 1.
            if (!response.isOk() || bean == null || bean.getResult() == null || bean.getResult().size() < 2) {
                onError(null);
                return;
            }
            // Stored before the adapter is refilled, so onBindData can read it for each new row.
            activity.couponBean = bean;
            activity.adapter.clearData();
            activity.adapter.addAllData(bean.getResult().get(1).getItem());
            activity.adapter.notifyDataChanged();
            if (activity.adapter.getListSize() == 0) activity.getBind().svView.setStateEmpty();
            else activity.getBind().svView.setStateSuccess();
        }

        @Override
        public void onError(NetError netError) {
            activity.getBind().svView.setStateError();
        }
    }
}
