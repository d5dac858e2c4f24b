/*
 * Shows a swipeable set of images. navigator packs the image addresses and a start index into the
 * launch intent, and onViewCreate reads them back and hands them with itself as listener to the
 * bound ViewPagerPhotoView. Both sides use the extras keys "imgs" and "postion" with the same
 * spelling, and they must stay matched.
 */
package cn.tellanor.cloud.pc.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.base.BaseActivity;
import cn.tellanor.gloudutils.databinding.ActivityPhotoviewBinding;
import cn.tellanor.models.common.util.IntentUtil;
import cn.tellanor.models.common.util.photoview.ViewPagerPhotoView;

import java.util.ArrayList;

public class PhotoViewActivity extends BaseActivity<ActivityPhotoviewBinding>  implements ViewPagerPhotoView.IPhotoViewListener{
    private ArrayList<String> urls;
    /**
     * Start page index, 0 when the extra is absent.
     */
    public int position=0;
    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        setBarVisible(View.GONE);
        super.SetBarTransparent(true,false);
        // urls is null when the intent lacks the extra; it is passed to setPhotoUrls as is.
        this.urls=this.getIntent().getStringArrayListExtra("imgs");
        position=getIntent().getIntExtra("postion",0);
        getBind().vpViews.setPhotoUrls(urls);
        getBind().vpViews.setPosition(position);
        getBind().vpViews.setPhotoViewListener(this);
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_photoview;
    }
    @Override
    public void onPageSelected(int position) {

    }
    public static void navigator(Context context, ArrayList<String> imgs, int postion) {
        // Only an Activity context launches; null or any other context returns silently, so
        // nothing opens.
        if (context == null) {
            return;
        }
        if (!(context instanceof Activity)) {
            return;
        }
        IntentUtil.instance().build(context).toClass(PhotoViewActivity.class)
                .bundle(new IntentUtil.DataBuilder()
                        .putStringArrayList("imgs",imgs)
                        .putInt("postion",postion)
                        .build())
                .start();
    }
}
