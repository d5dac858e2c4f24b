/*
 * Unpacks the Bundles made by ThreadFactory on the Handler thread and calls the matching
 * overridable hook for each key present: progress, one or several successes, or one or several
 * failures.
 */
package cn.tellanor.cloud.pc.common.util.thread;

import android.os.Bundle;

import cn.tellanor.models.common.util.thread.Constant;

/**
 * @Description: 进度发射器
 */
public abstract class ProgressEmitter extends HandlerEmitter<Bundle> {

    @Override
    public void onMainNext(Bundle bundle) {

        //进度
        int result = bundle.getInt(Constant.TAG_PROGRESS, -1);
        // -1 marks a missing key, so a real value of -1 is never reported. A multi-value progress
        // Bundle holds an int array, and getInt returns -1 for that too.
        if (result != -1) {
            onSingleProgress(result);
        }

        //处理单线程成功
        result = bundle.getInt(Constant.TAG_FINISH, -1);
        if (result != -1) {
            onSingleSuccess(result);
        }

        //处理多线程成功
        int[] finishs = bundle.getIntArray(Constant.TAG_FINISHS);
        // An empty array, such as createFinishBundle() with no arguments stores, triggers nothing.
        if (finishs != null && finishs.length > 0) {
            onMultiSuccess(finishs);
        }

        //处理单个线程失败
        result = bundle.getInt(Constant.TAG_FAIL, -1);
        if (result != -1) {
            onSingleFail(result);
        }

        //处理多个线程失败
        int[] fails = bundle.getIntArray(Constant.TAG_FAILS);
        if (fails != null && fails.length > 0) {
            onMultiFail(fails);
        }
    }

    /**
     * 处理进度
     *
     * @param progress
     */
    protected synchronized void onSingleProgress(int progress) {
    }

    /**
     * 处理多个线程失败
     *
     * @param fails
     */
    protected void onMultiFail(int... fails) {
    }

    /**
     * 处理多线程成功
     *
     * @param finishs
     */
    protected void onMultiSuccess(int... finishs) {
    }


    /**
     * 处理单线程失败
     *
     * @param result
     */
    protected void onSingleFail(int result) {
    }

    /**
     * 处理单线程成功
     *
     * @param result
     */
    protected void onSingleSuccess(int result) {
    }



}
