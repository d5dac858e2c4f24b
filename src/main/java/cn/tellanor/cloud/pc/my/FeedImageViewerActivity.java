/*
 * Full-screen viewer for one image whose URL comes from the "imgUrl" extra and is loaded with
 * Glide. Tapping the image toggles a title bar that slides down into view or up out of view, using
 * two ValueAnimators created on first use. isAnimming blocks a new start while one is running, and
 * isOpen records whether the bar is shown. Delete posts RX_FEED_IMG_DELETE on the default EventBus
 * and finishes the activity. Back just finishes, and onDestroy cancels and releases both
 * animators.
 */
package cn.tellanor.cloud.pc.my;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.Constant;
import cn.tellanor.cloud.pc.common.base.BaseActivity;
import cn.tellanor.cloud.pc.databinding.FragmentImageBinding;
import cn.tellanor.models.common.base.BaseMsgEvent;
import cn.tellanor.models.common.util.LogUtils;
import cn.tellanor.models.common.util.ViewUtils;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

public class FeedImageViewerActivity extends BaseActivity<FragmentImageBinding> {
    String imgUrl;
    ValueAnimator valueShowAnimator;
    ValueAnimator valueHintAnimator;
    /**
     * Set true when either animation starts and false when it ends; showBar and the animated
     * hintBar return early while it is true.
     */
    boolean isAnimming=false;
    /**
     * Becomes true only when the show animation ends, and false on an instant hide or at the end
     * of the hide animation.
     */
    boolean isOpen=false;
    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        setBarVisible(View.GONE);
        SetBarTransparent(true,false);
        setLightStatusBar(true);
        imgUrl=getIntent().getStringExtra("imgUrl");
        // The bar starts hidden without animation, so the first tap shows it.
        hintBar(false);
        Glide.with(this).load(imgUrl).into(getBind().ivImg);
        getBind().ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.i(this);
                // While the show animation runs, isOpen is still false, so a tap calls showBar,
                // which returns at once because isAnimming is true.
                if(isOpen)
                    hintBar(true);
                else
                    showBar();
            }
        });

        getBind().vDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewUtils.setSingleClickView(view);
                LogUtils.i(this);
                // Event code for deleting the shown image
                EventBus.getDefault().post(new BaseMsgEvent<>().setCode(Constant.RX_FEED_IMG_DELETE));
                finish();

            }
        });

        getBind().tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackUI();
            }
        });
    }

    public void onBackUI()
    {
        finish();
    }

    @Override
    public int onBindLayout() {
        return R.layout.fragment_image;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Listeners are removed after cancel, so callbacks from cancelling only touch the flags.
        // Setting the field to null then drops the animator.
        if(valueShowAnimator!=null)
        {
            valueShowAnimator.cancel();
            valueShowAnimator.removeAllUpdateListeners();
            valueShowAnimator.removeAllListeners();
            valueShowAnimator=null;
        }
        if(valueHintAnimator!=null)
        {

                valueHintAnimator.cancel();
                valueHintAnimator.removeAllUpdateListeners();
                valueHintAnimator.removeAllListeners();
            valueHintAnimator=null;
        }
    }

    public void showBar()
    {
        if(isAnimming)
            return;
        if(valueShowAnimator==null) {

            // The range is taken from the bar's measured height when the animator is first created
            // and reused afterwards. With a height of 120, Y goes from -120 to 0 over 300 ms.
            valueShowAnimator = ValueAnimator
                    .ofFloat(getBind().flTitle.getMeasuredHeight(), 0);
            valueShowAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    LogUtils.i(0- ((float) valueShowAnimator.getAnimatedValue()));
                    getBind().flTitle.setY(0-((float) valueShowAnimator.getAnimatedValue()));
                }
            });
            valueShowAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    isAnimming = true;
                    // Made visible at the start because the instant hide leaves the bar INVISIBLE.
                    getBind().flTitle.setVisibility(View.VISIBLE);
                }
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    isAnimming = false;
                    isOpen = true;
                }
            });
            valueShowAnimator.setDuration(300);
        }
        valueShowAnimator.start();
    }

    public void hintBar(boolean anim)
    {
        if(anim==false)
        {
            // An instant hide changes only visibility and isOpen. The bar's Y stays where it was.
            getBind().flTitle.setVisibility(View.INVISIBLE);
            isOpen=false;
        }
        else {
            if (isAnimming)
                return;
            if(valueHintAnimator==null) {
                // Runs from 0 to the measured height, so with a height of 120, Y goes from 0 to
                // -120 over 600 ms. At the end the bar is still VISIBLE but sits above the screen.
                valueHintAnimator = ValueAnimator.ofFloat(0, getBind().flTitle.getMeasuredHeight());
                valueHintAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        getBind().flTitle.setY(-(float)valueHintAnimator.getAnimatedValue());
                    }
                });
                valueHintAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        isAnimming = true;
                        getBind().flTitle.setVisibility(View.VISIBLE);
                    }
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        isAnimming = false;
                        isOpen=false;
                    }
                });

                valueHintAnimator.setDuration(600);
            }
            valueHintAnimator.start();
        }
    }
}
