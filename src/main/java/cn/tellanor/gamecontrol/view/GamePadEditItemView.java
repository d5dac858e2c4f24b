/*
 * Wraps one pad control and lays a full-size frame image over it to mark it as picked during
 * editing, and carries the data bean last assigned to it. The frame starts hidden. The editor
 * shows it with SetEditMode(true) on the picked control and hides it on the rest. The editor also
 * stores the control's current position and size through SetData, so later drags and scales start
 * from that bean.
 */
package cn.tellanor.gamecontrol.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.tellanor.gamecontrol.R;
import cn.tellanor.gamecontrol.bean.CustomVirtualBean;

public class GamePadEditItemView  extends RelativeLayout {
    private ImageView mEditImg ;
    public GamePadEditItemView(Context context) {
        super(context);
        InitView(context);
    }

    public GamePadEditItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        InitView(context);
    }

    public GamePadEditItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        InitView(context);
    }
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public GamePadEditItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        InitView(context);
    }

    private CustomVirtualBean mCurrentData ;
    private void InitView(Context context){
        mEditImg = new ImageView(context);
        mEditImg.setBackgroundResource(R.drawable.frame_arrow);
        addView(mEditImg);
        // addView gave the image default RelativeLayout params, so the params exist and the cast
        // holds only because this runs after addView.
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) mEditImg.getLayoutParams();
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT ;
        layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT ;
        mEditImg.setLayoutParams(layoutParams);
        // Every item starts unframed; only a pick in the editor shows the frame.
        SetEditMode(false);
    }

    public void SetEditMode(boolean en){
        // GONE rather than INVISIBLE, so the hidden frame takes no layout space.
        mEditImg.setVisibility(en ? VISIBLE : GONE);
    }

    public void SetData(CustomVirtualBean data){
        // Overwritten on each pick, drag and scale step; null until the first pick.
        mCurrentData = data ;
    }
    public CustomVirtualBean GetData(){
        return mCurrentData;
    }
}
