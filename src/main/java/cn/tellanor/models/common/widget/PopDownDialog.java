/*
 * Shows a dialog anchored to the top of the screen, with content a subclass supplies as a
 * data-binding layout. It slides in with dialog_top_in and out with dialog_top_out. It follows the
 * same create, bind and animate sequence as PopDialog, with some differences. It has no
 * full-screen mode and no screen adjustment, and show neither toggles focus flags nor catches
 * errors. Before its view exists, dismiss closes the window directly instead of doing nothing.
 */
package cn.tellanor.models.common.widget;

import android.app.Dialog;
import android.content.Context;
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

public abstract class PopDownDialog<V extends ViewDataBinding> extends Dialog {
    private Context mContext;
    private View mView;
    private WindowManager.LayoutParams mWindowParams;
    private WindowManager mWindowmanager;

    /**
     * Null until onCreate runs on the first show, since InitView fills it there.
     */
    private V bind;

    public V getBind() {
        return bind;
    }


    public PopDownDialog(Context context) {
        super(context, R.style.CostomStyle);
        this.mContext = context;
    }


    @Override
    public void setOnShowListener(@Nullable final OnShowListener listener) {
        // Runs the bottom-menu hiding on each show, then the caller's listener if one was given.
        // Nothing is hidden unless this method has been called.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before InitView adds content, or Android refuses the feature request.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);//不显示标题栏
        InitView();

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window dialogWindow = getWindow();
        // Clearing the decor padding lets the content span the whole width set below.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Always pinned to the top, matching the top-in and top-out animations.
        getWindow().setGravity(Gravity.TOP);
    }

    private void InitView() {
        mView = View.inflate(mContext, getLayoutID(), null);
        setContentView(mView);
        // initData runs after binding so subclasses can read getBind() in it.
        bind = DataBindingUtil.bind(mView);
        initData();
    }

    protected abstract void initData();


    public abstract int getLayoutID();


    @Override
    public void show() {
        // Returns early when already visible, so the enter animation does not replay.
        if (isShowing()) {
            return;
        }
        // On the first call this runs onCreate, which inflates mView before the animation starts
        // on it.
        super.show();

        // Outside taps are blocked until the slide-in completes.
        setCanceledOnTouchOutside(false);
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.dialog_top_in);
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
    }

    @Override
    public void dismiss() {
        // Before the dialog was ever created there is no view to animate, so the window closes
        // immediately.
        if (mView == null) {
            super.dismiss();
            return;
        }
        setCanceledOnTouchOutside(false);
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.dialog_top_out);
        mView.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The qualified super call is needed inside the anonymous listener. Calling
                // dismiss() here would start the exit animation again instead of closing.
                PopDownDialog.super.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }
}
