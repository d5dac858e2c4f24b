// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, JitPack only): a rounded line under the selected
// title that slides with the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    /** Line as wide as the title (the default). */
    private static final int MODE_MATCH_EDGE = 0;
    /** Line of exactly {@link #setLineWidth} pixels, centred under the title. */
    public static final int MODE_EXACTLY = 2;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private final ArgbEvaluator mArgb = new ArgbEvaluator();
    private List<Integer> mColors;
    private List<Rect> mPositions;
    private int mMode = MODE_MATCH_EDGE;
    private float mLineHeight;
    private float mLineWidth;
    private float mRoundRadius;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
        mLineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
        invalidate();
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
        invalidate();
    }

    public void setMode(int mode) {
        mMode = mode;
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        mPositions = titleBounds;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositions == null || mPositions.isEmpty()) return;
        Rect cur = mPositions.get(Math.min(Math.max(position, 0), mPositions.size() - 1));
        Rect next = mPositions.get(Math.min(Math.max(position + 1, 0), mPositions.size() - 1));
        float curLeft, curRight, nextLeft, nextRight;
        if (mMode == MODE_EXACTLY) {
            curLeft = cur.exactCenterX() - mLineWidth / 2;
            curRight = curLeft + mLineWidth;
            nextLeft = next.exactCenterX() - mLineWidth / 2;
            nextRight = nextLeft + mLineWidth;
        } else {
            curLeft = cur.left;
            curRight = cur.right;
            nextLeft = next.left;
            nextRight = next.right;
        }
        mLineRect.set(curLeft + (nextLeft - curLeft) * positionOffset, getHeight() - mLineHeight,
                curRight + (nextRight - curRight) * positionOffset, getHeight());
        if (mColors != null && !mColors.isEmpty()) {
            int c1 = mColors.get(Math.abs(position) % mColors.size());
            int c2 = mColors.get(Math.abs(position + 1) % mColors.size());
            mPaint.setColor((Integer) mArgb.evaluate(positionOffset, c1, c2));
        }
        invalidate();
    }

    /** Under a wrap_content MagicIndicator it takes the height of what it draws, not all the height offered. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : (int) Math.ceil(mLineHeight);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }
}
