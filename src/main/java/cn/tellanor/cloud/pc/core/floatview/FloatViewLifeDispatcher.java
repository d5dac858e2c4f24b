/*
 * Extends ActivityUILifecycleCall and fans each activity lifecycle callback out to every
 * registered IActivityUILife, in registration order. Only the created and destroyed callbacks also
 * run the base implementation, and they run it before the listeners.
 */
package cn.tellanor.cloud.pc.core.floatview;

import android.app.Activity;
import android.os.Bundle;

import cn.tellanor.models.common.util.floatView.ActivityUILifecycleCall;
import cn.tellanor.models.common.util.floatView.IActivityUILife;

import java.util.ArrayList;

public class FloatViewLifeDispatcher extends ActivityUILifecycleCall {


    /**
     * A plain list, so registering the same listener twice makes it receive each callback twice,
     * and remove drops only the first occurrence.
     */
    ArrayList<IActivityUILife> lifeArrayList = new ArrayList<>();
    public void registerActivityLifecycleCallbacks(IActivityUILife life){

        lifeArrayList.add(life);

    }
    public void unregisterActivityLifecycleCallbacks(IActivityUILife life){
        synchronized (lifeArrayList) {
            // Removing a listener that was never registered leaves the list unchanged.
            lifeArrayList.remove(life);
        }
    }



    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        super.onActivityCreated(activity, bundle);
        // Listeners must not register or unregister from inside a callback, because the for-each
        // iterator over this ArrayList would then throw ConcurrentModificationException.
        for (IActivityUILife life : lifeArrayList) {
            life.onActivityCreated(activity,bundle);
        }
    }






    @Override
    public void onActivityStart(Activity activity) {


        for (IActivityUILife life : lifeArrayList) {
            life.onActivityStart(activity);
        }

    }






    @Override
    public void onActivityRestarted(Activity activity) {


        for (IActivityUILife life : lifeArrayList) {
            life.onActivityRestarted(activity);
        }

    }





    @Override
    public void onActivityResume(Activity activity) {


        for (IActivityUILife life : lifeArrayList) {
            life.onActivityResume(activity);
        }

    }






    @Override
    public void onActivityPaused(Activity activity) {


        for (IActivityUILife life : lifeArrayList) {
            life.onActivityPaused(activity);
        }

    }






    @Override
    public void onActivityStopped(Activity activity) {


        for (IActivityUILife life : lifeArrayList) {
            life.onActivityStopped(activity);
        }

    }





    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {


        for (IActivityUILife life : lifeArrayList) {
            life.onActivitySaveInstanceState(activity,bundle);
        }

    }





    @Override
    public void onActivityDestroyed(Activity activity) {
        super.onActivityDestroyed(activity);


        for (IActivityUILife life : lifeArrayList) {
            life.onActivityDestroyed(activity);
        }

    }




}
