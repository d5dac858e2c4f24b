package cn.tellanor.gamecontrol.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

/**
 * Display sizes in pixels, in the current orientation.
 */
public class ScreenUtils {

    /**
     * The whole panel, notch area and system bars included.
     */
    public static Point GetDisplaySizeNotchHeight(Context context) {
        Point point = new Point();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getRealSize(point);
        return point;
    }

    /**
     * The largest 16:9 area that fits the panel, e.g. 1920x1080 on a 2340x1080 panel and 1920x1080
     * on 1920x1200. Portrait panels give the portrait 9:16 area.
     */
    public static Point GetDisplaySize169(Context context) {
        Point real = GetDisplaySizeNotchHeight(context);
        int longSide = Math.max(real.x, real.y);
        int shortSide = Math.min(real.x, real.y);
        if (longSide * 9 > shortSide * 16) {
            longSide = shortSide * 16 / 9;
        } else {
            shortSide = longSide * 9 / 16;
        }
        return real.x >= real.y ? new Point(longSide, shortSide) : new Point(shortSide, longSide);
    }

    /**
     * The panel without the notch: the long side loses the notch height.
     */
    public static Point GetDeviceDisplaySize(Activity activity) {
        Point point = GetDisplaySizeNotchHeight(activity);
        int notch = getDeviceNotchHeight(activity);
        if (point.x >= point.y) {
            point.x -= notch;
        } else {
            point.y -= notch;
        }
        return point;
    }

    /**
     * Depth of the display cutout in pixels, 0 when there is none, the window is not attached yet
     * or the system is older than Android 9.
     */
    public static int getDeviceNotchHeight(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || !(context instanceof Activity)) {
            return 0;
        }
        View decor = ((Activity) context).getWindow().getDecorView();
        WindowInsets insets = decor.getRootWindowInsets();
        if (insets == null) {
            return 0;
        }
        DisplayCutout cutout = insets.getDisplayCutout();
        if (cutout == null) {
            return 0;
        }
        return Math.max(Math.max(cutout.getSafeInsetTop(), cutout.getSafeInsetBottom()),
                Math.max(cutout.getSafeInsetLeft(), cutout.getSafeInsetRight()));
    }
}
