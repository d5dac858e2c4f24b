/*
 * A tip bar whose button reads open or close according to the cached run mode, with a click
 * listener to match. While attached it is registered for activity lifecycle callbacks, and when
 * onTopActivityChanged reports its host activity as top it redraws, so a state changed on another
 * screen shows after returning. Only onTopActivityChanged does anything; the other lifecycle
 * methods are empty.
 */
package cn.tellanor.client.mobile.my.teenagermode;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import cn.tellanor.client.mobile.TellanorApplication;
import cn.tellanor.client.mobile.databinding.ViewTeenagerModeTipBinding;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.models.common.bean.game.GameRunModeBean;

import lib.app.common.base.util.Logger;
import lib.app.common.base.util.UserManager;
import lib.app.common.base.util.callback.TopActivityCallback;

/**
 * description： 青少年模式提示额UI
 */
public class TeenagerTipView extends LinearLayout  implements TopActivityCallback {

    /**
     * Kept from construction and used to read the cache and to match the host activity by class
     * name.
     */
    Context context;

    private final String logTag="青少年模式-TeenagerTipView";

    private ViewTeenagerModeTipBinding binding;

    public TeenagerTipView(Context context) {
        super(context);
        initView(context);
    }

    @Override
    public void onTopActivityChanged(Activity topActivity) {
        // refresh when the activity hosting this view comes back to the top
        if (context instanceof Activity) {
            // Matches by simple class name with contains, so any top activity whose name contains
            // the host's name also triggers a refresh.
            if (topActivity.getClass().getSimpleName().contains(context.getClass().getSimpleName())) {
                refreshTip();
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on every attach and unregistered in onDetachedFromWindow.
        TellanorApplication.getInstance().registerActivityLifecycleCallbacks(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        TellanorApplication.getInstance().unregisterActivityLifecycleCallbacks(this);
    }

    /**
     * Each constructor calls this; the inflated layout fills the view, and the tip is drawn at
     * once from whatever is cached.
     */
    private void initView(Context context) {
        this.context = context;
        View inflate = View.inflate(this.context, R.layout.view_teenager_mode_tip, null);
        binding = DataBindingUtil.bind(inflate);
        addView(inflate, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        refreshTip();
    }

    public TeenagerTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TeenagerTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * With no cached run mode, the button keeps its previous text and listener.
     */
    public void refreshTip() {
        Logger.d(logTag,"刷新提示");
        GameRunModeBean runModeBean = UserManager.getInstance(context).getGameRunModeBean();
        if (runModeBean != null && runModeBean.getData() != null) {
            if (runModeBean.getData().getProtect_teenagers_open() == 1) {
                binding.actionButton.setText(R.string.teenager_mode_btn_close);
                // Each refresh sets a new listener, replacing the one set before.
                binding.actionButton.setOnClickListener(new CloseTeenagerClickListener(this));
            } else {
                binding.actionButton.setText(R.string.teenager_mode_btn_open);
                binding.actionButton.setOnClickListener(new OpenTeenagerClickListener(this));
            }
        }
    }

    @Override
    public void onActivityEnter(Activity activity) {}

    @Override
    public void onActivityLeave(Activity activity) {}

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}
}
