package cn.tellanor.client.mobile.home;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.tellanor.client.mobile.MobileApi;
import cn.tellanor.client.mobile.gamedetail.GameInfoActivity;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.base.BaseFragment;
import cn.tellanor.cloud.pc.common.bean.home.GameBean;
import cn.tellanor.cloud.pc.databinding.FragmentGameListBinding;
import cn.tellanor.cloud.pc.databinding.ItemGameListBinding;
import cn.tellanor.cloud.pc.http.HttpCallBack;
import cn.tellanor.models.common.widget.SimpleAdapterHelper;
import cn.tellanor.models.common.widget.StateRecyclerView;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;

/**
 * The games of a category (or, with isLabel, of a label), from the API, 10 a page: refresh restarts at page 1, load
 * more appends the next page; a row opens the game's detail.
 */
public class GameListFragment extends BaseFragment<FragmentGameListBinding>
        implements SimpleAdapterHelper.ISimpleNewProcessCall<GameBean, ItemGameListBinding>, StateRecyclerView.ICallListener {

    static final int ROWS = 10;
    String category;
    boolean isLabel;
    int page = 1;
    SimpleAdapterHelper.SimpleAdapter<GameBean, ItemGameListBinding> adapter;

    StateRecyclerView list() {
        return (StateRecyclerView) getBind().getRoot();
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_game_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        SetTitleBarVisible(View.GONE);
        category = getArguments().getString("category");
        isLabel = getArguments().getBoolean("isLabel", false);
        adapter = list().initSimpleAdapter(this);
        list().setListener(this);
        loadData();
    }

    void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("m", "GameList");
        map.put("a", "get_game_list");
        map.put(isLabel ? "label_id" : "cat", category);
        map.put("page", page + "");
        map.put("row", ROWS + "");
        MobileApi.get(map).callBack(new HttpCallBack<List<GameBean>>(new GameListCallback(this)) {
        });
    }

    @Override
    public void onBindData(ItemGameListBinding binding, GameBean game, int position) {
        binding.setTitle(game.getGame_name());
        binding.setDesc(game.getShort_desc());
        binding.setImg(game.getTitle_pic());
        binding.setVipType(game.getVip_type());
        binding.executePendingBindings();
    }

    @Override
    public void onBindProcess(ItemGameListBinding binding, RecyclerView.ViewHolder holder, List<GameBean> games) {
        binding.getRoot().setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (position >= 0 && position < games.size()) GameInfoActivity.launch(getActivity(), String.valueOf(games.get(position).getGame_id()));
        });
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_game_list;
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        page++;
        loadData();
    }

    @Override
    public void onStateReload(View view) {
        onRefresh();
    }

    /** Puts a page of games into the list: page 1 replaces it, later pages append; a short page ends loading more. */
    static class GameListCallback implements RequestCallBack<List<GameBean>> {
        final GameListFragment fragment;

        GameListCallback(GameListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onFinish(NetResponse<List<GameBean>> response) {
            if (!response.isOk() || response.data == null) {
                onError(null);
                return;
            }
            StateRecyclerView list = fragment.list();
            if (fragment.page == 1) fragment.adapter.clearData();
            fragment.adapter.addAllData(response.data);
            fragment.adapter.notifyDataChanged();
            list.setRefreshEnd(true);
            list.setLoadEnd(true);
            if (response.data.size() < ROWS) list.finishLoadmoreWithNoMoreData();
            if (fragment.adapter.getListSize() == 0) list.setStateEmpty();
            else list.setStateSuccess();
        }

        @Override
        public void onError(NetError netError) {
            StateRecyclerView list = fragment.list();
            list.setRefreshEnd(false);
            list.setLoadEnd(false);
            if (fragment.page > 1) fragment.page--;
            else list.setStateError();
        }
    }
}
