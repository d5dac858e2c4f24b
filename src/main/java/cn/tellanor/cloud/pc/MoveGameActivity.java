/*
 * Shows a modal prompt that names a game from the connect info and offers to continue or end it.
 * navigator passes the connect info in the intent. onCreate reads it, sizes the content to the
 * display, registers GameStateReceiver for two local broadcasts, and looks up the game details by
 * subject id, fetching them through PCApi when they are not cached. Continue is possible only once
 * those details are set. The prompt closes itself when a running-game query shows every wait
 * timeout at zero or less, on a device change, or on pause, and it swallows the back key.
 */
package cn.tellanor.cloud.pc;

import android.app.Activity;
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

import cn.tellanor.cloud.pc.bean.detail.PCDetailBean;
import cn.tellanor.cloud.pc.common.Constant;
import cn.tellanor.cloud.pc.core.GameStatusService;
import cn.tellanor.cloud.pc.core.GlsUtils;
import cn.tellanor.cloud.pc.game.GameActivity;
import cn.tellanor.cloud.pc.http.PCApi;
import cn.tellanor.models.common.widget.dialog.TellanorDialog;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;

import com.tellanor.clientcore.GlsNotify;
import com.tellanor.clientcore.util.StartGameUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import java.util.Objects;

/**
 * 挤号界面
 */

public class MoveGameActivity extends FragmentActivity implements View.OnClickListener {

    private Button okButton;
    private Button cancelButton;
    TextView messageView;
    /**
     * Created and registered in onCreate; onDestroy unregisters it whenever it is set.
     */
    private GameStateReceiver receiver = null;

    /**
     * Created with the main thread's looper, since field initialisers run during construction on
     * the main thread. It runs the delayed game start.
     */
    Handler mHandler = new Handler();
    private TellanorDialog loadingDialog;
    /**
     * Read from the intent in onCreate; the screen finishes at once when it is absent.
     */
    GlsNotify.GlsConnectGSInfo connectInfo;
    /**
     * Stays null until the details are known, and continue does nothing while it is null.
     */
    PCDetailBean gameInfo;

    /**
     * Also called with the application context (the float icon), which needs a new task.
     */
    public static void navigator(Context context, GlsNotify.GlsConnectGSInfo info) {
        // A null context is ignored instead of throwing.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, MoveGameActivity.class);
        intent.putExtra(Constant.GSINFO, info);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Any exception while reading the extras is swallowed, and the prompt stays open.
     */
    class GameStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            try {
                if (Objects.equals((Object) intent.getAction(), (Object) Constant.QUERY_RUNNING_GAME_RESULT)) {//查询运行中的游戏列表返回

                    GlsNotify.GlsRunningGames s_RunningGames = (GlsNotify.GlsRunningGames) intent
                            .getSerializableExtra("data");
                    // A positive value in any of the three wait timeouts keeps the prompt open.
                    // Only when all three are zero or less does it close.
                    if (s_RunningGames.s_ConnectGSInfo.s_SVIPWaitTimeout > 0 ||
                            s_RunningGames.s_ConnectGSInfo.s_VIPWaitTimeout > 0 ||
                            s_RunningGames.s_ConnectGSInfo.s_NonVIPWaitTimeout > 0) {
                        return;
                    }
                    finish();
                } else if (Objects.equals((Object) intent.getAction(), (Object) Constant.DEVICE_CHANGE_NOTIFY)) {
                    // A device change notice closes the prompt without any further check.
                    finish();
                }
                return;
            } catch (Throwable e) {

            }

        }

    }

    /**
     * Continue stops the current session and, after a loading pause, opens the running game here;
     * end abandons the running games and closes at once.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ok_btn:
                // No loading dialog is shown until there is a game to open.
                if (gameInfo == null) {
                    break;
                }
                final TellanorDialog loading_dialog = new TellanorDialog(
                        this);
                // Kept in a field so onDestroy can dismiss it if the screen goes away during the
                // wait.
                loadingDialog = loading_dialog;
                loading_dialog.BuildLoadingDialog();
                loading_dialog.show();
                try {
                    // A failure to stop is only printed, and the delayed start still goes ahead.
                    StartGameUtils.getInstances().Stop(false, -1L);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The start waits 2000 ms after the stop request before opening GameActivity.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loading_dialog.dismiss();
                        if (gameInfo != null) {
                            GameActivity.navigator(MoveGameActivity.this, connectInfo, gameInfo);
                            // closes the queue and the connect prompt, as the prompt's own start does
                            LocalBroadcastManager.getInstance(MoveGameActivity.this).sendBroadcast(new Intent(Constant.ACTION_START_GAME_CLOSE_QUEUE));
                        }
                        finish();
                    }
                }, 2000);
                break;
            case R.id.cancel_btn:
                // The prompt closes right after the call without waiting for any result.
                GlsUtils.getInstances().AbandonGames(true, true);
                finish();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UMGameAgent.init(this);
        // Outside touches do not dismiss the prompt, and back is swallowed below. The buttons and
        // the automatic closes are the only ways out.
        this.setFinishOnTouchOutside(false);
        View dialogView = this.getLayoutInflater().inflate(
                R.layout.activity_movegames, null);
        int width ;
        int height ;
        try {
            // 1080 by 1920 is the fallback size when the display cannot be read. Otherwise the
            // content is given the display's reported pixel size.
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

        receiver = new GameStateReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Constant.QUERY_RUNNING_GAME_RESULT);
        filter.addAction(Constant.DEVICE_CHANGE_NOTIFY);

        // Registered before the connect-info check, so even the early finish reaches onDestroy,
        // which unregisters the receiver because it is set.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);

        connectInfo = (GlsNotify.GlsConnectGSInfo) this.getIntent().getSerializableExtra(
                Constant.GSINFO);
        if ( connectInfo == null) {
            // Without connect info there is nothing to continue, so the screen finishes before any
            // view is looked up.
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

        // PC details are cached by subject id. A missing key and a null entry both count as
        // uncached and trigger a detail request, which fills the cache and the name.
        gameInfo = GameStatusService.mGameInfoMap.get(connectInfo.s_SubjectId);
        if (gameInfo == null) {
            // On a failed reply or a network error the message stays unset and gameInfo stays
            // null, so continue stays inert.
            PCApi.getInstance().getDetail(connectInfo.s_SubjectId, new RequestCallBack<PCDetailBean>() {
                @Override
                public void onStart() {
                }

                @Override
                public void onFinish(NetResponse<PCDetailBean> response) {
                    if (response.isOk() && response.hasData()) {
                        GameStatusService.mGameInfoMap.put(connectInfo.s_SubjectId, response.data);
                        showGameInfo(response.data);
                    }
                }

                @Override
                public void onError(NetError e) {
                }
            });
        } else {
            showGameInfo(gameInfo);
        }
    }

    private void showGameInfo(PCDetailBean info) {
        gameInfo = info;
        messageView.setText(String.format(getString(R.string.gls_move_game_tips), info.getTitle()));
    }


    @Override
    protected void onDestroy() {
        // Removing every callback cancels a pending continue, so GameActivity is not opened from a
        // destroyed screen.
        mHandler.removeCallbacksAndMessages(null);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (receiver != null) {
            LocalBroadcastManager.getInstance(
                    this).unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed on both key down and key up, so the system never acts on it.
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

    @Override
    protected void onPause() {
        super.onPause();
        // Analytics session tracking, paired with the onResume call below.
        MobclickAgent.onPause(this);
        // Leaving the foreground for any reason closes the prompt, including GameActivity starting
        // on top after continue.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}
