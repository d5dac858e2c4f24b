/*
 * Shows a modal prompt for a connect offer described by GlsConnectGSInfo and counts down the
 * non-VIP wait before the offer is given up. onCreate reads the offer from the intent and fills
 * the PC name, price and region labels from strings that GeneralUtils returns for the subject id.
 * It then starts a one-second Timer whose ticks update the start button on the UI thread. The
 * start button fetches the PC detail and opens GameActivity. Cancel, or the countdown reaching
 * zero, leaves the queue and reports CGR_ABORT through GlsUtils. close sends a local
 * ACTION_START_GAME_CLOSE_QUEUE broadcast before finishing.
 */
package cn.tellanor.cloud.pc;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.tellanor.cloud.pc.bean.detail.PCDetailBean;
import cn.tellanor.cloud.pc.bean.detail.PCDetailRegion;
import cn.tellanor.cloud.pc.common.Constant;
import cn.tellanor.cloud.pc.common.util.GeneralUtils;
import cn.tellanor.cloud.pc.common.util.UserInfoUtils;
import cn.tellanor.cloud.pc.core.GlsUtils;
import cn.tellanor.cloud.pc.game.GameActivity;
import cn.tellanor.cloud.pc.http.PCApi;
import cn.tellanor.models.common.base.BaseMsgEvent;
import cn.tellanor.models.common.util.LogUtils;
import cn.tellanor.models.common.util.ViewUtils;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.http.okhttp.utils.GsonUtil;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;

