/*
 * Plays an advert's video full screen inside a PaActivity, with a bottom bar of game info and
 * action buttons that slides in and out. InitView reads the advert entity from the activity and
 * lays out the video and the bar. It wires the playback listeners, starts playback and arms a
 * 10-second timeout. onResume shows a loading dialog and restarts playback from the saved
 * position, while onPause saves that position and suspends the timeout. The timeout and the error
 * listener take the same failure path: they flag the video button config, hand the entity back to
 * the activity and switch to BEHINDPAGE. A touch on the video, a back press or a 5-second timer
 * toggles the bar through one animation routine, and mAnimIsRun keeps two toggles from
 * overlapping.
 */
package cn.tellanor.pagloudui;

import android.content.res.Resources;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import cn.tellanor.pagloud.R;
import cn.tellanor.pagloudui.Entity.AdvertButtonConfig;
import cn.tellanor.pagloudui.Entity.AdvertInfoEntity;
import cn.tellanor.pagloudui.Entity.ButtonConfigEntity;
import cn.tellanor.pagloudui.Entity.PaPageTypeEnum;
import cn.tellanor.pagloudui.utils.Constant;
import cn.tellanor.pagloudui.utils.Utils;

import com.bumptech.glide.Glide;

/**
 * Must be attached to a PaActivity, because every entity access and page change casts
 * getActivity() to it.
 */
public class PlayVideoFragment extends Fragment {
    /**
     * Cached root view. While it is non-null, onCreateView returns it without inflating or running
     * InitView again.
     */
    private View mView = null;
    private VideoView mVideoView = null;
    private ImageView mStartOrDownLoadBtn = null;
    private ImageView mGameIcon = null;
    private TextView mGameNameTv = null;
    private TextView mGameDetailTv = null;
    private ConstraintLayout mButtonLayout = null;
    private ImageView mTryStartGameBtn = null;
    private ImageView mPlayVideoBtn = null;
    private AdvertInfoEntity mEntity = null;
    /**
     * Created with no looper argument, so it posts to the looper of the thread that constructs the
     * fragment. The auto-hide and timeout runnables both run through it and are cancelled through
     * it.
     */
    private Handler mHandler = new Handler();
    /**
     * Replaced with a new dialog on every onResume. It stays null until the first resume, and the
     * first-frame handler reads it without a null check.
     */
    private StartGameLoadingDialog mLoadingDialog = null;
    /**
     * True from an animation's start until its end. AutoShowBottomBtnLayout ignores calls while it
     * is set, and BackFun uses it to decide whether to cut the animation short.
     */
    private boolean mAnimIsRun = false;
    /**
     * Posted 5000 ms after the slide-in ends. It calls the toggle again, which now sees the bar
     * visible and slides it out.
     */
    private Runnable mHideBottomBarRunnable = new Runnable() {
        @Override
        public void run() {
            AutoShowBottomBtnLayout();
        }
    };

