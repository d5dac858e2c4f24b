/*
 * Draws one on-screen key or mouse button as bitmaps scaled to the view's size, and shows the
 * pressed images while it is pressed and enabled. Bitmaps can be decoded only once the size is
 * known, so onSizeChanged runs Init and then builds the source and destination rectangles that
 * onDraw uses. Until a nonzero size arrives, onDraw draws nothing. Keyboard keys get a background
 * plus a centered glyph looked up by the config's name, and mouse buttons get a single image
 * chosen by name.
 */
package cn.tellanor.gamecontrol.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.view.View;

import cn.tellanor.gamecontrol.R;
import cn.tellanor.gamecontrol.bean.KeyboardBtnConfig;
import cn.tellanor.gamecontrol.utils.BitmapUtil;
import cn.tellanor.gamecontrol.utils.KeyboardViewUtils;

public class KeyboardViewBtn extends View {
    private KeyboardBtnConfig mKeyboardBtnConfig;
    private Bitmap mPressBitmap, mNormalBitmap;
    private Rect mRect;
    private RectF mRectF;
    private Bitmap mWordNormalBitmap, mWordPressBitmap;
    private Rect mWordRect;
    private RectF mWordRectF;
    private Context mContext;
    private int mWidth = 0, mHeight = 0, mWordHeigh, mWordWidth;
    private boolean mIsPress = false, mIsRound = true;
    private float mWordWidthWeight = 1.0f;
    private int mCenterX, mCenterY;
    /**
     * 0 draws a keyboard key with a glyph overlay and 1 draws a mouse button image; Init treats
     * every value other than 1 as a keyboard key.
     */
    private int mButtonType = 0;
    private int mAlpha = 255;

    public KeyboardViewBtn(Context aContext, KeyboardBtnConfig aConfig) {
        super(aContext);
        mContext = aContext;
        mKeyboardBtnConfig = aConfig;
        mIsRound = true;
    }

    public KeyboardViewBtn(Context aContext, KeyboardBtnConfig aConfig, int ButtonType) {
        super(aContext);
        mContext = aContext;
        mKeyboardBtnConfig = aConfig;
        mIsRound = true;
        mButtonType = ButtonType;
    }

    public KeyboardViewBtn(Context aContext, KeyboardBtnConfig aConfig,boolean aIsRound) {
        super(aContext);
        mContext = aContext;
        mKeyboardBtnConfig = aConfig;
        mIsRound = aIsRound;
    }

    /**
     * An int overload separate from View's float setAlpha, so it changes only the Paint alpha used
     * in onDraw, not the view's own transparency.
     */
    public void setAlpha(int aAlpha){
        mAlpha = aAlpha;
        postInvalidate();

    }

    @Override
    public void setPressed(boolean pressed) {
        mIsPress = pressed;
        postInvalidate();
    }

