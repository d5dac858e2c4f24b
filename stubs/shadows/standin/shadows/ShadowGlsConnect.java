// Stand-in for the lobby/queue server (GLS) behind the native com.tellanor.clientcore.GlsConnect: a Robolectric
// shadow answering the natives on this machine, posting the app's own GlsNotify messages on the main looper.
package standin.shadows;

import android.os.Handler;
import android.os.Looper;

import com.tellanor.clientcore.Common;
import com.tellanor.clientcore.GlsConnect;
import com.tellanor.clientcore.GlsNotify;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Implements(GlsConnect.class)
public class ShadowGlsConnect {
    public enum State { IDLE, QUEUED, CONNECT_READY, RUNNING }

    /** What the lobby knows, shared by every connection (one lobby on this machine). */
    public static State state = State.IDLE;
    public static GlsNotify.GlsConnectGSInfo current;
    public static GlsConnect.Description lastLogin;
    /** The address of the game-server stand-in the connect notice hands out. */
    public static String gsAddress = "127.0.0.1";
    public static int gsTcpPort = 7001;
    /** Delay before the connect notice follows a joined queue. */
    public static long connectDelayMs = 1000;
    /** The lobby's answer to a join: 0 queued, 282 balance too low, 288 wait error. */
    public static int joinResult = 0;
    public static final List<String> calls = new ArrayList<>();
    /** The lobby's rooms (opened by other players) and the passwords of those that need one, by room id. */
    public static final List<GlsNotify.GlsRoomList.Room> rooms = new ArrayList<>();
    public static final Map<Integer, String> roomPasswords = new HashMap<>();
    static final int ROOMS_PER_PAGE = 20;

    private GlsNotify notify;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static void reset() {
        state = State.IDLE;
        current = null;
        lastLogin = null;
        joinResult = 0;
        connectDelayMs = 1000;
        calls.clear();
        rooms.clear();
        roomPasswords.clear();
    }

    private void post(GlsNotify.MSG_DATA_TYPE type, Object data) {
        GlsNotify target = notify;
        if (target != null) handler.post(() -> target.OnPostMessage(type, data));
    }

    private static Common.ResultMessage result(int code) {
        Common.ResultMessage r = new Common.ResultMessage();
        r.s_Code = code;
        r.s_Desc = code == 0 ? "ok" : "error";
        return r;
    }

    @Implementation
    protected int Start(GlsConnect.Description description, GlsNotify glsNotify, int timeoutMs) {
        calls.add("Start");
        notify = glsNotify;
        lastLogin = description;
        post(GlsNotify.MSG_DATA_TYPE.START_RESULT, result(description != null && description.LoginToken != null ? 0 : 1));
        return 0;
    }

    @Implementation
    protected int Stop() {
        calls.add("Stop");
        notify = null;
        return 0;
    }

    @Implementation
    protected int JoinQueue(int[] regions, int regionCount, int gameID, int gamePackID, Common.Game_Mode gameMode,
                            Common.Game_Payment payment, int saveID, int serialID, boolean vr, String roomName,
                            String roomPwd, int arenaGameID, String arenaExInfo, int arenaRoomType, int extensionKit,
                            int reserved, int pcLevel) {
        calls.add("JoinQueue");
        if (joinResult != 0) {
            post(GlsNotify.MSG_DATA_TYPE.JOIN_QUEUE_RESULT, result(joinResult));
            return 0;
        }
        GlsNotify.GlsConnectGSInfo info = new GlsNotify.GlsConnectGSInfo();
        info.s_GSID = 1;
        info.s_SubjectId = regionCount;
        info.s_GameID = gameID;
        info.s_RegionID = regions != null && regions.length > 0 ? regions[0] : -1;
        info.s_PcLevel = pcLevel;
        info.s_GSIP = gsAddress;
        info.s_GSTCPPort = gsTcpPort;
        info.s_GSUDPPort = 0;
        info.s_GSMID = 1;
        info.s_GSMToken = "standin-gsm-" + System.nanoTime();
        info.s_SaveID = saveID;
        info.s_SerialID = serialID;
        info.s_Game_Mode = gameMode;
        info.s_Game_Payment = payment;
        info.s_NonVIPWaitTimeout = 60;
        info.s_VIPWaitTimeout = 60;
        info.s_SVIPWaitTimeout = 60;
        current = info;
        state = State.QUEUED;
        post(GlsNotify.MSG_DATA_TYPE.JOIN_QUEUE_RESULT, result(0));
        handler.postDelayed(() -> {
            if (state == State.QUEUED && current == info) {
                state = State.CONNECT_READY;
                post(GlsNotify.MSG_DATA_TYPE.NOTIFY_CONNECT_GS, info);
            }
        }, connectDelayMs);
        return 0;
    }