    /**
     * Runs if no first frame has arrived 10000 ms after the last arming in InitView or onResume.
     */
    private Runnable mTimeoutRunable = new Runnable() {
        @Override
        public void run() {
            // The post can outlive the fragment's attachment, and everything below needs the
            // activity.
            if (getActivity() == null) {
                return;
            }
            if (mLoadingDialog != null) {
                if (mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            }
            Toast.makeText(getActivity(), "视频播放失败!", Toast.LENGTH_SHORT).show();
            // Sets the video config's s to 1, matching the error listener, so the entity the
            // activity receives records that playback failed.
            ButtonConfigEntity buttonConfigEntity = mEntity.getBtn_params();
            AdvertButtonConfig video = buttonConfigEntity.getVideo();
            video.setS(1);
            buttonConfigEntity.setVideo(video);
            mEntity.setBtn_params(buttonConfigEntity);
            ((PaActivity) getActivity()).setAdvertInfoEntity(mEntity);
            ((PaActivity) getActivity()).ChangePage(PaPageTypeEnum.BEHINDPAGE);
        }
    };
    /**
     * Playback position in milliseconds, saved in onPause and passed to seekTo in onResume. It
     * starts at 0, so the first resume plays from the beginning.
     */
    private int mVideoPostion = 0;
    /**
     * Set once the first frame renders. After that, onResume no longer re-arms the timeout.
     */
    private boolean mFirstFrameRendered = false;

    public PlayVideoFragment() {
        Utils.Mylog("PlayVideoFragment.........");
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflating only when mView is null keeps InitView from running again, re-reporting point
        // 7 and re-arming the timeout, when the view is recreated without onDestroyView in
        // between.
        if (mView == null) {
            mView = layoutInflater.inflate(R.layout.fragment_playvideo, viewGroup, false);
            InitView();
        }
        return mView;
    }

    /**
     * Clearing mView forces the next onCreateView to inflate a fresh layout and rerun InitView in
     * full.
     */
    @Override
    public void onDestroyView() {
        //消除内存
        mView = null;
        super.onDestroyView();
    }


    /**
     * Toggles the bar. A hidden bar is made visible and slides in, then a hide is scheduled 5 s
     * later. A visible bar slides out and becomes GONE. For example, a tap shows the bar, and 5 s
     * later mHideBottomBarRunnable calls this again to slide it out.
     */
    private void AutoShowBottomBtnLayout() {
        if (getActivity() == null) {
            return;
        }
        try {
            // Captured before the visibility change below, because it picks both the animation and
            // the end action, and the listener needs the state from before the call.
            boolean wasVisible = mButtonLayout.getVisibility() == View.VISIBLE ? true : false;
            // Rejecting calls mid-animation stops a tap or the auto-hide timer from starting a
            // second animation over the first.
            if (mAnimIsRun) {
                Utils.Mylog("mAnimIsRun...." + mAnimIsRun);
                return;
            }
            // Also set for the slide-out, because a GONE view would not draw the animation.
            mButtonLayout.setVisibility(View.VISIBLE);

            Animation animation = AnimationUtils.loadAnimation(getActivity(), wasVisible == true ? R.anim.pa_video_bottom_out : R.anim.pa_video_bottom_in);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    mAnimIsRun = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The slide-in ends by scheduling the auto-hide. The slide-out ends by
                    // removing any pending hide, so a stale one cannot toggle the bar back in.
                    if (wasVisible == false) {
                        mHandler.postDelayed(mHideBottomBarRunnable, 1000 * 5);
                    } else {
                        mHandler.removeCallbacks(mHideBottomBarRunnable);
                        mButtonLayout.setVisibility(View.GONE);
                        mButtonLayout.clearAnimation();
                    }
                    mAnimIsRun = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            mButtonLayout.startAnimation(animation);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Back press handling. A hidden bar is shown first. A bar that is mid-animation has its
     * animation cleared. A settled visible bar leaves for BEHINDPAGE, so the second back press
     * navigates.
     */
    public void BackFun() {
        Utils.Mylog("BackFun=======================");
        if (mButtonLayout.getVisibility() == View.GONE) {
            AutoShowBottomBtnLayout();
        } else {
            if (mAnimIsRun) {
                mButtonLayout.clearAnimation();
            } else {
                ((PaActivity) getActivity()).ChangePage(PaPageTypeEnum.BEHINDPAGE);
            }
        }
    }

    private void InitView() {
        // Runs from onCreateView and needs the host activity to be attached and to already hold
        // the advert entity.
        mEntity = ((PaActivity) getActivity()).getAdvertInfo();
        // Reports point 7 with an empty source on every run, so each fresh inflation reports
        // again.
        RequestPaUtil.StatisticsPaSdkPoint(mEntity.getTrack_id(), mEntity.getId(), mEntity.getPa_game_id(), 7,"");
        FrameLayout VideoViewRootLayout = (FrameLayout) mView.findViewById(R.id.bottom_layout_root);
        mVideoView = (VideoView) mView.findViewById(R.id.videoview);
        mButtonLayout = (ConstraintLayout) mView.findViewById(R.id.ButtonLayout);
        // The bar starts hidden. It first appears when the first frame renders or the user taps.
        mButtonLayout.setVisibility(View.GONE);

        // Only an UP toggles the bar, so one tap gives one toggle however many events the gesture
        // produces.
        mVideoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_POINTER_UP) {
                    Utils.Mylog("AutoShowBottomBtnLayout   Toucn");
                    AutoShowBottomBtnLayout();
                    return false;
                }
                // Consuming the other actions, ACTION_DOWN included, keeps the rest of the
                // gesture, including its UP, coming to this listener.
                return true;
            }
        });

