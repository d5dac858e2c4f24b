package cn.tellanor.cloud.pc.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom navigation bar: one item per name, each an icon over a label with a red badge. Call
 * setDataSource and the style setters, then initDatas to build the items. The selected item has
 * the selected state (for selector icons) and the selected text colour.
 */
public class PCTabLayoutView extends LinearLayout {
    private String[] mNames = new String[0];
    private int[] mImgs = new int[0];
    private int mSelected;
    private int mImgWidth = LayoutParams.WRAP_CONTENT;
    private int mImgHeight = LayoutParams.WRAP_CONTENT;
    private int mImgTextSpace;
    private int mTextStyle;
    private int mTextSize;
    private int mTextColorRes;
    private int mTextSelectColorRes;
    private View[] mItems = new View[0];
    private TextView[] mLabels = new TextView[0];
    private TextView[] mBadges = new TextView[0];
    private OnItemOnclickListener mListener;

    public PCTabLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setDataSource(String[] names, int[] imgs, int selected) {
        mNames = names;
        mImgs = imgs;
        mSelected = selected;
    }

    public void setImageStyle(int width, int height) {
        mImgWidth = width;
        mImgHeight = height;
    }

    public void setImgTextSpace(int space) {
        mImgTextSpace = space;
    }

    /**
     * style is a Typeface style, size is in px, the colours are colour resource ids.
     */
    public void setTextStyle(int style, int size, int colorRes, int selectColorRes) {
        mTextStyle = style;
        mTextSize = size;
        mTextColorRes = colorRes;
        mTextSelectColorRes = selectColorRes;
    }

    public void initDatas() {
        removeAllViews();
        int count = mNames.length;
        mItems = new View[count];
        mLabels = new TextView[count];
        mBadges = new TextView[count];
        for (int i = 0; i < count; i++) {
            FrameLayout item = new FrameLayout(getContext());
            LinearLayout column = new LinearLayout(getContext());
            column.setOrientation(VERTICAL);
            column.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            icon.setImageResource(mImgs[i]);
            column.addView(icon, new LayoutParams(mImgWidth, mImgHeight));
            TextView label = new TextView(getContext());
            label.setText(mNames[i]);
            label.setTypeface(null, mTextStyle);
            if (mTextSize > 0) {
                label.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            }
            LayoutParams labelParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            labelParams.topMargin = mImgTextSpace;
            column.addView(label, labelParams);
            item.addView(column, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

            TextView badge = new TextView(getContext());
            GradientDrawable red = new GradientDrawable();
            red.setColor(0xFFFF3B30);
            red.setCornerRadius(1000);
            badge.setBackground(red);
            badge.setTextColor(Color.WHITE);
            badge.setGravity(Gravity.CENTER);
            badge.setVisibility(GONE);
            item.addView(badge);

            final int position = i;
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClicked(position);
                }
            });
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            mItems[i] = item;
            mLabels[i] = label;
            mBadges[i] = badge;
        }
        select(mSelected);
    }

    /**
     * A tap on the selected item reports onItemMoreClick. A tap on another item reports onItemClick
     * and selects it unless the listener returns false.
     */
    private void onItemClicked(int position) {
        if (position == mSelected) {
            if (mListener != null) {
                mListener.onItemMoreClick(position);
            }
        } else if (mListener == null || mListener.onItemClick(position)) {
            select(position);
        }
    }

    private void select(int position) {
        mSelected = position;
        for (int i = 0; i < mItems.length; i++) {
            mItems[i].setSelected(i == position);
            int colorRes = i == position ? mTextSelectColorRes : mTextColorRes;
            if (colorRes != 0) {
                mLabels[i].setTextColor(ContextCompat.getColor(getContext(), colorRes));
            }
        }
    }

    public void setOnItemOnclickListener(OnItemOnclickListener listener) {
        mListener = listener;
    }

    /**
     * Shows count on the item's badge, "99+" above 99; 0 or less hides the badge.
     */
    public void setDotsCount(int position, int count) {
        if (position < 0 || position >= mBadges.length) {
            return;
        }
        TextView badge = mBadges[position];
        int size = badgeSize();
        badge.setText(count > 99 ? "99+" : String.valueOf(count));
        badge.setTextSize(TypedValue.COMPLEX_UNIT_PX, size * 0.7f);
        badge.setMinWidth(size);
        badge.setPadding(size / 4, 0, size / 4, 0);
        placeBadge(badge, FrameLayout.LayoutParams.WRAP_CONTENT, size);
        badge.setVisibility(count > 0 ? VISIBLE : GONE);
    }

    /**
     * Shows or hides a small dot without a number on the item.
     */
    public void showDot(int position, boolean show) {
        if (position < 0 || position >= mBadges.length) {
            return;
        }
        TextView badge = mBadges[position];
        int size = badgeSize() / 2;
        badge.setText("");
        badge.setMinWidth(0);
        badge.setPadding(0, 0, 0, 0);
        placeBadge(badge, size, size);
        badge.setVisibility(show ? VISIBLE : GONE);
    }

    private int badgeSize() {
        return mTextSize > 0 ? mTextSize * 4 / 3 : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
    }

    /**
     * Top of the item, right of the icon's centre.
     */
    private void placeBadge(TextView badge, int width, int height) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        params.leftMargin = mImgWidth > 0 ? mImgWidth : height;
        badge.setLayoutParams(params);
    }

    public interface OnItemOnclickListener {
        /**
         * Returns whether the tapped item becomes the selected one.
         */
        boolean onItemClick(int position);

        boolean onItemMoreClick(int position);
    }
}
