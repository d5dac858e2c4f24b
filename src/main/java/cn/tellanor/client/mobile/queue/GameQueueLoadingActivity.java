package cn.tellanor.client.mobile.queue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.common.base.core.util.ClickTracker;
import app.common.base.core.util.CommonParams;
import app.common.base.core.util.Logger;
import app.common.base.core.util.ScreenUtils;
import app.common.base.core.util.UserManager;
import cn.tellanor.client.mobile.AdManager;
import cn.tellanor.client.mobile.ImageLoader;
import cn.tellanor.client.mobile.helper.ActivityNavigator;
import cn.tellanor.client.mobile.helper.PageLoader;
import cn.tellanor.client.mobile.databinding.GameQueueLoadingBinding;
import cn.tellanor.client.mobile.core.CoreService;
import cn.tellanor.client.mobile.gamedetail.model.video.VideoPlayInfo;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.mediaplayer.media.IjkVideoView;
import cn.tellanor.models.common.base.BaseActivity;
import cn.tellanor.models.common.bean.game.GameQueueFreeSVIPResultBean;
import cn.tellanor.models.common.bean.game.GameQueueInfo;
import cn.tellanor.models.common.bean.gametest.LocalRegionBean;
import cn.tellanor.models.common.bean.home.GameBean;
import cn.tellanor.models.common.snack.SnackType;
import cn.tellanor.models.common.snack.TSnackbar;
import cn.tellanor.models.common.widget.dialog.TellanorDialog;

import com.alibaba.fastjson.JSON;
import com.tellanor.clientcore.GlsNotify;

import reactive.base.handle.TaskHandle;

import java.util.Random;

/**
 * Queue waiting page shown before a cloud game session starts. It shows the queue position, plays
 * queue videos and offers the SVIP prompt while the QueueManager runs. The page closes in one of
 * two modes: a back close (isBack true) leaves the queue running, and a full exit removes the game
 * and may stop the queue.
 */
