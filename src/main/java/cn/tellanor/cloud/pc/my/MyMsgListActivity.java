package cn.tellanor.cloud.pc.my;

import android.content.Context;
import android.os.Bundle;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.base.BaseActivity;
import cn.tellanor.cloud.pc.databinding.ActivityMyMsgListBinding;
import cn.tellanor.cloud.pc.my.presenter.MyMsgListPresenter;
import cn.tellanor.models.common.util.IntentUtil;

public class MyMsgListActivity extends BaseActivity<ActivityMyMsgListBinding> {

    private MyMsgListPresenter mPresenter;

    public static void navigator(Context context, String title) {
        IntentUtil.instance().build(context).toClass(MyMsgListActivity.class).bundle(
                new IntentUtil.DataBuilder().putString("title", title)).start();
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_my_msg_list;
    }

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        SetBarTransparent(true);
        setBarTitle(getIntent().getStringExtra("title"));
        mPresenter = new MyMsgListPresenter();
        mPresenter.setContext(this);
        mPresenter.setBind(getBind());
        mPresenter.setBundle(getIntent().getExtras());

        mPresenter.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
