package cn.tellanor.client.mobile.roomlist;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tellanor.clientcore.GlsNotify;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.bean.home.GameBean;
import cn.tellanor.cloud.pc.databinding.ItemGameListBinding;
import cn.tellanor.models.common.widget.SimpleAdapterHelper;
import cn.tellanor.models.common.widget.StateRecyclerView;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * The lobby's rooms grouped by game: one row per game with its room count, asked of the lobby through
 * GlsUtils.RequestRoomList; a row opens that game's rooms in RoomListActivity.
 */
public class RoomListGroupFragment extends SupportFragment implements
        SimpleAdapterHelper.ISimpleNewProcessCall<GameBean, ItemGameListBinding>, StateRecyclerView.ICallListener {

    StateRecyclerView list;
    SimpleAdapterHelper.SimpleAdapter<GameBean, ItemGameListBinding> adapter;
    /** The rooms of each game in the last answer, by game id, in the lobby's order. */
    final Map<Integer, List<GlsNotify.GlsRoomList.Room>> roomsByGame = new LinkedHashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_room_list, container, false);
        list = view.findViewById(R.id.state_recycler_view);
        adapter = list.initSimpleAdapter(this);
        list.setListener(this);
        list.setLoadMoreEnable(false);
        onRefresh();
        return view;
    }

    void onRooms(GlsNotify.GlsRoomList data) {
        if (list == null) return;
        list.setRefreshEnd(data != null);
        if (data == null || data.s_Code != 0) {
            list.setStateError();
            return;
        }
        roomsByGame.clear();
        Map<Integer, GameBean> games = new LinkedHashMap<>();
        for (GlsNotify.GlsRoomList.Room room : data.s_Rooms == null ? new GlsNotify.GlsRoomList.Room[0] : data.s_Rooms) {
            GlsNotify.GlsRoomList.RoomGame g = room.s_RoomGame;
            if (g == null) continue;
            if (!games.containsKey(g.s_GameID)) {
                GameBean bean = new GameBean();
                bean.setGame_id(g.s_GameID);
                bean.setGame_name(g.s_GameName);
                bean.setTitle_pic(g.s_GamePic);
                bean.setMax_player(g.s_MaxUsers);
                games.put(g.s_GameID, bean);
                roomsByGame.put(g.s_GameID, new ArrayList<>());
            }
            roomsByGame.get(g.s_GameID).add(room);
            games.get(g.s_GameID).setRoomCount(roomsByGame.get(g.s_GameID).size());
        }
        adapter.clearData();
        adapter.addAllData(new ArrayList<>(games.values()));
        adapter.notifyDataChanged();
        if (games.isEmpty()) list.setStateEmpty();
        else list.setStateSuccess();
    }

    @Override
    public void onBindData(ItemGameListBinding binding, GameBean game, int position) {
        binding.setTitle(game.getGame_name());
        binding.setDesc(getString(R.string.room_list_rooms, game.getRoomCount()));
        binding.setImg(game.getTitle_pic());
        binding.executePendingBindings();
    }

    @Override
    public void onBindProcess(ItemGameListBinding binding, RecyclerView.ViewHolder holder, List<GameBean> games) {
        binding.getRoot().setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (position < 0 || position >= games.size()) return;
            GameBean game = games.get(position);
            RoomListActivity.launch(getActivity(), game, roomsByGame.get(game.getGame_id()), 0);
        });
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_game_list;
    }

    @Override
    public void onRefresh() {
        RoomListFragmentFactory.requestRooms(getActivity(), 0, false, this::onRooms);
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onStateReload(View view) {
        onRefresh();
    }
}
