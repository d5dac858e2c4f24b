package cn.tellanor.client.mobile.videohelper;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.VideoView;

import cn.tellanor.client.mobile.gamedetail.model.GameInfoModel;

/** Plays one video of the game with the platform's media player (a VideoView); the video list hands it others. */
public class VideoPlayFragment extends Fragment {
    VideoView videoView;
    GameInfoModel.Video video;
    VideoListFragment listFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        videoView = new VideoView(getContext());
        videoView.setMediaController(new MediaController(getContext()));
        if (video != null) play();
        return videoView;
    }

    public void setVideoInfo(GameInfoModel.Video video) {
        this.video = video;
        if (videoView != null) play();
    }

    public GameInfoModel.Video getVideoInfo() {
        return video;
    }

    public void setListFragment(VideoListFragment listFragment) {
        this.listFragment = listFragment;
    }

    private void play() {
        videoView.setVideoURI(Uri.parse(video.getUrl()));
        videoView.start();
    }

    public void pause() {
        if (videoView != null && videoView.isPlaying()) videoView.pause();
    }
}
