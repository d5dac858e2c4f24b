package cn.tellanor.client.mobile.gamesave.presenter;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;

import cn.tellanor.client.mobile.MobileApi;
import cn.tellanor.client.mobile.gamesave.view.ExtendListView;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.bean.save.SerialBean;
import cn.tellanor.cloud.pc.http.HttpCallBack;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;

/** Loads a game's serials for the exclusive extension list and buys all the unowned ones at once. */
public class ExtendListPresenter {
    ExtendListView view;

    public ExtendListPresenter(ExtendListView view) {
        this.view = view;
    }

    public void loadSerials(Context context, int gameId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("m", "GameSave");
        map.put("a", "my_serial_list");
        map.put("gameid", gameId + "");
        MobileApi.get(map).callBack(new HttpCallBack<List<SerialBean>>(new SerialListCallback(this, context)) {
        });
    }

    /** Buys the charge points with gold in one purchase. */
    public void buyAll(Context context, List<Integer> chargePointIds) {
        HashMap<String, String> map = new HashMap<>();
        map.put("m", "money");
        map.put("a", "purchase");
        map.put("money", "gold");
        map.put("chargepointid", TextUtils.join(",", chargePointIds));
        MobileApi.get(map).callBack(new HttpCallBack<Object>(new BuyAllCallback(this, context)) {
        });
    }

    public void detach() {
        view = null;
    }

    static String reason(NetResponse<?> response, Context context) {
        return response.netMessage != null ? response.netMessage.msg : context.getString(R.string.footer_load_err);
    }

    static class SerialListCallback implements RequestCallBack<List<SerialBean>> {
        final ExtendListPresenter presenter;
        final Context context;

        SerialListCallback(ExtendListPresenter presenter, Context context) {
            this.presenter = presenter;
            this.context = context;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onFinish(NetResponse<List<SerialBean>> response) {
            if (presenter.view == null) return;
            if (response.isOk() && response.data != null) {
                presenter.view.showSerialList(response.data);
            } else {
                presenter.view.onLoadFailed(response.netMessage != null ? response.netMessage.code : -1, reason(response, context));
            }
        }

        @Override
        public void onError(NetError netError) {
            if (presenter.view != null) presenter.view.onLoadFailed(-1, context.getString(R.string.footer_load_err));
        }
    }

    static class BuyAllCallback implements RequestCallBack<Object> {
        final ExtendListPresenter presenter;
        final Context context;

        BuyAllCallback(ExtendListPresenter presenter, Context context) {
            this.presenter = presenter;
            this.context = context;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onFinish(NetResponse<Object> response) {
            if (presenter.view == null) return;
            if (response.isOk()) {
                presenter.view.refresh(reason(response, context));
            } else {
                presenter.view.onRequestFailed(response.netMessage != null ? response.netMessage.code : -1, reason(response, context));
            }
        }

        @Override
        public void onError(NetError netError) {
            if (presenter.view != null) presenter.view.onRequestFailed(-1, context.getString(R.string.footer_load_err));
        }
    }
}
