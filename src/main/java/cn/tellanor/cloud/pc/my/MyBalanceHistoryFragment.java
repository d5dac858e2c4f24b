/*
 * Shows one paged list of balance history, either cost records or recharge records, chosen by the
 * "type" argument given to newInstance. initData sets up the StateRecyclerView, reads the type and
 * requests page 1 through getData. onLoadMore asks for the next page, and onStateReload starts
 * again from page 1. Each response is written into the shared adapter, and onBindData casts every
 * row back to the bean type implied by mType, so mType must stay fixed once rows are loaded. PAGE
 * is shared between requests and only advances after an OK response that carries data.
 */
package cn.tellanor.cloud.pc.my;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.bean.user.CostHistoryBean;
import cn.tellanor.cloud.pc.bean.user.RechargeHistoryBean;
import cn.tellanor.cloud.pc.common.base.BaseFragment;
import cn.tellanor.cloud.pc.databinding.FragmentMyBalanceHistoryBinding;
import cn.tellanor.cloud.pc.databinding.ItemMyBalanceHistoryBinding;
import cn.tellanor.cloud.pc.http.UserApi;
import cn.tellanor.models.common.util.ScreenUtils;
import cn.tellanor.models.common.util.StatusBarUtil;
import cn.tellanor.models.common.widget.SimpleAdapterHelper;
import cn.tellanor.models.common.widget.StateRecyclerView;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.config.ServerStatusCodes;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;

import java.util.List;

public class MyBalanceHistoryFragment extends BaseFragment<FragmentMyBalanceHistoryBinding> implements SimpleAdapterHelper.ISimpleCallNew<Object,ItemMyBalanceHistoryBinding>, StateRecyclerView.ICallListener {

    /**
     * Created from rv in initData; getData fills it and onBindData renders its rows.
     */
    private SimpleAdapterHelper.SimpleAdapter mAdapter;
    /**
     * Read once from the arguments in initData, then compared with TYPE_COST both when loading and
     * when binding, so the data source and the row casts agree.
     */
    private int                               mType;
    private final int                         TYPE_COST     = 0;
    private final int                         TYPE_RECHARGE = 0;

    /**
     * Next page to request, starting at 1. The first load asks for page 1 and leaves PAGE at 2, so
     * the first onLoadMore asks for page 2 with PAGESIZE 10 rows.
     */
    private       int                         PAGE          = 1;
    private       int                         PAGESIZE      = 10;


