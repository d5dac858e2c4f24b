package cn.tellanor.models.common.bean.game;

import d.a.b.a.a.a_2;

/**
 * Field regions is package-private and is reached through getData/setData.
 */
public class AutoSelectBean extends a_2 {


    RegionsBean regions;

    /**
     * The accessor names say data, but they read and write the regions field.
     */
    public RegionsBean getData() {
        return regions;
    }

    public void setData(RegionsBean regions) {
        this.regions = regions;
    }
}
