/*
 * Takes a Bundle built with the Constant keys and calls the matching hooks, which subclasses
 * override and which do nothing by default. Each key is checked on its own, so one bundle can
 * trigger several hooks, in this order: progress, single success, multiple success, single
 * failure, multiple failure.
 */
package cn.tellanor.models.common.util.thread;

import cn.tellanor.cloud.pc.common.util.thread.HandlerEmitter;
import android.os.Bundle;

public abstract class ProgressEmitter extends HandlerEmitter<Bundle>
{

    @Override
    public void onMainNext(Bundle progressBundle)
    {
        // -1 marks a missing key, so a stored value of -1 is treated as absent and its hook is not
        // called.
        int p = progressBundle.getInt(Constant.TAG_PROGRESS, -1);
        if (p != -1)
        {
            onSingleProgress(p);
        }

        int finish = progressBundle.getInt(Constant.TAG_FINISH, -1);
        if (finish != -1)
        {
            onSingleSuccess(finish);
        }

        int[] finishs = progressBundle.getIntArray(Constant.TAG_FINISHS);
        // Null or empty arrays are skipped, so a bundle built with no positions triggers nothing.
        if (finishs != null && finishs.length > 0)
        {
            onMultiSuccess(finishs);
        }

        int fail = progressBundle.getInt(Constant.TAG_FAIL, -1);
        if (fail != -1)
        {
            onSingleFail(fail);
        }

        int[] fails = progressBundle.getIntArray(Constant.TAG_FAILS);
        if (fails != null && fails.length > 0)
        {
            onMultiFail(fails);
        }

    }
    /**
     * 更新单线程进度
     */
    protected synchronized void onSingleProgress(int progress){

    }

    /**
     * 成功单个线程
     * @param position
     */
    protected void onSingleSuccess(int position){}

    /**
     * 成功多个线程
     * @param multiPosition
     */
    protected void onMultiSuccess(int... multiPosition){}


    /**
     * 失败单个
     * @param position
     */
    protected void onSingleFail(int position){}

    /**
     * 失败多个
     * @param multiPosition
     */
    protected void onMultiFail(int... multiPosition){}
}
