/*
 * Shows one game's save serials, with the chosen serial's saves listed under it, and reloads them
 * when a local broadcast arrives. onViewCreate reads the game and serial ids from the intent,
 * requests the player's serial list and registers the receiver. SerialListCallback stores the
 * list, picks the serial whose id equals serialId through findSerial, and redraws with
 * showSerials. updateSerial asks for the same list, but its SerialUpdateCallback only replaces the
 * stored list and copies fresh save data into the objects it was handed, without redrawing. The
 * list, the picked serial and the ids live in activity fields that these callbacks read and write.
 */
package cn.tellanor.client.mobile.gamesave;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.tellanor.client.mobile.MobileApi;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.base.BaseActivity;
import cn.tellanor.cloud.pc.common.bean.save.SaveinfoBean;
import cn.tellanor.cloud.pc.common.bean.save.SerialBean;
import cn.tellanor.cloud.pc.databinding.ActivitySettingBinding;
import cn.tellanor.cloud.pc.http.HttpCallBack;
import cn.tellanor.models.common.util.IntentUtil;
import cn.tellanor.models.common.util.LogUtils;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;

import java.util.HashMap;
import java.util.List;

public class GameSaveActivity extends BaseActivity<ActivitySettingBinding> {
    /**
     * The serial whose saves are shown: an element of serialList set by SerialListCallback, or
     * null when no serial has serialId.
     */
    private SerialBean serialBean;

    public int gameId;
    /**
     * -1 until onViewCreate reads the intent; -1 is also the default when the intent carries no
     * serial_id.
     */
    public int serialId = -1;
    List<SerialBean> serialList;
    /**
     * Built with this activity, so a broadcast reloads this screen's list; registered in
     * onViewCreate and unregistered in onDestroy.
     */
    private BroadcastReceiver receiver = new SerialRefreshReceiver(this);

