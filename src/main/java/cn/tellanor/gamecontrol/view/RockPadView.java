/*
 * Draws a circular key wheel: a central bar bitmap and, while open, one 45-degree arc bitmap and
 * one label bitmap per configured key, with slot 0 at the top and slots running clockwise.
 * onSizeChanged derives the sizes from the view's size, decodes the bar and arc bitmaps at those
 * sizes, then has LoadWordBitmaps decode the per-key labels, which setmList also refreshes.
 * onTouchEvent stores the touch point, turns it into an angle with CalulateXYAnagle and a distance
 * percentage with getPower, and maps the angle to a slot with Anagle2Postion. The selected slot is
 * reported through IRockSelectListener when the finger lifts. Edit mode keeps the wheel open;
 * otherwise it is open only while a finger that went down near the centre is held.
 */
package cn.tellanor.gamecontrol.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;

import cn.tellanor.gamecontrol.R;
import cn.tellanor.gamecontrol.bean.KeyboardBtnConfig;
import cn.tellanor.gamecontrol.utils.BitmapUtil;
import cn.tellanor.gamecontrol.utils.KeyboardViewUtils;

import java.util.ArrayList;
import java.util.List;

public class RockPadView extends View {
    private int mWidth = 0;
    private int mHeight = 0;

    private float mCenterX = 0;
    private float mCenterY = 0;
    //  发射 雷达扩散 圆扇 覆盖半径
    private float mRadius = 0;

    /**
     * Set to a fifth of the width in onSizeChanged; a non-edit ACTION_DOWN must land inside a
     * square of this half-side around the centre, and SelfDraw and drawList use it as the centre
     * circle radius.
     */
    private float mCenterCircleRadius = 0;

    private Context mContext;

    //画笔 中央字符画笔
    private Paint mCenterTextPaint;
    /**
     * Read only by drawCenterText, which draws nothing when it is null or empty.
     */
    private String mCetnerStr = "按键轮盘";
    private int mCenterTextColor = Color.RED;
    private float mCenterTextSize = 36;

    //画笔-圆扇  文字
    private Paint mSectorListPaint;
    private Paint mSectorListTextPaint;
    //要显示的列表
    private List<KeyboardBtnConfig> mList = new ArrayList<>();
    //是否要显示扇形栏
    private boolean mSectorIsOpen = false;


    //点击坐标
    private float mPostionX = 0;
    /**
     * Last touch point in view pixels, overwritten on every handled event and read by getPower.
     */
    private float mPostionY = 0;

    private int mCenterRadius = 0;// 中央菜单的半径
    /**
     * Fraction of the view width used as the centre bar's diameter: a 400 px view gives 135.16, so
     * mCenterRadius 67 and a 134 px square bar.
     */
    private final float mCenterBarRatio = 0.3379f;

    //小扇形资源
    private Bitmap mArcBitmap, mArcSelectBitmap;
    //小扇形 辅助参数
    private final float mArcWidthRatio = 0.3263f;
    /**
     * Arc bitmap size as fractions of view width and height; a 400x400 view gives a 130x137 px
     * arc.
     */
    private final float mArcHeightRatio = 0.3449f;
    private int mArcWidth, mArcHeight;
    private Rect mArcSrcRect;

    //中央bar
    private Bitmap mBarBitmap, mBarSelectBitmap;
    private RectF mBarDstRectF;//终点 rect
    private Rect mBarSrcRect;//原 rect

    //文字部分 的宽高 单个文字
    private int mWordWidth = 0;
    private int mWordHeight = 0;
    private Rect mNormalWordSrcRect;

    private int mBigWordWidth = 0;
    private int mBigWordHeight = 0;
    private Rect mBigWordSrcRect;

    //是否是预览状态
    private boolean mPreview = false;

    //选择的位置 -1未选择 0-7
    private int mSelectPostion = -1;

    //每个方位扫过的角度
    private final float mSweepAngle = 45;

    //缓存所有引用
    private PorterDuffXfermode mPorterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
    /**
     * Label bitmaps per slot, normal and selected; with eight slots the key list can hold at most
     * eight entries, and slots without a label resource share one placeholder bitmap.
     */
    private Bitmap[] mWordNormalList = new Bitmap[8];
    private Bitmap[] mWordSelectList = new Bitmap[8];

