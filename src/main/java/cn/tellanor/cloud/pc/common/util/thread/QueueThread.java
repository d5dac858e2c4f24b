/*
 * Runs a list of SubThreads one at a time from its own thread by polling the current one's state.
 * A NEW one is started; a TERMINATED one, or one past its own timeout, is reported, destroyed and
 * passed over. A queue-wide timeout measured from start() ends the loop early. Callbacks are
 * posted to the Handler made with the object and forwarded to an optional IStateCall, and finish
 * and timeout also set the destroy flag.
 */
package cn.tellanor.cloud.pc.common.util.thread;

import android.os.Handler;

import cn.tellanor.models.common.util.LogUtils;
import cn.tellanor.models.common.util.thread.SubThread;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 *  依次执行子线程
 */
public class QueueThread extends Thread implements IStateCall {


    /**
     * 开始时间
     */
    long mStartTime   = -1l;
    /**
     * 超时时间
     */
    long mTimeOut     = -1l;

    /**
     * 线程链
     */
    List<SubThread> subThreads = new ArrayList<SubThread>();
    /**
     * 当前执行
     */
    int   mCurrentIndex = 0;

    /**
     * Read by the polling loop on every pass; once set, run returns without posting the finish
     * callback.
     */
    volatile boolean mDestory = false;

    IStateCall iStateCall;

    Handler handler = new Handler();

    public void setStateCall(IStateCall iStateCall) {
        this.iStateCall = iStateCall;
    }


    /**
     * -1 means no queue timeout and is kept as is; other values become milliseconds, so 5 SECONDS
     * gives 5000.
     */
    public void setTimeOut(long mTimeOut ,TimeUnit timeUnit ) {
        this.mTimeOut = mTimeOut == -1l ? -1l : timeUnit.toMillis( mTimeOut);
    }

    public void addSubThread(SubThread subThread) {
        subThreads.add(subThread);
    }

    public void removeSubThread(SubThread subThread) {
        subThreads.remove(subThread);
    }

    public void removeSubThread(int index) {
        subThreads.remove(index);
    }


    /**
     * 获取当前执行的线程
     *
     * @return
     */
    public int getCurrentRunIndex() {
        return mCurrentIndex;
    }


    @Override
    public void run() {
        super.run();
        // Posted, so onRunStart runs later on the Handler thread, possibly after the first
        // SubThread has started.
        handler.post(new Runnable() {
            @Override
            public void run() {
                onRunStart();
            }
        });
        LogUtils.i("任务开始 " + subThreads.size());
        if (!subThreads.isEmpty()) {
            // Re-checks state on every pass without sleeping; an empty list goes straight to the
            // finish post.
            while (mCurrentIndex <= subThreads.size() - 1) {
                    if (mDestory)
                          return;
                    // This compares elapsed time since start(): with timeout 3000 and start at
                    // 1000, the queue times out once the clock passes 4000. The running SubThread
                    // is not stopped, and the finish post below still follows the timeout post.
                    if (mTimeOut!=-1l &&  mTimeOut < (System.currentTimeMillis() - mStartTime) ) {
                        LogUtils.i("总任务超时");
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                onRunTimeOut();
                            }
                        });
                        break;
                    } else {
                        SubThread subThread = subThreads.get(mCurrentIndex);
                        //判断是否完成
                        if (subThread.getState() == State.NEW) {
                            LogUtils.i("开始第" + (mCurrentIndex + 1) + "个");
                            subThread.start();
                        } else if (subThread.getState() == State.TERMINATED) {
                            //判断当前线程是否结束
                            subThread.onRunFinish();
                            subThread.onDestroy();
                            mCurrentIndex++;
                        }else{
                            //子线程超时
                            if (subThread.isTimeOut()) {
                                LogUtils.i("超时退出" + mCurrentIndex);
                                // The timed-out SubThread keeps running, but its later emits are
                                // dropped because onDestroy clears its emitter.
                                subThread.onRunTimeOut();
                                subThread.onDestroy();
                                mCurrentIndex++;
                            }
                        }
                    }
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                onRunFinish();
            }
        });
        LogUtils.i("任务结束" + mCurrentIndex);
    }



    @Override
    public void onRunFinish() {
        onDestory();
        if (iStateCall != null) {
            iStateCall.onRunFinish();
        }
    }

    @Override
    public void onRunStart() {
        if (iStateCall != null) {
            iStateCall.onRunStart();
        }
    }

    @Override
    public void onRunTimeOut() {
        onDestory();
        if (iStateCall != null) {
            iStateCall.onRunTimeOut();
        }
    }

    /**
     * Records the start time used by the queue timeout before the thread runs; Thread.start throws
     * on a second call, so a queue runs only once.
     */
    @Override
    public synchronized void start() {
        mStartTime = System.currentTimeMillis();
        mCurrentIndex = 0;
        super.start();
    }

    public boolean isDestory() {
        return mDestory;
    }

    public void onDestory() {
        mDestory = true;
    }
}
