package cn.tellanor.models.common.widget.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Vertical wheel of text items. offset items show above and below the selected one; a drag moves
 * the wheel and on release it settles on the nearest item and tells the OnItemSelectListener.
 * Unless cycling is disabled the items wrap around.
 */
public class WheelView extends View {

    public interface WheelItem {
        String getName();
    }

    public interface OnItemSelectListener {
        void onSelected(int index);
    }

    private final List<String> mItems = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mSelectedIndex;
    private int mOffset = 1;
    private boolean mCycleDisable;
    private int mTextColorNormal = Color.GRAY;
    private int mTextColorFocus = Color.BLACK;
    private float mScrollY;
    private float mLastY;
    private OnItemSelectListener mListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
    }

    /** Text size in px. */
    public void setTextSize(float size) {
        mPaint.setTextSize(size);
        requestLayout();
        invalidate();
    }

    public void setTextColor(int normalColor, int focusColor) {
        mTextColorNormal = normalColor;
        mTextColorFocus = focusColor;
        invalidate();
    }

    public void setOffset(int offset) {
        mOffset = offset;
        requestLayout();
    }

    public void setCycleDisable(boolean cycleDisable) {
        mCycleDisable = cycleDisable;
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        mListener = listener;
    }

    public void setItems(String[] items) {
        setItems(Arrays.asList(items), 0);
    }

    public void setItems(List<String> items, String selected) {
        setItems(items, Math.max(0, items.indexOf(selected)));
    }

    public void setItems(List<String> items, int selectedIndex) {
        mItems.clear();
        mItems.addAll(items);
        mSelectedIndex = mItems.isEmpty() ? 0 : Math.max(0, Math.min(selectedIndex, mItems.size() - 1));
        mScrollY = 0;
        invalidate();
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    private float itemHeight() {
        return mPaint.getTextSize() * 2.2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * (mOffset * 2 + 1));
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems.isEmpty()) {
            return;
        }
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        int shift = (int) (mScrollY / h);
        float rest = mScrollY - shift * h;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2;
        for (int i = -mOffset - 1; i <= mOffset + 1; i++) {
            int index = mSelectedIndex + shift + i;
            if (mCycleDisable) {
                if (index < 0 || index >= mItems.size()) {
                    continue;
                }
            } else {
                index = ((index % mItems.size()) + mItems.size()) % mItems.size();
            }
            float y = centerY + (i * h - rest);
            mPaint.setColor(Math.abs(y - centerY) < h / 2 ? mTextColorFocus : mTextColorNormal);
            canvas.drawText(mItems.get(index), getWidth() / 2f, y + baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mItems.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                mScrollY += mLastY - event.getY();
                mLastY = event.getY();
                if (mCycleDisable) {
                    float h = itemHeight();
                    mScrollY = Math.max(-mSelectedIndex * h, Math.min(mScrollY, (mItems.size() - 1 - mSelectedIndex) * h));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int index = mSelectedIndex + Math.round(mScrollY / itemHeight());
                index = mCycleDisable ? Math.max(0, Math.min(index, mItems.size() - 1))
                        : ((index % mItems.size()) + mItems.size()) % mItems.size();
                mScrollY = 0;
                boolean changed = index != mSelectedIndex;
                mSelectedIndex = index;
                invalidate();
                if (changed && mListener != null) {
                    mListener.onSelected(index);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
