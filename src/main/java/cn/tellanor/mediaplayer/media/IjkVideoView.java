package cn.tellanor.mediaplayer.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.widget.VideoView;

/**
 * The project's video view. The player package it wrapped is served by no registry, so it plays through the host's own
 * VideoView and MediaPlayer, with the members its callers use.
 */
public class IjkVideoView extends VideoView {
    private int render;
    private MediaPlayer.OnPreparedListener preparedListener;
    private MediaPlayer.OnBufferingUpdateListener bufferingListener;

    public IjkVideoView(Context context) {
        super(context);
        super.setOnPreparedListener(mp -> {
            if (bufferingListener != null) mp.setOnBufferingUpdateListener(bufferingListener);
            if (preparedListener != null) preparedListener.onPrepared(mp);
        });
    }

    /** The render the view draws through (the host's view has one surface, kept for its callers). */
    public void setRender(int render) {
        this.render = render;
    }

    public int getRender() {
        return render;
    }

    @Override
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnBufferingUpdateListener(MediaPlayer.OnBufferingUpdateListener listener) {
        bufferingListener = listener;
    }

    /** Stops and frees the player; clearTargetState also drops a pending start. */
    public void release(boolean clearTargetState) {
        stopPlayback();
        if (clearTargetState) preparedListener = null;
    }
}
