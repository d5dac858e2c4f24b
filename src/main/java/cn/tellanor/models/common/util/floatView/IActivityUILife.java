package cn.tellanor.models.common.util.floatView;

import android.app.Activity;
import android.app.Application;

/**
 * Activity callbacks plus the start, restart and resume hooks that ActivityUILifecycleCall derives.
 */
public interface IActivityUILife extends Application.ActivityLifecycleCallbacks {
    void onActivityStart(Activity activity);

    void onActivityRestarted(Activity activity);

    void onActivityResume(Activity activity);
}