    @Implementation
    protected int LeaveQueue(int[] regions) {
        calls.add("LeaveQueue");
        state = State.IDLE;
        current = null;
        post(GlsNotify.MSG_DATA_TYPE.LEAVE_QUEUE_RESULT, result(0));
        return 0;
    }

    @Implementation
    protected int TellResult(int gsID, int regionID, GlsConnect.ConnectGSResult connectResult, int value) {
        calls.add("TellResult " + connectResult);
        if (connectResult == GlsConnect.ConnectGSResult.CGR_SUCCESS && current != null) {
            state = State.RUNNING;
        } else {
            state = State.IDLE;
            current = null;
        }
        return 0;
    }

    @Implementation
    protected int RequestRunningGame() {
        calls.add("RequestRunningGame");
        GlsNotify.GlsRunningGames games = new GlsNotify.GlsRunningGames();
        games.s_Code = 0;
        if (state == State.QUEUED && current != null) {
            GlsNotify.GlsUserQueueInfo queue = new GlsNotify.GlsUserQueueInfo();
            GlsNotify.GlsUserQueueInfo.QueueGameInfo game = new GlsNotify.GlsUserQueueInfo.QueueGameInfo();
            game.s_Regions = new int[]{current.s_RegionID};
            game.s_GameID = current.s_GameID;
            game.s_SubjectId = current.s_SubjectId;
            game.s_SubjectName = current.s_SubjectId > 0 ? standin.ApiServer.pcName(current.s_SubjectId) : standin.ApiServer.gameName(current.s_GameID);
            game.s_PcLevel = current.s_PcLevel;
            game.s_GameMode = current.s_Game_Mode;
            game.s_Payment = current.s_Game_Payment;
            queue.s_LastQueueGameInfo = game;
            GlsNotify.GlsUserQueueInfo.QueueInfo position = new GlsNotify.GlsUserQueueInfo.QueueInfo();
            position.s_RegionID = current.s_RegionID;
            position.s_Position = 0; // zero-based: the only one in its queue is first
            position.s_QueueCurrentNum = 1;
            queue.s_PcQueueInfos = new GlsNotify.GlsUserQueueInfo.QueueInfo[]{position};
            queue.s_QueueInfos = queue.s_PcQueueInfos;
            queue.s_QueueExclusiveModeInfos = new GlsNotify.GlsUserQueueInfo.QueueInfo[0];
            games.s_UserQueueInfo = queue;
        } else if ((state == State.CONNECT_READY || state == State.RUNNING) && current != null) {
            games.s_CanConnectGS = true;
            games.s_ConnectGSInfo = current;
            GlsNotify.GlsRunningGames.GameStatus status = new GlsNotify.GlsRunningGames.GameStatus();
            status.s_GameStartingTimestamp = (int) (System.currentTimeMillis() / 1000);
            games.s_GameStatus = status;
        }
        post(GlsNotify.MSG_DATA_TYPE.QUERY_RUNNING_GAME_RESULT, games);
        return 0;
    }

    @Implementation
    protected int RequestRegionDetail(int regionID) {
        calls.add("RequestRegionDetail");
        GlsNotify.GlsOneRegionDetail detail = new GlsNotify.GlsOneRegionDetail();
        detail.s_Code = 0;
        detail.s_RegionStatus = regionStatus(regionID);
        detail.s_TopUsers = new GlsNotify.GlsOneRegionDetail.QueuedUser[0];
        detail.s_TopGames = new String[0];
        detail.s_TopUsersExclusiveMode = new GlsNotify.GlsOneRegionDetail.QueuedUser[0];
        post(GlsNotify.MSG_DATA_TYPE.RESPONSE_REGIONDETAIL, detail);
        return 0;
    }

    @Implementation
    protected int RequestAllRegionStatus() {
        calls.add("RequestAllRegionStatus");
        GlsNotify.GlsAllRegionStatus all = new GlsNotify.GlsAllRegionStatus();
        all.s_RegionStatus = new GlsNotify.GlsRegionStatus[]{regionStatus(101), regionStatus(102)};
        post(GlsNotify.MSG_DATA_TYPE.RESPONSE_ALLREGIONSTATUS, all);
        return 0;
    }

