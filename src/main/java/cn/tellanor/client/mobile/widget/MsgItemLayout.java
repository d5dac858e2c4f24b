/*
 * Builds a message-category row from styled attributes: an icon, a title and an unread-count
 * badge. The constructor inflates one of two layouts, fills the views from the attributes and
 * makes the row clickable. The setters later replace the icon, title or count. Only a constructor
 * taking an AttributeSet exists.
 */
package cn.tellanor.client.mobile.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.tellanor.client.mobile.StyleableAttrs;
import cn.tellanor.cloud.pc.R;

public class MsgItemLayout extends RelativeLayout {
    private ImageView ivLeft;
    private TextView tvName, tvNum;

    public MsgItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray array = context.obtainStyledAttributes(attrs, StyleableAttrs.Styleable.MsgItemLayout);

        // Attribute index 3 picks the layout: when it is absent (-1) the _ver layout is inflated,
        // and any value selects the other.
        int type = array.getInteger(3, -1);
        Integer integer = Integer.valueOf(type);
        if (integer.intValue() == -1) {
            inflate(context, R.layout.item_msg_category_layout_ver, this);
        } else {
            inflate(context, R.layout.item_msg_category_layout, this);
        }

        ivLeft = (ImageView) findViewById(R.id.iv_left);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvNum = (TextView) findViewById(R.id.tv_num);

        // Index 0 is the icon, 1 the title and 2 the count. Any that is missing leaves the
        // inflated default.
        int leftDrawable = array.getResourceId(0, -1);
        if (leftDrawable != -1) {
            ivLeft.setImageResource(leftDrawable);
        }

        String title = array.getString(1);
        if (!TextUtils.isEmpty(title)) {
            tvName.setText(title);
        }
        String msgCount = array.getString(2);
        if (!TextUtils.isEmpty(msgCount)) {
            // The badge hides below 1 and shows a fixed placeholder above 99. "5" shows 5, "120"
            // shows the placeholder and "0" hides the badge.
            Integer count = Integer.valueOf(msgCount);
            if (count.intValue() < 1) {
                tvNum.setVisibility(View.GONE);
            } else {
                tvNum.setVisibility(View.VISIBLE);
            }
            if (count.intValue() > 99) {
                tvNum.setText("···");
            } else {
                tvNum.setText(msgCount);
            }
        }

        array.recycle();
        setClickable(true);
    }

    public void setLeftTag(Drawable leftDrawable) {
        ivLeft.setImageDrawable(leftDrawable);
    }

    public void setLeftTitle(String title) {
        tvName.setText(title);
    }

    public void setRightMsgCount(String msgCount) {
        try {
            // Follows the same rules as the constructor. A null or non-numeric string is caught
            // and printed, leaving the badge unchanged.
            Integer count = Integer.valueOf(msgCount);
            if (count.intValue() < 1) {
                tvNum.setVisibility(View.GONE);
            } else {
                tvNum.setVisibility(View.VISIBLE);
            }
            if (count.intValue() > 99) {
                tvNum.setText("...");
            } else {
                tvNum.setText(msgCount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
