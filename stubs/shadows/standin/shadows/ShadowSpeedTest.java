// Stand-in for the native speed test behind com.tellanor.clientcore.SpeedTest: a Robolectric shadow that measures
// for real against a peer on this machine (the stand-in server): connect time as the lag, an upload's rate as kbps.
package standin.shadows;

import com.tellanor.clientcore.SpeedTest;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

@Implements(SpeedTest.class)
public class ShadowSpeedTest {
    private static final int UPLOAD_BYTES = 256 * 1024;

    @Implementation
    protected long create_cpointer() {
        return 1;
    }

    @Implementation
    protected void stop_cpointer(long cpointer) {
    }

    @Implementation
    protected void delete_cpointer(long cpointer) {
    }

    @Implementation
    protected void do_cpointer(long cpointer, int testId, int ucount, String addr, String addrOther, int port,
                               int autotime, int packetsize, SpeedTest.SpeedTestListener listener) {
        for (String host : new String[]{addr, addrOther}) {
            if (host == null || host.isEmpty()) continue;
            try (Socket socket = new Socket()) {
                long start = System.nanoTime();
                socket.connect(new InetSocketAddress(host, port), 3000);
                int lag = (int) Math.max(1, (System.nanoTime() - start) / 1_000_000);
                listener.OnProcess(50);
                OutputStream out = socket.getOutputStream();
                start = System.nanoTime();
                out.write(("POST /speedtest HTTP/1.1\r\nHost: " + host + "\r\nContent-Length: " + UPLOAD_BYTES
                        + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                out.write(new byte[UPLOAD_BYTES]);
                out.flush();
                InputStream in = socket.getInputStream();
                while (in.read() >= 0) { }
                double seconds = Math.max(1e-3, (System.nanoTime() - start) / 1e9);
                listener.OnProcess(100);
                listener.OnResult(lag, (int) (UPLOAD_BYTES * 8 / 1000 / seconds));
                return;
            } catch (Exception e) {
                // try the backup address
            }
        }
        listener.OnResult(-1, -1);
    }
}
