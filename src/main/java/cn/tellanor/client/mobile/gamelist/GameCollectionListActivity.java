package cn.tellanor.client.mobile.gamelist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.tellanor.client.mobile.databinding.CollectionListBinding;
import cn.tellanor.client.mobile.databinding.ItemGameListBinding;
import cn.tellanor.client.mobile.utils.ActivityNavigator;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.models.common.base.BaseActivity;
import cn.tellanor.models.common.bean.home.GameBean;
import cn.tellanor.models.common.widget.SimpleAdapterHelper;
import cn.tellanor.models.common.widget.StateRecyclerView;

import lib.base.common.core.net.ApiManager;
import lib.base.common.core.util.CommonParams;
import lib.base.common.core.util.RequestSubscriber;
import lib.base.common.core.util.UserManager;

import java.util.List;
import java.util.Map;

/**
 * Paged list of collected games. The state recycler view calls back here for refresh, load more
 * and reload.
 */
public class GameCollectionListActivity extends BaseActivity<CollectionListBinding> implements SimpleAdapterHelper.ISimpleNewProcessCall<GameBean, ItemGameListBinding>, StateRecyclerView.ICallListener {


    /**
     * The page number is one-based. Refresh resets it to 1; load more increments it before
     * requesting.
     */
    int page = 1;
    SimpleAdapterHelper.IAdapter adapter;


    public static void start(Context context) {
        Intent intent = ActivityNavigator.createIntent(context, GameCollectionListActivity.class);
        ActivityNavigator.startActivity(context, intent);
        ActivityNavigator.overrideTransition(context, R.anim.fragment_slide_right_in, R.anim.fragment_slide_left_out);
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_collection_list;
    }

    public void loadData() {
        Map<String, String> map = CommonParams.getBaseParams(this);
        map.put("m", "GameList");
        map.put("a", "get_collect_game");
        // Every request sends a fixed category and 10 rows per page. The page number is sent as a
        // decimal string.
        map.put("cat", "27");
        map.put("page", page + "");
        map.put("row", "10");
        RequestSubscriber.wrap(ApiManager.getInstance().getApi().getCollectGames(map)).subscribe(new CollectionListCallback(this));
    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation is set after finish so that it replaces the default transition.
        overridePendingTransition(0, R.anim.right_out_from_left);
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();

    }

    @Override
    public void onLoadMore() {
        page++;
        loadData();
    }

    @Override
    public void onRefresh() {
        // Reload from the state view goes through this same path, so it always restarts at page 1.
        page = 1;
        loadData();
    }

    @Override
    public void onStateReload(View view) {
        onRefresh();
    }

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        setBarTitle(getString(R.string.my_collection));
        adapter = getBind().stateRecyclerView.initSimpleAdapter(this);
        getBind().stateRecyclerView.setListener(this);
        loadData();
    }


    @Override
    public void onBindData(ItemGameListBinding binding, GameBean data, int position) {
        // An empty charge tag clears the field. A non-empty tag is shown with its suffix only when
        // the user's hide_type is below 1.
        String tag = data.getLowChargePoint();
        if (tag.isEmpty()) {
            binding.setChargePoint("");
        } else if (UserManager.getInstance(this).getUserInfo().getHide_type() < 1) {
            binding.setChargePoint(tag + getResources().getString(R.string.game_charge_point_tag));
        }
        binding.setItemType(0);
        binding.setGameName(data.getGame_name());
        binding.setShortDesc(data.getShort_desc());
        binding.setTitlePic(data.getTitle_pic());
        binding.setVipType(data.getVip_type());
        // Forces the bound values to apply during this bind pass, not on the next frame.
        binding.executePendingBindings();
    }

    @Override
    public void onBindProcess(ItemGameListBinding binding, RecyclerView.ViewHolder holder, List<GameBean> models) {
        // The listener receives the shared model list and the holder, not a fixed position.
        binding.getRoot().setOnClickListener(new CollectionItemClickListener(this, models, holder));
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_game_list;
    }
}
