/*
 * Decodes an H.264 Annex B stream with MediaCodec and renders straight to the given Surface. No
 * codec exists until a frame containing both SPS and PPS arrives. That frame supplies csd-0 and
 * csd-1, then the codec and a render thread start. Frames before it are dropped. After that, every
 * Decode queues the whole frame from the caller's thread, and the render thread releases each
 * decoded buffer for display. Stop joins the thread and then stops and releases the codec, so the
 * next Decode again waits for SPS and PPS.
 */
package cn.tellanor.pagloud;

import android.annotation.SuppressLint;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.view.Surface;

import java.nio.ByteBuffer;

@SuppressLint("NewApi")
public class  VideoDecode {

    /**
     * Output target handed to configure; the codec renders into it directly.
     */
    private  Surface           _Surface       = null;
    private  int               _SrcW          = 0;
    private  int               _SrcH          = 0;
    private  MediaCodec        _MediaCodec    = null;
    private  ByteBuffer[]      _InputBuffers  = null;
    private  MediaCodec.BufferInfo _BufferInfo = new MediaCodec.BufferInfo();
    private  Thread            _Thread        = null;
    /**
     * Volatile so the render thread sees Stop's write; checked once per 100 ms output wait.
     */
    private volatile boolean   _stop          = false;

    public VideoDecode( Surface surface, int SrcWidth, int SrcHeight )
    {
        _Surface        = surface;
        _SrcW           = SrcWidth;
        _SrcH           = SrcHeight;
    }

    public final void Decode( byte[] frame )
    {
        try {

            if( null == _MediaCodec ) {
                byte[] SPS = Util.H264.getSPS( frame );
                byte[] PPS = Util.H264.getPPS( frame );


                // A frame without both parameter sets is logged and dropped, and the codec stays
                // null.
                if( SPS!=null && PPS!=null )
                {
                    // Kept in a local until start succeeds. If configure or start fails, the codec
                    // is released and _MediaCodec stays null, so the next SPS/PPS frame tries
                    // again.
                    MediaCodec codec = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_VIDEO_AVC );

                    MyLog.i("SPS:" + Util.ByteToHex(SPS, SPS.length));
                    MyLog.i("PPS:" + Util.ByteToHex(PPS, PPS.length));

                    MediaFormat videoFormat = MediaFormat.createVideoFormat(
                            MediaFormat.MIMETYPE_VIDEO_AVC,
                            _SrcW,
                            _SrcH);

                    // When a decoder with this name is present, the max input size is raised to
                    // 1920 × 1080 = 2,073,600 bytes.
                    if( Util.IsMediaCodecName("omx.allwinner.video.decoder.avc" ) )
                    {
                        MyLog.i("Modity MediaFormat.KEY_MAX_INPUT_SIZE");
                        videoFormat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 1920 * 1080);
                    }

                    // The SPS and PPS arrays include their 4-byte start codes, as cut by
                    // getNAL_Frame.
                    videoFormat.setByteBuffer("csd-0", ByteBuffer.wrap(SPS));
                    videoFormat.setByteBuffer("csd-1", ByteBuffer.wrap(PPS));
                    videoFormat.setInteger("fast-output-mode", 1);

                    try {
                        codec.configure(
                                videoFormat,
                                _Surface,
                                null,
                                0 );

                        codec.start();
                    } catch ( RuntimeException e ) {
                        codec.release();
                        throw e;
                    }
                    _MediaCodec = codec;

                    // Only input buffers are cached; output is never read because it goes to the
                    // Surface.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH)
                    {
                        _InputBuffers  = _MediaCodec.getInputBuffers();
                    }
                    else {
                        MyLog.i("VideoDecode User 21 Version");
                    }

                    // Cleared before the thread starts so an earlier Stop does not end the new
                    // loop at once.
                    _stop = false;
                    _Thread = new Thread() {
                        @Override
                        public void run() {
                            MyLog.i("MediaCodec Render Thread Started");
                            try {
                                while( !_stop ) {
                                    if( null == _MediaCodec ) {
                                        MyLog.i("MediaCodec == null Thread exited");
                                        return;
                                    }

                                    int index = _MediaCodec.dequeueOutputBuffer(_BufferInfo, 100000);
                                    if (index >= 0) {
                                        // render the decoded frame to the surface
                                        _MediaCodec.releaseOutputBuffer(index, true);
                                    } else if (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                                        // Nothing to refresh, since output buffers are never read
                                        // here.
                                        MyLog.i("INFO_OUTPUT_BUFFERS_CHANGED");
                                    } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                                        MyLog.i("New Format " + _MediaCodec.getOutputFormat());
                                    } else if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                                        //Do Nothing
                                    } else {
                                        MyLog.i("Unknown Output Index: " + index);
                                    }
                                }
                            }
                            catch (Exception ue )
                            {
                                // Any exception ends the render thread. Decode keeps queuing, but
                                // nothing more reaches the Surface until Stop and a fresh start.
                                MyLog.e("MediaCodec.RenderThread error["
                                                + ue.getClass().getName() +", "
                                                + ue.getLocalizedMessage() +"]");
                                ue.printStackTrace();
                            }
                            MyLog.i("MediaCodec Render Thread Exited");
                        }
                    };

