// Stand-in for the game server (GS) behind the native com.tellanor.clientcore.GsConnect: a Robolectric shadow that
// accepts the session Description, posts the messages a session goes through and records the input the app sends.
package standin.shadows;

import android.os.Handler;
import android.os.Looper;

import com.tellanor.clientcore.Common;
import com.tellanor.clientcore.GsConnect;
import com.tellanor.clientcore.GsNotify;
import com.tellanor.clientcore.InputDev;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(GsConnect.class)
public class ShadowGsConnect {
    /** The last session started, and the input events sent to it, in order. */
    public static GsConnect.Description lastSession;
    public static final List<String> input = new ArrayList<>();
    public static boolean running;
    private static ShadowGsConnect active;

    private GsNotify notify;
    private long startedAt;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable statistics = new Runnable() {
        @Override
        public void run() {
            if (!running || active != ShadowGsConnect.this) return;
            GsNotify.GsStatistic s = new GsNotify.GsStatistic();
            s.read_bandwidth = lastSession.VideoBitrate;
            s.gs_client_latency = 5;
            s.video_decode_latency = 2;
            post(GsNotify.MSG_DATA_TYPE.present_statistic_update, s);
            handler.postDelayed(this, 3000);
        }
    };

    public static void reset() {
        lastSession = null;
        input.clear();
        running = false;
        active = null;
    }

    /** The server ends the session for a reason, as a charge or trial kick does. */
    public static void kick(GsNotify.KickedReason.Code code) {
        if (active == null) return;
        GsNotify.KickedReason reason = new GsNotify.KickedReason();
        reason.s_Code = code.value;
        reason.s_GSMKickDesc = code.name();
        running = false;
        active.post(GsNotify.MSG_DATA_TYPE.user_bekicked, reason);
    }

    private void post(GsNotify.MSG_DATA_TYPE type, Object data) {
        GsNotify target = notify;
        if (target != null) handler.post(() -> target.OnPostMessage(type, data));
    }

    @Implementation
    protected int Start(GsConnect.Description description, GsNotify gsNotify) {
        if (description == null || description.GsServerAddr == null || description.GsServerAddr.isEmpty()) return 1;
        notify = gsNotify;
        lastSession = description;
        running = true;
        active = this;
        startedAt = System.currentTimeMillis();
        Common.ResultMessage ok = new Common.ResultMessage();
        ok.s_Code = 0;
        post(GsNotify.MSG_DATA_TYPE.start_result, ok);
        post(GsNotify.MSG_DATA_TYPE.video_decode_format, new GsNotify.VideoEncodeFormat());
        post(GsNotify.MSG_DATA_TYPE.present_picturestart, null);
        handler.postDelayed(statistics, 1000);
        return 0;
    }

    @Implementation
    protected void Stop(boolean sync, long timeout) {
        if (lastSession != null && notify != null && standin.ApiServer.current != null) {
            standin.ApiServer.current.sessionEnded("gs-" + lastSession.GsmID, System.currentTimeMillis() - startedAt);
        }
        running = false;
        if (active == this) active = null;
        notify = null;
    }

    @Implementation
    protected void SendKeyEvent(int keyCode, InputDev.Action action) {
        input.add("key " + keyCode + " " + action);
    }

    @Implementation
    protected void SendMouseClick(int x, int y, InputDev.Mouse mouseCode, InputDev.Action action) {
        input.add("click " + x + "," + y + " " + mouseCode + " " + action);
    }

    @Implementation
    protected void SendMousePos(int x, int y) {
        input.add("move " + x + "," + y);
    }

    @Implementation
    protected void SendCursorPos(int x, int y) {
        input.add("cursor " + x + "," + y);
    }

    @Implementation
    protected void SendMouseWheel(int value) {
        input.add("wheel " + value);
    }

    @Implementation
    protected void SendStringInput(String str) {
        input.add("text " + str);
    }

    @Implementation
    protected void SendGamePadEvent(byte id, InputDev.Xinput pad) {
        input.add("pad " + id + " " + pad.sButtons + " " + pad.sLeftTrigger + "," + pad.sRightTrigger + " "
                + pad.sThumbLX + "," + pad.sThumbLY + " " + pad.sThumbRX + "," + pad.sThumbRY);
    }

    @Implementation
    protected void SendGamePadEventNew(byte id, InputDev.XinputNew pad) {
        input.add("pad " + id);
    }
}
