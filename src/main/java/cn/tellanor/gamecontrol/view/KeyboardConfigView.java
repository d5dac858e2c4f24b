/*
 * Builds a non-interactive preview of a virtual keyboard and mouse layout inside a RelativeLayout.
 * CustomVirtualKey clears existing children, then walks each group of the KeyboardConfigBean. A
 * group of type 2 becomes one RockPadView. Every other group yields one view per button config.
 * Each new view is added as a child and then passed to KeyboardViewUtils.InitKeyboardConfig
 * together with the screen size, the group type and the bean's opacity.
 */
package cn.tellanor.gamecontrol.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.tellanor.gamecontrol.R;
import cn.tellanor.gamecontrol.bean.KeyBoardConfig;
import cn.tellanor.gamecontrol.bean.KeyboardBtnConfig;
import cn.tellanor.gamecontrol.bean.KeyboardConfigBean;
import cn.tellanor.gamecontrol.utils.KeyboardViewUtils;

public class KeyboardConfigView extends RelativeLayout
{

    /**
     * Activity from the most recent CustomVirtualKey call, used as the context for every child
     * view it creates.
     */
    private Activity mContext;

    /**
     * Bean rendered by the most recent call; it is replaced on each call.
     */
    private KeyboardConfigBean mKeyboardConfigBean;
    public KeyboardConfigView(Context context)
    {
        super(context);
    }

    public KeyboardConfigView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public KeyboardConfigView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public KeyboardConfigView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Rebuilds the whole preview from scratch on every call, so it can be called again after the
     * size or config changes. The bean and each group must have non-null config lists, or the
     * loops throw NullPointerException.
     */
    public void CustomVirtualKey(Activity context, int w, int h, KeyboardConfigBean keyboardConfigBean)
    {
        Log.i("键盘布局", " w=" + w + ",h=" + h);
        mContext = context;
        // Clearing first keeps repeated calls from stacking a second copy of the layout on top of
        // the old one.
        removeAllViews();
        mKeyboardConfigBean = keyboardConfigBean;

        for (int i = 0; i < mKeyboardConfigBean.getConfig().size(); i++) {
            KeyBoardConfig keyBoardConfig = mKeyboardConfigBean.getConfig().get(i);

            // Type-2 groups are drawn as a single rock pad in the else branch below, not as
            // separate buttons.
            if (!(keyBoardConfig.getType() == 2)) {
                for (int j = 0; j < keyBoardConfig.getConfig().size(); j++) {
                    KeyboardBtnConfig config = keyBoardConfig.getConfig().get(j);
                    int type = keyBoardConfig.getType();
                    String name = config.getName();

                    // Scale relative to a 1920px design width
                    float scale = w * 1.0f / 1920 * Float.valueOf(config.getMscale());
                    int scale3 = Math.min(h, Math.max(w, h));

                    // Falls back to the normal key background for type-1 names not matched below
                    // and for types other than 1, 3 and 4.
                    int backid = R.drawable.keyboard_btn_normal;

                    if (type == 2) {
                        backid = R.drawable.keyboard_select_key_rock_bk;
                    } else if (type == 1) {
                        if (name.equals("mouse_left")) {
                            backid = R.drawable.mouse_left_btn_normal;
                        } else if (name.equals("mouse_right")) {
                            backid = R.drawable.mouse_right_btn_normal;
                        } else if (name.equals("mouse_roll_up")) {
                            backid = R.drawable.mouse_roll_up_normal;
                        } else if (name.equals("mouse_roll_down")) {
                            backid = R.drawable.mouse_roll_down_normal;
                        } else if (name.equals("mouse_mid")) {
                            backid = R.drawable.mouse_mid_btn_normal;
                        }

                    } else {
                        if (type == 4) {
                            backid = R.drawable.keyboard_select_key_direction_bk;
                        } else if (type == 3) {
                            backid = R.drawable.keyboard_select_key_asdw_bk;
                        }
                    }
                    View newview;
                    if (type == 0) {
                        // A type-0 entry with an empty name is skipped, so no blank key is added
                        // and InitKeyboardConfig is never called for it.
                        if (TextUtils.isEmpty(config.getName())) {
                            continue;
                        }
                        // Type-0 keys are drawn by KeyboardViewBtn and disabled for preview, while
                        // other types use a TextView that shows the display name on the chosen
                        // background.
                        KeyboardViewBtn nBtn = new KeyboardViewBtn(mContext, config);
                        nBtn.setEnabled(false);
                        newview = nBtn;
                    } else {
                        TextView btn = new TextView(mContext);
                        btn.setBackgroundResource(backid);

                        btn.setText(KeyboardViewUtils.GetShowName(mContext, name));
                        // Text size follows the width-based scale. For example, w=960 and mscale
                        // "1" give 960/1920*1 = 0.5, so the text is half the px_38 dimension. A
                        // non-numeric mscale makes Float.valueOf throw NumberFormatException.
                        float mtextsize = scale * mContext.getResources().getDimensionPixelSize(R.dimen.px_38);
                        btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, mtextsize);

                        btn.setGravity(Gravity.CENTER);
                        newview = btn;
                    }

                    Log.i("键盘布局", "addView");
                    addView(newview);
                    KeyboardViewUtils.InitKeyboardConfig(mContext, w, h, newview, keyBoardConfig.getType(), config, mKeyboardConfigBean.getOpacityPercent());
                }
            } else {
                // 滚轮
                Log.i("键盘布局", "滚轮");

                float scale;

                scale = Float.valueOf(keyBoardConfig.getRockMscale());

                int backid = R.drawable.keyboard_select_key_rock_bk;


                // The pad is put in preview mode with its sector open, gets the group's button
                // list, and is disabled like the keys.
                RockPadView rockPadView = new RockPadView(mContext);
                rockPadView.setmSectorIsOpen(true);
                rockPadView.setmPreview(true);
                rockPadView.setmList(keyBoardConfig.getConfig());
                rockPadView.setEnabled(false);
                addView(rockPadView);


                // A synthetic button config carries the group's rock scale, name and position, so
                // the pad can be placed through the same InitKeyboardConfig path used for single
                // buttons.
                KeyboardBtnConfig config = new KeyboardBtnConfig();
                config.setMscale(keyBoardConfig.getRockMscale());
                config.setName(keyBoardConfig.getName());
                config.setX(keyBoardConfig.getRockX());
                config.setY(keyBoardConfig.getRockY());
                KeyboardViewUtils.InitKeyboardConfig(mContext, w, h, rockPadView, keyBoardConfig.getType(), config, mKeyboardConfigBean.getOpacityPercent());
            }

        }

    }
}
