/*
 * Shows a coupon wallet as a pager with one tab per coupon type, each tab listing that type's
 * usable coupons, and exchanges a coupon when it is touched. The activity and every tab fragment
 * share one CouponViewModel, obtained from the activity through ViewModelFactory, so the fragments
 * observe per-type LiveData that the same model fills. Each resume asks for the list of types, and
 * CouponPacksObserver rebuilds the tabs from it. Each new fragment then asks for its own type's
 * coupons in onCreateView. A successful exchange sets successState, which triggers a fresh fetch
 * of the types, and calls the listener, which shows a cover view that fades in after layout and
 * fades out when touched.
 */
package cn.tellanor.client.mobile.my.coupon;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import cn.tellanor.client.mobile.databinding.ActivityCouponListBinding;
import cn.tellanor.client.mobile.databinding.ItemCouponPackageListBinding;
import cn.tellanor.client.mobile.helper.AlphaAnimator;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.base.BaseActivity;
import cn.tellanor.models.common.bean.my.NewCouponPackList;
import cn.tellanor.models.common.util.IntentUtil;
import cn.tellanor.models.common.widget.LoadingLayout;
import cn.tellanor.models.common.widget.SimpleAdapterHelper;
import cn.tellanor.models.common.widget.StateRecyclerView;

/**
 * description： 卡券包
 */
public class CouponListActivity extends BaseActivity<ActivityCouponListBinding> {
    private static final String TAG = "CouponListActivity";

    /**
     * Assigned in onViewCreate; onResume, onDestroy and every nested listener dereference it, so
     * they depend on that assignment having happened.
     */
    CouponViewModel viewModel;

    int pageIndex = 0;

    /**
     * Number of tabs built from the last non-null packs list; CouponPacksObserver uses it to
     * decide whether the previously selected tab index still exists.
     */
    int pageCount = 0;

    /**
     * Launches the wallet with no extras, so the screen always opens on whatever tabs the server
     * returns.
     */
    public static void start(Context context) {

        new IntentUtil.Builder(context).toClass(CouponListActivity.class).start();

    }

    @Override
    protected void onDestroy() {
        // Sets the model's cleared flag before the activity is torn down, so the request callbacks
        // that check it stop writing LiveData or calling the listener.
        viewModel.onCleared();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the front, not only the first time, so the type list is
        // refetched each resume and arrives through CouponPacksObserver.
        getBind().couponPager.setStateLoadding();
        viewModel.fetchNewCoupons(this);
    }

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        // The pager shows its loading state until the first packs result replaces it with success,
        // empty or error.
        getBind().couponPager.setStateLoadding();
        setBarVisible(View.VISIBLE);
        setBarTitle(getString(R.string.my_coupon_package_title));
        // Comes from the activity-scoped provider, so it is the same instance the tab fragments
        // get through obtainViewModel(getActivity()).
        viewModel=obtainViewModel(this);

        getBind().couponPager.setFragmentManager(getSupportFragmentManager());

        getBind().couponPager.SetTitleCenter();
        getBind().couponPager.setAdapterCacheEnable(false);
        getBind().couponPager.setTitleStyle(0, 1);

        // One animator drives the cover's alpha; the same instance goes to the layout listener,
        // which fades in, and to JsBridgeHost, through which WebViewCallback reverses it.
        AlphaAnimator alphaAnimator = new AlphaAnimator();

        alphaAnimator.setDuration(210);

        alphaAnimator.setAnimListener(new CouponAnimListener(this));

        // The fade starts from a layout change rather than directly from onSuccess, so it begins
        // only after the cover that was just made visible has been laid out.
        getBind().coverView.addOnLayoutChangeListener(new CouponLayoutChangeListener(this, alphaAnimator));

        getBind().couponPager.setPageNavigatorMode(true);

        // Stored in the model; ExchangeCouponCallback calls it after an exchange, and
        // WebViewCallback reads it back to reach the animator.
        viewModel.setListener(new JsBridgeHost(this,alphaAnimator));

        getBind().coverView.setOnClickListener(new WebViewCallback(this));

        // Retry from the pager's error state refetches the type list, the same as a resume.
        getBind().couponPager.setStateLayoutListener(new StateLayoutListener(this));

