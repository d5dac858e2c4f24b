/*
 * Shows text cut to a line limit with a tappable "more" link, and the full text with a "less" link
 * once that link is tapped. setText and setMaxLines store the original text and, through setup,
 * register a one-shot global layout listener. After the view has laid out the full text, the
 * listener compares the line count with the limit and shows either the cut summary or the full
 * content through setTextInternal. setTextInternal bypasses the overridden setText, so the stored
 * text and cached variants survive the swap. The expand flag, flipped by the link span, chooses
 * which cached variant setUIState shows.
 */
package cn.tellanor.models.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

public class CollapsTextView extends AppCompatTextView {
    /**
     * Text as last passed to setText; summary, content and lineContent are all built from it
     * rather than from the text on screen.
     */
    private CharSequence mText;
    private TextView.BufferType mBufferType = BufferType.NORMAL;
    private String mMoreText = "更多";
    private String mLessText = "收起";
    private int mMaxLines;
    private int mMoreColor = Color.parseColor("#23aa37");
    private int mLessColor = Color.parseColor("#23aa37");

    /**
     * Like the other link setters, this only changes the value used the next time a variant is
     * built. Cached variants are cleared only in setText, so call it before setting the text.
     */
    public void setmMoreColor(int mMoreColor) {
        this.mMoreColor = mMoreColor;
    }

    public void setmMoreText(String mMoreText) {
        this.mMoreText = mMoreText;
    }

    public void setmLessColor(int mLessColor) {
        this.mLessColor = mLessColor;
    }

    public void setmLessText(String mLessText) {
        this.mLessText = mLessText;
    }

    public CollapsTextView(Context context) {
        super(context);
        setup();
    }

