// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, JitPack only): the mark drawn under the selected tab.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /** Bounds of every title, in the coordinates of the indicator. */
    void onPositionDataProvide(List<Rect> titleBounds);
}
