package cn.tellanor.cloud.pc.my;

import android.os.Bundle;
import android.view.View;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.bean.my.MyMsgUnReadBean;
import cn.tellanor.cloud.pc.common.base.BaseFragment;
import cn.tellanor.cloud.pc.common.bean.login.UserInfoBean;
import cn.tellanor.cloud.pc.common.util.UserInfoUtils;
import cn.tellanor.cloud.pc.databinding.FragmentUserInfoBinding;
import cn.tellanor.cloud.pc.databinding.ItemMyBinding;
import cn.tellanor.cloud.pc.feedBack.FeedBackActivity;
import cn.tellanor.cloud.pc.home.StateCall;
import cn.tellanor.cloud.pc.home.WholeUserState;
import cn.tellanor.cloud.pc.http.InformationApi;
import cn.tellanor.cloud.pc.http.UserApi;
import cn.tellanor.cloud.pc.setting.SettingActivity;
import cn.tellanor.models.common.util.IntentUtil;
import cn.tellanor.models.common.util.ViewUtils;
import cn.tellanor.models.common.widget.SimpleAdapterHelper;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The My tab: profile (opens MyEditActivity), balance and time (MyBalanceActivity), messages with
 * the unread badge (MyMsgActivity) and the item_my rows (settings, feedback).
 */
public class UserInfoFragment extends BaseFragment<FragmentUserInfoBinding>
        implements View.OnClickListener, SimpleAdapterHelper.ISimpleCallNew<UserInfoFragment.MyItem, ItemMyBinding> {

    static class MyItem {
        final int titleRes;
        final Runnable open;

        MyItem(int titleRes, Runnable open) {
            this.titleRes = titleRes;
            this.open = open;
        }
    }

    private final StateCall mStateCall = new StateCall() {
        @Override
        public void onUserInfoUpdate(UserInfoBean userInfoBean) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> showInfo(userInfoBean));
            }
        }
    };

    @Override
    public int getLayoutID() {
        return R.layout.fragment_user_info;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        SetTitleBarVisible(View.GONE);
        getBind().refreshLayout.setEnableRefresh(true);
        getBind().refreshLayout.setEnableLoadMore(false);
        getBind().refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        getBind().mdHeader.setColorSchemeColors(
                getResources().getColor(R.color.colorPrimaryDark),
                getResources().getColor(R.color.vipColor),
                getResources().getColor(R.color.login_findpwd_text_color));

        getBind().fiLayout.setOnClickListener(this);
        getBind().tvNickname.setOnClickListener(this);
        getBind().vRight.setOnClickListener(this);
        getBind().llMyBalance.setOnClickListener(this);
        getBind().vMyBalance.setOnClickListener(this);
        getBind().vMsg.setOnClickListener(this);
        getBind().vRed.setVisibility(View.GONE);

        SimpleAdapterHelper.SimpleAdapter<MyItem, ItemMyBinding> adapter = getBind().rv.initSimpleAdapter(this);
        getBind().rv.setRefreshEnable(false);
        getBind().rv.setLoadMoreEnable(false);
        getBind().rv.setStateSuccess();
        List<MyItem> items = new ArrayList<>();
        items.add(new MyItem(R.string.settting_activity_title, () -> SettingActivity.navigator(getActivity())));
        items.add(new MyItem(R.string.feedback_title, () -> FeedBackActivity.navigator(getActivity())));
        adapter.addAllData(items);

        WholeUserState.getInstance().register(mStateCall);
        showInfo(UserInfoUtils.getInstances(mContext).GetUserinfo());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            refresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WholeUserState.getInstance().unRegister(mStateCall);
    }

    private void refresh() {
        if (getBind() == null) {
            return;
        }
        UserApi.getInstance().getInfo(new RequestCallBack<UserInfoBean>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(NetResponse<UserInfoBean> response) {
                getBind().refreshLayout.finishRefresh();
                if (response.isOk() && response.hasData()) {
                    showInfo(response.data);
                }
            }

            @Override
            public void onError(NetError e) {
                getBind().refreshLayout.finishRefresh();
            }
        });
        InformationApi.getInstance().checkSystemMsg(new RequestCallBack<MyMsgUnReadBean>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(NetResponse<MyMsgUnReadBean> response) {
                int unread = response.isOk() && response.hasData() ? response.data.getSys_unread() : 0;
                getBind().vRed.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
                getBind().vRed.setText(String.valueOf(Math.min(unread, 99)));
            }

            @Override
            public void onError(NetError e) {
            }
        });
    }

    private void showInfo(UserInfoBean info) {
        if (info == null || getBind() == null) {
            return;
        }
        getBind().fiLayout.setHeadUrl(info.getAvatar());
        getBind().tvNickname.setText(info.getNickname());
        getBind().tvUserid.setText(String.valueOf(info.getId()));
        getBind().tvBalance.setText(String.valueOf(info.getGold()));
        getBind().tvTime.setText(String.valueOf(info.getTrial_time()));
    }

    @Override
    public void onClick(View v) {
        ViewUtils.setSingleClickView(v);
        if (v == getBind().fiLayout || v == getBind().tvNickname || v == getBind().vRight) {
            MyEditActivity.navigator(getActivity());
        } else if (v == getBind().llMyBalance || v == getBind().vMyBalance) {
            IntentUtil.goTo(getActivity(), MyBalanceActivity.class);
        } else if (v == getBind().vMsg) {
            IntentUtil.goTo(getActivity(), MyMsgActivity.class);
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_my;
    }

    @Override
    public void onBindData(ItemMyBinding binding, MyItem item, int position) {
        binding.ivIcon.setVisibility(View.GONE);
        binding.tvTitle.setText(item.titleRes);
        binding.vClick.setOnClickListener(v -> {
            ViewUtils.setSingleClickView(v);
            item.open.run();
        });
    }
}
