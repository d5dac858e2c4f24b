/*
 * Runs one IBody on its own thread and passes itself as the emitter, so every value the body sends
 * goes through onNext. onNext drops values once the thread has timed out or its emitter has been
 * cleared. State changes are posted as IStateCall callbacks through a Handler created with the
 * thread object. QueueThread calls onRunFinish or onRunTimeOut on it to release the body and
 * emitter.
 */
package cn.tellanor.models.common.util.thread;

import cn.tellanor.cloud.pc.common.util.thread.IBody;
import cn.tellanor.cloud.pc.common.util.thread.IEmitter;
import cn.tellanor.cloud.pc.common.util.thread.IStateCall;
import android.os.Handler;

import java.util.concurrent.TimeUnit;

public class SubThread<T> extends Thread implements IEmitter<T>, IStateCall
{
    IEmitter<T> iEmitter;

    IStateCall iStateCall;

    IBody<T> iBody;

    // 运行的开始时间
    long mStartTimelong = -1L;
    // 最长运行时间
    long mTimeOutLong = -1L;
    // 主线程
    Handler handler = new Handler();


    public void setStateCall(IStateCall iStateCall){
        this.iStateCall = iStateCall;
    }

    public void setBody(IBody iBody){
        this.iBody = iBody;
    }

    public void setEmitter(IEmitter iEmitter){
        this.iEmitter = iEmitter;
    }

    public void setTimeOut(long timeOut, TimeUnit timeUnit){
        mTimeOutLong = timeOut == -1 ? -1L : timeUnit.toMillis(timeOut);
    }


    /**
     * If a timeout is set and start() has not run, the start time is -1, so the elapsed time is
     * huge and this returns true.
     */
    public boolean isTimeOut(){
        if(mTimeOutLong == -1){
            return false;
        }
        return mTimeOutLong < System.currentTimeMillis() - mStartTimelong;
    }


    @Override
    public void run()
    {
        super.run();
        onRunStart();
        // The body runs only when both a body and an emitter are set. Otherwise the thread ends
        // right after posting onRunStart.
        if(iBody != null && iEmitter != null){
            iBody.run(this);
        }
    }

    @Override
    public synchronized void start()
    {
        mStartTimelong = System.currentTimeMillis();
        super.start();
    }

    @Override
    public void onNext(T t)
    {
        // After a timeout, onRunTimeOut sets mTimeOutLong to -1, so this check passes again. The
        // cleared emitter then drops the value.
        if (!isTimeOut())
        {
            if(iEmitter != null)
                iEmitter.onNext(t);
        }
    }

    @Override
    public void onRunFinish()
    {
        onDestroy();
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                if(iStateCall != null)
                    iStateCall.onRunFinish();
            }
        });
    }

    /**
     * Clears the body and emitter so that later onNext calls do nothing.
     */
    public void onDestroy()
    {
        iBody = null;
        iEmitter = null;
    }

    @Override
    public void onRunStart()
    {
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {

                if(iStateCall != null)
                    iStateCall.onRunStart();
            }
        });

    }

    @Override
    public void onRunTimeOut()
    {
        onDestroy();
        // Clearing the timeout makes isTimeOut return false from now on.
        mTimeOutLong = -1L;
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {

                if(iStateCall != null)
                    iStateCall.onRunTimeOut();
            }
        });
    }

}
