/*
 * A horizontal LinearLayout that appends one small red-dot image after its inflated children and
 * lifts that dot by a bottom margin of half the first child's height. Once inflation finishes,
 * addRedView adds the dot, tagged and initially GONE. setRadVisibiliy later shows or hides it, and
 * the dot's overridden setVisibility keeps hasRedMsg in step. Each measure pass finds the dot
 * again by its tag and rewrites that margin.
 */
package cn.tellanor.models.common.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import cn.tellanor.gloudutils.R;

public class MessageRedLayout extends LinearLayout {

    /**
     * findViewWithTag compares tags with equals, so the first view in this subtree that carries
     * this string is treated as the dot.
     */
    String redTag = "msg_red_tag";

    boolean hasRedMsg = false;

    public MessageRedLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Turning off child clipping lets children draw outside their own bounds.
        setClipChildren(false);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        try {
            addRedView();
        }catch (Exception e){

        }
    }

    public void setRadVisibiliy(int v){
        // Does nothing if the dot was never added, for example when addRedView threw inside
        // onFinishInflate.
        if (findViewWithTag(redTag) == null) return;

        findViewWithTag(redTag).setVisibility(v);
    }

    public boolean isHasRedMsg() {
        return hasRedMsg;
    }

    public void addRedView(){
        // This guard keeps at most one dot, even if the method is called again after inflation.
        if (findViewWithTag(redTag) != null) return;

        AppCompatImageView img = new AppCompatImageView(getContext()){

            @Override
            public void setVisibility(int visibility) {
                super.setVisibility(visibility);
                // hasRedMsg follows the dot's own visibility: it is true only for VISIBLE, while
                // INVISIBLE and GONE both give false.
                hasRedMsg = visibility == View.VISIBLE;
            }
        };
        img.setImageResource(R.drawable.msg_red_circle);
        img.setTag(redTag);
        img.setVisibility(GONE);
        LinearLayout.LayoutParams params = null;
        int dotSize = (int) getContext().getResources().getDimension(R.dimen.px_20);
        params = new LayoutParams(dotSize,dotSize);
        addView(img,params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View child = getChildAt(0);
        if (child != null){
            // Skipped when the first child is the dot itself, as in a layout with no inflated
            // children. The margin is written after super.onMeasure has run. Example: a 40px-tall
            // first child gives the dot a 20px bottom margin.
            if (child.getTag() == null || !child.getTag().equals(redTag)){
                View view = findViewWithTag(redTag);
                int marginBottom = child.getMeasuredHeight() / 2;
                if (view != null) {
                    LayoutParams lp = (LayoutParams) view.getLayoutParams();
                    lp.bottomMargin = marginBottom;
                }
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }
}
