package cn.tellanor.client.mobile.gamesave.extendlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import cn.tellanor.client.mobile.databinding.ActivityGameExtendBinding;
import cn.tellanor.client.mobile.databinding.ItemGameExtendSerialBinding;
import cn.tellanor.client.mobile.navigation.ActivityNavigator;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.models.common.base.BaseActivity;
import cn.tellanor.models.common.bean.ChargePointBean;
import cn.tellanor.models.common.bean.save.SerialBean;
import cn.tellanor.models.common.widget.SimpleAdapterHelper;
import cn.tellanor.models.common.widget.dialog.TellanorDialog;

import lib.gloud.models.app.net.ApiManager;
import lib.gloud.models.app.util.CommonParams;
import lib.gloud.models.app.util.RequestSubscriber;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Shows a game's serials: the current serial on top, then a used list and an unused list.
 */
public class GameExtendActivity extends BaseActivity<ActivityGameExtendBinding> {


    int gameId;
    TellanorDialog dialog;
    int selectedSerialId = -1;

    @Override
    public int onBindLayout() {
        return R.layout.activity_game_extend;
    }

    SimpleAdapterHelper.SimpleAdapter<SerialBean, ItemGameExtendSerialBinding> usedAdapter;
    SimpleAdapterHelper.SimpleAdapter<SerialBean, ItemGameExtendSerialBinding> noUsedAdapter;


    void loadSerials() {
        HashMap map = CommonParams.createBaseParams(this);
        map.put("m", "GameSave");
        map.put("a", "my_serial_list");
        map.put("gameid", gameId + "");
        RequestSubscriber.subscribe(ApiManager.getInstance().getApi().getMySerialList(map), this, new SerialListCallback(this, this));
    }

    /**
     * Makes model the game's default serial on the server. The callback receives model to apply
     * the change afterwards.
     */
    void setDefaultSerial(SerialBean model) {
        HashMap map = CommonParams.createBaseParams(this);
        map.put("m", "GameSave");
        map.put("a", "serial_def");
        map.put("gameid", gameId + "");
        map.put("serialid", model.getId() + "");
        RequestSubscriber.subscribe(ApiManager.getInstance().getApi().setDefaultSerial(map), this, new SetDefaultSerialCallback(this, this, model));

    }


    /**
     * Buys the serial's charge point, paying with gold.
     */
    void purchase(SerialBean model) {
        HashMap map = CommonParams.createBaseParams(this);
        map.put("m", "money");
        map.put("a", "purchase");
        map.put("money", "gold");
        map.put("chargepointid", model.getChargepoint_id() + "");
        RequestSubscriber.subscribe(ApiManager.getInstance().getApi().purchase(map), this, new PurchaseCallback(this, this));
    }

    /**
     * Expects a non-empty list. After sorting with SerialComparator, the first entry is shown as
     * the current serial.
     */
    void bindSerials(List<SerialBean> data) {
        usedAdapter.clearData();
        noUsedAdapter.clearData();
        Collections.sort(data, new SerialComparator(this));
        showSerial(data.get(0));
        for (SerialBean model : data) {
            if (model.getIs_buy() == 1) {
                usedAdapter.addData(model);

            } else {

                // Unlike in the exclusive list, unsold serials whose deletable flag is "0" are
                // kept here and placed in the used list.
                if (model.getIs_sale() == 0 && model.getDeletable() != null && model.getDeletable().equals("0")) {
                    usedAdapter.addData(model);
                } else {
                    noUsedAdapter.addData(model);
                }


            }
        }
        // A used list holding a single serial is emptied, so the used section appears only with
        // two or more entries.
        if (usedAdapter.getListSize() == 1) {
            usedAdapter.removeData(0);
        }

        // The used list is re-sorted with UsedSerialComparator after the single-entry check and
        // before the notify below.
        Collections.sort(usedAdapter.getData(), new UsedSerialComparator(this));
        // Runs after both adapters are filled. An empty list hides its whole section.
        updateEmptyViews();
        usedAdapter.notifyDataChanged();
        noUsedAdapter.notifyDataChanged();
    }

    public void updateEmptyViews() {
        if (usedAdapter.getData().isEmpty()) {
            getBind().usedLayout.setVisibility(View.GONE);
        } else {
            getBind().usedLayout.setVisibility(View.VISIBLE);
        }

        if (noUsedAdapter.getData().isEmpty()) {
            getBind().noUsedLayout.setVisibility(View.GONE);
        } else {
            getBind().noUsedLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on each resume, so a purchase or default change made elsewhere shows when
        // returning.
        loadSerials();
    }

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        gameId = getIntent().getIntExtra("gameid", -1);
        setBarVisible(View.VISIBLE);
        setBarTitle(getString(R.string.game_extend_title));

        usedAdapter = SimpleAdapterHelper.initSimpleNewProcessAdapter(getBind().usedList, new LinearLayoutManager(this),
                new UsedSerialAdapterCallback(this));

        noUsedAdapter = SimpleAdapterHelper.initSimpleNewProcessAdapter(getBind().noUsedList, new LinearLayoutManager(this),
                new NoUsedSerialAdapterCallback(this));
    }

    public static void start(Context context, int gameId) {
        Intent intent = ActivityNavigator.createIntent(context, GameExtendActivity.class);
        intent.putExtra("gameid", gameId);
        ActivityNavigator.startActivity(context, intent);
        ActivityNavigator.overridePendingTransition(context, R.anim.fragment_slide_right_in, R.anim.fragment_slide_left_out);
    }


    /**
     * Marks serialBean as selected and fills the current-serial card. The subtitle stays empty
     * when there is no charge point or the lowest charge point text is empty.
     */
    public void showSerial(SerialBean serialBean) {
        ChargePointBean chargePointModel = serialBean.getChargepoint();
        selectedSerialId = serialBean.getId();
        if (chargePointModel != null) {
            String subTitle = serialBean.getLowChargePoint();
            if (subTitle.isEmpty()) {
                getBind().currentSerial.setSubTitle("");
            } else {
                getBind().currentSerial.setSubTitle(subTitle + getString(R.string.game_charge_point_tag));
            }
        } else {
            getBind().currentSerial.setSubTitle("");
        }
        getBind().currentSerial.setName(serialBean.getShort_name());
        getBind().currentSerial.setDesc(serialBean.getShort_desc());
        // Without a cover URL, the default background is shown instead.
        if (TextUtils.isEmpty(serialBean.getCp_img())) {
            getBind().currentSerial.coverImage.setImageResource(R.drawable.game_extend_default_bg);
        } else {
            getBind().currentSerial.setImage(serialBean.getCp_img());

        }
        getBind().currentSerial.stateButton.setText(getResources().getString(R.string.game_extend_has_use));
        getBind().currentSerial.stateButton.setTextColor(getResources().getColor(R.color.colorAppWhite));
        getBind().currentSerial.stateButton.setBackgroundResource(R.drawable.shape_task_center_full_button);
        getBind().currentSerial.executePendingBindings();
        // Used rows are redrawn after selectedSerialId changes.
        usedAdapter.notifyDataChanged();
        getBind().currentSerial.getRoot().setOnClickListener(new CurrentSerialClickListener(this, serialBean));
    }

}
