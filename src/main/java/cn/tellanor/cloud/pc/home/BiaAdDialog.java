/*
 * Shows a borderless image advert in a dialog sized to its content. Tapping the image runs the
 * advert's action through JsToJavaUtils and closes the dialog, and the close button dismisses it.
 * When is_compulsion is 1, the close button is hidden while a countdown from mTime runs; after
 * that the button appears again and outside taps can cancel the dialog. Glide loads the image as a
 * GIF or as a bitmap, chosen from the URL.
 */
package cn.tellanor.cloud.pc.home;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.cloud.pc.common.bean.home.MainBiaAdBean;
import cn.tellanor.cloud.pc.webView.JsToJavaUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.util.Timer;
import java.util.TimerTask;

public class BiaAdDialog extends Dialog {
    private Context mContext;
    private ImageView mPic;
    private ImageView mCloseImg;
    private MainBiaAdBean.ContentBean mMainBiaAdBean;
    private TextView mTimeTv;
    /**
     * Seconds left before a forced advert can be closed; only the countdown changes it.
     */
    private int mTime = 3;
    private Timer mTimer = new Timer();
    /**
     * Bound to the looper of the thread that constructs the dialog. Timer ticks run on the timer's
     * own thread and are posted here, so the views are changed on that looper's thread.
     */
    private Handler mHandler = new Handler();

    public BiaAdDialog(@NonNull Context context, MainBiaAdBean.ContentBean bean) {
        super(context);
        mContext = context;
        mMainBiaAdBean = bean;
        // The title feature has to be requested before setContentView, which runs further down in
        // this constructor.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = getWindow();
        View decorView = window.getDecorView();
        // No padding and a wrap-content size make the window follow the advert layout instead of
        // the default dialog frame.
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        setContentView(R.layout.layout_main_bia_ad);
        mPic = (ImageView) findViewById(R.id.dialog_bia_ad_img);
        mCloseImg = (ImageView) findViewById(R.id.ad_close_img);
        mCloseImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mTimeTv = (TextView) findViewById(R.id.ad_time_tv);
        mTimeTv.setVisibility(mMainBiaAdBean.getIs_compulsion() == 1 ? View.VISIBLE : View.GONE);
        mPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new JsToJavaUtils(getContext()).GoAnyWhere(mMainBiaAdBean.getAction(), mMainBiaAdBean.getAction_params());
                dismiss();// 先关闭嵌屏广告框
            }
        });
        if (mMainBiaAdBean.getIs_compulsion() == 1) { // 强制广告
            // Outside taps cannot dismiss a forced advert until the countdown ends.
            setCanceledOnTouchOutside(false);
            mCloseImg.setVisibility(View.GONE); // 关闭按钮先隐藏
            // With mTime at 3, the ticks after 1 and 2 seconds show 2 and then 1. The tick after 3
            // seconds reaches 0, cancels the timer, hides the count and shows the close button.
            mTimeTv.setText(mTime+"");
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {

                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mTime--;
                            if (mTime <= 0){
                                mTimer.cancel();
                                mTimeTv.setVisibility(View.GONE);
                                mCloseImg.setVisibility(View.VISIBLE); // 倒计时结束，显示关闭按钮
                                setCanceledOnTouchOutside(true);
                            }else {
                                mTimeTv.setText(mTime+"");
                            }
                        }
                    });

                }
            }, 1000, 1000);
        }else {
            mTimeTv.setVisibility(View.GONE);
            // Not forced: the timer is cancelled without any task being scheduled, so its thread
            // does not keep running.
            mTimer.cancel();
        }

        String imgUrl = mMainBiaAdBean.getAdvert_img();
        // For images from one particular host, an image-processing query string is appended to the
        // URL; all other URLs are used unchanged.
        if (imgUrl.contains("pic2.51ias.com")) {
            imgUrl += "?x-oss-process=image/resize,w_614,h_981/rounded-corners,r_10/format,png";
        }
        RequestManager requestManager = Glide.with(mContext);
        RequestBuilder requestBuilder;
        // A URL that contains .gif anywhere is loaded as an animated GIF, and every other URL as a
        // still bitmap.
        if (imgUrl.contains(".gif")) {
            requestBuilder = requestManager.asGif();
        } else {
            requestBuilder = requestManager.asBitmap();
        }
        requestBuilder.load(imgUrl).into(mPic);
    }

}
