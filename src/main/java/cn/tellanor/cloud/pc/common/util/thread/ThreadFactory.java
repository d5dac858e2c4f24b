/*
 * Static helpers that wire SubThreads and QueueThreads with a body, emitter, timeout and listener.
 * They also pack int results into Bundles under the Constant keys that ProgressEmitter reads. The
 * overloads chain, each adding one setting to a simpler one.
 */
package cn.tellanor.cloud.pc.common.util.thread;

import android.os.Bundle;

import cn.tellanor.models.common.util.thread.Constant;
import cn.tellanor.models.common.util.thread.QueueThread;
import cn.tellanor.models.common.util.thread.SubThread;

import java.util.concurrent.TimeUnit;

/**
 * 线程工厂
 */
public class ThreadFactory {

    /**
     *
     * @param iBody                执行方法
     * @param iEmitter             数据发射
     * @param <T>
     * @return
     */
    public static <T> SubThread createSubThread(IBody<T> iBody , IEmitter<T> iEmitter) {
        // No timeout is set, so the SubThread's limit stays -1 and it never times out.
        SubThread<T> subThread = new SubThread<T>();
        subThread.setBody(iBody);
        subThread.setEmitter(iEmitter);
        return subThread;
    }


    /**
     *
     * @param mTimeLong     超时时间
     * @param iBody         执行方法
     * @param iEmitter      数据发射
     * @param <T>
     * @return
     */
    public static <T> SubThread createSubThread(long mTimeLong , TimeUnit timeUnit, IBody<T> iBody , IEmitter<T> iEmitter) {
        // Passing -1 as the time also means no timeout.
        SubThread<T> subThread = new SubThread<T>();
        subThread.setBody(iBody);
        subThread.setTimeOut(mTimeLong, timeUnit);
        subThread.setEmitter(iEmitter);
        return subThread;
    }
    /**
     *
     * @param mTimeLong      超时时间
     * @param iBody          执行方法
     * @param iEmitter       数据发射
     * @param iStateCall     状态监听
     * @param <T>
     * @return
     */
    public static <T> SubThread createSubThreadCall(long mTimeLong , TimeUnit timeUnit, IBody<T> iBody , IEmitter<T> iEmitter,IStateCall iStateCall) {
        SubThread<T> subThread = createSubThread(mTimeLong, timeUnit,iBody,iEmitter);
        subThread.setStateCall(iStateCall);
        return subThread;
    }


    /**
     * @param timeLong        超时时间
     * @param iStateCall      状态监听
     * @return
     */
    public static QueueThread createQueueThread(long  timeLong ,TimeUnit timeUnit, IStateCall iStateCall) {

        // Builds through the timed overload, then attaches the listener.
        QueueThread queueThread= createQueueThread(timeLong,timeUnit);
        queueThread.setStateCall(iStateCall);
        return queueThread;
    }


    /**
     * @param timeLong
     * @return
     */
    public static QueueThread createQueueThread(long timeLong ,  TimeUnit timeUnit) {
        QueueThread queueThread= createQueueThread();
        queueThread.setTimeOut(timeLong,timeUnit);
        return queueThread;
    }

    /**
     * @return
     */
    public static QueueThread createQueueThread() {
        return new QueueThread();
    }



    public ThreadFactory() {

    }


    private int[]  result;






    /**
     * 创建进度bundel
     * @param progress
     * @return
     */
    public  static Bundle createProgressBundle(int... progress) {
        Bundle bundle = new Bundle();
        // One value goes in as an int, otherwise as an int array under the same key.
        // ProgressEmitter reads only the int, so createProgressBundle(40) reaches
        // onSingleProgress(40) but createProgressBundle(40, 60) reaches no hook.
        if (progress.length == 1) {
            bundle.putInt(Constant.TAG_PROGRESS, progress[0]);
        }else{
            bundle.putIntArray(Constant.TAG_PROGRESS, progress);
        }
        return bundle;
    }


    /**
     *  创建成功bundel
     * @param results
     * @return
     */
    public static Bundle createFinishBundle(int... results) {
        Bundle bundle = new Bundle();
        // createFinishBundle(7) stores 7 under TAG_FINISH for onSingleSuccess. Calling it with (1,
        // 2, 3) or no arguments stores an array under TAG_FINISHS, and the empty array triggers
        // nothing in ProgressEmitter.
        if (results.length == 1) {
            bundle.putInt(Constant.TAG_FINISH, results[0]);
        }else{
            bundle.putIntArray(Constant.TAG_FINISHS, results);
        }
        return bundle;
    }


    /**
     * 创建失败bundel
     * @param fails
     * @return
     */
    public static Bundle createFailBundle(int ...  fails) {

        Bundle bundle = new Bundle();

        // Same split as createFinishBundle, using TAG_FAIL for one value and TAG_FAILS otherwise;
        // a null array throws at fails.length.
        if (fails.length == 1) {
            bundle.putInt(Constant.TAG_FAIL, fails[0]);
        }else{
            bundle.putIntArray(Constant.TAG_FAILS, fails);
        }
        return bundle;
    }


}
