/*
 * Runs SubThreads one after another on its own thread, polling the current sub-thread's state in a
 * loop. Not-yet-started threads are started, finished ones are finished and released, and those
 * past their own timeout get their timeout callback; each of the last two moves the index on.
 * State callbacks reach the optional IStateCall through a Handler bound to the Looper of the
 * constructing thread. onRunFinish and onRunTimeOut set mDestory.
 */
package cn.tellanor.models.common.util.thread;

import cn.tellanor.cloud.pc.common.util.thread.IStateCall;
import android.os.Handler;

import cn.tellanor.models.common.util.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class QueueThread extends Thread implements IStateCall
{
    /**
     * new Handler() uses the Looper of the constructing thread, so this class must be created on a
     * thread that has one.
     */
    Handler handler = new Handler();

    // 任务
    List<SubThread> subThreads = new ArrayList<>();

    // 当前运行的任务索引
    int mCurrentIndex = 0;

    // 超时开始时间
    long mStartTime = -1L;

    // 超时时间
    long mTimeOut = -1;

    IStateCall iStateCall;

    public void setStateCall(IStateCall iStateCall)
    {
        this.iStateCall = iStateCall;
    }

    public void setTimeOut(long timeOut, TimeUnit timeUnit){
        // -1 means no overall timeout in any unit. Otherwise, for example, 5 SECONDS is stored as
        // 5000 ms.
        this.mTimeOut = timeOut == -1L ? -1L : timeUnit.toMillis(timeOut);
    }

    /**
     * Add sub-threads before start(), because the run loop reads this list while it runs.
     */
    public void addSubThread(SubThread subThread){
        subThreads.add(subThread);
    }

    public void removeSubThread(SubThread subThread){
        subThreads.remove(subThread);
    }

    public void removeSubThread(int index){
        subThreads.remove(index);
    }

    public int getCurrentRunIndex(){
        return mCurrentIndex;
    }

    @Override
    public void run()
    {
        super.run();

        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                onRunStart();
            }
        });

        LogUtils.i("任务开始 " + subThreads.size());


        if(!subThreads.isEmpty())
        {
            // 循环自检查,跳过一些超时、运行结束的任务
            while (mCurrentIndex <= subThreads.size() - 1)
            {
                // onDestory makes the loop return at once, so no finish callback is posted.
                if(mDestory) return;

                // 总任务超时
                if (mTimeOut != -1L && mTimeOut < (System.currentTimeMillis() - mStartTime))
                {
                    LogUtils.i("总任务超时");
                    handler.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            onRunTimeOut();
                        }
                    });
                    break;
                }

                SubThread subThread = subThreads.get(mCurrentIndex);

                if (subThread.getState() == State.NEW)
                {
                    // 按照时间顺序遍历，开启线程
                    LogUtils.i("开始第" + (mCurrentIndex + 1) + "个");
                    subThread.start();
                }
                else if (subThread.getState() == State.TERMINATED)
                {
                    // 当前线程已经运行结束
                    // 在所有的子线程运行结束后会自动启动总线程结束
                    subThread.onRunFinish();
                    subThread.onDestroy();
                    // Advancing only here and in the timeout branch means at most one sub-thread
                    // has been started but not yet finished or timed out.
                    mCurrentIndex++;
                } else if (subThread.isTimeOut())
                {
                    // 判断是否超时
                    LogUtils.i("超时退出" + mCurrentIndex);
                    // The timed-out thread is not stopped. Its onRunTimeOut clears its body and
                    // emitter, so anything it sends later is dropped.
                    subThread.onRunTimeOut();
                    subThread.onDestroy();
                    mCurrentIndex++;
                }

            }
        }

        // Also reached right away when the list is empty, so start and finish callbacks are both
        // posted even with no work.
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                onRunFinish();
            }
        });
        LogUtils.i("任务结束" + mCurrentIndex);
    }

    @Override
    public void onRunFinish()
    {
        onDestory();

        if(iStateCall != null){
            iStateCall.onRunFinish();
        }

    }

    @Override
    public void onRunStart()
    {
        if(iStateCall != null){
            iStateCall.onRunStart();
        }
    }

    @Override
    public void onRunTimeOut()
    {
        onDestory();

        if (iStateCall != null)
        {
            iStateCall.onRunTimeOut();
        }
    }

    @Override
    public synchronized void start()
    {
        // Sets the time that the overall timeout counts from, and restarts the loop from the first
        // sub-thread.
        mStartTime = System.currentTimeMillis();
        mCurrentIndex = 0;
        super.start();
    }

    /**
     * volatile so that onDestory, called from another thread, is seen by the run loop.
     */
    volatile boolean mDestory = false;

    public boolean isDestory(){
        return mDestory;
    }

    public void onDestory()
    {
        mDestory = true;
    }
}
