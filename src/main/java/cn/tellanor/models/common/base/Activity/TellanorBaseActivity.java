/*
 * Wraps each subclass layout in a shared frame made of a status-bar spacer, a title bar and a
 * content area, and inflates the subclass layout through data binding. onCreate runs
 * onBeforeSetView, then setContentView(onBindLayout()), which builds that frame from getLayoutId()
 * and binds the subclass layout, and then the two onViewCreate hooks, so views and the binding
 * exist before either hook runs. The lifecycle callbacks record the current state in
 * mCurrentLifeState, and onKeyUp checks that state before finishing on a back press. The class
 * also shows snackbar messages and reusable dialogs, styles the status and navigation bars, and
 * forwards permission and activity results to shared helpers.
 */
package cn.tellanor.models.common.base.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.lang.reflect.Field;

import cn.tellanor.gloudutils.R;
import cn.tellanor.models.common.base.BaseActionActivity;
import cn.tellanor.models.common.snack.Prompt;
import cn.tellanor.models.common.snack.TSnackbar;
import cn.tellanor.models.common.util.AppMediator;
import cn.tellanor.models.common.util.LogUtils;
import cn.tellanor.models.common.util.PermissionHelper;
import cn.tellanor.models.common.util.StatusBarUtil;
import cn.tellanor.models.common.widget.TitleBarLayout;
import cn.tellanor.models.common.widget.dialog.TellanorDialog;

import com.umeng.analytics.game.UMGameAgent;
import com.umeng.socialize.UMShareAPI;

/**
 * 说明:带标题栏和数据绑定支持的基类 Activity
 *
 * 注意:
 *   1.因为需要自带 databing 支持,和设置了泛型 D
 *
 */
public abstract class TellanorBaseActivity<D extends ViewDataBinding>   extends BaseActionActivity {

    /**
     * Holds the activity most recently created or resumed. onCreate and onResume set it, and
     * nothing in this class clears it.
     */
    public static Activity mBaseActivity;

    /**
     * 说明：升级路径
     */
    public static String mUpdateUrl;
    /**
     * 说明：全局上下文
     */
    protected Context mContext;

    /**
     * Returns one of the LIFE_* values, as last recorded by the lifecycle callbacks below.
     */
    public int getCurrentLifeState() {
        return mCurrentLifeState;
    }

    /**
     * 说明：当前activity的 生命周期状态
     * 0 start
     * 1 resume
     * 2 pause
     * 3 stop
     * 4 destory
     */
    int mCurrentLifeState = 0;



    /**
     * These are the values stored in mCurrentLifeState. Both onCreate and onStart store
     * LIFE_START, and onKeyUp only finishes the activity while the state is LIFE_RESUME.
     */
    public static final int LIFE_START = 0,LIFE_RESUME = 1, LIFE_PAUSE = 2,LIFE_STOP = 3,LIFE_DESTORY = 4;

    /**
     * 说明：root view
     */
    LinearLayout mainLayout;
    /**
     * 说明：标题栏
     */
    TitleBarLayout mTitleBar;

    /**
     * 说明：是否已经设置状态栏颜色
     */
    private boolean mIsSetStatusBarColorTheme = false;

    private final String TAG = "TellanorBaseActivity";
    /**
     * 说明:系统状态栏默认颜色，用于控制状态栏字体颜色
     */
    private int mSystemUiVisibility = -1;

    /**
     * 说明：数据绑定引用
     */
    D bind;

    /**
     * 说明：是否返回可finish,默认返回 true
     */
    private boolean mCanBackFinish = true;
    /**
     * 说明：是否点击过back键的单击事件,默认 false;
     * 解释：用来屏蔽长按back键事件
     */
    protected boolean mIsClickBackDown = false;


    /**
     * 说明：用于适配19版本空位
     */
    View viewSpace = null;

