/*
 * A full-screen image viewer. start passes the image URL as the "imgUrl" extra and slides the
 * screen in. onViewCreate hides the bar and the panel, loads the image with Glide, and attaches
 * click listeners to the image, the overlay and the action button. collapse and
 * setImageShown(true) animate a float from the panel's measured height to 0, or from 0 to that
 * height, over 600 ms. Each animator is created the first time it is needed and reused after that.
 * When isAnimating is true, neither one starts. onDestroy cancels both animators and removes their
 * listeners.
 */
package cn.tellanor.client.mobile.my;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.tellanor.client.mobile.databinding.FragmentImageBinding;
import cn.tellanor.client.mobile.navigation.ActivityNavigator;
import cn.tellanor.cloud.pc.R;
import cn.tellanor.models.common.base.BaseActivity;

import com.bumptech.glide.Glide;

public class FeedImageViewerActivity extends BaseActivity<FragmentImageBinding> {


    String imageUrl;

    ValueAnimator collapseAnimator;

    ValueAnimator expandAnimator;

    /**
     * When true, collapse and setImageShown(true) return without starting an animator.
     */
    boolean isAnimating = false;

    /**
     * Set to false when the panel is hidden.
     */
    boolean isShown = false;


    @Override
    public int onBindLayout() {
        return R.layout.fragment_image;
    }

    public static void start(Context context,String url)
    {
        Intent startIntent = ActivityNavigator.createIntent(context, FeedImageViewerActivity.class);


        startIntent.putExtra("imgUrl",url);
        ActivityNavigator.startActivity(context, startIntent);

        // Applies the slide-in and slide-out animations to the transition that was just started.
        ActivityNavigator.overridePendingTransition(context, R.anim.fragment_slide_right_in, R.anim.fragment_slide_left_out);
    }

    public void closeViewer()
    {

        finish();
    }

    public void collapse()
    {
        if (isAnimating)
        {
            return;
        }

        if (collapseAnimator == null)
        {
            // The panel's measured height is read only when the animator is created. Later runs
            // reuse that range even if the panel has changed size, and a height of 0 at that
            // moment would give a 0-to-0 animation.
            collapseAnimator = ValueAnimator.ofFloat(((FragmentImageBinding)getBind()).panel.getMeasuredHeight(),0f);

            collapseAnimator.addUpdateListener(new CollapseUpdateListener(this));

            collapseAnimator.addListener(new CollapseEndListener(this));

            collapseAnimator.setDuration(600);
        }

        collapseAnimator.start();


    }




    public void setImageShown(boolean isShow)
    {

        // Hiding is immediate, with no animation. INVISIBLE still takes part in layout, so the
        // panel keeps the measured height that the expand animator reads.
        if (!isShow)
        {
            ((FragmentImageBinding)getBind()).panel.setVisibility(View.INVISIBLE);
            isShown = false;
            return;
        }

        if (isAnimating)
        {
            return;
        }



        if (expandAnimator == null)
        {

            // Runs from 0 to the panel's measured height at the time of this first call, and keeps
            // that range for later runs.
            expandAnimator = ValueAnimator.ofFloat(0f,((FragmentImageBinding)getBind()).panel.getMeasuredHeight());

            expandAnimator.addUpdateListener(new ExpandUpdateListener(this));

            expandAnimator.addListener(new ExpandEndListener(this));

            expandAnimator.setDuration(600);
        }

        expandAnimator.start();
    }


    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // Cancelling and removing the listeners stops them from reaching this activity after it is
        // destroyed. Setting the field to null means a later call would build a new animator.
        if (collapseAnimator != null)
        {
            collapseAnimator.cancel();
            collapseAnimator.removeAllUpdateListeners();
            collapseAnimator.removeAllListeners();
            collapseAnimator = null;
        }

        if (expandAnimator != null)
        {
            expandAnimator.cancel();
            expandAnimator.removeAllUpdateListeners();
            expandAnimator.removeAllListeners();
            expandAnimator = null;
        }
    }

    @Override
    protected void onViewCreate(Bundle savedInstanceState) {
        setBarVisible(View.GONE);
        imageUrl = getIntent().getStringExtra("imgUrl");


        // The panel starts hidden, and only the image shows at first.
        setImageShown(false);
        // Glide.with(this) ties the image load to this activity's lifecycle.
        Glide.with(this).load(imageUrl).into(((FragmentImageBinding)getBind()).image);


        ((FragmentImageBinding)getBind()).image.setOnClickListener(new ImageClickListener(this));

        ((FragmentImageBinding)getBind()).overlay.setOnClickListener(new OverlayClickListener(this));

        ((FragmentImageBinding)getBind()).actionButton.setOnClickListener(new ButtonClickListener(this));
    }
}
