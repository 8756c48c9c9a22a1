/*
 * getItemKey returns null for every item without reading it.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListItemInfo;

public abstract class LazyListItemKeys {

    public static Object getItemKey(LazyListItemInfo item) {
        return null;
    }

}
