/*
 * Shows a full-screen guide overlay: a 16:9 background image centred on screen, with a touch area
 * placed from the ShadePic position data. If both response values are zero, tapping the area only
 * dismisses the dialog. Otherwise each down, up and move on the area becomes a PA.TouchPoint with
 * coordinates normalised to 0..1 and sent through mPa.SendTouchPoint, and the dialog closes on the
 * first up. mWidth and mHeight, set in InitDialog, are the divisors the touch handler uses.
 */
package cn.tellanor.pagloudui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.tellanor.pagloud.PA;
import cn.tellanor.pagloud.R;
import cn.tellanor.pagloudui.Entity.ShadePic;
import cn.tellanor.pagloudui.utils.Utils;

import com.bumptech.glide.Glide;

public class PaGameGuideDialog extends Dialog {
    private Context mContext;
    private ShadePic mShadePic;

    private boolean mIsLandscape = false;
    private int mWidth, mHeight, mLeftMargin = 0, mTopMargin = 0;

    private ImageView mDialogBk, mTouchImg;

    private PA mPa;

    public PaGameGuideDialog(@NonNull Context context, PA pa, ShadePic shadePic, boolean isLandscape) {
        super(context, R.style.CostomStyle);
        mPa = pa;
        mContext = context;
        mShadePic = shadePic;
        mIsLandscape = isLandscape;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature must come before setContentView, or the framework throws
        // AndroidRuntimeException.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_guide_dialog);
        // The transparent, MATCH_PARENT window lets the screen outside the centred root layout
        // show through.
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Outside touches do not close the dialog, so a tap goes through the touch area to dismiss
        // it.
        setCanceledOnTouchOutside(false);
        InitDialog(mContext);

    }

