/*
 * Work a SubThread runs on its own thread, emitting through the given emitter.
 */
package cn.tellanor.cloud.pc.common.util.thread;


/**
 * @Description: 子线程执行
 */
public interface IBody<T> {

    void run(IEmitter<T> iEmitter);
}
