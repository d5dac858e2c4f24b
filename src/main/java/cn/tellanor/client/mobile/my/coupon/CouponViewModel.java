package cn.tellanor.client.mobile.my.coupon;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.Context;

import cn.tellanor.client.mobile.AdManager;
import cn.tellanor.models.common.bean.my.NewCouponPackBean;
import cn.tellanor.models.common.bean.my.NewCouponPackList;

import lib.app.common.base.net.ApiClient;
import lib.app.common.base.util.CommonParams;
import lib.app.common.base.util.RequestSubscriber;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the coupon pack list, a success flag and per-type LiveData. The per-type LiveData is
 * created when first asked for and keyed by the type value.
 */
public class CouponViewModel extends ViewModel {

    MutableLiveData<List<NewCouponPackBean.DataBean>> couponPacks;

    MutableLiveData<Boolean> successState;

    boolean cleared=false;

    private Map<Integer, MutableLiveData<String>> messagesByType;
    private Map<Integer, MutableLiveData<List<NewCouponPackList.ResultBean.ItemBean>>> itemsByType;
    private Map<Integer, MutableLiveData<Boolean>> flagsByType;

    CouponListener listener;

    public CouponViewModel() {
        init();
    }

    /**
     * Creates a LiveData on first use and caches it, so repeated calls with the same type return
     * the same instance and its observers keep receiving values.
     */
    public MutableLiveData<List<NewCouponPackList.ResultBean.ItemBean>> getItemsLiveData(int typeVal) {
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

    public MutableLiveData<List<NewCouponPackBean.DataBean>> getCouponPacks() {
        return couponPacks;
    }

    public CouponListener getListener() {
        return listener;
    }

    /**
     * Replaces all three maps. LiveData handed out earlier is dropped from them, and
     * removeObservers no longer reaches it.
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

    @Override
    protected void onCleared() {
        super.onCleared();
        // Only the flag changes here. The maps and LiveData stay in place.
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
     * Clears only the per-type LiveData. Observers on couponPacks and successState stay
     * registered.
     */
    public void removeObservers(LifecycleOwner owner){
        removeObserversFrom(getMessagesMap(),owner);
        removeObserversFrom(getItemsMap(),owner);
        removeObserversFrom(getFlagsMap(),owner);
    }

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
        AdManager.getInstance().getCouponListByType(context, typeVal, new CouponsByTypeCallback(this,typeVal));
    }

    public void fetchNewCoupons(Context context) {
        AdManager.getInstance().getCouponPacks(context, new CouponsCallback(this));
    }

    public void exchangeCoupon(Context context, int couponPosition,
                               String couponId, String sceneId) {
        Map<String, String> params = CommonParams.createBaseParams(context);
        params.put("m", "Coupon");
        params.put("a", "exchange_coupon");
        params.put("user_coupon_id", couponId);
        // A null or empty sceneId leaves game_id out of the request.
        if(sceneId!=null&&!sceneId.isEmpty()){
            params.put("game_id",sceneId);
        }

        // couponPosition goes to the callback so the result can be matched to the list item that
        // was exchanged.
        RequestSubscriber.subscribe(ApiClient.getInstance().getService().exchangeCoupon(params), context, new ExchangeCouponCallback(this,context,couponPosition));
    }

    public interface CouponListener {

        void onSuccess();

        void onError();

    }
}
