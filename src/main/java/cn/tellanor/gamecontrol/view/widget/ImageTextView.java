/*
 * Lays out an optional image and an optional single-line text inside one ViewGroup. imageGravity
 * puts the image left of, above, right of or below the text, or centers the two on top of each
 * other. The constructor reads XML attributes into fields, and initViews creates each child
 * lazily: the text child when the text is non-empty, the image child when an image is set. The
 * setters run initViews again. onMeasure measures the children from the stored dimensions and sums
 * their sizes along the gravity axis; onLayout then centers them on the other axis. Pressed,
 * hover, selected and enabled state is passed down to the children, and click callbacks report
 * this view as their source.
 */
package cn.tellanor.gamecontrol.view.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.tellanor.gamecontrol.R;

public class ImageTextView extends ViewGroup {

    /**
     * Indexed by the integer imageScaleType attribute. When the attribute is absent, index 1 is
     * used, which gives FIT_XY.
     */
    private
    static final ImageView.ScaleType sScaleTypeArray[] = {
            ImageView.ScaleType.MATRIX,
            ImageView.ScaleType.FIT_XY,
            ImageView.ScaleType.FIT_START,
            ImageView.ScaleType.FIT_CENTER,
            ImageView.ScaleType.FIT_END,
            ImageView.ScaleType.CENTER,
            ImageView.ScaleType.CENTER_CROP,
            ImageView.ScaleType.CENTER_INSIDE
    };

    /**
     * Marks a size as "not set".
     */
    private int        INVALID_DEMINSION = -110 ;

    /**
     * Child views
     */
    ImageView          mImageView;
    TextView           mTextView;


    /**
     * Compared by plain equality with the five Gravity constants LEFT, TOP, RIGHT, BOTTOM and
     * CENTER, so a combined flag such as LEFT|CENTER_VERTICAL matches none of them. With any other
     * value, onLayout places no child when an image exists, and onMeasure adds only padding plus
     * one.
     */
    int                imageGravity = Gravity.LEFT;


    /**
     * ImageView
     */
    float              imageWidth = INVALID_DEMINSION;
    /**
     * These stay at INVALID_DEMINSION when not set. The first measure that finds layout params
     * copies this view's own layout width and height into them, and they keep that value
     * afterwards. setImageSize replaces them.
     */
    float              imageHeight = INVALID_DEMINSION;

    /**
     * TextView
     */
    float              textWidth = INVALID_DEMINSION;
    float              textHeight = INVALID_DEMINSION;
    /**
     * A value of -1 means unset. When set, it raises textWidth in the constructor.
     */
    float              textMinWidth = -1;

    /**
     * Pixel gap between image and text along the gravity axis. It is added only when a text child
     * exists.
     */
    int                imageTextPadding  = 0 ;


    /**
     * ImageView
     */
    Drawable           image;
    ImageView.ScaleType              imageScaleType  = ImageView.ScaleType.CENTER;

    /**
     * TextView
     */
    String             text;
    ColorStateList     textColor;
    /**
     * Pixel size, applied with COMPLEX_UNIT_PX. It falls back to 36 px.
     */
    float              textSize  = 36;
    int                textStyle = Typeface.NORMAL;
    /**
     * Degrees passed to setRotation. Rotation applies at draw time and does not change the
     * measured size used for layout.
     */
    float              textRotation = 0 ;

    public ImageTextView(Context context) {
        this(context, null);
    }

    public ImageTextView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ImageTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // ViewGroup sets WILL_NOT_DRAW by default; clearing it lets the framework call this view's
        // own draw pass.
        setWillNotDraw(false);

        if (attrs != null) {

            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ImageTextView);

            // getLayoutDimension returns either pixels or the MATCH_PARENT/WRAP_CONTENT codes.
            // INVALID_DEMINSION marks "not set" so the layout-param fallback can be applied later.
            imageWidth = ta.getLayoutDimension(R.styleable.ImageTextView_imageWidth, INVALID_DEMINSION );
            imageHeight = ta.getLayoutDimension(R.styleable.ImageTextView_imageHeight, INVALID_DEMINSION);
            image = ta.getDrawable(R.styleable.ImageTextView_image);
            imageScaleType = sScaleTypeArray[ta.getInt(R.styleable.ImageTextView_imageScaleType, 1)];

