/*
 * Message list screen that sets a transparent bar and title and hands the rest to MyMsgPresenter.
 * The presenter gets the context and binding before its onCreate, and its onDestroy is called when
 * the activity is destroyed.
 */
package cn.tellanor.cloud.pc.my;

import android.os.Bundle;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.base.BaseActivity;
import cn.tellanor.cloud.pc.databinding.ActivityMyMsgBinding;
import cn.tellanor.cloud.pc.my.presenter.MyMsgPresenter;

public class MyMsgActivity extends BaseActivity<ActivityMyMsgBinding> {

    private MyMsgPresenter mPresenter;

    @Override
    public int onBindLayout() {
        return R.layout.activity_my_msg;
    }

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        SetBarTransparent(true);
        setBarTitle(getString(R.string.my_msg_title));
        mPresenter = new MyMsgPresenter();
        mPresenter.setContext(this);
        mPresenter.setBind(getBind());

        mPresenter.onCreate(savedInstanceState);
        
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mPresenter is only created in onViewCreate, so the check covers a destroy that comes
        // before it.
        if(mPresenter != null){
            mPresenter.onDestroy();
        }
    }
}
