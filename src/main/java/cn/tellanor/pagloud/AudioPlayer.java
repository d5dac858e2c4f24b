/*
 * Wraps a streaming AudioTrack for 16-bit stereo PCM. The constructor creates the track and starts
 * playback, Play writes PCM bytes to it, and Stop stops and releases the track.
 */
package cn.tellanor.pagloud;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

class AudioPlayer
{
    private AudioTrack _AudioTrack = null;

    AudioPlayer(int AudioChannels, int AudioSampleRate)
    {
        MyLog.i("AudioPlayer [AudioChannels:" + AudioChannels + "][AudioSampleRate:" + AudioSampleRate + "]");
        // AudioChannels is only logged; the output is always stereo. 4096 is the buffer size in
        // bytes.
        _AudioTrack = new AudioTrack(
                AudioManager.STREAM_MUSIC,
                AudioSampleRate,
                AudioFormat.CHANNEL_OUT_STEREO,
                AudioFormat.ENCODING_PCM_16BIT,
                4096,
                AudioTrack.MODE_STREAM);

        _AudioTrack.play();
    }

    void Play( byte[] abBuf )
    {
        // In MODE_STREAM the write can block until the track has room, which paces the caller's
        // thread. This must not be called after Stop, since the track is then null.
        _AudioTrack.write(abBuf, 0, abBuf.length);
    }

    void Stop()
    {
        // The null check makes a second Stop do nothing.
        if( null != _AudioTrack )
        {
            _AudioTrack.stop();
            _AudioTrack.release();
            _AudioTrack = null;
        }
    }
}
