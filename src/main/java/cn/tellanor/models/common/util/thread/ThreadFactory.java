/*
 * Static helpers that build configured SubThreads and QueueThreads, and that pack positions into
 * the Bundles ProgressEmitter reads. Each Bundle helper stores a single value under a single-value
 * key and anything else as an int array. For example, createFinishBundle(3) sets TAG_FINISH to 3,
 * which leads to onSingleSuccess(3), while createFinishBundle(1, 2) sets TAG_FINISHS, which leads
 * to onMultiSuccess(1, 2).
 */
package cn.tellanor.models.common.util.thread;

import cn.tellanor.cloud.pc.common.util.thread.IBody;
import cn.tellanor.cloud.pc.common.util.thread.IEmitter;
import cn.tellanor.cloud.pc.common.util.thread.IStateCall;
import android.os.Bundle;

import java.util.concurrent.TimeUnit;

public class ThreadFactory
{


    private int[] result;

    public static <T> SubThread createSubThread(IBody<T> iBody, IEmitter<T> iEmitter){
        SubThread  subThread = new SubThread();
        subThread.setBody(iBody);
        subThread.setEmitter(iEmitter);
        return subThread;
    }

    public static <T> SubThread createSubThread(long timeOut, TimeUnit timeUnit,  IBody<T> iBody, IEmitter<T> iEmitter){
        SubThread  subThread = new SubThread();
        subThread.setBody(iBody);
        subThread.setTimeOut(timeOut, timeUnit);
        subThread.setEmitter(iEmitter);

        return subThread;
    }

    /**
     * Builds the thread the same way as the timed factory, then adds state callbacks, which are
     * posted through the new thread's Handler.
     */
    public static <T> SubThread createSubThreadCall(long timeOut, TimeUnit timeUnit,  IBody<T> iBody, IEmitter<T> iEmitter, IStateCall iStateCall){
        SubThread  subThread = createSubThread(timeOut, timeUnit,iBody, iEmitter);
        subThread.setStateCall(iStateCall);
        return subThread;
    }

    public static QueueThread createQueueThread(long timeOut, TimeUnit timeUnit){
        QueueThread  queueThread = new QueueThread();
        queueThread.setTimeOut(timeOut, timeUnit);
        return queueThread;
    }

    public static QueueThread createQueueThread(long timeOut, TimeUnit timeUnit, IStateCall iStateCall){
        QueueThread  queueThread = createQueueThread(timeOut, timeUnit);
        queueThread.setStateCall(iStateCall);
        return queueThread;
    }

    /**
     * Leaves the overall timeout at -1, so the queue runs until every sub-thread has finished or
     * timed out.
     */
    public static QueueThread createQueueThread(){
        return new QueueThread();
    }


    public static Bundle createProgressBundle(int... progress){

        Bundle bundle = new Bundle();
        // Exactly one value is stored as an int. Zero or several values go into an array, and a
        // zero-length array is ignored by ProgressEmitter.
        if(progress.length == 1){
            bundle.putInt(Constant.TAG_PROGRESS, progress[0]);
        }
        else{
            bundle.putIntArray(Constant.TAG_PROGRESS, progress);
        }
        return bundle;
    }

    public static Bundle createFinishBundle(int... positions){

        Bundle bundle = new Bundle();
        // Only one position uses TAG_FINISH. Two or more, or none, use TAG_FINISHS.
        if(positions.length == 1){
            bundle.putInt(Constant.TAG_FINISH, positions[0]);
        }
        else{
            bundle.putIntArray(Constant.TAG_FINISHS, positions);
        }
        return bundle;
    }

    public static Bundle createFailBundle(int... positions){

        Bundle bundle = new Bundle();
        // As with finish bundles, only one position is stored under TAG_FAIL. Every other count
        // uses TAG_FAILS.
        if(positions.length == 1){
            bundle.putInt(Constant.TAG_FAIL, positions[0]);
        }
        else{
            bundle.putIntArray(Constant.TAG_FAILS, positions);
        }
        return bundle;
    }

}
