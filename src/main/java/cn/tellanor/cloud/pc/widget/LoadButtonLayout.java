/*
 * Turns a frame of inflated children into a loading button by adding a hidden, full-size progress
 * bar that is later found by its tag. showLoading either hides every other child so the bar stands
 * alone (SINGLE), or shows the bar over the children (ABOVE). hintLoadding hides the bar and makes
 * every other child visible, and isLoadding reports whether the bar is visible. The bar is only
 * added in onFinishInflate, so calls made before inflation finishes find no bar.
 */
package cn.tellanor.cloud.pc.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class LoadButtonLayout extends FrameLayout {
    public enum ShowMode{
        SINGLE,
        /**
         * show on child above
         */
        ABOVE
    }
    public LoadButtonLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * Marks the progress bar. Every method finds the bar by equals on this tag, so any other child
     * given the same tag is treated as the bar too.
     */
    private String progressTag="progress";
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The bar is added last, so in FrameLayout drawing order it sits above the earlier
        // children, which ABOVE mode relies on.
        addView(createProgress());
    }
    private ProgressBar createProgress(){
        ProgressBar progressBar=new ProgressBar(getContext());
        progressBar.setTag(progressTag);
        progressBar.setVisibility(View.GONE);
        LayoutParams layoutParams=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        progressBar.setLayoutParams(layoutParams);
        return progressBar;
    }
    @UiThread
    public void showLoading(ShowMode showMode){
        if (showMode==ShowMode.SINGLE) {
            // Iterates direct children only; any child that is not the bar is set to GONE,
            // whatever its earlier state.
            for (int index = 0; index < getChildCount(); index++) {
                View child = getChildAt(index);
                Object tag = child.getTag();
                if (tag!=null&&tag.equals(progressTag)) {
                    child.setVisibility(View.VISIBLE);
                }else{
                    child.setVisibility(View.GONE);
                }
            }
        }
        if (showMode==ShowMode.ABOVE) {
            // findViewWithTag checks this layout and its descendants and returns the first match,
            // normally the bar added in onFinishInflate.
            View progress = findViewWithTag(progressTag);
            if (progress!=null) {
                progress.setVisibility(View.VISIBLE);
            }
        }

    }
    @UiThread
    public boolean isLoadding(){
        // Returns false when no view carries the tag, for example before onFinishInflate has run.
        return findViewWithTag(progressTag)!=null&&findViewWithTag(progressTag).getVisibility() == View.VISIBLE;
    }
    @UiThread
    public void hintLoadding(){
        // Every child that is not the bar becomes VISIBLE, including children that were GONE
        // before showLoading, so their earlier visibility is not restored.
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            Object tag = child.getTag();
            if (tag!=null&&tag.equals(progressTag)) {
                child.setVisibility(View.GONE);
            }else{
                child.setVisibility(View.VISIBLE);
            }
        }
    }
}
