// Stand-in for the natives of cn.tellanor.pagloud.PA (the playable-ad stream library, not available here).
// Start checks the config like the library's PA_ERROR_* codes say, then dials the GLS address it was given: when nothing
// answers it reports PA_ONERROR/PA_ERROR_CONNECT_GLS_FAILED; when something does, PA_START_RESULT and PA_STATUS_HAS_VIDEO.
package standin.shadows;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import cn.tellanor.pagloud.PA;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(PA.class)
public class ShadowPA {
    public boolean started;
    public boolean paused;
    public int videoBitrate = -1;
    public final List<PA.TouchPoint> touchPoints = new ArrayList<>();

    @Implementation
    protected static String Version() {
        return "standin-0";
    }

    @Implementation
    protected int Start(Context ctx, PA.Config cfg, PA.AdvanceConfig adcfg, PA.IPACallBack cb, Surface surface) {
        if (ctx == null || cfg == null || cb == null || cfg.appID == null || cfg.appKey == null
                || cfg.glsAddr == null || cfg.glsPort <= 0 || cfg.gameID <= 0) {
            return PA.ErrorCode.PA_ERROR_PARAM_INVALID.ordinal();
        }
        if (started) {
            return PA.ErrorCode.PA_ERROR_ALREADY_STARTED.ordinal();
        }
        started = true;
        Handler main = new Handler(Looper.getMainLooper());
        String host = cfg.glsAddr;
        int port = cfg.glsPort;
        String trackID = cfg.trackID;
        new Thread(() -> {
            boolean reached;
            try (Socket s = new Socket()) {
                s.connect(new InetSocketAddress(host, port), 3000);
                reached = true;
            } catch (Exception e) {
                reached = false;
            }
            boolean ok = reached;
            main.post(() -> {
                if (!started) return;
                if (!ok) {
                    PA.StatusError error = new PA.StatusError();
                    error.errorCode = PA.ErrorCode.PA_ERROR_CONNECT_GLS_FAILED;
                    cb.OnPaStatus(PA.StatusCode.PA_ONERROR, error);
                    return;
                }
                PA.StatusStartResult result = new PA.StatusStartResult();
                result.trackID = trackID;
                cb.OnPaStatus(PA.StatusCode.PA_START_RESULT, result);
                cb.OnPaStatus(PA.StatusCode.PA_STATUS_HAS_VIDEO, null);
            });
        }, "standin-pa-start").start();
        return 0;
    }

    @Implementation
    protected void Stop() {
        started = false;
        paused = false;
    }

    @Implementation
    protected void SendTouchPoint(PA.TouchPoint tp) {
        if (started) touchPoints.add(tp);
    }

    @Implementation
    protected void Pause() {
        paused = true;
    }

    @Implementation
    protected void Resume() {
        paused = false;
    }

    @Implementation
    protected void ResetVideoBitrate(int bitrate) {
        videoBitrate = bitrate;
    }
}
