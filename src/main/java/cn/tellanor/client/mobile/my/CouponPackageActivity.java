/*
 * Shows the user's usable coupons and lets the user exchange one by touching it. Each resume sends
 * the coupon-center request; CouponCenterCallback fills the adapter from the first result group
 * and sets the list to empty, success or error. onBindData binds each row. The last row also gets
 * an underlined footer link to the expired-coupons screen. Touching a row calls exchangeCoupon;
 * ExchangeCallback then shows the success dialog when asked and reloads the list. The dialog's
 * "go" button runs the Runnable that was passed in, which calls start.
 */
package cn.tellanor.client.mobile.my;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import cn.tellanor.client.mobile.MobileApi;
import cn.tellanor.client.mobile.databinding.ActivityCouponPackageBinding;
import cn.tellanor.client.mobile.databinding.ItemCouponPackageListBinding;
import cn.tellanor.client.mobile.my.coupon.CouponListActivity;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.base.BaseActivity;
import cn.tellanor.cloud.pc.http.HttpCallBack;
import cn.tellanor.models.common.bean.my.MyCouponPackageBean;
import cn.tellanor.models.common.util.IntentUtil;
import cn.tellanor.models.common.util.LinearLayoutSpacesItemDecoration;
import cn.tellanor.models.common.util.TellanorToast;
import cn.tellanor.models.common.widget.SimpleAdapterHelper;
import cn.tellanor.models.common.widget.StateRecyclerView;
import cn.tellanor.models.common.widget.dialog.TellanorDialog;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class CouponPackageActivity extends BaseActivity<ActivityCouponPackageBinding>
        implements SimpleAdapterHelper.ISimpleNewProcessCall<MyCouponPackageBean.ResultBean.ItemBean, ItemCouponPackageListBinding>
{

    /**
     * Opens CouponListActivity, not this class; the "go" button on the success dialog reaches it
     * through this method.
     */
    public static void start(Context context)
    {
        new IntentUtil.Builder(context).toClass(CouponListActivity.class).start();
    }

    /**
     * Set in onViewCreate. The callbacks clear and refill it, and onBindData reads its size to
     * find the last row.
     */
    SimpleAdapterHelper.IAdapter adapter;

    @Override
    public int onBindLayout() {
        return R.layout.activity_coupon_package;
    }


    /**
     * Sends the same request (m=Coupon, a=coupon_center) as the expired-coupons screen, which
     * reads the second result group instead of the first.
     */
    public void loadCouponCenter()
    {


        Map<String, String> query = new HashMap<>();
        query.put("m","Coupon");
        query.put("a","coupon_center");


        MobileApi.get(query).callBack(new HttpCallBack<MyCouponPackageBean>(new CouponCenterCallback(this)) {
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads again on every resume, so the list is up to date after the user comes back from
        // another screen.
        loadCouponCenter();
    }

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {

        setBarVisible(View.VISIBLE);
        setBarTitle(getString(R.string.my_coupon_package_title));

        // With refresh and load-more both off, the list reloads only through onResume, the reload
        // action in the error state, or an exchange that succeeds.
        getBind().recyclerView.setLoadMoreEnable(false);
        getBind().recyclerView.setRefreshEnable(false);


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        getBind().recyclerView.setLayoutManager(layoutManager);

        adapter = getBind().recyclerView.initSimpleAdapter(this);

        // Spacing from dimension resources: px_18 is passed to the constructor and used for left
        // and right, and px_36 for top and bottom. getDimension returns a float number of pixels,
        // which the casts truncate to int.
        LinearLayoutSpacesItemDecoration spaceItemDecoration = new LinearLayoutSpacesItemDecoration((int) getResources().getDimension(R.dimen.px_18));

        spaceItemDecoration.setLeftSpace((int)getResources().getDimension(R.dimen.px_18));
        spaceItemDecoration.setRightSpace((int)getResources().getDimension(R.dimen.px_18));

        spaceItemDecoration.setTopSpace((int)getResources().getDimension(R.dimen.px_36));
        spaceItemDecoration.setBottomSpace((int)getResources().getDimension(R.dimen.px_36));

        getBind().recyclerView.addItemDecoration(spaceItemDecoration);


        // The list stays in the loading state until CouponCenterCallback switches it to empty,
        // success or error.
        getBind().recyclerView.setStateLoadding();

        getBind().recyclerView.setListener(new CouponListListener(this));
    }

    TellanorDialog dialog;

    /**
     * The game_id parameter is sent only for a non-empty gameId. show_success_dialog and run are
     * passed on to ExchangeCallback, which uses them once the server accepts the exchange.
     */
    public void exchangeCoupon(String userCouponId, String gameId,boolean show_success_dialog,Runnable run)
    {

        Map<String, String> query = new HashMap<>();
        query.put("m","Coupon");
        query.put("a","exchange_coupon");
        query.put("user_coupon_id",userCouponId);
        if (gameId != null && !gameId.isEmpty())
        {
            query.put("game_id",gameId);
        }

        MobileApi.get(query).callBack(new HttpCallBack<Object>(new ExchangeCallback(this, this,show_success_dialog,run)) {
        });
    }



    public void showSuccessDialog(Runnable re)
    {

        TellanorDialog dialog = new TellanorDialog(this);

        // Builds three views: the success message with no listener, a cancel button that only
        // dismisses, and a "go" button that dismisses and then runs re.
        dialog.buildTwoBnByInfo(TellanorDialog.ViewConfig.create(getString(R.string.game_coupon_success_msg),null,-1,-1.0F,false),
                TellanorDialog.ViewConfig.create(getResources().getString(R.string.cancel),new CancelClickListener(this), -1,-1.0F, false),
                TellanorDialog.ViewConfig.create(getString(R.string.task_center_go),new GoClickListener(this,re),-1,-1.0F,true));

        dialog.show();
    }

    @Override
    public void onBindData(ItemCouponPackageListBinding binding, MyCouponPackageBean.ResultBean.ItemBean data, int position) {
        // Only the last row shows the footer. For example, with 3 coupons only position 2 shows
        // it. The else branch matters because rows are recycled, and a reused row would otherwise
        // keep the footer.
        if (position == adapter.getListSize() - 1)
        {
            binding.footerLink.setVisibility(View.VISIBLE);

            // Adds the underline flag to the paint's existing flags.
            binding.footerLink.getPaint().setFlags(binding.footerLink.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

            // The footer link opens CouponPackageInvalidActivity.
            binding.footerLink.setOnClickListener(new LastItemClickListener(this));
        }else {
            binding.footerLink.setVisibility(View.GONE);
        }

        // The tag shows only when is_new is exactly 1. It is hidden again in every other case
        // because recycled rows keep their last visibility.
        if (data.getIs_new() == 1) {
            binding.newTag.setVisibility(View.VISIBLE);
        }
        else {
            binding.newTag.setVisibility(View.GONE);
        }


        binding.setItem(data);
        // Applies the bound values right away instead of on the next frame, so a recycled row
        // never shows the previous coupon.
        binding.executePendingBindings();


        // Each bind attaches a new listener that holds this row's item, so a click always acts on
        // the coupon currently shown.
        binding.getRoot().setOnClickListener(new ItemClickListener(this,data));



    }
    @Override
    public void onBindProcess(ItemCouponPackageListBinding binding, RecyclerView.ViewHolder holder, List<MyCouponPackageBean.ResultBean.ItemBean> totalList) {

    }



    @Override
    public int getItemLayoutId() {
        return R.layout.item_coupon_package_list;
    }

    /** Shows the usable coupons: the first result group of the coupon center. */
    static class CouponCenterCallback implements RequestCallBack<MyCouponPackageBean> {
        final CouponPackageActivity activity;

        CouponCenterCallback(CouponPackageActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onFinish(NetResponse<MyCouponPackageBean> response) {
            MyCouponPackageBean bean = response.data;
            // A failed response, a missing body, or a null or empty list of result groups all go
            // to the error state.
            if (!response.isOk() || bean == null || bean.getResult() == null || bean.getResult().isEmpty()) {
                onError(null);
                return;
            }
            // Only the first result group is shown. Its items may be null; the list is then left
            // cleared and ends up in the empty state.
            List<MyCouponPackageBean.ResultBean.ItemBean> items = bean.getResult().get(0).getItem();
            // Clears before adding, so each reload replaces the rows instead of adding to them.
            activity.adapter.clearData();
            if (items != null) activity.adapter.addAllData(items);
            activity.adapter.notifyDataChanged();
            // The final state depends on the adapter's row count, not on the response.
            if (activity.adapter.getListSize() == 0) activity.getBind().recyclerView.setStateEmpty();
            else activity.getBind().recyclerView.setStateSuccess();
        }

        @Override
        public void onError(NetError netError) {
            activity.getBind().recyclerView.setStateError();
        }
    }

    /** The list neither refreshes nor pages; a reload from the error state asks the coupon center again. */
    static class CouponListListener implements StateRecyclerView.ICallListener {
        final CouponPackageActivity activity;

        CouponListListener(CouponPackageActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onRefresh() {
            // Never called while refresh is disabled in onViewCreate; if refresh were enabled, it
            // would send the same request again.
            activity.loadCouponCenter();
        }

        @Override
        public void onLoadMore() {
        }

        @Override
        public void onStateReload(View view) {
            // Puts the list back into the loading state before sending the request again.
            activity.getBind().recyclerView.setStateLoadding();
            activity.loadCouponCenter();
        }
    }

    /** After an exchange: the success dialog when asked for and the list again, or the server's message. */
    static class ExchangeCallback implements RequestCallBack<Object> {
        /**
         * The only caller passes the activity as both context and activity.
         */
        final Context context;
        final CouponPackageActivity activity;
        final boolean showSuccessDialog;
        final Runnable run;

        ExchangeCallback(Context context, CouponPackageActivity activity, boolean showSuccessDialog, Runnable run) {
            this.context = context;
            this.activity = activity;
            this.showSuccessDialog = showSuccessDialog;
            this.run = run;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onFinish(NetResponse<Object> response) {
            // When the server refuses the exchange, its message is shown and the list is not
            // reloaded.
            if (!response.isOk()) {
                TellanorToast.makeText(context, response.netMessage.msg, Toast.LENGTH_SHORT).show();
                return;
            }
            // The dialog opens first, and the reload then replaces the rows so the exchanged
            // coupon's new state shows.
            if (showSuccessDialog) activity.showSuccessDialog(run);
            activity.loadCouponCenter();
        }

        @Override
        public void onError(NetError netError) {
            TellanorToast.makeText(context, netError.errMsg, Toast.LENGTH_SHORT).show();
        }
    }

    static class CancelClickListener extends TellanorDialog.DialogListener {
        final CouponPackageActivity activity;

        CancelClickListener(CouponPackageActivity activity) {
            this.activity = activity;
        }

        @Override
        protected void onClick(View v, Dialog dialog) {
            // Only dismisses the dialog.
            dialog.dismiss();
        }
    }

    static class GoClickListener extends TellanorDialog.DialogListener {
        final CouponPackageActivity activity;
        final Runnable run;

        GoClickListener(CouponPackageActivity activity, Runnable run) {
            this.activity = activity;
            this.run = run;
        }

        @Override
        protected void onClick(View v, Dialog dialog) {
            dialog.dismiss();
            // Dismisses first, then runs the action only if one was given.
            if (run != null) run.run();
        }
    }

    /** A touch on a coupon exchanges it (for its first game, if it names any); "go" then opens the card wallet. */
    static class ItemClickListener implements View.OnClickListener {
        final CouponPackageActivity activity;
        final MyCouponPackageBean.ResultBean.ItemBean data;

        ItemClickListener(CouponPackageActivity activity, MyCouponPackageBean.ResultBean.ItemBean data) {
            this.activity = activity;
            this.data = data;
        }

        @Override
        public void onClick(View v) {
            List<String> games = data.getGames();
            // Uses the coupon's first game id. A null or empty list gives null, and exchangeCoupon
            // then leaves out game_id.
            String gameId = games == null || games.isEmpty() ? null : games.get(0);
            // Always asks for the success dialog. Its "go" button calls start, which opens
            // CouponListActivity.
            activity.exchangeCoupon(data.getUser_coupon_id(), gameId, true, new Runnable() {
                @Override
                public void run() {
                    start(activity);
                }
            });
        }
    }

    /** The footer link under the last coupon opens the expired coupons. */
    static class LastItemClickListener implements View.OnClickListener {
        final CouponPackageActivity activity;

        LastItemClickListener(CouponPackageActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            CouponPackageInvalidActivity.start(activity);
        }
    }
}
