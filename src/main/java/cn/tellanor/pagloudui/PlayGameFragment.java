/*
 * Runs a streamed trial of a game through `PA` onto a `SurfaceView`, lays out a draggable download
 * button and countdown label over it, and forwards screen touches to the game as coordinates
 * relative to the game area. `onCreateView` calls `InitPa`, which sizes the views, registers the
 * touch listener with `PaActivity`, starts `PA` and shows a loading dialog. The first
 * `PA_STATUS_HAS_VIDEO` status in `OnPaStatus` dismisses that dialog, shows the first guide dialog
 * and starts the trial and countdown timers. Guide dialogs chain through `onDismiss` and
 * `mGuideDialogRunable`, and `mCurrentShadePicPostion` blocks touch forwarding until the last
 * guide is dismissed. The trial timer, a `PA` error, the back key, the exit dialog or an overlong
 * pause all stop the game and switch to the behind page, with `mPauseFlag` choosing which
 * `PaActivity` page method is called.
 */
package cn.tellanor.pagloudui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.tellanor.pagloud.PA;
import cn.tellanor.pagloud.R;
import cn.tellanor.pagloudui.Entity.AdvertButtonConfig;
import cn.tellanor.pagloudui.Entity.AdvertInfoEntity;
import cn.tellanor.pagloudui.Entity.ButtonConfigEntity;
import cn.tellanor.pagloudui.Entity.PaPageTypeEnum;
import cn.tellanor.pagloudui.Entity.ShadePic;
import cn.tellanor.pagloudui.utils.Constant;
import cn.tellanor.pagloudui.utils.Utils;

import com.bumptech.glide.Glide;

import java.util.Timer;
import java.util.TimerTask;

public class PlayGameFragment extends Fragment implements PA.IPACallBack, DialogInterface.OnDismissListener, View.OnTouchListener {

    /**
     * Game session: started in `InitPa`, paused and resumed with the fragment lifecycle, stopped
     * in `StopGame`, and also handed to each guide dialog.
     */
    private PA _PA = new PA();
    /**
     * Created with the fragment, so it is bound to the constructing thread's looper; `Timer`
     * threads and `PA` callbacks post UI work through it.
     */
    private Handler _Handler = new Handler();

    /**
     * Pixel size of the game surface after `SetViewFullWith169`; the touch listener divides by
     * these to get coordinates relative to the game area.
     */
    private int _Width = 0;
    private int _Height = 0;
    private ConstraintLayout mButtonLayout = null;
    private TextView mCountTimeTv;
    private ImageView mDownloadBtn;
    private AdvertInfoEntity mEntity = null;

    private View mView = null;
    private StartGameLoadingDialog mStartGameLoadingDialog = null;
    /**
     * Remaining trial seconds. It starts at `pa_timeout` and drops by one on each `TimeTvTimer`
     * tick.
     */
    private int mTryTime = 0;
    /**
     * Fires once when the trial ends. `StopGame` cancels both timers, and a cancelled
     * `java.util.Timer` cannot take new tasks.
     */
    private Timer ShutDownTimer = new Timer();
    /**
     * Ticks once a second to update the countdown label.
     */
    private Timer TimeTvTimer = new Timer();
    /**
     * Index of the guide image now shown. While it is below the `shade_setting` size and the list
     * is non-empty, touches are not sent to the game.
     */
    private int mCurrentShadePicPostion = 0;
    /**
     * Offsets of the centered game area inside the screen, subtracted from touch positions before
     * they are normalized.
     */
    private int mLeftMargin = 0;
    private int mTopMargin = 0;
    private FrameLayout mRootLayout;
    /**
     * Raw position of the last `ACTION_DOWN` on a draggable view, used for the 20-pixel drag
     * threshold in `onTouch`.
     */
    private int mTempStartX;
    private int mTempStartY;
    /**
     * Kept so `onDestroy` can unregister the same instance from the activity.
     */
    private PaActivity.MyTouchListener mTouchListener = null;

    //暂停超时后停止游戏并自动切到后置页
    private Runnable mAutoToBehind = new Runnable() {
        @Override
        public void run() {
            Utils.Mylog("自动切到后置页...............................................");
            // Clearing the flag first means a later `onResume` will not resume the stopped
            // session. The page change is made directly, which is the same branch `ToBehindPage`
            // takes while paused.
            mPauseFlag = false;
            StopGameAndGuide();
            ((PaActivity) getActivity()).ChangePagePostionFromGaming(PaPageTypeEnum.BEHINDPAGE);
        }
    };

    //试玩时间到或游戏出错: 停止游戏并切到后置页
    private Runnable mStopToBehind = new Runnable() {
        @Override
        public void run() {
            // Timer and error posts can run after the fragment is detached; without the activity,
            // the cast in `ToBehindPage` would fail, so nothing is done.
            if (getActivity() != null) {
                StopGameAndGuide();
                ToBehindPage();
            }
        }
    };

