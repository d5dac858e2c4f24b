/*
 * Gives the base direction view its drawable resource ids: the same pad background and pressed
 * background as KeyBoardDirectionView, plus normal and selected images for each of the four keys.
 * Up, down, left and right map to the w, s, a and d resources. All layout, touch handling and
 * drawing are inherited; this class only chooses images.
 */
package cn.tellanor.gamecontrol.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.tellanor.gamecontrol.R;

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
     * Only the pad background ids are shared with KeyBoardDirectionView; every per-key id differs.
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
     * The normal and select getters for each key must stay paired, so the pad shows that key's
     * image both at rest and when chosen.
     */
    @Override
    public int GetUpNormal() {
        return R.drawable.direction_4_w_normal;
    }

    @Override
    public int GetUpSelect() {
        return R.drawable.direction_4_w_select;
    }

    @Override
    public int GetDownNormal() {
        return R.drawable.direction_4_s_normal;
    }

    @Override
    public int GetDownSelect() {
        return R.drawable.direction_4_s_select;
    }

    @Override
    public int GetLeftNormal() {
        return R.drawable.direction_4_a_normal;
    }

    @Override
    public int GetLeftSelect() {
        return R.drawable.direction_4_a_select;
    }

    @Override
    public int GetRightNormal() {
        return R.drawable.direction_4_d_normal;
    }

    @Override
    public int GetRightSelect() {
        return R.drawable.direction_4_d_select;
    }

}
