package com.tellanor.clientcore;

import android.view.Surface;

/**
 * The native player of the decode test: plays a test clip onto a surface and reports each second's decoded frames
 * and decode time. Every method is native; nothing here loads a library.
 */
public class PlayVideoStream {

    /** Reports from the decoding thread. */
    public interface VideoDecodeCallback {
        void PlayVideoCompleteCallback();

        void VideoDeocdeFps(int fps, int decodeTime);
    }

    public static native int PlayLocation(boolean h265, Surface surface, String serverAddress, String serverPath,
                                          int playCount, VideoDecodeCallback callback);

    public static native void StopVideo();
}
