package cn.tellanor.client.mobile.queue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.tellanor.clientcore.Common;
import com.tellanor.clientcore.GlsNotify;

import java.util.ArrayList;
import java.util.List;

import cn.tellanor.client.mobile.game.GameStarter;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.bean.game.RegionsBean;
import cn.tellanor.cloud.pc.common.bean.gametest.LocalRegionBean;
import cn.tellanor.cloud.pc.common.bean.login.UserInfoBean;
import cn.tellanor.cloud.pc.core.GlsUtils;
import cn.tellanor.cloud.pc.http.UserApi;
import cn.tellanor.cloud.pc.region.RegionUtils;
import cn.tellanor.models.common.util.AppMediator;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;

/**
 * The lobby's queue as the waiting page runs it, over GlsUtils. A game the lobby already holds (queued, or with a PC
 * ready) is followed; otherwise the balance check comes first and the game then joins its region's queue, as the
 * program's start path (GameStarter) does, kept as GameStarter keeps a game. The user's place comes from the lobby's
 * running-game answer, and its connect notice (the local broadcast "6" GlsUtils sends, which also opens the connect
 * prompt, whose start GameStarter answers for the game) hands the ready game on.
 */
public class QueueManager {
    private final QueueStatusListener listener;
    private final List<QueueUiCallback> callbacks = new ArrayList<>();
    private final Context context = AppMediator.application;
    private GameQueueBean bean;
    private int regionId;
    private boolean released;