    /**
     * The type goes into the arguments bundle and is read back in initData; MyBalancePresenter
     * passes 0 for the cost tab and 1 for the recharge tab.
     */
    public static MyBalanceHistoryFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        MyBalanceHistoryFragment fragment = new MyBalanceHistoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_my_balance_history;
    }

    @Override
    protected void initData(Bundle bundle) {
        SetTitleBarVisible(View.GONE);

        // Minimum height for the loading and state views: the window height less the status bar
        // and four fixed dimensions (px_550, px_150 and px_40 twice).
        int loadingMinHeight = ScreenUtils.getWindowHeight(getContext()) - StatusBarUtil
                .getStatusBarHeight(getContext()) - (int) getResources()
                .getDimension(R.dimen.px_550) - (int) getResources()
                .getDimension(R.dimen.px_150) - (int) getResources()
                .getDimension(R.dimen.px_40) - (int) getResources()
                .getDimension(R.dimen.px_40);
        getBind().rv.setLoadingMinHeight(loadingMinHeight);
        // Pull-to-refresh is off here, so onRefresh has nothing to do; reloading goes through
        // onStateReload instead.
        getBind().rv.setRefreshEnable(false);
        getBind().rv.setLoadMoreEnable(true);
        getBind().rv.setListener(this);
        getBind().rv.setStateLoadding();
        // Without arguments mType keeps its default of 0, and the cost list is shown.
        if (getArguments() != null) {
            mType = getArguments().getInt("type",0);
        }
        // The adapter must exist before getData runs, because the callbacks write into it.
        mAdapter = getBind().rv.initSimpleAdapter(this);
        getData(false);
    }

    /**
     * Loads one page of the list selected by mType. With isLoadMore false it restarts at page 1
     * and replaces the rows; with true it appends the page at PAGE.
     */
    private void getData(boolean isLoadMore) {

        if (!isLoadMore){
            PAGE = 1;
        }
        // TYPE_COST is 0, so type 0 loads cost history and every other value loads recharge
        // history.
        if (mType == TYPE_COST){
            UserApi.getInstance()
                    .getCostHistory(PAGE, PAGESIZE, new RequestCallBack<List<CostHistoryBean>>(){
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onFinish(NetResponse<List<CostHistoryBean>> response) {
                            // A response counts only when it is OK and carries data; anything else
                            // is handled like an empty page.
                            if (response.isOk() && response.hasData()) {
                                getBind().rv.setStateSuccess();
                                getBind().rv.setLoadEnd(true);

                                // PAGE advances even when the page returned no rows; for example,
                                // an empty page 3 leaves PAGE at 4.
                                PAGE++;
                                // Old rows are cleared only once the first page has arrived, so
                                // they stay visible while it loads.
                                if (!isLoadMore){
                                    mAdapter.getData().clear();
                                }
                                if (response.data.size()>0){
                                    for (CostHistoryBean bean : response.data) {
                                        mAdapter.addData(bean);
                                    }
                                }else{
                                    // An empty page sets the load-end flag to false. On a first
                                    // load it also shows the empty state; during load more the
                                    // rows already shown stay.
                                    getBind().rv.setLoadEnd(false);
                                    if (!isLoadMore){
                                        getBind().rv.setStateEmpty();
                                    }
                                }

                                mAdapter.notifyDataChanged();
                            }else{
                                // A failed or dataless response shows the empty state on a first
                                // load; during load more only the load-end flag changes.
                                getBind().rv.setLoadEnd(false);
                                if (!isLoadMore){
                                    getBind().rv.setStateEmpty();
                                }
                            }
                        }

                        @Override
                        public void onError(NetError e) {
                            // During load more an error only sets the load-end flag. On a first
                            // load the status code picks the state view, and any code other than
                            // the three listed leaves the current state as it is.
                            getBind().rv.setLoadEnd(false);
                            if (!isLoadMore){
                                switch (e.statusCode){
                                    case ServerStatusCodes.NO_NET:
                                        getBind().rv.setStateNoNet();
                                        break;
                                    case ServerStatusCodes.TIMEOUT:
                                        getBind().rv.setStateTimeOut();
                                        break;
                                    case ServerStatusCodes.SYSTEM_ERROR:
                                        getBind().rv.setStateError();
                                        break;
                                }
                            }
                        }
                    });
        }else{
            // Same flow as the cost branch, except that the adapter is notified only when the page
            // had rows.
            UserApi.getInstance()
                    .getRechargeHistory(PAGE, PAGESIZE, new RequestCallBack<List<RechargeHistoryBean>>(){
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onFinish(NetResponse<List<RechargeHistoryBean>> response) {
                            if (response.isOk() && response.hasData()) {
                                getBind().rv.setStateSuccess();
                                getBind().rv.setLoadEnd(true);

                                PAGE++;
                                if (!isLoadMore){
                                    mAdapter.getData().clear();
                                }
                                if (response.data.size()>0){
                                    for (RechargeHistoryBean bean : response.data) {
                                        mAdapter.addData(bean);
                                    }
                                    mAdapter.notifyDataChanged();
                                }else{
                                    getBind().rv.setLoadEnd(false);
                                    if (!isLoadMore){
                                        getBind().rv.setStateEmpty();
                                    }
                                }
                            }else{
                                getBind().rv.setLoadEnd(false);
                                if (!isLoadMore){
                                    getBind().rv.setStateEmpty();
                                }
                            }
                        }

                        @Override
                        public void onError(NetError e) {
                            getBind().rv.setLoadEnd(false);
                            if (!isLoadMore){
                                switch (e.statusCode){
                                    case ServerStatusCodes.NO_NET:
                                        getBind().rv.setStateNoNet();
                                        break;
                                    case ServerStatusCodes.TIMEOUT:
                                        getBind().rv.setStateTimeOut();
                                        break;
                                    case ServerStatusCodes.SYSTEM_ERROR:
                                        getBind().rv.setStateError();
                                        break;
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_my_balance_history;
    }

    /**
     * Only position 0 shows the vSpace gap. Row views are reused, so the other branch must hide
     * the gap again.
     */
    @Override
    public void onBindData(ItemMyBalanceHistoryBinding binding, Object item, int position) {
        if(position==0){
            binding.vSpace.setVisibility(View.VISIBLE);
        }else{
            binding.vSpace.setVisibility(View.GONE);
        }
        // The cast matches because getData filled the adapter from the same mType test.
        if (mType == TYPE_COST){
            CostHistoryBean bean = (CostHistoryBean) item;
            binding.tvTitle1.setVisibility(View.VISIBLE);
            binding.tvTitle2.setVisibility(View.VISIBLE);
            binding.ivIcon.setPlaceDrawable(ContextCompat.getDrawable(getContext(),R.drawable.bg_default_rect));
            binding.ivIcon.setUrl(bean.getPrice_icon());
            binding.tvTitle2.setText(bean.getUse_time()+ getString(R.string.unit_minute));
            binding.tvOrderId.setText(bean.getSession_id());
            binding.tvTime.setText(bean.getCreate_time());
            // Colour follows the sign of the amount text: "-20" is shown in the dark text colour
            // and "20" in btn_yellow. A null or empty amount shows "--" and leaves the text colour
            // unchanged.
            if (!TextUtils.isEmpty(bean.getGold_num())) {
                if (bean.getGold_num().startsWith("-")) {
                    binding.tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextPrimaryDark));
                } else {
                    binding.tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.btn_yellow));
                }
                binding.tvPrice.setText(bean.getGold_num());
            } else {
                binding.tvPrice.setText("--");
            }
        }else{
            RechargeHistoryBean bean = (RechargeHistoryBean) item;
            // Recharge rows hide the first title and use tvTitle2 for the goods name.
            binding.tvTitle1.setVisibility(View.GONE);
            binding.tvTitle2.setVisibility(View.VISIBLE);
            binding.ivIcon.setPlaceDrawable(ContextCompat.getDrawable(getContext(),R.drawable.payhistory_recharge_item_icon));
            binding.ivIcon.setUrl(bean.getIcon());
            binding.tvTitle2.setText(bean.getGood_name());
            binding.tvOrderId.setText(bean.getOrder_id());
            binding.tvTime.setText(bean.getPay_time());
            // Here the test is for a leading "+": "+100" is btn_yellow, and any other text,
            // including an unsigned "100", is dark.
            if (!TextUtils.isEmpty(bean.getGold())) {
                if (bean.getGold().startsWith("+")) {
                    binding.tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.btn_yellow));
                } else {
                    binding.tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextPrimaryDark));
                }
                binding.tvPrice.setText(bean.getGold());
            } else {
                binding.tvPrice.setText("--");
            }
        }
    }

    @Override
    public void onLoadMore() {
        getData(true);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onStateReload(View v) {
        getData(false);
    }


}
