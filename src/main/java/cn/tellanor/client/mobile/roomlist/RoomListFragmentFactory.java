package cn.tellanor.client.mobile.roomlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.tellanor.clientcore.GlsNotify;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.tellanor.client.mobile.game.GameStarter;
import cn.tellanor.cloud.pc.ConnectGsActivity;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.bean.home.GameBean;
import cn.tellanor.cloud.pc.core.GlsUtils;
import cn.tellanor.cloud.pc.databinding.ItemGameListBinding;
import cn.tellanor.cloud.pc.roomList.JoinPwdRoomDialog;
import cn.tellanor.models.common.util.TellanorToast;
import cn.tellanor.models.common.widget.SimpleAdapterHelper;
import cn.tellanor.models.common.widget.StateRecyclerView;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * The pages of one game's rooms: tab 0 all of them, tab 1 those with a free seat, each asked of the lobby. A room
 * is joined through the lobby (a room that needs a password asks for it in JoinPwdRoomDialog first); once in, the
 * game server it names is connected as the lobby's connect notice is.
 */
public class RoomListFragmentFactory extends SupportFragment implements
        SimpleAdapterHelper.ISimpleNewProcessCall<GlsNotify.GlsRoomList.Room, ItemGameListBinding>, StateRecyclerView.ICallListener {

    /** A room list from the lobby, or null when the lobby can't be reached. */
    interface RoomsCall {
        void onRooms(GlsNotify.GlsRoomList data);
    }

    public static RoomListFragmentFactory newInstance(GameBean game, List<GlsNotify.GlsRoomList.Room> rooms, int whichTab) {
        Bundle args = new Bundle();
        args.putSerializable("gameinfo", game);
        args.putSerializable("GameList", rooms == null ? new ArrayList<>() : new ArrayList<>(rooms));
        args.putInt("data", whichTab);
        RoomListFragmentFactory fragment = new RoomListFragmentFactory();
        fragment.setArguments(args);
        return fragment;
    }

    /** Asks the lobby for the rooms of a game (0: every game), signing in to it first when needed. */
    static void requestRooms(Context context, int gameId, boolean filterFull, RoomsCall call) {
        GlsUtils.IRequestRoomListCallback answer = data -> {
            call.onRooms(data);
            return true;
        };
        if (GlsUtils.getInstances().isLogin()) {
            GlsUtils.getInstances().RequestRoomList(gameId, 0, filterFull, answer);
            return;
        }
        GlsUtils.getInstances().Start(context, new GlsUtils.IGlsLoginCallback() {
            @Override
            public boolean loginSuc() {
                GlsUtils.getInstances().RequestRoomList(gameId, 0, filterFull, answer);
                return true;
            }

            @Override
            public boolean loginError(int type) {
                call.onRooms(null);
                return true;
            }
        });
    }

    GameBean game;
    int tab;
    StateRecyclerView list;
    SimpleAdapterHelper.SimpleAdapter<GlsNotify.GlsRoomList.Room, ItemGameListBinding> adapter;

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_room_list, container, false);
        game = (GameBean) getArguments().getSerializable("gameinfo");
        tab = getArguments().getInt("data", 0);
        TextView name = view.findViewById(R.id.room_game_name);
        name.setVisibility(View.VISIBLE);
        name.setText(game == null ? "" : game.getGame_name());
        view.findViewById(R.id.room_tabs).setVisibility(View.VISIBLE);
        view.findViewById(R.id.room_tab_all).setOnClickListener(v -> showTab(0));
        view.findViewById(R.id.room_tab_free).setOnClickListener(v -> showTab(1));
        list = view.findViewById(R.id.state_recycler_view);
        adapter = list.initSimpleAdapter(this);
        list.setListener(this);
        list.setLoadMoreEnable(false);
        List<GlsNotify.GlsRoomList.Room> given = (List<GlsNotify.GlsRoomList.Room>) getArguments().getSerializable("GameList");
        if (tab == 0 && given != null && !given.isEmpty()) {
            adapter.addAllData(given);
            adapter.notifyDataChanged();
            list.setStateSuccess();
        } else {
            onRefresh();
        }
        return view;
    }

    void showTab(int which) {
        tab = which;
        onRefresh();
    }

    void onRooms(GlsNotify.GlsRoomList data) {
        if (list == null) return;
        list.setRefreshEnd(data != null);
        if (data == null || data.s_Code != 0) {
            list.setStateError();
            return;
        }
        adapter.clearData();
        if (data.s_Rooms != null) adapter.addAllData(Arrays.asList(data.s_Rooms));
        adapter.notifyDataChanged();
        if (adapter.getListSize() == 0) list.setStateEmpty();
        else list.setStateSuccess();
    }

    @Override
    public void onBindData(ItemGameListBinding binding, GlsNotify.GlsRoomList.Room room, int position) {
        GlsNotify.GlsRoomList.RoomBaseInfo info = room.s_RoomBaseInfo;
        int users = room.s_Users == null ? 0 : room.s_Users.length;
        int max = room.s_RoomGame == null ? 0 : room.s_RoomGame.s_MaxUsers;
        String region = room.s_RoomRegion == null ? "" : room.s_RoomRegion.s_RegionName;
        binding.setTitle(info == null ? String.valueOf(room.s_RoomID) : info.s_RoomName);
        binding.setDesc(getString(R.string.room_list_players, users, max, region));
        binding.setTag(info != null && info.s_NeedPasswd ? getString(R.string.room_list_need_pwd) : "");
        binding.executePendingBindings();
    }

    @Override
    public void onBindProcess(ItemGameListBinding binding, RecyclerView.ViewHolder holder, List<GlsNotify.GlsRoomList.Room> rooms) {
        binding.getRoot().setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (position < 0 || position >= rooms.size()) return;
            GlsNotify.GlsRoomList.Room room = rooms.get(position);
            if (room.s_RoomBaseInfo != null && room.s_RoomBaseInfo.s_NeedPasswd) {
                new JoinPwdRoomDialog(getActivity(), pwd -> join(room, pwd)).show();
            } else {
                join(room, "");
            }
        });
    }

    /**
     * Joins the room on any free seat; in, the room's game is kept as GameStarter keeps a game and the game server it
     * names is offered in the connect prompt, else the lobby's reason shows.
     */
    void join(GlsNotify.GlsRoomList.Room room, String pwd) {
        Activity activity = getActivity();
        GlsUtils.getInstances().JoinRoom(room.s_RoomID, -1, pwd, result -> {
            if (result.s_Code != 0 || result.s_RoomInfo == null) {
                TellanorToast.makeText(activity, result.s_Reason, Toast.LENGTH_SHORT).show();
                return true;
            }
            GlsNotify.GlsJoinRoomResult.RoomInfo in = result.s_RoomInfo;
            GlsNotify.GlsConnectGSInfo info = new GlsNotify.GlsConnectGSInfo();
            info.s_GSID = in.s_GsID;
            info.s_GSIP = in.s_GsIP;
            info.s_GSTCPPort = in.s_GsTCP;
            info.s_GSUDPPort = in.s_GsUDP;
            info.s_GSMID = in.s_GSMID;
            info.s_GSMToken = in.s_GsmToken;
            info.s_GameID = in.s_GameID;
            info.s_RegionID = in.s_RegionID;
            info.s_RoomName = room.s_RoomBaseInfo == null ? null : room.s_RoomBaseInfo.s_RoomName;
            info.s_RoomPasswd = pwd;
            info.s_NonVIPWaitTimeout = 180; // the join answer names no wait: the prompt counts down from its own default
            GameStarter.keepGame(activity, in.s_GameID, () ->
                    activity.startActivity(new Intent(activity, ConnectGsActivity.class).putExtra("gsinfo", (Serializable) info)));
            return true;
        });
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_game_list;
    }

    @Override
    public void onRefresh() {
        requestRooms(getActivity(), game == null ? 0 : game.getGame_id(), tab == 1, this::onRooms);
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onStateReload(View view) {
        onRefresh();
    }
}
