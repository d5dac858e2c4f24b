/*
 * Emitter that reposts every value to the Handler's thread and delivers it there through
 * onMainNext.
 */
package cn.tellanor.cloud.pc.common.util.thread;

import android.os.Handler;


/**
 * 在主线程回调的发射器
 */
public abstract  class HandlerEmitter<T>  implements IEmitter<T> {

    /**
     * The Handler is bound to the creating thread's Looper, so this object must be built on the
     * main thread for onMainNext to run there.
     */
    Handler handler = new Handler();
    IEmitter<T>  iEmitter = new IEmitter<T>() {
        @Override
        public void onNext(final T t) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onMainNext(t);
                }
            });
        }
    };

    @Override
    public void onNext(T t) {
        if (iEmitter != null) {
            iEmitter.onNext(t);
        }
    }

    public abstract void onMainNext(T t);
}
