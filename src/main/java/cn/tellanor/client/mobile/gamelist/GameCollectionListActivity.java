/*
 * Lists the collected games page by page and opens a game's detail page when its row is tapped.
 * loadData sends a GameList/get_collect_game request for the current page of 10, and
 * CollectionListCallback writes the answer into the adapter of the StateRecyclerView. Refresh
 * resets the page to 1, and load-more advances it before loading; a failed later page undoes that
 * advance. The activity is also the adapter's item binder, so its onBindData and onBindProcess
 * fill and wire each row.
 */
package cn.tellanor.client.mobile.gamelist;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.tellanor.client.mobile.MobileApi;
import cn.tellanor.client.mobile.databinding.CollectionListBinding;
import cn.tellanor.client.mobile.gamedetail.GameInfoActivity;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.base.BaseActivity;
import cn.tellanor.cloud.pc.common.bean.home.GameBean;
import cn.tellanor.cloud.pc.databinding.ItemGameListBinding;
import cn.tellanor.cloud.pc.http.HttpCallBack;
import cn.tellanor.models.common.util.IntentUtil;
import cn.tellanor.models.common.widget.SimpleAdapterHelper;
import cn.tellanor.models.common.widget.StateRecyclerView;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameCollectionListActivity extends BaseActivity<CollectionListBinding> implements SimpleAdapterHelper.ISimpleNewProcessCall<GameBean, ItemGameListBinding>, StateRecyclerView.ICallListener {


    /**
     * The page to ask for next, starting at 1. onLoadMore raises it before the request, and
     * CollectionListCallback lowers it again if that request fails.
     */
    int page = 1;
    /**
     * Created in onViewCreate before the first load; the callback adds rows to it, so it must
     * exist before any answer arrives.
     */
    SimpleAdapterHelper.IAdapter adapter;


    public static void start(Context context) {
        new IntentUtil.Builder(context).toClass(GameCollectionListActivity.class).start();
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_collection_list;
    }

    public void loadData() {
        // Sends category 27 and 10 rows per page. The row count must match the size < 10 test in
        // CollectionListCallback, which treats a shorter page as the last.
        Map<String, String> map = new HashMap<>();
        map.put("m", "GameList");
        map.put("a", "get_collect_game");
        map.put("cat", "27");
        map.put("page", page + "");
        map.put("row", "10");
        MobileApi.get(map).callBack(new HttpCallBack<List<GameBean>>(new CollectionListCallback(this)) {
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Plays no enter animation and the right_out_from_left exit animation when the screen
        // closes.
        overridePendingTransition(0, R.anim.right_out_from_left);
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();

    }

    @Override
    public void onLoadMore() {
        // Example: on page 1, load-more asks for page 2; if that fails, onError puts the page back
        // to 1, so the next load-more asks for page 2 again.
        page++;
        loadData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadData();
    }

    @Override
    public void onStateReload(View view) {
        // Reloading from the error state starts over from page 1.
        onRefresh();
    }

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        setBarTitle(getString(R.string.my_collection));
        // The adapter is set up and the listener attached before loadData, so the first answer has
        // somewhere to go.
        adapter = getBind().stateRecyclerView.initSimpleAdapter(this);
        getBind().stateRecyclerView.setListener(this);
        loadData();
    }


    @Override
    public void onBindData(ItemGameListBinding binding, GameBean data, int position) {
        // An empty charge tag clears the field; a non-empty one is shown with its suffix (this
        // program keeps no hide_type, so it never hides the tag).
        String tag = data.getLowChargePoint();
        if (tag.isEmpty()) {
            binding.setTag("");
        } else {
            binding.setTag(tag + getResources().getString(R.string.game_charge_point_tag));
        }
        binding.setTitle(data.getGame_name());
        binding.setDesc(data.getShort_desc());
        binding.setImg(data.getTitle_pic());
        binding.setVipType(data.getVip_type());
        binding.executePendingBindings();
    }

    @Override
    public void onBindProcess(ItemGameListBinding binding, RecyclerView.ViewHolder holder, List<GameBean> models) {
        // Passes the adapter's list and the holder, so the listener reads the row's position at
        // tap time, not at bind time.
        binding.getRoot().setOnClickListener(new CollectionItemClickListener(this, models, holder));
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_game_list;
    }

    /** Puts a page of collected games into the list: page 1 replaces it, later pages append. */
    static class CollectionListCallback implements RequestCallBack<List<GameBean>> {
        final GameCollectionListActivity activity;

        CollectionListCallback(GameCollectionListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onFinish(NetResponse<List<GameBean>> response) {
            StateRecyclerView list = activity.getBind().stateRecyclerView;
            // A failed answer, or one with no data, goes down the same path as a network error.
            if (!response.isOk() || response.data == null) {
                onError(null);
                return;
            }
            // Page 1 replaces the rows; later pages append to them.
            if (activity.page == 1) activity.adapter.clearData();
            activity.adapter.addAllData(response.data);
            activity.adapter.notifyDataChanged();
            list.setRefreshEnd(true);
            list.setLoadEnd(true);
            // Fewer than 10 rows means there is no more, so load-more is switched off. A full page
            // of 10 leaves it on, even if that page happens to be the last.
            if (response.data.size() < 10) list.finishLoadmoreWithNoMoreData();
            // Empty is judged on the whole list, so an empty later page after earlier rows still
            // shows success.
            if (activity.adapter.getListSize() == 0) list.setStateEmpty();
            else list.setStateSuccess();
        }

        @Override
        public void onError(NetError netError) {
            StateRecyclerView list = activity.getBind().stateRecyclerView;
            list.setRefreshEnd(false);
            list.setLoadEnd(false);
            // A failed later page only rolls back the page counter and keeps the rows already
            // shown; only a failure on page 1 shows the error state.
            if (activity.page > 1) activity.page--;
            else list.setStateError();
        }
    }

    /** Opens the detail page of the game in the clicked row. */
    static class CollectionItemClickListener implements View.OnClickListener {
        final Context context;
        final List<GameBean> models;
        final RecyclerView.ViewHolder holder;

        CollectionItemClickListener(Context context, List<GameBean> models, RecyclerView.ViewHolder holder) {
            this.context = context;
            this.models = models;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            int position = holder.getAdapterPosition();
            // getAdapterPosition gives NO_POSITION (-1) while a row is being rebound or removed,
            // so the bounds check skips such taps.
            if (position >= 0 && position < models.size()) {
                GameInfoActivity.launch(context, String.valueOf(models.get(position).getGame_id()));
            }
        }
    }
}
