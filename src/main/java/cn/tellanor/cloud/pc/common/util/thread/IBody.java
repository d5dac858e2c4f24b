package cn.tellanor.cloud.pc.common.util.thread;

import cn.tellanor.models.common.util.thread.IEmitter;

/**
 * @Description: 子线程执行
 */
public interface IBody<T> {

    /**
     * Runs on the SubThread. The emitter passed in is that SubThread, so values emitted after its
     * timeout are dropped.
     */
    void run(IEmitter<T> iEmitter);
}
