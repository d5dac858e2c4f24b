package cn.tellanor.models.common.util;

import android.content.Context;
import android.os.Build;

public class DeviceUtils {

    public static int getWindowWidth(Context context) {
        return ScreenUtils.getWindowWidth(context);
    }

    public static int getWindowHeightFullScreen(Context context) {
        return ScreenUtils.getWindowHeightFullScreen(context);
    }

    public static String getModel() {
        return Build.MODEL;
    }
}
