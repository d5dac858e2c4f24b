/*
 * Supplies the tab titles and the indicator for a MagicIndicator CommonNavigator. Titles and
 * red-dot flags are kept in two parallel lists. The setters only store styling in fields, and
 * getTitleView and getIndicator read those fields each time the navigator asks for views, so
 * styling has to be set before the navigator builds its views. Each title view switches its
 * typeface, and optionally its size, as it is selected or deselected. A tap moves the attached
 * ViewPager and then notifies both listeners. The addTitle overloads and clears keep the flag list
 * aligned with the titles.
 */
package cn.tellanor.models.common.widget.indicator;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import cn.tellanor.gloudutils.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.b.c_2;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.TriangularPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class BadgeNavigatorAdapter extends CommonNavigatorAdapter {

    private final String TAG = "页面指示器";

    /**
     * Titles in tab order; addTitle(List) replaces the whole list, and can leave it null.
     */
    private List<String> mDataList = new ArrayList<>();
    /**
     * Red-dot flags aligned by index with mDataList.
     */
    private List<Boolean>mRedList = new ArrayList<>();

    /**
     * Total width split among the tabs in full-width mode; 0 or less means the screen width is
     * used instead.
     */
    private int mWidth = 0;
    private boolean mIsFullWidth = false;
    /**
     * A colour of 0 counts as unset and falls back to the theme colours, so a fully transparent
     * colour can't be chosen through these fields or mLineColor.
     */
    private int mNormalColor;
    private int mSelectedColor;
    /**
     * Text size in sp; 0 or less uses the px_51 dimension, applied in pixels.
     */
    private int mTitleSize;
    private int mLineColor = 0;
    /**
     * Set only by the varargs setLineColor; with more than one entry the line indicator moves
     * through these colours.
     */
    private int[] mLineColors;
    /**
     * -1 means unset for this field and the next two; getIndicator replaces it with a dimension
     * and stores the result, so later indicators reuse those pixels.
     */
    private int mLineWidth = -1;
    private int mLineHeight = -1;
    private int mLineRound = -1;

    private ViewPager mViewPager;
    private View.OnClickListener mItemOnClickListener;
    private c_2 mTabClickListener;
    /**
     * Typeface styles (Typeface.NORMAL, BOLD...) and sp size of the selected tab; a size of 0 keeps
     * the normal size.
     */
    private int mNormalStyle = Typeface.NORMAL;
    private int mSelectedStyle = Typeface.NORMAL;
    private int mSelectedTitleSize;



    public boolean ismIsFullWidth() {
        return mIsFullWidth;
    }

    public BadgeNavigatorAdapter() {
    }

    public void setWidth( int mWidth ) {
        this.mWidth = mWidth;
    }

    public void setIsFullWidth( boolean isFullWidth ) {
        this.mIsFullWidth = isFullWidth;
    }

    /**
     * 标签的颜色
     */
    public void setTitleColors( int normalColor, int selectedColor ) {
        mNormalColor = normalColor;
        mSelectedColor = selectedColor;
    }

    public void setTitleSize( int textSize ) {
        mTitleSize = textSize;
    }

    /**
     * Note the argument order: the selected size comes first, then the normal size.
     */
    public void setTitleSize( int selectedSize, int normalSize ) {
        mSelectedTitleSize = selectedSize;
        mTitleSize = normalSize;
    }

    public void setNormalStyle( int style ) {
        mNormalStyle = style;
    }

    public void setSelectedStyle( int style ) {
        mSelectedStyle = style;
    }

    /**
     * Told the index of each tapped tab, after the pager has moved to it.
     */
    public void setTabClickListener( c_2 listener ) {
        mTabClickListener = listener;
    }

    /**
     * 中部下划线指示器的颜色
     */
    public void setLineColor( int lineColor ) {
        // Leaves any array from the varargs overload in place; the line indicator still prefers
        // that array when it holds more than one colour.
        mLineColor = lineColor;
    }

    /**
     * Several colours make the line indicator change colour from page to page; the triangle uses the
     * first.
     */
    public void setLineColor( int... lineColors ) {
        mLineColors = lineColors;
        // An empty array gives 0, which getIndicator treats as unset.
        mLineColor = lineColors.length > 0 ? lineColors[0] : 0;
    }

    public BadgeNavigatorAdapter setLineHeight(int lineHeight) {
        mLineHeight = lineHeight;
        return this;
    }

    public BadgeNavigatorAdapter setLineWidth(int lineWidth) {
        mLineWidth = lineWidth;
        return this;
    }

    public BadgeNavigatorAdapter setLineRound(int lineRound) {
        mLineRound = lineRound;
        return this;
    }

    public void setViewPager( ViewPager viewPager ) {
        this.mViewPager = viewPager;
    }

    public void setOnItemClickListener( View.OnClickListener listener ) {
        this.mItemOnClickListener = listener;
    }

    @Override
    public int getCount() {
        // Null only after addTitle(List) was given null; the navigator then sees no tabs.
        return null == mDataList ? 0 : mDataList.size();
    }

    @Override
    public IPagerTitleView getTitleView( final Context context, final int index ) {
        // The badge frame is built for every tab but is returned only when full-width mode is off.
        final RedTabFrameLayout mRedTab = new RedTabFrameLayout(context );
        // 10 dp on each side, converted to pixels for this device.
        int padding = UIUtil.dip2px(context, 10);
        mRedTab.setPadding( padding,0,padding,0 );
        SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView( context ) {
            @Override
            public void onSelected( int index, int totalCount ) {
                super.onSelected( index, totalCount );
                setTypeface( Typeface.DEFAULT, mSelectedStyle );
                if ( mSelectedTitleSize > 0 )
                    setTextSize( TypedValue.COMPLEX_UNIT_SP, mSelectedTitleSize );
            }

            @Override
            public void onDeselected( int index, int totalCount ) {
                super.onDeselected( index, totalCount );
                setTypeface( Typeface.DEFAULT, mNormalStyle );
                // The size is restored only when both sizes are set: with no selected size the
                // text never changed, and with no normal sp size the title keeps the size it has.
                if ( mSelectedTitleSize > 0 && mTitleSize > 0 )
                    setTextSize( TypedValue.COMPLEX_UNIT_SP, mTitleSize );
            }
        };
        // Every title starts in the normal style; only onSelected applies the selected one.
        simplePagerTitleView.setTypeface( Typeface.DEFAULT, mNormalStyle );
        simplePagerTitleView.setText( mDataList.get( index ) );
        simplePagerTitleView.setEllipsize( TextUtils.TruncateAt.END );
        simplePagerTitleView.setGravity( Gravity.CENTER );

        // 文本的大小
        if ( mTitleSize > 0 )
            simplePagerTitleView.setTextSize( TypedValue.COMPLEX_UNIT_SP, mTitleSize );
        else
            simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.getResources().getDimension(R.dimen.px_51));

        // 文本的颜色设置
        if ( mNormalColor != 0 ) {
            simplePagerTitleView.setNormalColor( mNormalColor );
        } else {
            simplePagerTitleView.setNormalColor( context.getResources().getColor( R.color.colorTextPrimary ) );
        }

        if ( mSelectedColor != 0 ) {
            simplePagerTitleView.setSelectedColor( mSelectedColor );
        } else {
            simplePagerTitleView.setSelectedColor( context.getResources().getColor( R.color.colorPrimaryDark ) );
        }

        // 添加item的点击事件。
        simplePagerTitleView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {

                // The pager moves first, so the page change has already been requested by the time
                // either listener runs.
                mViewPager.setCurrentItem( index );
                if ( null != mTabClickListener ) {
                    mTabClickListener.onTabClick( index );
                }
                if ( null != mItemOnClickListener ) {
                    // The index travels on the view's tag, so one shared listener can tell which
                    // tab was tapped.
                    v.setTag( index );
                    mItemOnClickListener.onClick( v );
                }

            }
        } );

        // Example: a 1080 px width and 4 titles give 270 px per tab; integer division drops any
        // remainder, so 7 titles give 154 px each and leave 2 px over.
        if ( mIsFullWidth  ) {
            if ( mWidth > 0 ) {
                simplePagerTitleView.setWidth( mWidth / mDataList.size() );
            } else {
                simplePagerTitleView.setWidth( context.getResources().getDisplayMetrics().widthPixels / mDataList.size() );
            }
        }

        // A badge is set only when a flag exists for this index. Titles from addTitle(List) get
        // an unset flag each.
        if ( mRedList.size()-1 >= index ) {
            mRedTab.showRed( mRedList.get( index ) );
        }

        // Only this mode nests the title in the badge frame; full-width mode returns the bare
        // title, so badges appear only when full-width mode is off.
        if( !mIsFullWidth) {
            mRedTab.setInnerContent( simplePagerTitleView );
        }
        return mIsFullWidth?simplePagerTitleView:mRedTab;
    }

    @Override
    public IPagerIndicator getIndicator( Context context, int index ) {

        // The second argument selects the kind of indicator rather than a page: 0 gives the
        // underline, 1 the triangle, and anything else no indicator.
        switch ( index ) {

            case 0: { // 0 是底部线段的指示器

                LinePagerIndicator indicator = new LinePagerIndicator( context );

                if ( mLineColors != null && mLineColors.length > 1 ) {
                    // The colours are copied into Integer objects because setColors takes Integer
                    // varargs.
                    Integer[] colors = new Integer[mLineColors.length];
                    for ( int i = 0; i < colors.length; i++ ) colors[i] = mLineColors[i];
                    indicator.setColors( colors );
                } else if ( mLineColor != 0 )
                    indicator.setColors( mLineColor );
                else
                    indicator.setColors( context.getResources().getColor(R.color.colorPrimaryDark) );

                if(mLineWidth==-1){
                    mLineWidth = (int)context.getResources().getDimension(R.dimen.px_110);
                }
                if(mLineHeight==-1){
                    mLineHeight = (int)context.getResources().getDimension(R.dimen.px_9);
                }
                indicator.setLineHeight(mLineHeight);
                indicator.setLineWidth(mLineWidth);
                if(mLineRound==-1){
                    mLineRound = (int)context.getResources().getDimension(R.dimen.px_10);
                }
                indicator.setRoundRadius(mLineRound);
                // MODE_EXACTLY draws the line at mLineWidth whatever the title's width.
                indicator.setMode( LinePagerIndicator.MODE_EXACTLY );
                return indicator;
            }

            case 1: { // 1 是下边三角形的指示器。

                TriangularPagerIndicator indicator = new TriangularPagerIndicator( context );

                // When several colours are set, the triangle takes only the first, which the
                // varargs setter stored in mLineColor.
                if ( mLineColor != 0 )
                    indicator.setLineColor( mLineColor );
                else
                    indicator.setLineColor( context.getResources().getColor( R.color.colorPrimaryDark ) );

                indicator.setTriangleWidth(context.getResources().getDimension(R.dimen.px_50));
                indicator.setTriangleHeight(context.getResources().getDimension(R.dimen.px_35));
                // A zero line height draws no base line, so only the triangle shows.
                indicator.setLineHeight( 0 );

                return indicator;
            }

            default:{
                return null;
            }

        }

    }


    public void addTitle( String title ) {
        addTitle( title,false );
    }

    public void addTitle( String titles,boolean isRed ) {

        // Both lists grow together, so index i in each refers to the same tab.
        mDataList.add( titles );
        mRedList.add( isRed );

    }

    /**
     * Keeps the given list itself, so clears() and later addTitle calls change the caller's list.
     * mRedList is reset to one unset flag per title.
     */
    public void addTitle( List<String> titles ) {

        mDataList = titles;
        mRedList.clear();
        // A null list leaves no flags, which matches getCount returning 0.
        for ( int i = 0; titles != null && i < titles.size(); i++ ) mRedList.add( false );

    }

    public void clears(){
        mDataList.clear();
        mRedList.clear();
    }

}
