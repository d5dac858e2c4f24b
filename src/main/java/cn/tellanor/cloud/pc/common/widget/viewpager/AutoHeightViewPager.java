/*
 * A ViewPager that can size its own height to the page currently shown, using page objects that
 * the caller registers by position. It keeps external page listeners in its own list and registers
 * one internal listener with the superclass, which forwards every event and records the selected
 * position before requesting a new layout. onMeasure then measures the cached page for that
 * position with an unbounded height and forces the pager to that height, never below the minimum.
 * With auto height off, a positive minimum becomes a fixed height.
 */
package cn.tellanor.cloud.pc.common.widget.viewpager;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.tellanor.models.common.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class AutoHeightViewPager extends ViewPager {

    private String TAG = "自动高度ViewPager";

    /**
     * Page views or support Fragments keyed by page position, in insertion order; onMeasure reads
     * only the entry for mCurrent.
     */
    private HashMap<Integer, Object> mChildrenViews = new LinkedHashMap<>();
    public AutoHeightViewPager(Context context) {
        super(context);
        init();
    }
    public AutoHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    private OnPageChangeListener mOnPageChangeListener;

    @Override
    public void setCurrentItem(int item) {
        LogUtils.i(TAG,"设置vp位置"+item);
        super.setCurrentItem(item);
    }

    /**
     * Position whose cached page sets the height; updated by page selection and by resetHeight.
     */
    private int mCurrent;
    private boolean mIsNeedAutoHeight = false;

    private void init(){
        if (mOnPageChangeListener == null) {
            //转发页面事件给外部监听，并记录当前页用于计算高度
            mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    for (OnPageChangeListener  listener : mListeners) {
                        listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }

                }

                @Override
                public void onPageSelected(int position) {
                    for (OnPageChangeListener  listener : mListeners) {
                        listener.onPageSelected(position);
                    }
                    LogUtils.i("AutoHeightViewPager onPageSelected");
                    // The new page's height applies on the measure pass requested here.
                    mCurrent = position;
                    requestLayout();
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    for (OnPageChangeListener  listener : mListeners) {
                        listener.onPageScrollStateChanged(state);
                    }

                }
            };
        }
        // Calls the superclass directly because this class's addOnPageChangeListener only stores
        // into mListeners and would never register with ViewPager.
        super.addOnPageChangeListener(mOnPageChangeListener);
    }

    /**
     * Lower bound for the auto height, and the fixed height when auto height is off; 0 leaves the
     * incoming height spec untouched in that case.
     */
    private int mMinHeight;

    private List<OnPageChangeListener> mListeners = new ArrayList<>();

    public void setNeedAutoHeight(boolean needAutoHeight) {
        mIsNeedAutoHeight = needAutoHeight;
    }


    public boolean isNeedAutoHeight() {
        return mIsNeedAutoHeight;
    }

    public void setMinHeight(int minHeight) {
        this.mMinHeight = minHeight;
    }


    @Override
    public void addOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        // Duplicates are ignored, so a listener receives each event once.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    @Override
    public void removeOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        if (mListeners.contains(listener)) {
            mListeners.remove(listener);
        }
    }




    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mIsNeedAutoHeight) {
            LogUtils.i(TAG, "AutoHeightViewPager 计算高度 size="+mChildrenViews.size()+" current="+mCurrent);
            // Starts at the minimum, which stays the result for a Fragment without a view or an
            // object of another type.
            int height = mMinHeight;

            Object object = mChildrenViews.get(mCurrent);
            if (object != null) {
                if(object instanceof View) {
                    LogUtils.i(this.TAG, "AutoHeightViewPager 测算动态高度 not null");
                    View view = (View) object;
                    // The width keeps the pager's own spec while the height is UNSPECIFIED, so the
                    // page reports its full content height.
                    view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    height = view.getMeasuredHeight();
                    LogUtils.i(this.TAG, "AutoHeightViewPager 测算View动态高度=" + height);
                }else if(object instanceof Fragment){
                    Fragment fragment = (Fragment) object;
                    if(fragment.getView()!= null) {
                        fragment.getView().measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                        height = fragment.getView().getMeasuredHeight();
                    }


                }else{
                    LogUtils.i(this.TAG, "AutoHeightViewPager 测算动态高度 什么布局"+object.getClass().getSimpleName());
                }

                // Example: with a minimum of 200, a page measuring 150 gives 200 and a page
                // measuring 500 gives 500, applied as an EXACTLY spec.
                if (height < mMinHeight) height = mMinHeight;
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            } else {
                // With no cached page for mCurrent, the incoming spec passes through unchanged and
                // the minimum is not applied.
                LogUtils.i(this.TAG, "AutoHeightViewPager 测算动态高度 null");
            }
        } else {
            if (this.mMinHeight > 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(mMinHeight, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }



    /**
     * Only records the position; the height changes on the next measure pass, which this method
     * does not request.
     */
    public void resetHeight(int current) {
        mCurrent = current;
        LogUtils.i(TAG, "AutoHeightViewPager current=" + current);
    }


    /**
     * A null object is ignored, leaving any earlier entry for that position; a new object replaces
     * the old one.
     */
    public void setObjectForPosition(Object view, int position) {
        LogUtils.i("AutoHeightViewPager setObjectForPosition=" + position+" view="+(view!= null));
        if(view != null) {
            mChildrenViews.put(position, view);
        }

    }

    /**
     * With no entries, onMeasure keeps the incoming height spec until pages are registered again.
     */
    public void clearCahces() {
        mChildrenViews.clear();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }


}