            imageTextPadding = (int )ta.getDimension(R.styleable.ImageTextView_imageTextPadding, 0 );

            text = ta.getString(R.styleable.ImageTextView_title);

            textColor = ta.getColorStateList(R.styleable.ImageTextView_textColor);
            // The text width and height default to WRAP_CONTENT here. They only reach
            // INVALID_DEMINSION when no attrs are passed.
            textHeight = ta.getLayoutDimension(R.styleable.ImageTextView_textHeight,  ViewGroup.LayoutParams.WRAP_CONTENT );

            textWidth = ta.getLayoutDimension(R.styleable.ImageTextView_textWidth,  ViewGroup.LayoutParams.WRAP_CONTENT );

            textMinWidth = ta.getLayoutDimension(R.styleable.ImageTextView_textMinWidth, -1  );

            // Example: textWidth is WRAP_CONTENT (-2) and textMinWidth is 100 px, so max gives 100
            // and the text gets an exact 100 px width.
            if (textMinWidth != -1) {
                textWidth = Math.max(textMinWidth,
                        textWidth);
            }

            textSize = ta.getDimension(R.styleable.ImageTextView_textSize, 36  );

            imageGravity = ta.getInt(R.styleable.ImageTextView_imageGravity, Gravity.LEFT  );

            textStyle = ta.getInt(R.styleable.ImageTextView_textStyle, Typeface.NORMAL  );

            // Read as an integer, so XML can only give whole degrees.
            textRotation = ta.getInt(R.styleable.ImageTextView_textRotation, 0  );

