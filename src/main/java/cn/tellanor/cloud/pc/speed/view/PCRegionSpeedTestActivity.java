/*
 * Shows the screen that speed-tests every region. It makes the bar transparent, sets its title,
 * and adds an "all" text button at the right of the bar. Taps on that button are guarded against
 * quick repeats and passed to the presenter's allTest. The presenter gets the screen's binding and
 * context, and the activity forwards onCreate and onDestroy to it so it lives as long as the
 * screen.
 */
package cn.tellanor.cloud.pc.speed.view;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.base.BaseActivity;
import cn.tellanor.cloud.pc.databinding.ActivityPcRegionSpeedTestBinding;
import cn.tellanor.cloud.pc.speed.presenter.PCRegionSpeedTestPresenter;
import cn.tellanor.models.common.util.ViewUtils;

/**
 * 描述：全部区域测速界面
 */
public class PCRegionSpeedTestActivity extends BaseActivity<ActivityPcRegionSpeedTestBinding> {
    /**
     * Created at the end of onViewCreate. The click handler and onDestroy check it for null before
     * they use it.
     */
    private PCRegionSpeedTestPresenter mPcRegionSpeedTestPresenter;

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        SetBarTransparent(true);
        setBarTitle(getString(R.string.region_speed_test_title));

        TextView right = new TextView(mContext);
        right.setText(R.string.region_speed_test_all);
        right.setGravity(Gravity.CENTER);
        // getDimension already returns pixels, so the size is set in raw px units and is not
        // scaled a second time.
        right.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.px_36));
        right.setTextColor(getResources().getColor(R.color.colorTextPrimary));
        // The same padding on all four sides makes the tap area around the short label larger.
        int padding = getResources().getDimensionPixelOffset(R.dimen.px_30);
        right.setPadding(padding, padding, padding, padding);

        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The float dimension is cast to int, which drops any fraction of a pixel.
        p.rightMargin = (int) getResources().getDimension(R.dimen.px_36);


        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防止短时间多次点击
                ViewUtils.setSingleClickView(v);
                if (mPcRegionSpeedTestPresenter != null)
                    mPcRegionSpeedTestPresenter.allTest();
            }
        });
        addExtend(right, p);


        // The binding and context are handed over before onCreate is forwarded, so they are in
        // place when the presenter starts.
        mPcRegionSpeedTestPresenter = new PCRegionSpeedTestPresenter();
        mPcRegionSpeedTestPresenter.setBind(getBind());
        mPcRegionSpeedTestPresenter.setContext(this);
        mPcRegionSpeedTestPresenter.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Presenter teardown runs after the base class's own onDestroy.
        super.onDestroy();
        if (mPcRegionSpeedTestPresenter != null)
            mPcRegionSpeedTestPresenter.onDestroy();
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_pc_region_speed_test;
    }
}