    //是否是配置状态
    private boolean mEditMode = false;

    //选择时 通知外层接口
    private IRockSelectListener mIRockSelectListener = null;

    /**
     * Called from onTouchEvent on ACTION_UP while a slot is selected, with the slot index and its
     * list entry, or null when the list has no entry at that index.
     */
    public interface IRockSelectListener {
        public void OnRockSelect(int pPostion, KeyboardBtnConfig pInfo);
    }

    public RockPadView(Context context) {
        super(context);
        init(context);
    }

    public RockPadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RockPadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Starts in edit mode with the wheel already open, so all slots show without a touch.
     */
    public RockPadView(Context context, boolean pEditMode) {
        super(context);
        mEditMode = pEditMode;
        mSectorIsOpen = pEditMode;
        init(context);

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RockPadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }


    /**
     * Decodes the bar and arc bitmaps at their native size so these fields hold bitmaps before
     * onSizeChanged replaces them with sized copies.
     */
    private void init(Context context) {
        this.mContext = context;
        mCenterTextPaint = new Paint();

        mSectorListPaint = new Paint();
        mSectorListPaint.setAlpha(127);
        mSectorListPaint.setAntiAlias(true);
        mSectorListPaint.setColor(0x80959595);
        mSectorListPaint.setStrokeWidth(3);
        mSectorListPaint.setStyle(Paint.Style.FILL);

        mSectorListTextPaint = new Paint();
        mSectorListTextPaint.setAntiAlias(true);
        mSectorListTextPaint.setStyle(Paint.Style.FILL);


        //先按原尺寸加载，尺寸变化后再按宽高重新加载
        mBarBitmap = BitmapUtil.decodeBitmap(mContext, R.drawable.charpad_view_center_bar);
        mBarSelectBitmap = BitmapUtil.decodeBitmap(mContext, R.drawable.charpad_view_center_bar_select);
        mArcBitmap = BitmapUtil.decodeBitmap(mContext, R.drawable.charpad_view_arc);
        mArcSelectBitmap = BitmapUtil.decodeBitmap(mContext, R.drawable.charpad_view_arc_select);
    }


    /**
     * Sets the label paint's text size; DrawBitmap draws labels as bitmaps, where text size has no
     * effect, so this changes only the text drawn by drawList.
     */
    public void SetFontSize(float fontsize) {
        mSectorListTextPaint.setTextSize(fontsize);
    }


