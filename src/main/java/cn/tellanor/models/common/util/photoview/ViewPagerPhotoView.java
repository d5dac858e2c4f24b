/*
 * Shows a swipeable, full-screen gallery of images loaded from URLs and reports which page the
 * user selects. setPhotoUrls creates one PhotoFragment per URL and appends it to the
 * PhotoAdapter's list. The ViewPager asks that adapter for pages, and each fragment loads its
 * image once, when its lazy-load callback first fires. Page selections go through onPageSelected
 * to the IPhotoViewListener, if one is set. The view must be created with a FragmentActivity as
 * its context, because the adapter needs that activity's support FragmentManager.
 */
package cn.tellanor.models.common.util.photoview;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import cn.tellanor.gloudutils.R;
import cn.tellanor.models.common.base.BaseFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class ViewPagerPhotoView extends FrameLayout implements ViewPager.OnAdapterChangeListener, ViewPager.OnPageChangeListener
{
    private final ViewPager viewPager;
    private final PhotoAdapter photoAdapter;
    IPhotoViewListener iPhotoViewListener;
    /**
     * Keeps a copy of every URL passed to setPhotoUrls, in order, including URLs from earlier
     * calls.
     */
    ArrayList<String> photos = new ArrayList<>();
    

    public ViewPagerPhotoView(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        inflate(context, R.layout.view_viewpager_photoview, this);
        viewPager = (ViewPager) findViewById(R.id.vp_pagers);

        // Casting the context throws ClassCastException unless the view is inflated inside a
        // FragmentActivity.
        FragmentActivity activity = (FragmentActivity) getContext();
        photoAdapter = new PhotoAdapter(activity.getSupportFragmentManager());
        viewPager.setAdapter(photoAdapter);

        viewPager.addOnAdapterChangeListener(this);
        viewPager.addOnPageChangeListener(this);

    }

    public void setPhotoViewListener(IPhotoViewListener iPhotoViewListener){
        this.iPhotoViewListener = iPhotoViewListener;
    }

    /**
     * Appends rather than replaces: calling with [a, b] and then [c] gives three pages. A null or
     * empty list adds no pages and does not refresh the adapter.
     */
    public void setPhotoUrls(ArrayList<String> strings){
        if(strings != null) photos.addAll(strings);
        if(strings == null || strings.isEmpty()) return;

        for (String string : strings)
        {
            PhotoFragment photoFragment = new PhotoFragment();
            photoFragment.setUrl(string);
            photoAdapter.mDatas.add(photoFragment);

        }

        notifyData();

    }

    /**
     * Selects the page at a zero-based index into the URLs added so far. Call this after
     * setPhotoUrls, so that the adapter already has that page.
     */
    public void setPosition(int position){
        viewPager.setCurrentItem(position);
    }

    public void notifyData(){
        photoAdapter.notifyDataSetChanged();
    }


    @Override
    public void onAdapterChanged(@NonNull ViewPager viewPager, @Nullable PagerAdapter pagerAdapter, @Nullable PagerAdapter pagerAdapter1)
    {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {

    }

    @Override
    public void onPageSelected(int position)
    {
        // Selections are dropped until setPhotoViewListener has been called.
        if(iPhotoViewListener != null)
            iPhotoViewListener.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {

    }

    /**
     * Shows one image on a black background. Tapping it finishes the host activity, which is cast
     * to AppCompatActivity.
     */
    public static class PhotoFragment extends BaseFragment implements BaseFragment.FragmentLazyLoadHelper.ILazyLoadListener
    {

        /**
         * Defaults to an empty string so accept can call contains on it even when setUrl was never
         * called.
         */
        String url = "";
        
        private ImageView epView;
        private ProgressBar pbBar;

        @Override
        public int getLayoutID()
        {
            return R.layout.fragment_photo_view;
        }

        @Override
        protected void initData(Bundle savedInstanceState)
        {
            SetTitleBarVisible(View.GONE);
            
            epView = getRootView().findViewById(R.id.iv_view);
            pbBar = getRootView().findViewById(R.id.pb_bar);

            epView.setBackgroundColor(Color.BLACK);
            
            // Registers this fragment with the lazy-load helper so that accept is called back when
            // the page is to load.
            getFragmentLazyloadHelper().bind(this);

            getFragmentLazyloadHelper().setEnableAccept(false);

            epView.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    ((AppCompatActivity)getContext()).finish();
                }
            });


        }

        /**
         * Must be called before the fragment loads, since accept reads url only once.
         */
        public void setUrl(String url){
            this.url = url;
        }

        @Override
        public boolean canCreateAnim()
        {
            return false;
        }

        @Override
        public void accept()
        {
            // These fallback sizes are used only if reading the display metrics throws. Otherwise
            // Glide resizes the image to the screen's pixel size.
            int width = 400;
            int height = 600;

            try
            {
                width = getContext().getResources().getDisplayMetrics().widthPixels;
                height = getContext().getResources().getDisplayMetrics().heightPixels;
            } catch (Exception e)
            {
            }

            // Any URL that contains ".gif", even in its query string, is decoded as an animated
            // GIF. All other URLs are decoded as bitmaps.
            if (url.contains(".gif"))
            {
                Glide.with(getContext()).asGif().load(url).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE).override(width, height)).into(epView);

            } else
            {
                Glide.with(getContext()).asBitmap().load(url).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE).override(width, height)).into(epView);

            }

            // Disabling and unbinding the helper after the first load keeps later page visits from
            // starting the same request again.
            getFragmentLazyloadHelper().setEnableAccept(false);
            getFragmentLazyloadHelper().unbind();

        }

    }

    /**
     * The adapter returns the stored fragment instances in list order, so the page count and the
     * contents of each page follow mDatas exactly.
     */
    class PhotoAdapter extends FragmentPagerAdapter{

        ArrayList<Fragment> mDatas = new ArrayList<>();

        @Override
        public int getCount()
        {
            return mDatas.size();
        }

        @Override
        public Fragment getItem(int position)
        {
            return mDatas.get(position);
        }

        public PhotoAdapter(FragmentManager fm)
        {
            super(fm);
        }
    }

    public interface IPhotoViewListener{
        void onPageSelected(int position);
    }
}
