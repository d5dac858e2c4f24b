package cn.tellanor.gamecontrol.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.tellanor.gamecontrol.R;

/**
 * Direction pad drawn with the up, down, left and right images. It uses the same pad background
 * and pressed background as KeyBoardASDWView, so the two differ only in the eight direction
 * images.
 */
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
     * Each override returns a drawable resource id. Every direction has a normal image and a
     * select image.
     */
    @Override
    public int GetDpadPressBg() {
        int res = R.drawable.direction_4_press;
        return res;
    }

    @Override
    public int GetDpadBg() {
        int res = R.drawable.direction_4_bg;
        return res;
    }

    @Override
    public int GetUpNormal() {
        int res = R.drawable.direction_4_up_normal;
        return res;
    }

    @Override
    public int GetUpSelect() {
        int res = R.drawable.direction_4_up_select;
        return res;
    }

    @Override
    public int GetDownNormal() {
        int res = R.drawable.direction_4_down_normal;
        return res;
    }

    @Override
    public int GetDownSelect() {
        int res = R.drawable.direction_4_down_select;
        return res;
    }

    @Override
    public int GetLeftNormal() {
        int res = R.drawable.direction_4_left_normal;
        return res;
    }

    @Override
    public int GetLeftSelect() {
        int res = R.drawable.direction_4_left_select;
        return res;
    }

    @Override
    public int GetRightNormal() {
        int res = R.drawable.direction_4_right_normal;
        return res;
    }

    @Override
    public int GetRightSelect() {
        int res = R.drawable.direction_4_right_select;
        return res;
    }

}
