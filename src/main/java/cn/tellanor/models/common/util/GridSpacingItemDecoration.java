/*
 * Works out the padding around each item of a RecyclerView that uses a grid or staggered-grid
 * layout manager. In vertical mode it splits the horizontal spacing among the columns so that
 * every column keeps the same width, and it adds vertical spacing between rows. Every other case,
 * including a manager that is neither grid type and so leaves the orientation at -1, gives each
 * item half the spacing on its sides. The single spacing value is used when it was given;
 * otherwise the separate left-right and top-bottom pair is used.
 */
package cn.tellanor.models.common.util;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private static final String TAG = "GridSpacingItemDecorati";

    private int spanCount;
    /**
     * -1 means no single spacing was given, so the pair below is used. The four-argument
     * constructor leaves it at -1, and passing -1 to the three-argument constructor has the same
     * effect.
     */
    private int spacing = -1;
    /**
     * Read only while spacing is -1.
     */
    int topBottomSpacing = -1,lefRightSpacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int lefRightSpacing, int topBottomSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.lefRightSpacing = lefRightSpacing;
        this.topBottomSpacing = topBottomSpacing;
        this.includeEdge = includeEdge;
    }

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        if (layoutManager != null) {

            int orientation = -1;
            if (layoutManager instanceof GridLayoutManager) {
                orientation = ((GridLayoutManager) layoutManager).getOrientation();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            }

            //竖向布局
            if (orientation == OrientationHelper.VERTICAL) {

                int position = parent.getChildAdapterPosition(view); // item position
                // Items fill rows left to right. With spanCount 3, position 7 is in column 1, and
                // positions 0 to 2 form the first row.
                int column = position % spanCount; // item column
                int hSpacing = spacing != -1 ? spacing : lefRightSpacing;
                int vSpacing = spacing != -1 ? spacing : topBottomSpacing;


                if (includeEdge) {
                    // With spanCount 3 and spacing 30, the left and right offsets for columns 0, 1
                    // and 2 are 30/10, 20/20 and 10/30. Every item then gets 40 in total and every
                    // gap adds up to 30, so the columns keep equal widths.
                    outRect.left = hSpacing - column * hSpacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                    outRect.right = (column + 1) * hSpacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                    // Only the first row gets top space. Each row gets bottom space, which covers
                    // both the gaps between rows and the bottom edge.
                    if (position < spanCount) { // top edge
                        outRect.top = vSpacing;
                    }
                    outRect.bottom = vSpacing; // item bottom
                } else {
                    // With spanCount 3 and spacing 30, the left and right offsets are 0/20, 10/10
                    // and 20/0. The outer edges get nothing and each inner gap is 30.
                    outRect.left = column * hSpacing / spanCount; // column * ((1f / spanCount) * spacing)
                    outRect.right = hSpacing - (column + 1) * hSpacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                    // The first row has no top space and no row has bottom space, so spacing
                    // appears only between rows.
                    if (position >= spanCount) {
                        outRect.top = vSpacing; // item top
                    }
                }

            //横向布局
            } else {

                //最大列数
                int columnCount = parent.getAdapter().getItemCount() / spanCount;
                // Rounds up, so 7 items with spanCount 3 give 3 columns.
                if (parent.getAdapter().getItemCount() % spanCount != 0) columnCount+=1;

                // Here each span is a row and items fill columns top to bottom. Position 7 with
                // spanCount 3 is row 1, column 2.
                int position = parent.getChildAdapterPosition(view); // item position
                //当前是第几行
                int row = position % spanCount;
                //当前是第几列
                int column = position / spanCount;
                //计算这个child 处于第几行第几列
                if (includeEdge) {
                    //四周边距都是一样的,可以直接用spacing
                    if (spacing != -1) {
                        // Half on every side makes each inner gap a full spacing and each outer
                        // edge half of it. Integer division turns an odd 15 into 7 per side.
                        outRect.left = spacing / 2;
                        outRect.right = spacing / 2;
                        outRect.top = spacing / 2;
                        outRect.bottom = spacing / 2;
                    } else {
                        outRect.left = lefRightSpacing / 2;
                        outRect.right = lefRightSpacing / 2;
                        outRect.top = topBottomSpacing / 2;
                        outRect.bottom = topBottomSpacing / 2;
                    }
                } else {
                    if (spacing != -1) {

                        // Sides that face the outer edge of the first or last column, or the first
                        // or last row, get 0. Every other side gets half the spacing.
                        outRect.left = column == 0 ? 0 : spacing / 2;
                        outRect.right = column == columnCount - 1 ? 0 : spacing / 2;
                        outRect.top = row == 0 ? 0 : spacing / 2;
                        outRect.bottom = row == spanCount - 1 ? 0 : spacing / 2;

                    } else {

                        outRect.left = column == 0 ? 0 : lefRightSpacing / 2;
                        outRect.right = column == columnCount - 1 ? 0 : lefRightSpacing / 2;
                        outRect.top = row == 0 ? 0 : topBottomSpacing / 2;
                        outRect.bottom = row == spanCount - 1 ? 0 : topBottomSpacing / 2;
                    }

                }
            }
        } else {
            // With no layout manager the base class supplies its default zero offsets.
            super.getItemOffsets(outRect, view, parent, state);
        }
    }
}
