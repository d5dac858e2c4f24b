package cn.tellanor.cloud.pc.home;

/**
 * Requests to join the queue and to query queue state.
 */
public interface IGameStepJoinQueue {
    void requestJoinQueueByLocalInfo(boolean isForceOpenInstall);


    /**
     * @param isNeedToast 是否需要提示
     * @param isInside    是否进入内部耗时
     */
    void requestQueueState(boolean isNeedToast, boolean isInside);
}
