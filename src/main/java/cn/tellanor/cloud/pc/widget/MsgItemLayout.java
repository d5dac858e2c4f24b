/*
 * Builds a clickable message-category row with an icon, a name and an unread-count badge. The
 * constructor inflates one of two row layouts chosen by msgLayoutType and binds the three views by
 * id. It then applies the optional icon, name and count attributes. The setters replace each value
 * later. Both count paths hide the badge below 1 and show an ellipsis above 99 in place of the
 * number.
 */
package cn.tellanor.cloud.pc.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.tellanor.cloud.pc.R;

public class MsgItemLayout extends RelativeLayout {
    private ImageView ivLeft;
    private TextView tvName;
    private TextView tvNum;

    public MsgItemLayout(Context context, AttributeSet attrs) {
        super(context,attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MsgItemLayout);
        // When msgLayoutType is absent (-1), the vertical layout is used. Any set value
        // selects the other layout.
        boolean showLine=typedArray.getInteger(R.styleable.MsgItemLayout_msgLayoutType,-1)==-1;
        if (showLine) {
            inflate(context, R.layout.item_msg_category_layout_ver,this);
        }else{
            inflate(context, R.layout.item_msg_category_layout,this);
        }
        ivLeft=findViewById(R.id.iv_left);
        tvName=findViewById(R.id.tv_name);
        tvNum=findViewById(R.id.tv_num);

        // -1 stands for no icon attribute, and then the inflated layout's own image stays.
        int leftRes=typedArray.getResourceId(R.styleable.MsgItemLayout_msgIcon,-1);
        if (leftRes!=-1){
            ivLeft.setImageResource(leftRes);
        }
        String name=typedArray.getString(R.styleable.MsgItemLayout_msgName);
        // An empty or missing name leaves the layout's default text.
        if (!TextUtils.isEmpty(name)){
            tvName.setText(name);
        }

        String msgCount=typedArray.getString(R.styleable.MsgItemLayout_msgCount);
        if (!TextUtils.isEmpty(msgCount)){
            // msgCount must be an integer string. Integer.valueOf throws NumberFormatException
            // otherwise, and nothing in the constructor catches it.
            Integer msg=Integer.valueOf(msgCount);
            // Examples: "0" hides the badge, "5" shows "5", "150" shows the badge with the dots
            // text.
            if (msg<1){
                tvNum.setVisibility(GONE);
            }else{
                tvNum.setVisibility(VISIBLE);
            }
            if (msg>99){
                tvNum.setText("···");
            }else{
                tvNum.setText(msgCount);
            }

        }
        typedArray.recycle();

        // The row is clickable even when no listener is set, so it takes the touch events.
        setClickable(true);
    }

    public void setLeftTag(Drawable leftTag) {
        ivLeft.setImageDrawable(leftTag);
    }

    public void setLeftTitle(String leftTitle) {
        tvName.setText(leftTitle);
    }

    public void setRightMsgCount(String msgCount) {
        try {
            // Non-numeric or null input throws NumberFormatException here; it is caught and
            // printed, and the badge keeps its previous state.
            Integer msg=Integer.valueOf(msgCount);
            if (msg<1){
                tvNum.setVisibility(GONE);
            }else{
                tvNum.setVisibility(VISIBLE);
            }
            if (msg>99){
                tvNum.setText("...");
            }else{
                tvNum.setText(msgCount);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
