/*
 * Hosts cloud PC play in an immersive full-screen window and hands all running logic to
 * PCRunningPresenter. The activity creates the presenter after the window chrome is hidden. It
 * then forwards destruction and activity results to the presenter.
 */
package cn.tellanor.cloud.pc.pc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.base.BaseActivity;
import cn.tellanor.cloud.pc.common.util.GeneralUtils;
import cn.tellanor.cloud.pc.databinding.ActivityPcRunningBinding;
import cn.tellanor.models.common.util.ScreenUtils;

/**
 * pc游戏运行
 */
public class PCRunningActivity extends BaseActivity<ActivityPcRunningBinding> {

    private final String TAG = "云电脑";
    private PCRunningPresenter mPcRunningPresenter;

    @Override
    public int onBindLayout() {

        // The notch setting is applied here so that it takes effect before the layout is bound.
        ScreenUtils.autoFixProfieldScreen(getWindow());//自动控制刘海屏适配

        return R.layout.activity_pc_running;
    }

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {

        setBarVisible(View.GONE);
        SetBarTransparent(true,false);
        setLightStatusBar(false);
        GeneralUtils.hideBottomUIMenu(this);

        // The binding is given to the presenter before onCreate, while setContext is called only
        // after onCreate, so onCreate cannot rely on the context.
        mPcRunningPresenter = new PCRunningPresenter();
        mPcRunningPresenter.setBind(getBind());
        mPcRunningPresenter.onCreate(savedInstanceState);
        mPcRunningPresenter.setContext(this);
    }

    @Override
    protected void onDestroy() {
        // The presenter is released after the superclass teardown, and the null check covers
        // destruction before onViewCreate has run.
        super.onDestroy();

        if (mPcRunningPresenter != null) {
            mPcRunningPresenter.onDestroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded unchanged, so request codes are interpreted by the presenter.
        super.onActivityResult(requestCode, resultCode, data);

        if (mPcRunningPresenter != null) {
            mPcRunningPresenter.onActivityResult(requestCode,resultCode,data);
        }
    }
}
