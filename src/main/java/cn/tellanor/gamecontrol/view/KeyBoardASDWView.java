package cn.tellanor.gamecontrol.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.tellanor.gamecontrol.R;

/**
 * Direction pad drawn with the W, A, S and D key images. It shares the pad background and pressed
 * background with KeyBoardDirectionView; only the eight direction images differ.
 */
public class KeyBoardASDWView  extends GamePadBaseDirectionView{
    public KeyBoardASDWView(Context context) {
        super(context);
    }

    public KeyBoardASDWView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyBoardASDWView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each override returns a drawable resource id. Up maps to the w images, down to s, left to a
     * and right to d.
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
        int res = R.drawable.direction_4_w_normal;
        return res;
    }

    @Override
    public int GetUpSelect() {
        int res = R.drawable.direction_4_w_select;

        return res;
    }

    @Override
    public int GetDownNormal() {
        int res = R.drawable.direction_4_s_normal;
       return res;
    }

    @Override
    public int GetDownSelect() {
        int res = R.drawable.direction_4_s_select;
       return res;
    }

    @Override
    public int GetLeftNormal() {
        int res = R.drawable.direction_4_a_normal;
        return res;
    }

    @Override
    public int GetLeftSelect() {
        int res = R.drawable.direction_4_a_select;
       return res;
    }

    @Override
    public int GetRightNormal() {
        int res = R.drawable.direction_4_d_normal;
       return res;
    }

    @Override
    public int GetRightSelect() {
        int res = R.drawable.direction_4_d_select;
       return res;
    }

}