    /***
     * 计算坐标结果的角度
     */
    private float CalulateXYAnagle(double pCenterPointX, double pCenterPointY, double pPointX, double pPointY) {

        // atan of |dy/dx| gives the 0..90 degree offset from the horizontal, and the branches
        // place it by quadrant so the result runs counter-clockwise in -180..180 with screen y
        // pointing down. A zero dx divides to infinity and gives 90. Example: 10 px right of and
        // 20 px above the centre gives atan(2) = 63.4, returned as is.
        float angle = (float) (Math.atan(Math.abs((pPointY - pCenterPointY) / (pPointX - pCenterPointX))) * 180 / Math.PI);
        if (pPointX > pCenterPointX && pPointY > pCenterPointY)
        {
            return -angle;
        } else if (pPointX > pCenterPointX && pPointY < pCenterPointY)
        {
            return angle;
        } else if (pPointX <= pCenterPointX && pPointY > pCenterPointY)
        {
            // Left of (or on) the vertical line and below: an offset of 30 degrees gives -150.
            return angle - 180;
        } else {
            // Left and above, so 30 gives 150; a point straight above gives 180 - 90 = 90.
            return 180 - angle;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // A disabled view still consumes the event, so nothing behind it receives it.
        if (!isEnabled()) {
            return true;
        }

        if ((event.getSource() & InputDevice.SOURCE_MOUSE) == InputDevice.SOURCE_MOUSE) {
            Log.i("ZQ", "鼠标的事件就不响应了....");
            return true;
        }

        int eventaction = event.getAction();
        int action = eventaction & MotionEvent.ACTION_MASK;
        mPostionX = event.getX();
        mPostionY = event.getY();

        // Open state before this event, used to restore it when a down is rejected and to decide
        // whether to redraw.
        boolean tProSectorIsOpen = mSectorIsOpen;
        // With zero or one entry the wheel does not react; the event is then consumed only outside
        // edit mode.
        if (mList.size() > 1) {

            //抬起时通知选中项
            if (action == MotionEvent.ACTION_UP && mSelectPostion >= 0) {
                if (null != mIRockSelectListener) {
                    mIRockSelectListener.OnRockSelect(mSelectPostion, mList.size() > mSelectPostion ? mList.get(mSelectPostion) : null);
                }
            }

            //普通模式 抬起都是关闭， //编辑模式 都是打开
            mSectorIsOpen = (!(action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) || mEditMode;

            //按下必须在中心区域内
            if (!mEditMode && action == MotionEvent.ACTION_DOWN) {
                // The centre test is a square, not a circle: for a 400x400 view a down must fall
                // strictly between 120 and 280 on both axes.
                boolean tIsRange = mPostionX > mCenterX - mCenterCircleRadius && mPostionX < mCenterX + mCenterCircleRadius &&
                        mPostionY > mCenterY - mCenterCircleRadius && mPostionY < mCenterY + mCenterCircleRadius;
                if (!tIsRange) {
                    // Returning false on ACTION_DOWN makes Android stop delivering the rest of
                    // this gesture to the view.
                    mSectorIsOpen = tProSectorIsOpen;
                    return false;
                }
            }


            //抬起 不选择任何项
            if (mSectorIsOpen == false) {
                mSelectPostion = -1;
            }

            //打开状态有改变
            if ((!(action == MotionEvent.ACTION_UP)) != tProSectorIsOpen) {
                // Redraws only when "open now" (any action except UP) differs from the state
                // before the event.
                postInvalidate();
            }

            float tAngle = CalulateXYAnagle(mCenterX, mCenterY, mPostionX, mPostionY);
            int tPower = getPower();
            //动力
            if (tPower > 30) {
                Log.i("ZQ", "SOURCE=" + event.getSource() + "  tPower==" + tPower + "  tAngle=" + tAngle);
                //角度
                mSelectPostion = Anagle2Postion(tAngle);
                postInvalidate();

                // In edit mode the event is consumed only when a slot is selected and a listener
                // is set; otherwise it falls through to return false.
                if (mEditMode && mSelectPostion >= 0 && null != mIRockSelectListener) {
                    return true;  //编辑模式下已选中时消费事件
                }
            } else {
                mSelectPostion = -1;
                postInvalidate();
            }
        }

        // Normal mode consumes every event that gets here; edit mode lets other views handle it.
        return !mEditMode;
    }


    /**
     * 刷新文字状态资源，回收旧的文字图片
     */
    private void LoadWordBitmaps() {

        // Old label bitmaps are recycled first; the isRecycled check matters because several slots
        // may hold the same placeholder, which must be recycled only once.
        for (int i = 0; i < mWordNormalList.length; i++) {
            if (null != mWordNormalList[i] && !mWordNormalList[i].isRecycled()) {
                mWordNormalList[i].recycle();
            }
        }

        for (int i = 0; i < mWordSelectList.length; i++) {
            if (null != mWordSelectList[i] && !mWordSelectList[i].isRecycled()) {
                mWordSelectList[i].recycle();
            }
        }
        mWordNormalList = new Bitmap[8];
        mWordSelectList = new Bitmap[8];


        int screenWidth = getWidth();
        // Before layout the width is 0, so only the clearing above takes effect and every slot
        // stays null; onSizeChanged calls this again once a size is known.
        if (screenWidth == 0) {
            return;
        }
        // Scales the dimension-based label sizes by the actual width relative to px_410; a view
        // twice that wide doubles both label sizes.
        float tScreenScale = screenWidth * 1.0f / (mContext.getResources().getDimensionPixelSize(R.dimen.px_410));

        mWordWidth = (int) (mContext.getResources().getDimensionPixelSize(R.dimen.px_58) * tScreenScale);
        mWordHeight = (int) (mContext.getResources().getDimensionPixelSize(R.dimen.px_34) * tScreenScale);
        mNormalWordSrcRect = new Rect(0, 0, mWordWidth, mWordHeight);

        // Decoded once and shared by every slot whose name is empty or has no label resource.
        Bitmap tEmpStr = BitmapUtil.decodeBitmap(mContext, R.drawable.keyboard_empty_str_normal, mWordWidth, mWordHeight);
        Bitmap tEmpSelectStr = BitmapUtil.decodeBitmap(mContext, R.drawable.keyboard_empty_str_focused, mWordWidth, mWordHeight);


        // Indexes the eight-slot arrays directly with i, so entries beyond the eighth have no
        // slot.
        for (int i = 0; i < mList.size(); i++) {
            String tName = mList.get(i).getName();
            KeyboardViewUtils.KeyWordRes tKeyWordRes = KeyboardViewUtils.GetKeyWordRes(tName);
            if (!TextUtils.isEmpty(tName) && tKeyWordRes != null) {

                int tPostionWordWidth = mWordWidth;
                int tPostionWordHeight = mWordHeight;

                // Keys IsBigKeyBtn reports as big use the larger px_120 by px_44 size;
                // mBigWordSrcRect is rebuilt to match, the same size for each big key.
                if(KeyboardViewUtils.IsBigKeyBtn(tName)){
                    mBigWordWidth = (int) (mContext.getResources().getDimensionPixelSize(R.dimen.px_120) * tScreenScale);
                    mBigWordHeight = (int) (mContext.getResources().getDimensionPixelSize(R.dimen.px_44) * tScreenScale);
                    mBigWordSrcRect = new Rect(0, 0, mBigWordWidth, mBigWordHeight);
                    tPostionWordWidth = mBigWordWidth;
                    tPostionWordHeight = mBigWordHeight;
                    mBigWordSrcRect = new Rect(0, 0, tPostionWordWidth, tPostionWordHeight);
                }
                Log.e("ZQ", tName + "  tWidth:" + screenWidth + "  postion----------------->>>>" + i + "___" + tPostionWordWidth + "___mWordHeight:" + tPostionWordHeight);
                mWordNormalList[i] = BitmapUtil.decodeBitmap(mContext, tKeyWordRes.getmNormalRes(), tPostionWordWidth, tPostionWordHeight);
                mWordSelectList[i] = BitmapUtil.decodeBitmap(mContext, tKeyWordRes.getmFocuseRes(), tPostionWordWidth, tPostionWordHeight);
            } else {
                mWordNormalList[i] = tEmpStr;
                mWordSelectList[i] = tEmpSelectStr;
            }
        }

    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        Log.e("ZQ", "RockPadView onSizeChanged.............");
        //空间大小改变 重新设置 每个状态 的图片资源


        mWidth = getWidth();
        mHeight = getHeight();
        // The centre and radii come from the width; only mCenterY and the arc height use the
        // height. A 400x400 view gives centre (200,200), mRadius 190, centre circle 80 and bar
        // radius 67.
        mCenterX = mWidth / 2.0f;
        mRadius = mWidth / 2.0f - 10;
        mCenterY = mHeight / 2.0f;

        mCenterCircleRadius = mWidth * 0.2f;
        mCenterRadius = (int) (mWidth * mCenterBarRatio / 2.0f);

        mArcWidth = (int) (mWidth * mArcWidthRatio);
        mArcHeight = (int) (mHeight * mArcHeightRatio);
        // Source rects use the same sizes that the bitmaps below are requested at, so each whole
        // bitmap maps into its destination.
        mArcSrcRect = new Rect(0, 0, mArcWidth, mArcHeight);


        mBarSrcRect = new Rect(0, 0, mCenterRadius * 2, mCenterRadius * 2);
        // Square of side 2*mCenterRadius centred on the view; the bar is scaled into it.
        mBarDstRectF = new RectF(mCenterX - mCenterRadius, mCenterY - mCenterRadius, mCenterX + mCenterRadius, mCenterY + mCenterRadius);
        Log.i("ZQ", (mCenterRadius * 2) + "____" + "barinfo:" + mBarDstRectF.toString() + "_____" + mBarSrcRect.toString());


        // Replaces the native-size bitmaps from init with copies requested at the computed sizes.
        mBarBitmap = BitmapUtil.decodeBitmap(mContext, R.drawable.charpad_view_center_bar, mCenterRadius * 2, mCenterRadius * 2);
        mBarSelectBitmap = BitmapUtil.decodeBitmap(mContext, R.drawable.charpad_view_center_bar_select, mCenterRadius * 2, mCenterRadius * 2);
        mArcBitmap = BitmapUtil.decodeBitmap(mContext, R.drawable.charpad_view_arc, mArcWidth, mArcHeight);
        mArcSelectBitmap = BitmapUtil.decodeBitmap(mContext, R.drawable.charpad_view_arc_select, mArcWidth, mArcHeight);


        Log.i("ZQ", "扇形宽高:mArcWidth=" + mArcWidth + "   mArcHeight=" + mArcHeight + "   总宽高:" + mWidth + "   mHeight:" + mHeight);


        // Label sizes depend on the new width, so the labels are rebuilt last.
        LoadWordBitmaps();

    }

    public boolean ismPreview() {
        return mPreview;
    }

    /**
     * Only picks which bar bitmap DrawBitmap uses while open; nothing redraws here, so the change
     * shows at the next draw.
     */
    public void setmPreview(boolean pPreview) {
        this.mPreview = pPreview;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Log.i("ZQ", "onDraw....");
        // A zero centre means onSizeChanged has not run yet, so the centre is taken from the
        // current size; the integer division drops the half pixel of odd sizes.
        if (mCenterX == 0) {
            //如果是第一次绘制  赋值给 圆心
            mCenterX = getWidth() / 2;
            mCenterY = getHeight() / 2;
        }
        DrawBitmap(canvas);
    }

    /**
     * When open, draws one arc and one label per list entry plus a rotated centre bar; when
     * closed, only the unrotated normal bar.
     */
    private void DrawBitmap(Canvas canvas) {
        Paint tPicPaint = new Paint();
        tPicPaint.setAntiAlias(true);
        tPicPaint.setStyle(Paint.Style.FILL);

        RectF tDstRect;
        if(mSectorIsOpen){
            float mSectorAngle = -90 ;
            for (int index = 0; index < mList.size(); index++) {
                canvas.save();
                // Each arc sits in the top band just right of the vertical centre line and is
                // rotated index*45 degrees clockwise about the centre, so index 0 spans from
                // straight up to the upper right, matching Anagle2Postion.
                tDstRect = new RectF(mCenterX+4 , 0 , (mCenterX+4+mArcWidth) , mArcHeight );
                canvas.rotate(index * 45 , mCenterX, mCenterY);
                Bitmap arcBitmap = mSelectPostion == index ? mArcSelectBitmap : mArcBitmap;
                canvas.drawBitmap(arcBitmap , mArcSrcRect , tDstRect , tPicPaint);
                canvas.restore();

                float tTextAngle = (float) Math.toRadians(mSectorAngle+20f);
                Math.cos(tTextAngle);
                Math.sin(tTextAngle);

                // Labels sit at each arc's middle, 22.5 degrees past its start, at 0.72*mRadius
                // from the centre: index 0 with mRadius 190 is at -67.5 degrees and 136.8 px,
                // giving (52, -126) relative to the centre, up and right.
                int labelX = (int) (Math.cos(Math.toRadians(mSectorAngle+22.5f)) * (mRadius*1.44) /2);
                int labelY = (int) (Math.sin(Math.toRadians(mSectorAngle+22.5f)) * (mRadius*1.44) /2);

                canvas.save();
                canvas.translate(mCenterX, mCenterY);
                mSectorListTextPaint.setTextAlign(Paint.Align.CENTER);

                boolean isBig = KeyboardViewUtils.IsBigKeyBtn(mList.get(index).getName());
                // Centred on the label point and sized to the big or normal label dimensions,
                // matching the bitmap and source rect picked below.
                RectF labelDstRect = new RectF(labelX - (isBig?mBigWordWidth:mWordWidth) / 2f, labelY - (isBig?mBigWordHeight:mWordHeight) / 2f,
                        labelX + (isBig?mBigWordWidth:mWordWidth) / 2f, labelY + (isBig?mBigWordHeight:mWordHeight) / 2f);
                Bitmap tTextBitmap = mSelectPostion == index ? mWordSelectList[index] : mWordNormalList[index];
                canvas.drawBitmap(tTextBitmap, isBig?mBigWordSrcRect:mNormalWordSrcRect, labelDstRect, mSectorListTextPaint);
                canvas.restore();
                // Advances with index so each label follows its rotated arc.
                mSectorAngle += 45;
            }


            //画中间的 状态
            canvas.save();
            // Turns the bar towards the selected slot; with no selection (-1) it is turned -45
            // degrees.
            canvas.rotate(mSelectPostion *  45, mCenterX , mCenterY);
            // The highlighted bar is used only outside edit and preview modes.
            Bitmap barBitmap = ((!mEditMode &&!mPreview) ? mBarSelectBitmap : mBarBitmap);
            canvas.drawBitmap(barBitmap , mBarSrcRect , mBarDstRectF , tPicPaint);
            canvas.restore();

        }else{
            //没有打开扇形栏 只画中间的bar
            canvas.drawBitmap(mBarBitmap , mBarSrcRect , mBarDstRectF , tPicPaint);
        }

    }

    public boolean ismSectorIsOpen() {
        return mSectorIsOpen;
    }

    /**
     * Does not redraw; the new state shows at the next draw.
     */
    public void setmSectorIsOpen(boolean pSectorIsOpen) {
        this.mSectorIsOpen = pSectorIsOpen;
    }

    /**
     * Draws the wheel with paints only: a translucent grey disc with a solid grey outline at the
     * centre, then the sector list and the centre text on top.
     */
    private void SelfDraw(Canvas canvas) {

        Paint tCenterpaint = new Paint();
        tCenterpaint.setAlpha(127);
        tCenterpaint.setAntiAlias(true);
        tCenterpaint.setColor(0x80959595);
        tCenterpaint.setStrokeWidth(3);
        tCenterpaint.setStyle(Paint.Style.FILL);

        canvas.drawCircle(mCenterX, mCenterY, mCenterCircleRadius, tCenterpaint);

        //画边框
        tCenterpaint.setColor(0xff959595);
        tCenterpaint.setStrokeWidth(3);
        tCenterpaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(mCenterX, mCenterY, mCenterCircleRadius, tCenterpaint);

        drawList(canvas);
        drawCenterText(canvas);
    }


    /**
     * While open, draws eight 45-degree pie sectors clockwise from straight up, each with its
     * entry's name as text, inside an offscreen layer, then cuts out the centre circle.
     */
    private void drawList(Canvas canvas) {

        Log.i("ZQ", "mSectorIsOpen=" + mSectorIsOpen);
        if (mSectorIsOpen) {

            float startAngle = -90;
            float singleAngle = 360 / 8;

            RectF paintF = new RectF(mCenterX - mRadius, mCenterY - mRadius, mCenterX + mRadius, mCenterY + mRadius);


            int layer = canvas.saveLayer(0, 0, mWidth, mHeight, null, Canvas.ALL_SAVE_FLAG);
            // Runs i from 1 to 8 and reads mList.get(i) each time, so it needs at least nine
            // entries; sector i is highlighted when mSelectPostion equals i.
            for (int i = 1; i < 9; i++) {
                canvas.save();
                canvas.translate(0, 0);

                //先填充
                mSectorListPaint.setColor(mSelectPostion == i ? 0xffff0000 : 0x80959595);
                mSectorListPaint.setStrokeWidth(3);
                mSectorListPaint.setStyle(Paint.Style.FILL);
                canvas.drawArc(paintF, startAngle, singleAngle, true, mSectorListPaint);

                //描边
                mSectorListPaint.setColor(0x80959595);
                mSectorListPaint.setStrokeWidth(mSelectPostion == i ? 6 : 3);
                mSectorListPaint.setStyle(Paint.Style.STROKE);
                canvas.drawArc(paintF, startAngle, singleAngle, true, mSectorListPaint);
                //平移到圆心
                canvas.translate(mCenterX, mCenterY);

                float tTextAngle = (float) Math.toRadians(startAngle + singleAngle / 2);
                // Text goes at the sector's mid-angle, mRadius/2 + mRadius/15 from the centre:
                // about 107.7 px for mRadius 190.
                float tTextRadius = mRadius / 2.0f + mRadius / 15.0f;
                double tTextDrawX = tTextRadius * Math.cos(tTextAngle);
                double tTextDrawY = tTextRadius * Math.sin(tTextAngle);
                canvas.drawText(mList.get(i).getName(), (float) tTextDrawX, (float) tTextDrawY, mSectorListTextPaint);
                startAngle += singleAngle;
                canvas.restore();
            }

            mSectorListPaint.setStyle(Paint.Style.FILL);
            mSectorListPaint.setColor(Color.BLACK);

            // PorterDuff.Mode.DST_OUT 挖掉中心圆区域
            mSectorListPaint.setXfermode(mPorterDuffXfermode);
            // DST_OUT removes pixels only within the layer saved above, so the hole shows what was
            // drawn before the layer instead of clearing the whole canvas.
            canvas.drawCircle(mCenterX, mCenterY, mCenterCircleRadius, mSectorListPaint);

            mSectorListPaint.setXfermode(null);
            canvas.restoreToCount(layer);

        }
    }

    /**
     * 计算文字的长度
     */
    private float getTextViewLength(Paint paint, String str) {
        // Null or empty text measures as 0.
        if (TextUtils.isEmpty(str)) {
            return 0;
        }

        return paint.measureText(str);
    }

    private void drawCenterText(Canvas canvas) {
        if (TextUtils.isEmpty(mCetnerStr)) {
            return;
        }

        mCenterTextPaint.setColor(mCenterTextColor);
        mCenterTextPaint.setTextSize(mCenterTextSize);
        float tTextWidth = getTextViewLength(mCenterTextPaint, mCetnerStr);
        Log.i("ZQ", "tTextWidth==" + tTextWidth);
        mCenterTextPaint.setTextSize(mCenterTextSize);
        // Centred horizontally from the measured width; adding half the text size to the baseline
        // roughly centres the glyphs vertically.
        canvas.drawText(mCetnerStr, mCenterX - tTextWidth / 2f, mCenterY + (mCenterTextSize / 2), mCenterTextPaint);
    }


    public int getmCenterTextColor() {
        return mCenterTextColor;
    }

    public void setmCenterTextColor(int pCenterTextColor) {
        this.mCenterTextColor = pCenterTextColor;
    }


    public String getmCetnerStr() {
        return mCetnerStr;
    }

    public void setmCetnerStr(String pCetnerStr) {
        this.mCetnerStr = pCetnerStr;
    }

    public List<KeyboardBtnConfig> getmList() {
        return mList;
    }

    public void setmList(List<KeyboardBtnConfig> pList) {
        // Keeps the caller's list object itself; later changes to it show at the next draw, but
        // labels are rebuilt only by another setmList or a size change.
        this.mList = pList;
        LoadWordBitmaps();
        postInvalidate();
    }


    public int getPower() {
        // Integer percentage of mRadius, truncated: with mRadius 190, a touch 76 px away gives 40
        // and one 57 px away gives 30, which onTouchEvent still treats as too close. Values above
        // 100 mean the touch is outside the wheel.
        return (int) ((Math.sqrt((mPostionX - mCenterX) * (mPostionX - mCenterX) + (mPostionY - mCenterY) * (mPostionY - mCenterY)) * 100) / mRadius);
    }

    public boolean ismEditMode() {
        return mEditMode;
    }

    public void setmEditMode(boolean pEditMode) {
        // Turning edit mode on opens the wheel; turning it off leaves the open state as it is.
        this.mEditMode = pEditMode;
        if (mEditMode) {
            mSectorIsOpen = true;
        }
        postInvalidate();
    }

    public IRockSelectListener getmIRockSelectListener() {
        return mIRockSelectListener;
    }

    public void setIRockSelectListener(IRockSelectListener pIRockSelectListener) {
        this.mIRockSelectListener = pIRockSelectListener;
    }


    /**
     * 将角度值转换成位置
     *
     * @param angle
     * @return 位置 0~7
     */
    private int Anagle2Postion(float angle) {
        // Maps a CalulateXYAnagle angle to a clockwise slot starting at the top: 45..90 is 0,
        // 0..45 is 1, 90..135 is 7, 135..180 is 6. The bounds are exclusive, so 0, 45, 90, 135,
        // 180 and -180 match nothing and fall to the final 1. The negative checks bound only one
        // side, so -45, -90 and -135 reach slots 3, 4 and 5.
        if (angle > 0 && angle < 45) {
            return 1;
        } else if (angle > 45 && angle < 90) {
            return 0;
        } else if (angle > 90 && angle < 135) {
            return 7;
        } else if (angle > 135 && angle < 180) {
            return 6;
        } else if (angle < 0 && angle > -45) {
            return 2;
        } else if (angle < 0 && angle > -90) {
            return 3;
        } else if (angle < 0 && angle > -135) {
            return 4;
        } else if (angle < 0 && angle > -180) {
            return 5;
        }
        return 1;
    }


}