public class GameQueueLoadingActivity extends BaseActivity<GameQueueLoadingBinding> implements View.OnClickListener, QueueStatusListener
        , QuitDialog.Callback, CoreService.Callback {
    private final String TAG = "新的排队页面";

    int statusCode = 0;
    int queueType = 2;

    IjkVideoView videoView;

    boolean queueStarted = false;
    boolean connecting = false;
    boolean gsConnected = false;
    boolean progressRunning = false;
    boolean queueAnimRunning = false;

    int hideVisibility = View.GONE;

    int gameId;
    boolean svipShown;
    boolean paused = false;
    boolean connectFlag = false;
    TellanorDialog loadingDialog;

    private boolean svipActive = false;
    private Thread progressThread = new Thread();
    private Thread queueThread = new Thread();
    private Thread queueAnimThread = new Thread();
    int progressLimit = 79;
    int progressStep = 5;
    int progress = 0;
    int progressMax = 99;
    int selectedIndex = -1;
    int queueNum = 10;
    private QueueAnimator queueAnimator = null;
    Runnable retryRunnable = new RetryRunnable(this);

    TaskHandle playerCallbackA = null;
    TaskHandle playerCallbackB = null;

    int currentVideoIndex = 0;
    GlsNotify.GlsOneRegionDetail regionDetail;
    GlsNotify.GlsConnectGSInfo connectInfo;
    QueueManager queueManager;
    GameQueueInfo queueInfo;

    @Override
    public int onBindLayout() {
        return R.layout.activity_game_queue_loading;
    }

    @Override
    public void onClick(View view) {
        ClickTracker.trackClick(view);

        if (view == getBind().e.d) {
        } else if (view == getBind().e.c) {
            cancelQueue();
        } else if (view == getBind().c.a) {
            showExitConfirm();
        } else if (view == getBind().c.b) {
            minimize();
        } else if (view == getBind().f.a) {
            onRetry();
        } else if (view == getBind().e.e) {
            new QuitDialog(this, queueManager.getRegions(), this).show();
        } else if (view == getBind().d.f) {
            bindVideoItem(currentVideoIndex + 1);
        } else if (view == getBind().e.o) {
            GameQueueInfo.DataBean.VideoListBean videoListBean = getVideoAt(currentVideoIndex);
            if (videoListBean == null) return;
            AdManager.getInstance().requestVideoAction(this, videoListBean.getId() + "",
                    "1", new VipPurchaseCallback(this, this));

        }
    }

    private boolean backShow = true;

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // BACK is consumed on key-down so that the key-up handler alone decides what it does.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // When the SVIP prompt is open, BACK only hides the prompt and the page stays.
            if (getBind().f.h.getVisibility() == View.VISIBLE) {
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
        Logger.d(TAG, " 关闭页面 onPause()");
        // Leaving the page by any route counts as a back close unless a full exit already
        // happened, which sets backShow to false.
        if (backShow) {
            closePage(true);
        }
        super.onPause();
    }

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        // The screen is kept on and full screen for the whole wait.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        loadingDialog = new TellanorDialog(mContext);
        loadingDialog.BuildLoadingDialog();
        setBarVisible(View.GONE);
        SetBarTransparent(true, false);
        darkStatusBar(false);
        setViewSpaceBackgroundColor(ContextCompat.getColor(mContext, R.color.colorAppBackground));
        // Reads the same "data" extra that start() puts in. If the bean is missing, exitPage is
        // called and regionId stays 0.
        gameQueueBean = (GameQueueBean) getIntent().getSerializableExtra("data");
        int regionId = 0;

        if (null == gameQueueBean) {
            Logger.d(TAG, " 关闭页面 mGameDetailCommonBean==null");
            exitPage();
        } else {
            regionId = gameQueueBean.getRegionId();
        }

        if (queueManager == null) {
            queueManager = new QueueManager(this);
            queueManager.addCallback(uiCallback);
            queueStarted = true;
            queueManager.startQueue(gameQueueBean);
        }

        queueAnimator = new QueueAnimator(this, this, regionId);
        // Replaces the field's initial 2. A missing extra yields defaultQueueType, which is 1.
        queueType = getIntent().getIntExtra("type", defaultQueueType);
        gameId = gameQueueBean.getGameIds()[0];


        if (null != gameQueueBean) {
            if (queueManager == null) {
                queueManager = new QueueManager(this);
                queueManager.addCallback(uiCallback);
                queueStarted = true;
                queueManager.startQueue(gameQueueBean);
            }
        } else {
            Logger.d(TAG, " 关闭页面 mGameDetailCommonBean==null");
            exitPage();
        }
        getBind().e.o.setOnClickListener(this);
        getBind().e.e.setOnClickListener(this);

        startProgressAnimation();
        updateProgress(0f);
        loadQueueInfo();

        initListeners();
    }


    final void exitPage() {
        closePage(false);
    }

    private void initListeners() {
        getBind().d.f.setOnClickListener(this);
        getBind().e.c.setOnClickListener(this);
        getBind().e.d.setOnClickListener(this);
        getBind().c.a.setOnClickListener(this);
        getBind().c.b.setOnClickListener(this);
        // Posted so the button layout tasks run after the views have been laid out.
        getBind().e.c.post(new CenterButtonsLayoutTask(this));
        getBind().e.d.post(new BottomButtonsLayoutTask(this));
        // SVIP users see the counted label at once, with a placeholder of 10, until
        // updateQueueState supplies real numbers.
        if (UserManager.getInstance(this).getUserInfo().getSvip_level() > 0) {
            getBind().e.f.setText(String.format(getString(R.string.game_queue_cur_queue_name2),
                    10));
        }

        getBind().e.h.addOnLayoutChangeListener(new LayoutChangeListener(this));
        mHandler.postDelayed(new DelayedInitTask(this), 100);

        new PageLoader().load();
    }

    /**
     * 取消排队
     **/
    private void cancelQueue() {
        // The loading dialog is shown before the cancel request is sent.
        loadingDialog.show();
        AdManager.getInstance().requestCancelQueue(mContext, new SvipCheckCallback(this));
    }

    private final int defaultQueueType = 1;

    final void refreshQueue() {
        // A late refresh after finishing, or with no bean, is ignored.
        if (isFinishing()) return;
        if (gameQueueBean == null) return;
        AdManager.getInstance().requestQueueInfo(mContext, gameQueueBean.queueParam, new QueueInfoCallback(this));
    }

    Runnable countdownRunnable = new CountdownRunnable(this);

    private final int maxRetryCount = 2;

    private void loadQueueInfo() {
        if (gameQueueBean == null) return;
        AdManager.getInstance().requestQueueVideos(mContext, gameQueueBean.queueParam, new VideoListCallback(this));
    }

    private void showExitConfirm() {
        showConfirmDialog(getString(R.string.game_queue_tip_exit), getString(R.string.cancel), new ExitCancelAction(this)
                , getString(R.string.ok), new ExitConfirmAction(this));
    }

    private void minimize() {
        Logger.d(TAG, "最小化=");
        // Minimizing is refused while the queue is running or a game server connection is up. The
        // page only closes when both flags are false.
        if (queueStarted) {
            TSnackbar.make(mContext, getString(R.string.game_queue_tip_small_test_speed_running)
                    , -1)
                    .setType(SnackType.ERROR).show();
            return;
        } else if (gsConnected) {
            TSnackbar.make(mContext, getString(R.string.game_queue_tip_small_gs_running)
                    , -1)
                    .setType(SnackType.ERROR).show();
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
        // Removing first means repeated taps leave one pending retry, which fires 2000 ms after
        // the last tap.
        mHandler.removeCallbacks(retryRunnable);
        mHandler.postDelayed(retryRunnable, 2000);
    }


    /**
     * The thread fields start as unstarted Thread objects, so the first call also takes the
     * interrupt branch, which is harmless there. An interrupt only cuts short the current sleep;
     * the loops exit only when their running flag is cleared or the page is finishing.
     */
    private void startProgressAnimation() {
        progressRunning = true;

        if (progressThread != null) {
            Logger.d(TAG, " 进度旋转动画 开始前结束");
            progressThread.interrupt();
            progressThread = null;
        }
        Logger.d(TAG, "开始进度旋转动画");
        progressThread = new Thread(progressRunnable);
        progressThread.start();

        if (queueThread != null) {
            Logger.d(TAG, " 进度更新动画 开始前结束");
            queueThread.interrupt();
            queueThread = null;
        }
        Logger.d(TAG, "开始进度更新动画");
        queueThread = new Thread(queueAnimRunnable);
        queueThread.start();
    }

    @Override
    public void onStatusChanged(final int status, final String msg) {
    }

    final void startQueueAnimation() {
        queueAnimRunning = true;

        if (queueAnimThread != null) {
            Logger.d(TAG, " 排队动画 开始前结束");
            queueAnimThread.interrupt();
            queueAnimThread = null;
        }
        Logger.d(TAG, "开始排队动画");

        queueAnimThread = new Thread(queueRunnable);
        queueAnimThread.start();
    }

    private void stopProgressAnimation() {
        Logger.d(TAG, "停止进度动画");
        progressRunning = false;
    }

    final void stopQueueAnimation() {
        Logger.d(TAG, "停止排队动画");
        queueAnimRunning = false;
    }

    final void loadBackground() {
        ImageLoader.loadBackgroundImage(getBind().g, queueInfo.getData().getQueue_up_background_image_url(),
                ContextCompat.getDrawable(mContext,
                        R.drawable.bg_game_queue_loading));
    }


    /**
     * delay is in seconds, so 3 posts the countdown 3000 ms later. Any countdown already pending
     * is replaced.
     */
    final void scheduleCountdown(int delay) {
        mHandler.removeCallbacks(countdownRunnable);
        mHandler.postDelayed(countdownRunnable, delay * 1000);
    }

    /**
     * isBack true keeps the queue alive for a later return. False removes this game from
     * CoreService and, when no video list was loaded, stops the queue. The player is released and
     * the animation flags are cleared first, so the worker loops end. The UI callback is detached
     * before release, so the manager does not report into a finishing page.
     */
    private void closePage(boolean isBack) {
        // Remembered so that onPause, which runs after finish(), closes again only in back mode.
        backShow = isBack;
        Logger.d(TAG, this.gameId + "关闭页面 isBackShow=" + isBack);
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

            if (gameId != 0 && !isBack) {
                CoreService.getInstance().removeGames(new int[]{gameId});
            }

            if (!hasVideoList) {
                if (queueAnimator != null) {
                    queueAnimator.setActive(!isBack);
                }
                if (!isBack) {
                    CoreService.getInstance().stopQueue(true, true);
                }
            }


            if (null != queueAnimator) {
                queueAnimator.release();
            }


            // Pending countdown or retry posts would otherwise fire after finish().
            if (null != mHandler) {
                mHandler.removeCallbacks(countdownRunnable);
                mHandler.removeCallbacks(retryRunnable);
            }

            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setButtonsVisible(boolean visible) {
        if (visible) {
            getBind().e.c.setVisibility(View.VISIBLE);
            getBind().e.n.setVisibility(View.VISIBLE);
            getBind().e.d.setVisibility(View.INVISIBLE);
        } else {
            getBind().e.c.setVisibility(View.INVISIBLE);
            getBind().e.n.setVisibility(View.GONE);
            getBind().e.d.setVisibility(View.VISIBLE);
        }
    }

    @Nullable
    final GameQueueInfo.DataBean.VideoListBean findVideoById(int videoId) {
        for (GameQueueInfo.DataBean.VideoListBean videoListBean : queueInfo.getData().getVideo_list()) {
            if (videoListBean.getId() == videoId) return videoListBean;
        }
        return null;
    }

    /**
     * Any failure, such as queueInfo not loaded yet or an index out of range, yields null instead
     * of throwing. onClick returns early on null.
     */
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
        Logger.d(TAG, "开始连接GS ret=" + result + "--msg:" + msg);
        connecting = false;
        updateProgress(80);
        // A result of 0 means the game server connection succeeded. Progress jumps to 80 on either
        // outcome.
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
        Logger.d(TAG, "开始连接GS失败....." + status + "  msg=" + msg);
        showTipDialog(msg, getString(R.string.ok), new GsConnectFailedDismiss(this));
    }

    /**
     * A null bean launches nothing. If the game bean has no region list, the game info is fetched
     * first and the launch is left to CommonParamsCallback. Otherwise the page opens directly with
     * the bean under "data".
     */
    public static void start(Context context, GameQueueBean gameQueueBean) {
        if (gameQueueBean == null) {
            Logger.d("新的排队页面", " 关闭页面 null == bean");
            return;
        }

        GameBean gameBean = gameQueueBean.getGameBean();
        if (gameBean == null || gameBean.getRegion_list() == null || gameBean.getRegion_list().size() <= 0) {

            CommonParams.requestGameInfo(context, gameQueueBean.getRegionId(),
                    new CommonParamsCallback(context, gameQueueBean, context));

        } else {
            Intent data = ActivityNavigator.createIntent(context, GameQueueLoadingActivity.class);
            data.putExtra("data", gameQueueBean);
            ActivityNavigator.startActivity(context, data);
            Logger.d("新的排队页面", "进入排队1 " + JSON.toJSONString(gameQueueBean.getGameIds()));
        }

    }

    GameQueueBean gameQueueBean;

    /**
     * Callers pass currentVideoIndex + 1. Index position + 1 is played while position is below
     * size - 1; otherwise playback wraps to index 0. With 4 videos, position 2 plays index 3 and
     * position 3 plays index 0.
     */
    private void bindVideoItem(int position) {
        int index = queueInfo.getData().getVideo_list().size();
        if (position < index - 1) {
            VideoPlayInfo videoPlayInfo = new VideoPlayInfo();
            GameQueueInfo.DataBean.VideoListBean item = queueInfo.getData().getVideo_list().get(position + 1);
            getBind().d.e.setText(item.getVideo_user_info().getNickname());
            int dim = (int) ActivityNavigator.getDimension(this, R.dimen.px_60);
            ImageLoader.loadAvatar(getBind().d.d, item.getVideo_user_info().getAvatar(), null, dim);
            getBind().d.a.setVisibility(item.getVideo_user_info().getIs_svip() == 1 ? View.VISIBLE : View.GONE);
            getBind().d.b.setText(item.getInner_thumb_up());
            getBind().d.c.setSelected(item.getThumb_up() == 1);
            videoPlayInfo.setVideoUrl(item.getVideo_url());
            videoPlayInfo.setId(item.getId());
            playVideo(position + 1, videoPlayInfo);
        } else {
            VideoPlayInfo videoPlayInfo = new VideoPlayInfo();
            GameQueueInfo.DataBean.VideoListBean item = queueInfo.getData().getVideo_list().get(0);
            videoPlayInfo.setVideoUrl(item.getVideo_url());
            getBind().d.e.setText(item.getVideo_user_info().getNickname());
            getBind().d.d.setCircleDrawable(true);
            int dim = (int) ActivityNavigator.getDimension(this, R.dimen.px_60);
            ImageLoader.loadAvatar(getBind().d.d, item.getVideo_user_info().getAvatar(), null, dim);
            getBind().d.a.setVisibility(item.getVideo_user_info().getIs_svip() == 1 ? View.VISIBLE : View.GONE);
            getBind().d.b.setText(item.getInner_thumb_up());
            getBind().d.c.setSelected(item.getThumb_up() == 1);
            videoPlayInfo.setId(item.getId());
            playVideo(0, videoPlayInfo);
        }
    }

    /**
     * A missing handle counts as finished.
     */
    public boolean isVideoFinished(TaskHandle disposable) {
        if (disposable == null)
            return true;
        else return disposable.isDone();
    }

    /**
     * The previous player is released before a new one is created, so the container holds a single
     * IjkVideoView. currentVideoIndex is updated before playback so that the next-video button
     * continues from pos.
     */
    private void playVideo(final int pos, final VideoPlayInfo videoPlayInfo) {

        Logger.d(TAG, "播放视频");
        if (null != videoView) {
            videoView.release(true);
            videoView = null;
        }

        currentVideoIndex = pos;
        getBind().d.c.setOnClickListener(new VideoClickListener(this, videoPlayInfo));
        getBind().e.k.removeAllViews();
        videoView = new IjkVideoView(mContext);
        videoView.setRender(2);
        getBind().e.k.addView(videoView);
        // All listeners are attached before setVideoPath and start, so early prepare or error
        // events are not missed.
        videoView.setOnPreparedListener(new PreparedListener(this));
        videoView.setOnCompletionListener(new CompletionListener(this, pos));
        videoView.setOnErrorListener(new ErrorListener(this));
        videoView.setOnInfoListener(new InfoListener(this));
        videoView.setOnBufferingUpdateListener(new BufferingListener(this));
        videoView.setVideoPath(videoPlayInfo.getVideoUrl());
        videoView.start();
    }

    /**
     * Fractional progress is truncated, so 80.7 is stored as 80.
     */
    private void updateProgress(float value) {
        Logger.d(TAG, "更新进度" + value);
        progress = (int) value;
    }

    /**
     * Showing the prompt pauses a playing video, and hiding it resumes the video only if it is not
     * already playing. f.h being visible is what onKeyUp checks.
     */
    private void showSvipPrompt(boolean show, GameQueueFreeSVIPResultBean freeSvipResultBean) {
        Logger.d(TAG, " 显示SVIP提示 " + show);
        if (show) {
            if (videoView != null && videoView.isPlaying()) {
                videoView.pause();
            }
            svipShown = true;
            getBind().b.setBlurredView(getBind().a);
            getBind().e.a.setBlurredView(getBind().e.b);
            getBind().b.setVisibility(View.VISIBLE);
            getBind().e.b.setVisibility(View.VISIBLE);
            getBind().e.a.setVisibility(View.VISIBLE);

            getBind().b.invalidate();
            getBind().e.a.invalidate();

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getBind().f.h.getLayoutParams();
            // Two fifths of the screen width, divided first: 1082 / 5 = 216, so the width is 432.
            layoutParams.width = (ScreenUtils.getScreenWidth(mContext) / 5) * 2;
            getBind().f.h.setLayoutParams(layoutParams);
            getBind().f.h.setVisibility(View.VISIBLE);
            if (freeSvipResultBean != null && freeSvipResultBean.getData() != null) {
                getBind().f.m.setText(freeSvipResultBean.getData().getDesc());

                // At most three icon slots are filled; entries beyond the third are not shown.
                int size = freeSvipResultBean.getData().getIcon_list().size();
                if (size > 0) {
                    getBind().f.e.setVisibility(View.VISIBLE);
                    getBind().f.j.setText(freeSvipResultBean.getData().getIcon_list().get(0).getTitle());
                    ImageLoader.loadImage(getBind().f.b, freeSvipResultBean.getData().getIcon_list().get(0).getIcon(),
                            ContextCompat.getDrawable(mContext, R.drawable.bg_game_quit_avatar_default));
                }
                if (size > 1) {
                    getBind().f.f.setVisibility(View.VISIBLE);
                    getBind().f.k.setText(freeSvipResultBean.getData().getIcon_list().get(1).getTitle());
                    ImageLoader.loadImage(getBind().f.c, freeSvipResultBean.getData().getIcon_list().get(1).getIcon(),
                            ContextCompat.getDrawable(mContext, R.drawable.bg_game_quit_avatar_default));
                }
                if (size > 2) {
                    getBind().f.g.setVisibility(View.VISIBLE);
                    getBind().f.l.setText(freeSvipResultBean.getData().getIcon_list().get(2).getTitle());
                    ImageLoader.loadImage(getBind().f.d, freeSvipResultBean.getData().getIcon_list().get(2).getIcon(),
                            ContextCompat.getDrawable(mContext, R.drawable.bg_game_quit_avatar_default));
                }

            }

            getBind().f.a.setOnClickListener(this);

        } else {
            getBind().b.setVisibility(View.GONE);
            getBind().e.b.setVisibility(View.GONE);
            getBind().e.a.setVisibility(View.GONE);
            getBind().f.h.setVisibility(View.GONE);
            if (videoView != null && !videoView.isPlaying()) {
                videoView.start();
            }
            svipShown = false;
        }
    }

    /**
     * FirstFrameTask runs through mHandler, so it always executes on the main thread.
     */
    @Override
    public void onFirstFrame() {
        Logger.d(TAG, "我收到首帧画面了.....");
        mHandler.post(new FirstFrameTask(this));
    }

    @Override
    public void onConnectInfo(GlsNotify.GlsConnectGSInfo connectGSInfo) {
        connectInfo = connectGSInfo;
    }

    /**
     * Picking the current region only shows a toast. A different region needs confirmation in a
     * dialog before anything changes.
     */
    @Override
    public void onRegionSelected(LocalRegionBean regionBean) {
        int regionId = queueManager.getRegionId();
        Logger.d("ZQ", "当前选区为=" + regionId);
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

    /**
     * Always returns false. Cut-in or priority-line users, and users already marked SVIP who have
     * connect info, get a counted position once regionDetail is known. SVIP users count VIP plus
     * current entries, for example 3 + 5 = 8; other users count current entries only. If
     * regionDetail is still null, control falls through to the plain SVIP-level check below.
     */
    @Override
    public boolean updateQueueState(GlsNotify.GlsRunningGames result) {

        if (result.s_UserQueueInfo.s_LastQueueGameInfo.isCutInLine()
                || result.s_UserQueueInfo.s_LastQueueGameInfo.isPriorLine()
                || (svipActive && connectInfo != null)) {
            if (regionDetail != null) {
                svipActive = true;
                if (regionDetail != null && regionDetail.s_RegionStatus != null) {
                    try {
                       if (UserManager.getInstance(this).getUserInfo().getSvip_level() > 0) {
                            queueNum = regionDetail.s_RegionStatus.s_QueueVIPNum + regionDetail.s_RegionStatus.s_QueueCurrentNum;
                        } else if (UserManager.getInstance(this).getUserInfo().getVip_level() > 0) {
                            queueNum = regionDetail.s_RegionStatus.s_QueueCurrentNum;
                        } else {
                            queueNum = regionDetail.s_RegionStatus.s_QueueCurrentNum;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                getBind().e.f.setText(String.format(
                        getString(R.string.game_queue_cur_queue_name2),
                        Math.max(queueNum, 1)));
                return false;
            }
        }

        if (UserManager.getInstance(this).getUserInfo().getSvip_level() > 0) {
            svipActive = true;
            if (regionDetail != null && regionDetail.s_RegionStatus != null) {
                try {
                    queueNum = regionDetail.s_RegionStatus.s_QueueVIPNum + regionDetail.s_RegionStatus.s_QueueCurrentNum;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            getBind().e.f.setText(String.format(getString(R.string.game_queue_cur_queue_name2), Math.max(queueNum, 1)));
            return false;
        } else {
            // Non-SVIP users lose the counted display and get the generic label below.
            svipActive = false;
        }

        getBind().e.f.setText(getString(R.string.game_queue_cur_queue_name1));
        return false;
    }

    private QueueUiCallback uiCallback = new QueueUiCallbackImpl(this);


    /**
     * Created during field initialization, so it is bound to the main thread's looper. Work posted
     * from the worker threads runs there.
     */
    Handler mHandler = new Handler();

    boolean hasVideoList = false;

    Random random = new Random();

    private Runnable progressRunnable = new ProgressRunnable(this);

    private Runnable queueAnimRunnable = new Runnable() {
        @Override
        public void run() {
            // Background loop that posts one progress update per second to the main thread through
            // mHandler. The catch keeps the loop going, so an interrupt alone does not end it.
            while (!isFinishing() && progressRunning) {
                mHandler.post(new ProgressUpdateTask(GameQueueLoadingActivity.this));
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Logger.d(TAG, "进度动画线程 中断");
                }
            }
        }
    };

    private Runnable queueRunnable = new QueueRunnable(this);

}