        // Resets the video config's s to 0 and pushes the entity to the activity before playback,
        // so a failure path can set it to 1 later.
        ButtonConfigEntity buttonConfigEntity = mEntity.getBtn_params();
        AdvertButtonConfig video = buttonConfigEntity.getVideo();
        video.setS(0);
        buttonConfigEntity.setVideo(video);
        mEntity.setBtn_params(buttonConfigEntity);
        ((PaActivity) getActivity()).setAdvertInfoEntity(mEntity);
        Utils.Mylog("mEntity==>" + mEntity.toString());
        if (mEntity != null) {
            // A video_orientation of 0 means landscape. Any other value lays the page out as
            // portrait.
            boolean isLandscape = mEntity.getVideo_orientation() == Constant.LANDSCAPE ? true : false;
            // Vertical centre line of the bottom buttons, in design units: 109 in landscape, 95 in
            // portrait. Each bottomMargin is bottomBase - h / 2. For example, landscape with h = 80
            // gives 109 - 40 = 69. Odd heights round down, so h = 81 also gives 69.
            int bottomBase = isLandscape ? 109 : 95;
            //竖屏状态
            Utils.SetViewFullWith169(getActivity(), VideoViewRootLayout, isLandscape);
            // The video, its root and the bar all get the same full-width 16:9 sizing, so the bar
            // overlays the video's area.
            Utils.SetViewFullWith169(getActivity(), mVideoView, isLandscape);
            Utils.SetViewFullWith169(getActivity(), mButtonLayout, isLandscape);
            //底部容器开始布局
            ViewGroup.LayoutParams infolayoutparsm = mButtonLayout.getLayoutParams();
            // Bar height is 220 design units in landscape and 348 in portrait, converted by
            // GetDisplaySize.
            infolayoutparsm.height = (int) Utils.GetDisplaySize(getActivity(), isLandscape == true ? 220 : 348);
            mButtonLayout.setLayoutParams(infolayoutparsm);


            // Only sets the source. Playback begins at start() below and again at onResume's
            // seekTo and start.
            mVideoView.setVideoURI(Uri.parse(mEntity.getVideo_url()));
            // A video that reaches its end moves on to BEHINDPAGE without changing the s flag.
            mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    Utils.Mylog("视频 播放完成...........");
                    ((PaActivity) getActivity()).ChangePage(PaPageTypeEnum.BEHINDPAGE);
                }
            });

            // Same failure path as mTimeoutRunable. Both can run if the error comes before the
            // timeout, because this listener does not remove the timeout post.
            mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    Utils.Mylog("视频 setOnErrorListener...........");
                    if (getActivity() == null) {
                        return false;
                    }
                    Toast.makeText(getActivity(), "视频播放失败!", Toast.LENGTH_SHORT).show();
                    if (mLoadingDialog != null) {
                        if (mLoadingDialog.isShowing()) {
                            mLoadingDialog.dismiss();
                        }
                    }
                    ButtonConfigEntity buttonConfigEntity = mEntity.getBtn_params();
                    AdvertButtonConfig video = buttonConfigEntity.getVideo();
                    video.setS(1);
                    buttonConfigEntity.setVideo(video);
                    mEntity.setBtn_params(buttonConfigEntity);
                    ((PaActivity) getActivity()).setAdvertInfoEntity(mEntity);
                    ((PaActivity) getActivity()).ChangePage(PaPageTypeEnum.BEHINDPAGE);
                    // Returning true tells VideoView the error is handled, which stops its default
                    // error dialog. Without an activity, false is returned and VideoView handles
                    // the error itself.
                    return true;
                }
            });
            // MEDIA_INFO_VIDEO_RENDERING_START exists from API 17. Below that, nothing here
            // dismisses the dialog or cancels the timeout.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                mVideoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                            Utils.Mylog("MEDIA_INFO_BUFFERING_START....");
                        } else if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            Utils.Mylog("第一帧来了....");
                            // The dialog is dismissed and the timeout is cancelled, and the bar is
                            // shown once to start its auto-hide cycle.
                            if (mLoadingDialog.isShowing()) {
                                mLoadingDialog.dismiss();
                            }
                            mFirstFrameRendered = true;
                            mHandler.removeCallbacks(mTimeoutRunable);

                            AutoShowBottomBtnLayout();
                        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                            Utils.Mylog("缓冲结束...");
                        } else if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            Utils.Mylog("MEDIA_INFO_VIDEO_RENDERING_START....");
                        }
                        // False leaves the info events unconsumed.
                        return false;
                    }
                });
            }


            // Playback starts here, while the view is being created. onResume then seeks to the
            // saved position and starts again.
            mVideoView.start();
            //start game 或者download
            mGameIcon = (ImageView) mButtonLayout.findViewById(R.id.app_icon);
            // The icon is 138×138 on the 1080-wide design scale.
            Utils.FitSizeWith1080(getActivity(), mGameIcon, 138, 138);
            ConstraintLayout.LayoutParams gameiconparams = (ConstraintLayout.LayoutParams) mGameIcon.getLayoutParams();
            // The icon's bottom margin is 41 units in landscape and 169 in portrait, because the
            // portrait bar is taller (348 units against 220).
            gameiconparams.bottomMargin = (int) Utils.GetDisplaySize(getActivity(), isLandscape == true ? 41 : 169);
            gameiconparams.leftMargin = (int) Utils.GetDisplaySize(getActivity(), 50);
            mGameIcon.setLayoutParams(gameiconparams);
            // Glide.with(this) ties the image load to this fragment's lifecycle.
            Glide.with(this).load(mEntity.getApp_icon()).into(mGameIcon);
            //设置字体
            mGameNameTv = (TextView) mButtonLayout.findViewById(R.id.frontpage_gamename_tv);
            mGameNameTv.setText(mEntity.getName());
            ConstraintLayout.LayoutParams gametxtparams = (ConstraintLayout.LayoutParams) mGameNameTv.getLayoutParams();
            gametxtparams.leftMargin = (int) Utils.GetDisplaySize(getActivity(), 22);
            // The name text is 36 units on the design scale and the description below is 30.
            Utils.FitTextFontSize(getActivity(), 36, mGameNameTv);
            mGameNameTv.setLayoutParams(gametxtparams);

            //游戏简述
            gametxtparams = (ConstraintLayout.LayoutParams) mGameNameTv.getLayoutParams();
            mGameDetailTv = (TextView) mButtonLayout.findViewById(R.id.frontpage_gamedetail_tv);
            mGameDetailTv.setText(mEntity.getShort_description());
            ConstraintLayout.LayoutParams gamedetailparams = (ConstraintLayout.LayoutParams) mGameDetailTv.getLayoutParams();
            gamedetailparams.topMargin = (int) Utils.GetDisplaySize(getActivity(), 22);
            gamedetailparams.leftMargin = (int) Utils.GetDisplaySize(getActivity(), 22);
            // The description wraps at 692 units in landscape and 838 in portrait.
            gamedetailparams.width = (int) Utils.GetDisplaySize(getActivity(), isLandscape == true ? 692 : 838);
            Utils.FitTextFontSize(getActivity(), 30, mGameDetailTv);
            mGameDetailTv.setLayoutParams(gamedetailparams);
            //下载或者开启游戏
            mStartOrDownLoadBtn = (ImageView) mButtonLayout.findViewById(R.id.down_or_start_btn);
            //开始试玩游戏
            mTryStartGameBtn = (ImageView) mButtonLayout.findViewById(R.id.try_game_btn);
            // The trial button shows only when the trail config's s is 1. The later portrait
            // margin branches depend on this.
            mTryStartGameBtn.setVisibility(mEntity.getBtn_params().getTrail().getS() == 1 ? View.VISIBLE : View.GONE);
            //播放视频
            mPlayVideoBtn = (ImageView) mButtonLayout.findViewById(R.id.play_video_btn);
            // Hidden unconditionally, so each visibility test on this button below sees GONE.
            mPlayVideoBtn.setVisibility(View.GONE);
            // 开始游戏 下载  紧贴底部 的位置
            ConstraintLayout.LayoutParams downorstartbtnlayoutparams = (ConstraintLayout.LayoutParams) mStartOrDownLoadBtn.getLayoutParams();
            // Right margin places the button's centre 171 units (landscape) or 162 units
            // (portrait) from the right edge. For example, w = 200 in landscape gives 171 - 100 =
            // 71.
            downorstartbtnlayoutparams.bottomMargin = (int) Utils.GetDisplaySize(getActivity(), bottomBase - mEntity.getBtn_params().getDownload().getH() / 2);
            // Landscape centre 171 and portrait 162, with the button's half-width subtracted to
            // get the right edge.
            int start_game_img_btn_width_marginright = (isLandscape == true ? 171
                    : 162) - mEntity.getBtn_params().getDownload().getW() / 2;
            downorstartbtnlayoutparams.rightMargin = (int) Utils.GetDisplaySize(getActivity(), start_game_img_btn_width_marginright);

            // In portrait with at least one side button GONE, which always holds here, the centre
            // moves to 222. If the trial button is visible, the branch below moves it again to
            // 322.
            if (isLandscape == false) {
                if ((mTryStartGameBtn.getVisibility() != View.VISIBLE || mPlayVideoBtn.getVisibility() != View.VISIBLE)
                        && (mTryStartGameBtn.getVisibility() == View.GONE || mPlayVideoBtn.getVisibility() == View.GONE)) {
                    Utils.Mylog("显示两个...");
                    downorstartbtnlayoutparams.rightMargin = (int) Utils.GetDisplaySize(getActivity(), 222 - mEntity.getBtn_params().getDownload().getW() / 2);

                }
            }


            // Width and height come straight from the download config, scaled by GetDisplaySize,
            // so the margins above stay consistent with the drawn size.
            downorstartbtnlayoutparams.width = (int) Utils.GetDisplaySize(getActivity(), mEntity.getBtn_params().getDownload().getW());
            downorstartbtnlayoutparams.height = (int) Utils.GetDisplaySize(getActivity(), mEntity.getBtn_params().getDownload().getH());
            mStartOrDownLoadBtn.setLayoutParams(downorstartbtnlayoutparams);
            // Picks the button image by state, checked in this order: installed gives the start
            // image, downloaded gives the install image, and anything else gives the download
            // image.
            if (Utils.CheckAppPackageExist(getActivity(), mEntity.getPackage_name())) {
                Glide.with(this).load(mEntity.getStart_game_img_btn()).into(mStartOrDownLoadBtn);
            } else if (Utils.DownloadSuccess(getActivity(), mEntity.getDownload_url())) {
                Glide.with(this).load(mEntity.getInstall_img_btn()).into(mStartOrDownLoadBtn);
            } else {
                Glide.with(this).load(mEntity.getDownload_img_btn()).into(mStartOrDownLoadBtn);
            }
            // The click re-checks install and download state at click time, so it acts on the
            // current state even if the image chosen at layout time is out of date.
            mStartOrDownLoadBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //先判断这个包名是否安装
                    if (Utils.CheckAppPackageExist(getActivity(), mEntity.getPackage_name())) {
                        //安装过游戏那么 直接启动游戏
                        Utils.Mylog("安装过游戏那么直接启动游戏");
                        Utils.StartApp(getActivity(), mEntity.getPackage_name());
                        RequestPaUtil.StatisticsPaSdkPoint(mEntity.getTrack_id(), mEntity.getId(), mEntity.getPa_game_id(), 4, "VideoLayer");
                    } else if (Utils.DownloadSuccess(getActivity(), mEntity.getDownload_url())) {
                        //判断是否下载安装文件
                        Utils.Mylog("下载成功显示安装 下载方法内部有判断如果下载成功了并且文件存在那么就直接安装");
                        Utils.NativeDownFunction(getActivity(), mEntity.getDownload_url());

                    } else {
                        //下载
                        Utils.Mylog("显示下载");
                        RequestPaUtil.StatisticsPaSdkPoint(mEntity.getTrack_id(), mEntity.getId(), mEntity.getPa_game_id(), 1, "VideoLayer");
                        Utils.NativeDownFunction(getActivity(), mEntity.getDownload_url());
                    }
                }
            });
            //开始玩游戏按钮
            if (mTryStartGameBtn.getVisibility() == View.VISIBLE) {
                // Trial button sizing and placement use the trail config's w and h, with the same
                // bottomBase centring as the download button.
                ConstraintLayout.LayoutParams trygameParams = (ConstraintLayout.LayoutParams) mTryStartGameBtn.getLayoutParams();
                // Trial button centre sits 458 units from the right edge in landscape.
                trygameParams.bottomMargin = (int) Utils.GetDisplaySize(getActivity(), bottomBase - mEntity.getBtn_params().getTrail().getH() / 2);
                // Landscape example: trail w = 180 gives 458 - 90 = 368 units.
                trygameParams.rightMargin = (int) Utils.GetDisplaySize(getActivity(), 458 - mEntity.getBtn_params().getTrail().getW() / 2);
                trygameParams.width = (int) Utils.GetDisplaySize(getActivity(), mEntity.getBtn_params().getTrail().getW());
                trygameParams.height = (int) Utils.GetDisplaySize(getActivity(), mEntity.getBtn_params().getTrail().getH());
                if (isLandscape == false) {
                    if (mPlayVideoBtn.getVisibility() == View.GONE) {
                        // With only the trial button beside it in portrait, trial centres at 760
                        // and download at 322 from the right.
                        trygameParams.rightMargin = (int) Utils.GetDisplaySize(getActivity(), 760 - mEntity.getBtn_params().getTrail().getW() / 2);
                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mStartOrDownLoadBtn.getLayoutParams();
                        // Inside this portrait-only branch the ternary always gives 322. For
                        // example, download w = 200 gives a right margin of 222 units, which
                        // overrides the 222-centre value set earlier.
                        layoutParams.rightMargin = (int) Utils.GetDisplaySize(getActivity(), (isLandscape ? 171 : 322) - mEntity.getBtn_params().getDownload().getW() / 2);
                        mStartOrDownLoadBtn.setLayoutParams(layoutParams);
                    } else {
                        // Used when the play-video button is visible as well, so three buttons
                        // share the portrait row.
                        trygameParams.rightMargin = (int) Utils.GetDisplaySize(getActivity(), 542 - mEntity.getBtn_params().getTrail().getW() / 2);
                    }
                }
                mTryStartGameBtn.setLayoutParams(trygameParams);
                Glide.with(this).load(mEntity.getTrail_img_btn()).into(mTryStartGameBtn);

                // Reports point 8 with source VideoLayer, then switches the activity to the
                // PLAYGAME page.
                mTryStartGameBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        RequestPaUtil.StatisticsPaSdkPoint(mEntity.getTrack_id(), mEntity.getId(), mEntity.getPa_game_id(), 8, "VideoLayer");
                        ((PaActivity) getActivity()).ChangePage(PaPageTypeEnum.PLAYGAME);
                    }
                });

            }
            //播放视频
            if (mPlayVideoBtn.getVisibility() == View.VISIBLE) {
                ConstraintLayout.LayoutParams playvideoParams = (ConstraintLayout.LayoutParams) mPlayVideoBtn.getLayoutParams();
                playvideoParams.bottomMargin = (int) Utils.GetDisplaySize(getActivity(), bottomBase - mEntity.getBtn_params().getVideo().getH() / 2);
                // Landscape centre for the play-video button is 744 beside the trial button, or
                // 458, the trial button's own slot, when the trial button is GONE.
                int normalwidth = 744;
                if (mTryStartGameBtn.getVisibility() == View.GONE) {
                    normalwidth = 458;
                }
                playvideoParams.rightMargin = (int) Utils.GetDisplaySize(getActivity(), normalwidth - mEntity.getBtn_params().getVideo().getW() / 2);
                playvideoParams.width = (int) Utils.GetDisplaySize(getActivity(), mEntity.getBtn_params().getVideo().getW());
                playvideoParams.height = (int) Utils.GetDisplaySize(getActivity(), mEntity.getBtn_params().getVideo().getH());
                // In portrait without the trial button, play-video centres at 760 and download at
                // 322. With the trial button, play-video moves out to 919.
                if (isLandscape == false) {
                    if (mTryStartGameBtn.getVisibility() == View.GONE) {
                        playvideoParams.rightMargin = (int) Utils.GetDisplaySize(getActivity(), 760 - mEntity.getBtn_params().getVideo().getW() / 2);
                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mStartOrDownLoadBtn.getLayoutParams();
                        layoutParams.rightMargin = (int) Utils.GetDisplaySize(getActivity(), (isLandscape ? 171 : 322) - mEntity.getBtn_params().getDownload().getW() / 2);
                        mStartOrDownLoadBtn.setLayoutParams(layoutParams);
                    } else {
                        playvideoParams.rightMargin = (int) Utils.GetDisplaySize(getActivity(), 919 - mEntity.getBtn_params().getVideo().getW() / 2);
                    }
                }
                mPlayVideoBtn.setLayoutParams(playvideoParams);
                Glide.with(this).load(mEntity.getVideo_img_btn()).into(mPlayVideoBtn);
                // Switches the activity to the PLAYVIDEO page.
                mPlayVideoBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //播放视频
                        ((PaActivity) getActivity()).ChangePage(PaPageTypeEnum.PLAYVIDEO);
                    }
                });


            }
        }
        // Arms the 10000 ms playback timeout. Only the first rendered frame (API 17+) removes it
        // for good; onPause suspends it and onResume arms it again.
        mFirstFrameRendered = false;
        // onResume runs after this and re-posts the timeout, so in practice the 10 s window counts
        // from the latest resume.
        mHandler.postDelayed(mTimeoutRunable, 1000 * 10);
    }


    /**
     * Removing the timeout first stops it firing while the fragment is paused. The position is
     * saved before pause() so onResume can seek back to it.
     */
    @Override
    public void onPause() {
        super.onPause();
        mHandler.removeCallbacks(mTimeoutRunable);
        if (mVideoView != null) {
            mVideoPostion = mVideoView.getCurrentPosition();
            mVideoView.pause();
        }
    }

    /**
     * Each resume dismisses any showing dialog and builds a new one. It re-arms the 10 s timeout
     * only if no frame has rendered yet, then resumes from mVideoPostion.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mVideoView != null) {
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            // The third argument is passed as true. mEntity was set by InitView, which runs in
            // onCreateView before the first resume.
            mLoadingDialog = new StartGameLoadingDialog(getActivity(), mEntity, true);
            mHandler.removeCallbacks(mTimeoutRunable);
            if (!mFirstFrameRendered) {
                mHandler.postDelayed(mTimeoutRunable, 1000 * 10);
            }
            // The dialog is shown only where the first-frame info listener exists to dismiss it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (!mLoadingDialog.isShowing()) {
                    mLoadingDialog.show();
                }
            }
            // Returning from pause continues where playback stopped. On the first resume the saved
            // position is 0.
            mVideoView.seekTo(mVideoPostion);
            mVideoView.start();
        }
    }
}
