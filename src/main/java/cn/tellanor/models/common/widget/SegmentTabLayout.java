/*
 * Draws a horizontal row of equal-width text segments inside a rounded, clipped area, fills the
 * selected segment with a highlight colour, and changes the selection on touch. The constructor
 * reads styled attributes and loads the labels into the default content provider. That provider
 * then supplies the count, labels and text size to both drawing and hit testing. onSizeChanged
 * builds the rounded clip path and touch region that draw and onTouchEvent rely on, and onDraw
 * does nothing until that has run. A selection change by touch or by setter redraws and notifies
 * the optional listener.
 */
package cn.tellanor.models.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.tellanor.gloudutils.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SegmentTabLayout extends View {

    Paint mPaint = new Paint();

    //绘制的路径
    Path mClipPath = new Path();
    Region mAreaRegion = new Region();

    //圆角弧度
    float mRadius = 60;

    //内容的颜色
    int mSelectTextColor = Color.WHITE;
    int mUnSelectTextColor = Color.GRAY;

    //内容的字大小
    float mTextSize = 20;

    //背景色
    private int mLBackgroundColor = Color.BLACK;
    //选择色
    private int mLForegroundColor = Color.GREEN;

    //当前选择的index
    int mCurrentSegmentIndex = 0;

    //内容提供，从何处获取数据
    IContentProvider iContentProvider;
    RectF layerRect;

    IContentProvider defaultContentProvider;

    public SegmentTabLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Without this, onDraw would not be called for this View.
        setWillNotDraw(false);

        setBackgroundColor(Color.TRANSPARENT);

        mPaint.setAntiAlias(true);

        defaultContentProvider = new DefaultContentProvider();

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SegmentTabLayout);

        // The default of 0 here replaces the field's initial 60, so corners are square unless the
        // attribute is set.
        mRadius = typedArray.getDimension(R.styleable.SegmentTabLayout_SeRadius, 0);
        mTextSize = typedArray.getDimension(R.styleable.SegmentTabLayout_ContentTextsSize, 20);
        mSelectTextColor = typedArray.getColor(R.styleable.SegmentTabLayout_ContentTextSelectColor, Color.WHITE);
        mUnSelectTextColor = typedArray.getColor(R.styleable.SegmentTabLayout_ContentTextUnSelectColor, Color.WHITE);
        mLForegroundColor = typedArray.getColor(R.styleable.SegmentTabLayout_ContentSelectBackgroundColor, Color.WHITE);
        mLBackgroundColor = typedArray.getColor(R.styleable.SegmentTabLayout_ContentUnSelectBackgroundColor, Color.WHITE);

        int resourceID = typedArray.getResourceId(R.styleable.SegmentTabLayout_ContentTexts, 0);
        if (resourceID != 0) {
            // Only an "array" resource is read with getStringArray; any other type yields an empty
            // array and is read as a single string label.
            String[] contentArray = "array".equals(getResources().getResourceTypeName(resourceID))
                    ? getResources().getStringArray(resourceID) : new String[0];
            if (contentArray.length == 0) {
                String content = getResources().getString(resourceID);
                defaultContentProvider.setContentTexts(Collections.singletonList(content));
            } else {
                defaultContentProvider.setContentTexts(Arrays.asList(contentArray));
            }
        } else {

            CharSequence text = typedArray.getText(R.styleable.SegmentTabLayout_ContentTexts);
            if (!TextUtils.isEmpty(text)) {
                defaultContentProvider.setContentTexts(Collections.singletonList(text.toString()));
            }
        }

        // This must come before the text-size call below, which goes through iContentProvider.
        setContentProvider(defaultContentProvider);


        // Text size is set again for each label while drawing, so this only primes the paint.
        mPaint.setTextSize(iContentProvider.getContentTextSize(mCurrentSegmentIndex));

        typedArray.recycle();
    }

    /**
     * Sets the fill colour of the selected segment.
     */
    public void setSelectBackgroundColor(@ColorRes int colorRes) {
        // Takes a colour resource id, not a colour value.
        this.mLForegroundColor = getResources().getColor(colorRes);
        invalidate();
    }

    public void setContentTexts(String... data) {
        // Replaces the labels but keeps mCurrentSegmentIndex as is, even if it is now past the
        // end.
        iContentProvider.setContentTexts(Arrays.asList(data));
        invalidate();
    }

    /**
     * Does not invalidate, so a new provider shows on the next redraw.
     */
    public void setContentProvider(IContentProvider iContentProvider) {
        this.iContentProvider = iContentProvider;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        RectF rectF = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
        mClipPath.reset();
        mClipPath.addRoundRect(rectF, mRadius, mRadius, Path.Direction.CW);

        Region region = new Region(0, 0, getMeasuredWidth(), getMeasuredHeight());
        // Region.setPath intersects the rounded path with the view bounds, so taps in the cut-off
        // corners miss the region and are ignored.
        mAreaRegion.setPath(mClipPath, region);

        layerRect = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // layerRect is null until the first onSizeChanged, so it marks that the clip path and
        // region exist.
        if (layerRect == null) {
            return;
        }

        drawBackground(canvas);
        drawForeground(canvas);
        drawContentText(canvas);
    }

    private void drawBackground(Canvas canvas) {
        canvas.drawColor(mLBackgroundColor);
    }

    private void drawForeground(Canvas canvas) {
        int contentSize = iContentProvider.getContentSize();
        if (contentSize == 0) {
            return;
        }
        // Integer division leaves any remainder uncovered on the right; width 301 with 3 items
        // gives 100-pixel segments and a 1-pixel strip.
        int itemSize = getMeasuredWidth() / contentSize;
        mPaint.setColor(Color.TRANSPARENT);

        //绘制选择框架对应的颜色
        mPaint.setColor(mLForegroundColor);
        // Only the selected segment gets a rectangle; an out-of-range index draws no highlight.
        for (int i = 0; i < contentSize; i++) {
            if (i == mCurrentSegmentIndex) {
                RectF rectF = new RectF(itemSize * i, 0, itemSize * (i + 1), getMeasuredHeight());
                canvas.drawRect(rectF, mPaint);
            }
        }

    }

    private void drawContentText(Canvas canvas) {
        int contentSize = iContentProvider.getContentSize();
        if (contentSize == 0) {
            return;
        }

        int itemSize = getMeasuredWidth() / contentSize;

        //绘制内容
        for (int i = 0; i < contentSize; i++) {

            if (i == mCurrentSegmentIndex) {
                mPaint.setColor(mSelectTextColor);
            } else {
                mPaint.setColor(mUnSelectTextColor);
            }
            String contentText = iContentProvider.getContentText(i);
            mPaint.setTextSize(iContentProvider.getContentTextSize(i));

            Paint.FontMetrics fm = mPaint.getFontMetrics();

            //计算内容的宽度，方便处理居中
            Rect rect = new Rect();
            mPaint.getTextBounds(contentText, 0, contentText.length(), rect);

            int textWidth = rect.width();

            // Places the baseline so the text's top-to-bottom extent centres on the view; height
            // 100, top -40, bottom 10 gives 50 + 20 - 5 = 65.
            int offY = (int) (getMeasuredHeight() / 2 - fm.top / 2 - fm.bottom / 2);

            //显示的内容在自己区域里面居中
            int startX = (itemSize - textWidth) / 2;

            int startY = offY;

            canvas.drawText(contentText, i * itemSize + startX, startY, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (mAreaRegion.contains((int) event.getX(), (int) event.getY())) {
                int contentSize = iContentProvider.getContentSize();

                int itemSize = contentSize == 0 ? 0 : getMeasuredWidth() / contentSize;
                if (itemSize == 0) {
                    return super.onTouchEvent(event);
                }

                // Width 301 with 3 items gives itemSize 100, so x = 300 yields index 3, which is
                // clamped to 2.
                int index = (int) event.getX() / itemSize;
                //宽度不能整除时，最右侧的余量归到最后一项
                if (index >= contentSize) {
                    index = contentSize - 1;
                }

                // Tapping the already selected segment neither redraws nor notifies.
                if (mCurrentSegmentIndex != index) {
                    mCurrentSegmentIndex = index;
                    invalidate();
                    if (iSegmentListener != null) {
                        iSegmentListener.onTabSelect(index);
                    }
                }
            }
        }
        // Selection reacts to ACTION_DOWN alone; the return value comes from View, which depends
        // on whether the view is clickable.
        return super.onTouchEvent(event);
    }

    public void setCurrentSegmentIndex(int currentSegmentIndex) {
        // There is no range check and no change check, so the listener is notified even when the
        // index is the same.
        this.mCurrentSegmentIndex = currentSegmentIndex;
        invalidate();
        if (iSegmentListener != null) {
            iSegmentListener.onTabSelect(currentSegmentIndex);
        }
    }

    ISegmentListener iSegmentListener;

    public void setSegmentListener(ISegmentListener iSegmentListener) {
        this.iSegmentListener = iSegmentListener;
    }

    /**
     * Supplies both drawing and touch handling, so getContentSize must match the positions that
     * getContentText accepts.
     */
    public interface IContentProvider {

        String getContentText(int position);

        int getContentSize();

        float getContentTextSize(int index);

        void setContentTexts(List<String> contentTexts);


    }

    /**
     * As an inner class it reads the view's current mTextSize, so every label uses the same size.
     */
    public class DefaultContentProvider implements IContentProvider {

        private List<String> contentTexts;

        @Override
        public String getContentText(int position) {
            return contentTexts.get(position);
        }

        @Override
        public int getContentSize() {
            // A null list counts as zero items, which makes drawing and touch handling stop early.
            return contentTexts == null ? 0 : contentTexts.size();
        }

        @Override
        public float getContentTextSize(int index) {
            return mTextSize;
        }

        @Override
        public void setContentTexts(List<String> contentTexts) {
            this.contentTexts = contentTexts;
        }
    }

    public interface ISegmentListener {

        void onTabSelect(int index);
    }

    @Override
    public void draw(Canvas canvas) {
        // Clips everything, including super.draw's background and onDraw, to the rounded path; the
        // path is empty before the first size change, and restore keeps the clip from affecting
        // later drawing.
        canvas.save();
        canvas.clipPath(mClipPath);

        super.draw(canvas);
        canvas.restore();
    }
}
