/*
 * Keeps one static, process-wide list of LifeAction entries that every BaseActionActivity checks
 * when it resumes. Callers add and remove entries through the static methods. On each onResume the
 * activity walks a copy of the list and skips entries whose parentContext is that same activity.
 * For ON_RESUME entries it passes what and args to onResumeAction. An entry is removed when the
 * hook returns true or when it is marked once; otherwise it stays and its quoteCount grows. The
 * list has no locking.
 */
package cn.tellanor.cloud.pc.common.base;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.os.Bundle;

import cn.tellanor.models.common.base.rxjava.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.Iterator;

public class BaseActionActivity extends RxAppCompatActivity  implements LifecycleOwner {
    /**
     * Shared by every subclass instance; an entry and its object and parentContext stay reachable
     * until removeLifeAction drops it.
     */
    static ArrayList<LifeAction> lifeActions = new ArrayList<>();

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * A null action is ignored, but the same instance may be added twice; each copy is then
     * handled separately.
     */
    public static void addLifeAction(LifeAction lifeAction) {
        if (lifeAction == null) {
            return;
        }
        lifeActions.add(lifeAction);
    }

    public static void removeLifeAction(LifeAction lifeAction) {
        lifeActions.remove(lifeAction);
    }

    /**
     * The default handles nothing and returns false, so only a once action is removed unless a
     * subclass overrides this.
     */
    public boolean onResumeAction(int what, Bundle b) {
        return false;
    }


    public static class LifeAction {


        /**
         * onResume runs only ON_RESUME actions; an action with any other event stays in the list
         * and is never run here.
         */
        Lifecycle.Event when = Lifecycle.Event.ON_RESUME;

        int what;

        Bundle args = new Bundle();
        Object object;
        Context parentContext;
        int quoteCount = 0;
        /**
         * 1 means run once and -1 means keep running; isOnce tests only for 1.
         */
        int runCount = 1;

        public void addQuoteCount() {
            quoteCount++;
        }

        public void decQuoteCount() {
            quoteCount--;
        }

        public LifeAction setObject(Object object) {
            this.object = object;
            return this;
        }

        public LifeAction setParentContext(Context parentContext) {
            this.parentContext = parentContext;
            return this;
        }

        public static LifeAction create() {
            return new LifeAction();
        }

        public boolean isOnce() {
            return runCount == 1;
        }

        public LifeAction setOnce(boolean once) {
            if (once) {
                this.runCount = 1;
            } else {
                this.runCount = -1;
            }
            return this;
        }

        public LifeAction setBundle(Bundle b) {
            this.args = b;
            return this;
        }

        public LifeAction setWhat(int what) {
            this.what = what;
            return this;
        }

        public LifeAction setWhen(Lifecycle.Event event) {
            this.when = event;
            return this;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Iterating a copy lets lifeActions.remove run inside the loop without a
        // ConcurrentModificationException.
        Iterator<LifeAction> iterator = new ArrayList<>(lifeActions).iterator();
        while (iterator.hasNext()) {
            LifeAction next = iterator.next();
            // An activity never handles actions whose parentContext is itself.
            if (next.parentContext != null&&next.parentContext==this){

            }else{
                if (next.when == Lifecycle.Event.ON_RESUME) {
                    try {
                        // A once action is removed even when the hook returns false. With runCount
                        // -1 and a false result, the action stays and quoteCount goes up by one.
                        if(onResumeAction(next.what, next.args)||next.isOnce())
                           lifeActions.remove(next);
                        else{
                            next.addQuoteCount();
                        }
                    } catch (Exception e) {
                        // If the hook throws, the trace is printed and the action stays in the
                        // list unchanged.
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
