/*
 * Shell for the balance screen. It sets a transparent bar and the title, then creates a
 * MyBalancePresenter, gives it the binding and this activity, and forwards onCreate, onResume and
 * onDestroy to it.
 */
package cn.tellanor.cloud.pc.my;

import android.os.Bundle;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.base.BaseActivity;
import cn.tellanor.cloud.pc.databinding.ActivityMyBalanceBinding;

public class MyBalanceActivity extends BaseActivity<ActivityMyBalanceBinding> {

    private MyBalancePresenter mPresenter;

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        SetBarTransparent(true);
        setBarTitle(getString(R.string.my_balance));
        mPresenter = new MyBalancePresenter();
        mPresenter.setBind(getBind());
        mPresenter.setContext(this);
        // The binding and the context are handed over before the presenter's onCreate runs.
        mPresenter.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null checks keep resume and destroy safe if they are reached without a presenter.
        if (null != mPresenter) {
            mPresenter.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mPresenter) {
            mPresenter.onDestroy();
        }
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_my_balance;
    }
}
