package cn.tellanor.client.mobile.queue;

import com.tellanor.clientcore.GlsNotify;

/** What the lobby's queue reports to the page waiting in it (see QueueManager). */
public interface QueueStatusListener {
    void onStatusChanged(int status, String msg);

    /** The lobby has a PC ready for the queued game: the connect step starts with this info. */
    void onConnectInfo(GlsNotify.GlsConnectGSInfo connectGSInfo);

    /** The user's queue entry as the lobby reports it; true when the listener handled the position itself. */
    boolean updateQueueState(GlsNotify.GlsRunningGames result);

    /** The queued game's connect result: 0 when the game server takes the user, else the lobby's code. */
    void onGsConnectResult(int result, String msg);

    /** The queue could not be joined or the connect failed (the lobby's code and message). */
    void onGsConnectFailed(int status, String msg);

    void onFirstFrame();
}
