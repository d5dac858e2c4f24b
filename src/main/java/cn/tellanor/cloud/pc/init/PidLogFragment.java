package cn.tellanor.cloud.pc.init;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.databinding.FragmentPidlogBinding;
import cn.tellanor.models.common.base.BaseFragment;

import com.bumptech.glide.Glide;

/**
 * With no no-argument constructor, this fragment must be created in code with its url. The url is
 * kept in a field, not in the arguments Bundle.
 */
@SuppressLint("ValidFragment")
public class PidLogFragment extends BaseFragment<FragmentPidlogBinding> {

    private String mPidLog = null;

    @SuppressLint("ValidFragment")
    public PidLogFragment(String url) {
        this.mPidLog = url;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        SetTitleBarVisible(View.GONE);
        // Glide.with(this) ties the image load to this fragment's lifecycle.
        Glide.with(this).load(mPidLog).into(getBind().initPidLog);
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_pidlog;
    }

}
