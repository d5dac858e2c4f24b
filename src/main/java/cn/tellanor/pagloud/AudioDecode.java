/*
 * Decodes AAC audio frames that carry a 7-byte ADTS header with a MediaCodec decoder, and plays
 * the PCM output through AudioPlayer. The first Decode call creates, configures and starts the
 * codec and then starts a drain thread. After that, the caller's thread queues input on every
 * call, while the drain thread dequeues output, creates the AudioPlayer on first use and writes
 * PCM to it. The two threads share _MediaCodec, _OutputBuffers, _BufferInfo and _AudioPlayer. Stop
 * sets the volatile flag, joins the thread, then stops and releases the codec and the player, so
 * the next Decode builds everything again.
 */
package cn.tellanor.pagloud;

import android.annotation.SuppressLint;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;

import java.nio.ByteBuffer;

@SuppressLint("NewApi")
public class AudioDecode {

    /**
     * Null means not started. Set on the first Decode and cleared again only by Stop.
     */
    private  MediaCodec         _MediaCodec    = null;
    /**
     * Filled only on API 20 and below, where an input buffer is looked up by the index that
     * dequeueInputBuffer returns.
     */
    private  ByteBuffer[]       _InputBuffers  = null;
    /**
     * Written at start and rewritten by the drain thread on INFO_OUTPUT_BUFFERS_CHANGED; only used
     * on API 20 and below.
     */
    private  ByteBuffer[]       _OutputBuffers = null;
    /**
     * Filled by each dequeueOutputBuffer call on the drain thread; its size field sets how many
     * PCM bytes are copied out.
     */
    private  MediaCodec.BufferInfo _BufferInfo = new MediaCodec.BufferInfo();
    private  Thread             _Thread        = null;
    /**
     * Volatile so the drain thread sees Stop's write without locking. It is checked once per loop
     * pass, so exiting can take up to the 100 ms output timeout.
     */
    private  volatile boolean   _Stop          = false;
    /**
     * False until the two configuration bytes have been queued as the first input. Stop resets it
     * so a rebuilt codec gets them first again.
     */
    private  boolean            _Init          = false;
    /**
     * Created by the drain thread from the first decoded buffer and released by Stop after the
     * join.
     */
    private  AudioPlayer        _AudioPlayer= null;

    public AudioDecode()
    {
    }

