/*
 * Hosts one ad flow in a single fragment container, swapping among front page, video, playable
 * game and back page fragments and requesting the screen orientation each one needs. onCreate
 * reads the AdvertInfoEntity from the launching intent and closes the activity when none is given;
 * otherwise ShowFontOrBehind picks the first page. Fragments read the shared entity through
 * getAdvertInfo and either call ChangePage directly or call ChangePagePostionFromGaming to queue a
 * switch that onResumeFragments performs later. Back key handling relies on mCurrentPange and
 * mCurrnetFragment, which ChangePage updates together.
 */
package cn.tellanor.pagloudui;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import cn.tellanor.pagloud.R;
import cn.tellanor.pagloudui.Entity.AdvertInfoEntity;
import cn.tellanor.pagloudui.Entity.PaPageTypeEnum;
import cn.tellanor.pagloudui.utils.Constant;
import cn.tellanor.pagloudui.utils.Utils;

import java.util.ArrayList;

public class PaActivity extends FragmentActivity implements Constant {


    private FragmentTransaction mFragmentTransaction;
    private AdvertInfoEntity mEntity = null;
    /**
     * Page currently shown; it starts as UNKNOW so the first ChangePage call with a real page is
     * not skipped by its equality check.
     */
    private PaPageTypeEnum mCurrentPange = PaPageTypeEnum.UNKNOW;
    private Fragment mCurrnetFragment;
    /**
     * Page switch queued by ChangePagePostionFromGaming and applied in onResumeFragments; UNKNOW
     * means nothing is pending.
     */
    private PaPageTypeEnum mTempCurrentPange = PaPageTypeEnum.UNKNOW;
    private boolean mIsPause = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.systemUiVisibility = 16;
        window.setAttributes(layoutParams);
        // Null when the intent carries no such extra, which leads to finish() below instead of
        // showing a page.
        mEntity = (AdvertInfoEntity) getIntent().getSerializableExtra(Constant.DATA);


