/*
 * Gives the base direction view its drawable resource ids: the shared four-way pad background and
 * pressed background, plus normal and selected images for up, down, left and right from the
 * matching direction_4 resources. Behavior comes entirely from GamePadBaseDirectionView; this
 * class only chooses images.
 */
package cn.tellanor.gamecontrol.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.tellanor.gamecontrol.R;

public class KeyBoardDirectionView extends GamePadBaseDirectionView {

    public KeyBoardDirectionView(Context context) {
        super(context);
    }

    public KeyBoardDirectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyBoardDirectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * These two background ids are the same ones KeyBoardASDWView returns, so both pads share one
     * frame.
     */
    @Override
    public int GetDpadPressBg() {
        return R.drawable.direction_4_press;
    }

    @Override
    public int GetDpadBg() {
        return R.drawable.direction_4_bg;
    }

    /**
     * From here on, each key has a normal and a selected image, and the base view picks between
     * them by the key's state.
     */
    @Override
    public int GetUpNormal() {
        return R.drawable.direction_4_up_normal;
    }

    @Override
    public int GetUpSelect() {
        return R.drawable.direction_4_up_select;
    }

    @Override
    public int GetDownNormal() {
        return R.drawable.direction_4_down_normal;
    }

    @Override
    public int GetDownSelect() {
        return R.drawable.direction_4_down_select;
    }

    @Override
    public int GetLeftNormal() {
        return R.drawable.direction_4_left_normal;
    }

    @Override
    public int GetLeftSelect() {
        return R.drawable.direction_4_left_select;
    }

    @Override
    public int GetRightNormal() {
        return R.drawable.direction_4_right_normal;
    }

    @Override
    public int GetRightSelect() {
        return R.drawable.direction_4_right_select;
    }

}
