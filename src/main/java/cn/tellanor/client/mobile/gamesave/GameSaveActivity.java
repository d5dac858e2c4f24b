package cn.tellanor.client.mobile.gamesave;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import cn.tellanor.client.mobile.databinding.SettingPresenter;
import cn.tellanor.client.mobile.navigation.ActivityNavigator;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.models.common.base.BaseActivity;
import cn.tellanor.models.common.bean.save.SaveinfoBean;
import cn.tellanor.models.common.bean.save.SerialBean;

import lib.gloud.models.app.net.ApiManager;
import lib.gloud.models.app.util.CommonParams;
import lib.gloud.models.app.util.Logger;
import lib.gloud.models.app.util.RequestSubscriber;

import java.util.HashMap;
import java.util.List;

/**
 * Loads the player's serials for one game. The game id and serial id come from the launching
 * intent; see start.
 */
public class GameSaveActivity extends BaseActivity<SettingPresenter> {
    private SerialBean serialBean;

    public int gameId;
    public int serialId = -1;
    List<SerialBean> serialList;
    /**
     * One instance lives with the activity. It is registered in onViewCreate and must be the same
     * object unregistered in onDestroy.
     */
    private BroadcastReceiver receiver = new SerialRefreshReceiver(this);

    private void loadSerials() {
        Logger.d("ZQ","data.getId():"+serialId);

        HashMap map = CommonParams.createBaseParams(this);
        map.put("m", "GameSave");
        map.put("a", "my_serial_list");
        // A missing gameid extra reaches the server as the string "-1".
        map.put("gameid", gameId + "");
        RequestSubscriber.subscribe(ApiManager.getInstance().getApi().getMySerialList(map), this, new SerialListCallback(this, this));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onViewCreate. Without it the local broadcast manager
        // keeps a reference to this activity after it is destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }


    @Override
    public int onBindLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        setBarVisible(View.GONE);
        gameId = getIntent().getIntExtra("gameid", -1);
        serialId = getIntent().getIntExtra("serial_id", -1);
        loadSerials();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("6");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);
    }

    public static void start(Context context, int gameId, int serialId) {
        Intent intent = ActivityNavigator.createIntent(context, GameSaveActivity.class);
        intent.putExtra("gameid", gameId);
        intent.putExtra("serial_id", serialId);
        ActivityNavigator.startActivity(context, intent);
        ActivityNavigator.overridePendingTransition(context, R.anim.fragment_slide_right_in, R.anim.fragment_slide_left_out);
    }

    /**
     * Fetches the same my_serial_list as loadSerials, but gives the callback the serial and save
     * info so the response can be applied to them.
     */
    public void updateSerial(SaveinfoBean saveinfoBean, SerialBean serialBean) {
        HashMap map = CommonParams.createBaseParams(this);
        map.put("m", "GameSave");
        map.put("a", "my_serial_list");
        map.put("gameid", gameId + "");
        RequestSubscriber.subscribe(ApiManager.getInstance().getApi().getMySerialList(map), this, new SerialUpdateCallback(this, this, serialBean, saveinfoBean));

    }

}