        // Observers are attached last, once the pager, cover and listener are ready for whatever
        // value arrives.
        observeLiveData();
    }

    private void observeLiveData() {
        // Removing this activity's observers first keeps a repeated call from adding a second
        // observer that would rebuild the tabs twice per value.
        viewModel.getCouponPacks().removeObservers(this);
        viewModel.getCouponPacks().observe(this,
                new CouponPacksObserver(this)
        );

        viewModel.getSuccessState().removeObservers(this);

        viewModel.getSuccessState().observe(this, new SuccessObserver(this));

    }


    @NonNull
    public static CouponViewModel obtainViewModel(FragmentActivity fragmentActivity) {
        return ViewModelProviders.of(fragmentActivity, new ViewModelFactory()).get(CouponViewModel.class);
    }


    @Override
    public int onBindLayout() {
        return R.layout.activity_coupon_list;
    }


    /**
     * Builds a CouponViewModel whatever class is asked for; cast throws ClassCastException if an
     * unrelated ViewModel class is requested.
     */
    static class ViewModelFactory implements ViewModelProvider.Factory {
        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return modelClass.cast(new CouponViewModel());
        }
    }

    /** Applies the cover's fade; a fade back to 0 hides it. */
    static class CouponAnimListener implements AlphaAnimator.AnimListener {
        final CouponListActivity activity;

        CouponAnimListener(CouponListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAlpha(float alpha) {
            activity.getBind().coverView.setAlpha(alpha);
        }

        @Override
        public void onEnd(float alpha) {
            // Only an end at exactly 0, the end of a fade out, hides the cover; an end at any
            // other alpha leaves it visible.
            if (alpha == 0f) activity.getBind().coverView.setVisibility(View.GONE);
        }
    }

    /** Fades the cover in once it has been laid out after being shown. */
    static class CouponLayoutChangeListener implements View.OnLayoutChangeListener {
        final CouponListActivity activity;
        final AlphaAnimator alphaAnimator;

        CouponLayoutChangeListener(CouponListActivity activity, AlphaAnimator alphaAnimator) {
            this.activity = activity;
            this.alphaAnimator = alphaAnimator;
        }

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // The alpha-0 test starts the fade only on the layout that follows onSuccess resetting
            // alpha; later layout passes with a nonzero alpha do not restart it.
            if (v.getVisibility() == View.VISIBLE && v.getAlpha() == 0f) alphaAnimator.start();
        }
    }

    /** An exchange's outcome: success shows the cover (it fades in when laid out); a refusal leaves it hidden. */
    static class JsBridgeHost implements CouponViewModel.CouponListener {
        final CouponListActivity activity;
        final AlphaAnimator alphaAnimator;

        JsBridgeHost(CouponListActivity activity, AlphaAnimator alphaAnimator) {
            this.activity = activity;
            this.alphaAnimator = alphaAnimator;
        }

        @Override
        public void onSuccess() {
            View cover = activity.getBind().coverView;
            // Alpha goes to 0 before the view is shown, so it appears transparent and the layout
            // listener sees alpha 0 and starts the fade.
            cover.setAlpha(0f);
            cover.setVisibility(View.VISIBLE);
        }

        @Override
        public void onError() {
            // A refused exchange hides the cover at once, without a fade.
            activity.getBind().coverView.setVisibility(View.GONE);
        }
    }

    /** A touch on the cover fades it out. */
    static class WebViewCallback implements View.OnClickListener {
        final CouponListActivity activity;

        WebViewCallback(CouponListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            CouponViewModel.CouponListener listener = activity.viewModel.getListener();
            // The animator is reached through the listener the model holds; if some other listener
            // type is set, a touch does nothing. Reversing fades back to 0, and
            // CouponAnimListener.onEnd then hides the cover.
            if (listener instanceof JsBridgeHost) ((JsBridgeHost) listener).alphaAnimator.reverse();
        }
    }

    static class StateLayoutListener implements LoadingLayout.OnReloadListener {
        final CouponListActivity activity;

        StateLayoutListener(CouponListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReload(View v) {
            activity.getBind().couponPager.setStateLoadding();
            activity.viewModel.fetchNewCoupons(activity);
        }
    }

    /** One tab per coupon type, in the order the server gives them. */
    static class CouponPacksObserver implements Observer<List<NewCouponPackList.ResultBean>> {
        final CouponListActivity activity;

        CouponPacksObserver(CouponListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onChanged(@Nullable List<NewCouponPackList.ResultBean> packs) {
            // Null is what CouponsCallback posts on any failure, so the pager shows its error
            // state and the existing tabs are left as they are.
            if (packs == null) {
                activity.getBind().couponPager.setStateError();
                return;
            }
            // Remembers the selected tab before the rebuild. Example: on tab 2 of 3, a refetch
            // returning 3 types keeps tab 2; if only 2 come back, 2 is not less than 2 and the
            // selection is left to the pager.
            int current = activity.getBind().couponPager.getCurrentItem();
            activity.getBind().couponPager.clearFragment();
            for (NewCouponPackList.ResultBean pack : packs) {
                activity.getBind().couponPager.addTitle(pack.getTitle());
                // Each fragment gets the pack's index as its type, which is the key for that
                // type's items and flag LiveData in the shared model.
                activity.getBind().couponPager.addFragment(CouponTypeFragment.newInstance(pack.getIndex()));
            }
            activity.pageCount = packs.size();
            activity.getBind().couponPager.notifyFragmentChanged();
            if (current < activity.pageCount) activity.getBind().couponPager.setCurrentItem(current);
            // The state is set after notifyFragmentChanged, so an empty result shows the empty
            // state over a pager with no tabs.
            if (packs.isEmpty()) activity.getBind().couponPager.setStateEmpty();
            else activity.getBind().couponPager.setStateSuccess();
        }
    }

    /** After an exchange the wallet is asked for again, so the used coupon leaves its tab. */
    static class SuccessObserver implements Observer<Boolean> {
        final CouponListActivity activity;

        SuccessObserver(CouponListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onChanged(@Nullable Boolean success) {
            // Null and false are ignored; every true value triggers a refetch of the type list,
            // which rebuilds the tabs and their fragments.
            if (success != null && success) activity.viewModel.fetchNewCoupons(activity);
        }
    }

    /** A tab: the usable coupons of one type; a touch on one exchanges it. */
    public static class CouponTypeFragment extends Fragment
            implements SimpleAdapterHelper.ISimpleCallNew<NewCouponPackList.ResultBean.ItemBean, ItemCouponPackageListBinding>, StateRecyclerView.ICallListener {
        StateRecyclerView listView;
        SimpleAdapterHelper.SimpleAdapter<NewCouponPackList.ResultBean.ItemBean, ItemCouponPackageListBinding> adapter;
        CouponViewModel viewModel;
        /**
         * Type key read from the arguments; it selects which per-type LiveData this tab observes
         * and which type it fetches.
         */
        int type;

        /**
         * The type goes in the arguments bundle rather than a field, so it survives when the
         * system recreates the fragment through its no-argument constructor.
         */
        static CouponTypeFragment newInstance(int type) {
            Bundle args = new Bundle();
            args.putInt("type", type);
            CouponTypeFragment fragment = new CouponTypeFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            type = getArguments().getInt("type");
            listView = new StateRecyclerView(getContext(), null);
            // Pull-to-refresh and paging are off, which is why onRefresh and onLoadMore have
            // nothing to do.
            listView.setRefreshEnable(false);
            listView.setLoadMoreEnable(false);
            listView.setLayoutManager(new LinearLayoutManager(getContext()));
            // The adapter calls back into this fragment for getItemLayoutId and onBindData.
            adapter = listView.initSimpleAdapter(this);
            listView.setListener(this);
            listView.setStateLoadding();
            viewModel = obtainViewModel(getActivity());
            // The lifecycle owner is the fragment itself, which can outlive its view, so removing
            // first stops a second onCreateView from adding a duplicate observer.
            viewModel.getItemsLiveData(type).removeObservers(this);
            viewModel.getItemsLiveData(type).observe(this, new Observer<List<NewCouponPackList.ResultBean.ItemBean>>() {
                @Override
                public void onChanged(@Nullable List<NewCouponPackList.ResultBean.ItemBean> items) {
                    // The list is replaced, not appended; a null value is treated as an empty
                    // list, so the tab shows its empty state.
                    adapter.clearData();
                    if (items != null) adapter.addAllData(items);
                    adapter.notifyDataChanged();
                    if (adapter.getListSize() == 0) listView.setStateEmpty();
                    else listView.setStateSuccess();
                }
            });
            viewModel.getFlagLiveData(type).removeObservers(this);
            viewModel.getFlagLiveData(type).observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(@Nullable Boolean ok) {
                    // Only an explicit false shows the error state; CouponsByTypeCallback sets the
                    // flag before the items, so on success the items observer then decides between
                    // empty and success.
                    if (ok != null && !ok) listView.setStateError();
                }
            });
            // Fetches each time the view is created, including after the pager rebuilds the tabs.
            viewModel.fetchCouponsByType(getContext(), type);
            return listView;
        }

        @Override
        public void onBindData(ItemCouponPackageListBinding binding, NewCouponPackList.ResultBean.ItemBean data, int position) {
            binding.footerLink.setVisibility(View.GONE);
            // An is_new value of 1 shows the tag, any other value hides it; both branches are set
            // because rows are reused for other coupons.
            binding.newTag.setVisibility(data.getIs_new() == 1 ? View.VISIBLE : View.GONE);
            binding.titleText.setText(data.getTitle());
            binding.descText.setText(data.getDesc());
            binding.timeText.setText(data.getTime_str());
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<String> games = data.getGames();
                    // Only the first game id is sent; an empty list passes null, and
                    // exchangeCoupon then leaves game_id out of the request.
                    viewModel.exchangeCoupon(getContext(), position, data.getUser_coupon_id(), games.isEmpty() ? null : games.get(0));
                }
            });
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.item_coupon_package_list;
        }

        @Override
        public void onRefresh() {
        }

        @Override
        public void onLoadMore() {
        }

        /**
         * Retry from this tab's error state refetches only this tab's type.
         */
        @Override
        public void onStateReload(View view) {
            listView.setStateLoadding();
            viewModel.fetchCouponsByType(getContext(), type);
        }
    }
}
