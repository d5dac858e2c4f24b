package cn.tellanor.cloud.pc.init;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.databinding.FragmentPidlogBinding;
import cn.tellanor.models.common.base.BaseFragment;

import com.bumptech.glide.Glide;

/**
 * Created in code with its url. The url is also kept in the arguments Bundle, so a fragment that
 * the system recreates through the empty constructor gets it back.
 */
@SuppressLint("ValidFragment")
public class PidLogFragment extends BaseFragment<FragmentPidlogBinding> {

    private String mPidLog = null;

    public PidLogFragment() {
    }

    @SuppressLint("ValidFragment")
    public PidLogFragment(String url) {
        this.mPidLog = url;
        Bundle args = new Bundle();
        args.putString("url", url);
        setArguments(args);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        SetTitleBarVisible(View.GONE);
        mPidLog = getArguments().getString("url");
        // Glide.with(this) ties the image load to this fragment's lifecycle.
        Glide.with(this).load(mPidLog).into(getBind().initPidLog);
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_pidlog;
    }

}
