/*
 * Message detail screen whose content comes from a MyMsgListBean passed in the starting intent.
 * navigator stores the bean as a Serializable under "data". onViewCreate hands the intent extras
 * to MyMsgDetailPresenter before calling its onCreate, and onDestroy forwards destruction to the
 * presenter.
 */
package cn.tellanor.cloud.pc.my;

import android.content.Context;
import android.os.Bundle;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.bean.my.MyMsgListBean;
import cn.tellanor.cloud.pc.common.base.BaseActivity;
import cn.tellanor.cloud.pc.databinding.ActivityMyMsgDetailBinding;
import cn.tellanor.cloud.pc.my.presenter.MyMsgDetailPresenter;
import cn.tellanor.models.common.util.IntentUtil;

public class MyMsgDetailActivity extends BaseActivity<ActivityMyMsgDetailBinding> {

    private MyMsgDetailPresenter mPresenter;


    public static void navigator(Context context, MyMsgListBean msg_bean){
        IntentUtil.instance().build(context).toClass(MyMsgDetailActivity.class).bundle(
                new IntentUtil.DataBuilder().putSerializable("data",msg_bean)).start();
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_my_msg_detail;
    }

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        SetBarTransparent(true);
        setBarTitle(getString(R.string.my_msg_detail_title));
        mPresenter = new MyMsgDetailPresenter();
        mPresenter.setContext(this);
        mPresenter.setBind(getBind());
        // The extras, holding the bean under "data", are given to the presenter before its
        // onCreate runs.
        mPresenter.setBundle(getIntent().getExtras());

        mPresenter.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mPresenter exists only after onViewCreate, hence the null check.
        if(mPresenter != null){
            mPresenter.onDestroy();
        }
    }
}
