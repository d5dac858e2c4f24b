// Stand-in for the playable-ad platform (api.adplatform.example, RequestPaUtil's two requests) and for the road to it:
// answer() serves /api.php?m=AdvertPa&a=ui_advert_info_by_id and m=PAUISDK&a=report_ad_action through ApiServer;
// Tunnel is an HTTPS proxy on 127.0.0.1 that takes CONNECT api.adplatform.example:443, ends TLS with a self-signed
// certificate for that host and relays to ApiServer. A run reaches it by https.proxyHost/https.proxyPort and by
// javax.net.ssl.trustStore = Tunnel.trustStore (see useForThisJvm), not by changing the host the code names.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public class AdPlatform {
    public static final String HOST = "api.adplatform.example";
    /** Ads the platform serves, by pa_id (the "content" object of ui_advert_info_by_id). */
    public static final Map<Integer, JsonObject> ADS = new ConcurrentHashMap<>();

    static {
        ADS.put(1, frontPageAd(1, "Stand-in Ad Game", "A playable ad served by the stand-in ad platform."));
    }

    /** A front-page-only ad (advert_pa_type 1): icon, name, description and a download button. */
    public static JsonObject frontPageAd(int id, String name, String description) {
        JsonObject ad = new JsonObject();
        ad.addProperty("id", id);
        ad.addProperty("name", name);
        ad.addProperty("short_description", description);
        ad.addProperty("advert_pa_type", 1);
        ad.addProperty("front_page_orientation", 0);
        ad.addProperty("pa_game_id", 0);
        ad.addProperty("can_use_pa", 0);
        ad.addProperty("download_url", "https://" + HOST + "/download/ad" + id + ".apk");
        JsonObject buttons = new JsonObject();
        buttons.add("trail", button(0, 240, 80));
        buttons.add("video", button(0, 240, 80));
        buttons.add("download", button(1, 300, 100));
        ad.add("btn_params", buttons);
        ad.add("shade_setting", new JsonArray());
        return ad;
    }

    private static JsonObject button(int shown, int w, int h) {
        JsonObject b = new JsonObject();
        b.addProperty("s", shown);
        b.addProperty("w", w);
        b.addProperty("h", h);
        return b;
    }

    /** The reply to one /api.php request, from its query parameters. */
    public static JsonObject answer(Map<String, String> p) {
        String call = p.getOrDefault("m", "") + "/" + p.getOrDefault("a", "");
        if (call.equals("AdvertPa/ui_advert_info_by_id")) {
            if (blank(p.get("app_id")) || blank(p.get("app_key")) || blank(p.get("deviceid"))) return reply(1001, "invalid app");
            JsonObject ad = ADS.get(parseInt(p.get("pa_id")));
            if (ad == null) return reply(1002, "no advert");
            JsonObject content = ad.deepCopy();
            content.addProperty("track_id", UUID.randomUUID().toString());
            JsonObject r = reply(0, "ok");
            r.add("content", content);
            return r;
        }
        if (call.equals("PAUISDK/report_ad_action")) {
            if (blank(p.get("track_id")) || parseInt(p.get("action_type")) <= 0) return reply(1003, "invalid report");
            return reply(0, "ok");
        }
        return reply(-1, "unknown");
    }

    private static JsonObject reply(int ret, String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("ret", ret);
        r.addProperty("msg", msg);
        return r;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty() || s.equals("null");
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** HTTPS proxy on 127.0.0.1: CONNECT HOST:443, TLS as HOST, plain relay to the ApiServer. */
    public static class Tunnel {
        public final File trustStore;
        public final String password = "standin";
        private final ServerSocket listener;
        private final SSLContext tls;
        private final int apiPort;

        public Tunnel(ApiServer server) throws Exception {
            apiPort = Integer.parseInt(server.baseUrl().replaceAll(".*:(\\d+)/$", "$1"));
            File dir = Files.createTempDirectory("adplatform").toFile();
            trustStore = new File(dir, "adplatform.p12");
            String keytool = new File(System.getProperty("java.home"), "bin/keytool").getPath();
            Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", HOST, "-keyalg", "RSA", "-keysize", "2048",
                    "-dname", "CN=" + HOST, "-ext", "SAN=dns:" + HOST, "-validity", "2", "-storetype", "PKCS12",
                    "-keystore", trustStore.getPath(), "-storepass", password, "-keypass", password)
                    .redirectErrorStream(true).start();
            p.getInputStream().readAllBytes();
            if (p.waitFor() != 0) throw new IOException("keytool failed");
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(trustStore)) {
                ks.load(in, password.toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, password.toCharArray());
            tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            listener = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            Thread t = new Thread(this::acceptLoop, "adplatform-tunnel");
            t.setDaemon(true);
            t.start();
        }

        public int port() {
            return listener.getLocalPort();
        }

        /** Points this JVM's HTTPS proxy and trust store at the tunnel. */
        public Tunnel useForThisJvm() {
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", String.valueOf(port()));
            System.setProperty("javax.net.ssl.trustStore", trustStore.getPath());
            System.setProperty("javax.net.ssl.trustStorePassword", password);
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            return this;
        }

        public void stop() throws IOException {
            listener.close();
        }

        private void acceptLoop() {
            while (!listener.isClosed()) {
                try {
                    Socket s = listener.accept();
                    Thread t = new Thread(() -> serve(s), "adplatform-conn");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    return;
                }
            }
        }

        private void serve(Socket client) {
            try (Socket c = client) {
                String head = readHead(c.getInputStream());
                if (!head.startsWith("CONNECT " + HOST + ":443 ")) {
                    c.getOutputStream().write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                    return;
                }
                c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                c.getOutputStream().flush();
                SSLSocket ssl = (SSLSocket) tls.getSocketFactory().createSocket(c, HOST, 443, true);
                ssl.setUseClientMode(false);
                ssl.startHandshake();
                try (Socket api = new Socket(InetAddress.getLoopbackAddress(), apiPort)) {
                    Thread up = pump(ssl.getInputStream(), api.getOutputStream());
                    pump(api.getInputStream(), ssl.getOutputStream()).join();
                    up.interrupt();
                }
            } catch (Exception e) {
                System.out.println("[stand-in ad platform] tunnel: " + e);
            }
        }

        private static String readHead(InputStream in) throws IOException {
            StringBuilder sb = new StringBuilder();
            int b;
            while ((b = in.read()) != -1) {
                sb.append((char) b);
                if (sb.length() >= 4 && sb.substring(sb.length() - 4).equals("\r\n\r\n")) break;
            }
            return sb.toString();
        }

        private static Thread pump(InputStream in, OutputStream out) {
            Thread t = new Thread(() -> {
                byte[] buf = new byte[8192];
                try {
                    for (int n; (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                        out.flush();
                    }
                } catch (IOException ignored) {
                }
            }, "adplatform-pump");
            t.setDaemon(true);
            t.start();
            return t;
        }
    }
}
