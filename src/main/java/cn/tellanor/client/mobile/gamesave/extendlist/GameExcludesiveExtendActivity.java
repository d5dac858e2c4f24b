package cn.tellanor.client.mobile.gamesave.extendlist;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.tellanor.client.mobile.ImageLoader;
import cn.tellanor.client.mobile.databinding.ActivityExcludesiveGameExtendBinding;
import cn.tellanor.client.mobile.databinding.ItemExtendNoUsedSerialBinding;
import cn.tellanor.client.mobile.databinding.ItemExtendTitleBinding;
import cn.tellanor.client.mobile.databinding.ItemExtendUsedSerialBinding;
import cn.tellanor.client.mobile.navigation.ActivityNavigator;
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
import cn.tellanor.models.common.base.BaseActivity;
import cn.tellanor.models.common.bean.save.SerialBean;
import cn.tellanor.models.common.util.adapter.AdapterItemListener;
import cn.tellanor.models.common.util.adapter.ListAdapter;
import cn.tellanor.models.common.util.adapter.ListViewHolder;
import cn.tellanor.models.common.widget.dialog.TellanorDialog;

import lib.gloud.models.app.util.DialogHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Lists a game's serials in two groups, bought and not yet bought. A bottom bar buys all unbought
 * ones at once.
 */
public class GameExcludesiveExtendActivity extends BaseActivity<ActivityExcludesiveGameExtendBinding> implements AdapterItemListener<Object>, ExtendListView {
    int gameId;
    ExtendListPresenter presenter;
    ListAdapter<Object> adapter;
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

        // Each item class maps to a view type, taken from its ExtendItemType ordinal, and to a
        // layout. Both title items share item_extend_title, and onBindItem tells items apart by
        // class.
        adapter = new ListAdapter<>()
                .register(UsedTitleItem.class, ExtendItemType.ITEM_USED_TITLE.ordinal(), R.layout.item_extend_title)
                .register(NoUsedTitleItem.class, ExtendItemType.ITEM_NO_USED_TITLE.ordinal(), R.layout.item_extend_title)
                .register(UsedSerialItem.class, ExtendItemType.ITEM_USED.ordinal(), R.layout.item_extend_used_serial)
                .register(NoUsedSerialItem.class, ExtendItemType.ITEM_NO_USED.ordinal(), R.layout.item_extend_no_used_serial)
                .register(GreetItem.class, ExtendItemType.ITEM_GREET.ordinal(), R.layout.item_extend_all_buy_deliver)
                .setItemListener(this);
        getBind().listView.setStateLoadding();
        getBind().listView.setAdapter(adapter);
        getBind().listView.setRefreshEnable(false);
        getBind().listView.setLoadMoreEnable(false);
        getBind().bottomLayout.setVisibility(View.GONE);

        getBind().listView.addItemDecoration(new SerialItemDecoration());
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so purchases made on other screens show when returning here.
        presenter.loadSerials(this, gameId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
        presenter = null;
    }



