package cn.tellanor.client.mobile.home;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;

import cn.tellanor.client.mobile.common.ActivityNavigator;
import cn.tellanor.client.mobile.databinding.ActivityRecentGameBinding;
import cn.tellanor.client.mobile.databinding.ItemGameListBinding;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.models.common.base.BaseActivity;
import cn.tellanor.models.common.bean.home.GameBean;
import cn.tellanor.models.common.util.adapter.AdapterItemListener;
import cn.tellanor.models.common.util.adapter.ListAdapter;
import cn.tellanor.models.common.util.adapter.ListViewHolder;

import lib.core.base.common.http.RetrofitManager;
import lib.core.base.common.util.CommonParams;
import lib.core.base.common.util.RequestSubscriber;

import java.util.LinkedHashMap;
import java.util.Map;

public class MyRecenterGameActivity extends BaseActivity<ActivityRecentGameBinding> implements AdapterItemListener<GameBean> {

    ListAdapter<GameBean> adapter;

    public void loadGameList(){
        Map<String, String> params = CommonParams.getParams(this);

        params.put("m", "GameList");
        params.put("a", "played_games");
        // The m and a values choose the played_games action, and the category is always sent as
        // this fixed string.
        params.put("cat", "27");

        RequestSubscriber.send(RetrofitManager.getInstance().getApi().getPlayedGames(params),this,new GameListCallback(this));
    }
    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        setBarTitle(getString(R.string.my_center_tag));

        // The list starts in its loading state. Load-more is off because this request sends no
        // page parameter.
        getBind().gameList.setStateLoadding();
        getBind().gameList.setLoadMoreEnable(false);
        getBind().retryView.setOnClickListener(new RetryClickListener(this));
        getBind().retryView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        adapter = new ListAdapter<GameBean>().setItemLayout(R.layout.item_game_list).setItemListener(this);
        getBind().gameList.setAdapter(adapter);

        loadGameList();
    }


    public static void start(Context context){
        Intent intent = ActivityNavigator.createIntent(context, MyRecenterGameActivity.class);
        ActivityNavigator.startActivity(context,intent);
    }


    @Override
    public int onBindLayout() {
        return R.layout.activity_recent_game;
    }

    @Override
    public void onBindItem(ListAdapter listAdapter, ListViewHolder holder, final int position, int itemType, final GameBean issue, LinkedHashMap<Integer, Object> selection) {
        switch (itemType) {
            // Only item type -6 is bound here; rows of any other type get no data.
            case -6: {
                ItemGameListBinding bind = DataBindingUtil.bind(holder.itemView);

                bind.getRoot().setOnClickListener(new GameClickListener(this,issue));

                // Every field is set on each bind, including a zero rank and an empty tag, so a
                // reused row keeps nothing from its previous game.
                bind.setRank(0);
                bind.setTag("");
                bind.setGameName(issue.getGame_name());
                bind.setShortDesc(issue.getShort_desc());
                bind.setTitlePic(issue.getTitle_pic());
                bind.setVipType(issue.getVip_type());
                // This applies the values right away rather than on the next frame, so a recycled
                // row does not briefly show the previous game.
                bind.executePendingBindings();
                break;
            }
        }
    }

}
