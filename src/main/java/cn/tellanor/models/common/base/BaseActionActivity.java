/*
 * Queues requests that later run when an activity resumes. The LifeAction list is static and
 * shared by every BaseActionActivity instance. On each onResume, the activity walks the list. It
 * skips actions whose parentContext is this same activity. For ON_RESUME actions, it passes the
 * action's what code and Bundle to onResumeAction, which subclasses override. An action is dropped
 * when the handler returns true or when it is marked once. Otherwise it stays queued and its
 * quoteCount goes up, so it is offered again at the next resume of any activity.
 */
package cn.tellanor.models.common.base;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.os.Bundle;

import cn.tellanor.models.common.base.rxjava.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.Iterator;

public class BaseActionActivity extends RxAppCompatActivity implements LifecycleOwner {

    /**
     * A request with chainable setters. By default it runs on ON_RESUME, once, with an empty
     * Bundle and no parentContext.
     */
    public static class LifeAction{

        Object object;

        Context parentContext;
        int what;
        Lifecycle.Event when= Lifecycle.Event.ON_RESUME;
        Bundle args = new Bundle();
        /**
         * Counts the resumes at which the action was offered but kept in the list.
         */
        int quoteCount = 0;
        public void addQuoteCount(){
            quoteCount++;
        }
        public void decQuoteCount(){
            quoteCount--;
        }
        public LifeAction setObject(Object obj){
            this.object = obj;
            return this;
        }
        public LifeAction setParentContext(Context context){
            this.parentContext = context;
            return this;
        }
        public static LifeAction create() {
            return new LifeAction();
        }

        public boolean isOnce(){
            // runCount is only changed by setOnce, which stores either 1 or -1, so this is true
            // unless setOnce(false) was called.
            return runCount == 1;
        }

        public LifeAction setOnce(boolean once){
            if(once){
                runCount = 1;
            }else{
                runCount = -1;
            }
            return this;
        }
        // 1 = run once; negative = keep the action after a run
        int runCount = 1;

        public LifeAction setBundle(Bundle args){
            this.args = args;
            return this;
        }
        public LifeAction setWhat(int what) {
            this.what=what;
            return this;
        }
        public LifeAction setWhen(Lifecycle.Event when) {
            this.when=when;
            return this;
        }

    }

/**
 * Shared by all instances and kept across activity lifetimes until an entry is removed.
 */
static ArrayList<LifeAction> lifeActions = new ArrayList<>();

    public static void addLifeAction(LifeAction lifeAction){
        if(lifeAction ==null ){
            return ;
        }
        // Duplicates are allowed. An action added twice is offered twice per resume, and
        // removeLifeAction drops only the first copy.
        lifeActions.add(lifeAction);
    }

    public static void removeLifeAction(LifeAction lifeAction){
        lifeActions.remove(lifeAction);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Entries are removed through the iterator, so removing during the walk does not throw
        // ConcurrentModificationException.
        Iterator<LifeAction> iterator = lifeActions.iterator();

     while(iterator.hasNext()) {
             LifeAction next = iterator.next();
             // An action posted with this activity as its parentContext waits for another activity
             // to resume. With a null parentContext, any resuming activity can run it.
             if( next.parentContext!=null && next.parentContext == this){
                 continue;
             }
             // Actions with any other when value are never run or removed by this loop.
             if(next.when==Lifecycle.Event.ON_RESUME){
                 try {
                     // onResumeAction always runs before isOnce is checked. Example: a once action
                     // is removed even if the handler returns false. An action set with
                     // setOnce(false) stays until a handler returns true.
                     if(onResumeAction(next.what, next.args ) || next.isOnce()){
                         iterator.remove();
                     }else{
                         next.addQuoteCount();
                     }
                 }catch (Exception e){
                     e.printStackTrace();
                 }
             }
         }

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * The default keeps nothing as handled, so only once actions get removed. Return true to
     * consume the action.
     */
    public boolean onResumeAction(int what , Bundle args){

        return false;
    }

}