    private static GlsNotify.GlsRegionStatus regionStatus(int regionID) {
        GlsNotify.GlsRegionStatus s = new GlsNotify.GlsRegionStatus();
        boolean queued = state == State.QUEUED && current != null && current.s_RegionID == regionID;
        s.s_RegionID = regionID;
        s.s_Load = 0;
        s.s_QueueMaxSize = 100;
        s.s_QueueCurrentNum = queued ? 1 : 0;
        s.s_QueueCurrentNumPc = s.s_QueueCurrentNum;
        s.s_QueueCurrentNumExclusiveMode = 0; // the stand-in's queue is the normal one
        s.s_QueueVIPNum = 0;
        s.s_QueueSVIPNum = 0;
        return s;
    }

    @Implementation
    protected int AbandonGames(boolean abandonAll, boolean isSynchronous) {
        calls.add("AbandonGames");
        GlsNotify.AbandonGameResult r = new GlsNotify.AbandonGameResult();
        r.s_AbandonedPlayingCount = state == State.RUNNING || state == State.CONNECT_READY ? 1 : 0;
        state = State.IDLE;
        current = null;
        post(GlsNotify.MSG_DATA_TYPE.ABANDON_GAME_RESULT, r);
        return 0;
    }

    @Implementation
    protected int QueryAccountStatus(int[] accountIDs) {
        calls.add("QueryAccountStatus");
        GlsNotify.GLSAccountStatus status = new GlsNotify.GLSAccountStatus();
        status.s_Code = 0;
        post(GlsNotify.MSG_DATA_TYPE.QUERY_ACCOUNT_STATUS, status);
        return 0;
    }

    /** The rooms of a game (0: of every game), full ones left out when asked, one page of them. */
    @Implementation
    protected int RequestRoomList(int gameID, int pageIndex, boolean filterFull) {
        calls.add("RequestRoomList " + gameID + (filterFull ? " free" : ""));
        List<GlsNotify.GlsRoomList.Room> found = new ArrayList<>();
        for (GlsNotify.GlsRoomList.Room r : rooms) {
            int users = r.s_Users == null ? 0 : r.s_Users.length;
            if (gameID > 0 && r.s_RoomGame.s_GameID != gameID) continue;
            if (filterFull && users >= r.s_RoomGame.s_MaxUsers) continue;
            found.add(r);
        }
        int from = Math.min(found.size(), Math.max(0, pageIndex) * ROOMS_PER_PAGE);
        GlsNotify.GlsRoomList list = new GlsNotify.GlsRoomList();
        list.s_Code = 0;
        list.s_Rooms = found.subList(from, Math.min(found.size(), from + ROOMS_PER_PAGE)).toArray(new GlsNotify.GlsRoomList.Room[0]);
        post(GlsNotify.MSG_DATA_TYPE.RESPONSE_ROOM_INFORMATION, list);
        return 0;
    }

    /** Joins a room that exists, has a free seat and, when it needs one, is given its password. */
    @Implementation
    protected int JoinRoom(int roomID, int seatID, String passwd) {
        calls.add("JoinRoom " + roomID + " " + passwd);
        GlsNotify.GlsJoinRoomResult result = new GlsNotify.GlsJoinRoomResult();
        GlsNotify.GlsRoomList.Room room = null;
        for (GlsNotify.GlsRoomList.Room r : rooms) if (r.s_RoomID == roomID) room = r;
        if (room == null || (room.s_Users != null && room.s_Users.length >= room.s_RoomGame.s_MaxUsers)) {
            result.s_Code = 2;
            result.s_Reason = "房间已满或不存在";
        } else if (room.s_RoomBaseInfo.s_NeedPasswd && !String.valueOf(roomPasswords.get(roomID)).equals(passwd)) {
            result.s_Code = 2;
            result.s_Reason = "房间密码错误";
        } else {
            result.s_Code = 0;
            GlsNotify.GlsJoinRoomResult.RoomInfo info = new GlsNotify.GlsJoinRoomResult.RoomInfo();
            info.s_RoomID = roomID;
            info.s_RegionID = room.s_RoomRegion == null ? -1 : room.s_RoomRegion.s_RegionID;
            info.s_GsID = 1;
            info.s_GsIP = gsAddress;
            info.s_GsTCP = gsTcpPort;
            info.s_GsUDP = 0;
            info.s_GSMID = 1;
            info.s_GsmToken = "standin-gsm-" + System.nanoTime();
            info.s_GameID = room.s_RoomGame.s_GameID;
            result.s_RoomInfo = info;
        }
        post(GlsNotify.MSG_DATA_TYPE.JOIN_ROOM_RESULT, result);
        return 0;
    }
}
