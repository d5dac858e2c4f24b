/*
 * Supplies drawable resource ids to the base direction pad class through the getters it overrides.
 * These are one background and one pressed image for the pad as a whole, plus a normal and a
 * pressed image for each of up, down, left and right. It holds no state, and each getter returns a
 * fixed id, so changing the pad's look means changing only these returns.
 */
package cn.tellanor.gamecontrol.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.tellanor.gamecontrol.R;

public class GamdPadDirectionView extends GamePadBaseDirectionView {
    public GamdPadDirectionView(Context context) {
        super(context);
    }

    public GamdPadDirectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GamdPadDirectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Pressed image for the pad as a whole, apart from the per-direction pressed images below.
     */
    @Override
    public int GetDpadPressBg() {
        return R.drawable.dpad_direction_press;
    }

    @Override
    public int GetDpadBg() {
        return R.drawable.dpad_direction_bg;
    }

    @Override
    public int GetUpNormal() {
        return R.drawable.dpad_direction_up_normal;
    }

    @Override
    public int GetUpSelect() {
        return R.drawable.dpad_direction_up_press;
    }

    @Override
    public int GetDownNormal() {
        return R.drawable.dpad_direction_down_normal;
    }

    @Override
    public int GetDownSelect() {
        return R.drawable.dpad_direction_down_press;
    }

    @Override
    public int GetLeftNormal() {
        return R.drawable.dpad_direction_left_normal;
    }

    @Override
    public int GetLeftSelect() {
        return R.drawable.dpad_direction_left_press;
    }

    @Override
    public int GetRightNormal() {
        return R.drawable.dpad_direction_right_normal;
    }

    @Override
    public int GetRightSelect() {
        return R.drawable.dpad_direction_right_press;
    }
}
