/*
 * Start, finish and timeout callbacks that QueueThread and SubThread implement and forward.
 */
package cn.tellanor.cloud.pc.common.util.thread;

public interface IStateCall {

    /**
     * 多线程结束
     */
    void onRunFinish();

    /**
     * 多线程开始
     */
    void onRunStart();

    /**
     * 多线程超时
     */
    void onRunTimeOut();
}
