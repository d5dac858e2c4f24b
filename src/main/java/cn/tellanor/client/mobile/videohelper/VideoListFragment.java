package cn.tellanor.client.mobile.videohelper;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.tellanor.client.mobile.MobileApi;
import cn.tellanor.client.mobile.gamedetail.OnGameDetailListener;
import cn.tellanor.client.mobile.gamedetail.model.GameInfoModel;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.databinding.ItemGameListBinding;
import cn.tellanor.cloud.pc.http.HttpCallBack;
import cn.tellanor.models.common.widget.SimpleAdapterHelper;
import cn.tellanor.models.common.widget.StateRecyclerView;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;

/** A game's videos (with record, the players' recorded ones), from the API; a tapped one plays in the play fragment. */
public class VideoListFragment extends Fragment implements SimpleAdapterHelper.ISimpleNewProcessCall<VideoListFragment.VideoBean, ItemGameListBinding>,
        StateRecyclerView.ICallListener {

    /** A video as the API lists it. */
    public static class VideoBean {
        String title;
        String url;
        @SerializedName("cover_url")
        String coverUrl;

        GameInfoModel.Video toVideo() {
            return new GameInfoModel.Video(title, url, coverUrl);
        }
    }

    public static VideoListFragment newInstance(String gameId, boolean record) {
        Bundle args = new Bundle();
        args.putString("gameid", gameId);
        args.putBoolean("record", record);
        VideoListFragment fragment = new VideoListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    OnGameDetailListener listener;
    VideoPlayFragment playFragment;
    StateRecyclerView list;
    SimpleAdapterHelper.SimpleAdapter<VideoBean, ItemGameListBinding> adapter;

    public void setListener(OnGameDetailListener listener) {
        this.listener = listener;
    }

    public void setPlayFragment(VideoPlayFragment playFragment) {
        this.playFragment = playFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new StateRecyclerView(getContext(), null);
        adapter = list.initSimpleAdapter(this);
        list.setListener(this);
        list.setLoadMoreEnable(false);
        onRefresh();
        return list;
    }

    @Override
    public void onRefresh() {
        Map<String, String> map = new HashMap<>();
        map.put("m", "GameList");
        map.put("a", "game_videos");
        map.put("gameid", getArguments().getString("gameid"));
        map.put("type", getArguments().getBoolean("record") ? "record" : "official");
        MobileApi.get(map).callBack(new HttpCallBack<List<VideoBean>>(new RequestCallBack<List<VideoBean>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(NetResponse<List<VideoBean>> response) {
                if (list == null) return;
                list.setRefreshEnd(response.isOk());
                if (!response.isOk() || response.data == null) {
                    list.setStateError();
                    return;
                }
                adapter.clearData();
                adapter.addAllData(response.data);
                adapter.notifyDataChanged();
                if (response.data.isEmpty()) list.setStateEmpty();
                else list.setStateSuccess();
            }

            @Override
            public void onError(NetError netError) {
                if (list == null) return;
                list.setRefreshEnd(false);
                list.setStateError();
            }
        }) {
        });
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onStateReload(View view) {
        onRefresh();
    }

    @Override
    public void onBindData(ItemGameListBinding binding, VideoBean video, int position) {
        binding.setTitle(video.title);
        binding.setImg(video.coverUrl);
        binding.executePendingBindings();
    }

    @Override
    public void onBindProcess(ItemGameListBinding binding, RecyclerView.ViewHolder holder, List<VideoBean> videos) {
        binding.getRoot().setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (position < 0 || position >= videos.size()) return;
            GameInfoModel.Video video = videos.get(position).toVideo();
            if (playFragment != null) playFragment.setVideoInfo(video);
            if (listener != null) listener.onStatusChanged(1, video.getUrl());
        });
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_game_list;
    }
}
