// Stand-in for the cloud PC platform's HTTP API (the real server can't be had here): a small server on 127.0.0.1
// that answers the app's form POSTs with {ret,msg,data} from the state it keeps from the requests it gets.
// Every account has gold 0 and trial_time 0, always: no endpoint raises them, and no payment ever ends paid.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ApiServer {
    /** One request as the server saw it, for logs and tests. */
    public static class Request {
        public final String path;
        public final Map<String, String> params;
        public final Map<String, String> headers;
        public final Map<String, byte[]> files;

        Request(String path, Map<String, String> params, Map<String, String> headers, Map<String, byte[]> files) {
            this.path = path;
            this.params = params;
            this.headers = headers;
            this.files = files;
        }
    }

    /** A user account. gold and trial_time are not fields: they are 0 for every account. */
    public static class Account {
        public int id;
        public String phone = "";
        public String pwdMd5 = "";
        public String nickname;
        public String avatar = "";
        public int gender;
        public String birthday = "";
        public String motto = "";
        public String qq = "";
        public String token;
        public final Map<String, Boolean> readMessages = new HashMap<>();
        /** The mobile screens' lists (GameList get_collect_game / played_games, GameSave my_serial_list by game id:
         *  serial_def gives a serial the latest default_time, serial_del removes one whose deletable isn't "0";
         *  Coupon coupon_center: coupons whose end_time, in seconds, has passed or that were exchanged (coupon_status 1)
         *  are the invalid group; the card wallet groups the usable ones by type, titled by type_title). */
        public final JsonArray collectedGames = new JsonArray();
        public final JsonArray playedGames = new JsonArray();
        public final Map<Integer, JsonArray> serials = new ConcurrentHashMap<>();
        public final JsonArray coupons = new JsonArray();
        /** Coupons exchanged (Coupon exchange_coupon): the bill history's exchange rows. */
        public final JsonArray exchanges = new JsonArray();
        /** The mobile comment (msg_type 3) and like (4) messages: {video?, information?}, each part with an id, unread and
         *  action_params {url}. */
        public final Map<Integer, JsonArray> mobileMessages = new ConcurrentHashMap<>();
        /** Teenager mode: its password (null until one is set) and whether it is on. */
        public String teenagerPwd;
        public boolean teenagerOpen;
        /** The custom pads (setting set_handle_setting / get_handle_setting): {"data":[{name: pad}, ...]}. */
        public JsonObject handleSetting = json("{\"data\":[]}").getAsJsonObject();
        /** Account security: the bound email, the security question and its answer, and whether a code sent to
         *  the bound phone or email (type 5) was checked since the last change. */
        public String email = "";
        public String question = "";
        public String answer = "";
        public boolean identityVerified;
    }

    /** The default pad settings that setting/get_default_handle_setting gives (same form as an account's pads): the program's built-in layout. */
    public JsonObject defaultHandleSetting = json(cn.tellanor.cloud.pc.common.util.VirtualPadCacheUtil.padModel).getAsJsonObject();

    private static final String PHONE_RULE = "^1(3\\d|4[579]|5\\d|66|7[35678]|8\\d|9[89])\\d{8}$";
    private static final int MAX_CODES_PER_PHONE = 5;

    private final SecureRandom random = new SecureRandom();
    private HttpServer server;
    private int port;
    private int glsPort;
    private int latestClientVersion;

    public final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    public final Map<String, Account> accountsByPhone = new ConcurrentHashMap<>();
    public final Map<String, Account> accountsByToken = new ConcurrentHashMap<>();
    /** Tokens replaced by a later login of the same account (e.g. on another device): answered with 405. */
    private final java.util.Set<String> revokedTokens = ConcurrentHashMap.newKeySet();
    /** Verify codes issued by Get_vcode, by phone. The server also prints each one to its log. */
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, Integer> codeCounts = new ConcurrentHashMap<>();
    /** Speed reports by region id: {kbps, ping}. */
    private final Map<Integer, int[]> speedReports = new ConcurrentHashMap<>();
    /** A region list with nothing in it (Subject/RegionList), as a server with no open regions answers. */
    public volatile boolean emptyRegionList;
    /** Sessions seen (added by the game-server stand-in), shown as purchase log rows. */
    public final List<JsonObject> sessions = Collections.synchronizedList(new ArrayList<>());
    public final List<Request> feedbacks = Collections.synchronizedList(new ArrayList<>());
    /** The platform's game catalog (game objects as the API gives them) that game lists and search read, and how
     *  often each keyword was searched (the hot searches). */
    public final List<JsonObject> games = Collections.synchronizedList(new ArrayList<>());
    public final Map<String, Integer> searchCounts = new ConcurrentHashMap<>();
    /** The videos of each game (title, url, cover_url), by game id. */
    public final Map<Integer, List<JsonObject>> videos = new ConcurrentHashMap<>();
    /** Head images uploaded by profile updates, by user id. */
    public final Map<Integer, byte[]> avatars = new ConcurrentHashMap<>();
    private boolean forceUpdate;
    private int nextUserId = 10001;

    /** The server last started: the game-server stand-in reports the sessions it served to it. */
    public static volatile ApiServer current;

    /** A session the game server ended: a purchase log row (it costs nothing, as every account has no balance). */
    public void sessionEnded(String sessionId, long millis) {
        JsonObject row = new JsonObject();
        row.addProperty("session_id", sessionId);
        row.addProperty("price_icon", "");
        row.addProperty("use_time", Math.max(1, millis / 60000));
        row.addProperty("create_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new java.util.Date()));
        row.addProperty("gold_num", "-0");
        row.addProperty("create_ts", System.currentTimeMillis() / 1000);
        sessions.add(row);
    }

    public ApiServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        port = server.getAddress().getPort();
        current = this;
        return this;
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    /** The base URL the app is pointed at, http://127.0.0.1:PORT/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    /** The lobby (GLS) address handed out by Baseserv/V1/get. */
    public void setGlsPort(int glsPort) {
        this.glsPort = glsPort;
    }

    /** The client version About/Client_ver offers; 0 (the default) offers none. */
    public void setLatestClientVersion(int version) {
        this.latestClientVersion = version;
    }

    /** Whether the offered client version is a forced update (force_update 2). */
    public void setForceUpdate(boolean force) {
        this.forceUpdate = force;
    }

    /** Adds an account with a phone and password, as Register would. */
    public Account addAccount(String phone, String password) {
        Account a = newAccount();
        a.phone = phone;
        a.pwdMd5 = md5(password);
        accountsByPhone.put(phone, a);
        return a;
    }

    public Request lastRequest(String pathEnd) {
        synchronized (requests) {
            for (int i = requests.size() - 1; i >= 0; i--) {
                if (requests.get(i).path.toLowerCase(Locale.ROOT).endsWith(pathEnd.toLowerCase(Locale.ROOT))) return requests.get(i);
            }
        }
        return null;
    }

    private Account newAccount() {
        Account a = new Account();
        a.id = nextUserId++;
        a.nickname = "用户" + a.id;
        return a;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.equals("/speedtest")) {
            readAll(ex.getRequestBody());
            send(ex, HttpURLConnection.HTTP_OK, "text/plain", new byte[0]);
            return;
        }
        Map<String, String> headers = new HashMap<>();
        ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(Locale.ROOT), v.isEmpty() ? "" : v.get(0)));
        Map<String, String> params = new LinkedHashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        parseQuery(ex.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(ex.getRequestBody());
        String type = headers.getOrDefault("content-type", "");
        if (type.startsWith("multipart/")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), params, files);
        } else {
            parseQuery(new String(body, StandardCharsets.UTF_8), params);
        }
        Request req = new Request(path, params, headers, files);
        requests.add(req);
        System.out.println("[stand-in server] " + ex.getRequestMethod() + " " + path + " " + params.keySet());
        if (path.startsWith("/static/")) {
            serveStatic(ex, path.substring(8));
            return;
        }
        JsonObject reply;
        try {
            reply = answer(path.toLowerCase(Locale.ROOT), req);
        } catch (RuntimeException e) {
            reply = result(-1, "server error: " + e, null);
        }
        send(ex, HttpURLConnection.HTTP_OK, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject answer(String path, Request req) {
        Map<String, String> p = req.params;
        Account me = accountsByToken.get(req.headers.getOrDefault("token", ""));
        if (revokedTokens.contains(req.headers.getOrDefault("token", "")) && !path.contains("/passport/") && !path.contains("/baseserv/")) {
            return result(405, "登录已失效", null);
        }
        String action = path.substring(path.lastIndexOf('/') + 1);
        if (path.equals("/api.php")) {
            String m = p.getOrDefault("m", "");
            if (!java.util.Arrays.asList("GameList", "GameSave", "Coupon", "GameRunMode", "Teenager", "money", "setting", "User", "record", "Message", "GameSearch", "GameQueue").contains(m)) return AdPlatform.answer(p);
            return mobileApi(p, me);
        }
        if (path.contains("/baseserv/")) {
            if (action.equals("get")) return ok(baseUrls());
            if (action.equals("getconfiginfo")) return ok(json("{\"h264_whitelist\":[],\"h265_whitelist\":[],\"can_register_by_email\":0,"
                    + "\"decode_time_max\":20,\"decode_time_count\":20,\"h264_frame_count\":120,\"h265_frame_count\":120}"));
        }
        if (path.contains("/passport/")) return passport(action, p, me);
        if (path.contains("/user/")) {
            switch (action) {
                case "getinfobyid":
                    return me == null ? result(1, "请重新登录", null) : ok(userInfo(me));
                case "getrmborder":
                    return ok(new JsonArray());
                case "getpurchaselog":
                    return ok(page(sessions, p));
                case "modify":
                    return modify(req, me != null ? me : accountsByToken.get(p.getOrDefault("logintoken", "")));
            }
        }
        if (path.contains("/banner/")) return banner(action, p);
        if (path.contains("/cloudpc/")) return cloudPc(action, p);
        if (path.contains("/pay/") && action.equals("index")) return payOrder(p.getOrDefault("type", ""), p.getOrDefault("price", ""));
        if (path.contains("/information/")) return messages(action, p, me);
        if (path.contains("/misc/")) return misc(action, req, me);
        return result(-1, "unknown", null);
    }

    /** The mobile client's api.php calls (m, a in the query). */
    private JsonObject mobileApi(Map<String, String> p, Account me) {
        if (me == null) return result(1, "请重新登录", null);
        String call = p.get("m") + "/" + p.getOrDefault("a", "");
        switch (call) {
            case "GameList/get_collect_game": {
                int row = Math.max(1, parseIntOr(p.get("row"), 10)), from = (Math.max(1, parseIntOr(p.get("page"), 1)) - 1) * row;
                JsonArray page = new JsonArray();
                for (int i = from; i < Math.min(from + row, me.collectedGames.size()); i++) page.add(me.collectedGames.get(i));
                return ok(page);
            }
            case "GameList/get_game_list": { // a category's games, or with label_id a label's
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject g : catalog()) {
                    boolean in = !p.containsKey("label_id") ? p.getOrDefault("cat", "").equals(str(g, "category"))
                            : g.has("cats") && g.get("cats").toString().contains("\"label_id\":\"" + p.get("label_id") + "\"");
                    if (in) found.add(g);
                }
                return ok(page(found, p));
            }
            case "GameSearch/asher_game_search": { // by name and level range; counted for the hot searches
                String keyword = p.getOrDefault("keyword", "").toLowerCase(Locale.ROOT);
                if (!keyword.isEmpty()) searchCounts.merge(keyword, 1, Integer::sum);
                int from = parseIntOr(p.get("start_level"), -1), to = parseIntOr(p.get("end_level"), -1);
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject g : catalog()) {
                    int level = g.has("level") ? g.get("level").getAsInt() : 0;
                    if (str(g, "game_name").toLowerCase(Locale.ROOT).contains(keyword) && (from < 0 || (level >= from && level <= to))) found.add(g);
                }
                return ok(page(found, p));
            }
            case "GameSearch/people_played": { // the hot searches and the most played games, 8 of each
                List<String> hot = new ArrayList<>(searchCounts.keySet());
                hot.sort((a, b) -> searchCounts.get(b) - searchCounts.get(a));
                List<JsonObject> played = catalog();
                played.sort((a, b) -> intOf(b, "all_played_user_num") - intOf(a, "all_played_user_num"));
                JsonObject data = new JsonObject();
                data.add("hot", new Gson().toJsonTree(hot.subList(0, Math.min(8, hot.size()))));
                data.add("games", new Gson().toJsonTree(played.subList(0, Math.min(8, played.size()))));
                return ok(data);
            }
            case "GameSearch/recommand_game": { // when a search finds nothing: the most played games, 4 of them
                List<JsonObject> played = catalog();
                played.sort((a, b) -> intOf(b, "all_played_user_num") - intOf(a, "all_played_user_num"));
                return ok(new Gson().toJsonTree(played.subList(0, Math.min(4, played.size()))));
            }
            case "GameList/game_info": { // the game, marked when the user collected it
                int id = parseIntOr(p.get("gameid"), -1);
                for (JsonObject g : catalog()) {
                    if (intOf(g, "game_id") != id) continue;
                    JsonObject game = g.deepCopy();
                    game.addProperty("is_favorites", collected(me, id) >= 0 ? 1 : 0);
                    JsonObject data = new JsonObject();
                    data.add("game", game);
                    return ok(data);
                }
                return result(1, "游戏不存在", null);
            }
            case "GameList/collect_game": { // type 1 adds the game to the user's collection, 0 takes it out
                int id = parseIntOr(p.get("gameid"), -1), at = collected(me, id);
                if ("1".equals(p.get("type")) && at < 0) {
                    for (JsonObject g : catalog()) if (intOf(g, "game_id") == id) me.collectedGames.add(g.deepCopy());
                } else if ("0".equals(p.get("type")) && at >= 0) {
                    me.collectedGames.remove(at);
                }
                return ok(new JsonObject());
            }
            case "GameList/game_videos":
                return ok(new Gson().toJsonTree(videos.getOrDefault(parseIntOr(p.get("gameid"), -1), new ArrayList<>())));
            case "GameQueue/queue_info": { // the queue page's videos: the game's own, each shown with its poster (this user)
                JsonArray list = new JsonArray();
                for (JsonObject v : videos.getOrDefault(parseIntOr(p.get("gameid"), -1), new ArrayList<>())) {
                    JsonObject o = new JsonObject(), user = new JsonObject();
                    o.addProperty("id", list.size() + 1);
                    o.addProperty("game_id", p.get("gameid"));
                    o.addProperty("video_url", v.get("url").getAsString());
                    o.addProperty("video_name", v.get("title").getAsString());
                    o.addProperty("inner_thumb_up", "0");
                    o.addProperty("thumb_up", 0);
                    user.addProperty("nickname", me.nickname == null ? me.phone : me.nickname);
                    user.addProperty("avatar", me.avatar);
                    user.addProperty("is_svip", 0);
                    o.add("video_user_info", user);
                    list.add(o);
                }
                JsonObject d = new JsonObject();
                d.add("video_list", list);
                d.addProperty("queue_up_background_image_url", "");
                return ok(d);
            }
            case "GameQueue/free_svip": { // going first in the queue takes SVIP, a purchase: offered, never granted
                JsonObject d = new JsonObject();
                d.addProperty("desc", "开通SVIP即可优先排队");
                d.addProperty("svip_level", 0);
                d.add("icon_list", new JsonArray());
                return ok(d);
            }
            case "GameQueue/video_action": // the SVIP a video's action needs is paid with gold, which is always 0
                return result(1, "金币不足", null);
            case "GameList/played_games":
                return ok(me.playedGames);
            case "GameSave/my_serial_list":
                return ok(me.serials.getOrDefault(parseIntOr(p.get("gameid"), -1), new JsonArray()));
            case "GameSave/serial_def": { // the latest default_time marks the game's default serial
                JsonObject s = serial(me, p.get("gameid"), p.get("serialid"));
                if (s == null) return result(1, "扩展内容不存在", null);
                if (!s.has("is_buy") || s.get("is_buy").getAsInt() != 1) return result(1, "未拥有该扩展内容", null);
                long latest = 0;
                for (JsonElement e : me.serials.get(parseIntOr(p.get("gameid"), -1))) {
                    if (e.getAsJsonObject().has("default_time")) latest = Math.max(latest, e.getAsJsonObject().get("default_time").getAsLong());
                }
                s.addProperty("default_time", Math.max(latest + 1, System.currentTimeMillis() / 1000));
                return ok(new JsonObject());
            }
            case "GameSave/serial_del": {
                JsonObject s = serial(me, p.get("gameid"), p.get("serialid"));
                if (s == null) return result(1, "扩展内容不存在", null);
                if (s.has("deletable") && "0".equals(s.get("deletable").getAsString())) return result(1, "该扩展内容不能删除", null);
                me.serials.get(parseIntOr(p.get("gameid"), -1)).remove(s);
                return ok(new JsonObject());
            }
            case "money/purchase": // paid with the account's gold, which is always 0
                for (String id : p.getOrDefault("chargepointid", "").split(",")) {
                    boolean known = false;
                    for (JsonArray list : me.serials.values()) {
                        for (JsonElement e : list) {
                            JsonObject s = e.getAsJsonObject();
                            known |= s.has("chargepoint_id") && s.get("chargepoint_id").getAsString().equals(id);
                        }
                    }
                    if (!known) return result(1, "充值点不存在", null);
                }
                return result(1, "金币不足", null);
            case "Coupon/coupon_center": {
                JsonArray valid = new JsonArray(), invalid = new JsonArray();
                for (JsonElement c : me.coupons) (usable(c.getAsJsonObject()) ? valid : invalid).add(c);
                JsonArray groups = new JsonArray();
                groups.add(couponGroup(0, "可用", valid));
                groups.add(couponGroup(1, "已失效", invalid));
                JsonObject data = new JsonObject();
                data.add("result", groups);
                return ok(data);
            }
            case "Coupon/coupon_types": {
                Map<Integer, JsonObject> byType = new java.util.TreeMap<>();
                for (JsonElement e : me.coupons) {
                    JsonObject c = e.getAsJsonObject();
                    int type = c.has("type") ? c.get("type").getAsInt() : 0;
                    if (usable(c) && !byType.containsKey(type)) {
                        byType.put(type, couponGroup(type, c.has("type_title") ? c.get("type_title").getAsString() : "" + type, new JsonArray()));
                    }
                }
                JsonArray groups = new JsonArray();
                byType.values().forEach(groups::add);
                JsonObject data = new JsonObject();
                data.add("result", groups);
                return ok(data);
            }
            case "Coupon/coupon_list": {
                JsonArray items = new JsonArray();
                for (JsonElement e : me.coupons) {
                    JsonObject c = e.getAsJsonObject();
                    if (usable(c) && (c.has("type") ? c.get("type").getAsInt() : 0) == parseIntOr(p.get("type"), -1)) items.add(c);
                }
                return ok(items);
            }
            case "Coupon/exchange_coupon": {
                for (JsonElement e : me.coupons) {
                    JsonObject c = e.getAsJsonObject();
                    if (!usable(c) || !c.has("user_coupon_id") || !c.get("user_coupon_id").getAsString().equals(p.get("user_coupon_id"))) continue;
                    c.addProperty("coupon_status", 1);
                    JsonObject row = new JsonObject();
                    row.addProperty("card_id", c.get("user_coupon_id").getAsString());
                    row.addProperty("charge_time", System.currentTimeMillis() / 1000);
                    row.addProperty("chargepoint_type", "卡券兑换");
                    row.addProperty("chargepoint_name", c.has("title") ? c.get("title").getAsString() : "");
                    me.exchanges.add(row);
                    return ok(new JsonObject());
                }
                return result(1, "兑换码错误", null);
            }
            case "Message/get_msg_list_by_type": {
                JsonArray all = me.mobileMessages.getOrDefault(parseIntOr(p.get("msg_type"), -1), new JsonArray()), page = new JsonArray();
                int row = Math.max(1, parseIntOr(p.get("rows"), 10)), from = (Math.max(1, parseIntOr(p.get("page"), 1)) - 1) * row;
                for (int i = from; i < Math.min(from + row, all.size()); i++) page.add(all.get(i));
                JsonObject data = new JsonObject();
                data.add("msg_data", page);
                return ok(data);
            }
            case "Message/read_all_msg":
                for (JsonObject part : messageParts(me, p.get("msgtype"))) part.addProperty("unread", 0);
                return ok(new JsonObject());
            case "Message/read_msg":
                for (JsonObject part : messageParts(me, p.get("msgtype"))) {
                    if (part.get("id").getAsString().equals(p.get("msgid"))) {
                        part.addProperty("unread", 0);
                        return ok(new JsonObject());
                    }
                }
                return result(1, "消息不存在", null);
            case "Message/post_action":
                for (JsonObject part : messageParts(me, null)) {
                    if (part.get("id").getAsString().equals(p.get("id"))) {
                        part.addProperty("liked", p.get("cmd"));
                        return ok(new JsonObject());
                    }
                }
                return result(1, "消息不存在", null);
            case "money/rmb_payment_list": // no payment ends paid: no recharge rows
                return ok(billPage(new JsonArray(), "create_time", "payments", p));
            case "money/coin_payment_list": { // the sessions served, each costing nothing
                JsonArray rows = new JsonArray();
                synchronized (sessions) {
                    for (JsonObject session : sessions) {
                        JsonObject row = new JsonObject();
                        row.addProperty("order_id", session.get("session_id").getAsString());
                        row.addProperty("chargepoint_name", session.get("use_time").getAsLong() + "分钟");
                        row.addProperty("gold", 0);
                        row.addProperty("create_time", session.get("create_ts").getAsLong());
                        rows.add(row);
                    }
                }
                return ok(billPage(rows, "create_time", "payments", p));
            }
            case "money/card_payment_list":
                return ok(billPage(me.exchanges, "charge_time", "payments", p));
            case "record/activity_record": // the program runs no activities
                return ok(billPage(new JsonArray(), "create_time", "record", p));
            case "GameRunMode/get": {
                JsonObject data = new JsonObject();
                data.addProperty("protect_teenagers_open", me.teenagerOpen ? 1 : 0);
                data.addProperty("protect_teenagers_has_history", me.teenagerPwd != null ? 1 : 0);
                return ok(data);
            }
            case "Teenager/check_pwd": // the first password given sets it
                if (me.teenagerPwd != null && !me.teenagerPwd.equals(p.get("pwd"))) return result(1, "密码错误", null);
                me.teenagerPwd = p.get("pwd");
                me.teenagerOpen = "1".equals(p.get("open"));
                return ok(new JsonObject());
            case "Teenager/set_pwd_by_code": {
                String code = codes.get(me.phone);
                if (code == null || !code.equals(p.get("verify_code"))) return result(1, "验证码错误", null);
                codes.remove(me.phone);
                me.teenagerPwd = p.get("pwd");
                return ok(new JsonObject());
            }
            case "User/check_is_verify": { // nothing bound: nothing to verify by
                JsonObject data = new JsonObject();
                data.addProperty("is_verify", me.identityVerified || (me.phone.isEmpty() && me.email.isEmpty()) ? 1 : 0);
                return ok(data);
            }
            case "User/get_verify_code": {
                String to = p.getOrDefault("username", "");
                if ("5".equals(p.get("type")) ? !to.equals(me.phone) && !to.equals(me.email) : to.isEmpty()) return result(1, "账号错误", null);
                String code = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
                codes.put(to, code);
                System.out.println("[stand-in server] verify code for " + to + ": " + code);
                return ok(new JsonObject());
            }
            case "User/check_verify_code": {
                String to = p.getOrDefault("username", "");
                if (!to.equals(me.phone) && !to.equals(me.email) || !p.getOrDefault("verify_code", "").equals(codes.get(to))) return result(1, "验证码错误", null);
                codes.remove(to);
                me.identityVerified = true;
                return ok(new JsonObject());
            }
            case "User/bind_email": {
                String email = p.getOrDefault("email", "");
                if (!me.identityVerified && !me.email.isEmpty()) return result(1, "请先验证身份", null);
                if (!p.getOrDefault("verify_code", "").equals(codes.get(email))) return result(1, "验证码错误", null);
                codes.remove(email);
                me.email = email;
                me.identityVerified = false;
                return ok(new JsonObject());
            }
            case "User/set_question":
                if (!me.identityVerified && !(me.phone.isEmpty() && me.email.isEmpty())) return result(1, "请先验证身份", null);
                if (p.getOrDefault("question", "").trim().isEmpty() || p.getOrDefault("answer", "").trim().isEmpty()) return result(1, "问题和答案不能为空", null);
                me.question = p.get("question").trim();
                me.answer = p.get("answer").trim();
                me.identityVerified = false;
                return ok(new JsonObject());
            case "Teenager/change_pwd":
                if (me.teenagerPwd == null || !me.teenagerPwd.equals(p.get("old_pwd"))) return result(1, "密码错误", null);
                me.teenagerPwd = p.get("pwd");
                return ok(new JsonObject());
            case "setting/get_handle_setting":
                return ok(me.handleSetting);
            case "setting/get_default_handle_setting":
                return defaultHandleSetting == null ? result(1, "no default pad", null) : ok(defaultHandleSetting);
            case "setting/set_handle_setting": { // the whole list of pads, replacing the kept one
                JsonElement setting = json(p.getOrDefault("setting", ""));
                if (!setting.isJsonObject() || !setting.getAsJsonObject().has("data") || !setting.getAsJsonObject().get("data").isJsonArray()) return result(1, "bad setting", null);
                me.handleSetting = setting.getAsJsonObject();
                return ok(new JsonObject());
            }
        }
        return result(-1, "unknown", null);
    }

    /** The account's serial of the game with this id, or null. */
    private static JsonObject serial(Account me, String gameId, String serialId) {
        for (JsonElement e : me.serials.getOrDefault(parseIntOr(gameId, -1), new JsonArray())) {
            if (e.getAsJsonObject().get("id").getAsString().equals(serialId)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The video and information parts of the account's mobile messages of one type (all types for null). */
    private static List<JsonObject> messageParts(Account me, String type) {
        List<JsonObject> parts = new ArrayList<>();
        for (Map.Entry<Integer, JsonArray> e : me.mobileMessages.entrySet()) {
            if (type != null && !type.equals(e.getKey() + "")) continue;
            for (JsonElement m : e.getValue()) {
                for (String key : new String[]{"video", "information"}) {
                    if (m.getAsJsonObject().has(key)) parts.add(m.getAsJsonObject().getAsJsonObject(key));
                }
            }
        }
        return parts;
    }

    /** A bill history page, newest first: {result: {count, page, rows, listKey: [...]}}, only the month "time" (yyyy-MM) if given. */
    private static JsonObject billPage(JsonArray all, String timeKey, String listKey, Map<String, String> p) {
        List<JsonObject> kept = new ArrayList<>();
        java.text.SimpleDateFormat month = new java.text.SimpleDateFormat("yyyy-MM", Locale.ROOT);
        for (JsonElement e : all) {
            long t = e.getAsJsonObject().get(timeKey).getAsLong();
            if (p.get("time") == null || p.get("time").equals(month.format(new java.util.Date(t * 1000)))) kept.add(e.getAsJsonObject());
        }
        kept.sort((x, y) -> Long.compare(y.get(timeKey).getAsLong(), x.get(timeKey).getAsLong()));
        int rows = Math.max(1, parseIntOr(p.get("rows"), 10)), page = Math.max(1, parseIntOr(p.get("page"), 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * rows; i < Math.min(page * rows, kept.size()); i++) list.add(kept.get(i));
        JsonObject result = new JsonObject();
        result.addProperty("count", kept.size());
        result.addProperty("page", page);
        result.addProperty("rows", rows);
        result.add(listKey, list);
        JsonObject data = new JsonObject();
        data.add("result", result);
        return data;
    }

    /** Not expired (end_time in seconds) and not yet exchanged. */
    private static boolean usable(JsonObject c) {
        long end = c.has("end_time") ? c.get("end_time").getAsLong() : Long.MAX_VALUE;
        return end >= System.currentTimeMillis() / 1000 && !(c.has("coupon_status") && c.get("coupon_status").getAsInt() == 1);
    }

    private static int collected(Account me, int gameId) {
        for (int i = 0; i < me.collectedGames.size(); i++) {
            if (intOf(me.collectedGames.get(i).getAsJsonObject(), "game_id") == gameId) return i;
        }
        return -1;
    }

    private List<JsonObject> catalog() {
        synchronized (games) {
            return new ArrayList<>(games);
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static int intOf(JsonObject o, String key) {
        return parseIntOr(str(o, key), 0);
    }

    private static JsonObject couponGroup(int index, String title, JsonArray items) {
        JsonObject g = new JsonObject();
        g.addProperty("index", index);
        g.addProperty("title", title);
        g.add("item", items);
        return g;
    }

    private static int parseIntOr(String s, int otherwise) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    private JsonObject passport(String action, Map<String, String> p, Account me) {
        String phone = p.getOrDefault("phone", "");
        Account known = accountsByPhone.get(phone);
        switch (action) {
            case "anony_login":
                return login(newAccount());
            case "token_login":
                return me == null ? result(1, "登录已失效", null) : login(me);
            case "flash_login":
                return result(1, "一键登录不可用", null);
            case "password_login":
                if (!phone.matches(PHONE_RULE)) return result(-106, "账号错误", null);
                if (known == null) return result(512, "该手机号未注册", null);
                if (!known.pwdMd5.equalsIgnoreCase(p.getOrDefault("pwd", ""))) return result(-107, "密码错误", null);
                return login(known);
            case "get_vcode": {
                int type = parseInt(p.get("type"));
                if (!phone.matches(PHONE_RULE)) return result(-106, "手机号格式错误", null);
                if ((type == 2 || type == 3 || type == 6) && known == null) return result(512, "该手机号未注册", null);
                if (type == 1 && known != null) return result(510, "该手机号已注册", null);
                if ((type == 4 || type == 9) && known != null) return result(511, "该手机号已被使用", null);
                int count = codeCounts.merge(phone, 1, Integer::sum);
                if (count > MAX_CODES_PER_PHONE) return result(602, "验证码发送次数过多", null);
                String code = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
                codes.put(phone, code);
                System.out.println("[stand-in server] verify code for " + phone + ": " + code);
                return ok(new JsonObject());
            }
            case "check_vcode":
                return codeMatches(p) ? ok(new JsonObject()) : result(1, "验证码错误", null);
            case "phone_login":
                if (known == null) return result(512, "该手机号未注册", null);
                if (!codeMatches(p)) return result(1, "验证码错误", null);
                codes.remove(phone);
                return login(known);
            case "register": {
                if (known != null) return result(510, "该手机号已注册", null);
                if (!codeMatches(p)) return result(1, "验证码错误", null);
                codes.remove(phone);
                Account a = newAccount();
                a.phone = phone;
                a.pwdMd5 = p.getOrDefault("pwd", "");
                accountsByPhone.put(phone, a);
                return login(a);
            }
            case "reset_pwd":
                if (known == null) return result(512, "该手机号未注册", null);
                if (!codeMatches(p)) return result(1, "验证码错误", null);
                codes.remove(phone);
                known.pwdMd5 = p.getOrDefault("pwd", "");
                return ok(new com.google.gson.JsonPrimitive(""));
            case "bind": {
                if (me == null) return result(1, "请重新登录", null);
                if (known != null && known != me) return result(511, "该手机号已被使用", null);
                if (!codeMatches(p)) return result(1, "验证码错误", null);
                codes.remove(phone);
                accountsByPhone.remove(me.phone);
                me.identityVerified = false;
                me.phone = phone;
                me.pwdMd5 = p.getOrDefault("pwd", "");
                accountsByPhone.put(phone, me);
                return login(me);
            }
        }
        return result(-1, "unknown", null);
    }

    private boolean codeMatches(Map<String, String> p) {
        String code = codes.get(p.getOrDefault("phone", ""));
        return code != null && code.equals(p.get("verify_code"));
    }

    private JsonObject login(Account a) {
        if (a.token != null && accountsByToken.remove(a.token) != null) revokedTokens.add(a.token);
        a.token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        accountsByToken.put(a.token, a);
        JsonObject o = new JsonObject();
        o.addProperty("user_id", a.id);
        o.addProperty("nickname", a.nickname);
        o.addProperty("login_token", a.token);
        o.addProperty("device_uuid", "standin-" + a.id);
        return ok(o);
    }

    /** Profile update (MyEditPresenter.obtainModify): only the fields sent change; an uploaded head image is kept. */
    private JsonObject modify(Request req, Account a) {
        Map<String, String> p = req.params;
        if (a == null) return result(1, "请重新登录", null);
        if (p.containsKey("nick_name") && p.get("nick_name").trim().isEmpty()) return result(1, "昵称不能为空", null);
        if (p.containsKey("nick_name")) a.nickname = p.get("nick_name").trim();
        if (p.containsKey("gender")) a.gender = parseInt(p.get("gender"));
        if (p.containsKey("birthday")) a.birthday = p.get("birthday");
        if (p.containsKey("motto")) a.motto = p.get("motto");
        if ("qq".equals(p.get("contact_type"))) a.qq = p.getOrDefault("contact_data", "");
        if (req.files.containsKey("image_data")) {
            avatars.put(a.id, req.files.get("image_data"));
            a.avatar = baseUrl() + "static/avatar_" + a.id + ".jpg";
        }
        return ok(userInfo(a));
    }

    private JsonObject userInfo(Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        o.addProperty("nickname", a.nickname);
        o.addProperty("avatar", a.avatar);
        o.addProperty("bind_phone", a.phone);
        o.addProperty("bind_email", a.email);
        o.addProperty("gold", 0);
        o.addProperty("trial_time", 0);
        o.addProperty("mobile", a.phone);
        o.addProperty("mall", "");
        o.addProperty("qq", a.qq);
        o.addProperty("web", "");
        o.addProperty("protocol", baseUrl() + "static/protocol.html");
        o.addProperty("email", "");
        o.addProperty("gender", a.gender);
        o.addProperty("birthday", a.birthday);
        o.addProperty("motto", a.motto);
        o.addProperty("last_login_time", System.currentTimeMillis() / 1000);
        o.addProperty("client_h5_domain", baseUrl() + "static/");
        return o;
    }

    private JsonObject baseUrls() {
        String b = baseUrl();
        JsonObject o = new JsonObject();
        o.addProperty("baseserv", b + "Baseserv/V1/");
        o.addProperty("user", b + "User/V1/");
        o.addProperty("passport", b + "Passport/V1/");
        o.addProperty("banner", b + "Banner/V1/");
        o.addProperty("cloudpc", b + "Cloudpc/V1/");
        o.addProperty("pay", b + "Pay/V1/");
        o.addProperty("pay_index", b + "static/recharge.html");
        o.addProperty("misc", b + "Misc/V1/");
        o.addProperty("protocol", b + "static/protocol.html");
        o.addProperty("information", b + "Information/V1/");
        JsonObject gls = new JsonObject();
        gls.addProperty("host", "127.0.0.1");
        gls.addProperty("port", glsPort);
        o.add("gls", gls);
        return o;
    }

    // ---- home: tabs, banners and items (two tabs, items of each action kind, pages that end)
    private static final String[][] ITEMS = {
            // tab, title, action_page, subject_id, url
            {"1", "标准云电脑", "1001", "1", ""},
            {"1", "高配云电脑", "1001", "2", ""},
            {"1", "使用帮助", "1002", "0", "static/help.html"},
            {"2", "充值中心", "1006", "0", ""},
            {"2", "意见反馈", "1005", "0", ""},
            {"2", "设置", "1004", "0", ""},
            {"2", "用户协议", "1003", "0", "static/protocol.html"},
    };

    private JsonObject banner(String action, Map<String, String> p) {
        switch (action) {
            case "gettab":
                return ok(json("[{\"id\":1,\"name\":\"云电脑\"},{\"id\":2,\"name\":\"服务\"}]"));
            case "getbanner": {
                JsonArray list = new JsonArray();
                list.add(item(ITEMS[0], 1));
                list.add(item(ITEMS[2], 3));
                return ok(list);
            }
            case "getitem": {
                List<JsonObject> all = new ArrayList<>();
                for (int i = 0; i < ITEMS.length; i++) {
                    if (ITEMS[i][0].equals(p.get("tab_id"))) all.add(item(ITEMS[i], i + 1));
                }
                return ok(page(all, p));
            }
        }
        return result(-1, "unknown", null);
    }

    private JsonObject item(String[] it, int id) {
        JsonObject param = new JsonObject();
        param.addProperty("subject_id", Integer.parseInt(it[3]));
        param.addProperty("game_id", 100 + Integer.parseInt(it[3]));
        param.addProperty("action_page", Integer.parseInt(it[2]));
        param.addProperty("url", it[4].isEmpty() ? "" : baseUrl() + it[4]);
        param.addProperty("action_url", it[4].isEmpty() ? "" : baseUrl() + it[4]);
        JsonObject o = new JsonObject();
        o.addProperty("tab_id", Integer.parseInt(it[0]));
        o.addProperty("id", id);
        o.addProperty("pic", "");
        o.addProperty("title", it[1]);
        o.addProperty("title_en", it[1]);
        o.addProperty("pos", id);
        o.addProperty("action_page", Integer.parseInt(it[2]));
        o.addProperty("visibility", 1);
        o.add("param", param);
        return o;
    }

    private JsonArray page(List<JsonObject> all, Map<String, String> p) {
        int page = Math.max(1, parseInt(p.getOrDefault("page", "1")));
        int row = Math.max(1, parseInt(p.getOrDefault("row", "10")));
        JsonArray out = new JsonArray();
        synchronized (all) {
            for (int i = (page - 1) * row; i < Math.min(all.size(), page * row); i++) out.add(all.get(i));
        }
        return out;
    }

    // ---- cloud PCs: two subjects, each with two price tiers of two regions
    /** A cloud PC's name by its subject id (the lobby stand-in names queued PCs with it). */
    public static String pcName(int id) {
        return id == 1 ? "标准云电脑" : "高配云电脑";
    }

    /** The name of a game it keeps (the lobby names a game's queue, subject 0, by it); null for one it doesn't keep. */
    public static String gameName(int id) {
        for (JsonObject g : current == null ? new ArrayList<JsonObject>() : current.catalog()) {
            if (intOf(g, "game_id") == id) return str(g, "game_name");
        }
        return null;
    }

    private JsonObject cloudPc(String action, Map<String, String> p) {
        switch (action) {
            case "info": {
                int id = parseInt(p.get("subject_id"));
                if (id != 1 && id != 2) return result(1, "该云电脑不存在", null);
                JsonObject o = new JsonObject();
                o.addProperty("id", id);
                o.addProperty("game_id", 100 + id);
                o.addProperty("name", pcName(id));
                o.addProperty("icon", "");
                o.addProperty("desc", id == 1 ? "适合办公和轻度游戏" : "适合大型游戏和设计");
                o.addProperty("back_img", "");
                o.add("banner", new JsonArray());
                o.addProperty("visibility", 1);
                o.addProperty("status", 1);
                o.addProperty("using_price", "0");
                o.add("low", video(2000, 1280, 720));
                o.add("mid", video(4000, 1600, 900));
                o.add("heigh", video(6000, 1920, 1080));
                o.add("region_list", regionList(id));
                return ok(o);
            }
            case "regionlist":
                return ok(emptyRegionList ? new JsonArray() : regionList(1));
            case "report": {
                JsonArray results = JsonParser.parseString(p.getOrDefault("str", "[]")).getAsJsonArray();
                for (JsonElement e : results) {
                    JsonObject r = e.getAsJsonObject();
                    speedReports.put(r.get("pc_region_id").getAsInt(), new int[]{r.get("kbps").getAsInt(), r.get("ping").getAsInt()});
                }
                return ok(new JsonObject());
            }
            case "keyboard":
                return ok(json("[{\"id\":1,\"name\":\"办公键盘\",\"img\":\"\"},{\"id\":2,\"name\":\"游戏键盘\",\"img\":\"\"}]"));
        }
        return result(-1, "unknown", null);
    }

    private JsonObject video(int bitrate, int width, int height) {
        JsonObject o = new JsonObject();
        o.addProperty("bitrate", bitrate);
        o.addProperty("width", width);
        o.addProperty("height", height);
        o.addProperty("fps", 30);
        o.addProperty("hevc_flag", 0);
        o.addProperty("min_bitrate", 660);
        return o;
    }

    private JsonArray regionList(int subject) {
        JsonArray tiers = new JsonArray();
        for (int t = 1; t <= 2; t++) {
            int priceId = subject * 10 + t;
            JsonObject tier = new JsonObject();
            tier.addProperty("id", priceId);
            tier.addProperty("name", t == 1 ? "基础配置" : "高级配置");
            tier.addProperty("icon", "");
            tier.addProperty("original_price", t);
            tier.addProperty("original_price_product", t);
            tier.addProperty("vip_price", t);
            tier.addProperty("vip_price_product", t);
            JsonArray regions = new JsonArray();
            for (int r = 1; r <= 2; r++) {
                int regionId = 100 + r;
                JsonObject region = new JsonObject();
                region.addProperty("id", regionId);
                region.addProperty("name", r == 1 ? "本地一区" : "本地二区");
                region.addProperty("name_en", "Local " + r);
                region.addProperty("status", "1");
                region.addProperty("price_id", priceId);
                region.addProperty("speed_test_addr", "127.0.0.1");
                region.addProperty("speed_test_addr_backup", "127.0.0.1");
                region.addProperty("speed_test_hostname", "localhost");
                region.addProperty("speed_test_port", port);
                region.addProperty("speed_test_ws_port", port);
                int[] report = speedReports.get(regionId);
                JsonObject last = new JsonObject();
                last.addProperty("region_id", String.valueOf(regionId));
                last.addProperty("account_ip", "127.0.0.1");
                last.addProperty("kbps", report == null ? 0 : report[0]);
                last.addProperty("ping", report == null ? 0 : report[1]);
                last.addProperty("is_selected", 0);
                region.add("last_speed_test", last);
                regions.add(region);
            }
            tier.add("region", regions);
            tiers.add(tier);
        }
        return tiers;
    }

    // ---- pay: an order in the shape the app reads; the pay SDK stand-ins answer unpaid
    private JsonObject payOrder(String type, String price) {
        double amount;
        try { amount = Double.parseDouble(price); } catch (NumberFormatException e) { amount = 0; }
        if (!(amount > 0)) return result(1, "充值金额错误", null);
        String orderId = "order-" + Long.toHexString(random.nextLong());
        switch (type) {
            case "wechat":
                return ok(json("{\"appid\":\"standin\",\"noncestr\":\"" + orderId + "\",\"package\":\"Sign=WXPay\","
                        + "\"partnerid\":\"standin\",\"prepayid\":\"" + orderId + "\",\"sign\":\"unsigned\",\"timestamp\":\""
                        + System.currentTimeMillis() / 1000 + "\"}"));
            case "aliwap":
                return ok(json("{\"sign\":\"out_trade_no=" + orderId + "\"}"));
            case "qq":
                return ok(json("{\"order_id\":\"" + orderId + "\",\"app_pay\":{\"appId\":\"standin\",\"bargainorId\":\"standin\","
                        + "\"tokenId\":\"" + orderId + "\",\"nonce\":\"" + orderId + "\",\"sign\":\"unsigned\",\"signType\":\"HMAC-SHA1\"}}"));
        }
        return result(1, "不支持的支付方式", null);
    }

    // ---- messages, with read marks kept per account
    private static final String[][] MESSAGES = {
            {"1", "欢迎使用云电脑", "注册成功，欢迎体验云电脑。"},
            {"2", "系统维护通知", "本周六凌晨进行系统维护，届时服务暂停。"},
            {"3", "新功能上线", "虚拟手柄支持自定义按键布局。"},
    };

    private JsonObject messages(String action, Map<String, String> p, Account me) {
        switch (action) {
            case "sysmsg_lists": {
                List<JsonObject> all = new ArrayList<>();
                for (String[] m : MESSAGES) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", m[0]);
                    o.addProperty("sender", "system");
                    o.addProperty("title", m[1]);
                    o.addProperty("content", m[2]);
                    o.addProperty("create_time", 1700000000L + parseInt(m[0]) * 86400L);
                    o.addProperty("begin_time", 1700000000L + parseInt(m[0]) * 86400L);
                    o.addProperty("read", me != null && me.readMessages.containsKey(m[0]) ? 1 : 0);
                    o.addProperty("action_name_pc", "");
                    o.addProperty("action_params_pc", "");
                    all.add(o);
                }
                return ok(page(all, p));
            }
            case "read_msg":
                if (me != null) me.readMessages.put(p.getOrDefault("msg_id", ""), true);
                return ok(new com.google.gson.JsonPrimitive(""));
            case "sysmsg_count":
            case "sys_msg":
            case "notify_count": {
                int unread = 0;
                for (String[] m : MESSAGES) if (me == null || !me.readMessages.containsKey(m[0])) unread++;
                JsonObject o = new JsonObject();
                o.addProperty("sys_total", MESSAGES.length);
                o.addProperty("sys_unread", unread);
                return ok(o);
            }
        }
        return result(-1, "unknown", null);
    }

    private JsonObject misc(String action, Request req, Account me) {
        switch (action) {
            case "get_feedback_type":
                return ok(json("[{\"id\":1,\"content\":\"连接问题\"},{\"id\":2,\"content\":\"画面卡顿\"},{\"id\":3,\"content\":\"其他\"}]"));
            case "user_feedback":
                if (req.params.getOrDefault("content", "").trim().isEmpty()) return result(1, "反馈内容不能为空", null);
                feedbacks.add(req);
                return ok(new JsonArray());
            case "client_ver": {
                JsonObject latest = new JsonObject();
                latest.addProperty("ver", latestClientVersion);
                latest.addProperty("name", latestClientVersion > 0 ? "1." + latestClientVersion : "");
                latest.addProperty("desc", latestClientVersion > 0 ? "修复已知问题，提升连接稳定性" : "");
                latest.addProperty("url", latestClientVersion > 0 ? baseUrl() + "static/update.apk" : "");
                latest.addProperty("md5", latestClientVersion > 0 ? md5Bytes(updateFile()) : "");
                latest.addProperty("force_update", forceUpdate ? 2 : 0);
                JsonObject o = new JsonObject();
                o.add("latest", latest);
                return ok(o);
            }
            case "getconfig":
                return ok(json("{\"email\":\"support@localhost\",\"qq\":\"10000\",\"web\":\"" + baseUrl() + "static/help.html\"}"));
        }
        return result(-1, "unknown", null);
    }

    private byte[] updateFile() { // each version's file differs, at the same url and length
        byte[] b = new byte[64 * 1024];
        for (int i = 0; i < b.length; i++) b[i] = (byte) (i * 31 + latestClientVersion);
        return b;
    }

    private void serveStatic(HttpExchange ex, String name) throws IOException {
        if (name.equals("update.apk")) {
            send(ex, HttpURLConnection.HTTP_OK, "application/vnd.android.package-archive", updateFile());
            return;
        }
        if (name.startsWith("avatar_") && avatars.containsKey(parseInt(name.replaceAll("\\D", "")))) {
            send(ex, HttpURLConnection.HTTP_OK, "image/jpeg", avatars.get(parseInt(name.replaceAll("\\D", ""))));
            return;
        }
        InputStream in = ApiServer.class.getResourceAsStream("/standin/static/" + name);
        if (in == null) {
            send(ex, HttpURLConnection.HTTP_NOT_FOUND, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, HttpURLConnection.HTTP_OK, "text/html; charset=utf-8", readAll(in));
    }

    // ---- helpers
    private JsonObject ok(JsonElement data) {
        return result(0, "ok", data);
    }

    private static JsonObject result(int ret, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("ret", ret);
        o.addProperty("msg", msg);
        if (data != null) o.add("data", data);
        return o;
    }

    private static JsonElement json(String s) {
        return JsonParser.parseString(s);
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s == null ? "" : s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String md5(String s) {
        return md5Bytes(s.getBytes(StandardCharsets.UTF_8));
    }

    private static String md5Bytes(byte[] b) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(b)) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseQuery(String q, Map<String, String> into) {
        if (q == null || q.isEmpty()) return;
        for (String pair : q.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params, Map<String, byte[]> files) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            String value = part.substring(headEnd + 4, Math.max(headEnd + 4, part.length() - 2));
            int n = head.indexOf("name=\"");
            if (n < 0) continue;
            String name = head.substring(n + 6, head.indexOf('"', n + 6));
            byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=\"")) files.put(name, bytes);
            else params.put(name, new String(bytes, StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
