/*
 * Shows the waiting screen while a game queues for a server region, and stays up until the queue's
 * onFirstFrame callback arrives or the user leaves. A QueueManager built from the GameQueueBean in
 * the launching intent runs the queue and reports back through the QueueStatusListener methods and
 * a QueueUiCallback; the activity turns these reports into the queue label, the position text and
 * error dialogs. Three worker threads loop while volatile flags stay set, each posting work to the
 * main-thread mHandler: a simulated progress climb, a one-second wait clock and a three-second
 * queue-state poll. AdManager requests fetch a looping video list, the page background and the
 * SVIP offer, and a 30-second refresh loop runs alongside. Each exit path shown ends in closePage,
 * where isBack decides whether LevelQueue and AbandonGames are called.
 */
package cn.tellanor.client.mobile.queue;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.tellanor.client.mobile.AdManager;
import cn.tellanor.client.mobile.MobileApi;
import cn.tellanor.client.mobile.helper.PageLoader;
import cn.tellanor.client.mobile.databinding.GameQueueLoadingBinding;
import cn.tellanor.client.mobile.gamedetail.model.video.VideoPlayInfo;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.base.BaseActivity;
import cn.tellanor.cloud.pc.common.bean.gametest.LocalRegionBean;
import cn.tellanor.cloud.pc.common.bean.home.GameBean;
import cn.tellanor.cloud.pc.core.GlsUtils;
import cn.tellanor.cloud.pc.http.HttpCallBack;
import cn.tellanor.mediaplayer.media.IjkVideoView;
import cn.tellanor.models.common.bean.game.GameQueueFreeSVIPResultBean;
import cn.tellanor.models.common.bean.game.GameQueueInfo;
import cn.tellanor.models.common.snack.Prompt;
import cn.tellanor.models.common.snack.TSnackbar;
import cn.tellanor.models.common.util.LogUtils;
import cn.tellanor.models.common.util.ScreenUtils;
import cn.tellanor.models.common.widget.dialog.TellanorDialog;
import cn.tellanor.pc.http.callback.RequestCallBack;
import cn.tellanor.pc.http.model.NetError;
import cn.tellanor.pc.http.model.NetResponse;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tellanor.clientcore.GlsNotify;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import java.util.Random;

/**
 * The activity is its own QueueStatusListener, which receives GS connect results, connect info,
 * the first frame and queue-state updates, and its own QuitDialog.Callback for region picks. Every
 * button routes through onClick. The nested static classes keep a back-reference a and read its
 * package-private fields directly, so those fields are the state shared by UI callbacks, network
 * callbacks and worker loops.
 */
