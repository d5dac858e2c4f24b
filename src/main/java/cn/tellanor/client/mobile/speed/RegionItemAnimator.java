package cn.tellanor.client.mobile.speed;

import android.support.v7.widget.DefaultItemAnimator;

/** Item animator of the region lists: a region whose result arrives is redrawn in place, without a cross-fade. */
public class RegionItemAnimator extends DefaultItemAnimator {
    public RegionItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
