package cn.tellanor.client.mobile.gamesave.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.HashMap;

import cn.tellanor.client.mobile.MobileApi;
import cn.tellanor.client.mobile.gamesave.view.ExtendDetailView;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.bean.ChargePointBean;
import cn.tellanor.cloud.pc.common.bean.save.SerialBean;
import cn.tellanor.cloud.pc.http.HttpCallBack;
import cn.tellanor.cloud.pc.webView.JsToJavaUtils;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;

/**
 * Drives an extension's detail page from the launching intent (data: the serial, isHasUse: whether the
 * player uses it): its page (a URL in content) or its text, and the actions that fit the serial.
 */
public class ExtendPresenter {
    ExtendDetailView view;
    Context context;
    SerialBean serial;

    public void attach(ExtendDetailView view, Intent intent, Context context) {
        this.view = view;
        this.context = context;
        serial = (SerialBean) intent.getSerializableExtra("data");
        view.hideAllPanels();
        if (serial == null) {
            view.onError(context.getString(R.string.footer_load_err), 0);
            return;
        }
        view.setBarTitle(serial.getShort_name());
        view.addJsInterface(new JsToJavaUtils(context), "android");
        String content = serial.getContent();
        if (content != null && content.startsWith("http")) {
            view.loadUrl(content);
        } else {
            view.showTextContent(TextUtils.isEmpty(content) ? serial.getDescr() : content, serial.getShort_name());
        }
        ChargePointBean point = serial.getChargepoint();
        if (intent.getBooleanExtra("isHasUse", false)) {
            view.showUseActions(serial.getGame_id(), serial.getId());
        } else if (serial.getIs_sale() == 1 && point != null) {
            view.showPrice(serial.getShort_name(), String.valueOf(point.getGold()), String.valueOf(point.getOrigin_gold()),
                    serial.getGame_id(), serial.getId());
        } else {
            view.showPurchaseActions(serial.getGame_id(), serial.getId());
        }
    }

    /** Buys the serial's charge point with gold. */
    public void purchase() {
        HashMap<String, String> map = new HashMap<>();
        map.put("m", "money");
        map.put("a", "purchase");
        map.put("money", "gold");
        map.put("chargepointid", serial.getChargepoint_id() + "");
        MobileApi.get(map).callBack(new HttpCallBack<Object>(new ActionCallback(this)) {
        });
    }

    /** Makes the serial the game's default; the page closes when the server agrees. */
    public void setDefault(int gameId, int serialId) {
        send("serial_def", gameId, serialId);
    }

    /** Removes the serial from the player's list; the page closes when the server agrees. */
    public void delete(int gameId, int serialId) {
        send("serial_del", gameId, serialId);
    }

    private void send(String action, int gameId, int serialId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("m", "GameSave");
        map.put("a", action);
        map.put("gameid", gameId + "");
        map.put("serialid", serialId + "");
        MobileApi.get(map).callBack(new HttpCallBack<Object>(new ActionCallback(this)) {
        });
    }

    public void onDestroy() {
        view = null;
    }

    /** Closes the page on success; shows the server's reason otherwise. */
    static class ActionCallback implements RequestCallBack<Object> {
        final ExtendPresenter presenter;

        ActionCallback(ExtendPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onFinish(NetResponse<Object> response) {
            if (presenter.view == null) return;
            if (response.isOk()) {
                ((Activity) presenter.context).finish();
            } else if (response.netMessage != null) {
                presenter.view.onError(response.netMessage.msg, response.netMessage.code);
            } else {
                onError(null);
            }
        }

        @Override
        public void onError(NetError netError) {
            if (presenter.view != null) presenter.view.onError(presenter.context.getString(R.string.footer_load_err), 0);
        }
    }
}
