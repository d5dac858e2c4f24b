// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, JitPack only): a bottom line with a triangle under
// the selected title; the fork takes the triangle size as float.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.List;

public class TriangularPagerIndicator extends View implements IPagerIndicator {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private List<Rect> mPositions;
    private int mLineHeight;
    private float mTriangleWidth;
    private float mTriangleHeight;
    private float mAnchorX = -1;

    public TriangularPagerIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mLineHeight = (int) (3 * density);
        mTriangleWidth = 14 * density;
        mTriangleHeight = 8 * density;
    }

    public void setLineColor(int lineColor) {
        mPaint.setColor(lineColor);
        invalidate();
    }

    public void setLineHeight(int lineHeight) {
        mLineHeight = lineHeight;
        invalidate();
    }

    public void setTriangleWidth(float triangleWidth) {
        mTriangleWidth = triangleWidth;
        invalidate();
    }

    public void setTriangleHeight(float triangleHeight) {
        mTriangleHeight = triangleHeight;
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
        mAnchorX = cur.exactCenterX() + (next.exactCenterX() - cur.exactCenterX()) * positionOffset;
        invalidate();
    }

    /** Under a wrap_content MagicIndicator it takes the height of what it draws, not all the height offered. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : (int) Math.ceil(mLineHeight + mTriangleHeight);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int bottom = getHeight();
        canvas.drawRect(0, bottom - mLineHeight, getWidth(), bottom, mPaint);
        if (mAnchorX < 0) return;
        mPath.reset();
        mPath.moveTo(mAnchorX - mTriangleWidth / 2, bottom - mLineHeight);
        mPath.lineTo(mAnchorX + mTriangleWidth / 2, bottom - mLineHeight);
        mPath.lineTo(mAnchorX, bottom - mLineHeight - mTriangleHeight);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }
}