        /**
         * 这里做一个容错 如果服务器没下发的话 默认给20s
         */
        if (mEntity != null && mEntity.getBang_recover_timeout() <= 0) {
            // Applied only when an entity exists; for example a timeout of 0 or -5 becomes 20000,
            // while 15000 is kept.
            mEntity.setBang_recover_timeout(20000);
        }
        // The layout must be set before ShowFontOrBehind runs, since ChangePage replaces fragments
        // inside R.id.painfo_layout from this layout.
        setContentView(R.layout.activity_pa);
        if (mEntity != null) {
            ShowFontOrBehind();
        } else {
            finish();
        }
    }


    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // Runs after the fragments resume, so a switch queued from the game page is committed only
        // once fragment transactions are allowed again. The pending value is then reset to UNKNOW
        // so each request runs once; only PLAYGAME and BEHINDPAGE are acted on, and any other
        // queued value stays pending.
        if (mTempCurrentPange == PaPageTypeEnum.PLAYGAME) {
            ChangePage(PaPageTypeEnum.PLAYGAME);
            mTempCurrentPange = PaPageTypeEnum.UNKNOW;
        } else if (mTempCurrentPange == PaPageTypeEnum.BEHINDPAGE) {
            ChangePage(PaPageTypeEnum.BEHINDPAGE);
            mTempCurrentPange = PaPageTypeEnum.UNKNOW;
        }


    }

    @Override
    protected void onPause() {
        if (mTempCurrentPange == PaPageTypeEnum.PLAYGAME) {
            mIsPause = true;
        }
        super.onPause();
    }

    /**
     * 阻止掉游戏界面对于 返回键的弹起和落下
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Consumes only the back key press on the game page, so the default back handling never
        // starts there; onKeyUp then shows the exit dialog.
        if (mCurrentPange == PaPageTypeEnum.PLAYGAME && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // On release of back, the game page asks through its exit dialog and the video page gets
        // BackFun; every other page, or a video page whose fragment is not a PlayVideoFragment,
        // falls through to the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (mCurrentPange == PaPageTypeEnum.PLAYGAME) {
                ((PlayGameFragment) mCurrnetFragment).ShowExitAlertDialog();
                return true;
            } else if (mCurrentPange == PaPageTypeEnum.PLAYVIDEO && mCurrnetFragment instanceof PlayVideoFragment) {
                ((PlayVideoFragment) mCurrnetFragment).BackFun();
                return true;
            }
        }


        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        Log.e("ZQ", "onConfigurationChanged....");
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 这个是用来处理 从播放游戏切换到 后页或者从后页切换到播放游戏
     *
     * @param changePageType
     */
    public void ChangePagePostionFromGaming(PaPageTypeEnum changePageType) {
        // Only records the target; no fragment is changed until onResumeFragments runs.
        mTempCurrentPange = changePageType;
    }


    /**
     * 切换界面
     *
     * @param paPageTypeEnum
     */
    public void ChangePage(PaPageTypeEnum paPageTypeEnum) {

        // A request for the page already shown is ignored, so no fragment is rebuilt and no
        // orientation is requested again.
        if (mCurrentPange == paPageTypeEnum) {
            return;
        }

        /**
         * 对于自动横竖切换的 需要做缓存 切到后页的时候 记录当前界面的横竖 后页使用记录的横竖
         */
        if (paPageTypeEnum == PaPageTypeEnum.BEHINDPAGE) {
            // Must run before mCurrentPange is overwritten below, since it reads the page being
            // left. Example: leaving a landscape video for the back page stores the video
            // orientation, so the back page opens in landscape. Coming from UNKNOW or BEHINDPAGE
            // keeps whatever value was stored before.
            if (mCurrentPange == PaPageTypeEnum.PLAYVIDEO) {
                mEntity.setBehindPageOrientationTemp(mEntity.getVideo_orientation());
            } else if (mCurrentPange == PaPageTypeEnum.PLAYGAME) {
                mEntity.setBehindPageOrientationTemp(mEntity.getPa_game_orientation());
            } else if (mCurrentPange == PaPageTypeEnum.FRONTPAGE) {
                mEntity.setBehindPageOrientationTemp(mEntity.getFront_page_orientation());
            }
        }
        mCurrentPange = paPageTypeEnum;
        Utils.Mylog("mCurrentPange===" + mCurrentPange);
        // Starts from the fragment already in the container; only the default branch leaves it
        // unchanged, so an UNKNOW request puts the existing fragment back.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.painfo_layout);
        mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        switch (paPageTypeEnum) {
            case FRONTPAGE:
                // Any orientation value other than Constant.LANDSCAPE is treated as portrait, here
                // and in the other three cases.
                if (mEntity.getFront_page_orientation() == Constant.LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    Utils.Mylog("竖屏...................");
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                fragment = new PaFrontFragment();
                break;
            case PLAYVIDEO:
                if (mEntity.getVideo_orientation() == Constant.LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                fragment = new PlayVideoFragment();
                break;
            case PLAYGAME:
                if (mEntity.getPa_game_orientation() == Constant.LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                fragment = new PlayGameFragment();
                break;
            case BEHINDPAGE:
                if (mEntity.getBehindPageOrientationTemp() == Constant.LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                fragment = new PaBehindFragment();
                break;
            default:
                break;
        }

        // Kept so that onKeyUp can forward back presses to the fragment that is now shown.
        mCurrnetFragment = fragment;
        mFragmentTransaction.replace(R.id.painfo_layout, fragment);
        mFragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        mFragmentTransaction.commit();

    }


    /**
     * 根据广告的类型去解析显示前页还是后页
     */
    private void ShowFontOrBehind() {
        // The front page is shown first. An ad type of 1 stays on it; any other type replaces it
        // with the game page when can_use_pa is 1, or with the video page otherwise.
        ChangePage(PaPageTypeEnum.FRONTPAGE);
        if (mEntity.getAdvert_pa_type() == 1) {

            ChangePage(PaPageTypeEnum.FRONTPAGE);
        }
        else {
            if (mEntity.getCan_use_pa() == 1) {
                //可以试玩
                ChangePage(PaPageTypeEnum.PLAYGAME);
            } else {
                //不能试玩 显示视频
                ChangePage(PaPageTypeEnum.PLAYVIDEO);
            }
        }

    }


    public AdvertInfoEntity getAdvertInfo() {
        return mEntity;
    }

    public void setAdvertInfoEntity(AdvertInfoEntity advertInfoEntity) {
        mEntity = advertInfoEntity;
    }


    public interface MyTouchListener {

        void onTouchEvent(MotionEvent ev);
    }

    //保存 MyTouchListener接口的 列表
    private ArrayList<MyTouchListener> myTouchListeners = new ArrayList<>();

    /**
     * 提供给fragment调用 注册 mytouchlistener
     *
     * @param myTouchListener
     */
    public void registerMyTouchListener(MyTouchListener myTouchListener) {
        // Duplicates are allowed, so a listener added twice is called twice per event;
        // unRegisterMyTouchListener removes one occurrence per call.
        myTouchListeners.add(myTouchListener);
    }

    public void unRegisterMyTouchListener(MyTouchListener myTouchListener) {
        myTouchListeners.remove(myTouchListener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // Each registered listener sees the event before the default handling. Adding or removing
        // listeners from inside a callback would change the list during this loop and make its
        // iterator throw ConcurrentModificationException.
        for (MyTouchListener myTouchListener : myTouchListeners) {
            myTouchListener.onTouchEvent(ev);
        }
        return super.onTouchEvent(ev);
    }
}
