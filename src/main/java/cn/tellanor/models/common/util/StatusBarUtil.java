package cn.tellanor.models.common.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {

    public interface OnNavigationStateListener {
        void onNavigationState(boolean show, int barHeight);
    }

    /**
     * Transparent status bar with the content laid out under it.
     */
    public static void setTransparent(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static int getStatusBarHeight(Context context) {
        return getDimen(context, "status_bar_height");
    }

    /**
     * Reports, once the decor view is laid out, whether a navigation bar is shown and its height (0 when hidden).
     */
    public static void isNavigationBarExist(final Activity activity, final OnNavigationStateListener listener) {
        if (activity == null || listener == null) {
            return;
        }
        final View decor = activity.getWindow().getDecorView();
        decor.post(new Runnable() {
            @Override
            public void run() {
                boolean show = checkNavigationBarShow(activity, activity.getWindow());
                listener.onNavigationState(show, show ? getDimen(activity, "navigation_bar_height") : 0);
            }
        });
    }

    /**
     * True when the visible window frame stops above the bottom of the decor view, i.e. a navigation bar takes the rest.
     */
    public static boolean checkNavigationBarShow(Context context, Window window) {
        ViewGroup decor = (ViewGroup) window.getDecorView();
        Rect frame = new Rect();
        decor.getWindowVisibleDisplayFrame(frame);
        int bottom = ScreenUtils.getRealMetrics(context).heightPixels;
        return frame.bottom > 0 && frame.bottom < bottom;
    }

    private static int getDimen(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
