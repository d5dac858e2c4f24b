/*
 * Gives a floating view an optional auto-dimming behaviour on top of IFloatView. createFloat
 * builds the view through the subclass's creatView and applies mAlpha. Once setNeedAutoAlpha
 * enables the feature, touchDown or click snaps the view to full opacity and startAlpha posts a
 * delayed task; after 3000 ms showAlphaMode runs a 400 ms fade back to the minimum. mAlpha records
 * the resting opacity and decides whether a fade is needed. The light, timer and fade methods read
 * mRootView, so createFloat must have run first.
 */
package cn.tellanor.cloud.pc.core.floatview;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import cn.tellanor.models.common.util.LogUtils;
import cn.tellanor.models.common.util.floatView.IFloatView;

/**
 * 悬浮球创建一个是否需要变透明
 */

public abstract class BaseFloatView implements IFloatView {
    private final String TAG = "BaseFloatView";

    @Override
    public void showFloat() {

    }

    @Override
    public View createFloat(Context context) {
        mRootView = creatView(context);
        mRootView.setAlpha(mAlpha);
        return mRootView;
    }

    public View mRootView;
    protected Handler mHandler;
    private boolean mIsNeedAutoAlpha;
    private AlphaAnimation mLightAnimation;
    private AlphaAnimation mDarkAnimation;
    private boolean mIsLightAnim = false;
    private boolean mIsDarkAnim = false;
    private float MAX_ALPHA = 1.0f;
    private float MIN_ALPHA = 0.5f;

    /**
     * Setting the resting alpha to the minimum means showAlphaMode does nothing until
     * showLightMode has raised mAlpha to the maximum. The null check lets this run before or after
     * createFloat.
     */
    protected void setNeedAutoAlpha(boolean isNeedAutoAlpha, float maxAlpha, float minAlpha) {
        this.mIsNeedAutoAlpha = isNeedAutoAlpha;
        this.MAX_ALPHA = maxAlpha;
        this.MIN_ALPHA = minAlpha;
        this.mAlpha = minAlpha;
        if (mRootView != null) {
            mRootView.setAlpha(minAlpha);
        }
    }


    protected void showLightMode() {
        if (!mIsNeedAutoAlpha) {
            return;
        }
        LogUtils.i(TAG, "悬浮球不透明");
        if (mRootView.getVisibility() == View.GONE) {
            LogUtils.i(TAG, "悬浮球不透明 不显示不做动画");
        } else {
            if (mIsDarkAnim && mDarkAnimation != null) {
                mDarkAnimation.cancel();
            }

            // Snap straight to full opacity rather than animating. With the defaults, a view
            // resting at 0.5 jumps to 1.0, and startAlpha below restarts the 3000 ms countdown
            // that dims it again.
            if (mAlpha < MAX_ALPHA) {
                if (mRootView.getVisibility() == View.GONE) {
                    return;
                }
                mRootView.setAlpha(MAX_ALPHA);
                mAlpha = MAX_ALPHA;
            }
            startAlpha();
        }
    }

    protected void click() {
        if (!mIsNeedAutoAlpha) {
            return;
        }
        if (mHandler != null) {
            // A null token removes every callback and message on this Handler, which cancels a
            // pending fade and also anything a subclass posted, since the field is shared.
            mHandler.removeCallbacksAndMessages(null);
        }
        showLightMode();
    }

    protected void touchDown() {
        if (!mIsNeedAutoAlpha) {
            return;
        }

        LogUtils.i(TAG, "开始不透明");
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        showLightMode();
    }

    protected void startAlpha() {
        if (!mIsNeedAutoAlpha) {
            return;
        }
        LogUtils.i(TAG, "开始变透明");
        if (mRootView.getVisibility() == View.GONE) {
            LogUtils.i(TAG, "开始变透明 不显示不做动画");
        } else {
            if (mHandler == null) {
                // The Handler binds to the looper of the thread that first reaches here, so that
                // thread must have one, normally the main thread.
                mHandler = new Handler();
            }
            mHandler.removeCallbacksAndMessages(null);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showAlphaMode();
                }
            }, 3000);
        }
    }

    protected void showAlphaMode() {
        if (!mIsNeedAutoAlpha) {
            return;
        }
        LogUtils.i(TAG, "悬浮球透明");
        if (mRootView.getVisibility() == View.GONE) {
            LogUtils.i(TAG, "悬浮球透明悬浮球透明 不显示不做动画");
        } else {
            if (mDarkAnimation == null) {
                // Built once with the limits current at that moment; later setNeedAutoAlpha calls
                // do not change its range.
                mDarkAnimation = new AlphaAnimation(MAX_ALPHA, MIN_ALPHA);
                // fillAfter holds the faded look until onAnimationEnd copies MIN_ALPHA into the
                // view's real alpha and clears the animation.
                mDarkAnimation.setFillAfter(true);
                mDarkAnimation.setDuration(400);
                mDarkAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        mIsDarkAnim = true;
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mRootView.clearAnimation();
                        mIsDarkAnim = false;
                        mAlpha = MIN_ALPHA;
                        mRootView.setAlpha(MIN_ALPHA);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
            if (mIsLightAnim && mLightAnimation != null) {
                mLightAnimation.cancel();
            }

            // Fading starts only from exactly MAX_ALPHA and only when no fade is running, so a
            // view already resting or mid-fade is left alone.
            if (!mIsDarkAnim && mAlpha == MAX_ALPHA) {
                if (mRootView.getVisibility() == View.GONE) {
                    return;
                }
                mRootView.startAnimation(mDarkAnimation);
            }
        }
    }

    protected abstract View creatView(Context context);

    protected float mAlpha = 0.5f;

    protected View getView() {
        return mRootView;
    }
}