    private void loadSerials() {
        LogUtils.d("ZQ","data.getId():"+serialId);

        HashMap<String, String> map = new HashMap<>();
        map.put("m", "GameSave");
        map.put("a", "my_serial_list");
        // The server's list is filtered by this game; with no gameid extra it sends -1.
        map.put("gameid", gameId + "");
        MobileApi.get(map).callBack(new HttpCallBack<List<SerialBean>>(new SerialListCallback(this, this)) {
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registration in onViewCreate, so the receiver can no longer
        // call loadSerials on a destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }


    @Override
    public int onBindLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        setBarVisible(View.GONE);
        // Both ids are read before loadSerials, because its callback matches serialId against the
        // returned list.
        gameId = getIntent().getIntExtra("gameid", -1);
        serialId = getIntent().getIntExtra("serial_id", -1);
        loadSerials();

        IntentFilter intentFilter = new IntentFilter();
        // Only broadcasts with this action string reach SerialRefreshReceiver, and each one
        // triggers a full reload.
        intentFilter.addAction("6");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);
    }

    public static void start(Context context, int gameId, int serialId) {
        new IntentUtil.Builder(context).toClass(GameSaveActivity.class)
                .bundle(new IntentUtil.DataBuilder().putInt("gameid", gameId).putInt("serial_id", serialId)).start();
    }

    /**
     * The parameter serialBean shadows the field; the callback works on the passed objects, and
     * the field and the view stay unchanged.
     */
    public void updateSerial(SaveinfoBean saveinfoBean, SerialBean serialBean) {
        HashMap<String, String> map = new HashMap<>();
        map.put("m", "GameSave");
        map.put("a", "my_serial_list");
        map.put("gameid", gameId + "");
        MobileApi.get(map).callBack(new HttpCallBack<List<SerialBean>>(new SerialUpdateCallback(this, this, serialBean, saveinfoBean)) {
        });

    }


    /**
     * Shows the game's serials in the screen's root, each under its name; the named one is bold and lists its saves
     * (description and upload time).
     */
    void showSerials() {
        FrameLayout root = findViewById(R.id.set_activity_root);
        // Each call rebuilds the whole view tree, so repeated loads replace the old rows instead
        // of adding to them.
        root.removeAllViews();
        LinearLayout list = getLayoutInflater().inflate(R.layout.view_game_save, root, true).findViewById(R.id.ll_serials);
        for (SerialBean serial : serialList) {
            TextView name = new TextView(this);
            // The user-facing name wins when it is non-empty: a name_for_user of "Slot A" and a
            // name of "s1" shows "Slot A"; an empty or null one shows "s1".
            name.setText(TextUtils.isEmpty(serial.getName_for_user()) ? serial.getName() : serial.getName_for_user());
            name.setTextSize(18);
            name.setPadding(0, 24, 0, 8);
            list.addView(name);
            // The comparison is by reference, not by id, so a row turns bold only when it is the
            // very object held in the serialBean field. A chosen serial with no save list keeps
            // its name in regular weight.
            if (serial != serialBean || serial.getGamesaveinfo() == null) continue;
            name.setTypeface(Typeface.DEFAULT_BOLD);
            for (SaveinfoBean save : serial.getGamesaveinfo()) {
                TextView row = new TextView(this);
                row.setText(save.getDesc() + "  " + save.getUploadTimeStr());
                row.setPadding(32, 8, 0, 8);
                list.addView(row);
            }
        }
    }

    /** The serial with this id in the list, or null. */
    static SerialBean findSerial(List<SerialBean> list, int id) {
        // A null list gives null rather than an exception; with duplicate ids the first match
        // wins.
        if (list != null) {
            for (SerialBean serial : list) {
                if (serial.getId() == id) return serial;
            }
        }
        return null;
    }

    /** Keeps the player's serials of the game and picks the one the intent named. */
    static class SerialListCallback implements RequestCallBack<List<SerialBean>> {
        final Context context;
        final GameSaveActivity activity;

        SerialListCallback(Context context, GameSaveActivity activity) {
            this.context = context;
            this.activity = activity;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onFinish(NetResponse<List<SerialBean>> response) {
            // A failed response and a successful one without data both go through the same error
            // path as a network failure.
            if (!response.isOk() || response.data == null) {
                onError(null);
                return;
            }
            activity.serialList = response.data;
            // With serialId -1 (no extra given) this usually finds nothing, so no serial is bold
            // and no saves are listed.
            activity.serialBean = findSerial(response.data, activity.serialId);
            activity.showSerials();
        }

        @Override
        public void onError(NetError netError) {
            // The NetError is ignored; every failure shows the same generic load-error text.
            activity.showError(context.getString(R.string.footer_load_err));
        }
    }

    /** Applies the fresh serial list to the given serial and its save. */
    static class SerialUpdateCallback extends SerialListCallback {
        final SerialBean serialBean;
        final SaveinfoBean saveinfoBean;

        SerialUpdateCallback(Context context, GameSaveActivity activity, SerialBean serialBean, SaveinfoBean saveinfoBean) {
            super(context, activity);
            this.serialBean = serialBean;
            this.saveinfoBean = saveinfoBean;
        }

        @Override
        public void onFinish(NetResponse<List<SerialBean>> response) {
            if (!response.isOk() || response.data == null) {
                onError(null);
                return;
            }
            // The stored list is replaced before the lookup, so it holds the fresh data even when
            // the serial is no longer in it.
            activity.serialList = response.data;
            SerialBean fresh = findSerial(response.data, serialBean.getId());
            // A serial that has disappeared from the server list leaves serialBean and
            // saveinfoBean unchanged.
            if (fresh == null) return;
            // The passed serial now shares the fresh save list, which may be null.
            serialBean.setGamesaveinfo(fresh.getGamesaveinfo());
            if (saveinfoBean == null || fresh.getGamesaveinfo() == null) return;
            for (SaveinfoBean save : fresh.getGamesaveinfo()) {
                // Saves are matched by id; the loop does not stop at a match, so with duplicate
                // ids the last one's values stay.
                if (save.getId() == saveinfoBean.getId()) {
                    saveinfoBean.setDesc(save.getDesc());
                    saveinfoBean.setThumb_pic(save.getThumb_pic());
                    saveinfoBean.setUpload_time(save.getUpload_time());
                    saveinfoBean.setTotal_play_time(save.getTotal_play_time());
                }
            }
        }
    }

    /** Reloads the serials when a local broadcast says they changed. */
    static class SerialRefreshReceiver extends BroadcastReceiver {
        final GameSaveActivity activity;

        SerialRefreshReceiver(GameSaveActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Context and intent are ignored, because the filter already limits which broadcasts
            // arrive.
            activity.loadSerials();
        }
    }
}