    /**
     * Must run after mWidth and mHeight are set, because every bitmap is decoded at the view size
     * or at the glyph size derived from it.
     */
    private void Init(){
        KeyboardViewUtils.KeyWordRes tWordRes = KeyboardViewUtils.GetKeyWordRes(mKeyboardBtnConfig.getName());
        if(mButtonType==1){
            int NormalRes = 0;
            int PressRes = 0;
            String name = mKeyboardBtnConfig.getName();
            // Any name not matched here leaves both resource ids at 0.
            if(name.equals("mouse_left")){
                NormalRes = R.drawable.mouse_left_btn_normal;
                PressRes = R.drawable.mouse_left_btn_select;
            }else if(name.equals("mouse_right")){
                NormalRes = R.drawable.mouse_right_btn_normal;
                PressRes = R.drawable.mouse_right_btn_select;
            }else if(name.equals("mouse_roll_up")){
                NormalRes = R.drawable.mouse_roll_up_normal;
                PressRes = R.drawable.mouse_roll_up_select;
            }else if(name.equals("mouse_roll_down")){
                NormalRes = R.drawable.mouse_roll_down_normal;
                PressRes = R.drawable.mouse_roll_down_select;
            }else if(name.equals("mouse_mid")){
                NormalRes = R.drawable.mouse_mid_btn_normal;
                PressRes = R.drawable.mouse_mid_btn_select;
            }
            mNormalBitmap = BitmapUtil.decodeBitmap(mContext, NormalRes, mWidth, mHeight);
            mPressBitmap = BitmapUtil.decodeBitmap(mContext, PressRes, mWidth, mHeight);
        }
        else {
            // Big keys give the glyph a smaller share of their width than normal keys. With
            // mIsRound false, both kinds use the same square key images.
            if (KeyboardViewUtils.IsBigKeyBtn(mKeyboardBtnConfig.getName())) {
                mWordWidthWeight = 0.46511f;

                mNormalBitmap = BitmapUtil.decodeBitmap(mContext, mIsRound ? R.drawable.keyboard_big_bitn_normal : R.drawable.keyboard_key_normal, mWidth, mHeight);
                mPressBitmap = BitmapUtil.decodeBitmap(mContext, mIsRound ? R.drawable.keyboard_big_btn_select : R.drawable.keyboard_key_select, mWidth, mHeight);
            } else {
                mWordWidthWeight = 0.55769f;
                mNormalBitmap = BitmapUtil.decodeBitmap(mContext, mIsRound ? R.drawable.keyboard_btn_normal : R.drawable.keyboard_key_normal, mWidth, mHeight);
                mPressBitmap = BitmapUtil.decodeBitmap(mContext, mIsRound ? R.drawable.keyboard_btn_selectl : R.drawable.keyboard_key_select, mWidth, mHeight);
            }
            // For a 100 by 100 view the glyph is 32 pixels high, and 55 pixels wide on a normal
            // key or 46 on a big key.
            mWordHeigh = (int) (0.326923f * mHeight);
            mWordWidth = (int) (mWidth * mWordWidthWeight);

            // With no glyph resources for the name, the glyph bitmaps stay null and onDraw draws
            // only the background.
            if (tWordRes != null) {
                mWordNormalBitmap = BitmapUtil.decodeBitmap(mContext, tWordRes.getmNormalRes(), mWordWidth, mWordHeigh);
                mWordPressBitmap = BitmapUtil.decodeBitmap(mContext, tWordRes.getmFocuseRes(), mWordWidth, mWordHeigh);
            } else {
                Log.e("ZQ","这个按键的配置是空的:"+mKeyboardBtnConfig.getName());
            }


        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = getWidth();
        mHeight = getHeight();
        // A zero size keeps the previous bitmaps and rectangles, while each nonzero change decodes
        // everything again at the new size.
        if (mWidth == 0 || mHeight == 0) return;
        Init();
        mCenterX = mWidth / 2;
        mCenterY = mHeight / 2;
        mRect = new Rect(0, 0, mWidth, mHeight);
        mRectF = new RectF(0, 0, mWidth, mHeight);
        if(mButtonType==0){
            mWordRect = new Rect(0, 0, mWordWidth, mWordHeigh);
            // The glyph is centered using integer halves, so an odd width loses a pixel: a 55 by
            // 32 glyph in a 100 by 100 key lands at 23,34 to 77,66. Mouse buttons never get these
            // rectangles or glyph bitmaps.
            mWordRectF = new RectF(mCenterX - mWordWidth / 2, mCenterY - mWordHeigh / 2, mCenterX + mWordWidth / 2, mCenterY + mWordHeigh / 2);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPressBitmap == null || mNormalBitmap == null) return;
        Paint paint = new Paint();
        // A pressed key is drawn fully opaque whatever mAlpha is. A disabled key also takes full
        // alpha when pressed, though it shows the normal images.
        paint.setAlpha(mIsPress ? 255 : mAlpha);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        Log.i("ZQ", "PRESS===>" + (mIsPress && isEnabled()));
        canvas.drawBitmap(mIsPress && isEnabled() ? mPressBitmap : mNormalBitmap, mRect, mRectF, paint);
        if (mWordPressBitmap == null || mWordNormalBitmap == null) {
            return;
        }
        canvas.drawBitmap(mIsPress && isEnabled() ? mWordPressBitmap : mWordNormalBitmap, mWordRect, mWordRectF, paint);


    }
}
