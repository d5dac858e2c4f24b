package cn.tellanor.client.mobile.my.coupon;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import cn.tellanor.client.mobile.databinding.ActivityCouponListBinding;
import cn.tellanor.client.mobile.helper.ActivityNavigator;
import cn.tellanor.client.mobile.helper.AlphaAnimator;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.models.common.base.BaseActivity;

/**
 * description： 卡券包
 */
public class CouponListActivity extends BaseActivity<ActivityCouponListBinding> {
    private static final String TAG = "CouponListActivity";

    CouponViewModel viewModel;

    int pageIndex = 0;

    int pageCount = 0;

    /**
     * Opens the coupon list with a slide-in from the right while the previous screen slides out to
     * the left.
     */
    public static void start(Context context) {

        Intent intent = ActivityNavigator.createIntent(context, CouponListActivity.class);

        ActivityNavigator.startActivity(context, intent);

        ActivityNavigator.overridePendingTransition(context, R.anim.fragment_slide_right_in, R.anim.fragment_slide_left_out);

    }

    @Override
    protected void onDestroy() {
        // Sets the view model's cleared flag directly, before the activity is torn down.
        viewModel.onCleared();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onViewCreate, so the pager shows
        // loading and the coupon packs are fetched again whenever the screen comes back.
        getBind().couponPager.setStateLoading();
        viewModel.fetchNewCoupons(this);
    }

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        getBind().couponPager.setStateLoading();
        setBarVisible(View.VISIBLE);
        setBarTitle(getString(R.string.my_coupon_package_title));
        viewModel=obtainViewModel(this);

        getBind().couponPager.SetTitleCenter();
        getBind().couponPager.setAdapterCacheEnable(false);
        getBind().couponPager.setTitleStyle(0, 1);

        AlphaAnimator alphaAnimator = new AlphaAnimator();

        // The fade lasts 210 ms. The same animator is shared by the layout listener and the bridge
        // host.
        alphaAnimator.setDuration(210);

        alphaAnimator.setAnimListener(new CouponAnimListener(this));

        getBind().coverView.addOnLayoutChangeListener(new CouponLayoutChangeListener(this, alphaAnimator));

        getBind().couponPager.setPageNavigatorMode(true);

        viewModel.setListener(new JsBridgeHost(this,alphaAnimator));

        getBind().coverView.setOnClickListener(new WebViewCallback(this));

        getBind().couponPager.setStateLayoutListener(new StateLayoutListener(this));

        observeLiveData();
    }

    private void observeLiveData() {
        // Existing observers for this owner are removed first, so calling this method again never
        // adds a second observer.
        viewModel.getCouponPacks().removeObservers(this);
        viewModel.getCouponPacks().observe(this,
                new CouponPacksObserver(this)
        );

        viewModel.getSuccessState().removeObservers(this);

        viewModel.getSuccessState().observe(this, new SuccessObserver(this));

    }


    @NonNull
    public static CouponViewModel obtainViewModel(FragmentActivity fragmentActivity) {
        // ViewModelProviders keeps one CouponViewModel per activity, and ViewModelFactory creates
        // it the first time.
        return ViewModelProviders.of(fragmentActivity, new ViewModelFactory()).get(CouponViewModel.class);
    }


    @Override
    public int onBindLayout() {
        return R.layout.activity_coupon_list;
    }

}
