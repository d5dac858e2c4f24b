/*
 * Callback through which a region list page reports that a region was selected or unselected.
 */
package cn.tellanor.cloud.pc.speed.callback;

import cn.tellanor.cloud.pc.bean.detail.PCDetailRegion;

public interface OnRegionSpeedTestSelectListener {

    void onSelectRegion(int priceId, PCDetailRegion.RegionBean selectRegion);

    void onUnSelectRegion(int priceId, PCDetailRegion.RegionBean selectRegion);

}
