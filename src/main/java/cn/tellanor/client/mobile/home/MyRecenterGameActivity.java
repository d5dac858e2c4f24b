/*
 * Lists the games the user has played, in one request with no paging. onViewCreate puts the list
 * into its loading state, underlines the retry link, binds a single-row-type ChainAdapter that
 * calls back into this activity, and then calls loadGameList. GameListCallback receives the
 * response and either fills the adapter or shows the error state with the retry link.
 * RetryClickListener hides the link, shows loading and requests again, while GameClickListener
 * opens the clicked game's detail page by its id.
 */
package cn.tellanor.client.mobile.home;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.tellanor.client.mobile.MobileApi;
import cn.tellanor.client.mobile.databinding.ActivityRecentGameBinding;
import cn.tellanor.client.mobile.gamedetail.GameInfoActivity;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.base.BaseActivity;
import cn.tellanor.cloud.pc.common.bean.home.GameBean;
import cn.tellanor.cloud.pc.databinding.ItemGameListBinding;
import cn.tellanor.cloud.pc.http.HttpCallBack;
import cn.tellanor.models.common.util.IntentUtil;
import cn.tellanor.models.common.util.adapter.BaseViewHolder;
import cn.tellanor.models.common.util.adapter.ChainAdapter;
import cn.tellanor.models.common.util.adapter.IChainAdapterCall;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MyRecenterGameActivity extends BaseActivity<ActivityRecentGameBinding> implements IChainAdapterCall<GameBean> {

    /**
     * Created in onViewCreate before the first request, and GameListCallback writes into it, so
     * loadGameList must not run before onViewCreate.
     */
    ChainAdapter<GameBean> adapter;

    public void loadGameList(){
        Map<String, String> params = new HashMap<>();

        params.put("m", "GameList");
        params.put("a", "played_games");
        params.put("cat", "27");

        // The empty body makes an anonymous subclass, so List<GameBean> is recorded as its generic
        // superclass type and can be read at runtime; results are passed on to GameListCallback.
        MobileApi.get(params).callBack(new HttpCallBack<List<GameBean>>(new GameListCallback(this)) {
        });
    }
    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        setBarTitle(getString(R.string.my_center_tag));

        getBind().gameList.setStateLoadding();
        // Load-more is off, because each successful response replaces the whole list.
        getBind().gameList.setLoadMoreEnable(false);
        getBind().retryView.setOnClickListener(new RetryClickListener(this));
        // ORs the underline flag into the paint's current flags, so flags already set are kept.
        getBind().retryView.getPaint().setFlags(getBind().retryView.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // One row layout, item_game_list, and rows are filled by onBindViewHolder through
        // setChainAdapterCall(this).
        adapter = new ChainAdapter<GameBean>().addSingleHolder(R.layout.item_game_list).setChainAdapterCall(this);
        getBind().gameList.setAdapter(adapter);

        loadGameList();
    }


    public static void start(Context context){
        new IntentUtil.Builder(context).toClass(MyRecenterGameActivity.class).start();
    }


    @Override
    public int onBindLayout() {
        return R.layout.activity_recent_game;
    }

    @Override
    public void onBindViewHolder(ChainAdapter listAdapter, BaseViewHolder holder, final int position, int itemType, final GameBean game, LinkedHashMap<Integer, Object> selection) {
        // Only ITEM_NORMAL rows are bound; any other item type is left as inflated.
        switch (itemType) {
            case ChainAdapter.ITEM_NORMAL: {
                ItemGameListBinding bind = DataBindingUtil.bind(holder.itemView);
                // The adapter inflates the row without its parent: the row takes the list's width here.
                holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                // A new listener is set on each bind, holding the game at this position, so a
                // recycled row opens the game it shows now.
                bind.getRoot().setOnClickListener(new GameClickListener(this,game));

                bind.setTag("");
                bind.setTitle(game.getGame_name());
                bind.setDesc(game.getShort_desc());
                bind.setImg(game.getTitle_pic());
                bind.setVipType(game.getVip_type());
                // Applies the values at once instead of on the next frame, so a recycled row never
                // briefly shows the previous game.
                bind.executePendingBindings();
                break;
            }
        }
    }


    /** Fills the list with the played games; a failure shows the error state and the retry link. */
    static class GameListCallback implements RequestCallBack<List<GameBean>> {
        final MyRecenterGameActivity activity;

        GameListCallback(MyRecenterGameActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onFinish(NetResponse<List<GameBean>> response) {
            // A failed response or one with no data is treated as an error; null is passed because
            // onError does not read its argument.
            if (!response.isOk() || response.data == null) {
                onError(null);
                return;
            }
            activity.getBind().retryView.setVisibility(View.GONE);
            // Clearing first means that a retry replaces the rows and does not append to them.
            activity.adapter.clear();
            activity.adapter.addAll(response.data);
            activity.adapter.notifyDataSetChanged();
            // A successful response with an empty list shows the empty state rather than an empty
            // success state.
            if (activity.adapter.isEmpty()) activity.getBind().gameList.setStateEmpty();
            else activity.getBind().gameList.setStateSuccess();
        }

        @Override
        public void onError(NetError netError) {
            activity.getBind().gameList.setStateError();
            activity.getBind().retryView.setVisibility(View.VISIBLE);
        }
    }

    /** Asks for the played games again. */
    static class RetryClickListener implements View.OnClickListener {
        final MyRecenterGameActivity activity;

        RetryClickListener(MyRecenterGameActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // v is the retry link itself, hidden until the next error shows it again.
            v.setVisibility(View.GONE);
            activity.getBind().gameList.setStateLoadding();
            activity.loadGameList();
        }
    }

    /** Opens the detail page of the clicked game. */
    static class GameClickListener implements View.OnClickListener {
        final Context context;
        final GameBean game;

        GameClickListener(Context context, GameBean game) {
            this.context = context;
            this.game = game;
        }

        @Override
        public void onClick(View v) {
            // The numeric game id is passed to the detail page as a String.
            GameInfoActivity.launch(context, String.valueOf(game.getGame_id()));
        }
    }
}
