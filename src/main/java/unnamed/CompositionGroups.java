/*
 * Lookup that returns null for any composition data and identity, so callers must handle a group
 * that is not found.
 */
package unnamed;

import androidx.compose.runtime.tooling.CompositionData;
import androidx.compose.runtime.tooling.CompositionGroup;

public abstract class CompositionGroups {
    public static CompositionGroup findGroup(CompositionData compositionData, Object obj) {
        return null;
    }
}
