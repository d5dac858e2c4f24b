package com.tellanor.clientcore;

import java.io.Serializable;

/**
 * The lobby/queue (GLS) connection. Every method is native and nothing here loads a library:
 * GlsUtils loads ClientCore before it creates one. Requests return 0 when sent; -1, 100088 and
 * 100089 mean the send failed. Replies arrive through the GlsNotify passed to Start.
 */
public final class GlsConnect
{
    public native int Start(Description description, GlsNotify glsNotify, int timeoutMs);

    public native int Stop();

    public native int JoinQueue(int[] regions, int regionCount, int gameID, int gamePackID, Common.Game_Mode gameMode,
            Common.Game_Payment payment, int saveID, int serialID, boolean vrMode, String roomName, String roomPasswd,
            int arenaGameID, String arenaGameExInfo, int arenaRoomType, int extensionKit, int reserved, int pcLevel);

    public native int LeaveQueue(int[] regions);

    public native int TellResult(int gsID, int regionID, ConnectGSResult result, int resultValue);

    public native int RequestRunningGame();

    public native int RequestRegionDetail(int regionID);

    public native int RequestAllRegionStatus();

    public native int AbandonGames(boolean abandonAll, boolean isSynchronous);

    public native int RequestRoomList(int gameID, int pageIndex, boolean filterFull);

    public native int JoinRoom(int roomID, int seatID, String passwd);

    public native int QueryRoomInfo(int roomID);

    public native int ChangeRoomName(int roomID, String newName);

    public native int ChangeRoomPasswd(int roomID, String newPasswd);

    public native int QueryAccountStatus(int[] accountIDs);

    /**
     * What the client reports to GLS after trying the GS it was sent to.
     */
    public static enum ConnectGSResult
    {
        CGR_SUCCESS,
        CGR_FAILURE,
        CGR_ABORT
    }

    /**
     * Login settings handed to Start.
     */
    public static final class Description implements Serializable
    {
        public String GlsAddress = null;
        public int GlsPort = 0;
        public int AccountID = 0;
        public String NickName = null;
        public String DeviceUUID = null;
        public String LoginToken = null;
        public int ClientVersion = 0;
        /**
         * 1 = Chinese, 2 = other.
         */
        public int ClientLang = 0;
    }
}
