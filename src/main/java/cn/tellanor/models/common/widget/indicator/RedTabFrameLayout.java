/*
 * Wraps a pager title view in a frame inflated from layout_red_tab that also holds a red-dot
 * image. It forwards the navigator's four selection and scroll callbacks to the wrapped view. That
 * happens only once setInnerContent has received a view that implements IPagerTitleView; until
 * then the callbacks do nothing.
 */
package cn.tellanor.models.common.widget.indicator;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.tellanor.gloudutils.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class RedTabFrameLayout extends FrameLayout implements IPagerTitleView {

    IPagerTitleView iPagerContentView;
    ImageView ivMsg;
    RelativeLayout flContent;

    public RedTabFrameLayout(@NonNull Context context) {
        this( context, null );
    }

    public RedTabFrameLayout( @NonNull Context context, @Nullable AttributeSet attrs ) {
        super( context, attrs );
        View rootView = inflate( context, R.layout.layout_red_tab,this );
        ivMsg = rootView.findViewById( R.id.iv_red );
        flContent = rootView.findViewById( R.id.fl_content );
    }

    public void showRed( boolean marker ) {
        // GONE rather than INVISIBLE, so a hidden dot takes up no space in the layout.
        ivMsg.setVisibility( marker?VISIBLE:GONE );
    }

    public void setInnerContent( View view ) {
        // Any view is added, but only a pager title view receives the callbacks; a later call adds
        // another view, and the callbacks go to the last view that implemented IPagerTitleView.
        if ( view instanceof IPagerTitleView )
            iPagerContentView = (IPagerTitleView) view;
        flContent.addView( view );
    }

    @Override
    public void onSelected( int index, int totalCount ) {
        if ( null != iPagerContentView )
            iPagerContentView.onSelected(index,totalCount);
    }

    @Override
    public void onDeselected( int index, int totalCount ) {
        if ( null != iPagerContentView )
            iPagerContentView.onDeselected(index,totalCount);
    }

    @Override
    public void onLeave( int index, int totalCount, float leavePercent, boolean leftToRight ) {
        if ( null != iPagerContentView )
            iPagerContentView.onLeave( index,totalCount,leavePercent,leftToRight );
    }

    @Override
    public void onEnter( int index, int totalCount, float enterPercent, boolean leftToRight ) {
        if ( null != iPagerContentView )
            iPagerContentView.onEnter( index,totalCount,enterPercent,leftToRight );
    }
}
