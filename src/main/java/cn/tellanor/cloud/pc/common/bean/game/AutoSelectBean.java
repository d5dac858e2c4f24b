/*
 * Response holding one RegionsBean, read and written only through getData and setData, alongside
 * whatever BaseResponse carries.
 */
package cn.tellanor.cloud.pc.common.bean.game;

import cn.tellanor.models.common.bean.BaseResponse;

public class AutoSelectBean extends BaseResponse {

    RegionsBean regions;

    public void setData(RegionsBean bean) {
        this.regions = bean;
    }

    public RegionsBean getData() {
        return regions;
    }
}
