package cn.tellanor.client.mobile.game;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.tellanor.clientcore.Common;
import com.tellanor.clientcore.GlsNotify;

import cn.tellanor.cloud.pc.MoveGameActivity;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.bean.detail.PCDetailRegion;
import cn.tellanor.cloud.pc.common.base.BaseActivity;
import cn.tellanor.cloud.pc.common.bean.game.RegionsBean;
import cn.tellanor.cloud.pc.common.bean.login.UserInfoBean;
import cn.tellanor.cloud.pc.core.GlsUtils;
import cn.tellanor.cloud.pc.http.UserApi;
import cn.tellanor.cloud.pc.region.RegionUtils;
import cn.tellanor.cloud.pc.webView.WebViewActivity;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;

/**
 * The mobile version's start pipeline: a game handed in as a queue entry goes through the program's own start steps
 * (lobby login, balance check, running-game check, join queue in the selected region, the queue shown by the
 * "show_queue" broadcast), as cloud.pc's PCChooseConfigPresenter runs them.
 */
public class GameStarter {
    private final BaseActivity<?> activity;
    private final Bundle bundle;

    public GameStarter(BaseActivity<?> activity, Bundle bundle) {
        this.activity = activity;
        this.bundle = bundle;
    }

    /** Queues the given game in the region the user selected; the balance check comes first. */
    public void startQueuedGame(final GlsNotify.GlsUserQueueInfo.QueueGameInfo game) {
        final RegionsBean region = RegionUtils.getInstances().getSelectRegionBean();
        if (region == null) {
            activity.showError(activity.getString(R.string.startgame_no_region));
            return;
        }
        game.s_Regions = new int[]{(int) region.getId()};
        if (!GlsUtils.getInstances().isLogin()) {
            GlsUtils.getInstances().Start(activity, null);
            activity.showError(activity.getString(R.string.gls_connect_net_fail1));
            return;
        }
        UserApi.getInstance().getInfo(new RequestCallBack<UserInfoBean>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(NetResponse<UserInfoBean> response) {
                if (!response.isOk() || !response.hasData()) {
                    activity.showError(activity.getString(R.string.my_balance_error));
                } else if (response.data.getTrial_time() <= 0 && response.data.getGold() <= 0) {
                    showRecharge();
                } else {
                    checkRunning(game, region.getName());
                }
            }

            @Override
            public void onError(NetError e) {
                activity.showError(activity.getString(R.string.my_balance_error));
            }
        });
    }

    /** Behind the balance check: a running or queued game is shown instead of queueing again. */
    public void checkRunning(final GlsNotify.GlsUserQueueInfo.QueueGameInfo game, final String regionName) {
        GlsUtils.getInstances().RequestRunningGame(new GlsUtils.IRequestRunningGameCallback() {
            @Override
            public boolean onRunningGameResult(GlsNotify.GlsRunningGames games) {
                GlsUtils.convertRunGameToInterface(games, new GlsUtils.IRunGameStateBack() {
                    @Override
                    public void onQuitGaming() {
                        activity.showMessage(activity.getString(R.string.gls_game_stoping));
                    }

                    @Override
                    public void onStartGaming(boolean hasGame, GlsNotify.GlsConnectGSInfo info) {
                        onGaming(hasGame, info);
                    }

                    @Override
                    public void onGaming(boolean hasGame, GlsNotify.GlsConnectGSInfo info) {
                        MoveGameActivity.navigator(activity, info);
                    }

                    @Override
                    public void onNormalQueue(GlsNotify.GlsUserQueueInfo.QueueGameInfo queued, GlsNotify.GlsUserQueueInfo.QueueInfo[] infos) {
                        showQueue(queued.s_GameID, infos[0].s_RegionID, infos[0].s_RegionName);
                    }

                    @Override
                    public void onExclusiveQueue(GlsNotify.GlsUserQueueInfo.QueueGameInfo queued, GlsNotify.GlsUserQueueInfo.QueueInfo[] infos) {
                        onNormalQueue(queued, infos);
                    }

                    @Override
                    public void onNotGameInfo() {
                        joinQueue(game, regionName);
                    }

                    @Override
                    public void onGetGameInfoError(int msgid) {
                        activity.showError(activity.getString(R.string.gls_error) + "(" + msgid + ")");
                    }
                });
                return true;
            }
        });
    }

    private void joinQueue(final GlsNotify.GlsUserQueueInfo.QueueGameInfo game, final String regionName) {
        Common.Game_Mode mode = game.s_GameMode != null ? game.s_GameMode : Common.Game_Mode.Single_Player_Single_Save;
        GlsUtils.getInstances().JoinQueue(game.s_Regions, game.s_GameID, game.s_GameID, game.s_GamePackID, mode,
                game.s_Payment, game.s_SaveID, game.s_SerialID, game.s_VRMode, game.s_RoomName, game.s_RoomPasswd,
                game.s_ArenaGameID, game.s_ArenaGameExInfo, game.s_ArenaRoomType, game.s_ExtensionKit, 0,
                new GlsUtils.IJoinQueueCallBack() {
                    @Override
                    public boolean onJoinQueueResult(Common.ResultMessage result) {
                        if (result.s_Code == 282) {
                            showRecharge();
                        } else if (result.s_Code == 288) {
                            activity.showError(activity.getString(R.string.gls_wait_error));
                        } else if (result.s_Code != 0) {
                            activity.showError(activity.getString(R.string.gls_error) + "(" + result.s_Code + ")\n(" + result.s_Desc + ")");
                        } else {
                            showQueue(game.s_GameID, game.s_Regions[0], regionName);
                        }
                        return true;
                    }
                });
    }

    private void showQueue(int gameId, int regionId, String regionName) {
        PCDetailRegion.RegionBean region = new PCDetailRegion.RegionBean();
        region.setId(regionId);
        region.setName(regionName);
        Intent intent = new Intent("show_queue");
        intent.putExtra("data", region);
        intent.putExtra("id", gameId);
        intent.putExtra("title", bundle != null ? bundle.getString("title", "") : "");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }

    private void showRecharge() {
        activity.showConfirmDialog(activity.getString(R.string.gls_balance_not_enough), activity.getString(R.string.cancel), v -> activity.dismissDialog(),
                activity.getString(R.string.ok), v -> {
                    activity.dismissDialog();
                    WebViewActivity.navigatorRechage(activity);
                });
    }
}
