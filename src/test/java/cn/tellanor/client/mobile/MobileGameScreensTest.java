package cn.tellanor.client.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.tellanor.clientcore.GlsNotify;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import cn.tellanor.client.mobile.game.GameStarter;
import cn.tellanor.client.mobile.gamedetail.GameInfoActivity;
import cn.tellanor.client.mobile.gamelist.GameListActivity;
import cn.tellanor.client.mobile.gamelist.GameSearchActivity;
import cn.tellanor.client.mobile.queue.GameQueueStepActivity;
import cn.tellanor.client.mobile.roomlist.RoomListActivity;
import cn.tellanor.client.mobile.roomlist.RoomListGroupActivity;
import cn.tellanor.cloud.pc.AppDriver;
import cn.tellanor.cloud.pc.ConnectGsActivity;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.detail.PcScreens;
import cn.tellanor.cloud.pc.game.GameActivity;
import cn.tellanor.cloud.pc.http.InitApi;
import cn.tellanor.cloud.pc.http.LoginApi;
import cn.tellanor.cloud.pc.region.RegionUtils;
import cn.tellanor.models.common.widget.StateRecyclerView;
import standin.ApiServer;
import standin.shadows.ShadowGlsConnect;
import standin.shadows.ShadowGsConnect;

/** The mobile game screens: the lobby's rooms, a category's games, search; signed in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MobileGameScreensTest {
    private AppDriver driver;
    private ApiServer.Account account;

    @Before
    public void signIn() throws Exception {
        GameListActivity.activities.clear(); // the game lists an earlier test of this JVM left open
        driver = new AppDriver();
        account = driver.server.addAccount("13800138000", "123456");
        InitApi.getInstance().requestBaseApi(null);
        driver.settle();
        LoginApi.getInstance().login("13800138000", "123456", null);
        driver.settle();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    private void shot(Activity a, String name) throws Exception {
        AppDriver.screenshot(a, new File("target/screens/" + name + ".png"));
    }

    static GlsNotify.GlsRoomList.Room room(int id, int gameId, String game, String name, int users, int max) {
        GlsNotify.GlsRoomList.Room r = new GlsNotify.GlsRoomList.Room();
        r.s_RoomID = id;
        r.s_RoomGame = new GlsNotify.GlsRoomList.RoomGame();
        r.s_RoomGame.s_GameID = gameId;
        r.s_RoomGame.s_GameName = game;
        r.s_RoomGame.s_MaxUsers = max;
        r.s_RoomRegion = new GlsNotify.GlsRoomList.RoomRegion();
        r.s_RoomRegion.s_RegionID = 101;
        r.s_RoomRegion.s_RegionName = "本地一区";
        r.s_RoomBaseInfo = new GlsNotify.GlsRoomList.RoomBaseInfo();
        r.s_RoomBaseInfo.s_RoomName = name;
        r.s_Users = new GlsNotify.GlsRoomList.RoomUser[users];
        return r;
    }

    /** The text of the last toast, plain or of the app's own toast view. */
    static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        if (t.getView() == null) return ShadowToast.getTextOfLatestToast();
        return String.valueOf(((android.widget.TextView) t.getView().findViewById(R.id.toast_tv)).getText());
    }

    private void tapInDialog(int... ids) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int id : ids) dialog.findViewById(id).performClick();
        driver.settle();
    }

    @Test
    public void roomsByGame_aPasswordRoomAsksForItsPassword_andJoinsWithTheRightOne() throws Exception {
        GlsNotify.GlsRoomList.Room open = room(1, 5, "Alpha", "Open room", 1, 4);
        GlsNotify.GlsRoomList.Room locked = room(2, 5, "Alpha", "Locked room", 1, 4);
        locked.s_RoomBaseInfo.s_NeedPasswd = true;
        ShadowGlsConnect.roomPasswords.put(2, "AXB");
        ShadowGlsConnect.rooms.add(open);
        ShadowGlsConnect.rooms.add(locked);
        ShadowGlsConnect.rooms.add(room(3, 6, "Beta", "Full room", 2, 2));
        driver.server.games.add(playable(5, "Alpha"));

        RoomListGroupActivity group = driver.start(RoomListGroupActivity.class, null);
        List<String> texts = AppDriver.texts(group);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Alpha", "2 个房间", "Beta", "1 个房间")));
        shot(group, "room-list-group");

        driver.clickText(group, "Alpha");
        Activity rooms = driver.top();
        assertTrue(rooms instanceof RoomListActivity);
        texts = AppDriver.texts(rooms);
        assertTrue(texts.toString(), texts.contains("Open room") && texts.contains("Locked room") && !texts.contains("Full room"));
        shot(rooms, "room-list");

        driver.clickText(rooms, "Locked room");
        tapInDialog(R.id.pwd_a_button, R.id.pwd_y_button, R.id.ok_btn); // a wrong password: refused, still here
        assertEquals("房间密码错误", toast());
        assertTrue(driver.top() == rooms);

        driver.clickText(rooms, "Locked room");
        tapInDialog(R.id.pwd_a_button, R.id.pwd_x_button, R.id.pwd_b_button, R.id.ok_btn);
        assertTrue(ShadowGlsConnect.calls.toString(), ShadowGlsConnect.calls.contains("JoinRoom 2 AXB"));
        assertEquals(5, ((GlsNotify.GlsConnectGSInfo) driver.top().getIntent().getSerializableExtra("gsinfo")).s_GameID);
        assertTrue(AppDriver.texts(driver.top()).toString(), AppDriver.texts(driver.top()).stream().anyMatch(t -> t.matches("开始游戏 1[78]\\ds")));
        startsTheSession("Alpha");
    }

    static JsonObject game(int id, String name, String category, int played) {
        JsonObject g = new JsonObject();
        g.addProperty("game_id", id);
        g.addProperty("game_name", name);
        g.addProperty("short_desc", name + " desc");
        g.addProperty("category", category);
        g.addProperty("level", id % 10);
        g.addProperty("all_played_user_num", played);
        return g;
    }

    @Test
    public void categoryGamesPageByTen_aRowOpensTheGame_aThirdListClosesTheSecond() throws Exception {
        for (int i = 1; i <= 12; i++) driver.server.games.add(game(100 + i, "Racer " + i, "7", i));
        driver.server.games.add(game(200, "Puzzle", "8", 1));
        GameListActivity first = driver.start(GameListActivity.class, new Intent().putExtra("category", "7").putExtra("title", "Racing"));
        List<String> texts = AppDriver.texts(first);
        assertTrue(texts.toString(), texts.contains("Racing") && texts.contains("Racer 1") && texts.contains("Racer 10"));
        assertTrue(!texts.contains("Racer 11") && !texts.contains("Puzzle"));
        shot(first, "game-list");

        StateRecyclerView list = find(first.getWindow().getDecorView(), StateRecyclerView.class);
        list.getRecyclerView().scrollToPosition(9);
        driver.settle();
        pushUp(list); // the next page, as a push past the list's end asks
        driver.settle();
        assertEquals("2", driver.server.lastRequest("api.php").params.get("page"));
        assertEquals(12, list.getRecyclerView().getAdapter().getItemCount());

        driver.clickText(first, "Racer 3");
        assertTrue(driver.top() instanceof GameInfoActivity);
        assertTrue(AppDriver.texts(driver.top()).contains("Racer 3 desc"));

        GameListActivity second = driver.start(GameListActivity.class, new Intent().putExtra("category", "8").putExtra("title", "Puzzles"));
        assertTrue(AppDriver.texts(second).contains("Puzzle"));
        GameListActivity third = driver.start(GameListActivity.class, new Intent().putExtra("category", "9").putExtra("title", "Empty"));
        assertTrue(second.isFinishing() && !first.isFinishing() && !third.isFinishing()); // at most two: the middle one goes
    }

    private long searches(String keyword) {
        return driver.server.requests.stream().filter(r -> "asher_game_search".equals(r.params.get("a"))
                && keyword.equals(r.params.getOrDefault("keyword", ""))).count();
    }

    @Test
    public void searchShowsHotAndPlayed_searchesAsTyped_nothingFoundRecommends_emptyIsNotSearched() throws Exception {
        driver.server.games.add(game(1, "Space Racer", "7", 30));
        driver.server.games.add(game(2, "Space Miner", "7", 20));
        driver.server.games.add(game(3, "Farm Life", "8", 50));
        driver.server.searchCounts.put("farm", 4);
        GameSearchActivity search = driver.start(GameSearchActivity.class, null);
        List<String> texts = AppDriver.texts(search);
        assertTrue(texts.toString(), texts.contains("farm") && texts.contains("Farm Life") && texts.contains("Space Racer"));

        driver.clickText(search, search.getString(R.string.game_search_btn)); // nothing typed: nothing searched
        assertEquals(0, searches(""));
        assertEquals(View.VISIBLE, search.findViewById(R.id.layout_initial).getVisibility());

        android.widget.EditText box = search.findViewById(R.id.et_search);
        box.setText("space");
        driver.settle();
        texts = AppDriver.texts(search);
        assertTrue(texts.toString(), texts.contains("Space Racer desc") && texts.contains("Space Miner desc") && !texts.contains("Farm Life desc"));
        assertEquals(View.GONE, search.findViewById(R.id.layout_initial).getVisibility());
        shot(search, "game-search");

        box.setText("zzz"); // typed at once after: searched when the typing pauses, finds nothing
        assertEquals(0, searches("zzz"));
        driver.advance(1500);
        assertEquals(1, searches("zzz"));
        texts = AppDriver.texts(search);
        assertTrue(texts.toString(), texts.contains(search.getString(R.string.game_search_empty)) && texts.contains("Farm Life desc"));

        driver.clickText(search, "Farm Life");
        assertTrue(driver.top() instanceof GameInfoActivity);
        assertEquals("3", driver.top().getIntent().getStringExtra("gameid"));
    }

    static JsonObject video(String title) {
        JsonObject v = new JsonObject();
        v.addProperty("title", title);
        v.addProperty("url", "http://127.0.0.1/" + title.replace(' ', '_') + ".mp4");
        v.addProperty("cover_url", "");
        return v;
    }

    @Test
    public void gameDetailPlaysItsVideos_andCollectsIt() throws Exception {
        JsonObject racer = game(1, "Space Racer", "7", 30);
        racer.addProperty("video_url", "http://127.0.0.1/trailer.mp4");
        racer.addProperty("can_record", 1);
        racer.addProperty("game_score", 87);
        racer.add("cats", com.google.gson.JsonParser.parseString("[{\"label_id\":\"9\",\"label_name\":\"Racing\"}]"));
        driver.server.games.add(racer);
        driver.server.videos.put(1, java.util.Arrays.asList(video("Clip one"), video("Clip two")));

        driver.start(GameInfoActivity.class, new Intent().putExtra("gameid", "99")); // no such game: told, nothing shown
        assertTrue(AppDriver.seen.toString(), AppDriver.seen.contains("游戏不存在"));

        GameInfoActivity detail = driver.start(GameInfoActivity.class, new Intent().putExtra("gameid", "1"));
        List<String> texts = AppDriver.texts(detail);
        assertTrue(texts.toString(), texts.contains("Space Racer") && texts.contains("Racing") && texts.contains("Space Racer desc"));
        android.widget.VideoView player = find(detail.getWindow().getDecorView(), android.widget.VideoView.class);
        assertEquals("http://127.0.0.1/trailer.mp4", org.robolectric.Shadows.shadowOf(player).getVideoURIString());
        assertTrue(player.isPlaying());
        shot(detail, "game-info");
        View startBar = detail.findViewById(R.id.layout_start);
        assertEquals(View.VISIBLE, startBar.getVisibility());
        assertEquals(startBar.getWidth(), detail.findViewById(R.id.start_button).getWidth()); // match_parent fills the bar

        driver.clickText(detail, detail.getString(R.string.game_detail_pager_tag_video));
        driver.clickText(detail, "Clip two");
        assertEquals("http://127.0.0.1/Clip_two.mp4", org.robolectric.Shadows.shadowOf(player).getVideoURIString());

        driver.clickText(detail, detail.getString(R.string.game_detail_favorite));
        assertEquals(1, account.collectedGames.size());
        assertTrue(detail.findViewById(R.id.btn_favorite).isSelected());

        driver.clickText(detail, "Racing"); // a tag: the label's games
        assertTrue(driver.top() instanceof GameListActivity && AppDriver.texts(driver.top()).contains("Space Racer"));
    }

    /** A game the session screen can show: its default video size and three bitrates, in the given regions. */
    static JsonObject playable(int id, String name, int... regions) {
        JsonObject g = game(id, name, "7", 1);
        g.addProperty("short_game_name", name);
        g.addProperty("def_video_width", 1280);
        g.addProperty("def_video_height", 720);
        g.addProperty("low_bitrate", 2000);
        g.addProperty("mid_bitrate", 4000);
        g.addProperty("high_bitrate", 6000);
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        for (int r : regions) {
            JsonObject region = new JsonObject();
            region.addProperty("id", r);
            region.addProperty("name", "本地" + (r == 101 ? "一" : "二") + "区");
            region.addProperty("status", "1");
            region.addProperty("speed_test_addr", "127.0.0.1");
            region.addProperty("speed_test_addr_backup", "");
            region.addProperty("speed_test_port", java.net.URI.create(ApiServer.current.baseUrl()).getPort());
            region.addProperty("speed_test_ws_port", java.net.URI.create(ApiServer.current.baseUrl()).getPort());
            list.add(region);
        }
        g.add("region_list", list);
        return g;
    }

    /** The prompt the lobby's ready game opened names the game; its start opens the session, which takes input. */
    private void startsTheSession(String game) throws Exception {
        Activity prompt = driver.top();
        assertTrue(String.valueOf(prompt), prompt instanceof ConnectGsActivity);
        assertTrue(AppDriver.texts(prompt).toString(), AppDriver.texts(prompt).contains(game));
        shot(prompt, "game-connect-prompt-" + game);
        AppDriver.touch(prompt.findViewById(R.id.ok_btn));
        driver.settle();
        Activity session = driver.top();
        assertTrue(String.valueOf(session), session instanceof GameActivity && prompt.isFinishing());
        for (int action : new int[]{android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP}) // a key of a keyboard
            session.dispatchKeyEvent(new android.view.KeyEvent(0, 0, action, android.view.KeyEvent.KEYCODE_A, 0, 0, 1, 0, 0, android.view.InputDevice.SOURCE_KEYBOARD));
        assertTrue(ShadowGsConnect.input.toString(), ShadowGsConnect.running && ShadowGsConnect.input.size() == 2);
        shot(session, "game-session-" + game);
    }

    /** The detail's start: the queue step, the balance check, the lobby's queue by the game's own id, ready, the session. */
    @Test
    public void gameDetailStartQueuesTheGameByItsId_readyItsSessionRuns() throws Exception {
        driver.server.emptyRegionList = true; // the server lists no regions
        driver.server.games.add(playable(3, "Miner"));
        driver.server.games.add(playable(2, "Racer", 101, 102));
        PcScreens.login(driver, "13800138000", "123456");
        // harmless mistake: a game with no regions of its own finds none to queue in
        AppDriver.touch(driver.start(GameInfoActivity.class, new Intent().putExtra("gameid", "3")).findViewById(R.id.layout_start));
        driver.settle();
        Activity step = driver.top();
        assertTrue(AppDriver.texts(step).toString(), step instanceof GameQueueStepActivity && AppDriver.texts(step).contains("暂无可用区域"));
        shot(step, "game-queue-step-no-region");
        AppDriver.touch(step.findViewById(R.id.btn_queue));
        driver.settle();
        step.finish();

        AppDriver.touch(driver.start(GameInfoActivity.class, new Intent().putExtra("gameid", "2")).findViewById(R.id.layout_start));
        driver.settle();
        Activity racer = driver.top();
        for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end
                && AppDriver.texts(racer).stream().noneMatch(t -> t.startsWith("该区域排队人数")); ) driver.advance(200);
        assertTrue(AppDriver.texts(racer).toString(), AppDriver.texts(racer).contains("该区域排队人数：0"));
        shot(racer, "game-queue-step");
        AppDriver.touch(racer.findViewById(R.id.btn_queue));
        PcScreens.waitForDialog(driver, "余额不足，请先充值"); // unpaid: the start stops here
        PcScreens.tap(driver, PcScreens.dialog().getWindow().getDecorView(), "取消");
        assertTrue(ShadowGlsConnect.calls.toString(), !ShadowGlsConnect.calls.contains("JoinQueue"));

        // from behind the check, as a passing one goes on: the game joins the lobby's queue by its own id
        java.lang.reflect.Field f = GameQueueStepActivity.class.getDeclaredField("gameStarter");
        f.setAccessible(true);
        GlsNotify.GlsUserQueueInfo.QueueGameInfo queued = new GlsNotify.GlsUserQueueInfo.QueueGameInfo();
        queued.s_GameID = 2;
        queued.s_Regions = new int[]{(int) RegionUtils.getInstances().getSelectRegionBean().getId()};
        queued.s_Payment = com.tellanor.clientcore.Common.Game_Payment.Time_Charge;
        ShadowGlsConnect.connectDelayMs = 600_000;
        ((GameStarter) f.get(racer)).checkRunning(queued, "");
        driver.settle();
        assertEquals(2, ShadowGlsConnect.current.s_GameID);
        assertEquals(0, ShadowGlsConnect.current.s_SubjectId); // no cloud PC
        assertTrue(PcScreens.texts(PcScreens.dialog().getWindow().getDecorView()).toString(),
                PcScreens.texts(PcScreens.dialog().getWindow().getDecorView()).contains("Racer")); // the program's queue names it
        driver.advance(600_000); // the lobby readies it
        startsTheSession("Racer");
    }

    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T f = find(((ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        return null;
    }

    static View find(View v, String text) {
        if (v instanceof android.widget.TextView && text.equals(String.valueOf(((android.widget.TextView) v).getText()))) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    private static void pushUp(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, v.getHeight() - 10, 0));
        for (int y = v.getHeight() - 60; y >= 0; y -= 50) v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 0, 0));
    }
}
