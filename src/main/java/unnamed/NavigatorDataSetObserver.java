/*
 * Keeps a CommonNavigator in step with its adapter: on each data change the helper's count and
 * per-item records are reset and the navigator is rebuilt, while invalidation is ignored.
 */
package unnamed;

import android.database.DataSetObserver;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public final class NavigatorDataSetObserver extends DataSetObserver {
    public final CommonNavigator navigator;

    public NavigatorDataSetObserver(CommonNavigator commonNavigator) {
        this.navigator = commonNavigator;
    }

    @Override // android.database.DataSetObserver
    public final void onChanged() {
        CommonNavigator navigator = this.navigator;
        // Reset the helper to the adapter's new item count, then rebuild the navigator.
        NavigatorHelper helper = navigator.f;
        helper.totalCount = navigator.e.a();
        // Clearing both collections drops entries tied to the old item set before the rebuild.
        helper.deselectedItems.clear();
        helper.leavedPercents.clear();
        navigator.a();
    }

    @Override // android.database.DataSetObserver
    public final void onInvalidated() {
    }
}
