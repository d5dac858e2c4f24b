/*
 * Screen for choosing a configuration; it sets up the bar and hands all behavior to
 * PCChooseConfigPresenter. The presenter gets the context, binding and intent extras before
 * onCreate. It then receives onResume, onPause and onDestroy as the activity does, and it decides
 * how the back key is handled.
 */
package cn.tellanor.cloud.pc.detail;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.bean.detail.PCDetailBean;
import cn.tellanor.cloud.pc.common.base.BaseActivity;
import cn.tellanor.cloud.pc.databinding.ActivityCloudPcChooseConfigBinding;

public class PCChooseConfigActivity extends BaseActivity<ActivityCloudPcChooseConfigBinding> {

    private PCChooseConfigPresenter mPresenter;
    private PCDetailBean mPcDetailBean;

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {

        SetBarTransparent(true);
        setLightStatusBar(false);
        setBarTitle(getString(R.string.startgame_choose_title));

        // The setters must run before onCreate so the presenter has its context, binding and
        // extras when it starts.
        mPresenter = new PCChooseConfigPresenter(this);
        mPresenter.setContext(this);
        mPresenter.setBind(getBind());
        mPresenter.setBundle(getIntent().getExtras());
        mPresenter.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.onPause();
    }

    @Override
    public void finish() {


        super.finish();
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_cloud_pc_choose_config;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean canBackFinish() {

        // Back handling is left entirely to the presenter.
        return mPresenter.onBackPress();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is destroyed after super.onDestroy(), the reverse of the order in
        // PCDetailActivity.
        mPresenter.onDestroy();
    }
}
