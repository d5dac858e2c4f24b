/*
 * Builds a focusable save-manager row whose title changes color with focus. Every constructor
 * inflates the title layout into this RelativeLayout and installs a focus listener that uses the
 * select color when focused and white otherwise. SetTitle draws the first "[G]" marker as an
 * inline coin icon through TellanorImageSpan. setTextColor sets a fixed color and replaces the
 * focus listener with one that does nothing, so focus stops recoloring the title from then on.
 */
package cn.tellanor.cloud.pc.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.tellanor.cloud.pc.R;
import cn.tellanor.models.common.widget.TellanorImageSpan;

/**
 * 存档管理条目
 *
 */
public class SaveManagerItem extends RelativeLayout {
    public SaveManagerItem(Context context) {
        super(context);
        InitView(context);
    }

    public SaveManagerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        InitView(context);
    }

    public SaveManagerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        InitView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SaveManagerItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        InitView(context);
    }

    public void SetTitle(String title){
        // title must be non-null; contains throws NullPointerException on null.
        if (title.contains("[G]")) {
            SpannableString spannableString = new SpannableString(title);
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.tellanor_gcoin);
            // The icon is sized to the px_48 by px_42 dimensions; an ImageSpan needs bounds set or
            // it draws nothing.
            drawable.setBounds(0, 0, (int)mContext.getResources().getDimension(R.dimen.px_48), (int)mContext.getResources().getDimension(R.dimen.px_42));
            TellanorImageSpan tellanorImageSpan = new TellanorImageSpan(drawable);
            // Only the first marker is replaced. In "Buy [G] 10", start is 4 and end is 7, so the
            // span covers those three characters; any later "[G]" stays as text.
            int start = title.indexOf("[G]");
            int end = start + "[G]".length();
            spannableString.setSpan(tellanorImageSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mTitle.setText(spannableString);
            return;
        }
        mTitle.setText(title);
    }

    public void setTextColor(int color){
        mTitle.setTextColor(color);
        // Overwrites the listener from InitView, so the color given here stays across focus
        // changes.
        mView.setOnFocusChangeListener(new OnFocusChangeListener() {
            public void onFocusChange(View view, boolean hasFocus) {
            }
        });
    }

    public TextView getTitle(){
        return mTitle;
    }
    /**
     * Kept for resource lookups in SetTitle.
     */
    private Context mContext;
    private void InitView(Context context){
        mContext = context;
        // Inflated with a null parent and then added, so layout_* attributes on the XML root are
        // dropped and addView uses default layout params.
        mView = View.inflate(context, R.layout.layout_savemanager_item, null);
        mTitle = ((TextView)mView.findViewById(R.id.save_marager_item_title));
        addView(mView);
        // Focusable in touch mode, so a touch also moves focus and triggers the color swap.
        mView.setFocusableInTouchMode(true);
        mView.setOnFocusChangeListener(new OnFocusChangeListener() {
            public void onFocusChange(View view, boolean hasFocus) {
                SaveManagerItem.this.mTitle.setTextColor(SaveManagerItem.this.getResources().getColor(hasFocus ? R.color.save_item_title_select_color : R.color.white));
            }
        });
    }

    private View mView;
    private TextView mTitle;
}