            ta.recycle();
        }
        // Runs even without attrs. In that case text and image are null, so no child exists until
        // setText or setImage is called.
        initViews();
    }


    /**
     * An unset width is turned into WRAP_CONTENT and stored. The method returns 0 when there is no
     * text child.
     */
    private float getChildTextWidthDimension() {
        if (mTextView != null ) {
            if (textWidth == INVALID_DEMINSION) {
                textWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
            }

            return textWidth;
        } else {
            return 0;
        }
    }

    private float getChildTextHeightDimension() {
        if (mTextView != null ) {
            if (textHeight == INVALID_DEMINSION) {
                textHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            return textHeight;
        }else{
            return 0;
        }
    }


    /**
     * An unset image width falls back to this view's own layout width. For example,
     * layout_width="48px" gives an image spec of exactly 48 px, and match_parent gives
     * MATCH_PARENT. With no layout params it returns 0, which getChildMeasureSpec treats as an
     * exact size of 0.
     */
    private float getChildImageWidthDimension() {
        if (mImageView != null && getLayoutParams() != null ){
            LayoutParams params = getLayoutParams();

            if (imageWidth == INVALID_DEMINSION ){
                imageWidth = params.width;
            }
            return imageWidth;

        }else{
            return 0;
        }
    }

    private float getChildImageHeightDimension() {
        if (mImageView != null && getLayoutParams() != null ){
            LayoutParams params = getLayoutParams();

            if (imageHeight == INVALID_DEMINSION ){
                imageHeight = params.height;
            }
            return imageHeight;

        }else{
            return 0;
        }
    }

    /**
     * These four getters read the sizes from the last measure pass. A missing child counts as 0,
     * so the sums in onMeasure simply drop it.
     */
    private int getImageWidth(){
        int width = 0;

        if (mImageView != null  ){
            width = mImageView.getMeasuredWidth();
        }

        return width ;
    }
    private int getImageHeight(){
        int height = 0 ;

        if (mImageView != null ){
            height = mImageView.getMeasuredHeight();
        }

        return height;
    }

    private int getTextWidth(){
        int width = 0 ;
        if (mTextView != null ){
            width = mTextView.getMeasuredWidth();
        }

        return width ;

    }
    private int getTextHeight(){
        int height = 0 ;
        if (mTextView != null ){

            height = mTextView.getMeasuredHeight();
        }

        return height;
    }


    /**
     * Each child is created at most once. A child stays attached even after its text or image is
     * cleared; it just gets the new, possibly empty, values. The text child is added before the
     * image child, so the image draws on top when they overlap.
     */
    private void initViews() {


        if ( !TextUtils.isEmpty( text ) ) {
            if (mTextView == null) {
                mTextView = new TextView(getContext());
                // Removes the extra font ascent and descent padding, so the measured height fits
                // the glyphs more closely.
                mTextView.setIncludeFontPadding(false);
                addView(mTextView);
            }
        }

        if ( mTextView != null) {

            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

            if (textColor != null) {
                mTextView.setTextColor(textColor);
            }

            mTextView.setLines(1);
            mTextView.setText(text);
            mTextView.setRotation( textRotation );

            // Anything thrown while building the typeface is caught, and the TextView keeps its
            // current typeface.
            try {
                mTextView.setTypeface(Typeface.create("", textStyle));
            }catch (Throwable e ){
            }
        }

        if ( image != null ) {
            if (mImageView == null) {
                mImageView = new ImageView(getContext());
                addView(mImageView);
            }
        }

        if ( mImageView != null) {
            mImageView.setScaleType(imageScaleType);
            mImageView.setImageDrawable(image);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return super.generateDefaultLayoutParams();
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return super.generateLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return super.generateLayoutParams(attrs);
    }

    /**
     * Returns the image child's drawable, or this view's background when there is no image child.
     */
    @Nullable
    public Drawable getImageDrawable(){
        if ( mImageView != null) {
            return mImageView.getDrawable();
        }
        return getBackground();
    }


    /**
     * Passing pressed state down lets the children's state lists react, such as a textColor
     * ColorStateList. onHoverChanged, setSelected and setEnabled below do the same for their
     * states.
     */
    @Override
    protected void dispatchSetPressed(boolean pressed) {
        super.dispatchSetPressed(pressed);
        if (mTextView != null) {
            mTextView.setPressed(pressed);
        }

        if (mImageView != null) {
            mImageView.setPressed(pressed);
        }
    }

    @Override
    public void onHoverChanged(boolean hovered) {
        super.onHoverChanged(hovered);
        if (mTextView != null) {
            mTextView.setHovered(hovered);
        }
        if (mImageView != null) {
            mImageView.setHovered(hovered);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The children are placed relative to this view, so the l, t, r and b arguments go unused.
        // Every position starts inside the padding.
        int left = 0;
        int top = 0;

        left += getPaddingLeft();
        top += getPaddingTop();

        int layoutHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        int layoutWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        if ( mImageView != null ){
            // Example: layoutHeight is 100 and the image is 40 high, so the image top is
            // paddingTop+30. The text begins one image width plus imageTextPadding to the right of
            // the image, centered vertically the same way.
            if ( imageGravity == Gravity.LEFT ) {
                mImageView.layout(
                        left ,
                        top + ( (layoutHeight -  mImageView.getMeasuredHeight() ) / 2 ) ,
                        left + mImageView.getMeasuredWidth(),
                        top + ( (layoutHeight -  mImageView.getMeasuredHeight() ) / 2   ) +     mImageView.getMeasuredHeight()
                );
                if (mTextView != null) {
                    int textTop = (layoutHeight - mTextView.getMeasuredHeight()) / 2;
                    mTextView.layout(left + mImageView.getMeasuredWidth() + imageTextPadding,
                            top + textTop,
                            left + mImageView.getMeasuredWidth() + imageTextPadding + mTextView.getMeasuredWidth(),
                            top + textTop + mTextView.getMeasuredHeight());
                }
            }else if ( imageGravity == Gravity.TOP ){
                // The image is centered horizontally at the top. The text top uses getHeight() of
                // the image just laid out above, so the image has to be laid out first.
                mImageView.layout(
                        left + ( (layoutWidth -  mImageView.getMeasuredWidth() ) / 2 ) ,
                        top   ,
                        left + ( (layoutWidth -  mImageView.getMeasuredWidth() ) / 2   ) +     mImageView.getMeasuredWidth(),
                        top   +     mImageView.getMeasuredHeight()
                );
                if (mTextView != null) {
                    int textLeft = (layoutWidth - mTextView.getMeasuredWidth()) / 2;

                    mTextView.layout(left + textLeft,
                            top + mImageView.getHeight() + imageTextPadding,
                            left + textLeft + mTextView.getMeasuredWidth()  ,
                            top + mImageView.getHeight() + imageTextPadding + mTextView.getMeasuredHeight()

                    );

                }
            }else if ( imageGravity == Gravity.RIGHT ){
                // The text sits at the left edge and the image follows after the text width plus
                // the gap. With no text child, both offsets stay 0 and the image sits at the left
                // edge.
                int rightWidth = 0;
                int textTop = 0 ;
                int paddingWith = 0 ;
                if (mTextView != null) {
                    textTop = (layoutHeight - mTextView.getMeasuredHeight()) / 2;
                    rightWidth = mTextView.getMeasuredWidth();
                    paddingWith = imageTextPadding;

                    mTextView.layout(left,
                            top + textTop ,
                            left + mTextView.getMeasuredWidth()  ,
                            top + textTop   + mTextView.getMeasuredHeight()

                    );
                }

                int imageTop =  (layoutHeight -  mImageView.getMeasuredHeight() ) / 2 ;
                mImageView.layout(
                        left + rightWidth + paddingWith,
                        top +     imageTop ,
                        left + paddingWith  + rightWidth +  mImageView.getMeasuredWidth() ,
                        top  +     imageTop+  mImageView.getMeasuredHeight()

                );

            }else if ( imageGravity == Gravity.BOTTOM ){
                // The text sits at the top and the image goes below it. With no text child, the
                // image starts at the top.
                int bottomHeight = 0;
                int textleft = 0 ;
                int paddingHeight = 0 ;
                if (mTextView != null) {
                    textleft = (layoutWidth - mTextView.getMeasuredWidth()) / 2;
                    bottomHeight = mTextView.getMeasuredHeight();
                    paddingHeight = imageTextPadding;

                    mTextView.layout(left + textleft,
                            top  ,
                            left + textleft + mTextView.getMeasuredWidth()  ,
                            top    + mTextView.getMeasuredHeight()

                    );
                }

                int imageleft =  (layoutWidth -  mImageView.getMeasuredWidth() ) / 2 ;
                mImageView.layout(
                        left +  imageleft,
                        top + bottomHeight + paddingHeight,
                        left  + imageleft+  mImageView.getMeasuredWidth() ,
                        top    + bottomHeight + paddingHeight +  mImageView.getMeasuredHeight()

                );

            }else if ( imageGravity == Gravity.CENTER ){
                // Both children are centered on the same point and overlap. The image is drawn
                // above the text.
                if (mTextView != null) {

                    int textleft = (layoutWidth - mTextView.getMeasuredWidth()) / 2;
                    int texttop = (layoutHeight - mTextView.getMeasuredHeight()) / 2;

                    mTextView.layout(left + textleft,
                            top + texttop,
                            left + textleft + mTextView.getMeasuredWidth()  ,
                            top + texttop   + mTextView.getMeasuredHeight()

                    );
                }

                int imageleft =  (layoutWidth -  mImageView.getMeasuredWidth() ) / 2 ;
                int imagetop =  (layoutHeight -  mImageView.getMeasuredHeight() ) / 2 ;
                mImageView.layout(
                        left +  imageleft,
                        top +     imagetop ,
                        left  + imageleft+  mImageView.getMeasuredWidth() ,
                        top +   imagetop+  mImageView.getMeasuredHeight()

                );
            }

        }else{
            // Without an image, the text sits at the top-left of the padding area instead of being
            // centered.
            if ( mTextView != null ){

                mTextView.layout(left,
                        top  ,
                        left  + mTextView.getMeasuredWidth()  ,
                        top   + mTextView.getMeasuredHeight()

                );
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Start one pixel larger than the padding in each direction
        int resultWidth = getPaddingLeft() + getPaddingRight() + 1;

        int resultHeight = 1 + getPaddingTop() + getPaddingBottom();

        if (mTextView != null) {
            // getChildMeasureSpec subtracts this view's padding. Example: parent AT_MOST 300 with
            // padding 20 and a WRAP_CONTENT child gives AT_MOST 280.
            int childWidthSpec = ViewGroup.getChildMeasureSpec(widthMeasureSpec,
                    getPaddingLeft() + getPaddingRight(), (int) getChildTextWidthDimension());
            int childHeightSpec = ViewGroup.getChildMeasureSpec(heightMeasureSpec,
                    getPaddingTop() + getPaddingBottom(), (int) getChildTextHeightDimension());

            mTextView.measure(childWidthSpec ,
                    childHeightSpec);
        }

        if (mImageView != null) {

            int childWidthSpec = ViewGroup.getChildMeasureSpec(widthMeasureSpec,
                    getPaddingLeft() + getPaddingRight(),
                    (int) getChildImageWidthDimension() );
            int childHeightSpec = ViewGroup.getChildMeasureSpec(heightMeasureSpec,
                    getPaddingTop() + getPaddingBottom(),
                    (int) getChildImageHeightDimension() );


            mImageView.measure( childWidthSpec,
                    childHeightSpec );
        }

        // Example for TOP with view padding 0, an image of 40x40, text of 60x20 and
        // imageTextPadding 8: the height is 1+40+20+8=69 and the width is 1+max(40,60)=61.
        if ( imageGravity == Gravity.TOP || imageGravity == Gravity.BOTTOM ) {
            resultHeight += getImageHeight() + getTextHeight() + ( mTextView != null ? imageTextPadding : 0 ) ;
            resultWidth += Math.max(  getImageWidth() ,  getTextWidth() );
        }else if ( imageGravity == Gravity.LEFT || imageGravity == Gravity.RIGHT ){
            resultHeight += Math.max(  getImageHeight() ,  getTextHeight() ) ;
            resultWidth += getImageWidth() + getTextWidth() + ( mTextView != null ? imageTextPadding : 0 ) ;
        }else if ( imageGravity == Gravity.CENTER ){
            resultHeight += Math.max(  getImageHeight() ,  getTextHeight() ) ;
            resultWidth += Math.max(  getImageWidth() ,  getTextWidth() ) ;
        }

        // In a weighted LinearLayout, a 0 size on an axis takes the full spec size on that axis.
        // The width is checked first, so when both are 0 only the width is replaced.
        if (getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) getLayoutParams();
            if (lp.weight > 0) {
                if (lp.width == 0) {
                    resultWidth = MeasureSpec.getSize(widthMeasureSpec);
                } else if (lp.height == 0) {
                    resultHeight = MeasureSpec.getSize(heightMeasureSpec);
                }
            }
        }

        // The content size holds where the parent sets no limit; an EXACTLY spec (a fixed size or
        // match_parent) gives the parent's size, and an AT_MOST spec caps the content size.
        super.onMeasure(MeasureSpec.makeMeasureSpec(resolveSize(resultWidth, widthMeasureSpec),
                MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(resolveSize(resultHeight, heightMeasureSpec),
                        MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }


    /**
     * The children are always made non-clickable, whatever the argument, so they do not consume
     * clicks and this view handles them.
     */
    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);

        if ( mTextView != null ){
            mTextView.setClickable( false );
        }

        if ( mImageView != null ){
            mImageView.setClickable( false );
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled( enabled );

        if ( mTextView != null ){
            mTextView.setEnabled( enabled );
        }

        if ( mImageView != null ){
            mImageView.setEnabled( enabled );
        }

    }

    /**
     * The first non-null image creates the image child. A later null keeps the child but clears
     * its drawable.
     */
    public void setImage(Drawable image) {
        this.image = image;
        initViews();
    }

    /**
     * Pixel sizes, or the LayoutParams constants, which go straight into getChildMeasureSpec.
     * requestLayout re-measures with the new values.
     */
    public void setImageSize(int width, int hight) {
        this.imageWidth = width;
        this.imageHeight = hight;
        requestLayout();
    }

    @Override
    public void setOnClickListener(@Nullable final OnClickListener listener) {

        // The listener is wrapped so the callback always receives this ImageTextView as the
        // clicked view. A null listener clears the click handler.
        super.setOnClickListener(
                listener != null ?
                        new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.onClick( ImageTextView.this );
                            }
                        }: null
        );
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);

        if ( mTextView != null ){
            mTextView.setSelected( selected );
        }

        if ( mImageView != null ){
            mImageView.setSelected( selected );
        }
    }

    /**
     * An empty text before the text child exists creates nothing. Once the text child exists, it
     * stays and shows the new text.
     */
    public void setText(String text) {
        this.text = text ;
        initViews();
    }

    public void setTextColor(ColorStateList textColor) {
        this.textColor = textColor;
        initViews();
    }

    /**
     * Stored and applied again through initViews. Only the drawing rotates; the layout size does
     * not change.
     */
    public void setTextRotation(float rotation) {
        this.textRotation = rotation;
        initViews();
    }
}