    /**
     * Runs on the caller's thread. It waits up to 50 ms for a free input buffer and drops the
     * frame if none frees up. Every exception is caught and logged, including the one from a frame
     * shorter than 7 bytes, whose negative length makes put throw. On the first call after
     * construction or Stop, only the configuration bytes are queued and the frame passed in is not
     * written.
     */
    public final void Decode( byte[] frame )
    {
        try {
            if( null == _MediaCodec ) {
                // AAC
                _MediaCodec = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_AUDIO_AAC );
                // The third argument of createAudioFormat is the channel count, so this is two
                // channels at 44100 Hz.
                int srate = 44100;
                int channelConfig = 2;

                MediaFormat audioFormat = MediaFormat.createAudioFormat(
                    MediaFormat.MIMETYPE_AUDIO_AAC,
                    srate,
                    channelConfig );

                audioFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);

                // No surface, no crypto and flags 0, which configures a decoder rather than an
                // encoder.
                _MediaCodec.configure(
                    audioFormat,
                    null,
                            null,
                    0 );

                _MediaCodec.start();

                // Up to API 20 the buffer arrays are fetched after start (the output array again
                // when the codec reports a change) and indexed by the dequeue results. From API 21
                // each buffer is fetched per index instead.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH)
                {
                    _InputBuffers  = _MediaCodec.getInputBuffers();
                    _OutputBuffers = _MediaCodec.getOutputBuffers();
                }
                else {
                    MyLog.i("AudioDecode User 21 Version");
                }

                // Cleared before the thread starts so that a flag left set by an earlier Stop does
                // not end the new loop at once.
                _Stop = false;
                _Thread = new Thread() {
                    @Override
                    public void run() {
                        MyLog.i("Audio Decoder MediaCodec Thread Started");
                        try {
                            while( !_Stop ) {
                                // Stop clears _MediaCodec only after joining, so the flag normally
                                // ends the loop before this guard is reached.
                                if( null == _MediaCodec ) {
                                    MyLog.i("Audio Decoder MediaCodec == null Thread exited");
                                    return;
                                }

                                // The 100 ms timeout bounds how long each pass blocks and so how
                                // long Stop's join can wait.
                                int index = _MediaCodec.dequeueOutputBuffer(_BufferInfo, 100000);
                                if (index >= 0) {
                                    ByteBuffer output;
                                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH)
                                    {
                                        output = _OutputBuffers[index];
                                    }
                                    else {
                                        output = _MediaCodec.getOutputBuffer(index);
                                    }
                                    
                                    // The player is built with fixed stereo at 44100 Hz, not from
                                    // the format the codec reports.
                                    if( null == _AudioPlayer )
                                    {
                                        int ChannelConfig = 2;
                                        int SampleRate = 44100;

                                        MyLog.i("AudioPlayer Created["
                                            + "Channel:" + ChannelConfig + ", "
                                            + "SampleRate:" + SampleRate + "]");

                                        _AudioPlayer = new AudioPlayer(
                                                ChannelConfig,
                                                SampleRate );
                                    }

                                    if (null != output) {
                                        // Copies _BufferInfo.size bytes from the start of the
                                        // buffer. For example, one AAC frame of 1024 samples in
                                        // 16-bit stereo gives 1024 × 2 × 2 = 4096 bytes.
                                        output.position(0);

                                        byte[] buffer = new byte[_BufferInfo.size];
                                        output.get(buffer); // Read the buffer all at once
                                        _AudioPlayer.Play( buffer );
                                    }
                                    // Every dequeued index must be handed back, or the codec runs
                                    // out of output buffers and stops producing output.
                                    _MediaCodec.releaseOutputBuffer(index, true);
                                } else if (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                                    MyLog.i("Audio Decoder MediaCodec INFO_OUTPUT_BUFFERS_CHANGED");
                                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH)
                                    {
                                        _OutputBuffers = _MediaCodec.getOutputBuffers();
                                    }
                                } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                                    MyLog.i("Audio Decoder MediaCodec New Format "
                                        + _MediaCodec.getOutputFormat());
                                } else if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                                    //Do Nothing
                                } else {
                                    MyLog.i("Audio Decoder MediaCodec Unknown Output Index: " + index);
                                }
                            }
                        }
                        catch (Exception ue )
                        {
                            // Any exception ends the drain thread for good. Decode keeps queuing
                            // input, but nothing is played until Stop and a fresh start.
                            MyLog.e("Audio Decoder MediaCodec.RenderThread error["
                                    + ue.getClass().getName() +", "
                                    + ue.getLocalizedMessage() +"]");
                            ue.printStackTrace();
                        }
                        MyLog.i("Audio Decoder MediaCodec Render Thread Exited");
                    }
                };

                _Thread.setName("Audio Decoder Thread");
                _Thread.start();
                MyLog.i("Create Audio Decoder MediaCodec As AudioDecoder");
            }

            // Same input path for the first call and for later ones. The 50 ms wait keeps a busy
            // codec from blocking the caller for long.
            if( null != _MediaCodec ) {
                // let's queue the input data to decode
                int index = _MediaCodec.dequeueInputBuffer(50000);//wait for 50ms

                if (index >= 0) {
                    ByteBuffer input;
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) {
                        input = _InputBuffers[index];
                    }
                    else{
                        input = _MediaCodec.getInputBuffer(index);
                    }

                    if (null != input) {
                        // Resets position and limit so the write starts at offset 0 with the full
                        // capacity free.
                        input.clear();
                        int FrameLength;
                        // The first input after a (re)start is the two-byte configuration instead
                        // of audio.
                        if( !_Init )
                        {
                            // AudioSpecificConfig: AAC LC, 44100 Hz, 2 channels
                            byte[] ASC = new byte[2];
                            ASC[0] = 18;
                            ASC[1] = 16;

                            input.put( ASC );
                            FrameLength = ASC.length;
                            _Init = true;
                        }
                        else
                        {
                            // skip the 7-byte ADTS header
                            input.put( frame, 7, frame.length - 7 ); // Write data
                            // Payload length after the header. For example, a 256-byte ADTS frame
                            // queues 249 bytes.
                            FrameLength = frame.length - 7;
                        }

                        // Offset 0, presentation time 0 and flags 0 are used for both the
                        // configuration bytes and audio.
                        _MediaCodec.queueInputBuffer(
                                index,
                                0,
                                FrameLength,
                                0,
                                0);
                    }
                }
                else
                {
                    // The frame is lost, not kept for a retry.
                    MyLog.w("there is no valid input buffer, drop this audio frame");
                    //Do Nothing
                }
            }
        }
        catch (Exception ue )
        {
            MyLog.e("AudioDecode.Decode error["
                    + ue.getClass().getName() +", "
                    + ue.getLocalizedMessage() +"]");
            ue.printStackTrace();
        }
    }

    /**
     * The order matters. The drain thread is joined before the codec and player are released, so
     * it is not using either when they go. Safe to call when nothing was started.
     */
    public final void Stop()
    {
        _Stop = true;
        _Init = false;

        if( null != _Thread )
        {
            if( _Thread.isAlive() )
            {
                try
                {
                    MyLog.i("Begin Waiting Audio Decoder Thread Finish");
                    // Waits at most about one dequeue timeout. If interrupted, it logs and goes on
                    // releasing anyway.
                    _Thread.join();
                    MyLog.i("Audio Decoder Thread Finished");
                }catch( InterruptedException e )
                {
                    MyLog.e("Audio Decoder Thread InterruptedException["
                            + e.getLocalizedMessage() + "]");
                    e.printStackTrace();
                }
            }
        }
        _Thread = null;
        if( null != _MediaCodec )
        {

            try
            {
                MyLog.i("Audio Decoder MediaCodec.stop");
                // Stop and release sit in separate try blocks, so release still runs if stop
                // throws.
                _MediaCodec.stop();
            }catch ( Exception ue )
            {
                MyLog.e("Audio Decoder MediaCodec.stop error["
                        + ue.getClass().getName() +", "
                        + ue.getLocalizedMessage() +"]");
                ue.printStackTrace();
            }

            try
            {
                MyLog.i("Audio Decoder MediaCodec.release");
                _MediaCodec.release();
            } catch ( Exception ue )
            {
                MyLog.e("Audio Decoder MediaCodec.release error["
                        + ue.getClass().getName() +", "
                        + ue.getLocalizedMessage() +"]");
                ue.printStackTrace();
            }
            _MediaCodec = null;
        }

        // Done after the join, so the drain thread is no longer writing to the player.
        if( null != _AudioPlayer )
        {
            _AudioPlayer.Stop();
            _AudioPlayer = null;
        }
    }
}
