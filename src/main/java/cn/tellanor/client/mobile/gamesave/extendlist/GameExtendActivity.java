/*
 * Lists one game's extension serials in two lists, used and not yet used, and shows the current
 * serial in a separate card above them. The serial list is loaded on every resume;
 * SerialListCallback passes it to bindSerials, which sorts it, makes the first serial the current
 * card and splits the rest between the two adapters. A used row's button asks the server to make
 * its serial the default, and SetDefaultSerialCallback then makes it the current card; an unused
 * row's button confirms and buys its charge point with gold, after which the list is loaded again.
 * selectedSerialId, shared by showSerial and the used-row callbacks, marks which row reads as
 * current.
 */
package cn.tellanor.client.mobile.gamesave.extendlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;

import cn.tellanor.client.mobile.MobileApi;
import cn.tellanor.client.mobile.databinding.ActivityGameExtendBinding;
import cn.tellanor.client.mobile.databinding.ItemGameExtendSerialBinding;
import cn.tellanor.client.mobile.gamesave.detail.GameExtendDetailActivity;
import cn.tellanor.client.mobile.gamesave.presenter.ExtendPresenter;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.base.BaseActivity;
import cn.tellanor.cloud.pc.common.bean.ChargePointBean;
import cn.tellanor.cloud.pc.common.bean.save.SerialBean;
import cn.tellanor.cloud.pc.http.HttpCallBack;
import cn.tellanor.models.common.util.DialogFactory;
import cn.tellanor.models.common.util.IntentUtil;
import cn.tellanor.models.common.widget.SimpleAdapterHelper;
import cn.tellanor.models.common.widget.dialog.TellanorDialog;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class GameExtendActivity extends BaseActivity<ActivityGameExtendBinding> {


    int gameId;
    /**
     * Holds the last purchase confirmation created by an unused row.
     */
    TellanorDialog dialog;
    /**
     * The id of the serial in the current card; -1 until showSerial runs.
     */
    int selectedSerialId = -1;

    @Override
    public int onBindLayout() {
        return R.layout.activity_game_extend;
    }

    SimpleAdapterHelper.SimpleAdapter<SerialBean, ItemGameExtendSerialBinding> usedAdapter;
    SimpleAdapterHelper.SimpleAdapter<SerialBean, ItemGameExtendSerialBinding> noUsedAdapter;


    void loadSerials() {
        HashMap<String, String> map = new HashMap<>();
        map.put("m", "GameSave");
        map.put("a", "my_serial_list");
        map.put("gameid", gameId + "");
        MobileApi.get(map).callBack(new HttpCallBack<List<SerialBean>>(new SerialListCallback(this, this)) {
        });
    }

    void setDefaultSerial(SerialBean model) {
        HashMap<String, String> map = new HashMap<>();
        map.put("m", "GameSave");
        map.put("a", "serial_def");
        map.put("gameid", gameId + "");
        // Both ids go to serial_def; the local state changes only after the server accepts the
        // change.
        map.put("serialid", model.getId() + "");
        MobileApi.get(map).callBack(new HttpCallBack<Object>(new SetDefaultSerialCallback(this, this, model)) {
        });

    }


    void purchase(SerialBean model) {
        HashMap<String, String> map = new HashMap<>();
        map.put("m", "money");
        map.put("a", "purchase");
        // Buys the serial's charge point with gold; the result goes through PurchaseCallback.
        map.put("money", "gold");
        map.put("chargepointid", model.getChargepoint_id() + "");
        MobileApi.get(map).callBack(new HttpCallBack<Object>(new PurchaseCallback(this, this)) {
        });
    }

    /**
     * Expects a non-empty list, because data.get(0) becomes the current card; SerialListCallback
     * returns before calling it with an empty list.
     */
    void bindSerials(List<SerialBean> data) {
        usedAdapter.clearData();
        noUsedAdapter.clearData();
        // After sorting, the first serial is the one with the latest default_time, so the current
        // card shows the game's default.
        Collections.sort(data, new SerialComparator(this));
        showSerial(data.get(0));
        for (SerialBean model : data) {
            if (model.getIs_buy() == 1) {
                usedAdapter.addData(model);

            } else {

                // An unbought serial with is_sale 0 and deletable "0" is placed in the used list,
                // not the unused one.
                if (model.getIs_sale() == 0 && model.getDeletable() != null && model.getDeletable().equals("0")) {
                    usedAdapter.addData(model);
                } else {
                    noUsedAdapter.addData(model);
                }


            }
        }
        // A used list of exactly one row is emptied, which hides the used section: with one bought
        // serial and two for sale, only the unused section is shown.
        if (usedAdapter.getListSize() == 1) {
            usedAdapter.removeData(0);
        }

        // The used rows are sorted again in the adapter's own list: bought first, then by id.
        Collections.sort(usedAdapter.getData(), new UsedSerialComparator(this));
        // Section visibility is updated before the notify calls, so an emptied section is hidden
        // rather than drawn blank.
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
        // Loading on each resume, including the first, refreshes the lists when the user comes
        // back from the detail page.
        loadSerials();
    }

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        gameId = getIntent().getIntExtra("gameid", -1);
        setBarVisible(View.VISIBLE);
        setBarTitle(getString(R.string.game_extend_title));

        // Both adapters use the same row layout; only their callbacks differ, in button label and
        // action.
        usedAdapter = SimpleAdapterHelper.initSimpleNewProcessAdapter(getBind().usedList, new LinearLayoutManager(this),
                new UsedSerialAdapterCallback(this));

        noUsedAdapter = SimpleAdapterHelper.initSimpleNewProcessAdapter(getBind().noUsedList, new LinearLayoutManager(this),
                new NoUsedSerialAdapterCallback(this));
    }

    public static void start(Context context, int gameId) {
        new IntentUtil.Builder(context).toClass(GameExtendActivity.class)
                .bundle(new IntentUtil.DataBuilder().putInt("gameid", gameId)).start();
    }


    public void showSerial(SerialBean serialBean) {
        ChargePointBean chargePointModel = serialBean.getChargepoint();
        // The id is set before usedAdapter.notifyDataChanged below, so the used rows rebind with
        // the new current serial marked.
        selectedSerialId = serialBean.getId();
        // Without a charge point, or with an empty low charge point, the subtitle is empty.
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
        // An empty cover URL shows the default background instead of loading an image.
        if (TextUtils.isEmpty(serialBean.getCp_img())) {
            getBind().currentSerial.coverImage.setImageResource(R.drawable.game_extend_default_bg);
        } else {
            getBind().currentSerial.setImage(serialBean.getCp_img());

        }
        // The card's button always shows the in-use label and style, whatever serial it holds.
        getBind().currentSerial.stateButton.setText(getResources().getString(R.string.game_extend_has_use));
        getBind().currentSerial.stateButton.setTextColor(getResources().getColor(R.color.colorAppWhite));
        getBind().currentSerial.stateButton.setBackgroundResource(R.drawable.shape_task_center_full_button);
        getBind().currentSerial.executePendingBindings();
        usedAdapter.notifyDataChanged();
        // Clicking the card opens that serial's detail page.
        getBind().currentSerial.getRoot().setOnClickListener(new CurrentSerialClickListener(this, serialBean));
    }


    /** Shows the game's serials; an empty list leaves only the empty page. */
    static class SerialListCallback implements RequestCallBack<List<SerialBean>> {
        final Context context;
        final GameExtendActivity activity;

        SerialListCallback(Context context, GameExtendActivity activity) {
            this.context = context;
            this.activity = activity;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onFinish(NetResponse<List<SerialBean>> response) {
            if (!response.isOk() || response.data == null) {
                onError(null);
                return;
            }
            // The current card is shown only when the server returned at least one serial.
            activity.getBind().currentSerial.getRoot().setVisibility(response.data.isEmpty() ? View.GONE : View.VISIBLE);
            if (response.data.isEmpty()) {
                // With an empty list both adapters are cleared and both sections hidden, and
                // bindSerials is not called.
                activity.usedAdapter.clearData();
                activity.noUsedAdapter.clearData();
                activity.updateEmptyViews();
                return;
            }
            activity.bindSerials(response.data);
        }

        @Override
        public void onError(NetError netError) {
            activity.showError(context.getString(R.string.footer_load_err));
        }
    }

    /** The server made model the default: it becomes the current serial. */
    static class SetDefaultSerialCallback implements RequestCallBack<Object> {
        final Context context;
        final GameExtendActivity activity;
        final SerialBean model;

        SetDefaultSerialCallback(Context context, GameExtendActivity activity, SerialBean model) {
            this.context = context;
            this.activity = activity;
            this.model = model;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onFinish(NetResponse<Object> response) {
            if (!response.isOk()) {
                // A refusal shows the server's message when there is one, otherwise the generic
                // load-error text.
                activity.showError(response.netMessage != null ? response.netMessage.msg : context.getString(R.string.footer_load_err));
                return;
            }
            // default_time is stored in seconds, the newest value, so SerialComparator will sort
            // this object first in a later sort that includes it. The list itself is not reloaded
            // here.
            model.setDefault_time(System.currentTimeMillis() / 1000);
            activity.showSerial(model);
        }

        @Override
        public void onError(NetError netError) {
            activity.showError(context.getString(R.string.footer_load_err));
        }
    }

    /** A bought serial reloads the list; a refused purchase shows the server's reason. */
    static class PurchaseCallback implements RequestCallBack<Object> {
        final Context context;
        final GameExtendActivity activity;

        PurchaseCallback(Context context, GameExtendActivity activity) {
            this.context = context;
            this.activity = activity;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onFinish(NetResponse<Object> response) {
            // A successful purchase reloads the whole list, so the serial moves into the used
            // section.
            if (response.isOk()) {
                activity.loadSerials();
            } else {
                activity.showError(response.netMessage != null ? response.netMessage.msg : context.getString(R.string.footer_load_err));
            }
        }

        @Override
        public void onError(NetError netError) {
            activity.showError(context.getString(R.string.footer_load_err));
        }
    }

    /** The game's default serial (the latest default_time) first, then bought before unbought, then by id. */
    static class SerialComparator implements Comparator<SerialBean> {
        SerialComparator(GameExtendActivity activity) {
        }

        @Override
        public int compare(SerialBean a, SerialBean b) {
            // Default times are compared newest first: a at 100 and b at 200 gives a positive
            // value, so b comes first.
            if (a.getDefault_time() != b.getDefault_time()) return Long.compare(b.getDefault_time(), a.getDefault_time());
            // Among equal default times, is_buy 1 comes before 0; remaining ties go by ascending
            // id.
            if (a.getIs_buy() != b.getIs_buy()) return Integer.compare(b.getIs_buy(), a.getIs_buy());
            return Integer.compare(a.getId(), b.getId());
        }
    }

    /** The used list: bought serials before the kept unsold ones, each by id. */
    static class UsedSerialComparator implements Comparator<SerialBean> {
        UsedSerialComparator(GameExtendActivity activity) {
        }

        @Override
        public int compare(SerialBean a, SerialBean b) {
            // Bought serials (is_buy 1) come first; the unbought ones that bindSerials placed in
            // the used list come after them.
            if (a.getIs_buy() != b.getIs_buy()) return Integer.compare(b.getIs_buy(), a.getIs_buy());
            return Integer.compare(a.getId(), b.getId());
        }
    }

    /** Fills a row's card as showSerial fills the current one. */
    static void bindCard(GameExtendActivity activity, ItemGameExtendSerialBinding bind, SerialBean serial) {
        String subTitle = serial.getLowChargePoint();
        // Unlike showSerial, this does not check the charge point, so getLowChargePoint must not
        // return null for a listed serial.
        bind.setSubTitle(subTitle.isEmpty() ? "" : subTitle + activity.getString(R.string.game_charge_point_tag));
        bind.setName(serial.getShort_name());
        bind.setDesc(serial.getShort_desc());
        if (TextUtils.isEmpty(serial.getCp_img())) {
            bind.coverImage.setImageResource(R.drawable.game_extend_default_bg);
        } else {
            bind.setImage(serial.getCp_img());
        }
        // Clicking a row opens the detail page, the same as clicking the current card.
        bind.getRoot().setOnClickListener(new CurrentSerialClickListener(activity, serial));
    }

    /** Used rows: the current one says so; another is made the default by its button. */
    static class UsedSerialAdapterCallback implements SimpleAdapterHelper.ISimpleNewProcessCall<SerialBean, ItemGameExtendSerialBinding> {
        final GameExtendActivity activity;

        UsedSerialAdapterCallback(GameExtendActivity activity) {
            this.activity = activity;
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.item_game_extend_serial;
        }

        @Override
        public void onBindProcess(ItemGameExtendSerialBinding bind, RecyclerView.ViewHolder viewHolder, List<SerialBean> list) {
            // The listener is set once per view holder, so it reads the adapter position at click
            // time rather than capturing a row.
            bind.stateButton.setOnClickListener(v -> {
                int position = viewHolder.getAdapterPosition();
                // A negative position means the row is no longer bound; clicking the row that is
                // already current sends no request.
                if (position >= 0 && list.get(position).getId() != activity.selectedSerialId) {
                    activity.setDefaultSerial(list.get(position));
                }
            });
        }

        @Override
        public void onBindData(ItemGameExtendSerialBinding bind, SerialBean serial, int position) {
            bindCard(activity, bind, serial);
            boolean current = serial.getId() == activity.selectedSerialId;
            // Only the row matching selectedSerialId gets the in-use label and full-button
            // background; the others get the use label.
            bind.stateButton.setText(activity.getString(current ? R.string.game_extend_has_use : R.string.game_virtual_more_dialog_use));
            bind.stateButton.setTextColor(activity.getResources().getColor(R.color.colorAppWhite));
            bind.stateButton.setBackgroundResource(current ? R.drawable.shape_task_center_full_button : R.drawable.screenshot_report_btn_bg);
        }
    }

    /** Unused rows: the button buys the serial's charge point with gold, after a confirmation. */
    static class NoUsedSerialAdapterCallback implements SimpleAdapterHelper.ISimpleNewProcessCall<SerialBean, ItemGameExtendSerialBinding> {
        final GameExtendActivity activity;

        NoUsedSerialAdapterCallback(GameExtendActivity activity) {
            this.activity = activity;
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.item_game_extend_serial;
        }

        @Override
        public void onBindProcess(ItemGameExtendSerialBinding bind, RecyclerView.ViewHolder viewHolder, List<SerialBean> list) {
            bind.stateButton.setOnClickListener(v -> {
                int position = viewHolder.getAdapterPosition();
                if (position < 0) return;
                SerialBean model = list.get(position);
                ChargePointBean point = model.getChargepoint();
                // The confirmation shows the charge point's gold price, or 0 when the serial has
                // none.
                String price = String.valueOf(point == null ? 0 : point.getGold());
                // The created dialog is stored in the activity's dialog field; cancel only
                // dismisses it, and sure dismisses it and then buys.
                activity.dialog = DialogFactory.createDialog(activity, activity.getString(R.string.game_extend_title),
                        String.format(activity.getString(R.string.game_extend_buy_refer), price, model.getShort_name()),
                        activity.getString(R.string.cancel), new TellanorDialog.DialogListener() {
                            @Override
                            protected void onClick(View view, Dialog dialog) {
                                dialog.dismiss();
                            }
                        }, activity.getString(R.string.sure), new TellanorDialog.DialogListener() {
                            @Override
                            protected void onClick(View view, Dialog dialog) {
                                dialog.dismiss();
                                activity.purchase(model);
                            }
                        });
            });
        }

        @Override
        public void onBindData(ItemGameExtendSerialBinding bind, SerialBean serial, int position) {
            bindCard(activity, bind, serial);
            // Unused rows always carry the buy-now label; the action is set once in onBindProcess.
            bind.stateButton.setText(R.string.buy_game_now);
        }
    }

    /** Opens the serial's detail page. */
    static class CurrentSerialClickListener implements View.OnClickListener {
        final GameExtendActivity activity;
        final SerialBean serialBean;

        CurrentSerialClickListener(GameExtendActivity activity, SerialBean serialBean) {
            this.activity = activity;
            this.serialBean = serialBean;
        }

        @Override
        public void onClick(View v) {
            // The detail page gets ExtendPresenter as its presenter class, and only is_buy == 1
            // counts as used.
            GameExtendDetailActivity.start(activity, ExtendPresenter.class, serialBean,
                    serialBean.getIs_buy() == 1);
        }
    }
}
