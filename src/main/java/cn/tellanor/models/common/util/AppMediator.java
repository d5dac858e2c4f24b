/*
 * Mirrors each activity's lifecycle into the AppManager singleton's activity lists and reports
 * page timing to TCAgent. An activity is added on create, start and resume, and removed on pause,
 * stop and destroy. So it sits in the lists only while resumed, and the later removals repeat the
 * pause removal. Page start and end are reported on start and stop, keyed by the activity's simple
 * class name.
 */
package cn.tellanor.models.common.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import cn.tellanor.models.common.base.Activity.TellanorBaseActivity;

import com.tendcloud.tenddata.TCAgent;

@SuppressWarnings("ALL")
public class AppMediator implements Application.ActivityLifecycleCallbacks{

    String TAG = "AppMediator";
    /**
     * Static, so the instance setter below writes one value shared by every AppMediator instance
     * and the static accessors.
     */
    public static Application application;

    public Application getApplication() {
        return application;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    /**
     * 获取当前顶部的 BaseActivity 也就是 TellanorBaseActivity
     */
    public static TellanorBaseActivity getCurrentBaseActivity(){
        // Returns whatever addActivity last recorded in the base list; non-Tellanor activities
        // never appear here.
        return AppManager.getAppManager().currentBaseActivity();
    }


    /**
     * 获取当前顶部的 Activity
     */
    public static Activity getCurrentActivity(){
        return AppManager.getAppManager().currentActivity();
    }




    public void attachBaseContext(Context base) {
    }

    public void onCreate() {

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        LogUtils.i(TAG,"onActivityCreated() called with: activity = [" + activity + "], savedInstanceState = [" + savedInstanceState + "]");
        // The same activity reaches addActivity again from onActivityStarted and
        // onActivityResumed, so AppManager's add methods see repeats.
        addActivity(activity);
    }

    /**
     * Every activity goes into the all-activities list; only TellanorBaseActivity subclasses also go
     * into the base list that getCurrentBaseActivity reads.
     */
    public void addActivity(Activity activity){
        if (activity instanceof TellanorBaseActivity) {
            AppManager.getAppManager().addBaseActivity((TellanorBaseActivity) activity);
        }

        AppManager.getAppManager().addAllActivity(activity);
    }

    /**
     * Mirrors addActivity: base-list removal only for TellanorBaseActivity subclasses, then
     * removal from the all-activities list.
     */
    public void removeActivity(Activity activity){
        if (activity instanceof TellanorBaseActivity) {
            AppManager.getAppManager().removeBaseActivity((TellanorBaseActivity) activity);
        }

        AppManager.getAppManager().removeActivity(activity);
    }


    @Override
    public void onActivityStarted(Activity activity) {
        LogUtils.i(TAG,"onActivityStarted() called with: activity = [" + activity + "]");
        // Start and end events are paired by the simple class name, so both calls must use the
        // same name.
        TCAgent.onPageStart(activity,activity.getClass().getSimpleName());
        addActivity(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        addActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Removing on pause means a paused activity is absent from the lists until
        // onActivityResumed adds it back.
        removeActivity(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        TCAgent.onPageEnd(activity,activity.getClass().getSimpleName());
        removeActivity(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        LogUtils.i(TAG,"onActivitySaveInstanceState() called with: activity = [" + activity + "], outState = [" + outState + "]");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        LogUtils.i(TAG,"onActivityDestroyed() called with: activity = [" + activity + "]");
        removeActivity(activity);
    }
}
