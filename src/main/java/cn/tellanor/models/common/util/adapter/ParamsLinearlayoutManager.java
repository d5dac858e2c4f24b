/*
 * A linear layout manager whose only change is the default layout params it gives item views.
 * Vertical lists get full width and wrapped height, while horizontal ones keep the superclass
 * default. The constructors forward to the superclass.
 */
package cn.tellanor.models.common.util.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.tellanor.models.common.widget.StateRecyclerView;

public class ParamsLinearlayoutManager extends StateRecyclerView.TellanorLinearLayoutManager {

    public ParamsLinearlayoutManager(Context context) {
        super(context);
    }

    public ParamsLinearlayoutManager(Context context, int orientation) {
        // reverseLayout defaults to false.
        super(context, orientation, false);
    }

    public ParamsLinearlayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public ParamsLinearlayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {

        // RecyclerView uses these defaults for item views that have no params, such as those
        // ChainAdapter inflates with a null root.
        if (getOrientation() == LinearLayout.HORIZONTAL) {

            return super.generateDefaultLayoutParams();
        } else {

            return new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
