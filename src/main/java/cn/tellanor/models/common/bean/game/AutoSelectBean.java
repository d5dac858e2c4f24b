/*
 * Holds one RegionsBean on top of the base response; the getData and setData accessors read and
 * write the field named regions.
 */
package cn.tellanor.models.common.bean.game;

import cn.tellanor.models.common.bean.BaseResponse;
import cn.tellanor.cloud.pc.common.bean.game.RegionsBean;

public class AutoSelectBean extends BaseResponse {


    RegionsBean regions;

    public RegionsBean getData() {
        return regions;
    }

    public void setData(RegionsBean regions) {
        this.regions = regions;
    }
}
