package cn.tellanor.gamecontrol.utils;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * Hit tests for the on-screen controls, which are placed by their layout margins in a layout that
 * fills the screen.
 */
public class VirtualControlUtils {

    /**
     * True when the event's screen point lies strictly inside the box the params describe
     * (leftMargin/topMargin plus width/height). Params with a negative size (MATCH_PARENT,
     * WRAP_CONTENT) match nothing.
     */
    public static boolean PoiontContainPoiont(Context context, MotionEvent event, RelativeLayout.LayoutParams params) {
        float x = event.getRawX();
        float y = event.getRawY();
        float left = params.leftMargin;
        float top = params.topMargin;
        return left < x && left + params.width > x && top < y && top + params.height > y;
    }
}
