package cn.tellanor.models.common.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import cn.tellanor.models.common.base.Activity.TellanorBaseActivity;

/**
 * Two stacks of live activities: all of them, and the TellanorBaseActivity ones. Adding one that is there moves it to the top.
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> mAllActivities = new ArrayList<>();
    private final List<TellanorBaseActivity> mBaseActivities = new ArrayList<>();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public synchronized void addAllActivity(Activity activity) {
        mAllActivities.remove(activity);
        mAllActivities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        mAllActivities.remove(activity);
    }

    public synchronized void addBaseActivity(TellanorBaseActivity activity) {
        mBaseActivities.remove(activity);
        mBaseActivities.add(activity);
    }

    public synchronized void removeBaseActivity(TellanorBaseActivity activity) {
        mBaseActivities.remove(activity);
    }

    /**
     * @return the top activity, or null when none is tracked
     */
    public synchronized Activity currentActivity() {
        return mAllActivities.isEmpty() ? null : mAllActivities.get(mAllActivities.size() - 1);
    }

    public synchronized TellanorBaseActivity currentBaseActivity() {
        return mBaseActivities.isEmpty() ? null : mBaseActivities.get(mBaseActivities.size() - 1);
    }

    /**
     * Finishes every tracked base activity of this class.
     */
    public synchronized void finishBaseActivity(Class<?> cls) {
        for (TellanorBaseActivity activity : new ArrayList<>(mBaseActivities)) {
            if (activity.getClass() == cls) {
                mBaseActivities.remove(activity);
                activity.finish();
            }
        }
    }

    public synchronized void finishAllBaseActivity() {
        for (TellanorBaseActivity activity : new ArrayList<>(mBaseActivities)) {
            activity.finish();
        }
        mBaseActivities.clear();
    }
}
