// Stand-in for the native test-clip player behind com.tellanor.clientcore.PlayVideoStream: a Robolectric shadow that
// "plays" a clip of a few seconds at a steady frame rate and decode time, reporting each second and then the end
// from a thread of its own, as the native decoder does.
package standin.shadows;

import android.view.Surface;

import com.tellanor.clientcore.PlayVideoStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(PlayVideoStream.class)
public class ShadowPlayVideoStream {
    /** What the decoder of this machine reports: frames a second, decode time per frame (ms), clip length (s). */
    public static int fps = 30;
    public static int decodeTimeMs = 8;
    public static int seconds = 4;
    /** The clip plays in real time: one report a second. */
    public static long periodMs = 1000;
    public static volatile boolean playing;
    private static Thread player;

    public static void reset() {
        fps = 30;
        decodeTimeMs = 8;
        seconds = 4;
        periodMs = 1000;
        StopVideo();
    }

    @Implementation
    protected static int PlayLocation(boolean h265, Surface surface, String serverAddress, String serverPath,
                                      int playCount, PlayVideoStream.VideoDecodeCallback callback) {
        StopVideo();
        playing = true;
        player = new Thread(() -> {
            try {
                for (int s = 0; s < seconds && playing; s++) {
                    Thread.sleep(periodMs);
                    callback.VideoDeocdeFps(fps, decodeTimeMs);
                }
                if (playing) callback.PlayVideoCompleteCallback();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            playing = false;
        }, "standin-player");
        player.start();
        return 0;
    }

    @Implementation
    protected static void StopVideo() {
        playing = false;
        Thread t = player;
        if (t != null && t != Thread.currentThread()) t.interrupt();
        player = null;
    }
}
