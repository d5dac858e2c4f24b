/*
 * Runs one background task. run hands the IBody this object as emitter, so each value is checked
 * against the timeout before it reaches the real IEmitter. Listener callbacks are posted to the
 * Handler made with the object. The thread posts only its own start; finish and timeout are
 * triggered from outside, as QueueThread does, and both clear the body and emitter.
 */
package cn.tellanor.cloud.pc.common.util.thread;

import android.os.Handler;


import java.util.concurrent.TimeUnit;

/**
 * 子线程
 */
public class SubThread<T> extends Thread implements IEmitter<T> ,IStateCall{
    IBody<T>  iBody;
    IEmitter<T> iEmitter;
    IStateCall  iStateCall;
    long  mStartTimelong   = -1l;
    long  mTimeOutLong     = -1l;
    Handler handler = new Handler();

    /**
     * 添加状态监听允许
     * @param iStateCall
     */
    public void setStateCall(IStateCall iStateCall) {
        this.iStateCall = iStateCall;
    }


    /**
     * 设置执行的方法体
     * @param iBody
     */
    public void setBody(IBody iBody) {
        this.iBody = iBody;
    }

    /**
     * 设置数据发射器
     * @param iEmitter
     */
    public void setEmitter(IEmitter iEmitter) {
        this.iEmitter = iEmitter;
    }

    /**
     * 设置超时时间
     * @param mTimeOutLong
     */
    public void setTimeOut(long mTimeOutLong ,TimeUnit timeUtil) {
        this.mTimeOutLong = mTimeOutLong == -1l ? -1l : timeUtil.toMillis( mTimeOutLong);
    }

    /**
     * With timeout 2000 and start at 10000, this reports true from 12001 on. If a timeout is set,
     * the start time is -1 before start(), so this is already true.
     */
    public boolean isTimeOut() {
        if (mTimeOutLong == -1l) {
            return  false;
        }
        long time = System.currentTimeMillis() - mStartTimelong;
        return mTimeOutLong < time ;
    }

    @Override
    public void run() {
        super.run();
        onRunStart();
        //执行方法
        if (iBody != null && iEmitter != null) {
            iBody.run(this);
        }
    }


    @Override
    public synchronized void start() {
        mStartTimelong = System.currentTimeMillis();
        super.start();
    }

    @Override
    public void onNext(T t) {
        // Values emitted after the timeout, or after onDestroy cleared the emitter, are dropped.
        if (!isTimeOut()) {
            if (iEmitter != null) {
                iEmitter.onNext(t);
            }
        }
    }

    @Override
    public void onRunFinish() {
        onDestroy();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (iStateCall != null) {
                    iStateCall.onRunFinish();
                }
            }
        });

    }

    public void onDestroy() {
        iBody = null;
        iEmitter = null;
    }

    @Override
    public void onRunStart() {

        handler.post(new Runnable() {
            @Override
            public void run() {
                if (iStateCall != null) {
                    iStateCall.onRunStart();
                }
            }
        });
    }

    @Override
    public void onRunTimeOut() {
        onDestroy();
        // Clears the timeout so isTimeOut returns false from now on; emits stay dropped because
        // the emitter is already null.
        mTimeOutLong = -1;

        handler.post(new Runnable() {
            @Override
            public void run() {
                if (iStateCall != null) {
                    iStateCall.onRunTimeOut();
                }
            }
        });
    }
}
