package cn.tellanor.cloud.pc.my.presenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.bean.my.MyMsgItemBean;
import cn.tellanor.cloud.pc.commen.AbstractContextProvider;
import cn.tellanor.cloud.pc.databinding.ActivityMyMsgBinding;
import cn.tellanor.cloud.pc.databinding.ItemMyMsgBinding;
import cn.tellanor.cloud.pc.my.MyMsgListActivity;
import cn.tellanor.models.common.widget.SimpleAdapterHelper;

import java.util.ArrayList;
import java.util.List;

public class MyMsgPresenter extends AbstractContextProvider<ActivityMyMsgBinding> implements SimpleAdapterHelper.ISimpleCallNew<MyMsgItemBean, ItemMyMsgBinding> {

    private SimpleAdapterHelper.SimpleAdapter<MyMsgItemBean, ItemMyMsgBinding> mAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAdapter = getBind().rv.initSimpleAdapter(this);
        // The list is built locally, so refresh and load more are off and the state is set to
        // success straight away.
        getBind().rv.setLoadMoreEnable(false);
        getBind().rv.setRefreshEnable(false);
        getBind().rv.setStateSuccess();

        List<MyMsgItemBean> msgList = new ArrayList();
        // unread counts are fixed values here
        msgList.add(new MyMsgItemBean(R.drawable.ic_my_msg_system, getContext().getString(R.string.my_msg_system_title), 99));
        msgList.add(new MyMsgItemBean(R.drawable.ic_my_msg_notice, getContext().getString(R.string.my_msg_notice_title), 2));
        mAdapter.addAllData(msgList);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_my_msg;
    }

    @Override
    public void onBindData(ItemMyMsgBinding binding, MyMsgItemBean myMsgItemBean, int position) {
        binding.ivIcon.setImageResource(myMsgItemBean.getIconResId());
        binding.tvTitle.setText(myMsgItemBean.getTitle());
        if (myMsgItemBean.getUnReadMsgCount() > 0) {
            binding.vRed.setVisibility(View.VISIBLE);
            int count = myMsgItemBean.getUnReadMsgCount();
            // Counts above 99 display as "99". For example, 150 shows "99".
            if (count > 99) {
                count = 99;
            }
            // Rows are recycled, so the badge is reset to 70×70 on every bind before any widening.
            // Otherwise a row that once held two digits would stay wide.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.vRed.getLayoutParams();
            layoutParams.width = getContext().getResources().getDimensionPixelOffset(R.dimen.px_70);
            layoutParams.height = getContext().getResources().getDimensionPixelOffset(R.dimen.px_70);
            binding.vRed.setLayoutParams(layoutParams);
            // Two-digit counts get a 90-wide badge and px_24 text, while single digits keep 70×70
            // with px_28. For example, 12 gets the wide badge and 5 the square one.
            if (count > 9) {
                layoutParams.width = getContext().getResources().getDimensionPixelOffset(R.dimen.px_90);
                layoutParams.height = getContext().getResources().getDimensionPixelOffset(R.dimen.px_70);
                binding.vRed.setLayoutParams(layoutParams);
                binding.vRed.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelOffset(R.dimen.px_24));
            } else {
                binding.vRed.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelOffset(R.dimen.px_28));
            }
            binding.vRed.setText(count + "");
        } else {
            binding.vRed.setVisibility(View.GONE);
        }
        // The top spacer appears only above the first row, and the divider is hidden after the
        // last row.
        if (position == 0) {
            binding.vSpace.setVisibility(View.VISIBLE);
        } else {
            binding.vSpace.setVisibility(View.GONE);
        }
        if (position == mAdapter.getItemCount() - 1) {
            binding.vLine.setVisibility(View.GONE);
        } else {
            binding.vLine.setVisibility(View.VISIBLE);
        }
        binding.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title is passed on as is. The list screen compares it with these same string
                // resources.
                MyMsgListActivity.navigator(getContext(), myMsgItemBean.getTitle());
            }
        });
    }
}
