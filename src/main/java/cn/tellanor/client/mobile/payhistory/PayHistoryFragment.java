package cn.tellanor.client.mobile.payhistory;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import cn.tellanor.client.mobile.MobileApi;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.base.BaseFragment;
import cn.tellanor.cloud.pc.common.bean.payHistory.PayHistoryBaseBean;
import cn.tellanor.cloud.pc.common.bean.payHistory.PayHistoryPageBean;
import cn.tellanor.cloud.pc.common.bean.payHistory.PayHistoryWithActivity;
import cn.tellanor.cloud.pc.common.bean.payHistory.PayHistoryWithExchange;
import cn.tellanor.cloud.pc.common.bean.payHistory.PayHistoryWithPay;
import cn.tellanor.cloud.pc.databinding.FragmentPayhistoryBaseBinding;
import cn.tellanor.cloud.pc.databinding.ItemPayhistoryRechargeBinding;
import cn.tellanor.cloud.pc.http.HttpCallBack;
import cn.tellanor.models.common.widget.SimpleAdapterHelper;
import cn.tellanor.models.common.widget.StateRecyclerView;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;

/** One tab of the bill history: the records its page bean names (api.php m/a), paged, optionally of one month. */
public class PayHistoryFragment extends BaseFragment<FragmentPayhistoryBaseBinding>
        implements SimpleAdapterHelper.ISimpleCallNew<PayHistoryBaseBean, ItemPayhistoryRechargeBinding>, StateRecyclerView.ICallListener {
    private static final int ROWS = 10;

    PayHistoryPageBean pageBean;
    StateRecyclerView listView;
    SimpleAdapterHelper.SimpleAdapter<PayHistoryBaseBean, ItemPayhistoryRechargeBinding> adapter;
    int page = 1;
    String time;
    int generation;

    public static PayHistoryFragment newInstance(PayHistoryPageBean pageBean) {
        Bundle args = new Bundle();
        args.putSerializable("page", pageBean);
        PayHistoryFragment fragment = new PayHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_payhistory_base;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        SetTitleBarVisible(View.GONE);
        pageBean = (PayHistoryPageBean) getArguments().getSerializable("page");
        listView = getBind().getRoot().findViewById(R.id.rv_payhistory);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.setRefreshEnable(true);
        listView.setLoadMoreEnable(true);
        listView.setListener(this);
        adapter = listView.initSimpleAdapter(this);
        listView.setStateLoadding();
        load(false);
    }

    /** Shows only the records of this month (yyyy-MM), or all of them again for null. */
    public void filterByTime(String strTime) {
        time = strTime;
        if (listView == null) return;
        listView.setStateLoadding();
        load(false);
    }

    void load(boolean more) {
        if (!more) {
            page = 1;
            generation++;
        }
        Map<String, String> params = new HashMap<>();
        params.put("m", pageBean.getmWebm());
        params.put("a", pageBean.getmWeba());
        params.put("page", page + "");
        params.put("rows", ROWS + "");
        if (time != null) params.put("time", time);
        if ("activity_record".equals(pageBean.getmWeba())) {
            MobileApi.get(params).callBack(new HttpCallBack<PayHistoryWithActivity>(new RecordsCallback<PayHistoryWithActivity>(this, more) {
                @Override
                List<? extends PayHistoryBaseBean> rows(PayHistoryWithActivity data) {
                    return data.getResult() == null ? null : data.getResult().getRecord();
                }
            }) {
            });
        } else if ("card_payment_list".equals(pageBean.getmWeba())) {
            MobileApi.get(params).callBack(new HttpCallBack<PayHistoryWithExchange>(new RecordsCallback<PayHistoryWithExchange>(this, more) {
                @Override
                List<? extends PayHistoryBaseBean> rows(PayHistoryWithExchange data) {
                    return data.getResult() == null ? null : data.getResult().getPayments();
                }
            }) {
            });
        } else {
            MobileApi.get(params).callBack(new HttpCallBack<PayHistoryWithPay>(new RecordsCallback<PayHistoryWithPay>(this, more) {
                @Override
                List<? extends PayHistoryBaseBean> rows(PayHistoryWithPay data) {
                    return data.getResult() == null ? null : data.getResult().getPayments();
                }
            }) {
            });
        }
    }

    private static String date(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(seconds * 1000));
    }

    @Override
    public void onBindData(ItemPayhistoryRechargeBinding bind, PayHistoryBaseBean bean, int position) {
        if (bean instanceof PayHistoryWithPay.ResultBean.PaymentsBean) {
            PayHistoryWithPay.ResultBean.PaymentsBean p = (PayHistoryWithPay.ResultBean.PaymentsBean) bean;
            bind.nameTv.setText(p.getChargepoint_name());
            bind.moneyTv.setText(String.valueOf(p.getGold() + p.getCoin()));
            bind.orderIdTv.setText(p.getOrder_id());
            bind.timeTv.setText(date(p.getCreate_time()));
        } else if (bean instanceof PayHistoryWithExchange.ResultBean.PaymentsExchangeBean) {
            PayHistoryWithExchange.ResultBean.PaymentsExchangeBean p = (PayHistoryWithExchange.ResultBean.PaymentsExchangeBean) bean;
            bind.nameTv.setText(p.getChargepoint_name());
            bind.moneyTv.setText(p.getChargepoint_type());
            bind.orderIdTv.setText(p.getCard_id());
            bind.timeTv.setText(date(p.getCharge_time()));
        } else if (bean instanceof PayHistoryWithActivity.ResultBean.ActivityRecordBean) {
            PayHistoryWithActivity.ResultBean.ActivityRecordBean p = (PayHistoryWithActivity.ResultBean.ActivityRecordBean) bean;
            bind.nameTv.setText(p.getActivity_item_name());
            bind.moneyTv.setText(p.getContent());
            bind.orderIdTv.setText(p.getOrder_id());
            bind.timeTv.setText(date(p.getCreate_time()));
        }
        bind.bottomLine.setVisibility(position == adapter.getListSize() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_payhistory_recharge;
    }

    @Override
    public void onRefresh() {
        load(false);
    }

    @Override
    public void onLoadMore() {
        load(true);
    }

    @Override
    public void onStateReload(View view) {
        listView.setStateLoadding();
        load(false);
    }

    /** A page of records: the first replaces the list, later ones are added; an empty first page is the empty state. */
    abstract static class RecordsCallback<T> implements RequestCallBack<T> {
        final PayHistoryFragment fragment;
        final boolean more;
        final int generation;

        RecordsCallback(PayHistoryFragment fragment, boolean more) {
            this.fragment = fragment;
            this.more = more;
            this.generation = fragment.generation;
        }

        abstract List<? extends PayHistoryBaseBean> rows(T data);

        @Override
        public void onStart() {
        }

        @Override
        public void onFinish(NetResponse<T> response) {
            if (generation != fragment.generation) return;
            List<? extends PayHistoryBaseBean> rows = response.isOk() && response.data != null ? rows(response.data) : null;
            if (rows == null) {
                onError(null);
                return;
            }
            StateRecyclerView list = fragment.listView;
            if (!more) fragment.adapter.clearData();
            fragment.adapter.addAllData(rows);
            fragment.adapter.notifyDataChanged();
            fragment.page++;
            list.setRefreshEnd(true);
            list.setLoadEnd(true);
            if (fragment.adapter.getListSize() == 0) list.setStateEmpty();
            else list.setStateSuccess();
        }

        @Override
        public void onError(NetError netError) {
            if (generation != fragment.generation) return;
            fragment.listView.setRefreshEnd(false);
            fragment.listView.setLoadEnd(false);
            if (!more) fragment.listView.setStateError();
        }
    }
}