    //停止游戏并关掉引导图
    private void StopGameAndGuide() {
        StopGame();
        if (mCurrentGuideDialog != null && mCurrentGuideDialog.isShowing()) {
            // A no-op dismiss listener replaces the fragment's `onDismiss`, so closing the guide
            // here does not advance the index or schedule another guide.
            mCurrentGuideDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                }
            });
            mCurrentGuideDialog.dismiss();
        }
        // Also drops a next guide already posted by `onDismiss` but not yet shown.
        _Handler.removeCallbacks(mGuideDialogRunable);
    }

    /**
     * Set in `onPause`, cleared by `onResume`, `mAutoToBehind` or `ToBehindPage`. While set,
     * leaving goes through `ChangePagePostionFromGaming` instead of `ChangePage`.
     */
    private boolean mPauseFlag = false;
    //第一次运行游戏
    private boolean mFirestShowGuide = true;
    /**
     * The guide dialog currently up. `onDismiss` sets it to null when the last guide closes.
     */
    private PaGameGuideDialog mCurrentGuideDialog = null;
    /**
     * Offset from the raw finger position to the view's margins at `ACTION_DOWN`, so a drag keeps
     * the point where the view was grabbed.
     */
    private int mTempX;
    private int mTempY;

    public PlayGameFragment() {
        Utils.Mylog("PlayGameFragment.........");
    }

    /**
     * Non-null while the exit dialog is open; `ShowExitAlertDialog` checks it to avoid opening a
     * second one.
     */
    private android.app.AlertDialog.Builder mAlertDialog = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view and game session are built only when no view exists. `onDestroyView` clears
        // `mView`, so a recreated view inflates again and runs `InitPa` again.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_playgame, container, false);
            mEntity = ((PaActivity) getActivity()).getAdvertInfo();
            InitPa();

        }
        return mView;
    }

    @Override
    public void onDestroyView() {
        mView = null;
        super.onDestroyView();
    }

    /**
     * Sizes the surface and overlay, places the download button and countdown label, registers
     * touch forwarding, fills the shared `PA.Config` and starts the game. A bad game id or a
     * failed start leaves for the behind page before any loading dialog is shown.
     */
    private void InitPa() {
        mRootLayout = (FrameLayout) mView.findViewById(R.id.root_layout);
        mCountTimeTv = (TextView) mView.findViewById(R.id.time_tv);
        Utils.FitTextFontSize(getActivity(), 30, mCountTimeTv);
        mEntity = ((PaActivity) getActivity()).getAdvertInfo();
        SurfaceView view = (SurfaceView) mView.findViewById(R.id.game_display_layer);
        // The surface and the movable-button layer get the same sizing for the game's orientation;
        // the surface's resulting layout size is read back below.
        Utils.SetViewFullWith169(getActivity(), view, mEntity.getPa_game_orientation() == Constant.LANDSCAPE ? true : false);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        FrameLayout moveBtnLayout = mView.findViewById(R.id.movebtn_layout);
        Utils.SetViewFullWith169(getActivity(), moveBtnLayout, mEntity.getPa_game_orientation() == Constant.LANDSCAPE ? true : false);
        _Width = layoutParams.width;
        _Height = layoutParams.height;
        int tSceenWidht = 0;
        int tSceenHeight = 0;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // Screen sides are ordered by orientation, whatever way the device reports them. For
        // example, 1080×2340 in landscape gives width 2340 and height 1080.
        if (mEntity.getPa_game_orientation() == Constant.LANDSCAPE) {
            tSceenWidht = Math.max(screenWidth, screenHeight);
            tSceenHeight = Math.min(screenWidth, screenHeight);
        } else {
            tSceenWidht = Math.min(screenWidth, screenHeight);
            tSceenHeight = Math.max(screenWidth, screenHeight);
        }

        // Centers the game area: with screen width 2340 and `_Width` 1920, `mLeftMargin` is
        // (2340−1920)/2 = 210.
        mLeftMargin = (tSceenWidht - _Width) / 2;
        mTopMargin = (tSceenHeight - _Height) / 2;
        Log.e("ZQ", "mLeftMargin=" + mLeftMargin + "   tSceenWidht=" + tSceenWidht + "     _Width=" + _Width);


        mDownloadBtn = mView.findViewById(R.id.gameing_download_btn);

        Glide.with(getActivity()).load(mEntity.getGaming_download_img_btn()).into(mDownloadBtn);
        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) mDownloadBtn.getLayoutParams();
        // Button size comes from the entity and is passed through `Utils.GetDisplaySize` before
        // use as pixels.
        layoutParams2.width = (int) Utils.GetDisplaySize(getActivity(), mEntity.getGaming_download_img_width());
        layoutParams2.height = (int) Utils.GetDisplaySize(getActivity(), mEntity.getGaming_download_img_height());
        // Default left margin for positions 1 and 4. Positions 2 and 5 are centered and 3 and 6
        // are right-aligned below.
        int tLeftMargin = (int) Utils.GetDisplaySize(getActivity(), 50);
        // Full area used to place the overlays; its longer side is the width in landscape and the
        // height in portrait.
        ViewGroup.LayoutParams szie = Utils.getFullSizeWith1080(getActivity());
        //为下载按钮设置LeftMargin值
        if (mEntity.getDownload_position() == 2 || mEntity.getDownload_position() == 5) {
            // Center: half the area width minus half the button width. For example, a 1920 width
            // and a 300 button give 960 − 150 = 810.
            if (mEntity.getPa_game_orientation() == Constant.LANDSCAPE) {
                int halfWidth = Math.max(szie.width, szie.height) / 2;
                tLeftMargin = halfWidth - ((int) Utils.GetDisplaySize(getActivity(), mEntity.getGaming_download_img_width()) / 2);
            } else {
                int halfWidth = Math.min(szie.width, szie.height) / 2;
                tLeftMargin = halfWidth - ((int) Utils.GetDisplaySize(getActivity(), mEntity.getGaming_download_img_width()) / 2);
            }
        } else if (mEntity.getDownload_position() == 3 || mEntity.getDownload_position() == 6) {
            // Right-aligned: area width minus the scaled 50 margin minus the button width.
            if (mEntity.getPa_game_orientation() == Constant.LANDSCAPE) {
                int rightEdge = Math.max(szie.width, szie.height) - (int) Utils.GetDisplaySize(getActivity(), 50);
                tLeftMargin = rightEdge - (int) Utils.GetDisplaySize(getActivity(), mEntity.getGaming_download_img_width());
            } else {
                int rightEdge = Math.min(szie.width, szie.height) - (int) Utils.GetDisplaySize(getActivity(), 50);
                tLeftMargin = rightEdge - (int) Utils.GetDisplaySize(getActivity(), mEntity.getGaming_download_img_width());
            }
        }

        layoutParams2.leftMargin = tLeftMargin;
        // Positions 1–3 sit at a top margin of 40 scaled; positions above 3 are placed at the
        // bottom of the area.
        int downloadTopMargin = (int) Utils.GetDisplaySize(getActivity(), 40);
        if (mEntity.getDownload_position() > 3) {
            //显示在底部
            if (mEntity.getPa_game_orientation() == Constant.LANDSCAPE) {
                int areaHeight = Math.min(szie.width, szie.height);
                // Bottom row: area height minus the scaled sum of button height and 40, leaving a
                // 40 gap below the button.
                downloadTopMargin = areaHeight - (int) Utils.GetDisplaySize(getActivity(), mEntity.getGaming_download_img_height() + 40);

            } else {
                int areaHeight = Math.max(szie.width, szie.height);
                downloadTopMargin = areaHeight - (int) Utils.GetDisplaySize(getActivity(), mEntity.getGaming_download_img_height() + 40);
            }
        }
        layoutParams2.topMargin = downloadTopMargin;

        mDownloadBtn.setLayoutParams(layoutParams2);

        mDownloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Set by `onTouch` once the finger has moved more than 20 pixels, so releasing
                // after dragging the button does not start a download.
                if (mDownTouchMoveFlag) {

                } else {
                    // If the package is installed, it is launched and statistic 4 is sent. If the
                    // download already succeeded, `NativeDownFunction` is called without a
                    // statistic. Otherwise statistic 1 is sent and the download starts.
                    if (Utils.CheckAppPackageExist(getActivity(), mEntity.getPackage_name())) {
                        Utils.Mylog("安装过游戏那么直接启动游戏");
                        Utils.StartApp(getActivity(), mEntity.getPackage_name());
                        RequestPaUtil.StatisticsPaSdkPoint(mEntity.getTrack_id(), mEntity.getId(), mEntity.getPa_game_id(), 4, "FrontPage");
                    } else if (Utils.DownloadSuccess(getActivity(), mEntity.getDownload_url())) {
                        Utils.Mylog("下载成功显示安装 下载方法内部有判断如果下载成功了并且文件存在那么就直接安装");
                        Utils.NativeDownFunction(getActivity(), mEntity.getDownload_url());
                    } else {
                        Utils.Mylog("显示下载");

                        RequestPaUtil.StatisticsPaSdkPoint(mEntity.getTrack_id(), mEntity.getId(), mEntity.getPa_game_id(), 1, "FrontPage");
                        Utils.NativeDownFunction(getActivity(), mEntity.getDownload_url());
                    }
                }

            }
        });
        // Both overlays are draggable through `onTouch`. The button returns false there so this
        // click listener still receives the tap.
        mDownloadBtn.setOnTouchListener(this);
        mCountTimeTv.setOnTouchListener(this);
        mTryTime = mEntity.getPa_timeout();
        mCountTimeTv.setText(String.format("还可以试玩%d秒", mTryTime));
        FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) mCountTimeTv.getLayoutParams();
        layoutParams3.height = (int) Utils.GetDisplaySize(getActivity(), 58);
        // When both overlays share a slot, the label is stacked against the button. It is measured
        // with UNSPECIFIED specs to get its natural width before layout.
        if (mEntity.getDownload_position() == mEntity.getCountdown_position()) {
            int mode1 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int mode2 = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            mCountTimeTv.measure(mode1, mode2);
            int tCountLeftMargin = tLeftMargin;
            //居右
            if (mEntity.getCountdown_position() == 3 || mEntity.getCountdown_position() == 6) {
                // Right-aligned against the game surface width `_Width`, minus the 50 margin and
                // the label's measured width.
                tCountLeftMargin = _Width - (int) Utils.GetDisplaySize(getActivity(), 50) - mCountTimeTv.getMeasuredWidth();
            } else {
                //居中
                if (mEntity.getCountdown_position() == 2 || mEntity.getCountdown_position() == 5) {
                    // Centered on the button: button left + half button width − half label width.
                    tCountLeftMargin = tLeftMargin + layoutParams2.width / 2 - mCountTimeTv.getMeasuredWidth() / 2;
                }
            }
            layoutParams3.leftMargin = tCountLeftMargin;
            //顶部时放在下载按钮下方，底部时放在下载按钮上方
            int tTop = (int) Utils.GetDisplaySize(getActivity(), 58);
            // Top row: the label goes just below the button (top + button height). Bottom row: the
            // label goes 58 scaled above the button's top; for example, a button top of 900 and a
            // 58 offset give 842.
            layoutParams3.topMargin = downloadTopMargin + (mEntity.getDownload_position() <= 3 ? (int) Utils.GetDisplaySize(getActivity(), mEntity.getGaming_download_img_height()) : tTop * -1);

        } else {
            //为倒计时设置LeftMargin值
            int tmLeftMargin = (int) Utils.GetDisplaySize(getActivity(), 50);
            if (mEntity.getCountdown_position() == 2 || mEntity.getCountdown_position() == 5) {
                if (mEntity.getPa_game_orientation() == Constant.LANDSCAPE) {
                    int halfWidth = Math.max(szie.width, szie.height) / 2;
                    tmLeftMargin = halfWidth - ((int) Utils.GetDisplaySize(getActivity(), 259) / 2);
                } else {
                    int halfWidth = Math.min(szie.width, szie.height) / 2;
                    tmLeftMargin = halfWidth - ((int) Utils.GetDisplaySize(getActivity(), 259) / 2);
                }
            } else if (mEntity.getCountdown_position() == 3 || mEntity.getCountdown_position() == 6) {
                if (mEntity.getPa_game_orientation() == Constant.LANDSCAPE) {
                    int rightEdge = Math.max(szie.width, szie.height) - (int) Utils.GetDisplaySize(getActivity(), 50);
                    tmLeftMargin = rightEdge - (int) Utils.GetDisplaySize(getActivity(), 259);
                } else {
                    int rightEdge = Math.min(szie.width, szie.height) - (int) Utils.GetDisplaySize(getActivity(), 50);
                    tmLeftMargin = rightEdge - (int) Utils.GetDisplaySize(getActivity(), 259);
                }
            }
            layoutParams3.leftMargin = tmLeftMargin;
            int tmTopMargin = (int) Utils.GetDisplaySize(getActivity(), 40);
            if (mEntity.getCountdown_position() > 3) {
                if (mEntity.getPa_game_orientation() == Constant.LANDSCAPE) {
                    int areaHeight = Math.min(szie.width, szie.height);
                    // Bottom row: area height minus the scaled sum of the 40 gap and 58, the label
                    // height set above.
                    tmTopMargin = areaHeight - (int) Utils.GetDisplaySize(getActivity(), 40 + 58);
                } else {
                    int areaHeight = Math.max(szie.width, szie.height);
                    tmTopMargin = areaHeight - (int) Utils.GetDisplaySize(getActivity(), 40 + 58);
                }
            }
            layoutParams3.topMargin = tmTopMargin;

        }

        mCountTimeTv.setLayoutParams(layoutParams3);
        // Activity-wide touches become `PA.TouchPoint`s with x = (x − `mLeftMargin`)/`_Width` and
        // y flipped so the game area's bottom is 0. For example, x 1170 with margin 210 and width
        // 1920 gives 0.5, and y 270 with height 1080 and no top margin gives 0.75.
        mTouchListener = new PaActivity.MyTouchListener() {
            @Override
            public void onTouchEvent(MotionEvent event) {

                int action = event.getAction();
                switch (action & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_POINTER_DOWN: {
                        PA.TouchPoint point = new PA.TouchPoint();
                        // The pointer id, not the index, identifies the finger, so down, move and
                        // up for one finger share the same `index`.
                        point.index = event.getPointerId(event.getActionIndex());
                        // Type 0 is a press, 1 a release and 2 a move.
                        point.type = 0;
                        if ((action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_UP || (action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                            point.type = 1;
                        }

                        point.x = (event.getX(event.getActionIndex()) - mLeftMargin) / _Width;
                        point.y = 1 - (event.getY(event.getActionIndex()) - PlayGameFragment.this.mTopMargin) / _Height;
                        // Touches are dropped while a guide is pending. With 2 guides, indexes 0
                        // and 1 block and index 2 lets touches through; an empty list never
                        // blocks.
                        if (mCurrentShadePicPostion <= mEntity.getShade_setting().size() - 1 && mEntity.getShade_setting().size() != 0) {
                            Log.e("ZQ", "11 不能发送touch..................." + mCurrentShadePicPostion);
                        } else
                            _PA.SendTouchPoint(point);


                    }
                    break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_POINTER_UP: {
                        PA.TouchPoint point = new PA.TouchPoint();
                        point.index = event.getPointerId(event.getActionIndex());
                        point.type = 0;
                        if ((action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_UP || (action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                            point.type = 1;
                        }

                        point.x = (event.getX(event.getActionIndex()) - mLeftMargin) / _Width;
                        point.y = 1 - (event.getY(event.getActionIndex()) - PlayGameFragment.this.mTopMargin) / _Height;
                        if (mCurrentShadePicPostion <= mEntity.getShade_setting().size() - 1 && mEntity.getShade_setting().size() != 0) {
                            Log.e("ZQ", "11 不能发送touch..................." + mCurrentShadePicPostion);
                        } else
                            _PA.SendTouchPoint(point);


                    }
                    break;
                    case MotionEvent.ACTION_MOVE: {
                        int pointerCount = event.getPointerCount();
                        // `ACTION_MOVE` carries every active pointer, so each one is sent as a
                        // move point.
                        for (int i = 0; i < pointerCount; i++) {
                            PA.TouchPoint point = new PA.TouchPoint();
                            point.index = event.getPointerId(i);
                            point.type = 2;
                            point.x = ((event.getX(i) - mLeftMargin)) / _Width;


                            point.y = 1 - (event.getY(i) - PlayGameFragment.this.mTopMargin) / _Height;


                            if (mCurrentShadePicPostion <= mEntity.getShade_setting().size() - 1 && mEntity.getShade_setting().size() != 0) {
                                Log.e("ZQ", "不能发送touch..................." + mCurrentShadePicPostion);
                            } else
                                _PA.SendTouchPoint(point);
                        }
                    }
                    break;
                }


            }
        };
        ((PaActivity) getActivity()).registerMyTouchListener(mTouchListener);
        // The shared config object in `RequestPaUtil` is changed in place, not copied.
        PA.Config config = RequestPaUtil.tConfig;
        config.traceLog = 1;
        config.glsAddr = mEntity.getAdvert_pa_information().getGls_addr();
        config.glsPort = mEntity.getAdvert_pa_information().getGls_port();
        config.notifyURL = mEntity.getAdvert_pa_information().getNotify_url();
        int gameID = mEntity.getPa_game_id();
        // Without a positive game id, the game is not started and the fragment goes straight to
        // the behind page.
        if (gameID <= 0) {
            Utils.Mylog("PA-Demo 启动游戏ID错误 " + gameID);
            ToBehindPage();
            return;
        }
        config.gameID = gameID;
        config.trackID = mEntity.getTrack_id();
        config.playTimeout = 1000;
        // The game renders into the surface's `Surface`, and status changes come back to
        // `OnPaStatus` on this fragment.
        int ret = _PA.Start(getActivity(), config, null, this, view.getHolder().getSurface());
        if (ret != 0) {
            Utils.Mylog("PA-Demo 启动游戏失败,错误码 " + ret);
            ToBehindPage();
            return;
        }
        // The loading dialog stays up until the first video status. Pressing back on it stops
        // everything and leaves.
        if (mStartGameLoadingDialog == null) {
            mStartGameLoadingDialog = new StartGameLoadingDialog(getActivity(), mEntity);
            mStartGameLoadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                    // Every back event is consumed so the dialog is not cancelled the default way;
                    // the work runs only on key up, so one press acts once.
                    if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                        if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                            mStartGameLoadingDialog.dismiss();
                            StopGame();
                            if (mCurrentGuideDialog != null && mCurrentGuideDialog.isShowing()) {
                                mCurrentGuideDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialogInterface) {
                                    }
                                });
                                mCurrentGuideDialog.dismiss();
                            }
                            ToBehindPage();
                        }
                        return true;
                    }
                    return false;
                }
            });
        }
        mStartGameLoadingDialog.show();

    }

    /**
     * True when the current touch on a draggable view has moved past the threshold; it is reset on
     * each `ACTION_DOWN`.
     */
    private boolean mDownTouchMoveFlag = false;

    /**
     * Called from the `Timer` thread, so the label update runs on the UI thread. With `pa_timeout`
     * 30 and `countdown_time` 10, the label appears on the 20th tick, when 10 seconds remain.
     */
    private void ShowTimeLayout() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTryTime--;
                    if (mTryTime <= mEntity.getCountdown_time()) {
                        mCountTimeTv.setVisibility(View.VISIBLE);
                    }
                    mCountTimeTv.setText(String.format("还可以试玩%d秒", mTryTime));
                }
            });
        }

    }

    /**
     * While paused, the flag is cleared and `ChangePagePostionFromGaming` is used; otherwise
     * `ChangePage` is used.
     */
    private void ToBehindPage() {

        if (mPauseFlag) {
            mPauseFlag = false;
            ((PaActivity) getActivity()).ChangePagePostionFromGaming(PaPageTypeEnum.BEHINDPAGE);
        } else
            ((PaActivity) getActivity()).ChangePage(PaPageTypeEnum.BEHINDPAGE);
    }

    /**
     * Pauses the stream and schedules `mAutoToBehind` after `bang_recover_timeout` milliseconds,
     * unless `onResume` removes it first.
     */
    public void onPause() {
        super.onPause();
        mPauseFlag = true;
        _PA.Pause();

        _Handler.postDelayed(mAutoToBehind, mEntity.getBang_recover_timeout());

    }

    /**
     * Acts only if `mAutoToBehind` has not already ended the pause. It shows a fresh loading
     * dialog, which the next video status dismisses, and resumes the game.
     */
    public void onResume() {
        super.onResume();
        if (mPauseFlag) {
            mPauseFlag = false;
            _Handler.removeCallbacks(mAutoToBehind);
            if (mStartGameLoadingDialog != null && mStartGameLoadingDialog.isShowing()) {
                mStartGameLoadingDialog.dismiss();
            }
            mStartGameLoadingDialog = new StartGameLoadingDialog(getActivity(), mEntity);
            mStartGameLoadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                    if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                        if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                            mStartGameLoadingDialog.dismiss();
                            StopGame();
                            if (mCurrentGuideDialog != null && mCurrentGuideDialog.isShowing()) {
                                mCurrentGuideDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialogInterface) {
                                    }
                                });
                                mCurrentGuideDialog.dismiss();
                            }
                            ToBehindPage();
                        }
                        return true;
                    }
                    return false;
                }
            });
            mStartGameLoadingDialog.show();
            _PA.Resume();
        }
    }

    /**
     * Unregisters touch forwarding and drops any pending auto-leave.
     */
    public void onDestroy() {
        super.onDestroy();
        if (mTouchListener != null)
            ((PaActivity) getActivity()).unRegisterMyTouchListener(mTouchListener);
        _Handler.removeCallbacks(mAutoToBehind);

    }

    /**
     * UI work is posted to `_Handler`. Each video status shows the button and dismisses the
     * loading dialog. `mFirestShowGuide` limits guide and timer setup to the first video status.
     */
    @Override
    public void OnPaStatus(PA.StatusCode statusCode, Object o) {

        Utils.Mylog("IPACallBack OnStatus[Status:" + statusCode + "]");
        if (statusCode == PA.StatusCode.PA_STATUS_HAS_VIDEO) {

            //显示下载按钮
            _Handler.post(new Runnable() {
                @Override
                public void run() {
                    mDownloadBtn.setVisibility(View.VISIBLE);
                    ButtonConfigEntity entity = mEntity.getBtn_params();
                    AdvertButtonConfig params = entity.getTrail();
                    // Writes the trail button config, with `s` set to 0, back into the entity and
                    // hands the entity to the activity.
                    params.setS(0);
                    entity.setTrail(params);
                    mEntity.setBtn_params(entity);
                    ((PaActivity) getActivity()).setAdvertInfoEntity(mEntity);
                    if (mStartGameLoadingDialog != null && mStartGameLoadingDialog.isShowing()) {
                        mStartGameLoadingDialog.dismiss();
                        mStartGameLoadingDialog = null;
                    }
                    if (mFirestShowGuide) {
                        mFirestShowGuide = false;
                        //是否需要展示引导暗屏页面
                        //设立对话框
                        if (mEntity.getShade_setting().size() > 0) {
                            // Shows the guide at the current index. Its dismiss listener is this
                            // fragment, which chains to the next guide.
                            if (mCurrentShadePicPostion < mEntity.getShade_setting().size()) {

                                PaGameGuideDialog guideDialog = new PaGameGuideDialog(getActivity(), _PA, mEntity.getShade_setting().get(mCurrentShadePicPostion), mEntity.getPa_game_orientation() == Constant.LANDSCAPE ? true : false);
                                guideDialog.setOnDismissListener(PlayGameFragment.this);
                                guideDialog.show();
                                mCurrentGuideDialog = guideDialog;
                            }
                        }
                        // One-shot trial end after `pa_timeout` seconds (30 gives 30000 ms). It
                        // runs on the `Timer` thread, so the stop is posted to the handler.
                        ShutDownTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                //游戏试玩时间到
                                _Handler.post(mStopToBehind);
                            }
                        }, mEntity.getPa_timeout() * 1000);

                        // First tick after one second, then one every second, each lowering
                        // `mTryTime`.
                        TimeTvTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                if (getActivity() != null) {
                                    ShowTimeLayout();
                                }
                            }
                        }, 1000, 1000);


                    }

                }
            });


        } else if (statusCode == PA.StatusCode.PA_ONERROR) {    //播放游戏异常回调
            // Any error ends the trial. The error enum's ordinal is turned into text only for the
            // log.
            PA.StatusError error = (PA.StatusError) o;

            Utils.Mylog("IPACallBack OnError[Code:" + error.errorCode + "]\n" + matchErrorMessage(error.errorCode.ordinal()));
            _Handler.post(mStopToBehind);


        }


    }

    /**
     * Cancels both timers, stops the game and closes the loading dialog. Exceptions are printed
     * and swallowed so callers still go on to change page, and cancelling a `Timer` a second time
     * has no effect.
     */
    public void StopGame() {
        try {
            TimeTvTimer.cancel();
            ShutDownTimer.cancel();
            _PA.Stop();
            if (mStartGameLoadingDialog != null && mStartGameLoadingDialog.isShowing()) {
                mStartGameLoadingDialog.dismiss();
                mStartGameLoadingDialog = null;
            }
        } catch (Exception i) {
            i.printStackTrace();
        }
    }

    /**
     * Maps ordinals 0 to 13 to readable text for logging; any other value gives a generic unknown
     * message with the number.
     */
    private String matchErrorMessage(int code) {

        if (code == 0)
            return "成功";

        if (code == 1)
            return "参数无效";

        if (code == 2)
            return "未初始化";

        if (code == 3)
            return "初始化失败";

        if (code == 4)
            return "正在运行中";

        if (code == 5)
            return "连接分配服务器失败";

        if (code == 6)
            return "请求游戏服务器失败";

        if (code == 7)
            return "连接游戏服务器失败";

        if (code == 8)
            return "登录游戏服务器失败";

        if (code == 9)
            return "被游戏服务器踢出";

        if (code == 10)
            return "被分配服务器踢出";

        if (code == 11)
            return "未知错误";

        if (code == 12)
            return "初始化视频解码器失败";

        if (code == 13)
            return "初始化音频解码器失败";

        return "未知错误[" + code + "]";
    }


    /**
     * Chains guides. With 3 guides, dismissing index 0 makes the index 1 and shows that guide
     * after guide 0's `next_interval_time`. Dismissing index 2 clears `mCurrentGuideDialog`, makes
     * the index 3, schedules nothing and unblocks touches.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (mCurrentShadePicPostion == mEntity.getShade_setting().size() - 1)
            mCurrentGuideDialog = null;
        mCurrentShadePicPostion++;
        if (mCurrentShadePicPostion < mEntity.getShade_setting().size()) {
            //间隔时间取自刚关闭的引导图
            _Handler.postDelayed(mGuideDialogRunable, mEntity.getShade_setting().get(mCurrentShadePicPostion - 1).getNext_interval_time());
        }
    }

    /**
     * Shows the guide at the current index. Back on this dialog opens the exit dialog instead of
     * closing the guide.
     */
    private Runnable mGuideDialogRunable = new Runnable() {
        @Override
        public void run() {
            try {
                if (getActivity() != null) {
                    PaGameGuideDialog guideDialog = new PaGameGuideDialog(getActivity(), _PA, mEntity.getShade_setting().get(mCurrentShadePicPostion), mEntity.getPa_game_orientation() == Constant.LANDSCAPE ? true : false);
                    guideDialog.setOnDismissListener(PlayGameFragment.this);
                    guideDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                            if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                                if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                                    ShowExitAlertDialog();
                                }
                                return true;
                            }
                            return false;
                        }
                    });
                    guideDialog.show();
                    mCurrentGuideDialog = guideDialog;
                }
            } catch (Exception i) {
                i.printStackTrace();
            }
        }
    };

    /**
     * The builder doubles as an "open" flag. The positive button only clears it, the negative
     * button runs the same install/launch/download flow as the download button, and the neutral
     * button stops the game and leaves.
     */
    public void ShowExitAlertDialog() {
        Utils.Mylog(" (mAlertDialog==null)==" + (mAlertDialog == null));
        if (mAlertDialog == null) {
            mAlertDialog = new android.app.AlertDialog.Builder(getActivity());
            mAlertDialog.setMessage("体验还不错？下载到手机继续玩吧！");
            mAlertDialog.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mAlertDialog = null;
                }
            });
            mAlertDialog.setNegativeButton("好的", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (getActivity() != null) {
                        mAlertDialog = null;
                        if (Utils.CheckAppPackageExist(getActivity(), mEntity.getPackage_name())) {
                            Utils.Mylog("安装过游戏那么直接启动游戏");
                            Utils.StartApp(getActivity(), mEntity.getPackage_name());
                            RequestPaUtil.StatisticsPaSdkPoint(mEntity.getTrack_id(), mEntity.getId(), mEntity.getPa_game_id(), 4, "FrontPage");
                        } else if (Utils.DownloadSuccess(getActivity(), mEntity.getDownload_url())) {
                            Utils.Mylog("下载成功显示安装 下载方法内部有判断如果下载成功了并且文件存在那么就直接安装");
                            Utils.NativeDownFunction(getActivity(), mEntity.getDownload_url());
                        } else {
                            Utils.Mylog("显示下载");
                            RequestPaUtil.StatisticsPaSdkPoint(mEntity.getTrack_id(), mEntity.getId(), mEntity.getPa_game_id(), 1, "FrontPage");
                            Utils.NativeDownFunction(getActivity(), mEntity.getDownload_url());
                        }

                    }
                }
            });
            mAlertDialog.setNeutralButton("退出", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Detaches the chaining listener so closing this guide does not schedule the
                    // next one.
                    if (mCurrentGuideDialog != null && mCurrentGuideDialog.isShowing()) {
                        mCurrentGuideDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                            }
                        });
                        mCurrentGuideDialog.dismiss();
                    }
                    //退出...进入后置页
                    StopGame();
                    if (getActivity() != null) {
                        ToBehindPage();

                    }

                }
            });
            mAlertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    mAlertDialog = null;
                }
            });
            mAlertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    Utils.Mylog("setOnCancelListener...");
                    mAlertDialog = null;
                }
            });
            try {
                // Back is consumed, so it cannot cancel the exit dialog; a choice must be made.
                mAlertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK)
                            return true;
                        return false;
                    }
                });
                mAlertDialog.show();
            } catch (Exception i) {
                i.printStackTrace();
            }

        }
    }

    /**
     * Drags the download button or countdown label. On down, it records the grab offset and start
     * point. On move, it computes the new margins, marks a drag past 20 pixels, and applies the
     * margins only inside the oriented `mFullSizeWith169` area.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        final int rawX = (int) event.getRawX();
        final int rawY = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {

                FrameLayout.LayoutParams lParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                mTempStartX = rawX;
                mTempStartY = rawY;
                mDownTouchMoveFlag = false;
                // For example, raw x 500 with left margin 400 gives 100; moving the finger to raw
                // x 650 then gives a new margin of 550.
                mTempX = rawX - lParams.leftMargin;
                mTempY = rawY - lParams.topMargin;
                break;
            }
            case MotionEvent.ACTION_MOVE:
                boolean isHeng = false;
                FrameLayout.LayoutParams lParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                int x = rawX - mTempX;
                int y = rawY - mTempY;
                isHeng = mEntity.getPa_game_orientation() == Constant.LANDSCAPE ? true : false;
                int tWidht = (isHeng ? Math.max(Utils.mFullSizeWith169.getHeight(), Utils.mFullSizeWith169.getWidth()) : Math.min(Utils.mFullSizeWith169.getHeight(), Utils.mFullSizeWith169.getWidth()));
                int tHeight = (isHeng ? Math.min(Utils.mFullSizeWith169.getHeight(), Utils.mFullSizeWith169.getWidth()) : Math.max(Utils.mFullSizeWith169.getHeight(), Utils.mFullSizeWith169.getWidth()));
                // A movement of 20 pixels or less on both axes counts as a tap, so the button's
                // click listener still acts.
                if (Math.abs(rawX - mTempStartX) > 20 || Math.abs(rawY - mTempStartY) > 20) {
                    mDownTouchMoveFlag = true;
                } else {
                    mDownTouchMoveFlag = false;
                }
                //限定在对应方向的范围内
                if (x > 0 && y > 0 && x < (tWidht - view.getWidth()) && y < tHeight - view.getHeight()) {

                    // Positions outside the area are ignored, so the view stays at its last
                    // in-range place.
                    lParams.leftMargin = x;
                    lParams.topMargin = y;
                    view.setLayoutParams(lParams);
                    mRootLayout.invalidate();
                }
                break;
        }
        // False lets the button's click listener run after a touch; the countdown label consumes
        // its touches.
        if (view == mDownloadBtn)
            return false;
        else
            return true;
    }
}
