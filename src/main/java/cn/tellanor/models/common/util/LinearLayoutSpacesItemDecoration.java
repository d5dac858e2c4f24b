/*
 * Gives each RecyclerView item a padding on each side, and each side can be set to zero on its
 * own. It then changes the first and last item along the scroll axis: top and bottom for a
 * vertical LinearLayoutManager, and left and right for any other manager. All settings are fields
 * read again on each getItemOffsets call, so the setters may be called at any time, with effect on
 * later offset requests.
 */
package cn.tellanor.models.common.util;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class LinearLayoutSpacesItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * 第一个item增加的间距
     */
    private int mAddFirstSpace;
    /**
     * 第一个item是否保留间距
     */
    private boolean mFirstSpace = true;

    /**
     * 最后增加的item间距
     */
    private int mAddLastSpace;
    /**
     * 最后一个item是否保留间距
     */
    private boolean mLastSpace = true;


    /**
     * All four sides start at 0 unless a constructor or setter sets them.
     */
    private int mTopSpace;
    private int mBottomSpace;

    private int mLeftSpace;
    private int mRightSpace;
    private boolean mIgnoreLeft = false;
    private boolean mIgnoreRight = false;

    private boolean mIgnoreTop = false;
    private boolean mIgnoreBottom = false;

    public LinearLayoutSpacesItemDecoration() {

    }

    /**
     * One value for all four sides.
     */
    public LinearLayoutSpacesItemDecoration(int space) {
        this.mLeftSpace = this.mRightSpace = this.mTopSpace = this.mBottomSpace = space;
    }

    /**
     * ignoreLeftAndRight true gives every item zero left and right padding.
     */
    public LinearLayoutSpacesItemDecoration(int space, boolean ignoreLeftAndRight) {

        this(space);
        setIgnoreLeftAndRight(ignoreLeftAndRight);
    }

    public void setIgnoreLeftAndRight(boolean ignoreLeftAndRight) {
        this.mIgnoreLeft = this.mIgnoreRight = ignoreLeftAndRight;
    }

    public void setIgnoreTopAndBottom(boolean ignoreTopAndBottom) {
        this.mIgnoreTop = this.mIgnoreBottom = ignoreTopAndBottom;
    }

    /**
     * Added to the leading space of item 0. In a vertical list with top 10 and an added 20, item 0
     * gets top 30.
     */
    public void addFirstSpace(int addFirstSpace) {
        this.mAddFirstSpace = addFirstSpace;
    }

    public void addLastSpace(int addLastSpace) {
        this.mAddLastSpace = addLastSpace;
    }


    @Override
    public void getItemOffsets(Rect outRect, View itemView, RecyclerView parent, RecyclerView.State state) {

        // An ignored side is 0 whatever its space value.
        if (!mIgnoreLeft) {
            outRect.left = mLeftSpace;
        } else {
            outRect.left = 0;
        }

        if (!mIgnoreRight) {
            outRect.right = mRightSpace;
        } else {
            outRect.right = 0;
        }

        if (!mIgnoreTop) {
            outRect.top = mTopSpace;
        } else {
            outRect.top = 0;
        }

        if (!mIgnoreBottom) {
            outRect.bottom = mBottomSpace;
        } else {
            outRect.bottom = 0;
        }


        // These end rules run after the ignore flags and override them. With mFirstSpace true,
        // item 0 gets mTopSpace + mAddFirstSpace even when top is ignored. A one-item list takes
        // both the first and the last rule.
        if (isVertical(parent)) {
            if (parent.getChildPosition(itemView) == 0) {
                if (mFirstSpace) {
                    outRect.top = mTopSpace + mAddFirstSpace;
                } else {
                    outRect.top = 0;
                }
            }

            if (parent.getChildPosition(itemView) == parent.getAdapter().getItemCount() - 1) {
                if (mLastSpace) {
                    outRect.bottom = mBottomSpace + mAddLastSpace;
                } else {
                    outRect.bottom = 0;
                }
            }

        } else {
            if (parent.getChildPosition(itemView) == 0) {
                if (mFirstSpace) {
                    outRect.left = mLeftSpace + mAddFirstSpace;
                } else {
                    outRect.left = 0;
                }
            }

            if (parent.getChildPosition(itemView) == parent.getAdapter().getItemCount() - 1) {
                if (mLastSpace) {
                    outRect.right = mRightSpace + mAddLastSpace;
                } else {
                    outRect.right = 0;
                }
            }
        }

    }

    /**
     * False for a null or non-linear manager. GridLayoutManager extends LinearLayoutManager, so a
     * vertical grid counts as vertical.
     */
    public boolean isVertical(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager)
            return ((LinearLayoutManager) layoutManager).getOrientation() == LinearLayoutManager.VERTICAL;
        return false;
    }

    /**
     * false gives item 0 no leading space at all, including any added first space.
     */
    public void setFirstSpace(boolean mFirstSpace) {
        this.mFirstSpace = mFirstSpace;
    }

    /**
     * false gives the last item no trailing space at all, including any added last space.
     */
    public void setLastSpace(boolean mLastSpace) {
        this.mLastSpace = mLastSpace;
    }

    public void setTopSpace(int mTopSpace) {
        this.mTopSpace = mTopSpace;
    }

    public void setBottomSpace(int mBottomSpace) {
        this.mBottomSpace = mBottomSpace;
    }

    public void setLeftSpace(int mLeftSpace) {
        this.mLeftSpace = mLeftSpace;
    }

    public void setRightSpace(int mRightSpace) {
        this.mRightSpace = mRightSpace;
    }


}
