package cn.tellanor.models.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.tellanor.models.common.util.StatusBarUtil;

/**
 * Empty view as tall as the status bar, so content below a transparent status bar starts under it.
 */
public class StatusMarginBar extends View {

    public StatusMarginBar(Context context) {
        this(context, null);
    }

    public StatusMarginBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                StatusBarUtil.getStatusBarHeight(getContext()));
    }
}
