package cn.tellanor.gamecontrol.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.widget.RelativeLayout;

import cn.tellanor.gamecontrol.bean.CustomVirtualBean;

import java.util.Locale;

/**
 * Places virtual pad controls from their beans and writes moves and resizes back into them. Bean
 * geometry is relative to the pad area: centre x from the left and y from the bottom, w and h as
 * fractions of its width and height. The area is the control's parent once it is laid out,
 * otherwise the display (landscape).
 */
public class CustomVirtualKeyUtil {

    /**
     * Sizes and places view from bean in a width x height area; 0 for either means the parent or
     * display size. Also records the pixel box in the bean.
     */
    public static void InitVirtualKey(Context context, int width, int height, View view, CustomVirtualBean bean,
            CustomVirtualBean vgc) {
        Point area = width > 0 && height > 0 ? new Point(width, height) : Area(context, view);
        int viewWidth = Math.round(parse(bean.getW()) * area.x);
        int viewHeight = Math.round(parse(bean.getH()) * area.y);
        float centerX = parse(bean.getX()) * area.x;
        float centerY = (1f - parse(bean.getY())) * area.y;
        Place(view, centerX, centerY, viewWidth, viewHeight);
        bean.setViewRect(centerX, centerY, viewWidth, viewHeight);
    }

    /**
     * Moves view so its centre is at (x, y) in the area and stores that centre in bean (a new bean
     * when null).
     */
    public static CustomVirtualBean SetXandY(Context context, View view, float x, float y, CustomVirtualBean bean) {
        if (bean == null) {
            bean = new CustomVirtualBean();
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        int viewWidth = params.width > 0 ? params.width : view.getWidth();
        int viewHeight = params.height > 0 ? params.height : view.getHeight();
        Place(view, x, y, viewWidth, viewHeight);
        Point area = Area(context, view);
        bean.setX(format(x / area.x));
        bean.setY(format(1f - y / area.y));
        bean.setViewRect(x, y, viewWidth, viewHeight);
        return bean;
    }

    /**
     * Scales view by scale around its centre; bean gets the new size and mscale times scale.
     */
    public static CustomVirtualBean SetWandH(Context context, View view, float scale, CustomVirtualBean bean) {
        CustomVirtualBean info = GetButtonInfo(context, view, bean);
        int viewWidth = Math.round(info.getViewWidth() * scale);
        int viewHeight = Math.round(info.getViewHeight() * scale);
        Place(view, info.getViewX(), info.getViewY(), viewWidth, viewHeight);
        Point area = Area(context, view);
        info.setW(format((float) viewWidth / area.x));
        info.setH(format((float) viewHeight / area.y));
        info.setMscale(info.getMscale() * scale);
        info.setViewRect(info.getViewX(), info.getViewY(), viewWidth, viewHeight);
        return info;
    }

    /**
     * Records view's current pixel centre and size (from its layout params) in bean.
     */
    public static CustomVirtualBean GetButtonInfo(Context context, View view, CustomVirtualBean bean) {
        if (bean == null) {
            bean = new CustomVirtualBean();
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        int viewWidth = params.width > 0 ? params.width : view.getWidth();
        int viewHeight = params.height > 0 ? params.height : view.getHeight();
        bean.setViewRect(params.leftMargin + viewWidth / 2f, params.topMargin + viewHeight / 2f, viewWidth, viewHeight);
        return bean;
    }

    private static void Place(View view, float centerX, float centerY, int viewWidth, int viewHeight) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.width = viewWidth;
        params.height = viewHeight;
        params.leftMargin = Math.round(centerX - viewWidth / 2f);
        params.topMargin = Math.round(centerY - viewHeight / 2f);
        view.setLayoutParams(params);
    }

    private static Point Area(Context context, View view) {
        if (view.getParent() instanceof View) {
            View parent = (View) view.getParent();
            if (parent.getWidth() > 0 && parent.getHeight() > 0) {
                return new Point(parent.getWidth(), parent.getHeight());
            }
        }
        Point size = ScreenUtils.GetDisplaySizeNotchHeight(context);
        return new Point(Math.max(size.x, size.y), Math.min(size.x, size.y));
    }

    private static float parse(String value) {
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException | NullPointerException e) {
            return 0f;
        }
    }

    private static String format(float value) {
        return String.format(Locale.US, "%.4f", value);
    }
}
