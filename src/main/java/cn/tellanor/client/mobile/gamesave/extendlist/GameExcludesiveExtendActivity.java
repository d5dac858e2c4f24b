/*
 * Lists one game's extension serials in a multi-type list, separating the ones the player has
 * bought from those still for sale, and offers to buy all unbought ones at once.
 * ExtendListPresenter loads the serials each time the activity resumes and hands them back through
 * showSerialList. That method builds the title, serial and greeting items, sums the prices of the
 * unbought ones and wires the bottom bar's buy-all button. onBindViewHolder, which the adapter
 * calls, fills each row according to its item class. Buying all goes through a confirmation dialog
 * whose open instance is kept in a field, so onDestroy can dismiss it before releasing the
 * presenter.
 */
package cn.tellanor.client.mobile.gamesave.extendlist;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.tellanor.client.mobile.databinding.ActivityExcludesiveGameExtendBinding;
import cn.tellanor.client.mobile.databinding.ItemExtendNoUsedSerialBinding;
import cn.tellanor.client.mobile.databinding.ItemExtendTitleBinding;
import cn.tellanor.client.mobile.databinding.ItemExtendUsedSerialBinding;
import cn.tellanor.client.mobile.gamesave.decoration.SerialItemDecoration;
import cn.tellanor.client.mobile.gamesave.listener.SerialClickListener;
import cn.tellanor.client.mobile.gamesave.type.ExtendItemType;
import cn.tellanor.client.mobile.gamesave.item.GreetItem;
import cn.tellanor.client.mobile.gamesave.item.NoUsedSerialItem;
import cn.tellanor.client.mobile.gamesave.item.NoUsedTitleItem;
import cn.tellanor.client.mobile.gamesave.item.UsedSerialItem;
import cn.tellanor.client.mobile.gamesave.item.UsedTitleItem;
import cn.tellanor.client.mobile.gamesave.presenter.ExtendListPresenter;
import cn.tellanor.client.mobile.gamesave.view.ExtendListView;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.base.BaseActivity;
import cn.tellanor.cloud.pc.common.bean.save.SerialBean;
import cn.tellanor.models.common.util.IntentUtil;
import cn.tellanor.models.common.util.adapter.BaseViewHolder;
import cn.tellanor.models.common.util.adapter.ChainAdapter;
import cn.tellanor.models.common.util.adapter.IChainAdapterCall;
import cn.tellanor.models.common.util.adapter.ParamsLinearlayoutManager;
import cn.tellanor.models.common.util.glide.ImageFactory;
import cn.tellanor.models.common.widget.dialog.TellanorDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class GameExcludesiveExtendActivity extends BaseActivity<ActivityExcludesiveGameExtendBinding> implements IChainAdapterCall<Object>, ExtendListView {
    /**
     * -1 when the intent carries no gameid; it is sent as it is to every load.
     */
    int gameId;
    ExtendListPresenter presenter;
    ChainAdapter<Object> adapter;
    /**
     * Set only while the buy-all question is open, by BuyAllDialogCallback.
     */
    TellanorDialog dialog;

    @Override
    public int onBindLayout() {
        return R.layout.activity_excludesive_game_extend;
    }


    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        gameId = getIntent().getIntExtra("gameid", -1);
        setBarVisible(View.VISIBLE);
        setBarTitle(getString(R.string.game_extend_title));

        presenter = new ExtendListPresenter(this);

        // Each item class is tied to a view type and a layout; both title classes share
        // item_extend_title, and onBindViewHolder tells them apart by class.
        adapter = new ChainAdapter<>()
                .addMultiHolder(UsedTitleItem.class, ExtendItemType.ITEM_USED_TITLE.ordinal(), R.layout.item_extend_title)
                .addMultiHolder(NoUsedTitleItem.class, ExtendItemType.ITEM_NO_USED_TITLE.ordinal(), R.layout.item_extend_title)
                .addMultiHolder(UsedSerialItem.class, ExtendItemType.ITEM_USED.ordinal(), R.layout.item_extend_used_serial)
                .addMultiHolder(NoUsedSerialItem.class, ExtendItemType.ITEM_NO_USED.ordinal(), R.layout.item_extend_no_used_serial)
                .addMultiHolder(GreetItem.class, ExtendItemType.ITEM_GREET.ordinal(), R.layout.item_extend_all_buy_deliver)
                .setChainAdapterCall(this);
        getBind().listView.setStateLoadding();
        // The adapter inflates rows without a parent: this manager gives them the list's width.
        getBind().listView.setLayoutManager(new ParamsLinearlayoutManager(this));
        getBind().listView.setAdapter(adapter);
        // Pull-to-refresh and load-more are off, so new data comes only from onResume and refresh.
        getBind().listView.setRefreshEnable(false);
        getBind().listView.setLoadMoreEnable(false);
        // The bottom bar stays hidden until showSerialList finds at least one serial to buy.
        getBind().bottomLayout.setVisibility(View.GONE);

        getBind().listView.addItemDecoration(new SerialItemDecoration());
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, including the first after onViewCreate, makes a purchase made
        // on a detail page show up on return.
        presenter.loadSerials(this, gameId);
    }

    @Override
    protected void onDestroy() {
        // The open dialog is dismissed before super.onDestroy, and the presenter is detached so
        // its later results do not reach this view.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        super.onDestroy();
        presenter.detach();
        presenter = null;
    }



    @Override
    public void showSerialList(List<SerialBean> data) {
        // The adapter is emptied first, because each load rebuilds every row.
        adapter.clear();

        List<Object> usedSerialItem = new ArrayList<>();
        List<Object> noUsedSerialItem = new ArrayList<>();
        List<Integer> chargePointIds = new ArrayList<>();
        int priceTotal = 0;
        int oldPriceTotal = 0;
        for (SerialBean serialBean : data) {
            if(serialBean.getIs_buy()==1){
                UsedSerialItem item=new UsedSerialItem();

                String serialName=serialBean.getShort_name();
                String subTitle=serialBean.getLowChargePoint();
                // getLowChargePoint is used without a null check here, so it must return a
                // non-null string.
                if(subTitle.isEmpty())
                    item.setSubTitle("");
                else
                    item.setSubTitle(subTitle+getString(R.string.game_charge_point_tag));
                item.setName(serialName).setImage(serialBean.getCp_img()).setSerial(serialBean);
                usedSerialItem.add(item);
            }else{//没使用
                // An unbought serial with is_sale 0 and deletable "0" gets no row, and its price
                // is not added to the totals.
                if(serialBean.getIs_sale()== 0 && serialBean.getDeletable() != null && serialBean.getDeletable().equals("0")){

                }else{
                    NoUsedSerialItem item=new NoUsedSerialItem();
                    String serialName=serialBean.getShort_name();
                    String subTitle=serialBean.getLowChargePoint();
                    // getChargepoint is used without a null check, so every unbought serial that
                    // gets a row must carry a charge point.
                    int price=serialBean.getChargepoint().getRmb();
                    int originPrice=serialBean.getChargepoint().getOrigin_gold();
                    item.setName(serialName).setPrice(price).setImage(serialBean.getCp_img()).setSerial(serialBean);
                    if(subTitle.isEmpty())
                        item.setSubTitle("");
                    else
                        item.setSubTitle(subTitle+getString(R.string.game_charge_point_tag));
                    chargePointIds.add(serialBean.getChargepoint_id());
                    // Example: two unbought rows with rmb 6 and 12 and origin_gold 10 and 12 give
                    // priceTotal 18 and oldPriceTotal 22.
                    priceTotal+=price;
                    oldPriceTotal+=originPrice;
                    noUsedSerialItem.add(item);
                }
            }

        }
        // With nothing left to buy there are no section titles: the bought rows are followed by a
        // single greeting item, and the buy-all bar is hidden.
        if(noUsedSerialItem.isEmpty()){
            getBind().bottomLayout.setVisibility(View.GONE);
            adapter.addAll(usedSerialItem);
            adapter.add(new GreetItem());
        }else{
            getBind().bottomLayout.setVisibility(View.VISIBLE);
            // The bought-section title is shown only when bought rows exist; the unbought title is
            // always shown in this branch.
            if(!usedSerialItem.isEmpty()){
                adapter.add(new UsedTitleItem().setTitle(getString(R.string.game_extend_current_has_title)));
                adapter.addAll(usedSerialItem);
            }
            adapter.add(new NoUsedTitleItem().setTitle(getString(R.string.game_extend_no_has_title)));
            adapter.addAll(noUsedSerialItem);
        }

        adapter.notifyDataSetChanged();
        if(adapter.isEmpty()){
            getBind().listView.setStateEmpty();
        }else{
            getBind().listView.setStateSuccess();
        }
        getBind().totalPriceText.setText(getString(R.string.steam_game_total) + ":" + priceTotal);
        // The struck-through original total appears only when it differs from the total: 18
        // against 22 shows it, 18 against 18 hides it.
        if(priceTotal!=oldPriceTotal){
            getBind().originPriceText.setVisibility(View.VISIBLE);
        }else{
            getBind().originPriceText.setVisibility(View.GONE);
        }
        getBind().originPriceText.setText(String.valueOf(oldPriceTotal));
        // The flag is added with OR, so the paint's other flags stay set.
        getBind().originPriceText.getPaint().setFlags(getBind().originPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The listener captures this load's total and charge point ids, so a later load replaces
        // it with fresh values.
        getBind().buyAllButton.setOnClickListener(new ExtendBuyAllListener(this,priceTotal,chargePointIds));
    }

    @Override
    public void refresh(String message) {
        // The buy-all bar is hidden and the list set to loading until the reload's showSerialList
        // shows them again.
        getBind().bottomLayout.setVisibility(View.GONE);
        getBind().listView.setStateLoadding();
        presenter.loadSerials(this, gameId);

    }

    @Override
    public void onLoadFailed(int code, String message) {
        showError(message);
    }

    @Override
    public void onRequestFailed(int code, String message) {
        showError(message);
    }


    @Override
    public void onBindViewHolder(ChainAdapter adapter1, BaseViewHolder holder, int position, int itemType, Object item, LinkedHashMap<Integer, Object> selectMap) {
        if (item instanceof UsedTitleItem) {
            UsedTitleItem usedTitleItem = (UsedTitleItem) item;
            // DataBindingUtil.bind attaches or reuses the binding of the recycled row view, so the
            // cast must match the layout registered for the item's class.
            ItemExtendTitleBinding binding = (ItemExtendTitleBinding) DataBindingUtil.bind(holder.itemView);
            binding.titleText.setText(usedTitleItem.getTitle());
        } else if (item instanceof NoUsedTitleItem) {
            NoUsedTitleItem noUsedTitleItem = (NoUsedTitleItem) item;
            ItemExtendTitleBinding binding = (ItemExtendTitleBinding) DataBindingUtil.bind(holder.itemView);
            binding.titleText.setText(noUsedTitleItem.getTitle());

        } else if (item instanceof NoUsedSerialItem) {
            NoUsedSerialItem noUsedSerialItem = (NoUsedSerialItem) item;
            ItemExtendNoUsedSerialBinding binding = (ItemExtendNoUsedSerialBinding) DataBindingUtil.bind(holder.itemView);
            binding.nameText.setText(noUsedSerialItem.getName());
            // An empty or null subtitle hides its view, so a recycled row never shows a previous
            // row's subtitle.
            if (TextUtils.isEmpty(noUsedSerialItem.getSubTitle())) {
                binding.subTitleText.setVisibility(View.GONE);
            } else {
                binding.subTitleText.setVisibility(View.VISIBLE);
                binding.subTitleText.setText(noUsedSerialItem.getSubTitle());
            }
            // The price is an int, shown without unit or formatting.
            binding.priceText.setText(noUsedSerialItem.getPrice()+"");
            loadCover(binding.coverImage, noUsedSerialItem.getImage());
            binding.getRoot().setOnClickListener(new SerialClickListener(this,noUsedSerialItem.getSerial()));
        } else if (item instanceof UsedSerialItem) {
            UsedSerialItem usedSerialItem= (UsedSerialItem) item;
            ItemExtendUsedSerialBinding binding= (ItemExtendUsedSerialBinding) DataBindingUtil.bind(holder.itemView);
            binding.nameText.setText(usedSerialItem.getName());
            // Bought rows always carry the same state label and have no price.
            binding.stateText.setText(getString(R.string.game_extend_has_valid));

            if (TextUtils.isEmpty(usedSerialItem.getSubTitle())) {
                binding.subTitleText.setVisibility(View.GONE);
            } else {
                binding.subTitleText.setVisibility(View.VISIBLE);
                binding.subTitleText.setText(usedSerialItem.getSubTitle());
            }
            loadCover(binding.coverImage, usedSerialItem.getImage());
            binding.getRoot().setOnClickListener(new SerialClickListener(this,usedSerialItem.getSerial()));
        }
    }

    public void showBuyAllDialog(int price, List<Integer> chargePointIds){
        // One listener serves both buttons; it tells them apart by the clicked view's id.
        BuyAllDialogListener listener = new BuyAllDialogListener(this, price, chargePointIds);
        TellanorDialog confirm = new TellanorDialog(this);
        // The view-life callback stores this dialog in the dialog field while it is showing, so
        // onDestroy can dismiss it.
        confirm.setViewLife(new BuyAllDialogCallback(this));
        // The message formats game_extend_buy_refer with the total price and the buy-all label in
        // place of a single title.
        confirm.BuildTwoTypeView(getString(R.string.game_extend_title),
                String.format(getString(R.string.game_extend_buy_refer),price,getString(R.string.game_extend_buy_all_dlc)),
                getString(R.string.cancel), listener, getString(R.string.sure), listener);
        confirm.show();
    }
    public static void start(Context context, int gameId){
        new IntentUtil.Builder(context).toClass(GameExcludesiveExtendActivity.class)
                .bundle(new IntentUtil.DataBuilder().putInt("gameid", gameId)).start();
    }

    /** The cover, or the default background while it loads or when there is none. */
    void loadCover(android.widget.ImageView view, String image) {
        // A null image becomes an empty URL, so only the placeholder is shown.
        ImageFactory.GlideBuilder.create().setTargetView(view).setImageURL(image == null ? "" : image)
                .setPlaceDrawable(getResources().getDrawable(R.drawable.game_extend_default_bg)).build().load();
    }

    /** The bottom bar's buy-all button: asks first. */
    static class ExtendBuyAllListener implements View.OnClickListener {
        final GameExcludesiveExtendActivity activity;
        final int price;
        final List<Integer> chargePointIds;

        ExtendBuyAllListener(GameExcludesiveExtendActivity activity, int price, List<Integer> chargePointIds) {
            this.activity = activity;
            this.price = price;
            this.chargePointIds = chargePointIds;
        }

        @Override
        public void onClick(View v) {
            // The question shows the price and ids captured when the button was last wired by
            // showSerialList.
            activity.showBuyAllDialog(price, chargePointIds);
        }
    }

    /** Both buttons of the buy-all question: each closes it, the sure one buys. */
    static class BuyAllDialogListener extends TellanorDialog.DialogListener {
        final GameExcludesiveExtendActivity activity;
        final int price;
        final List<Integer> chargePointIds;

        BuyAllDialogListener(GameExcludesiveExtendActivity activity, int price, List<Integer> chargePointIds) {
            this.activity = activity;
            this.price = price;
            this.chargePointIds = chargePointIds;
        }

        @Override
        protected void onClick(View v, Dialog dialog) {
            // Each button closes the dialog; the purchase follows only for the right button.
            dialog.dismiss();
            // The null check skips the purchase when the activity has already been destroyed and
            // released its presenter.
            if (v.getId() == R.id.tv_right && activity.presenter != null) {
                activity.presenter.buyAll(activity, chargePointIds);
            }
        }
    }

    /** Keeps the open buy-all question in the activity's dialog field. */
    static class BuyAllDialogCallback implements TellanorDialog.ViewLife {
        final GameExcludesiveExtendActivity activity;

        BuyAllDialogCallback(GameExcludesiveExtendActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onShowed(TellanorDialog dialog) {
            // Whichever dialog last reported being shown is the one onDestroy will dismiss.
            activity.dialog = dialog;
        }

        @Override
        public void onDismiss(TellanorDialog dialog) {
            activity.dialog = null;
        }
    }
}
