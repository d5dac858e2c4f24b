/*
 * Splash content shown by InitActivity. It inflates its layout once, keeps the view, and plays the
 * frame animation set as the eye image's background while the fragment is started, stopping it on
 * stop.
 */
package cn.tellanor.cloud.pc.init;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.tellanor.cloud.pc.R;

/**
 * 描述：init
 */

public class InitFragment extends Fragment {

    private View mView = null;
    private ImageView mEyeImageView = null;
    /**
     * 动画列表
     */
    private AnimationDrawable mAnimationDrawable;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so any later onCreateView call returns the same view
        // instead of inflating a new one.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_init,container,false);
            mEyeImageView = mView.findViewById(R.id.eye_img);
            // The eye image's background must be an AnimationDrawable, or this cast throws.
            mAnimationDrawable = (AnimationDrawable) mEyeImageView.getBackground();

        }
        return mView;
    }



    @Override
    public void onStart() {
        super.onStart();
        // The null check covers a start before the view, and so the drawable, exists.
        if(mAnimationDrawable!=null){
            mAnimationDrawable.start();
        }
    }

    @Override
    public void onStop() {
        if(mAnimationDrawable!=null){
            mAnimationDrawable.stop();
        }
        super.onStop();

    }
}
