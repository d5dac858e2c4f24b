/*
 * Shows a list of strings as a popup, one inflated row per string inside the layout's linear
 * container, and reports a tapped row to the listener with its text and index. Each constructor
 * builds and measures all rows through initLayout, so the cached size is ready before the popup is
 * shown. Each row carries its index as a view tag, which onClick turns back into the list entry.
 * The two show methods set a shown flag and dismissPopupWindow clears it, and isShow combines that
 * flag with the platform's own showing state.
 */
package cn.tellanor.cloud.pc.common.widget.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.tellanor.cloud.pc.common.R;
import cn.tellanor.models.common.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomPopupWindow extends PopupWindow implements View.OnClickListener {

    private static final String TAG = "CustomPopupWindow";
    private int mHeight;
    private int mWidth;
    private boolean isShow;
    private ViewGroup mItemsView;
    LayoutInflater mInflater;
    private Context mContext;
    private View mRootView;

    private List<String> mDatas;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Index of the row drawn in the highlight colour; -1 means no row is highlighted.
     */
    private int mDefualtSelect = -1;

    public CustomPopupWindow(Context mContext, List<String> datas,
            OnItemClickListener mOnItemClickListener) {
        this.mContext = mContext;
        this.mOnItemClickListener = mOnItemClickListener;
        initLayout(datas);
    }

    public CustomPopupWindow(Context mContext, List<String> datas,
            OnItemClickListener mOnItemClickListener, int defualtSelect) {
        this.mContext = mContext;
        this.mOnItemClickListener = mOnItemClickListener;
        this.mDefualtSelect = defualtSelect;
        initLayout(datas);
    }

    /**
     * Rows are added in list order, so row i shows datas.get(i); an empty list leaves only the
     * empty container, and a null list fails at datas.size().
     */
    public void initLayout(List<String> datas) {
        this.mDatas = datas;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mRootView = mInflater.inflate(R.layout.popupwindow, null);
        setContentView(mRootView);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setTouchable(true);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getContentView().setFocusableInTouchMode(true);
        mItemsView = (ViewGroup) mRootView.findViewById(R.id.linearLayout);
        List<View> views = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            LogUtils.i(TAG, "增加view" + i);
            View view = View.inflate(mContext, R.layout.popupwindow_item, null);
            TextView textView = (TextView) view.findViewById(R.id.tv_content);
            textView.setText(datas.get(i));
            // With mDefualtSelect 2, row 2 gets the blue colour and every other row gets white;
            // with -1 every row is white.
            if (mDefualtSelect != -1 && mDefualtSelect == i) {
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextBlue));
            } else {
                textView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            }

            mItemsView.addView(view);
            // This index tag is what onClick reads back, so it must stay an Integer.
            view.setTag(i);
            views.add(view);
            view.setOnClickListener(this);
        }
        // A spec of 0 is UNSPECIFIED with no size, so the root is measured at its natural size;
        // the overrides below return these values instead of the WRAP_CONTENT set above.
        mRootView.measure(0, 0);

        mHeight = mRootView.getMeasuredHeight();
        mWidth = mRootView.getMeasuredWidth();
    }

    public List<String> getData() {
        return mDatas;
    }

    /**
     * Returns the size measured in initLayout, so callers can compute a position before the popup
     * is shown.
     */
    @Override
    public int getWidth() {
        return mWidth;
    }

    @Override
    public int getHeight() {
        return mHeight;
    }

    /**
     * 显示
     */
    public void showPopupWindow(View parent) {
            // The -20 vertical offset lifts the popup 20 pixels, so it overlaps the bottom of the
            // anchor.
            this.showAsDropDown(parent, 0, -20);
            isShow = true;
    }

    /**
     * 显示
     */
    public void showPopupWindow(View parent, int x, int y) {
        LogUtils.i(TAG, "显示pop  x=" + x + " y=" + y);
            // With NO_GRAVITY, x and y are offsets from the top-left of the window that holds
            // parent.
            showAtLocation(parent, Gravity.NO_GRAVITY, x, y);
            isShow = true;
    }


    public void dismissPopupWindow() {
        isShow = false;
        dismiss();
    }

    public ViewGroup getLayout() {
        return mItemsView;
    }

    public boolean isShow() {
        // Both are needed: the flag stays true after an outside touch dismisses the popup, but
        // isShowing then turns false.
        return isShow && isShowing();
    }


    @Override
    public void onClick(View view) {
        // The tag holds the row index set in initLayout; tapping row 1 reports mDatas.get(1) and
        // 1.
        int tag = (int) view.getTag();
        if (mOnItemClickListener != null && mDatas != null) {
            mOnItemClickListener.onItemClick(mDatas.get(tag), tag);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String title, int index);
    }
}