                    _Thread.setName("Render Thread");
                    _Thread.start();
                    MyLog.i("Create MediaCodec As Receive SPS PPS");
                }
                else
                {
                    MyLog.i("MediaCodec == null");
                }
            }

            // Also reached by the frame that just created the codec, so that frame is queued too.
            if( null != _MediaCodec )
            {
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
                        input.clear();
                        // The whole frame, start codes included, goes in with presentation time 0.
                        // A frame larger than the input buffer is dropped and the buffer is
                        // handed back empty.
                        if (frame.length > input.remaining()) {
                            MyLog.w("video frame larger than input buffer, drop this video frame");
                            _MediaCodec.queueInputBuffer(index, 0, 0, 0, 0);
                        } else {
                            input.put( frame ); // Write data
                            _MediaCodec.queueInputBuffer(
                                    index,
                                    0,
                                    frame.length,
                                    0,
                                    0);
                        }
                    }
                }
                else
                {
                    MyLog.w("there is no valid input buffer, drop this video frame");
                    //Do Nothing
                }
            }
        }
        catch (Exception ue )
        {
            MyLog.e("MediaCodec.Decode error["
                            + ue.getClass().getName() +", "
                            + ue.getLocalizedMessage() +"]");
            ue.printStackTrace();
        }
    }

    /**
     * Same order as the audio Stop: flag, join, then stop and release the codec, so the render
     * thread is done before the codec goes. Safe to call when nothing was started.
     */
    public final void Stop()
    {
        _stop = true;
        if( null != _Thread )
        {
            if( _Thread.isAlive() )
            {
                try
                {
                    MyLog.i("Begin Waiting Render Thread Finish");
                    _Thread.join();
                    MyLog.i("Render Thread Finished");
                }catch( InterruptedException e )
                {
                    MyLog.e("Render Thread InterruptedException["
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
                MyLog.i("MediaCodec.stop");
                // Stop and release sit in separate try blocks, so release still runs if stop
                // throws.
                _MediaCodec.stop();
            }catch ( Exception ue )
            {
                MyLog.e("MediaCodec.stop error["
                                + ue.getClass().getName() +", "
                                + ue.getLocalizedMessage() +"]");
                ue.printStackTrace();
            }

            try
            {
                MyLog.i("MediaCodec.release");
                _MediaCodec.release();
            } catch ( Exception ue )
            {
                MyLog.e("MediaCodec.release error["
                                + ue.getClass().getName() +", "
                                + ue.getLocalizedMessage() +"]");
                ue.printStackTrace();
            }
            _MediaCodec = null;
        }
    }
}
