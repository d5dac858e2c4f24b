package cn.tellanor.client.mobile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.tellanor.client.mobile.core.CoreService;
import cn.tellanor.client.mobile.core.GameStatusService;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.models.common.widget.dialog.TellanorDialog;

import com.tellanor.clientcore.GlsNotify;
import com.tellanor.clientcore.util.StartGameUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import lib.core.base.app.util.ClickTracker;
import lib.core.base.app.util.CommonParams;
import lib.core.base.app.util.ObjectUtils;

/**
 * 挤号界面
 */

public class MoveGameActivity extends FragmentActivity implements View.OnClickListener {

    private Button okButton;
    private Button cancelButton;
    TextView messageView;
    private GameStateReceiver receiver = null;

    Handler mHandler = new Handler();
    GlsNotify.GlsConnectGSInfo connectInfo;

    /**
     * Closes this prompt once a running-games query shows no queue wait left, or on a
     * device-change notice.
     */
    class GameStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Any Throwable is swallowed, including the NullPointerException from a result with no
            // "data" extra or no connect info, so a bad broadcast leaves the screen open.
            try {
                if (ObjectUtils.equals((Object) intent.getAction(), (Object) "QUERY_RUNNING_GAME_RESULT")) {//查询运行中的游戏列表返回

                    GlsNotify.GlsRunningGames s_RunningGames = (GlsNotify.GlsRunningGames) intent
                            .getSerializableExtra("data");
                    // A positive SVIP, VIP or non-VIP wait timeout keeps the prompt open; only
                    // when all three are zero or below does it close.
                    if (s_RunningGames.s_ConnectGSInfo.s_SVIPWaitTimeout > 0 ||
                            s_RunningGames.s_ConnectGSInfo.s_VIPWaitTimeout > 0 ||
                            s_RunningGames.s_ConnectGSInfo.s_NonVIPWaitTimeout > 0) {
                        return;
                    }
                    finish();
                } else if (ObjectUtils.equals((Object) intent.getAction(), (Object) "DEVICE_CHANGE_NOTIFY")) {
                    finish();
                }
                return;
            } catch (Throwable e) {

            }

        }

    }

    /**
     * Continue stops the current session and closes after a loading pause; end stops the game,
     * releases the core service and closes at once.
     */
    @Override
    public void onClick(View v) {
        ClickTracker.track(v);
        switch (v.getId()) {

            case R.id.ok_btn:
                final TellanorDialog loading_dialog = new TellanorDialog(
                        this);
                loading_dialog.BuildLoadingDialog();
                loading_dialog.show();
                try {
                    StartGameUtils.getInstances().Stop(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Closing waits a fixed 2000 ms whether or not Stop threw, so the loading dialog
                // always shows for two seconds.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loading_dialog.dismiss();
                        finish();
                    }
                }, 2000);
                break;
            case R.id.cancel_btn:
                CoreService.getInstance().stopGame(true, true);
                CoreService.getInstance().release();
                finish();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UMGameAgent.init(this);
        // With touch-outside dismissal off and the back key swallowed, the buttons are the only
        // way to close the prompt from its own window.
        this.setFinishOnTouchOutside(false);
        View dialogView = this.getLayoutInflater().inflate(
                R.layout.activity_movegames, null);
        // Falls back to 1080x1920 when there is no default display or the size query throws;
        // otherwise the view fills the display size.
        int width ;
        int height ;
        try {
            width =1080;
            height=1920;
            Display display = getWindowManager().getDefaultDisplay();
            if (display!=null){
                Point size = new Point();
                display.getSize(size);
                width = size.x;
                height = size.y;
            }
        }catch (Exception e){
            e.printStackTrace();
            width =1080;
            height=1920;
        }
        this.setContentView(dialogView,
                new android.view.ViewGroup.LayoutParams(width, height));

        // Registered before the gsinfo check, so an early finish still reaches onDestroy, which
        // unregisters it.
        receiver = new GameStateReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("QUERY_RUNNING_GAME_RESULT");

        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);

        connectInfo = (GlsNotify.GlsConnectGSInfo) this.getIntent().getSerializableExtra(
                "gsinfo");
        // Without a "gsinfo" extra nothing else is set up and the prompt closes at once.
        if ( connectInfo == null) {
            finish();
            return;
        }

        messageView = (TextView) this.findViewById(R.id.dilaog_msg_tv);

        okButton = (Button) this.findViewById(R.id.ok_btn);
        okButton.setText(R.string.continue_game);
        okButton.setOnClickListener(this);

        cancelButton = (Button) this.findViewById(R.id.cancel_btn);// 按键
        cancelButton.setOnClickListener(this);
        cancelButton.setText(R.string.end_game);

        /**
         * 监听游戏状态
         */
        CoreService.getInstance().setGameStateListener(new MoveGameStateListener(this));

        // A missing key and a null entry both count as uncached and trigger a game-info request;
        // only a cached entry fills in the game name here.
        if (!GameStatusService.gameInfoMap.containsKey(connectInfo.s_GameID) || GameStatusService.gameInfoMap.get(connectInfo.s_GameID) == null) {

            CommonParams.requestGameInfo(this, connectInfo.s_GameID, new MoveGameInfoCallback(this));

        } else {
            messageView.setText(String.format(getString(R.string.gls_move_game_tips), GameStatusService.gameInfoMap.get(connectInfo.s_GameID).getGame_name()));
        }
    }


    @Override
    protected void onDestroy() {
        if (receiver != null) {
            LocalBroadcastManager.getInstance(
                    this).unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    /**
     * Back is consumed on both key down and key up, so it never closes the prompt.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }

    /**
     * Pausing finishes the prompt, so moving to the background dismisses it without either choice.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}
