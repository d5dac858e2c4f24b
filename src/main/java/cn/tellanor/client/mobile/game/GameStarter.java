package cn.tellanor.client.mobile.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.tellanor.clientcore.Common;
import com.tellanor.clientcore.GlsNotify;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.tellanor.client.mobile.util.CommonParams;
import cn.tellanor.cloud.pc.ConnectGsActivity;
import cn.tellanor.cloud.pc.MoveGameActivity;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.bean.detail.PCDetailBean;
import cn.tellanor.cloud.pc.bean.detail.PCDetailRegion;
import cn.tellanor.cloud.pc.common.Constant;
import cn.tellanor.cloud.pc.common.base.BaseActivity;
import cn.tellanor.cloud.pc.common.bean.game.RegionsBean;
import cn.tellanor.cloud.pc.common.bean.home.GameBean;
import cn.tellanor.cloud.pc.common.bean.login.UserInfoBean;
import cn.tellanor.cloud.pc.common.util.GeneralUtils;
import cn.tellanor.cloud.pc.core.GlsUtils;
import cn.tellanor.cloud.pc.game.GameActivity;
import cn.tellanor.cloud.pc.http.UserApi;
import cn.tellanor.cloud.pc.region.RegionUtils;
import cn.tellanor.cloud.pc.webView.WebViewActivity;
import cn.tellanor.models.common.base.BaseMsgEvent;
import cn.tellanor.models.common.bean.home.GameDetailBean;
import cn.tellanor.models.common.util.AppMediator;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.http.okhttp.utils.GsonUtil;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;

/**
 * The mobile version's start pipeline: a game handed in as a queue entry goes through the program's own start steps
 * (lobby login, balance check, running-game check, join queue in the selected region, the queue shown by the
 * "show_queue" broadcast), as cloud.pc's PCChooseConfigPresenter runs them. A game is no cloud PC: it is queued and
 * handed on with subject 0, kept as the program keeps its running subject (keepGame), and the connect prompt's start
 * opens the session screen with the game's own settings (GoIntoGame).
 */
public class GameStarter {
    private final BaseActivity<?> activity;
    private final Bundle bundle;

    public GameStarter(BaseActivity<?> activity, Bundle bundle) {
        this.activity = activity;
        this.bundle = bundle;
    }

    /** Queues the given game in the region the user selected, else the server's first open one; the balance check comes first. */
    public void startQueuedGame(final GlsNotify.GlsUserQueueInfo.QueueGameInfo game) {
        RegionsBean chosen = RegionUtils.getInstances().getSelectRegionBean();
        if (chosen == null) {
            List<RegionsBean> open = RegionUtils.getInstances().getAvailableRegionList();
            chosen = open.isEmpty() ? null : open.get(0);
        }
        final RegionsBean region = chosen;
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
        GlsUtils.getInstances().JoinQueue(game.s_Regions, 0, game.s_GameID, game.s_GamePackID, mode,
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
                            keepGame(activity, game.s_GameID, () -> showQueue(game.s_GameID, game.s_Regions[0], regionName));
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

    private static final GoIntoGame GO_INTO_GAME = new GoIntoGame();

    /**
     * Keeps the game the lobby will ready as the program keeps a cloud PC it queued (PCChooseConfigPresenter): under
     * its subject, 0 for a game, so the queue and the connect prompt name it; then runs next.
     */
    public static void keepGame(Context context, int gameId, Runnable next) {
        if (!EventBus.getDefault().isRegistered(GO_INTO_GAME)) EventBus.getDefault().register(GO_INTO_GAME);
        CommonParams.requestGameDetail(context, gameId, new RequestCallBack<GameDetailBean>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(NetResponse<GameDetailBean> response) {
                if (response.isOk() && response.data != null && response.data.getGame() != null) {
                    GeneralUtils.setRunningPCID(context, 0);
                    GeneralUtils.setRunningPCInfo(context, 0, GsonUtil.getInstance().toJson(session(response.data.getGame())));
                }
                next.run();
            }

            @Override
            public void onError(NetError e) {
                next.run();
            }
        });
    }

    /** The game as the session screen takes a subject: its name and its video settings at three bitrates. */
    private static PCDetailBean session(GameBean game) {
        PCDetailBean bean = new PCDetailBean();
        bean.setName(game.getGame_name());
        bean.setGame_id(game.getGame_id());
        bean.setLow(video(game, game.getLow_bitrate()));
        bean.setMid(video(game, game.getMid_bitrate()));
        bean.setHeigh(video(game, game.getHigh_bitrate()));
        return bean;
    }

    private static PCDetailBean.GameVideoConfig video(GameBean game, int bitrate) {
        PCDetailBean.GameVideoConfig config = new PCDetailBean.GameVideoConfig();
        config.setBitrate(bitrate);
        config.setWidth(game.getDef_video_width());
        config.setHeight(game.getDef_video_height());
        config.setHevc_flag(1);
        return config;
    }

    /**
     * The connect prompt's start ("go into game", posted as it is tapped): the prompt looks its subject up as a cloud
     * PC, which a kept game (subject 0) is not, so the game's session opens here, in the region the lobby readied, and
     * the prompt and the queue close as the prompt's own start closes them.
     */
    public static class GoIntoGame {
        @Subscribe
        public void onEvent(BaseMsgEvent<?> event) {
            Activity prompt = AppMediator.getCurrentActivity();
            if (event.getCode() != Constant.RX_GO_INTO_GAME || !(prompt instanceof ConnectGsActivity)) return;
            GlsNotify.GlsConnectGSInfo info = (GlsNotify.GlsConnectGSInfo) prompt.getIntent().getSerializableExtra("gsinfo");
            PCDetailBean game = GsonUtil.getInstance().toClass(GeneralUtils.getRunningPCInfo(prompt, 0), PCDetailBean.class);
            if (info == null || info.s_SubjectId != 0 || game == null || game.getGame_id() != info.s_GameID) return;
            PCDetailRegion.RegionBean region = new PCDetailRegion.RegionBean();
            region.setId(info.s_RegionID);
            region.setPrice_id(info.s_PcLevel);
            RegionsBean measured = RegionUtils.getInstances().getSingleRegion(info.s_RegionID);
            if (measured != null && measured.getLast_speed_test() != null) {
                region.getLast_speed_test().setKbps(measured.getLast_speed_test().getKbps());
            }
            PCDetailRegion tier = new PCDetailRegion();
            tier.setRegion(new ArrayList<>(Collections.singletonList(region)));
            game.setRegion_list(new ArrayList<>(Collections.singletonList(tier)));
            GameActivity.navigator(prompt, info, game);
            LocalBroadcastManager.getInstance(prompt).sendBroadcast(new Intent("ACTION_START_GAME_CLOSE_QUEUE"));
        }
    }
}
