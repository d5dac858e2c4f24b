/*
 * Hosts MyEditPresenter and supplies it with photo taking and picking from the
 * BaseSelectPhotoActivity base through IPhotoProvider. The presenter asks for photos through
 * openPhoto, and results return to it through onOpenResult.
 */
package cn.tellanor.cloud.pc.my;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.commen.BundleHelper;
import cn.tellanor.cloud.pc.commen.IPhotoProvider;
import cn.tellanor.cloud.pc.databinding.ActivityMyEditBinding;
import cn.tellanor.models.common.base.BaseSelectPhotoActivity;
import cn.tellanor.models.common.util.IntentUtil;
import cn.tellanor.models.common.util.StatusBarUtil;

public class MyEditActivity extends BaseSelectPhotoActivity<ActivityMyEditBinding> implements IPhotoProvider {

    MyEditPresenter presenter;

    public static void navigator(Context context){
        IntentUtil.goTo(context, MyEditActivity.class);
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_my_edit;
    }

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        setBarVisible(View.GONE);
        //沉浸
        StatusBarUtil.setTransparent(this);
        // The presenter gets its context, binding and photo provider before its onCreate is
        // called.
        presenter = new MyEditPresenter();
        presenter.setContext(this);
        presenter.setBind(getBind());
        presenter.setPhotoProvider(this);
        presenter.onCreate(savedInstanceState);
    }


    @Override
    public void SavePath(String path) {
        onOpenResult(BundleHelper.createBundle().withString("path",path).build());
    }

    @Override
    public void openPhoto(Bundle msg) {
        // Type 1 takes a photo and type 2 picks a stored one; any other type does nothing.
        int type = msg.getInt("type");
        if(type == 1){
            TakePhoto(true);
        }
        if(type ==2){
            SeleteLocationPhoto(true);
        }
    }

    @Override
    public void onOpenResult(Bundle msg) {
        presenter.onOpenResult(msg);
    }

    @Override
    public boolean canBackFinish() {
        return presenter.onBackPress();
    }
}
