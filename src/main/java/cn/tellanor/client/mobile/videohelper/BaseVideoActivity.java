package cn.tellanor.client.mobile.videohelper;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import cn.tellanor.cloud.pc.common.base.BaseActivity;

/**
 * A screen that plays videos in VideoPlayFragments (through the platform's media player): they pause when the
 * screen goes to the background. onViewCreate() runs once the screen's views are made.
 */
public abstract class BaseVideoActivity<B extends ViewDataBinding> extends BaseActivity<B> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onViewCreate();
    }

    protected void onViewCreate() {
    }

    @Override
    protected void onPause() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof VideoPlayFragment) ((VideoPlayFragment) fragment).pause();
        }
        super.onPause();
    }
}