    /**
     * 说明：是否5.0以下的sdk<21
     */
    public boolean isVersionLess21() {
        // Below API 21 this returns true, and setViewSpaceVisible then refuses to show the spacer.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * 说明：构造函数
     */
    public TellanorBaseActivity() {


    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The analytics agent is initialised before anything else, so the later onResume and
        // onPause calls to it have an initialised agent.
        UMGameAgent.init(this);
        mCurrentLifeState = LIFE_START;
        mContext = this;
        mBaseActivity = this;
        // onBeforeSetView runs before any view exists, so subclasses can prepare the window there.
        // setContentView then builds the frame and the binding, which makes bind, mTitleBar and
        // viewSpace non-null by the time the onViewCreate hooks run.
        onBeforeSetView();
        setContentView(onBindLayout());
        onViewCreate(savedInstanceState);
        onViewCreate();
        // The activity is stored again after the subclass hooks have run, so it is the stored one
        // even if a hook created another activity instance meanwhile.
        mBaseActivity = this;

    }

    public View getViewSpace() {
        return viewSpace;
    }

    /**
     * 说明：设置状态栏占位控件的可见性
     * @param visible
     */
    @Deprecated
    public void setViewSpaceVisible(int visible) {
        // Below API 21, a request to show the spacer is ignored, while hiding it still works;
        // viewSpace is set only by setContentView.
        if (visible == View.VISIBLE && isVersionLess21()) {
            return;
        }
        getViewSpace().setVisibility(visible);
    }

    /**
     * 说明：获得title Bar
     */
    public TitleBarLayout getTitleBar() {
        return mTitleBar;
    }

    /**
     * 说明：设置标题
     * @param barTitle
     */
    public void setBarTitle(final String barTitle) {
        // mTitleBar is assigned only in setContentView, so the title bar methods must be called
        // after it, for example from onViewCreate.
        mTitleBar.SetTitleStr(barTitle);
    }

    /**
     * 说明：设置可扩展区域
     * @param extendView
     */
    public void addExtend(View extendView) {
        mTitleBar.GetExtendLayout().addView(extendView);
    }

    public void addExtend(View extendView, LinearLayout.LayoutParams params) {
        mTitleBar.GetExtendLayout().addView(extendView, params);
    }

    /**
     * 说明：是否可见
     * @param show
     */
    public void setBarVisible(int show) {
        mTitleBar.setVisibility(show);
    }


    /**
     * 说明：设置是否透明状态栏,
     *
     * @param transparent true 为状态栏透明,false 反之
     */
    public void SetBarTransparent(boolean transparent) {
        // Defaults isDeal to true, so making the bar transparent also shows and colours the
        // spacer.
        this.SetBarTransparent(transparent, true);
    }

    /**
     * 说明: 设置是否透明状态栏,自定义控制状态烂透明后,遮盖的空间是否处理
     *
     * @param transparent
     * @param isDeal      true处理 false 反之
     */
    public void SetBarTransparent(boolean transparent, boolean isDeal) {
        if (transparent) {
            StatusBarUtil.setTransparent(this);
        }
        // Passing false for transparent changes nothing here. The spacer is shown only when
        // setContentView has already found it.
        if (transparent && isDeal && viewSpace != null) {
            setViewSpaceStateFor19(View.VISIBLE);
        }
    }

    /**
     * 说明: 设置是否透明状态栏,自定义控制状态烂透明后,遮盖的空间是否处理
     *
     * @param transparent
     * @param isDeal      true处理 false 反之
     */
    public void SetBarTransparent(boolean transparent, boolean isDeal, boolean isLight) {
        if (transparent) {
            StatusBarUtil.setTransparent(this);
        }
        if (transparent && isDeal && viewSpace != null) {
            setViewSpaceStateFor19(View.VISIBLE);
        }
        // The icon theme is applied whether or not transparency was requested.
        setLightStatusBar(isLight);
    }

    /**
     * 说明：判断当前状态栏是否透明化,注意需要5.0版本以上
     * PS:需要 5.0 以上
     */
    public boolean isTransparent() {
        // The comparison is exact, so any extra flag gives false. For example, after
        // setLightStatusBar(false) adds the light-status-bar flag, this returns false.
        return getWindow().getDecorView().getSystemUiVisibility() == (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * 判断是否设置过状态栏主题
     *
     * @return
     */
    public boolean isSetStatusBarColorTheme() {
        return mIsSetStatusBarColorTheme;
    }

    /**
     * 说明：设置标题栏主题颜色(标题栏字体白色,状态栏文字灰色还是白色) 暗色系还是亮色系 暗色系 白色 true
     * PS:需要 6.0 以上
     *
     * @param isLightColor
     */
    public void setLightStatusBar(boolean isLightColor) {
        // The flag is recorded even below API 23, where nothing else in the method takes effect.
        mIsSetStatusBarColorTheme = true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            if (decorView == null) {
                return;
            }

            // The first call stores the decor view's flags as a baseline. Later calls restore that
            // baseline before toggling, so repeated calls do not build on one another.
            if (-1 == mSystemUiVisibility) {
                mSystemUiVisibility = decorView.getSystemUiVisibility();
            } else {
                decorView.setSystemUiVisibility(mSystemUiVisibility);
            }
            int tempVisibility = decorView.getSystemUiVisibility();
            int vis = tempVisibility;
            if (isLightColor == true) {
                // true clears the light-status-bar flag, giving light icons for a dark bar, and
                // false sets it. For a baseline of 0, true leaves vis at 0 and false makes vis
                // equal to that flag alone.
                vis = tempVisibility & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                vis = tempVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR; // 0x00002000
            }
            decorView.setSystemUiVisibility(vis);
            Log.i(TAG, "标题栏主题是否亮色 " + isLightColor + "  value=" + vis);
        }
    }

    /**
     * 说明：设置虚拟按键的主题是否亮色
     */
   public void setLightNavigationBar(boolean isLightColor){
       // Needs API 26 or later. Unlike setLightStatusBar, no baseline is restored, so the flag is
       // toggled on whatever flags are currently set.
       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
           View decorView = getWindow().getDecorView();
           if (decorView == null) {
               return;
           }
           int tempVisibility = decorView.getSystemUiVisibility();
           int vis = tempVisibility;
           if (isLightColor == true) {
               vis = tempVisibility & (~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
           } else {
               vis= tempVisibility | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
           }
           decorView.setSystemUiVisibility(vis);
           Log.i(TAG, "虚拟按键主题是否亮色 " + isLightColor + "  value=" + vis);
       }
   }
    /**
     * 说明：设置顶部标题栏以及按键
     */

    public abstract int onBindLayout();


    /**
     * Required hook, called from onCreate once the frame and the binding are in place.
     */
    protected abstract void onViewCreate(Bundle savedInstanceState);

    /**
     * Optional hook, called right after onViewCreate(Bundle).
     */
    protected void onViewCreate() {

    }

    /**
     * Optional hook, called before setContentView, while no view exists yet.
     */
    public void onBeforeSetView() {

    }

    @Override
    public void setContentView(int layoutResID) {
        // layoutResID is the subclass layout from onBindLayout. The frame from getLayoutId() must
        // contain a LinearLayout main_layout, a view_space view and an rl_root view, because each
        // is looked up and used without a null check.
        final LayoutInflater inflater = LayoutInflater.from(this);
        View rootView = inflater.inflate(getLayoutId(), null);
        mainLayout = (LinearLayout) rootView.findViewById(R.id.main_layout);
        //添加titlebar
        TitleBarLayout customTitleBarLayout = getCustomTitleBar();
        // A title bar from getCustomTitleBar takes precedence, and a default TitleBarLayout is
        // created only when it returns null.
        if (customTitleBarLayout != null) {
            Log.i(TAG, "自定义标题栏");
            mTitleBar = customTitleBarLayout;
        } else {
            Log.i(TAG, "默认标题栏");
            mTitleBar = new TitleBarLayout(this);
        }
        viewSpace = rootView.findViewById(R.id.view_space);
        // The spacer is made exactly as tall as the status bar, so content placed under a
        // transparent bar starts below it.
        ViewGroup.LayoutParams params = viewSpace.getLayoutParams();
        params.height = getStatusBarHeight();
        viewSpace.setLayoutParams(params);
        // The title bar is added first, so it sits at the top of main_layout above the bound
        // layout that is added next.
        mainLayout.addView(mTitleBar);
        // After addView, the parent has given the title bar LinearLayout params, which makes the
        // cast valid; its height is then fixed to the px_150 dimension.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTitleBar.getLayoutParams();
        layoutParams.height = getResources().getDimensionPixelOffset(R.dimen.px_150);
        mTitleBar.setLayoutParams(layoutParams);

        //添加自己的布局
        bind = DataBindingUtil.inflate(LayoutInflater.from(this), layoutResID, mainLayout, true);

        // The binding inflation above has already attached the subclass layout to main_layout, so
        // the frame is complete before it becomes the content view.
        super.setContentView(rootView);
        // rl_root can be found only after the frame has been set as the content, and its
        // background is forced to black.
        findViewById(R.id.rl_root).setBackgroundColor(ContextCompat.getColor(mContext,R.color.black));


    }


    /**
     * 说明：是否设置背景色 透明  注意要在扩展布局 后 的 title
     */
    public void setMainLayoutTransparent() {
        // mainLayout is null until setContentView runs, in which case this call does nothing.
        if (mainLayout != null) {
            mainLayout.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * 说明：获得自定义或者扩展的title
     */
    public abstract TitleBarLayout getCustomTitleBar();

    public abstract int getLayoutId();

    /**
     * 说明：如果需要动态修改标题栏左边 返回键的样式
     */
    public void setBackIconStyle(int style) {

        // Only STYLE_BACK and STYLE_DEL change the icon; any other value leaves it unchanged.
        if (style == STYLE_BACK) {
            mTitleBar.setBackIcon(R.drawable.bg_back);
        } else if (style == STYLE_DEL) {
            mTitleBar.setBackIcon(R.drawable.my_edit_exit);
        }
    }

    /**
     * 说明：获得数据绑定引用
     */
    public D getBind() {
        // Null until setContentView has run; typed by the subclass's generic binding class.
        return bind;
    }

    /**
     * 说明：存在style的时候 获得默认样式
     *
     * @param parent
     * @param name
     * @param context
     * @param attrs
     */
    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {

        return super.onCreateView(parent, name, context, attrs);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // A restart after a stop moves the state back to LIFE_START until onResume runs.
        mCurrentLifeState = LIFE_START;
    }

    @Override
    protected void onResume() {
        // The activity is stored before super.onResume, so it is already current while the resume
        // is being handled.
        mBaseActivity = TellanorBaseActivity.this;
        super.onResume();


        UMGameAgent.onResume(this);
        mCurrentLifeState = LIFE_RESUME;

    }

    @Override
    protected void onPause() {
        // The analytics agent is paused before the framework pause, mirroring the resume order.
        UMGameAgent.onPause(this);
        super.onPause();

        mCurrentLifeState = LIFE_PAUSE;
    }

    @Override
    protected void onStop() {

        super.onStop();
        mCurrentLifeState = LIFE_STOP;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCurrentLifeState = LIFE_DESTORY;

    }

    /**
     * 说明：手动派遣接触事件
     * @param ev
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    public void showMessage(final String msg) {
        // Passes a duration of 0 on to TSnackbar.make.
        this.showMessage(msg, 0);
    }

    MSGRunnable msgRunnable;

    /**
     * 说明：显示提示消息
     * @param msg
     * @param lenth
     */
    public void showMessage(final String msg, final int lenth) {
        // Nothing is shown once the activity is finishing. Only the latest runnable is kept, so
        // hideMessage dismisses only the most recent message.
        if (isFinishing()) {
            return;
        }
        msgRunnable = new MSGRunnable(msg, lenth);
        runOnUiThread(msgRunnable);
    }

    /**
     * 说明：隐藏提示消息
     */
    public void hideMessage(){
        // Only the most recent MSGRunnable is tracked, and it is dropped after dismissing so that
        // a second call does nothing.
        if(msgRunnable!=null){
            msgRunnable.dismiss();
            msgRunnable=null;
        }
    }

    /**
     * Holds its snackbar so that hideMessage can dismiss the one it showed.
     */
    public class MSGRunnable implements Runnable {
        /**
         * Stores the text and duration for run, which executes later on the UI thread.
         */
        String str = "";
        int duration = 0;
        TSnackbar tSnackbar;

        public MSGRunnable(String str, int duration) {
            this.str = str;
            this.duration = duration;
        }

        @SuppressLint("WrongConstant")
        @Override
        public void run() {
            LogUtils.i("show message");

            try {
                // The snackbar is attached to the window's decor view with the success theme. If
                // building or showing it throws, the exception is printed and tSnackbar keeps
                // whatever value it had, null for a new runnable.
                tSnackbar = TSnackbar.make(getWindow().getDecorView(), str, duration)
                        .setPromptThemBackground(Prompt.SUCCESS);

                tSnackbar.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        /**
         * If run has not executed yet, tSnackbar is null and nothing is dismissed.
         */
        public void dismiss(){
            if(tSnackbar!=null){
                tSnackbar.dismiss();
                tSnackbar=null;
            }
        }
    }

    /**
     * Error messages are not tracked by hideMessage and are posted even while finishing.
     */
    public void showError(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Uses the long duration and the error theme. There is no try/catch here, unlike
                // MSGRunnable.run.
                TSnackbar tSnackbar = TSnackbar.make(getWindow().getDecorView(), msg, TSnackbar.LENGTH_LONG)
                        .setPromptThemBackground(Prompt.ERROR);

                tSnackbar.show();
            }
        });

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    /*
     * 说明：19以上系统,设置状态遮罩层是否显示
     * @param visible
     * @return void
     */
    public void setViewSpaceStateFor19(int visible) {
        // From API 19, showing the spacer copies the title bar's background when the title bar is
        // visible and uses colorPrimary otherwise; hiding only changes visibility. Below 19 the
        // spacer is always GONE, whatever value was passed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (visible == View.VISIBLE) {
                if (mTitleBar.getVisibility() == View.VISIBLE) {
                    getViewSpace().setBackground(mTitleBar.getRootBackgroundDrawable());
                } else {
                    getViewSpace().setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                }
            }
            getViewSpace().setVisibility(visible);
        } else {
            getViewSpace().setVisibility(View.GONE);
        }
    }
    /**
     * 说明：设置 空间的view 背景
     *
     * @param drawable 背景
     */
    public void setViewSpaceBackground(Drawable drawable) {
        // Requires setContentView to have run, since viewSpace is set there.
        getViewSpace().setBackground(drawable);
    }

    /*
     * 说明：获取状态栏高度
     * @return
     */
    protected int getStatusBarHeight() {
        try {
            // Reads the platform's internal status_bar_height resource id by reflection and
            // converts it to pixels. Any exception along the way falls back to the px_72
            // dimension.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            return getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (int) getResources().getDimension(R.dimen.px_72);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is passed on to the shared PermissionHelper after the framework has handled
        // it.
        PermissionHelper.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.i("onActivityResult() called with: requestCode = [" + requestCode + "], resultCode = [" + resultCode + "], data = [" + data + "]");
        // The result is handed both to PermissionHelper and to the share SDK, so either can finish
        // the flow it started.
        PermissionHelper.getInstance().onActivityResult(this, requestCode, resultCode, data);
        UMShareAPI.get( this ).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressedSupport() {
        LogUtils.i(this);
        // The super handler is called first. Afterwards, a non-empty fragment back stack is
        // popped, with one retry if pop throws; otherwise the activity's default back handling
        // runs.
        super.onBackPressedSupport();
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            try {
                pop();
            } catch (Exception e) {
                try {
                    pop();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                e.printStackTrace();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Values accepted by setBackIconStyle.
     */
    public static int STYLE_BACK = 0x0001;
    public static int STYLE_DEL = 0x0002;

    /**
     * 说明：全局按键监听
     */
    public interface IonKeyListener {
        void onKeyDown(int keyCode, KeyEvent event);
    }

    /**
     * Static, so one listener is shared by every instance and is notified of each key down before
     * this class handles the key.
     */
    private static IonKeyListener sOnKeyListener;

    public static void SetBaseOnkeyCallback(IonKeyListener listener) {
        sOnKeyListener = listener;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (sOnKeyListener != null) {
            sOnKeyListener.onKeyDown(keyCode, event);
        }
        Log.d("BaseActivity", "onKeyDown() called with: keyCode = [" + keyCode + "], event = [" + event + "]");
        // The back key is consumed on key down and only marked here; the real back handling
        // happens in onKeyUp.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mIsClickBackDown = true;
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 说明：默认都是可finish
     */
    public boolean canBackFinish() {
        return mCanBackFinish;
    }

    /**
     * 说明：设置可finish
     */
    public void setCanBackFinish(boolean canBackFinish) {
        mCanBackFinish = canBackFinish;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        Log.d("BaseActivity", "onKeyUp() called with: keyCode = [" + keyCode + "], event = [" + event + "]");
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A key up without a marked key down only sets the flag and is consumed; a marked one
            // clears the flag and carries on.
            if (!mIsClickBackDown) {
                //非单击事件不处理
                mIsClickBackDown = true;
                return true;
            }
            //手动单击,且堆栈大于1,直接手动back
            mIsClickBackDown = false;
            // With two or more back-stack entries the top fragment is popped. With one entry or
            // none, control falls through to the finish check below.
            if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                Log.d("BaseActivity", "onKeyUp() with fragment size=" + getSupportFragmentManager().getBackStackEntryCount());
                pop();
                return false;
            }
            // Finishing requires the activity to be resumed and canBackFinish to be true. The back
            // key is consumed either way.
            if (mCurrentLifeState == LIFE_RESUME && canBackFinish()) { //且 界面已经显示
                Log.d("BaseActivity", "onKeyUp() " + "可以finish");
                finish();
            }
            return true;
        }

        return super.onKeyUp(keyCode, event);
    }

    protected TellanorDialog mTellanorTipDialog;

    /**
     * 说明：显示单按钮窗口
     *
     * @param msg
     * @param btnFirst
     * @param listener
     */
    public void showTipDialog(String msg, String btnFirst, View.OnClickListener listener) {
        // The dialog is created once, with AppMediator's current base activity as its context, and
        // then reused; each call rebuilds its content before showing it.
        if (mTellanorTipDialog == null) {
            mTellanorTipDialog = new TellanorDialog(AppMediator.getCurrentBaseActivity());
            mTellanorTipDialog.setCanceledOnTouchOutside(false);
        }
        mTellanorTipDialog.BuildOneBtnView(msg, listener, btnFirst);
        mTellanorTipDialog.show();
    }

    protected TellanorDialog mTellanorConfirmDialog;

    /**
     * 说明：显示双按钮窗口
     *
     * @param msg
     * @param btnFirst
     * @param mListenerFirst
     * @param btnSecond
     * @param mListenerSecond
     */
    public void showConfirmDialog(String msg, String btnFirst, View.OnClickListener mListenerFirst, String btnSecond, View.OnClickListener mListenerSecond) {
        // Created lazily in the same way as the tip dialog, and its content is rebuilt on every
        // call.
        if (mTellanorConfirmDialog == null) {
            mTellanorConfirmDialog = new TellanorDialog(AppMediator.getCurrentBaseActivity());
            mTellanorConfirmDialog.setCanceledOnTouchOutside(false);
        }

        mTellanorConfirmDialog.BuildTwoBtnView(msg, mListenerFirst, btnFirst, mListenerSecond, btnSecond);
        mTellanorConfirmDialog.show();
    }

    /**
     * Dismisses whichever dialogs have been created but keeps their instances for reuse.
     */
    public void dismissDialog() {
        if (mTellanorTipDialog != null) {
            mTellanorTipDialog.dismiss();
        }
        if (mTellanorConfirmDialog != null) {
            mTellanorConfirmDialog.dismiss();
        }
    }
}
