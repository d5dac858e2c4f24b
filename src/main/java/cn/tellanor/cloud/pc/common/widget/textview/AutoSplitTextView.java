/*
 * Inserts line breaks into the text itself, breaking each source line at the last character that
 * still fits the view's inner width, and sets the result back on the view. The work is posted to
 * the view's message queue, so it runs after layout, when getWidth has a real value.
 */
package cn.tellanor.cloud.pc.common.widget.textview;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.widget.TextView;

import cn.tellanor.models.common.util.LogUtils;

public class AutoSplitTextView extends AppCompatTextView {
    private final String TAG = "自适应文本";

    public AutoSplitTextView(Context context) {
        super(context);
    }

    public AutoSplitTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoSplitTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setAdaptiveText(final String text) {
        LogUtils.d(TAG, "自适应文本 setAdaptiveText");
        //这里是使用了一个安卓的消息队列，把更新UI的部分提交到队列的尾部去等待
        // 因为直接操作的话，如果你在onCreate或者onStart中调用有可能获取不到宽度，所以往队列的尾部扔一次进行一个延时，
        // 等待你当时队列里面的操作做完之后再运行这个方法
        post(new Runnable() {
            @Override
            public void run() {
                // The raw text is set first because adaptiveText reads it back from the view.
                setText(text);
                setText(adaptiveText(AutoSplitTextView.this));

            }
        });
    }

    /**
     * 计算种种然后得出需要换行在哪里换行
     *
     * @param textView 需要操作的TextView
     * @return 返回一个有适合的换行后的字符串
     */
    private String adaptiveText(TextView textView) {
        String oriText = textView.getText().toString();
        //获取tv的画笔对象，用来测量字体长度
        Paint paint = textView.getPaint();
        //控件可利用长度等于控件宽度-paddingLeft-paddingRight
        float withRemaining = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        // Carriage returns are dropped and the text is handled one source line at a time; each
        // finished line gets a trailing newline.
        String[] textString = oriText.replaceAll("\r", "").split("\n");
        StringBuilder b = new StringBuilder();
        for (String string : textString) {
            float mTextWidth = paint.measureText(string);
            if (mTextWidth <= withRemaining) {
                b.append(string);
            } else {
                float allWidth = 0;
                int wordNum = string.length();
                // Worked case: inner width 100, each character 30 wide, line "abcd": a, b and c
                // reach 90; d makes 120, so a newline is written and d starts the next line,
                // giving "abc\nd". With a zero width, each line holds one character.
                for (int j = 0; j != wordNum; j++) {
                    char c = string.charAt(j);
                    float width = paint.measureText(String.valueOf(c));
                    allWidth += width;
                    //行首的字符即使超宽也直接放入，避免反复换行
                    if (allWidth <= withRemaining || allWidth == width) {
                        b.append(c);
                    } else {
                        b.append("\n");
                        // Steps back so the character that did not fit is read again and opens the
                        // next line.
                        j --;
                        allWidth = 0;
                    }
                }
            }
            b.append("\n");
        }

        // Removes the newline added after the last line.
        if (b.length() > 0) {
            b.deleteCharAt(b.length() - 1);
        }
        return b.toString();
    }


}