public class GameQueueLoadingActivity extends BaseActivity<GameQueueLoadingBinding> implements View.OnClickListener, QueueStatusListener
        , QuitDialog.Callback {
    private final String TAG = "新的排队页面";

    int statusCode = 0;
    /**
     * Overwritten in onViewCreate from the "type" intent extra, falling back to defaultQueueType
     * (1) when the extra is absent.
     */
    int queueType = 2;

    IjkVideoView videoView;

    /**
     * True from startQueue until QueueUiCallbackImpl.onJoined clears it. While it is true,
     * minimize refuses to close the page.
     */
    boolean queueStarted = false;
    boolean connecting = false;
    /**
     * Set by onGsConnectResult when the result is 0 and cleared on any failure. While it is true,
     * minimize also refuses to close the page.
     */
    boolean gsConnected = false;
    /**
     * Written on the main thread and read by the worker loops on their own threads. Being
     * volatile, a false written by a stop method reaches the loop, which then ends on its next
     * check, up to one sleep (1 s or 3 s) later.
     */
    volatile boolean progressRunning = false;
    volatile boolean queueAnimRunning = false;

    int hideVisibility = View.GONE;

    int gameId;
    /**
     * True while the SVIP prompt is up. PreparedListener reads it so a video that finishes
     * preparing under the prompt stays paused.
     */
    boolean svipShown;
    boolean paused = false;
    boolean connectFlag = false;
    /**
     * Shown by cancelQueue and dismissed by SvipCheckCallback on both its success and error paths.
     */
    TellanorDialog loadingDialog;

    /**
     * Set and cleared only by updateQueueState. Together with a non-null connectInfo, it keeps
     * later calls in that method's first branch.
     */
    private boolean svipActive = false;
    /** The user's SVIP level as the queue's SVIP check reports it (0 until it says otherwise). */
    int svipLevel = 0;
    /** Seconds waited in the queue so far. */
    int waitSeconds = 0;
    /**
     * Each thread field starts as an unstarted Thread rather than null, so the first start call
     * passes the null check and interrupts it, which does nothing to a thread that was never
     * started, before replacing it.
     */
    private Thread progressThread = new Thread();
    private Thread waitTimerThread = new Thread();
    private Thread queueAnimThread = new Thread();
    /**
     * ProgressRunnable adds 1 to progressStep (so 1 to 5) each second but never goes past
     * progressLimit. The values 80 and progressMax (99) are set only by onGsConnectResult and
     * FirstFrameTask.
     */
    int progressLimit = 79;
    int progressStep = 5;
    int progress = 0;
    int progressMax = 99;
    int selectedIndex = -1;
    /**
     * The count shown in the queue label on the SVIP paths. It stays 10 until updateQueueState
     * recomputes it from regionDetail.
     */
    int queueNum = 10;
    /**
     * Created in onViewCreate with the bean's region id. onRetry deactivates it, RetryRunnable
     * reactivates it, and closePage releases it.
     */
    private QueueAnimator queueAnimator = null;
    /**
     * Posted 2 s after a retry tap. closePage removes it so it cannot run after the page closes.
     */
    Runnable retryRunnable = new RetryRunnable(this);

    Disposable playerCallbackA = null;
    Disposable playerCallbackB = null;

    /**
     * The list index of the video now playing, set by playVideo. The next button and ErrorListener
     * pass it to bindVideoItem, which plays the video after it.
     */
    int currentVideoIndex = 0;
    /**
     * Read by updateQueueState for the VIP and current queue counts. While it is null, those
     * counts are not recomputed.
     */
    GlsNotify.GlsOneRegionDetail regionDetail;
    /**
     * Stored by onConnectInfo. A non-null value is one of the conditions for updateQueueState's
     * first branch.
     */
    GlsNotify.GlsConnectGSInfo connectInfo;
    QueueManager queueManager;
    GameQueueInfo queueInfo;

    @Override
    public int onBindLayout() {
        return R.layout.activity_game_queue_loading;
    }

    @Override
    public void onClick(View view) {
        if (view == getBind().queue.queueWaiting) {
        } else if (view == getBind().queue.queueSpeedUp) {
            // The answer to this request is handled by SvipCheckCallback, which stores svipLevel
            // and opens the SVIP prompt.
            cancelQueue();
        } else if (view == getBind().bar.queueExit) {
            showExitConfirm();
        } else if (view == getBind().bar.queueMinimize) {
            minimize();
        } else if (view == getBind().svipPrompt.queueSvipRetry) {
            onRetry();
        } else if (view == getBind().queue.queueRegion) {
            // The region list comes from the manager. The user's pick comes back through
            // onRegionSelected.
            new QuitDialog(this, queueManager.getRegions(), this).show();
        } else if (view == getBind().videoInfo.queueVideoNext) {
            // Passing the current index makes bindVideoItem play the following video, wrapping to
            // index 0 after the last one.
            bindVideoItem(currentVideoIndex);
        } else if (view == getBind().queue.queueVideoSvip) {
            // getVideoAt yields null when no list is loaded or the index is out of range, so the
            // tap then does nothing.
            GameQueueInfo.DataBean.VideoListBean videoListBean = getVideoAt(currentVideoIndex);
            if (videoListBean == null) return;
            // The id is sent as a string. VipPurchaseCallback handles the answer and refreshes the
            // queue info on success.
            AdManager.getInstance().requestVideoAction(this, videoListBean.getId() + "",
                    "1", new VipPurchaseCallback(this, this));

        }
    }

    /**
     * True until closePage stores its isBack value. onPause closes the page only while this is
     * true.
     */
    private boolean backShow = true;

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed on key down so the default activity handling never sees it. The real
        // handling happens in onKeyUp.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // With the SVIP prompt open, back only hides it, which also resumes the video.
            // Otherwise back acts as minimize, which can refuse.
            if (getBind().svipPrompt.queueSvipPanel.getVisibility() == View.VISIBLE) {
                showSvipPrompt(false, null);
                return true;
            }
            minimize();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onPause() {
        LogUtils.d(TAG, " 关闭页面 onPause()");
        // Going into the background closes the page as a back close. After closePage(false) has
        // set backShow to false, the pause that finish() brings does not run closePage again.
        if (backShow) {
            closePage(true);
        }
        super.onPause();
    }

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        // The screen is kept on and the window made full screen for the whole wait.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        loadingDialog = new TellanorDialog(mContext);
        loadingDialog.BuildLoadingDialog();
        setBarVisible(View.GONE);
        SetBarTransparent(true, false);
        setLightStatusBar(false);
        setViewSpaceBackground(new ColorDrawable(ContextCompat.getColor(mContext, R.color.colorAppBackground)));
        // The extra put by start() or CommonParamsCallback. Its region id, game ids and queueParam
        // drive the queue, the requests and gameId below.
        gameQueueBean = (GameQueueBean) getIntent().getSerializableExtra("data");
        int regionId = 0;

        if (null == gameQueueBean) {
            LogUtils.d(TAG, " 关闭页面 mGameDetailCommonBean==null");
            exitPage();
        } else {
            regionId = gameQueueBean.getRegionId();
        }

        // The UI callback is registered and queueStarted set before startQueue, so the page is
        // already in its queuing state when the manager can first report onJoined.
        if (queueManager == null) {
            queueManager = new QueueManager(this);
            queueManager.addCallback(uiCallback);
            queueStarted = true;
            queueManager.startQueue(gameQueueBean);
        }

        queueAnimator = new QueueAnimator(this, this, regionId);
        queueType = getIntent().getIntExtra("type", defaultQueueType);
        // Only the first game id is kept. closePage uses a nonzero gameId to decide whether to
        // call LevelQueue.
        gameId = gameQueueBean.getGameIds()[0];


        if (null != gameQueueBean) {
            if (queueManager == null) {
                queueManager = new QueueManager(this);
                queueManager.addCallback(uiCallback);
                queueStarted = true;
                queueManager.startQueue(gameQueueBean);
            }
        } else {
            LogUtils.d(TAG, " 关闭页面 mGameDetailCommonBean==null");
            exitPage();
        }
        getBind().queue.queueVideoSvip.setOnClickListener(this);
        getBind().queue.queueRegion.setOnClickListener(this);

        // Startup order: the progress and wait-clock threads start, progress resets to 0, the
        // video list is requested, and then initListeners schedules queue polling 100 ms later.
        startProgressAnimation();
        updateProgress(0f);
        loadQueueInfo();

        initListeners();
    }


    /**
     * The full exit, used by exit confirmation and both GS dialogs. closePage(false) calls
     * LevelQueue and, when no video list loaded, AbandonGames.
     */
    final void exitPage() {
        closePage(false);
    }

    /**
     * The two layout tasks are posted to their views, so they run on the main thread once those
     * views are attached, and they choose the buttons from svipLevel at that moment.
     * DelayedInitTask then starts queue polling after 100 ms.
     */
    private void initListeners() {
        getBind().videoInfo.queueVideoNext.setOnClickListener(this);
        getBind().queue.queueSpeedUp.setOnClickListener(this);
        getBind().queue.queueWaiting.setOnClickListener(this);
        getBind().bar.queueExit.setOnClickListener(this);
        getBind().bar.queueMinimize.setOnClickListener(this);
        getBind().queue.queueSpeedUp.post(new CenterButtonsLayoutTask(this));
        getBind().queue.queueWaiting.post(new BottomButtonsLayoutTask(this));
        if (svipLevel > 0) {
            getBind().queue.queueLabel.setText(String.format(getString(R.string.game_queue_cur_queue_name2),
                    10));
        }

        getBind().queue.queueInfo.addOnLayoutChangeListener(new LayoutChangeListener(this));
        mHandler.postDelayed(new DelayedInitTask(this), 100);

        new PageLoader().load();
    }

    /**
     * 取消排队
     **/
    private void cancelQueue() {
        // The loading dialog stays up until SvipCheckCallback dismisses it. A successful answer
        // opens the SVIP prompt rather than closing the page.
        loadingDialog.show();
        AdManager.getInstance().requestCancelQueue(mContext, new SvipCheckCallback(this));
    }

    private final int defaultQueueType = 1;

    /**
     * Each success and each network error schedules the next call 30 s later through
     * QueueInfoCallback. A not-ok or empty response schedules nothing, and the loop also stops
     * once closePage removes countdownRunnable.
     */
    final void refreshQueue() {
        if (isFinishing()) return;
        if (gameQueueBean == null) return;
        AdManager.getInstance().requestQueueInfo(mContext, gameQueueBean.queueParam, new QueueInfoCallback(this));
    }

    Runnable countdownRunnable = new CountdownRunnable(this);

    private final int maxRetryCount = 2;

    /**
     * The first queue-page request. VideoListCallback starts the video loop and the first 30 s
     * refresh. Its error path schedules nothing, so a failed request here starts no refresh loop.
     */
    private void loadQueueInfo() {
        if (gameQueueBean == null) return;
        AdManager.getInstance().requestQueueVideos(mContext, gameQueueBean.queueParam, new VideoListCallback(this));
    }

    /**
     * Cancel only dismisses the dialog and the queue goes on. OK goes through exitPage, which is a
     * full exit.
     */
    private void showExitConfirm() {
        showConfirmDialog(getString(R.string.game_queue_tip_exit), getString(R.string.cancel), new ExitCancelAction(this)
                , getString(R.string.ok), new ExitConfirmAction(this));
    }

    /**
     * The page closes as a back close only when neither queueStarted nor gsConnected is set.
     * Otherwise an error snackbar is shown and the page stays.
     */
    private void minimize() {
        LogUtils.d(TAG, "最小化=");
        if (queueStarted) {
            TSnackbar.make(mContext, getString(R.string.game_queue_tip_small_test_speed_running)
                    , TSnackbar.LENGTH_SHORT)
                    .setPromptThemBackground(Prompt.ERROR).show();
            return;
        } else if (gsConnected) {
            TSnackbar.make(mContext, getString(R.string.game_queue_tip_small_gs_running)
                    , TSnackbar.LENGTH_SHORT)
                    .setPromptThemBackground(Prompt.ERROR).show();
            return;
        }
        closePage(true);
    }

    /**
     * 重新排队
     **/
    final void onRetry() {
        if (queueAnimator != null) {
            queueAnimator.setActive(false);
        }
        // Removing before posting keeps a single pending retry. A second tap within 2 s pushes the
        // retry back instead of queuing another one.
        mHandler.removeCallbacks(retryRunnable);
        mHandler.postDelayed(retryRunnable, 2000);
    }


    /**
     * The flag is set first so the new loops see true. Interrupting an older thread only cuts its
     * current sleep short; a loop ends only when progressRunning is false or the activity is
     * finishing.
     */
    private void startProgressAnimation() {
        progressRunning = true;

        if (progressThread != null) {
            LogUtils.d(TAG, " 进度旋转动画 开始前结束");
            progressThread.interrupt();
            progressThread = null;
        }
        LogUtils.d(TAG, "开始进度旋转动画");
        progressThread = new Thread(progressRunnable);
        progressThread.start();

        if (waitTimerThread != null) {
            LogUtils.d(TAG, " 进度更新动画 开始前结束");
            waitTimerThread.interrupt();
            waitTimerThread = null;
        }
        LogUtils.d(TAG, "开始进度更新动画");
        waitTimerThread = new Thread(waitTimerRunnable);
        waitTimerThread.start();
    }

    @Override
    public void onStatusChanged(final int status, final String msg) {
    }

    /**
     * Same pattern as startProgressAnimation, but for the single thread that polls queue state
     * every 3 s.
     */
    final void startQueueAnimation() {
        queueAnimRunning = true;

        if (queueAnimThread != null) {
            LogUtils.d(TAG, " 排队动画 开始前结束");
            queueAnimThread.interrupt();
            queueAnimThread = null;
        }
        LogUtils.d(TAG, "开始排队动画");

        queueAnimThread = new Thread(queueRunnable);
        queueAnimThread.start();
    }

    /**
     * This only clears the flag. The progress and wait-clock loops leave on their next check,
     * within one second.
     */
    private void stopProgressAnimation() {
        LogUtils.d(TAG, "停止进度动画");
        progressRunning = false;
    }

    final void stopQueueAnimation() {
        LogUtils.d(TAG, "停止排队动画");
        queueAnimRunning = false;
    }

    /**
     * queueInfo must already be set, as both info callbacks do before calling this. The bundled
     * drawable is shown while the remote image loads.
     */
    final void loadBackground() {
        Glide.with(this).load(queueInfo.getData().getQueue_up_background_image_url())
                .apply(new RequestOptions().placeholder(ContextCompat.getDrawable(mContext, R.drawable.bg_game_queue_loading)))
                .into(getBind().queueBackground);
    }


    /**
     * delay is in seconds, so 30 becomes 30000 ms. Removing the callback first keeps only one
     * refresh pending.
     */
    final void scheduleCountdown(int delay) {
        mHandler.removeCallbacks(countdownRunnable);
        mHandler.postDelayed(countdownRunnable, delay * 1000);
    }

    /**
     * isBack true keeps the queue alive for a later return. False takes this game out of the
     * lobby's queue and, when no video list was loaded, stops the queue. The player is released and
     * the animation flags are cleared first, so the worker loops end. The UI callback is detached
     * before release, so the manager does not report into a finishing page.
     */
    private void closePage(boolean isBack) {
        // Recorded before anything else so the onPause brought by finish() sees the new value.
        backShow = isBack;
        LogUtils.d(TAG, this.gameId + "关闭页面 isBackShow=" + isBack);
        try {
            if (null != videoView) {
                videoView.release(true);
                videoView = null;
            }

            stopQueueAnimation();
            stopProgressAnimation();

            if (null != queueManager) {
                queueManager.removeCallback(uiCallback);
                queueManager.release();
            }

            // When gameId is nonzero, queueManager must be non-null, since the region id is read
            // from it here.
            if (gameId != 0 && !isBack) {
                GlsUtils.getInstances().LevelQueue(queueManager.getRegionId());
            }

            // Without a video list, the animator's active state is set to !isBack, and a full exit
            // also calls AbandonGames.
            if (!hasVideoList) {
                if (queueAnimator != null) {
                    queueAnimator.setActive(!isBack);
                }
                if (!isBack) {
                    GlsUtils.getInstances().AbandonGames(true, true);
                }
            }


            if (null != queueAnimator) {
                queueAnimator.release();
            }


            // Removing both runnables stops a pending refresh or retry from firing after the page
            // has closed.
            if (null != mHandler) {
                mHandler.removeCallbacks(countdownRunnable);
                mHandler.removeCallbacks(retryRunnable);
            }

            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * true shows the speed-up button and its hint and makes queueWaiting INVISIBLE, so it keeps
     * its space. false hides speed-up as INVISIBLE and the hint as GONE, and shows queueWaiting.
     */
    private void setButtonsVisible(boolean visible) {
        if (visible) {
            getBind().queue.queueSpeedUp.setVisibility(View.VISIBLE);
            getBind().queue.queueSpeedHint.setVisibility(View.VISIBLE);
            getBind().queue.queueWaiting.setVisibility(View.INVISIBLE);
        } else {
            getBind().queue.queueSpeedUp.setVisibility(View.INVISIBLE);
            getBind().queue.queueSpeedHint.setVisibility(View.GONE);
            getBind().queue.queueWaiting.setVisibility(View.VISIBLE);
        }
    }

    @Nullable
    final GameQueueInfo.DataBean.VideoListBean findVideoById(int videoId) {
        for (GameQueueInfo.DataBean.VideoListBean videoListBean : queueInfo.getData().getVideo_list()) {
            if (videoListBean.getId() == videoId) return videoListBean;
        }
        return null;
    }

    @Nullable
    final GameQueueInfo.DataBean.VideoListBean getVideoAt(int index) {
        try {
            return queueInfo.getData().getVideo_list().get(index);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return null;
        }
    }

    @Override
    public void onGsConnectResult(int result, String msg) {
        LogUtils.d(TAG, "开始连接GS ret=" + result + "--msg:" + msg);
        connecting = false;
        updateProgress(80);
        if (result != 0) {
            gsConnected = false;
            connectFlag = false;
            showTipDialog(msg, getString(R.string.ok), new GsConnectOkDismiss(this));
        } else {
            gsConnected = true;
        }
    }

    @Override
    public void onGsConnectFailed(int status, String msg) {
        connecting = false;
        gsConnected = false;
        connectFlag = false;
        LogUtils.d(TAG, "开始连接GS失败....." + status + "  msg=" + msg);
        showTipDialog(msg, getString(R.string.ok), new GsConnectFailedDismiss(this));
    }

    /**
     * Without a game bean, or with an empty region list, the game info is fetched first and
     * CommonParamsCallback opens the page. With regions present, the page opens at once. A null
     * bean opens nothing.
     */
    public static void start(Context context, GameQueueBean gameQueueBean) {
        if (gameQueueBean == null) {
            LogUtils.d("新的排队页面", " 关闭页面 null == bean");
            return;
        }

        GameBean gameBean = gameQueueBean.getGameBean();
        if (gameBean == null || gameBean.getRegion_list() == null || gameBean.getRegion_list().size() <= 0) {

            HashMap<String, String> map = new HashMap<>();
            map.put("m", "GameList");
            map.put("a", "game_info");
            map.put("gameid", gameQueueBean.getGameId() + "");
            MobileApi.get(map).callBack(new HttpCallBack<GameBean>(new CommonParamsCallback(context, gameQueueBean, context)) {
            });

        } else {
            Intent data = new Intent(context, GameQueueLoadingActivity.class);
            data.putExtra("data", gameQueueBean);
            context.startActivity(data);
            LogUtils.d("新的排队页面", "进入排队1 " + JSON.toJSONString(gameQueueBean.getGameIds()));
        }

    }

    /**
     * Set from the intent in onViewCreate. refreshQueue and loadQueueInfo check it for null.
     */
    GameQueueBean gameQueueBean;

    /**
     * Callers pass currentVideoIndex. Index position + 1 is played while position is below
     * size - 1; otherwise playback wraps to index 0. With 4 videos, position 2 plays index 3 and
     * position 3 plays index 0.
     */
    private void bindVideoItem(int position) {
        // The list is non-empty whenever hasVideoList is true, so both get calls below have an
        // element to read.
        if (!hasVideoList) return;
        int videoCount = queueInfo.getData().getVideo_list().size();
        if (position < videoCount - 1) {
            VideoPlayInfo videoPlayInfo = new VideoPlayInfo();
            GameQueueInfo.DataBean.VideoListBean item = queueInfo.getData().getVideo_list().get(position + 1);
            getBind().videoInfo.queueVideoNickname.setText(item.getVideo_user_info().getNickname());
            // The poster's avatar is cropped to a circle and sized to px_60. The like count and
            // like state come from the list entry.
            int dim = (int) getResources().getDimension(R.dimen.px_60);
            Glide.with(this).load(item.getVideo_user_info().getAvatar()).apply(RequestOptions.circleCropTransform().override(dim)).into(getBind().videoInfo.queueVideoAvatar);
            getBind().videoInfo.queueVideoPosterSvip.setVisibility(item.getVideo_user_info().getIs_svip() == 1 ? View.VISIBLE : View.GONE);
            getBind().videoInfo.queueVideoLikes.setText(item.getInner_thumb_up());
            getBind().videoInfo.queueVideoLike.setSelected(item.getThumb_up() == 1);
            videoPlayInfo.setVideoUrl(item.getVideo_url());
            videoPlayInfo.setId(item.getId());
            playVideo(position + 1, videoPlayInfo);
        } else {
            // The wrap branch fills the same widgets from entry 0. With a single video, position 0
            // lands here, so that video replays.
            VideoPlayInfo videoPlayInfo = new VideoPlayInfo();
            GameQueueInfo.DataBean.VideoListBean item = queueInfo.getData().getVideo_list().get(0);
            videoPlayInfo.setVideoUrl(item.getVideo_url());
            getBind().videoInfo.queueVideoNickname.setText(item.getVideo_user_info().getNickname());
            int dim = (int) getResources().getDimension(R.dimen.px_60);
            Glide.with(this).load(item.getVideo_user_info().getAvatar()).apply(RequestOptions.circleCropTransform().override(dim)).into(getBind().videoInfo.queueVideoAvatar);
            getBind().videoInfo.queueVideoPosterSvip.setVisibility(item.getVideo_user_info().getIs_svip() == 1 ? View.VISIBLE : View.GONE);
            getBind().videoInfo.queueVideoLikes.setText(item.getInner_thumb_up());
            getBind().videoInfo.queueVideoLike.setSelected(item.getThumb_up() == 1);
            videoPlayInfo.setId(item.getId());
            playVideo(0, videoPlayInfo);
        }
    }

    /**
     * A null disposable counts as finished, the same as a disposed one.
     */
    public boolean isVideoFinished(Disposable disposable) {
        if (disposable == null)
            return true;
        else return disposable.isDisposed();
    }

    /**
     * One player at a time: the old view is released, the box is emptied and a fresh view is
     * added. All listeners are attached before setVideoPath and start, so prepare, completion and
     * error events reach them.
     */
    private void playVideo(final int pos, final VideoPlayInfo videoPlayInfo) {

        LogUtils.d(TAG, "播放视频");
        if (null != videoView) {
            videoView.release(true);
            videoView = null;
        }

        currentVideoIndex = pos;
        // The like button is rebound for each video, so a tap always acts on the video that is now
        // playing.
        getBind().videoInfo.queueVideoLike.setOnClickListener(new VideoClickListener(this, videoPlayInfo));
        getBind().queue.queueVideoBox.removeAllViews();
        videoView = new IjkVideoView(mContext);
        videoView.setRender(2);
        getBind().queue.queueVideoBox.addView(videoView);
        videoView.setOnPreparedListener(new PreparedListener(this));
        // The listener captures pos, so when this video ends, playback moves on from pos rather
        // than from a later currentVideoIndex.
        videoView.setOnCompletionListener(new CompletionListener(this, pos));
        videoView.setOnErrorListener(new ErrorListener(this));
        videoView.setOnInfoListener(new InfoListener(this));
        videoView.setOnBufferingUpdateListener(new BufferingListener(this));
        videoView.setVideoPath(videoPlayInfo.getVideoUrl());
        videoView.start();
    }

    private void updateProgress(float value) {
        LogUtils.d(TAG, "更新进度" + value);
        // The value is truncated to an int: 80f becomes 80.
        progress = (int) value;
    }

    /**
     * Showing the prompt pauses a playing video, and hiding it resumes the video only if it is not
     * already playing. svipPrompt.queueSvipPanel being visible is what onKeyUp checks.
     */
    private void showSvipPrompt(boolean show, GameQueueFreeSVIPResultBean freeSvipResultBean) {
        LogUtils.d(TAG, " 显示SVIP提示 " + show);
        if (show) {
            if (videoView != null && videoView.isPlaying()) {
                videoView.pause();
            }
            svipShown = true;
            // The blur views are pointed at the content they copy before being made visible.
            getBind().queueBlur.setBlurredView(getBind().queueContent);
            getBind().queue.queueMainBlur.setBlurredView(getBind().queue.queueMainPanel);
            getBind().queueBlur.setVisibility(View.VISIBLE);
            getBind().queue.queueMainPanel.setVisibility(View.VISIBLE);
            getBind().queue.queueMainBlur.setVisibility(View.VISIBLE);

            getBind().queueBlur.invalidate();
            getBind().queue.queueMainBlur.invalidate();

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getBind().svipPrompt.queueSvipPanel.getLayoutParams();
            // Two fifths of the window width, with integer division first: a 1080 px window gives
            // 216 * 2 = 432.
            layoutParams.width = (ScreenUtils.getWindowWidth(mContext) / 5) * 2;
            getBind().svipPrompt.queueSvipPanel.setLayoutParams(layoutParams);
            getBind().svipPrompt.queueSvipPanel.setVisibility(View.VISIBLE);
            if (freeSvipResultBean != null && freeSvipResultBean.getData() != null) {
                getBind().svipPrompt.queueSvipDesc.setText(freeSvipResultBean.getData().getDesc());

                // At most three icon slots are filled. Entries past the third are not shown.
                int size = freeSvipResultBean.getData().getIcon_list().size();
                if (size > 0) {
                    getBind().svipPrompt.queueSvipSlot1.setVisibility(View.VISIBLE);
                    getBind().svipPrompt.queueSvipTitle1.setText(freeSvipResultBean.getData().getIcon_list().get(0).getTitle());
                    Glide.with(this).load(freeSvipResultBean.getData().getIcon_list().get(0).getIcon())
                            .apply(new RequestOptions().placeholder(R.drawable.bg_game_quit_avatar_default)).into(getBind().svipPrompt.queueSvipIcon1);
                }
                if (size > 1) {
                    getBind().svipPrompt.queueSvipSlot2.setVisibility(View.VISIBLE);
                    getBind().svipPrompt.queueSvipTitle2.setText(freeSvipResultBean.getData().getIcon_list().get(1).getTitle());
                    Glide.with(this).load(freeSvipResultBean.getData().getIcon_list().get(1).getIcon())
                            .apply(new RequestOptions().placeholder(R.drawable.bg_game_quit_avatar_default)).into(getBind().svipPrompt.queueSvipIcon2);
                }
                if (size > 2) {
                    getBind().svipPrompt.queueSvipSlot3.setVisibility(View.VISIBLE);
                    getBind().svipPrompt.queueSvipTitle3.setText(freeSvipResultBean.getData().getIcon_list().get(2).getTitle());
                    Glide.with(this).load(freeSvipResultBean.getData().getIcon_list().get(2).getIcon())
                            .apply(new RequestOptions().placeholder(R.drawable.bg_game_quit_avatar_default)).into(getBind().svipPrompt.queueSvipIcon3);
                }

            }

            // The retry click listener is set again each time the prompt is shown. A tap on it
            // leads to onRetry.
            getBind().svipPrompt.queueSvipRetry.setOnClickListener(this);

        } else {
            getBind().queueBlur.setVisibility(View.GONE);
            getBind().queue.queueMainPanel.setVisibility(View.GONE);
            getBind().queue.queueMainBlur.setVisibility(View.GONE);
            getBind().svipPrompt.queueSvipPanel.setVisibility(View.GONE);
            if (videoView != null && !videoView.isPlaying()) {
                videoView.start();
            }
            svipShown = false;
        }
    }

    @Override
    public void onFirstFrame() {
        LogUtils.d(TAG, "我收到首帧画面了.....");
        // Posted so the progress update and closePage run on the main thread through mHandler.
        mHandler.post(new FirstFrameTask(this));
    }

    @Override
    public void onConnectInfo(GlsNotify.GlsConnectGSInfo connectGSInfo) {
        // Consulted by updateQueueState together with svipActive.
        connectInfo = connectGSInfo;
    }

    @Override
    public void onRegionSelected(LocalRegionBean regionBean) {
        // Picking the current region only toasts its name. A different region asks for
        // confirmation first, and RegionChangeListener makes the switch.
        int regionId = queueManager.getRegionId();
        LogUtils.d("ZQ", "当前选区为=" + regionId);
        int selectId = (int) regionBean.getId();
        if (regionId != selectId) {
            final TellanorDialog tellanorDialog = new TellanorDialog(this);
            tellanorDialog.BuildTwoBtnView(getString(R.string.game_queue_loading_select_region_tips2),
                    new DialogDismissListener(this, tellanorDialog), getString(R.string.cancel_lab),
                    new RegionChangeListener(this, selectId, regionBean, tellanorDialog), getString(R.string.game_queue_loading_change_region));
            tellanorDialog.show();

        } else {
            Toast.makeText(this,
                    String.format(getString(R.string.game_queue_loading_select_region_tips), regionBean.getName()),
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean updateQueueState(GlsNotify.GlsRunningGames result) {

        if (result.s_UserQueueInfo.s_LastQueueGameInfo.isCutInLine()
                || result.s_UserQueueInfo.s_LastQueueGameInfo.isPriorLine()
                || (svipActive && connectInfo != null)) {
            if (regionDetail != null) {
                svipActive = true;
                if (regionDetail != null && regionDetail.s_RegionStatus != null) {
                    try {
                       // VIP entrants are added only for users with an SVIP level: with VIP 3 and
                       // current 12, the count is 15 for such a user and 12 otherwise.
                       if (svipLevel > 0) {
                            queueNum = regionDetail.s_RegionStatus.s_QueueVIPNum + regionDetail.s_RegionStatus.s_QueueCurrentNum;
                        } else {
                            queueNum = regionDetail.s_RegionStatus.s_QueueCurrentNum;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                // The label never shows less than 1: a computed 0 is displayed as 1.
                getBind().queue.queueLabel.setText(String.format(
                        getString(R.string.game_queue_cur_queue_name2),
                        Math.max(queueNum, 1)));
                return false;
            }
        }

        // This is also reached from the first branch when regionDetail is null, so that case is
        // decided by svipLevel.
        if (svipLevel > 0) {
            svipActive = true;
            if (regionDetail != null && regionDetail.s_RegionStatus != null) {
                try {
                    queueNum = regionDetail.s_RegionStatus.s_QueueVIPNum + regionDetail.s_RegionStatus.s_QueueCurrentNum;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            getBind().queue.queueLabel.setText(String.format(getString(R.string.game_queue_cur_queue_name2), Math.max(queueNum, 1)));
            return false;
        } else {
            svipActive = false;
        }

        // Users without SVIP see the label with no queue count.
        getBind().queue.queueLabel.setText(getString(R.string.game_queue_cur_queue_name1));
        return false;
    }

    /**
     * The same instance is added in onViewCreate and removed in closePage, so the removal matches
     * the registration.
     */
    private QueueUiCallback uiCallback = new QueueUiCallbackImpl(this);


    /**
     * Created while the activity is constructed on the main thread, so it posts to the main
     * looper. Every worker loop hands its UI work to it.
     */
    Handler mHandler = new Handler();

    /**
     * Set by VideoListCallback. It gates bindVideoItem, whether QueueInfoCallback replaces
     * queueInfo, and closePage's abandon step.
     */
    boolean hasVideoList = false;

    Random random = new Random();

    private Runnable progressRunnable = new ProgressRunnable(this);

    /**
     * Ticks every second while progressRunning holds. The counting happens in ProgressUpdateTask
     * on the main thread, so waitSeconds is only changed there.
     */
    private Runnable waitTimerRunnable = new Runnable() {
        @Override
        public void run() {
            while (!isFinishing() && progressRunning) {
                mHandler.post(new ProgressUpdateTask(GameQueueLoadingActivity.this));
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    LogUtils.d(TAG, "进度动画线程 中断");
                }
            }
        }
    };

    private Runnable queueRunnable = new QueueRunnable(this);

    /** Shows the user's place in the region's queue. */
    static class QueueUiCallbackImpl implements QueueUiCallback {
        private final GameQueueLoadingActivity a;

        QueueUiCallbackImpl(GameQueueLoadingActivity a) {
            this.a = a;
        }

        @Override
        public void onJoined(int regionId) {
            // This ends the queueStarted phase, after which minimize may close the page.
            a.queueStarted = false;
        }

        @Override
        public void onPosition(int position, int queueSize) {
            // The total shown is at least the position: position 7 with queueSize 5 shows 7 of 7.
            a.getBind().queue.queuePosition.setText(a.getString(R.string.game_queue_position, position, Math.max(queueSize, position)));
        }
    }

    /** Retries after the SVIP prompt: the prompt goes and the queue's info is asked for again. */
    static class RetryRunnable implements Runnable {
        private final GameQueueLoadingActivity a;

        RetryRunnable(GameQueueLoadingActivity a) {
            this.a = a;
        }

        @Override
        public void run() {
            // It runs 2 s after the tap, so it checks first that the page has not closed in the
            // meantime.
            if (a.isFinishing()) return;
            a.showSvipPrompt(false, null);
            if (a.queueAnimator != null) a.queueAnimator.setActive(true);
            a.refreshQueue();
        }
    }

    /**
     * One tick of the 30-second refresh loop. refreshQueue checks finishing and a null bean
     * itself.
     */
    static class CountdownRunnable implements Runnable {
        private final GameQueueLoadingActivity a;

        CountdownRunnable(GameQueueLoadingActivity a) {
            this.a = a;
        }

        @Override
        public void run() {
            a.refreshQueue();
        }
    }

    /** Puts the speed-up button up for users without SVIP, and the priority mark for those with it. */
    static class CenterButtonsLayoutTask implements Runnable {
        private final GameQueueLoadingActivity a;

        CenterButtonsLayoutTask(GameQueueLoadingActivity a) {
            this.a = a;
        }

        @Override
        public void run() {
            // An svipLevel of 0 or less shows the speed-up button through setButtonsVisible(true).
            a.setButtonsVisible(a.svipLevel <= 0);
        }
    }

    /** The priority mark is shown only once the user has SVIP. */
    static class BottomButtonsLayoutTask implements Runnable {
        private final GameQueueLoadingActivity a;

        BottomButtonsLayoutTask(GameQueueLoadingActivity a) {
            this.a = a;
        }

        @Override
        public void run() {
            // GONE instead of INVISIBLE, so queueWaiting takes no layout space for users without
            // SVIP.
            if (a.svipLevel <= 0) a.getBind().queue.queueWaiting.setVisibility(a.hideVisibility);
        }
    }

    /** The veil follows the queue panel's size. */
    static class LayoutChangeListener implements View.OnLayoutChangeListener {
        private final GameQueueLoadingActivity a;

        LayoutChangeListener(GameQueueLoadingActivity a) {
            this.a = a;
        }

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // Redraws the blurred copy on each layout change so it matches the new bounds.
            a.getBind().queue.queueMainBlur.invalidate();
        }
    }

    static class DelayedInitTask implements Runnable {
        private final GameQueueLoadingActivity a;

        DelayedInitTask(GameQueueLoadingActivity a) {
            this.a = a;
        }

        @Override
        public void run() {
            // Skipped when the page closed within the 100 ms delay.
            if (!a.isFinishing()) a.startQueueAnimation();
        }
    }

    /** The queue loop: while it runs, the lobby is asked for the user's place every few seconds. */
    static class QueueRunnable implements Runnable {
        private final GameQueueLoadingActivity a;

        QueueRunnable(GameQueueLoadingActivity a) {
            this.a = a;
        }

        @Override
        public void run() {
            // It polls every 3 s. The flag is checked again inside the post, because it can turn
            // false between posting and running, and closePage then releases the manager.
            while (!a.isFinishing() && a.queueAnimRunning) {
                a.mHandler.post(() -> {
                    if (a.queueManager != null && a.queueAnimRunning) a.queueManager.requestState(false);
                });
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    LogUtils.d(a.TAG, "排队动画线程 中断");
                }
            }
        }
    }

    /** The spinning progress: it creeps up towards progressLimit while the queue waits. */
    static class ProgressRunnable implements Runnable {
        private final GameQueueLoadingActivity a;

        ProgressRunnable(GameQueueLoadingActivity a) {
            this.a = a;
        }

        @Override
        public void run() {
            // Each second adds 1 + nextInt(5) and caps at the limit: from 76, a roll of 4 gives
            // 81, which becomes 79. At 79 no further updates are made.
            while (!a.isFinishing() && a.progressRunning) {
                a.mHandler.post(() -> {
                    if (a.progress < a.progressLimit) {
                        a.updateProgress(Math.min(a.progressLimit, a.progress + 1 + a.random.nextInt(a.progressStep)));
                    }
                });
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    LogUtils.d(a.TAG, "进度旋转动画 中断");
                }
            }
        }
    }

    /** One second more waited. */
    static class ProgressUpdateTask implements Runnable {
        private final GameQueueLoadingActivity a;

        ProgressUpdateTask(GameQueueLoadingActivity a) {
            this.a = a;
        }

        @Override
        public void run() {
            // 125 seconds display as 02:05. Past 99 minutes, the minutes take three digits.
            // Locale.US keeps the digits ASCII.
            if (a.isFinishing() || !a.progressRunning) return;
            a.waitSeconds++;
            a.getBind().queue.queueWaitTime.setText(a.getString(R.string.game_queue_wait_time,
                    String.format(java.util.Locale.US, "%02d:%02d", a.waitSeconds / 60, a.waitSeconds % 60)));
        }
    }

    /** The game's first frame is up: the wait is over. */
    static class FirstFrameTask implements Runnable {
        private final GameQueueLoadingActivity a;

        FirstFrameTask(GameQueueLoadingActivity a) {
            this.a = a;
        }

        @Override
        public void run() {
            // A back close, so neither LevelQueue nor AbandonGames is called.
            a.updateProgress(a.progressMax);
            a.closePage(true);
        }
    }

    /** The queue page's info: its background, and the next refresh in 30 seconds. */
    static class QueueInfoCallback implements RequestCallBack<GameQueueInfo.DataBean> {
        private final GameQueueLoadingActivity a;

        QueueInfoCallback(GameQueueLoadingActivity a) {
            this.a = a;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onFinish(NetResponse<GameQueueInfo.DataBean> response) {
            // A not-ok or empty response returns without scheduling, which ends the refresh loop.
            if (a.isFinishing() || !response.isOk() || !response.hasData()) return;
            GameQueueInfo info = new GameQueueInfo();
            info.setData(response.data);
            // Once videos are loaded, queueInfo is kept as it is, so the indices used by
            // bindVideoItem and findVideoById stay valid.
            if (!a.hasVideoList) a.queueInfo = info;
            a.loadBackground();
            a.scheduleCountdown(30);
        }

        @Override
        public void onError(NetError e) {
            // A network error keeps the loop alive with another try in 30 s.
            if (!a.isFinishing()) a.scheduleCountdown(30);
        }
    }

    /** The videos to watch while waiting: the first one plays. */
    static class VideoListCallback implements RequestCallBack<GameQueueInfo.DataBean> {
        private final GameQueueLoadingActivity a;

        VideoListCallback(GameQueueLoadingActivity a) {
            this.a = a;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onFinish(NetResponse<GameQueueInfo.DataBean> response) {
            // A failed or empty response leaves no list, so no video plays and no refresh is
            // scheduled.
            if (a.isFinishing() || !response.isOk() || !response.hasData()) return;
            GameQueueInfo info = new GameQueueInfo();
            info.setData(response.data);
            a.queueInfo = info;
            a.loadBackground();
            a.hasVideoList = response.data.getVideo_list() != null && !response.data.getVideo_list().isEmpty();
            // Passing -1 makes bindVideoItem play index 0, since -1 is below size - 1 for any list
            // of one or more videos.
            if (a.hasVideoList) a.bindVideoItem(-1);
            a.scheduleCountdown(30);
        }

        @Override
        public void onError(NetError e) {
        }
    }

    /** The SVIP offer that lets the queue go first: shown in the prompt; the level it reports is the user's. */
    static class SvipCheckCallback implements RequestCallBack<GameQueueFreeSVIPResultBean.DataBean> {
        private final GameQueueLoadingActivity a;

        SvipCheckCallback(GameQueueLoadingActivity a) {
            this.a = a;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onFinish(NetResponse<GameQueueFreeSVIPResultBean.DataBean> response) {
            // Dismissed before the finishing check, so the dialog closes even when the page is
            // already going.
            a.loadingDialog.dismiss();
            if (a.isFinishing()) return;
            if (!response.isOk() || !response.hasData()) {
                a.showError(response.netMessage == null ? a.getString(R.string.gls_error) : response.netMessage.msg);
                return;
            }
            GameQueueFreeSVIPResultBean bean = new GameQueueFreeSVIPResultBean();
            bean.setData(response.data);
            // The only place svipLevel is assigned. Later layout tasks and updateQueueState read
            // this value.
            a.svipLevel = response.data.getSvip_level();
            a.showSvipPrompt(true, bean);
        }

        @Override
        public void onError(NetError e) {
            a.loadingDialog.dismiss();
            if (!a.isFinishing()) a.showError(e.errMsg);
        }
    }

    /** A video's SVIP action is a purchase: its refusal is shown. */
    static class VipPurchaseCallback implements RequestCallBack<Object> {
        private final GameQueueLoadingActivity a;
        private final Context context;

        VipPurchaseCallback(GameQueueLoadingActivity a, Context context) {
            this.a = a;
            this.context = context;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onFinish(NetResponse<Object> response) {
            if (a.isFinishing()) return;
            // On success the queue info is requested again. On failure the server's message is
            // shown, or gls_error when there is none.
            if (response.isOk()) a.refreshQueue();
            else a.showError(response.netMessage == null ? context.getString(R.string.gls_error) : response.netMessage.msg);
        }

        @Override
        public void onError(NetError e) {
            if (!a.isFinishing()) a.showError(e.errMsg);
        }
    }

    /** The game's info (its regions) fetched, the queue page opens with it. */
    static class CommonParamsCallback implements RequestCallBack<GameBean> {
        private final Context context;
        private final GameQueueBean bean;

        CommonParamsCallback(Context context, GameQueueBean bean, Context starter) {
            // The starter context wins when it is non-null. start() passes the same context for
            // both.
            this.context = starter != null ? starter : context;
            this.bean = bean;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onFinish(NetResponse<GameBean> response) {
            // The page opens even when the response is not ok, with the bean left unchanged. Only
            // onError leaves it unopened.
            if (response.isOk() && response.hasData()) bean.setGameBean(response.data);
            Intent data = new Intent(context, GameQueueLoadingActivity.class);
            data.putExtra("data", bean);
            context.startActivity(data);
        }

        @Override
        public void onError(NetError e) {
            LogUtils.d("新的排队页面", "游戏信息获取失败 " + e.errMsg);
        }
    }

    /** A like on the playing video, or taking it back. */
    static class VideoClickListener implements View.OnClickListener {
        private final GameQueueLoadingActivity a;
        private final VideoPlayInfo info;

        VideoClickListener(GameQueueLoadingActivity a, VideoPlayInfo info) {
            this.a = a;
            this.info = info;
        }

        @Override
        public void onClick(View v) {
            GameQueueInfo.DataBean.VideoListBean item = a.findVideoById(info.getId());
            if (item == null) return;
            // The like state is toggled locally and no request is sent. An unparseable count
            // counts as 0: "12" unliked becomes liked with 13, and a liked "0" unliked stays 0
            // because of the clamp.
            boolean liked = item.getThumb_up() != 1;
            int count = 0;
            try {
                count = Integer.parseInt(item.getInner_thumb_up());
            } catch (NumberFormatException ignored) {
            }
            item.setThumb_up(liked ? 1 : 0).setInner_thumb_up(String.valueOf(Math.max(0, count + (liked ? 1 : -1))));
            a.getBind().videoInfo.queueVideoLike.setSelected(liked);
            a.getBind().videoInfo.queueVideoLikes.setText(item.getInner_thumb_up());
        }
    }

    static class PreparedListener implements MediaPlayer.OnPreparedListener {
        private final GameQueueLoadingActivity a;

        PreparedListener(GameQueueLoadingActivity a) {
            this.a = a;
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            // A video that finishes preparing while the SVIP prompt is up is paused, and hiding
            // the prompt starts it again.
            if (a.svipShown && a.videoView != null) a.videoView.pause();
        }
    }

    /** A video played to its end: the next one follows. */
    static class CompletionListener implements MediaPlayer.OnCompletionListener {
        private final GameQueueLoadingActivity a;
        private final int pos;

        CompletionListener(GameQueueLoadingActivity a, int pos) {
            this.a = a;
            this.pos = pos;
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            // Moves on from the position this video was started at, wrapping to 0 after the last
            // one.
            if (!a.isFinishing()) a.bindVideoItem(pos);
        }
    }

    /** A video that can't play is skipped. */
    static class ErrorListener implements MediaPlayer.OnErrorListener {
        private final GameQueueLoadingActivity a;

        ErrorListener(GameQueueLoadingActivity a) {
            this.a = a;
        }

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            LogUtils.d(a.TAG, "视频播放失败 " + what + "/" + extra);
            // Posted, so bindVideoItem, which releases the player reporting the error, runs after
            // this callback returns.
            if (!a.isFinishing()) a.mHandler.post(() -> {
                if (!a.isFinishing()) a.bindVideoItem(a.currentVideoIndex);
            });
            // Under the OnErrorListener contract, true marks the error as handled.
            return true;
        }
    }

    static class InfoListener implements MediaPlayer.OnInfoListener {
        private final GameQueueLoadingActivity a;

        InfoListener(GameQueueLoadingActivity a) {
            this.a = a;
        }

        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            LogUtils.d(a.TAG, "视频信息 " + what);
            // false leaves the info event unhandled by this listener.
            return false;
        }
    }

    static class BufferingListener implements MediaPlayer.OnBufferingUpdateListener {
        private final GameQueueLoadingActivity a;

        BufferingListener(GameQueueLoadingActivity a) {
            this.a = a;
        }

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            LogUtils.d(a.TAG, "视频缓冲 " + percent);
        }
    }

    static class ExitCancelAction implements View.OnClickListener {
        private final GameQueueLoadingActivity a;

        ExitCancelAction(GameQueueLoadingActivity a) {
            this.a = a;
        }

        @Override
        public void onClick(View v) {
            // Only the dialog closes; the queue continues.
            a.dismissDialog();
        }
    }

    /** Quitting confirmed: the game leaves the queue and the page closes. */
    static class ExitConfirmAction implements View.OnClickListener {
        private final GameQueueLoadingActivity a;

        ExitConfirmAction(GameQueueLoadingActivity a) {
            this.a = a;
        }

        @Override
        public void onClick(View v) {
            a.dismissDialog();
            a.exitPage();
        }
    }

    static class GsConnectOkDismiss implements View.OnClickListener {
        private final GameQueueLoadingActivity a;

        GsConnectOkDismiss(GameQueueLoadingActivity a) {
            this.a = a;
        }

        @Override
        public void onClick(View v) {
            // Dismissing the tip leads to a full exit through exitPage.
            if (a.mTellanorTipDialog != null) a.mTellanorTipDialog.dismiss();
            a.exitPage();
        }
    }

    static class GsConnectFailedDismiss implements View.OnClickListener {
        private final GameQueueLoadingActivity a;

        GsConnectFailedDismiss(GameQueueLoadingActivity a) {
            this.a = a;
        }

        @Override
        public void onClick(View v) {
            // A connect failure also ends in a full exit once the tip is dismissed.
            if (a.mTellanorTipDialog != null) a.mTellanorTipDialog.dismiss();
            a.exitPage();
        }
    }

    static class DialogDismissListener implements View.OnClickListener {
        private final TellanorDialog dialog;

        DialogDismissListener(GameQueueLoadingActivity a, TellanorDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            // Cancel on the region dialog only closes it, and the current region stays.
            dialog.dismiss();
        }
    }

    /** Another region confirmed: the game queues there instead. */
    static class RegionChangeListener implements View.OnClickListener {
        private final GameQueueLoadingActivity a;
        private final int regionId;
        private final LocalRegionBean region;
        private final TellanorDialog dialog;

        RegionChangeListener(GameQueueLoadingActivity a, int regionId, LocalRegionBean region, TellanorDialog dialog) {
            this.a = a;
            this.regionId = regionId;
            this.region = region;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
            LogUtils.d(a.TAG, "切换区域 " + region.getName());
            // The old position is cleared until the manager reports the user's place in the new
            // region.
            a.getBind().queue.queuePosition.setText("");
            a.queueManager.changeRegion(regionId);
        }
    }

}
