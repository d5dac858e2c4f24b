/*
 * Shows a dialog anchored to the bottom of the screen, with content a subclass supplies as a
 * data-binding layout. On first show, onCreate removes the title and calls InitView, which
 * inflates getLayoutID(), binds it and runs initData. onCreate then makes the window transparent,
 * full width and as tall as its content. show and dismiss play slide animations on the inflated
 * view, and dismiss closes the window through customDismiss only after the exit animation ends.
 * Tapping outside cannot cancel the dialog while either animation runs.
 */
package cn.tellanor.models.common.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import cn.tellanor.gloudutils.R;
import cn.tellanor.models.common.util.TellanorGeneralUtils;
import cn.tellanor.models.common.util.ScreenUtils;

public abstract class PopDialog<V extends ViewDataBinding> extends Dialog {
    private boolean mIsFull = false;
    private Context mContext;
    private View mView;
    private WindowManager mWindowmanager;
    private WindowManager.LayoutParams mWindowParams;

    /**
     * Set in InitView, so getBind returns null until the dialog has been created by its first
     * show.
     */
    private V bind;

    public V getBind() {
        return bind;
    }

    @Override
    public void setOnShowListener(@Nullable final OnShowListener listener) {
        // Wraps the caller's listener so the bottom system menu is hidden on every show before the
        // caller is told. A null listener still installs the hiding, but if this method is never
        // called nothing hides the menu.
        super.setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                TellanorGeneralUtils.hideBottomUIMenu(getWindow());
                if (listener != null) {
                    listener.onShow(dialog);
                }
            }
        });
    }


    public PopDialog(Context context) {
        super(context, R.style.CostomStyle);
        this.mContext = context;
        // Only this constructor applies the ScreenUtils adjustment to the window; the isFull
        // constructor skips it.
        ScreenUtils.autoFixProfieldScreen(getWindow());
    }

    public PopDialog(Context context, boolean isFull) {
        super(context, R.style.CostomStyle);
        this.mContext = context;
        this.mIsFull = isFull;
    }

    // Unwraps the stored context until an Activity or a non-wrapper context is reached
    public Context getParentContext() {
        // Each step overwrites mContext itself, so after a call the inflation and animation
        // loading below use the unwrapped context rather than the one passed to the constructor.
        while (mContext instanceof ContextWrapper) {
            if (mContext instanceof Activity) {
                return (Activity) mContext;
            } else {

                mContext = ((ContextWrapper) mContext).getBaseContext();
            }
        }
        return mContext;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before InitView calls setContentView, because Android rejects requestFeature
        // once content has been added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);//不显示标题栏
        InitView();

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window dialogWindow = getWindow();
        // Removing the decor padding lets the content reach the screen edges, so MATCH_PARENT
        // really spans the full width.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Full dialogs skip the bottom gravity and keep whatever gravity the window already has.
        if (!mIsFull) {
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    protected void InitView() {
        mView = View.inflate(mContext, getLayoutID(), null);
        setContentView(mView);

        // Requires the layout to be a data-binding layout. initData runs afterwards so subclasses
        // can use getBind() inside it.
        bind = DataBindingUtil.bind(mView);
        initData();
    }

    protected abstract void initData();


    public abstract int getLayoutID();


    @Override
    public void show() {
        // A second show while visible returns early, so the enter animation is not restarted.
        if (isShowing()) {
            return;
        }
        try {
            // show without focus first, then make the window focusable again
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            // super.show triggers onCreate on the first call, which inflates mView before it is
            // animated below.
            super.show();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

            // Outside taps are ignored until the enter animation ends, so a tap during the slide
            // cannot cancel the dialog.
            setCanceledOnTouchOutside(false);
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.down_to_up);
            mView.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    setCanceledOnTouchOutside(true);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        // Before the first show mView is still null, so dismiss does nothing and no window is
        // closed.
        if (mView == null) {
            return;
        }
        setCanceledOnTouchOutside(false);
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.up_to_down);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The window is closed only after the slide-out ends, so it disappears after the
                // animation has played.
                customDismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mView.startAnimation(animation);
    }

    /**
     * Closes the window at once without the exit animation. dismiss also ends up here once its
     * animation finishes.
     */
    public void customDismiss() {
        super.dismiss();
    }
}
