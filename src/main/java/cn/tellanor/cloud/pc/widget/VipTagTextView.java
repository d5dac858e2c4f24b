/*
 * Shows a user name with an optional VIP tag image to its left, in one horizontal row. Both
 * children are built in code and get vertically centered default layout params. setIsVip switches
 * between the VIP image and color and a hidden tag with a gray name.
 */
package cn.tellanor.cloud.pc.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.tellanor.cloud.pc.R;

public class VipTagTextView extends LinearLayout {

    ImageView ivTag;
    TextView tvName;
    public VipTagTextView(Context context,@Nullable AttributeSet attr) {

        super(context,attr);
        setOrientation(HORIZONTAL);
        ivTag = new ImageView(context);
        tvName = new TextView(context);
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimension(R.dimen.px_39));


        // Uses the overridden generator so the tag is centered vertically and separated from the
        // name by a px_19 right margin.
        android.widget.LinearLayout.LayoutParams lp = generateDefaultLayoutParams();
        lp.rightMargin = (int) this.getResources().getDimension(R.dimen.px_19);
        addView(ivTag, lp);
        // Added without params, so it also gets vertically centered params from
        // generateDefaultLayoutParams.
        addView(tvName);
    }

    @Override
    protected LinearLayout.LayoutParams generateDefaultLayoutParams() {

        android.widget.LinearLayout.LayoutParams lp = super.generateDefaultLayoutParams();
        lp.gravity = Gravity.CENTER_VERTICAL;
        return lp;
    }

    public void setName(String name){
        tvName.setText(name);
    }
    /**
     * The length filter cuts the text to at most max characters, and single-line mode with END
     * ellipsizing shortens it further when the width is too small.
     */
    public void setNameMaxLength(int max){
        tvName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
        tvName.setEllipsize(TextUtils.TruncateAt.END);
        tvName.setSingleLine(true);


    }
    public void setIsVip(boolean isVip){
        if (isVip) {
            ivTag.setVisibility(VISIBLE);
            ivTag.setImageResource(R.drawable.svip_icon);
            tvName.setTextColor(this.getResources().getColor(R.color.vipColor));
        } else {
            // Resource 0 clears the image before the tag is hidden.
            ivTag.setImageResource(0);
            ivTag.setVisibility(GONE);
            tvName.setTextColor(this.getResources().getColor(R.color.gray_95));
        }


    }
}
