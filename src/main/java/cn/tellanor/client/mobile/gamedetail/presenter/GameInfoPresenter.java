package cn.tellanor.client.mobile.gamedetail.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.tellanor.clientcore.Common;
import com.tellanor.clientcore.GlsNotify;

import java.util.HashMap;
import java.util.Map;

import cn.tellanor.client.mobile.MobileApi;
import cn.tellanor.client.mobile.game.GameStarter;
import cn.tellanor.client.mobile.gamedetail.model.GameInfoModel;
import cn.tellanor.client.mobile.queue.GameQueueStepNormalActivity;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.base.BaseActivity;
import cn.tellanor.cloud.pc.common.bean.home.GameBean;
import cn.tellanor.cloud.pc.common.bean.home.GameDetailBean;
import cn.tellanor.cloud.pc.http.HttpCallBack;
import cn.tellanor.models.common.bean.game.GameSimpleBean;
import cn.tellanor.models.common.widget.dialog.TellanorDialog;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;

/**
 * The game detail's logic: loads the game (GameList/game_info), shows it and its start bar (a game whose status is
 * "0" is being serviced and can't start), toggles it in the user's collection, and starts it by its own id through the
 * lobby's queue (the queue step, or GameStarter with a chosen save), behind the balance check.
 */
public class GameInfoPresenter {
    GameInfoView view;
    Context context;
    int clientType = -1;
    int gameChannel = -1;
    boolean exchangeGame;
    int gameId;
    String type;
    GameBean game;

    public void attachView(GameInfoView view) {
        this.view = view;
        this.context = (Context) view;
    }

    public void detachView() {
        view = null;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public void setGameChannel(int gameChannel) {
        this.gameChannel = gameChannel;
    }

    public void setExchangeGame(boolean exchangeGame) {
        this.exchangeGame = exchangeGame;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void loadGameDetail(Context context) {
        // PCApi.getDetailData's call (GameList/game_info), on the API host as the mobile screens' calls are
        Map<String, String> map = new HashMap<>();
        map.put("m", "GameList");
        map.put("a", "game_info");
        map.put("gameid", String.valueOf(gameId));
        if (!TextUtils.isEmpty(type)) map.put("json_action", type);
        MobileApi.get(map).callBack(new HttpCallBack<GameDetailBean>(new RequestCallBack<GameDetailBean>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(NetResponse<GameDetailBean> response) {
                if (view == null) return;
                if (!response.isOk() || response.data == null) {
                    view.showErrorMessage(msg(response));
                    return;
                }
                game = response.data.getGame();
                // the header first: its video player is the one the video tab hands its videos to
                view.bindGameInfo(new GameInfoModel(game));
                view.showDetail(response.data);
                showState();
                view.pushGameInfo(simple(game));
            }

            @Override
            public void onError(NetError netError) {
                if (view != null) view.showErrorMessage(context.getString(R.string.game_detail_load_failed));
            }
        }) {
        });
    }

    private void showState() {
        if ("0".equals(game.getStatus())) {
            view.showServicing(false, game.getGame_name(), context.getString(R.string.game_detail_action_servicing));
        } else {
            view.showStartButton(game.getIs_favorites() == 1, game.getGame_name(), null);
        }
    }

    static String msg(NetResponse<?> response) {
        return response.netMessage == null ? "" : response.netMessage.msg;
    }

    static GameSimpleBean simple(GameBean game) {
        GameSimpleBean bean = new GameSimpleBean();
        bean.setGame_id(game.getGame_id());
        bean.setLevel(game.getLevel());
        bean.setVip_level(game.getVip_level());
        bean.setStatus(game.getStatus());
        return bean;
    }

    /** Reloads the game when it is back in view (a start or a purchase elsewhere may have changed it). */
    public void refreshState(Context context) {
        if (game != null) loadGameDetail(context);
    }

    /** Hands the shown game to the game bar again on return. */
    public void onViewResume(Context context) {
        if (view != null && game != null) view.pushGameInfo(simple(game));
    }

    /** Adds the game to the user's collection, or takes it out. */
    public void toggleFavorite(Context context) {
        if (game == null) return;
        boolean add = game.getIs_favorites() != 1;
        Map<String, String> map = new HashMap<>();
        map.put("m", "GameList");
        map.put("a", "collect_game");
        map.put("gameid", String.valueOf(gameId));
        map.put("type", add ? "1" : "0");
        MobileApi.get(map).callBack(new HttpCallBack<Object>(new RequestCallBack<Object>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinish(NetResponse<Object> response) {
                if (view == null) return;
                if (!response.isOk()) {
                    view.showErrorMessage(msg(response));
                    return;
                }
                game.setIs_favorites(add ? 1 : 0);
                if (add) view.setFavoriteSelected();
                else view.unsetFavorite();
            }

            @Override
            public void onError(NetError netError) {
                if (view != null) view.showErrorMessage(context.getString(R.string.game_detail_load_failed));
            }
        }) {
        });
    }

    public void showServicingTips(Context context, String headButtonTitle, String buttonTitle) {
        TellanorDialog dialog = new TellanorDialog(context);
        dialog.BuildOneBtnView(TextUtils.isEmpty(headButtonTitle) ? "" : headButtonTitle,
                context.getString(R.string.game_detail_servicing_tips), v -> dialog.dismiss(), context.getString(R.string.i_know));
        dialog.show();
    }

    /** Shows the tips first; their button starts the game. */
    public void startGameWithTips(Context context, String headButtonTitle, String buttonTitle) {
        TellanorDialog dialog = new TellanorDialog(context);
        dialog.BuildOneBtnView(TextUtils.isEmpty(headButtonTitle) ? "" : headButtonTitle, buttonTitle, v -> {
            dialog.dismiss();
            startGame(context);
        }, context.getString(R.string.startgame));
        dialog.show();
    }

    public void openNotice(Context context, String buttonText) {
        if (view != null) view.hideNotice();
    }

    /** Starts the game by its own id: the queue step picks its region, then the lobby's queue behind the balance check. */
    public void startGame(Context context) {
        if (game == null) return;
        Bundle bundle = new Bundle();
        bundle.putString("title", game.getGame_name());
        GameQueueStepNormalActivity.start(context, game, 0, Common.Game_Mode.Single_Player_Single_Save, 0, 0,
                Common.Game_Payment.Time_Charge, bundle);
    }

    /** A save chosen for the start: the game is queued with the save's id and serial id in the selected region, as a web action's start is; the lobby's queue takes no mod id. */
    public void startGameWithSave(int saveId, int serialId, int modId) {
        GlsNotify.GlsUserQueueInfo.QueueGameInfo queued = new GlsNotify.GlsUserQueueInfo.QueueGameInfo();
        queued.s_GameID = gameId;
        queued.s_SaveID = saveId;
        queued.s_SerialID = serialId;
        queued.s_Payment = Common.Game_Payment.Time_Charge;
        new GameStarter((BaseActivity<?>) context, null).startQueuedGame(queued);
    }
}