    private void InitDialog(Context context) {
        final FrameLayout rootLayout=(FrameLayout) findViewById(R.id.guide_dialog_rootlayout);
        Utils.SetViewFullWith169(context, rootLayout, mIsLandscape);

        mDialogBk = (ImageView) findViewById(R.id.guide_dialog_bk);
        Utils.SetViewFullWith169(context, mDialogBk, mIsLandscape);
        Glide.with(context).load(mShadePic.getImg_url()).into(mDialogBk);

        // Reads the shared static Utils.mFullSizeWith169, which must be non-null by the time this
        // runs.
        int w = Utils.mFullSizeWith169.getWidth();
        int h = Utils.mFullSizeWith169.getHeight();
        FrameLayout.LayoutParams mDialogBkLayoutParam = (FrameLayout.LayoutParams) mDialogBk.getLayoutParams();
        // Orders the sides by orientation, with landscape taking the larger as width; e.g. 1080 by
        // 1920 becomes 1920 wide and 1080 high in landscape.
        mDialogBkLayoutParam.width = mIsLandscape ? Math.max(w, h) : Math.min(w, h);
        mDialogBkLayoutParam.height = mIsLandscape ? Math.min(w, h) : Math.max(w, h);

        mDialogBk.setLayoutParams(mDialogBkLayoutParam);
        mWidth = mDialogBkLayoutParam.width;
        mHeight = mDialogBkLayoutParam.height;

        // 让根布局在屏幕中居中
        final DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        // Screen sides are ordered the same way, so the margins do not depend on the device's
        // current rotation.
        final int screenWidth = mIsLandscape ? Math.max(dm.widthPixels, dm.heightPixels) : Math.min(dm.widthPixels, dm.heightPixels);
        final int screenHeight = mIsLandscape ? Math.min(dm.widthPixels, dm.heightPixels) : Math.max(dm.widthPixels, dm.heightPixels);

        // Centres the background; e.g. a 2340 by 1080 landscape screen and a 1920 by 1080 image
        // give left 210 and top 0.
        mLeftMargin = (screenWidth - mWidth) / 2;
        mTopMargin = (screenHeight - mHeight) / 2;

        FrameLayout.LayoutParams rootLayoutParams=(FrameLayout.LayoutParams)rootLayout.getLayoutParams();
        rootLayoutParams.topMargin=mTopMargin;
        rootLayoutParams.leftMargin=mLeftMargin;
        rootLayoutParams.width=mDialogBkLayoutParam.width;
        rootLayoutParams.height=mDialogBkLayoutParam.height;
        rootLayout.setLayoutParams(rootLayoutParams);

        mTouchImg = (ImageView) findViewById(R.id.guide_dialog_btn);
        FrameLayout.LayoutParams tLayoutParam = (FrameLayout.LayoutParams) mTouchImg.getLayoutParams();
        tLayoutParam.width = (int) Utils.GetDisplaySize(context, mShadePic.getPosition().getWeight());
        tLayoutParam.height = (int) Utils.GetDisplaySize(context, mShadePic.getPosition().getHeight());
        tLayoutParam.leftMargin = (int) Utils.GetDisplaySize(context, mShadePic.getPosition().getStart_x());
        tLayoutParam.topMargin = (int) Utils.GetDisplaySize(context, mShadePic.getPosition().getStart_y());
        mTouchImg.setLayoutParams(tLayoutParam);

        // Captured so the listener can shift coordinates local to the touch area into the
        // background's frame.
        final int tLeftMargin = tLayoutParam.leftMargin;
        final int tTopMargin = tLayoutParam.topMargin;

        // A plain dismissing click is used only when both values are exactly zero; any other pair,
        // even with one zero, gets the forwarding listener.
        if (mShadePic.getPosition().getResponse_x() == 0 && mShadePic.getPosition().getResponse_y() == 0) {
            mTouchImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } else {
            mTouchImg.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent motionEvent) {
                    final int maskedAction = motionEvent.getAction() & MotionEvent.ACTION_MASK;
                    // The masked action is compared here, so a pointer down or up with pointer
                    // index above 0 is matched as well.
                    if (maskedAction == MotionEvent.ACTION_POINTER_DOWN ||
                            maskedAction == MotionEvent.ACTION_DOWN ||
                            maskedAction == MotionEvent.ACTION_POINTER_UP ||
                            maskedAction == MotionEvent.ACTION_UP) {
                        PA.TouchPoint touchPoint = new PA.TouchPoint();
                        // getActionIndex picks the pointer that went down or up, and its id is
                        // sent so later moves can be matched to it.
                        touchPoint.index = motionEvent.getPointerId(motionEvent.getActionIndex());
                        // 8: 按下
                        touchPoint.type = 8;
                        if (maskedAction == MotionEvent.ACTION_POINTER_UP ||
                                maskedAction == MotionEvent.ACTION_UP) {
                            // 9: 抬起
                            touchPoint.type = 9;
                        }

                        // Adds the area's offset, divides by the background size, and flips y so
                        // the bottom edge is 0; e.g. offset 400, getY 140 and height 1080 give 1 -
                        // 540/1080 = 0.5.
                        touchPoint.x = (motionEvent.getX() + tLeftMargin)/mWidth;
                        touchPoint.y = 1.0f - (motionEvent.getY() + tTopMargin)/mHeight;

                        if (mShadePic.getPosition().getResponse_x() > 0 && mShadePic.getPosition().getResponse_y() > 0){
                            // When both response values are positive, the real position is
                            // replaced by a fixed point on a 1920 by 1080 landscape or 1080 by
                            // 1920 portrait grid; e.g. landscape x 960 gives 0.5, and y 270 gives
                            // 1 - 0.25 = 0.75.
                            touchPoint.x = (float)mShadePic.getPosition().getResponse_x() * 1.0f / (mIsLandscape ? 1920 : 1080);
                            touchPoint.y = 1.0f - (float)mShadePic.getPosition().getResponse_y() * 1.0f / (mIsLandscape ? 1080 : 1920);
                        }

                        Log.e("ZQ","   SendTouch...."+ (touchPoint.x) + "     "+ (touchPoint.y) );

                        mPa.SendTouchPoint(touchPoint);
                        if (maskedAction == MotionEvent.ACTION_POINTER_UP ||
                                maskedAction == MotionEvent.ACTION_UP) {
                            // Dismissing after SendTouchPoint forwards the release before the
                            // dialog closes.
                            dismiss();
                        }
                    } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                        PA.TouchPoint touchPoint;
                        int pointCount = motionEvent.getPointerCount();
                        for (int i = 0; i < pointCount; i++) {
                            touchPoint = new PA.TouchPoint();
                            touchPoint.index = motionEvent.getPointerId(i);
                            // 10: 移动
                            touchPoint.type = 10;
                            touchPoint.x = (motionEvent.getX(i) + tLeftMargin)/mWidth;
                            touchPoint.y = 1.0f - (motionEvent.getY(i) + tTopMargin)/mHeight;
                            Utils.Mylog("motionEvent.getX(index)=====" + motionEvent.getX(i));
                            if (mShadePic.getPosition().getResponse_x() > 0 && mShadePic.getPosition().getResponse_y() > 0){
                                touchPoint.x = (float)mShadePic.getPosition().getResponse_x() * 1.0f / (mIsLandscape ? 1920 : 1080);
                                touchPoint.y = 1.0f - (float)mShadePic.getPosition().getResponse_y() * 1.0f / (mIsLandscape ? 1080 : 1920);
                            }

                            mPa.SendTouchPoint(touchPoint);
                        }
                    }

                    // Returning true consumes every event, which keeps the later move and up
                    // events arriving after a down.
                    return true;
                }
            });
        }
    }

}