    private final BroadcastReceiver connectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            GlsNotify.GlsConnectGSInfo info = (GlsNotify.GlsConnectGSInfo) intent.getSerializableExtra("data");
            if (released || bean == null || info == null || info.s_GameID != bean.getGameId()) return;
            listener.onConnectInfo(info);
            listener.onGsConnectResult(0, "");
        }
    };

    public QueueManager(QueueStatusListener listener) {
        this.listener = listener;
        LocalBroadcastManager.getInstance(context).registerReceiver(connectReceiver, new IntentFilter("6"));
    }

    public void addCallback(QueueUiCallback callback) {
        callbacks.add(callback);
    }

    public void removeCallback(QueueUiCallback callback) {
        callbacks.remove(callback);
    }

    public int getRegionId() {
        return regionId;
    }

    /** The regions the queue may move to: the server's open ones. */
    public List<LocalRegionBean> getRegions() {
        List<RegionsBean> open = new ArrayList<>();
        List<RegionsBean> all = RegionUtils.getInstances().getServerRegions();
        if (all != null) for (RegionsBean r : all) if ("1".equals(r.getStatus())) open.add(r);
        return RegionUtils.getInstances().regionConvertLocalRegionBean(open);
    }

    public void startQueue(GameQueueBean queueBean) {
        if (queueBean == null) return;
        bean = queueBean;
        regionId = queueBean.getRegionId();
        requestState(true);
    }

    /** Asks the lobby where the user's game stands; joinIfIdle queues it (behind the balance check) when it holds none. */
    public void requestState(final boolean joinIfIdle) {
        if (released || bean == null) return;
        GlsUtils.getInstances().RequestRunningGame(games -> {
            if (!released) follow(games, joinIfIdle);
            return true;
        });
    }

    private void follow(final GlsNotify.GlsRunningGames games, final boolean joinIfIdle) {
        GlsUtils.convertRunGameToInterface(games, new GlsUtils.IRunGameStateBack() {
            @Override
            public void onGetGameInfoError(int code) {
                listener.onGsConnectFailed(code, context.getString(R.string.gls_error) + "(" + code + ")");
            }

            @Override
            public void onNotGameInfo() {
                if (joinIfIdle) checkBalance();
            }

            @Override
            public void onQuitGaming() {
                listener.onStatusChanged(-1, context.getString(R.string.gls_game_stoping));
            }

            @Override
            public void onStartGaming(boolean canConnect, GlsNotify.GlsConnectGSInfo gsInfo) {
                onGaming(canConnect, gsInfo);
            }

            @Override
            public void onGaming(boolean canConnect, GlsNotify.GlsConnectGSInfo gsInfo) {
                if (gsInfo != null && gsInfo.s_GameID != bean.getGameId()) {
                    listener.onGsConnectFailed(288, context.getString(R.string.gls_wait_error));
                    return;
                }
                listener.onConnectInfo(gsInfo);
                listener.onGsConnectResult(0, "");
            }

            @Override
            public void onNormalQueue(GlsNotify.GlsUserQueueInfo.QueueGameInfo gameInfo, GlsNotify.GlsUserQueueInfo.QueueInfo[] infos) {
                if (gameInfo != null && gameInfo.s_GameID != bean.getGameId()) {
                    listener.onGsConnectFailed(288, context.getString(R.string.gls_wait_error));
                    return;
                }
                regionId = infos[0].s_RegionID;
                for (QueueUiCallback c : new ArrayList<>(callbacks)) c.onJoined(regionId);
                if (games.s_UserQueueInfo.s_LastQueueGameInfo == null || !listener.updateQueueState(games)) {
                    for (QueueUiCallback c : new ArrayList<>(callbacks)) c.onPosition(infos[0].s_Position + 1, infos[0].s_QueueCurrentNum);
                }
            }

            @Override
            public void onExclusiveQueue(GlsNotify.GlsUserQueueInfo.QueueGameInfo gameInfo, GlsNotify.GlsUserQueueInfo.QueueInfo[] infos) {
                onNormalQueue(gameInfo, infos);
            }
        });
    }

    /** The program's balance check: with neither trial time nor gold nothing is queued. */
    private void checkBalance() {
        UserApi.getInstance().getInfo(new RequestCallBack<UserInfoBean>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(NetResponse<UserInfoBean> response) {
                if (released) return;
                if (!response.isOk() || !response.hasData()) {
                    listener.onGsConnectFailed(-1, context.getString(R.string.my_balance_error));
                } else if (response.data.getTrial_time() <= 0 && response.data.getGold() <= 0) {
                    listener.onGsConnectFailed(282, context.getString(R.string.gls_balance_not_enough));
                } else {
                    join();
                }
            }

            @Override
            public void onError(NetError e) {
                if (!released) listener.onGsConnectFailed(-1, context.getString(R.string.my_balance_error));
            }
        });
    }

    private void join() {
        Common.Game_Mode mode = bean.getGameMode() != null ? bean.getGameMode() : Common.Game_Mode.Single_Player_Single_Save;
        Common.Game_Payment payment = bean.getPayment() != null ? bean.getPayment() : Common.Game_Payment.Time_Charge;
        GlsUtils.getInstances().JoinQueue(new int[]{regionId}, 0, bean.getGameId(), -1, mode, payment,
                -1, -1, false, "", "", -1, "", -1, -1, 0, result -> {
                    if (released) return true;
                    if (result.s_Code == 282) {
                        listener.onGsConnectFailed(282, context.getString(R.string.gls_balance_not_enough));
                    } else if (result.s_Code == 288) {
                        listener.onGsConnectFailed(288, context.getString(R.string.gls_wait_error));
                    } else if (result.s_Code != 0) {
                        listener.onGsConnectFailed(result.s_Code, context.getString(R.string.gls_error) + "(" + result.s_Code + ")");
                    } else {
                        GameStarter.keepGame(context, bean.getGameId(), () -> requestState(false));
                    }
                    return true;
                });
    }

    /** Moves the queued game to another region: it leaves this region's queue and joins the other's. */
    public void changeRegion(int newRegionId) {
        if (released || bean == null) return;
        GlsUtils.getInstances().LevelQueue(regionId);
        regionId = newRegionId;
        bean.setRegionId(newRegionId);
        join();
    }

    /** Stops reporting to the page; the lobby's queue itself is left as it is. */
    public void release() {
        released = true;
        callbacks.clear();
        LocalBroadcastManager.getInstance(context).unregisterReceiver(connectReceiver);
    }
}
