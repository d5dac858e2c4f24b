/*
 * Holds the coupon screen's data as LiveData: the list of coupon types, an exchange-success flag,
 * and per-type maps of items, messages and ok flags that are created the first time a type is
 * asked for. The fetch methods send requests through AdManager or MobileApi and hand the replies
 * to nested callbacks, which write into these LiveData. The cleared flag, set in onCleared, makes
 * the fetch callbacks drop replies that arrive after the screen is gone; the exchange callback
 * still shows a failure toast then. The listener is a channel separate from LiveData, used only by
 * exchanges.
 */
package cn.tellanor.client.mobile.my.coupon;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.Context;
import android.widget.Toast;

import cn.tellanor.client.mobile.AdManager;
import cn.tellanor.client.mobile.MobileApi;
import cn.tellanor.cloud.pc.http.HttpCallBack;
import cn.tellanor.models.common.bean.my.NewCouponPackList;
import cn.tellanor.models.common.util.TellanorToast;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CouponViewModel extends ViewModel {

    /**
     * A null value means the last fetch of the types failed; the activity observer shows its error
     * state for it.
     */
    MutableLiveData<List<NewCouponPackList.ResultBean>> couponPacks;

    /**
     * Only ever set to true, once per successful exchange.
     */
    MutableLiveData<Boolean> successState;

    /**
     * Read by every callback before it writes LiveData or calls the listener.
     */
    boolean cleared=false;

    /**
     * LinkedHashMap keeps types in the order they were first asked for; entries are never removed,
     * so each type's LiveData keeps its last value for the model's life, and a new observer
     * receives it on attach.
     */
    private Map<Integer, MutableLiveData<String>> messagesByType;
    private Map<Integer, MutableLiveData<List<NewCouponPackList.ResultBean.ItemBean>>> itemsByType;
    private Map<Integer, MutableLiveData<Boolean>> flagsByType;

    CouponListener listener;

    public CouponViewModel() {
        init();
    }

    public MutableLiveData<List<NewCouponPackList.ResultBean.ItemBean>> getItemsLiveData(int typeVal) {
        // Creates and stores the LiveData on first use, so later calls with the same type return
        // the same instance. Example: a fragment for type 3 observes it, and CouponsByTypeCallback
        // for type 3 later writes into that same object.
        MutableLiveData<List<NewCouponPackList.ResultBean.ItemBean>> liveData = itemsByType.get(typeVal);
        if (liveData == null) {
            liveData = new MutableLiveData<>();
            itemsByType.put(typeVal, liveData);
        }
        return liveData;
    }

    public Map<Integer, MutableLiveData<List<NewCouponPackList.ResultBean.ItemBean>>> getItemsMap() {
        return itemsByType;
    }

    public MutableLiveData<List<NewCouponPackList.ResultBean>> getCouponPacks() {
        return couponPacks;
    }

    public CouponListener getListener() {
        return listener;
    }

    /**
     * Replacing the maps drops any existing per-type LiveData; observers still attached to the old
     * instances receive no further values.
     */
    public void initMaps() {
        messagesByType = new LinkedHashMap<>();
        itemsByType = new LinkedHashMap<>();
        flagsByType = new LinkedHashMap<>();
    }

    public void init() {
        couponPacks = new MutableLiveData<>();
        successState = new MutableLiveData<>();
        initMaps();
    }

    /**
     * The activity also calls this from onDestroy, so the flag is set as soon as the screen is
     * destroyed.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        cleared=true;
    }

    public MutableLiveData<String> getMessageLiveData(int typeVal) {
        MutableLiveData<String> liveData = messagesByType.get(typeVal);
        if (liveData == null) {
            liveData = new MutableLiveData<>();
            messagesByType.put(typeVal, liveData);
        }
        return liveData;
    }

    public MutableLiveData<Boolean> getSuccessState() {
        return successState;
    }

    public MutableLiveData<Boolean> getFlagLiveData(int typeVal) {
        MutableLiveData<Boolean> liveData = flagsByType.get(typeVal);
        if (liveData == null) {
            liveData = new MutableLiveData<>();
            flagsByType.put(typeVal, liveData);
        }
        return liveData;
    }

    public Map<Integer, MutableLiveData<Boolean>> getFlagsMap() {
        return flagsByType;
    }

    public Map<Integer, MutableLiveData<String>> getMessagesMap() {
        return messagesByType;
    }

    /**
     * Covers only the three per-type maps; couponPacks and successState keep their observers.
     */
    public void removeObservers(LifecycleOwner owner){
        removeObserversFrom(getMessagesMap(),owner);
        removeObserversFrom(getItemsMap(),owner);
        removeObserversFrom(getFlagsMap(),owner);
    }

    /**
     * A null map is skipped rather than iterated.
     */
    private <T,E> void removeObserversFrom(Map<T,MutableLiveData<E>> map,LifecycleOwner owner){
        if(map!=null){
            for (MutableLiveData<E> eMutableLiveData : map.values()) {
                eMutableLiveData.removeObservers(owner);
            }
        }
    }

    public void setListener(CouponListener listener) {
        this.listener=listener;
    }

    public void fetchCouponsByType(Context context,int typeVal) {
        // The type is bound into the callback so the reply lands in that type's LiveData even when
        // several types are fetched at once.
        AdManager.getInstance().getCouponListByType(context, typeVal, new CouponsByTypeCallback(this,typeVal));
    }

    public void fetchNewCoupons(Context context) {
        AdManager.getInstance().getCouponPacks(context, new CouponsCallback(this));
    }

    public void exchangeCoupon(Context context, int couponPosition,
                               String couponId, String gameId) {
        Map<String, String> params = new HashMap<>();
        params.put("m", "Coupon");
        params.put("a", "exchange_coupon");
        params.put("user_coupon_id", couponId);
        // A null or empty gameId leaves game_id out of the request.
        if(gameId!=null&&!gameId.isEmpty()){
            params.put("game_id",gameId);
        }

        // The position is carried to ExchangeCouponCallback along with the context used for the
        // failure toast.
        MobileApi.get(params).callBack(new HttpCallBack<Object>(new ExchangeCouponCallback(this,context,couponPosition)) {
        });
    }

    public interface CouponListener {

        void onSuccess();

        void onError();

    }

    /** The wallet's coupon types: one tab each. */
    static class CouponsCallback implements RequestCallBack<NewCouponPackList> {
        final CouponViewModel viewModel;

        CouponsCallback(CouponViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onFinish(NetResponse<NewCouponPackList> response) {
            if (viewModel.cleared) return;
            // A non-ok response, a missing body or a missing result list all go through
            // onError(null), so the observer sees null in each case.
            if (!response.isOk() || response.data == null || response.data.getResult() == null) {
                onError(null);
                return;
            }
            // LiveData.setValue must run on the main thread, so this relies on the request library
            // delivering onFinish there.
            viewModel.couponPacks.setValue(response.data.getResult());
        }

        @Override
        public void onError(NetError netError) {
            if (viewModel.cleared) return;
            viewModel.couponPacks.setValue(null);
        }
    }

    /** One type's coupons, or the server's message for that type. */
    static class CouponsByTypeCallback implements RequestCallBack<List<NewCouponPackList.ResultBean.ItemBean>> {
        final CouponViewModel viewModel;
        final int typeVal;

        CouponsByTypeCallback(CouponViewModel viewModel, int typeVal) {
            this.viewModel = viewModel;
            this.typeVal = typeVal;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onFinish(NetResponse<List<NewCouponPackList.ResultBean.ItemBean>> response) {
            if (viewModel.cleared) return;
            boolean ok = response.isOk() && response.data != null;
            // The flag is written before the items or the message, so observers see the outcome
            // first; on failure the type's message gets the server's text and the items keep their
            // previous value.
            viewModel.getFlagLiveData(typeVal).setValue(ok);
            if (ok) viewModel.getItemsLiveData(typeVal).setValue(response.data);
            else viewModel.getMessageLiveData(typeVal).setValue(response.netMessage.msg);
        }

        @Override
        public void onError(NetError netError) {
            if (viewModel.cleared) return;
            viewModel.getFlagLiveData(typeVal).setValue(false);
            // A null error leaves the type's message null.
            viewModel.getMessageLiveData(typeVal).setValue(netError == null ? null : netError.errMsg);
        }
    }

    /** After an exchange: success goes to successState and the listener; a refusal shows the server's message. */
    static class ExchangeCouponCallback implements RequestCallBack<Object> {
        final CouponViewModel viewModel;
        final Context context;
        final int couponPosition;

        ExchangeCouponCallback(CouponViewModel viewModel, Context context, int couponPosition) {
            this.viewModel = viewModel;
            this.context = context;
            this.couponPosition = couponPosition;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onFinish(NetResponse<Object> response) {
            // A refusal is handled before the cleared check, so its toast still shows after the
            // screen is gone; only the success path stops once cleared.
            if (!response.isOk()) {
                fail(response.netMessage.msg);
                return;
            }
            if (viewModel.cleared) return;
            viewModel.successState.setValue(true);
            if (viewModel.listener != null) viewModel.listener.onSuccess();
        }

        @Override
        public void onError(NetError netError) {
            // Network errors take the same path as a refusal, using the error's message.
            fail(netError.errMsg);
        }

        private void fail(String msg) {
            TellanorToast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            // The toast always shows; the listener is called only while the model is alive.
            if (!viewModel.cleared && viewModel.listener != null) viewModel.listener.onError();
        }
    }
}
