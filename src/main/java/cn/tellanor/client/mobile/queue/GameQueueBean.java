package cn.tellanor.client.mobile.queue;

import java.io.Serializable;
import java.util.HashMap;

import cn.tellanor.cloud.pc.common.bean.home.GameBean;

import com.tellanor.clientcore.Common;

/**
 * What a queue is started with: the game, the region chosen for it and the start parameters the lobby's
 * JoinQueue takes. The queue screens pass it under the intent extra "data".
 */
public class GameQueueBean implements Serializable {
    GameBean gameBean;
    /** The region group the queue starts from; its chosen region is the suggestion. */
    int upregion_id;
    private int regionId;
    private int abilityType;
    private Common.Game_Mode gameMode;
    private int clientPrivilege;
    private int startType;
    private Common.Game_Payment payment;
    /** The parameters of the queue page's API calls: the game's id. */
    final HashMap<String, String> queueParam = new HashMap<>();

    public GameBean getGameBean() {
        return gameBean;
    }

    public void setGameBean(GameBean gameBean) {
        this.gameBean = gameBean;
        queueParam.put("gameid", String.valueOf(getGameId()));
    }

    /** The game's id, as the one game of the queue. */
    public int[] getGameIds() {
        return new int[]{getGameId()};
    }

    public int getGameId() {
        return gameBean == null ? 0 : gameBean.getGame_id();
    }

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public int getAbilityType() {
        return abilityType;
    }

    public void setAbilityType(int abilityType) {
        this.abilityType = abilityType;
    }

    public Common.Game_Mode getGameMode() {
        return gameMode;
    }

    public void setGameMode(Common.Game_Mode gameMode) {
        this.gameMode = gameMode;
    }

    public int getClientPrivilege() {
        return clientPrivilege;
    }

    public void setClientPrivilege(int clientPrivilege) {
        this.clientPrivilege = clientPrivilege;
    }

    public int getStartType() {
        return startType;
    }

    public void setStartType(int startType) {
        this.startType = startType;
    }

    public Common.Game_Payment getPayment() {
        return payment;
    }

    public void setPayment(Common.Game_Payment payment) {
        this.payment = payment;
    }
}
