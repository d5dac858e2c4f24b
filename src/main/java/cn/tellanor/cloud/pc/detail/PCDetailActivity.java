/*
 * Detail screen for one cloud PC, opened through navigator(context, id) and driven by
 * PCDetailPresenter. The id travels in the intent extras and is then copied into a fresh bundle
 * for the presenter. mIsNeedRefresh lets another screen skip a single resume refresh: when it is
 * false, onResume only resets it to true.
 */
package cn.tellanor.cloud.pc.detail;

import android.content.Context;
import android.os.Bundle;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.commen.BundleHelper;
import cn.tellanor.cloud.pc.common.base.BaseActivity;
import cn.tellanor.cloud.pc.databinding.ActivityCloudPcDetailBinding;
import cn.tellanor.models.common.util.IntentUtil;
import cn.tellanor.models.common.util.LogUtils;

public class PCDetailActivity extends BaseActivity<ActivityCloudPcDetailBinding> {

    private int mPCId;

    protected PCDetailPresenter mPcDetailPresenter;

    private final String TAG = "云电脑详情";

    public static void navigator(Context context, int id) {
        IntentUtil.goTo(context, PCDetailActivity.class, new IntentUtil.DataBuilder()
                .putInt("id", id)
                .build());
    }

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {

        SetBarTransparent(true);
        setBarTitle(getString(R.string.detail_title));

        // Without an "id" extra, the presenter receives -1.
        mPCId = getIntent().getIntExtra("id", -1);

        mPcDetailPresenter = new PCDetailPresenter(this);
        mPcDetailPresenter.setContext(this);
        mPcDetailPresenter.setBind(getBind());
        mPcDetailPresenter.setBundle(BundleHelper.createBundle().withInteger("id", mPCId).build());
        mPcDetailPresenter.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.i(TAG, "详情 onResume");
        setLightStatusBar(false);

        // DetailFragment clears this flag before opening its picture viewer, so returning from the
        // viewer does not refresh, while later resumes do.
        if (mIsNeedRefresh) {
            mPcDetailPresenter.onResume();
        } else {
            mIsNeedRefresh = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPcDetailPresenter.onPause();
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_cloud_pc_detail;
    }

    protected boolean mIsNeedRefresh = true;

    @Override
    public boolean canBackFinish() {
        return mPcDetailPresenter.onBackPress();
    }

    @Override
    protected void onDestroy() {
        // The presenter is torn down before super.onDestroy(), the reverse of the order in
        // PCChooseConfigActivity.
        mPcDetailPresenter.onDestroy();
        super.onDestroy();
    }
}
