/*
 * Opens a transparent screen with no content of its own that turns a serialized ActionCommenBean
 * into a queued-game request and hands it to GameStarter. start() packs the bean under the "data"
 * key. onViewCreate reads it back, copies its fields into a QueueGameInfo, calls startQueuedGame
 * and then makes the page and bar transparent. The screen closes on the first tap or as soon as it
 * is paused.
 */
package cn.tellanor.client.mobile.webview;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import cn.tellanor.client.mobile.game.GameStarter;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.base.BaseActivity;
import cn.tellanor.cloud.pc.databinding.LayoutEmptyBinding;
import cn.tellanor.models.common.bean.home.ActionCommenBean;
import cn.tellanor.models.common.util.IntentUtil;

import com.tellanor.clientcore.Common;
import com.tellanor.clientcore.GlsNotify;

import java.io.Serializable;

public class WebStartGameProxyActivity extends BaseActivity<LayoutEmptyBinding> {

    private GameStarter gameStarter;

    /**
     * The bean is cast to Serializable, so its class must implement Serializable, or the cast
     * throws ClassCastException before the screen is launched.
     */
    public static void start(Context mContext, ActionCommenBean actionCommenBean){
        new IntentUtil.Builder(mContext).toClass(WebStartGameProxyActivity.class)
                .bundle(new IntentUtil.DataBuilder().putSerializable("data", (Serializable) actionCommenBean)).start();
    }

    @Override
    public int onBindLayout() {
        return R.layout.layout_empty;
    }

    @Override
    protected void onPause() {
        // Finishing on pause closes the proxy once anything covers it, so it does not stay in the
        // back stack.
        super.onPause();
        try {
            // The isFinishing check skips a second finish when the tap listener has already
            // started one.
            if (!isFinishing()){
                finish();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onViewCreate(Bundle bundle) {
        Serializable  data = getIntent().getSerializableExtra("data");
        // Created even when no bean arrives; in that case nothing is started and the page only
        // waits to be closed.
        gameStarter = new GameStarter(this, null);
        if (data != null && data instanceof ActionCommenBean){
            ActionCommenBean actionCommenBean = (ActionCommenBean) data;
            GlsNotify.GlsUserQueueInfo.QueueGameInfo queueGameInfo = new GlsNotify.GlsUserQueueInfo.QueueGameInfo();
            queueGameInfo.s_SaveID = actionCommenBean.getSave_id();
            queueGameInfo.s_SerialID = actionCommenBean.getSerial_id();
            // Payment and game mode arrive as raw bean values and are converted through
            // Common.Game_Payment.get and Common.Game_Mode.get; the other fields are copied
            // unchanged.
            queueGameInfo.s_Payment = Common.Game_Payment.get(actionCommenBean.getPayment());
            queueGameInfo.s_RoomName = actionCommenBean.getRoom_name();
            queueGameInfo.s_RoomPasswd = actionCommenBean.getRoom_pwd();
            queueGameInfo.s_ExtensionKit = actionCommenBean.getExtension_id();
            queueGameInfo.s_GameMode = Common.Game_Mode.get(actionCommenBean.getGame_mode());
            queueGameInfo.s_GameID = actionCommenBean.getGame_id();
            gameStarter.startQueuedGame(queueGameInfo);

        }

        setMainLayoutTransparent();
        setBarVisible(View.GONE);
        SetBarTransparent(true);


        getBind().emptyView.setOnClickListener(new GameProxyClickListener(this));

    }

    public WebStartGameProxyActivity getActivity() {
        return this;
    }

    /** A tap on the transparent page closes it. */
    static class GameProxyClickListener implements View.OnClickListener {
        private final WebStartGameProxyActivity activity;

        GameProxyClickListener(WebStartGameProxyActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }
}