    /**
     * Rebuilds the whole list from data on each call, which is why the adapter is cleared first.
     */
    @Override
    public void showSerialList(List<SerialBean> data) {
        adapter.clear();

        List<Object> usedSerialItem = new ArrayList<>();
        List<Object> noUsedSerialItem = new ArrayList<>();
        List<Integer> chargePointIds = new ArrayList<>();
        int priceTotal = 0;
        int oldPriceTotal = 0;
        for (SerialBean serialBean : data) {
            // is_buy 1 means bought; any other value is treated as not bought.
            if(serialBean.getIs_buy()==1){
                UsedSerialItem item=new UsedSerialItem();

                String gameName=serialBean.getShort_name();
                String subTitle=serialBean.getLowChargePoint();
                // getLowChargePoint must not return null here. An empty value gives an empty
                // subtitle, which onBindItem hides.
                if(subTitle.isEmpty())
                    item.setSubTitle("");
                else
                    item.setSubTitle(subTitle+getString(R.string.game_charge_point_tag));
                item.setName(gameName).setImage(serialBean.getCp_img()).setSerial(serialBean);
                usedSerialItem.add(item);
            }else{//没使用
                // Unsold serials whose deletable flag is the string "0" are left out entirely: no
                // row, no price and no charge point id for buy all.
                if(serialBean.getIs_sale()== 0 && serialBean.getDeletable() != null && serialBean.getDeletable().equals("0")){

                }else{
                    NoUsedSerialItem item=new NoUsedSerialItem();
                    String gameName=serialBean.getShort_name();
                    String subTitle=serialBean.getLowChargePoint();
                    // The current total sums rmb while the original total sums origin_gold. For
                    // two serials with rmb 6 and 12 and origin_gold 10 and 12, priceTotal is 18
                    // and oldPriceTotal is 22.
                    int curPriceTotal=serialBean.getChargepoint().getRmb();
                    int curOldPriceTotal=serialBean.getChargepoint().getOrigin_gold();
                    item.setName(gameName).setPrice(curPriceTotal).setImage(serialBean.getCp_img()).setSerial(serialBean);
                    if(subTitle.isEmpty())
                        item.setSubTitle("");
                    else
                        item.setSubTitle(subTitle+getString(R.string.game_charge_point_tag));
                    chargePointIds.add(serialBean.getChargepoint_id());
                    priceTotal+=curPriceTotal;
                    oldPriceTotal+=curOldPriceTotal;
                    noUsedSerialItem.add(item);
                }
            }

        }
        // With nothing left to buy, the bottom bar is hidden and the bought rows end with a
        // GreetItem. Otherwise the bought group gets a title only if it has rows, and the unbought
        // group always gets one.
        if(noUsedSerialItem.isEmpty()){
            getBind().bottomLayout.setVisibility(View.GONE);
            adapter.addAll(usedSerialItem);
            adapter.add(new GreetItem());
        }else{
            getBind().bottomLayout.setVisibility(View.VISIBLE);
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
        String totalPrice = getString(R.string.steam_game_total);
        getBind().totalPriceText.setText(totalPrice + ":" + priceTotal);
        // The struck-through original total shows only when it differs from the current one. 18
        // against 22 shows it; equal totals hide it.
        if(priceTotal!=oldPriceTotal){
            getBind().originPriceText.setVisibility(View.VISIBLE);
        }else{
            getBind().originPriceText.setVisibility(View.GONE);
        }
        getBind().originPriceText.setText(String.valueOf(oldPriceTotal));
        getBind().originPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The listener captures this call's total and charge point ids, and each showSerialList
        // call replaces it.
        getBind().buyAllButton.setOnClickListener(new ExtendBuyAllListener(this,priceTotal,chargePointIds));
    }

    @Override
    public void refresh(String message) {
        // Hides the buy-all bar and shows loading until the reload calls showSerialList again. The
        // message argument is not used.
        getBind().bottomLayout.setVisibility(View.GONE);
        getBind().listView.setStateLoadding();
        presenter.loadSerials(this, gameId);

    }

    @Override
    public void onLoadFailed(int message, String type) {
        showError(type);
    }

    @Override
    public void onRequestFailed(int message, String type) {
        showError(type);
    }


    @Override
    public void onBindItem(ListAdapter adapter1, ListViewHolder holder, int position, int itemType, Object item, LinkedHashMap<Integer, Object> selectMap) {
        if (item instanceof UsedTitleItem) {
            UsedTitleItem usedTitleItem = (UsedTitleItem) item;
            // Holders are matched to layouts by view type, so each binding cast holds only while
            // the registrations in onViewCreate stay in step with these class checks.
            ItemExtendTitleBinding dg = (ItemExtendTitleBinding) DataBindingUtil.bind(holder.itemView);
            dg.titleText.setText(usedTitleItem.getTitle());
        } else if (item instanceof NoUsedTitleItem) {
            NoUsedTitleItem noUsedTitleItem = (NoUsedTitleItem) item;
            ItemExtendTitleBinding dg = (ItemExtendTitleBinding) DataBindingUtil.bind(holder.itemView);
            dg.titleText.setText(noUsedTitleItem.getTitle());

        } else if (item instanceof NoUsedSerialItem) {
            NoUsedSerialItem noUsedSerialItem = (NoUsedSerialItem) item;
            ItemExtendNoUsedSerialBinding bg = (ItemExtendNoUsedSerialBinding) DataBindingUtil.bind(holder.itemView);
            bg.nameText.setText(noUsedSerialItem.getName());
            if (TextUtils.isEmpty(noUsedSerialItem.getSubTitle())) {
                bg.subTitleText.setVisibility(View.GONE);
            } else {
                bg.subTitleText.setVisibility(View.VISIBLE);
                bg.subTitleText.setText(noUsedSerialItem.getSubTitle());
            }
            bg.priceText.setText(noUsedSerialItem.getPrice()+"");
            ImageLoader.load(bg.coverImage,noUsedSerialItem.getImage(),null);
            bg.getRoot().setOnClickListener(new SerialClickListener(this,noUsedSerialItem.getSerial()));
        } else if (item instanceof UsedSerialItem) {
            UsedSerialItem usedSerialItem= (UsedSerialItem) item;
            ItemExtendUsedSerialBinding fg= (ItemExtendUsedSerialBinding) DataBindingUtil.bind(holder.itemView);
            fg.nameText.setText(usedSerialItem.getName());
            fg.stateText.setText(getString(R.string.game_extend_has_valid));

            if (TextUtils.isEmpty(usedSerialItem.getSubTitle())) {
                fg.subTitleText.setVisibility(View.GONE);
            } else {
                fg.subTitleText.setVisibility(View.VISIBLE);
                fg.subTitleText.setText(usedSerialItem.getSubTitle());
            }
            ImageLoader.load(fg.coverImage,usedSerialItem.getImage(),null);
            fg.getRoot().setOnClickListener(new SerialClickListener(this,usedSerialItem.getSerial()));
        }
    }

    /**
     * Confirms buying all with the summed price and the charge point ids collected in
     * showSerialList.
     */
    public void showBuyAllDialog(int price, List<Integer> chargePointIds){
        DialogHelper.showConfirmDialog(this,new BuyAllDialogListener(this,price,chargePointIds),
                String.format(getString(R.string.game_extend_buy_refer),price,getString(R.string.game_extend_buy_all_dlc)),
                getString(R.string.sure),getString(R.string.cancel))
                .setiWindowCallBack(new BuyAllDialogCallback(this));
    }
    public static void start(Context context, int gameId){
        Intent intent=ActivityNavigator.createIntent(context,GameExcludesiveExtendActivity.class);
        intent.putExtra("gameid",gameId);
        ActivityNavigator.startActivity(context,intent);
        ActivityNavigator.overridePendingTransition(context,R.anim.fragment_slide_right_in, R.anim.fragment_slide_left_out);
    }
}
