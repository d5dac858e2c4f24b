/*
 * Hosts the feedback form in an activity with a transparent, hidden bar and dark status and
 * navigation bar icons, and shows the form fragment in its root container. The optional
 * FeedBackBean from the "data" extra is handed to the fragment. There are two navigator overloads:
 * one starts the activity with that bean and one starts it without. Photo paths delivered to
 * SavePath are forwarded to the fragment, which shows the picture.
 */
package cn.tellanor.cloud.pc.feedBack;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.bean.feedback.FeedBackBean;
import cn.tellanor.cloud.pc.databinding.ActivitySettingBinding;
import cn.tellanor.models.common.base.BaseSelectPhotoActivity;
import cn.tellanor.models.common.util.IntentUtil;

public class FeedBackActivity extends BaseSelectPhotoActivity<ActivitySettingBinding>
{
    private FeedBackFragment mCurrentFragment = null;
    @Override
    protected void onViewCreate(Bundle savedInstanceState)
    {
        SetBarTransparent(true);
        setBarVisible(View.GONE);
        setLightStatusBar(false);
        setLightNavigationBar(false);
        // When the activity is started through navigator(Context), the extra is absent and null is
        // passed, so the fragment begins with a fresh, empty bean.
        mCurrentFragment = FeedBackFragment.newInstance((FeedBackBean)getIntent().getSerializableExtra("data"));
        loadRootFragment(R.id.set_activity_root, mCurrentFragment);
        // swipe back from the left edge
        getSwipeBackLayout().setEdgeOrientation(1);
        getSwipeBackLayout().setParallaxOffset(-1);
    }

    public static void navigator(Context context)
    {
        IntentUtil.instance()
                .build(context)
                .toClass(FeedBackActivity.class)
                .start();
    }

    public static void navigator(Context context,FeedBackBean feedBackBean)
    {
        IntentUtil.instance()
                .build(context)
                .toClass(FeedBackActivity.class)
                .bundle(new IntentUtil.DataBuilder().putSerializable("data",feedBackBean))
                .start();
    }

    @Override
    public int onBindLayout()
    {
        return R.layout.activity_setting;
    }


    @Override
    public void SavePath(String path)
    {
        // mCurrentFragment is only set in onViewCreate; a path that arrives before then is
        // dropped.
        if(mCurrentFragment != null && mCurrentFragment instanceof FeedBackFragment)
        {
            mCurrentFragment.SetSelectPic(path);
        }
    }


    @Override
    public void finish()
    {
        super.finish();
        // The 0 means no enter animation for the activity that comes back; this activity leaves
        // with the slide-right-out animation.
        overridePendingTransition(0,R.anim.fragment_slide_right_out);
    }
}
