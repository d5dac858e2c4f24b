package cn.tellanor.cloud.pc.my.presenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.bean.my.MyMsgListBean;
import cn.tellanor.cloud.pc.commen.AbstractContextProvider;
import cn.tellanor.cloud.pc.common.bean.home.ActionBean;
import cn.tellanor.cloud.pc.common.util.GeneralUtils;
import cn.tellanor.cloud.pc.databinding.ActivityMyMsgDetailBinding;
import cn.tellanor.cloud.pc.http.InformationApi;
import cn.tellanor.cloud.pc.webView.JsToJavaUtils;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.http.okhttp.utils.GsonUtil;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;

public class MyMsgDetailPresenter extends AbstractContextProvider<ActivityMyMsgDetailBinding> implements View.OnClickListener {

    private MyMsgListBean mMsgDetailBean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The message arrives under the "data" key. Without it the screen closes, and the return
        // keeps updateDetail and read from running on a null bean.
        mMsgDetailBean = (MyMsgListBean) getBundle().getSerializable("data");
        if (mMsgDetailBean == null) {
            getContext().finish();
            return;
        }
        updateDetail();
        read();
    }

    private void updateDetail() {
        getBind().setDetail(mMsgDetailBean);
        getBind().executePendingBindings();
        // begin_time is in seconds. The 1000L makes the multiplication long, so milliseconds do
        // not overflow int. "HH" gives 0–23, and the four ranges cover every hour, so timeInterval
        // is always set. For example, 14:05 falls in 12–20 and uses time_interval2.
        int hour = Integer.valueOf(GeneralUtils.time2String(mMsgDetailBean.getBegin_time() * 1000L, "HH"));
        String timeInterval = "";
        if (hour >= 0 && hour <= 6) {
            timeInterval = getContext().getString(R.string.time_interval0);
        } else if (hour > 6 && hour <= 12) {
            timeInterval = getContext().getString(R.string.time_interval1);
        } else if (hour > 12 && hour <= 20) {
            timeInterval = getContext().getString(R.string.time_interval2);
        } else if (hour > 20 && hour <= 23) {
            timeInterval = getContext().getString(R.string.time_interval3);
        }
        // The period label is placed inside the date pattern itself, between the date and the
        // clock time.
        getBind().tvContentTime.setText(GeneralUtils.time2String(mMsgDetailBean.getBegin_time() * 1000L, "yyyy/MM/dd " + timeInterval + "HH:mm:ss"));
        // The button is shown only when both the action params and the action name are non-empty.
        if (TextUtils.isEmpty(mMsgDetailBean.getAction_params_pc())) {
            getBind().btnOk.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(mMsgDetailBean.getAction_name_pc())) {
            getBind().btnOk.setVisibility(View.VISIBLE);
            getBind().btnOk.setText(mMsgDetailBean.getAction_name_pc());
            getBind().btnOk.setOnClickListener(this);
        } else {
            getBind().btnOk.setVisibility(View.GONE);
        }
    }

    private void read() {
        if (mMsgDetailBean == null) {
            return;
        }
        // mIsClicked is sent with the read report. It is false for the call from onCreate and true
        // after the action button is used.
        InformationApi.getInstance().readMsg(mMsgDetailBean.getId(), mIsClicked, new RequestCallBack<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(NetResponse<String> response) {
            }

            @Override
            public void onError(NetError error) {
            }
        });
    }

    private boolean mIsClicked;

    @Override
    public void onClick(View v) {
        if (v == getBind().btnOk && getContext() != null) {
            try {
                // Malformed action JSON is caught below. A second read is reported only when
                // parsing yields an action.
                ActionBean action = GsonUtil.getInstance().toClass(mMsgDetailBean.getAction_params_pc(), ActionBean.class);
                if (action != null) {
                    new JsToJavaUtils(getContext()).GoAnyWhere(action.getAction_page(), action);
                    mIsClicked = true;
                    read();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
