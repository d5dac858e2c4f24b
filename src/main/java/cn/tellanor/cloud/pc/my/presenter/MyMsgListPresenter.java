package cn.tellanor.cloud.pc.my.presenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.bean.my.MyMsgListBean;
import cn.tellanor.cloud.pc.commen.AbstractContextProvider;
import cn.tellanor.cloud.pc.common.util.GeneralUtils;
import cn.tellanor.cloud.pc.databinding.ActivityMyMsgListBinding;
import cn.tellanor.cloud.pc.databinding.ItemMyMsgListBinding;
import cn.tellanor.cloud.pc.http.InformationApi;
import cn.tellanor.cloud.pc.my.MyMsgDetailActivity;
import cn.tellanor.models.common.widget.SimpleAdapterHelper;
import cn.tellanor.models.common.widget.StateRecyclerView;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.config.ServerStatusCodes;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;

import java.util.List;

public class MyMsgListPresenter extends AbstractContextProvider<ActivityMyMsgListBinding> implements SimpleAdapterHelper.ISimpleCallNew<MyMsgListBean, ItemMyMsgListBinding>, StateRecyclerView.ICallListener {

    private SimpleAdapterHelper.SimpleAdapter<MyMsgListBean, ItemMyMsgListBinding> mAdapter;
    /**
     * PAGE is the next 1-based page to request. It resets to 1 on refresh or first load, and it
     * advances only after a non-empty page arrives.
     */
    private int PAGE;
    private int PAGESIZE = 10;
    private String mTitle;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAdapter = getBind().rv.initSimpleAdapter(this);
        getBind().rv.setListener(this);
        getBind().rv.setRefreshEnable(true);
        getBind().rv.setLoadMoreEnable(true);
        mTitle = getBundle().getString("title");
        if (mTitle.equals(getContext().getString(R.string.my_msg_system_title))) {
        } else if (mTitle.equals(getContext().getString(R.string.my_msg_notice_title))) {
        }
        getData(false);
    }

    @Override
    public void onBindData(ItemMyMsgListBinding binding, MyMsgListBean myMsgListBean, int position) {
        if (mAdapter != null) {
            // Only the last row shows the bottom divider.
            if (position == mAdapter.getItemCount() - 1) {
                binding.vLineBottom.setVisibility(View.VISIBLE);
            } else {
                binding.vLineBottom.setVisibility(View.GONE);
            }
        }
        // A read value of 0 marks the message unread, which gives it a red dot and dark text. Rows
        // are recycled, so both branches set every property.
        if (myMsgListBean.getRead() == 0) {
            binding.vRed.setVisibility(View.VISIBLE);
            binding.tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextPrimaryDark));
            binding.tvDetail.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextPrimaryDark));
        } else {
            binding.vRed.setVisibility(View.GONE);
            binding.tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextPrimary));
            binding.tvDetail.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextPrimary));
        }
        // The click marks the item read locally and rebinds that row, so the dot clears without a
        // reload. The position used is the one captured at bind time.
        binding.llItem.setOnClickListener(v -> {
            MyMsgDetailActivity.navigator(getContext(), myMsgListBean);
            myMsgListBean.setRead(1);
            if (mAdapter != null) {
                mAdapter.notifyItemChanged(position);
            }
        });
        binding.setData(myMsgListBean);
        binding.executePendingBindings();
        // Seconds are converted to milliseconds, as on the detail screen.
        binding.tvTime.setText(GeneralUtils.time2String(myMsgListBean.getBegin_time() * 1000L, "yyyy/MM/dd"));
    }

    /**
     * isLoadMore true appends the next page. False means refresh or first
     * load, which replaces the list from page 1.
     */
    private void getData(final boolean isLoadMore) {
        if (!isLoadMore) {
            PAGE = 1;
        }
        InformationApi.getInstance().getSystemMsgList(PAGE, PAGESIZE, new RequestCallBack<List<MyMsgListBean>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(NetResponse<List<MyMsgListBean>> response) {
                getBind().rv.setLoadEnd(true);
                if (response.isOk() && response.hasData()) {
                    getBind().rv.setRefreshEnd(true);
                    // Old items are cleared only after a successful refresh response, so a failed
                    // refresh keeps what is shown.
                    if (!isLoadMore) {
                        mAdapter.clearData();
                    }
                    if (response.data.size() > 0) {
                        mAdapter.addAllData(response.data);
                        PAGE++;
                        mAdapter.notifyDataChanged();
                        getBind().rv.setStateSuccess();
                    } else {
                        // An empty page during load more leaves the list and PAGE unchanged.
                        if (!isLoadMore) {
                            getBind().rv.setStateEmpty();
                        }
                    }
                } else {
                    if (!isLoadMore) {
                        getBind().rv.setStateEmpty();
                    } else {
                        // A failed load more only ends the loading indicator and keeps the current
                        // list and state.
                        getBind().rv.setLoadEnd(false);
                    }
                }
            }

            @Override
            public void onError(NetError error) {
                if (!isLoadMore) {
                    getBind().rv.setRefreshEnd(false);
                    switch (error.statusCode) {
                        // Status codes other than these three leave the state view unchanged.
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
                } else {
                    getBind().rv.setLoadEnd(false);
                }
            }
        });
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_my_msg_list;
    }

    @Override
    public void onRefresh() {
        getData(false);
    }

    @Override
    public void onLoadMore() {
        getData(true);
    }

    @Override
    public void onStateReload(View bt) {
        getData(false);
    }
}
