package cn.tellanor.client.mobile.util;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import cn.tellanor.client.mobile.MobileApi;
import cn.tellanor.cloud.pc.bean.detail.PCDetailRegion;
import cn.tellanor.cloud.pc.common.bean.game.RegionsBean;
import cn.tellanor.cloud.pc.common.util.GeneralUtils;
import cn.tellanor.cloud.pc.region.RegionUtils;
import cn.tellanor.models.common.bean.home.GameDetailBean;
import cn.tellanor.cloud.pc.http.HttpCallBack;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.http.okhttp.utils.GsonUtil;

/** The queue screens' game detail call and region suggestion. */
public class CommonParams {

    /** The game with its region list (GameList/game_info, as the game detail screen loads it). */
    public static void requestGameDetail(Context context, int gameId, RequestCallBack<GameDetailBean> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("m", "GameList");
        map.put("a", "game_info");
        map.put("gameid", String.valueOf(gameId));
        MobileApi.get(map).callBack(new HttpCallBack<GameDetailBean>(callback) {
        });
    }

    /**
     * The region to suggest: the one chosen for the region group upregionId (the program's speed test keeps one per
     * group), else the selected region; 0 when there is none.
     */
    public static int getSuggestRegionId(Context context, int upregionId) {
        PCDetailRegion.RegionBean chosen = GsonUtil.getInstance().toClass(
                GeneralUtils.getManuleChooseRegionPriceItem(context, upregionId), PCDetailRegion.RegionBean.class);
        if (chosen != null && chosen.getId() > 0) {
            return chosen.getId();
        }
        RegionsBean selected = RegionUtils.getInstances().getSelectRegionBean();
        return selected == null ? 0 : (int) selected.getId();
    }
}