    public CollapsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
        setup();
    }

    public CollapsTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
        setup();
    }

    private void init(Context context, AttributeSet attrs) {
        // Runs only from the constructors that take attributes; the one-argument constructor skips
        // it.
        setEllipsize(TextUtils.TruncateAt.END);//默认
    }

    public void setMoreText(String moreText) {
        this.mMoreText = moreText;
    }

    public void setLessText(String lessText) {
        this.mLessText = lessText;
    }

    @Override
    public void setMaxLines(int maxLines) {
        // The limit is kept here and not passed to the superclass, so TextView never clips lines
        // itself; createSummary makes the cut. Until this is called with a value of one or more,
        // setup does nothing and the text is never folded.
        this.mMaxLines = maxLines;
        setup();
        requestLayout();
    }


    @Override
    public void setText(CharSequence text, BufferType type) {
        this.mText = text;
        this.mBufferType = type;
        // Clearing the caches forces setUIState to rebuild its variants from the new text instead
        // of showing ones from the old text.
        this.summary = null;
        this.content = null;
        this.lineContent = null;
        setup();
        super.setText(text, type);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }

    private void setup() {
        // If setText runs from the superclass constructor, mListener is still null because field
        // initializers have not run yet, so that early call returns here.
        if (mListener == null || mMaxLines < 1 || mText == null) {
            return;
        }
        // Removing before adding leaves a single registration however many times setup runs before
        // the next layout.
        getViewTreeObserver().removeOnGlobalLayoutListener(mListener);
        getViewTreeObserver().addOnGlobalLayoutListener(mListener);
    }

    private ViewTreeObserver.OnGlobalLayoutListener mListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // Unregisters first because setTextInternal below triggers another layout, which would
            // otherwise call this listener again.
            getViewTreeObserver().removeOnGlobalLayoutListener(mListener);
            getText();
            // With fewer lines than the limit, no link is added and a tap anywhere on the view
            // goes to the content listener. A text of exactly mMaxLines lines takes the else
            // branch and still gets the more link.
            if (getLineCount() < mMaxLines) {
                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        contentSpanClick.onClick(v);
                    }
                });

            } else {
                setOnClickListener(null);
                if (expand) {
                    content = createContent();
                    setTextInternal(content);

                } else {
                    // For collapsed mode, find the pos to insert ellipse text
                    summary = createSummary();
                    setTextInternal(summary);
                }
            }
        }
    };


    private Spanned create(CharSequence a, String b, int color) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(a);
        // The exclusive end keeps this span from growing over the link text appended below.
        ssb.setSpan(contentSpanClick, 0, a.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (TextUtils.isEmpty(b)) return ssb;
        // Drops the view-level click listener so taps reach the spans through the movement method
        // instead.
        setOnClickListener(null);
        SpannableStringBuilder ssEllipse = new SpannableStringBuilder(b);
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        ssEllipse.setSpan(span, 0, b.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssEllipse.setSpan(clickableSpan, 0, b.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ssb.append(ssEllipse);
        return ssb;
    }

    public void setTextColor(int color) {

        super.setTextColor(color);
    }

    CharSequence content, lineContent;

    private CharSequence createContent() {
        if (mLessText == null || mLessText.length() == 0) return mText;
        return create(mText, mLessText, mLessColor);
    }

    private CharSequence createLineContent() {
        if (mLessText == null || mLessText.length() == 0) return mText;
        // The added newline puts the less link on a line of its own; setUIState picks this variant
        // when the link would not fit after the last line.
        return create(mText + "\n", mLessText, mLessColor);
    }

    CharSequence summary;

    private CharSequence createSummary() {
        if (mMoreText == null || mMoreText.length() == 0) return mText;
        try {
            int validLine = mMaxLines;
            Layout layout = getLayout();
            // The layout is the one for the full text, so the line at index mMaxLines - 1 is the
            // last one the summary keeps; with fewer lines this call throws and the catch returns
            // mText.
            final int lineEnd = layout.getLineEnd(validLine - 1);
            final int lineStart = layout.getLineStart(validLine - 1);
            final int endPos = lineEnd - lineStart;
            final CharSequence rightText = mText.subSequence(lineStart, mText.length());
            final float ellipseWidth = getPaint().measureText(mMoreText, 0, mMoreText.length());
            final float rightWidth = layout.getWidth() - ellipseWidth;
            final int rightOver = getPaint().breakText(rightText, 0, rightText.length(), true, rightWidth, null);
            // Takes the smaller of what fits beside the link and the line's own length, dropping a
            // trailing newline. Example: the line starts at 20 and ends at 38 (endPos 18), and 14
            // characters fit in rightWidth, so pos is 14 and the summary is the first 34
            // characters plus mMoreText.
            int pos = Math.min(rightOver, rightText.charAt(Math.min(endPos - 1, rightText.length() - 1)) == '\n' ? endPos - 1 : endPos);
            CharSequence content = mText.subSequence(0, lineStart + pos);
            return create(content, mMoreText, mMoreColor);
        } catch (Exception e) {
            return mText;
        }
    }

    private void setTextInternal(CharSequence text) {
        // LinkMovementMethod is what passes taps on to the ClickableSpans, so it is set again with
        // every variant.
        setMovementMethod(LinkMovementMethod.getInstance());
        super.setText(text, mBufferType);
    }

    ClickableSpan clickableSpan = new ClickableSpan() {
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            // Each tap on the more or less link flips the state and redraws through setUIState.
            expand = expand ? false : true;
            setUIState(expand);
        }
    };

    boolean expand = false;
    ClickableSpan contentSpanClick = new ClickableSpan() {

        @Override
        public void updateDrawState(TextPaint ds) {
            // Draws the body in the normal text color with no underline, so it does not look like
            // a link although it is clickable.
            ds.setColor(getTextColors().getDefaultColor());
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            if (onContentListener != null) onContentListener.onClick(widget);
        }
    };

    View.OnClickListener onContentListener;

    public void setOnContentTextClickListener(View.OnClickListener listener) {
        this.onContentListener = listener;

    }

    int NORMAL = 1;
    int OPEN = 2;
    int CLOSE = 3;
    public int uiState = OPEN;

    public void setUIState(boolean except) {
        // The argument is ignored; the expand field decides the branch.
        if (expand) {
            /**展开*/
            if (content == null) content = createContent();
            try {
                //测量最后一行宽度。
                CollapsTextView.super.setText(mText, mBufferType);
                Layout layout = getLayout();
                int validLine = mMaxLines;
                int lineStart = layout.getLineStart(validLine - 1);
                int lineEnd = layout.getLineEnd(validLine - 1);
                TextPaint paint = getPaint();
                // textWidth is the width of the line at index mMaxLines - 1, used as the reference
                // for a full line.
                float textWidth = paint.measureText(mText, lineStart, lineEnd);
                int screenLineCount = layout.getLineCount();
                float lineWidth = layout.getLineWidth(screenLineCount - 1);
                // Example: the reference line is 600 px and the last line is 500 px, so subWidth
                // is 100. A 120 px less text gives 100 <= 120, so lineContent is used; an 80 px
                // one fits, so content is used.
                float subWidth = textWidth - lineWidth;

                float moreWidth = getPaint().measureText(mLessText);
                if (subWidth <= moreWidth) {
                    if (lineContent == null) lineContent = createLineContent();
                    setTextInternal(lineContent);
                } else {
                    setTextInternal(content);
                }
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("异常情况使用默认样式");
                // On any failure, shows the inline variant without measuring.
                setTextInternal(content);
            }
        } else {

            /**折叠样式*/
            if (summary == null) summary = createSummary();
            setTextInternal(summary);

        }
    }


}
