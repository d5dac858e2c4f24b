/*
 * Shows a full-screen loading dialog while a trial game or video starts. The landscape or portrait
 * layout comes from the advert entity, the background image is loaded with Glide, and the progress
 * bar and tip text are sized through the Utils display-scaling helpers. While the dialog is
 * visible, a Timer steps the progress bar in a repeating 0 to 100 cycle.
 */
package cn.tellanor.pagloudui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.tellanor.pagloud.R;
import cn.tellanor.pagloudui.Entity.AdvertInfoEntity;
import cn.tellanor.pagloudui.utils.Constant;
import cn.tellanor.pagloudui.utils.Utils;

import com.bumptech.glide.Glide;

import java.util.Timer;
import java.util.TimerTask;

public class StartGameLoadingDialog extends Dialog {
    /**
     * Decides whether InitView reads the video orientation or the game orientation. The
     * two-argument constructor leaves it false.
     */
    private boolean mIsVideo = false;
    private Context mContext;
    private AdvertInfoEntity mAdvertInfoEntity;
    private ImageView mLoadingBk;
    private ProgressBar mProgressBar;
    private TextView mTipsTv;
    private Timer mTimer;

    public StartGameLoadingDialog(@NonNull Context context,AdvertInfoEntity advertInfoEntity) {
        super(context, R.style.CostomStyle);
        mIsVideo = false;
        mAdvertInfoEntity = advertInfoEntity;
        mContext = context;
    }

    public StartGameLoadingDialog(@NonNull Context context,AdvertInfoEntity advertInfoEntity,boolean isvideo) {
        super(context, R.style.CostomStyle);
        mContext = context;
        mAdvertInfoEntity = advertInfoEntity;
        mIsVideo = isvideo;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE); //去掉标题
        setContentView(R.layout.dialog_loadinggame);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT , WindowManager.LayoutParams.MATCH_PARENT );
        // InitView calls setContentView again before looking up its views. The views it configures
        // therefore belong to that second inflation.
        InitView(this.mContext );
    }


    private void InitView(Context context)
    {

        // Only a value equal to Constant.LANDSCAPE selects landscape. Every other value, including
        // 0, falls to portrait.
        boolean mIsLandscape = false;
        if(mIsVideo)
        {
            if(mAdvertInfoEntity.getVideo_orientation() == Constant.LANDSCAPE)
                mIsLandscape = true;
        }else
        {
            if(mAdvertInfoEntity.getPa_game_orientation() == Constant.LANDSCAPE)
                mIsLandscape = true;
        }
        setContentView(R.layout.dialog_loadinggame);
        mLoadingBk = (ImageView)findViewById(R.id.loading_game_dialog_bk);
        String url = (mIsLandscape?mAdvertInfoEntity.getStart_game_image():mAdvertInfoEntity.getStart_game_image_vertical());
        Glide.with(context).load(url).into(mLoadingBk);

        Utils.SetViewFullWith169(context,mLoadingBk ,mIsLandscape );
        mProgressBar   = (ProgressBar)findViewById(R.id.loading_game_progressBar) ;
        FrameLayout.LayoutParams paragress_margin = (FrameLayout.LayoutParams)mProgressBar .getLayoutParams();
        // These are fixed design sizes converted by Utils.GetDisplaySize. In landscape the bar
        // sits 112 up and is 900 wide, and in portrait it sits 558 up and is 740 wide. The height
        // is 12 in both cases.
        paragress_margin.bottomMargin = (int) Utils.GetDisplaySize( context ,mIsLandscape ? 112 : 558);
        paragress_margin.width =  (int) Utils.GetDisplaySize( context ,mIsLandscape ? 900:740 );
        paragress_margin.height = (int) Utils.GetDisplaySize( context ,12 );
        mProgressBar.setLayoutParams(paragress_margin);


        mTipsTv = (TextView)findViewById(R.id.loading_game_tips_tv) ;
        String gamename = mAdvertInfoEntity.getName();
        mTipsTv.setText(String.format("正在为您连接云手机，启动%s试玩", gamename));
        FrameLayout.LayoutParams tipsmargin = (FrameLayout.LayoutParams)mTipsTv.getLayoutParams();
        // The tip is placed 30 above the bar's bottom margin in landscape (142 against 112) and 31
        // above it in portrait (589 against 558).
        tipsmargin.bottomMargin = (int) Utils.GetDisplaySize( context ,mIsLandscape ? 142 : 589 );
        mTipsTv.setLayoutParams(tipsmargin);
        Utils.FitTextFontSize(context,30,mTipsTv);
        // In video mode this replaces the game-name tip set above, while keeping the same position
        // and font size.
        if(mIsVideo)
        {
            mTipsTv.setText("加载中...");
        }

    }

    /**
     * The progress timer runs while the dialog shows: it starts at each show and is cancelled at
     * each dismiss.
     */
    @Override
    protected void onStart()
    {
        super.onStart();
        // Prevents a second timer if onStart runs again before onStop has cleared this one.
        if (mTimer != null) {
            return;
        }
        // 每150毫秒推进一次进度条
        mTimer = new Timer();
        TimerTask mTimerTask = new TimerTask(){
            @Override
            public void run() {
                UpdateProgressBar();
            }};
        // The first tick comes after 150 ms, then one every 150 ms, on the Timer's own thread.
        mTimer.schedule(mTimerTask ,150 ,150);
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        // Cancelling stops future ticks, and nulling the field lets the next onStart create a
        // fresh timer.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
    /**
     * Adds 5 per tick and wraps to 0 once the value would pass 100. Starting from 0, it reaches
     * 100 after 20 ticks and goes back to 0 on the 21st, so one cycle takes 21 × 150 ms = 3150 ms.
     * Ticks do nothing while the dialog is not showing.
     */
    private void UpdateProgressBar()
    {

        if(isShowing()) {
            int step = 5;
            int cprogress = mProgressBar.getProgress();
            cprogress+=step;
            if (cprogress > 100) {
                cprogress = 0;
            }
            mProgressBar.setProgress(cprogress);
        }
    }
}