import com.tellanor.clientcore.GlsConnect;
import com.tellanor.clientcore.GlsNotify;
import com.umeng.analytics.game.UMGameAgent;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * This is a blocking dialog that counts down from the non-VIP wait timeout. It closes only through
 * its buttons, a failed setup, a device change, or after a successful start (its own or the
 * take-over prompt's). When the countdown runs out, it stays open on the timeout layout.
 */
public class ConnectGsActivity extends Activity implements
        View.OnClickListener {

    /**
     * Set true in the constructor and false in onDestroy, so other code can check whether an
     * instance of this prompt exists. It does not track whether the prompt is visible.
     */
    public static boolean isGlsConnectConvert;

    private Button mBtnCancel, mBtnStart, mBtnOkKnow;
    private View mHorLine;
    private RelativeLayout mRlConnectGs;
    private LinearLayout mLlTimeout;
    private GlsNotify.GlsConnectGSInfo mGsinfo;
    /**
     * 180 is only a starting value. onCreate replaces both fields with s_NonVIPWaitTimeout before
     * the timer starts, and mLastTime then holds the seconds left.
     */
    private int mTimeFlag = 180;
    private int mLastTime = mTimeFlag;
    /**
     * A java.util.Timer cannot be rescheduled once cancelled, so the countdown can run only once
     * per activity.
     */
    private Timer mTimer = new Timer();
    private RunningGameReciver mRunningGameReciver = null;
    private PCDetailBean mPcDetail;
    private PCDetailRegion mPcDetailRegion;
    private PCDetailRegion.RegionBean mRegionBean;

    public ConnectGsActivity() {
        isGlsConnectConvert = true;
    }

    /**
     * Other screens registered for ACTION_START_GAME_CLOSE_QUEUE hear the broadcast too, and this
     * activity's own receiver listens for the same action.
     */
    private void close(boolean isSuccess) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(Constant.ACTION_START_GAME_CLOSE_QUEUE));
        finish();
    }

    private TextView mTvPc, mTvRegion, mTvPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UMGameAgent.init(this);
        setFinishOnTouchOutside(false);
        setContentView(R.layout.layout_pc_connect_dialog);
        try {
            mRunningGameReciver = new RunningGameReciver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Constant.QUERY_RUNNING_GAME_RESULT);
            intentFilter.addAction(Constant.DEVICE_CHANGE_NOTIFY);
            intentFilter.addAction(Constant.ACTION_START_GAME_CLOSE_QUEUE);
            LocalBroadcastManager.getInstance(this).registerReceiver(mRunningGameReciver, intentFilter);

            UserInfoUtils.getInstances(this).GetUserinfo();

            Intent intent = getIntent();
            // A missing extra leaves mGsinfo null, so the next line throws, and the catch below
            // turns that into close(false).
            mGsinfo = (GlsNotify.GlsConnectGSInfo) intent.getSerializableExtra(Constant.GSINFO);
            mTimeFlag = mGsinfo.s_NonVIPWaitTimeout;
            mLastTime = mTimeFlag;

            mHorLine = findViewById(R.id.hor_line);
            mRlConnectGs = findViewById(R.id.rl_connect_gs);
            mLlTimeout = findViewById(R.id.ll_timeout);
            mTvPc = findViewById(R.id.tv_pc);
            mTvRegion = findViewById(R.id.tv_pc_region);
            mTvPrice = findViewById(R.id.tv_pc_price);
            mBtnCancel = findViewById(R.id.cancel_btn);
            mBtnStart = findViewById(R.id.ok_btn);
            mBtnOkKnow = findViewById(R.id.btn_know);
            mBtnOkKnow = findViewById(R.id.btn_know);
            mBtnStart.setOnClickListener(this);
            mBtnCancel.setOnClickListener(this);
            mBtnOkKnow.setOnClickListener(this);

            // The label starts at the full count: a 30 second timeout shows the start text
            // followed by 30s.
            mBtnStart.setText(getString(R.string.connectgs_startgame) + mLastTime + "s");

            // Each string is parsed with Gson. A null result leaves the matching label as laid out
            // and skips the steps that depend on it.
            mPcDetail = GsonUtil.getInstance().toClass(GeneralUtils.getRunningPCInfo(this, mGsinfo.s_SubjectId), PCDetailBean.class);

            if (mPcDetail != null) {
                mTvPc.setText(mPcDetail.getName());
            }

            mPcDetailRegion = GsonUtil.getInstance().toClass(GeneralUtils.getRunningPCPrice(this, mGsinfo.s_SubjectId), PCDetailRegion.class);
            if (mPcDetailRegion != null) {
                mTvPrice.setText(mPcDetailRegion.getName());

                mRegionBean = GsonUtil.getInstance().toClass(GeneralUtils.getRunningPCPriceRegion(this, mGsinfo.s_SubjectId, mPcDetailRegion.getId()), PCDetailRegion.RegionBean.class);

                if (mRegionBean != null) {
                    String regionName = mRegionBean.getName();
                    // The ping from the last speed test is appended when there is one, so a region
                    // named North with a 35 ms ping reads North(35ms).
                    if (mRegionBean.getLast_speed_test() == null) {
                    } else {
                        regionName += "(" + mRegionBean.getLast_speed_test().getPing() + "ms)";
                    }
                    mTvRegion.setText(regionName);
                }

            }

            mRlConnectGs.setVisibility(View.VISIBLE);
            mLlTimeout.setVisibility(View.GONE);

            // The first tick comes one second after scheduling, then one follows every second.
            // With a timeout of 3 the button reads 3s, 2s and 1s, and the third tick reaches zero
            // and switches to the timeout layout. A timeout of 1 or less switches on the first
            // tick.
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mLastTime--;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mLastTime > 0) {
                                mBtnStart.setText(getString(R.string.connectgs_startgame) + mLastTime + "s");
                            } else {
                                mRlConnectGs.setVisibility(View.GONE);
                                mLlTimeout.setVisibility(View.VISIBLE);
                                LogUtils.i("超时了发个取消，并切到重新排队界面");
                                // When time runs out, the region's queue is left and the offer is
                                // refused with CGR_ABORT, the same pair of calls the cancel button
                                // makes. The timer is then cancelled so no further ticks are
                                // scheduled.
                                GlsUtils.getInstances().LevelQueue(new int[]{mGsinfo.s_RegionID});
                                GlsUtils.getInstances().TellResult(mGsinfo.s_RegionID, mGsinfo.s_GSID, GlsConnect.ConnectGSResult.CGR_ABORT, 0);
                                mTimer.cancel();
                            }
                        }
                    });
                }
            }, 1000, 1000);
        } catch (Exception e) {
            // Any exception during setup ends the prompt through close(false), which also sends
            // the close-queue broadcast.
            e.printStackTrace();
            close(false);
        }
    }

    @Override
    protected void onDestroy() {
        if (mRunningGameReciver != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mRunningGameReciver);
        // Cancelling here stops future ticks once the activity is going away.
        mTimer.cancel();
        isGlsConnectConvert = false;
        super.onDestroy();
    }

    /**
     * Handles the three actions registered in onCreate. Any exception while handling one closes
     * the prompt.
     */
    class RunningGameReciver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.i("ZQ", "intent.getAction()=" + intent.getAction());
            try {
                if (Constant.QUERY_RUNNING_GAME_RESULT.equals(intent.getAction())) {
                    GlsNotify.GlsRunningGames rg = (GlsNotify.GlsRunningGames) intent.getSerializableExtra("data");
                    if (rg.s_ConnectGSInfo != null
                            && rg.s_ConnectGSInfo.s_SVIPWaitTimeout <= 0
                            && rg.s_ConnectGSInfo.s_VIPWaitTimeout <= 0) {
                        int nonVipWaitTimeout = rg.s_ConnectGSInfo.s_NonVIPWaitTimeout;
                    }
                } else if (Constant.DEVICE_CHANGE_NOTIFY.equals(intent.getAction())) {
                    // A device change ends the prompt through close, which also broadcasts the
                    // close-queue action.
                    close(false);
                } else if (Constant.ACTION_START_GAME_CLOSE_QUEUE.equals(intent.getAction())) {
                    mTimer.cancel();
                    finish(); // a session started: the countdown must not leave and abort it
                }
            } catch (Exception e) {
                e.printStackTrace();
                close(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_btn:
                // Cancel tells EventBus subscribers the game will not be entered, then leaves the
                // region's queue and refuses the offer before closing.
                EventBus.getDefault().post(new BaseMsgEvent().setCode(Constant.RX_NO_INTO_GAME));
                GlsUtils.getInstances().LevelQueue(new int[]{mGsinfo.s_RegionID});
                GlsUtils.getInstances().TellResult(mGsinfo.s_RegionID, mGsinfo.s_GSID, GlsConnect.ConnectGSResult.CGR_ABORT, 0);
                close(false);
                break;
            case R.id.ok_btn:
                ViewUtils.setSingleClickView(mBtnStart);
                EventBus.getDefault().post(new BaseMsgEvent().setCode(Constant.RX_GO_INTO_GAME));
                // Starting waits for the PC detail request, and the prompt and its countdown keep
                // running until the response arrives.
                GetGameInfo(mGsinfo.s_SubjectId);

                break;
            // btn_know only closes the prompt, with no queue or abort calls of its own.
            case R.id.btn_know:
                close(false);
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed on both key down and key up, so it cannot dismiss the prompt.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Fetches the detail for subjectId through PCApi. On an ok response, GameActivity is opened
     * with the connect info and the detail before close runs. A failed response or an error does
     * nothing, so the prompt stays open and the countdown goes on.
     */
    public void GetGameInfo(int subjectId) {
        PCApi.getInstance().getDetail(subjectId, new RequestCallBack<PCDetailBean>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(NetResponse<PCDetailBean> response) {
                if (response.isOk()) {
                    GameActivity.navigator(ConnectGsActivity.this, mGsinfo, response.data);
                    close(true);
                }
            }

            @Override
            public void onError(NetError e) {
            }
        });
    }


    /**
     * UMGameAgent, set up in onCreate, is told of each pause and resume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        UMGameAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UMGameAgent.onResume(this);
    }

}
