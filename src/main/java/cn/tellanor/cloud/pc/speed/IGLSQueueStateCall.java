/*
 * Declares a callback that receives the current LocalRegionBean once a region query completes.
 */
package cn.tellanor.cloud.pc.speed;

import cn.tellanor.cloud.pc.common.bean.gametest.LocalRegionBean;

public interface IGLSQueueStateCall {
    /**
     * 查询结果回调
     *
     * @param _pRegionBean 当前区域
     */
    void onDefaultFinish(LocalRegionBean _pRegionBean);
}
