// Stand-in for MagicIndicator 1.x (not served): the indicator drawn under the titles.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import java.util.List;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

public interface IPagerIndicator {
    void onPageSelected(int position);

    /** Where each title sits, told after the titles are laid out. */
    void onPositionDataProvide(List<PositionData> dataList);
}
