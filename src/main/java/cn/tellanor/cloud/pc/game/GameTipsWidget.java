/*
 * Cycles through game tips, stacked at the same vertical centre, with fade-and-slide animations.
 * setmList builds one view per tip and starts the loop through HideOutTips. That method slides the
 * current tip up and out, then posts ShowInTips, which advances to the next tip and slides it in
 * from below. When the show animation ends, the next hide is posted five seconds later. All timers
 * share mHandler, and a list with zero or one tip never animates.
 */
package cn.tellanor.cloud.pc.game;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.models.common.bean.game.GameTipsResponse;

import java.util.ArrayList;
import java.util.List;

public class GameTipsWidget extends RelativeLayout {
    private List<GameTipsResponse.TipDataBean> mList = new ArrayList<>();
    private Context mContext;
    /**
     * Holds the tip views in the same order as mList. mCurrentPostion indexes into this list.
     */
    private List<View> tViewList = new ArrayList<>();

    public GameTipsWidget(Context context) {
        super(context);
        mContext = context;
    }

    public GameTipsWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public GameTipsWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public GameTipsWidget(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
    }

    public List<GameTipsResponse.TipDataBean> getmList() {
        return mList;
    }

    /**
     * Replaces all tip views, with only the first one visible. The list must not be null.
     * mCurrentPostion is reset to 0 so the cycle starts from the visible first tip.
     */
    public void setmList(List<GameTipsResponse.TipDataBean> mList) {
        // Clears pending hide/show runnables from the previous list, so none of them runs against
        // the new views.
        mHandler.removeCallbacksAndMessages(null);
        mCurrentPostion = 0;
        this.mList = mList;
        removeAllViews();
        tViewList.clear();
        for (int i = 0; i < this.mList.size(); i++) {
            final View contentView = View.inflate(mContext, R.layout.widget_game_tips_item, null);
            this.addView(contentView);
            TextView tvTipss = (TextView) contentView.findViewById(R.id.tips_tv);
            tvTipss.setText(this.mList.get(i).getContent());
            // The view was added without parameters, so RelativeLayout supplied its own
            // LayoutParams and this cast holds.
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) contentView.getLayoutParams();
            param.addRule(RelativeLayout.CENTER_VERTICAL);
            contentView.setLayoutParams(param);
            if (i == 0) {
                contentView.setVisibility(View.VISIBLE);
            } else {
                contentView.setVisibility(View.GONE);
            }
            tViewList.add(contentView);
        }

        // Starts the loop by hiding tip 0, the only visible one.
        HideOutTips();
    }

    /**
     * Index of the tip currently on screen. It is advanced and wrapped by ShowInTips and reset by
     * setmList.
     */
    private int mCurrentPostion = 0;
    private boolean mShowInAnimIsPlaying = false;
    private Handler mHandler = new Handler();

    /**
     * Advances to the next tip with wraparound: with 3 tips, index 2 becomes 3 and wraps to 0. The
     * tip then rises px_80 into place while fading in over 2 seconds.
     */
    private void ShowInTips() {
        if (tViewList.size() <= 1)
            return;
        mCurrentPostion++;
        if (mCurrentPostion >= tViewList.size()) {
            mCurrentPostion = 0;
        }

        mShowInAnimIsPlaying = true;
        View tempView;
        tempView = tViewList.get(mCurrentPostion);
        tempView.setVisibility(View.VISIBLE);
        final View tCurrentView = tempView;
        TextView tvTipss = (TextView) tempView.findViewById(R.id.tips_tv);
        TranslateAnimation transtion = new TranslateAnimation(0f, 0f, mContext.getResources().getDimensionPixelSize(R.dimen.px_80), 0);
        transtion.setDuration(2000);
        AlphaAnimation alpha = new AlphaAnimation(0, 1);
        alpha.setDuration(2000);
        AnimationSet set = new AnimationSet(true);
        set.setDuration(2000);
        set.addAnimation(alpha);
        set.addAnimation(transtion);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The flag is set when the animation starts and cleared here, so the five-second
                // wait is scheduled once per show.
                if (mShowInAnimIsPlaying) {
                    tCurrentView.clearAnimation();
                    mShowInAnimIsPlaying = false;

                    // Timeline from the start of one hide: the show starts at 0.5s, ends at 2.5s,
                    // and the next hide starts at 7.5s.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            HideOutTips();
                        }
                    }, 5000);
                }


            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        tempView.startAnimation(set);
    }

    private boolean mHideOutAnimIsPlaying = false;

    private void HideOutTips() {
        if (tViewList.size() <= 1)
            return;
        // Keeps the index within the list before it is used.
        if (mCurrentPostion >= tViewList.size()) {
            mCurrentPostion = 0;
        }
        View tempView;
        tempView = tViewList.get(mCurrentPostion);
        // Made visible so that the outgoing animation is drawn even if the view was GONE.
        tempView.setVisibility(View.VISIBLE);
        final View tCurrentView = tempView;
        mHideOutAnimIsPlaying = true;
        // Moves up by px_80 while fading to transparent. When the animation ends, the view is set
        // to GONE.
        TranslateAnimation transtion = new TranslateAnimation(0f, 0f, 0, mContext.getResources().getDimensionPixelSize(R.dimen.px_80) * -1);
        transtion.setDuration(2000);
        AlphaAnimation alpha = new AlphaAnimation(1, 0);
        alpha.setDuration(2000);
        AnimationSet set = new AnimationSet(true);
        set.setDuration(2000);
        set.addAnimation(alpha);
        set.addAnimation(transtion);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (mHideOutAnimIsPlaying) {
                    tCurrentView.clearAnimation();
                    tCurrentView.setVisibility(View.GONE);
                    mHideOutAnimIsPlaying = false;
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // The next tip starts 500ms into this 2-second hide, so the two tips animate together for
        // 1.5 seconds.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ShowInTips();
            }
        }, 500);
        tempView.startAnimation(set);
    }
}
