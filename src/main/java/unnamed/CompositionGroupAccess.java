/*
 * Static helpers that answer queries about a Compose tooling CompositionGroup. The child count,
 * group key and slot count accessors ignore the group they are given and delegate to defaults that
 * return 0, null and 0. findGroup forwards the group and the object to
 * CompositionGroups.findGroup.
 */
package unnamed;

import androidx.compose.runtime.tooling.CompositionGroup;

public abstract class CompositionGroupAccess {
    // Default values of the optional CompositionGroup members.
    public static int getChildCountDefault(CompositionGroup compositionGroup) {
        return 0;
    }

    public static Object getGroupKeyDefault(CompositionGroup compositionGroup) {
        return null;
    }

    public static int getGroupSlotCountDefault(CompositionGroup compositionGroup) {
        return 0;
    }

    /**
     * The result depends entirely on CompositionGroups.findGroup; no search happens here.
     */
    public static CompositionGroup findGroup(CompositionGroup compositionGroup, Object obj) {
        return CompositionGroups.findGroup(compositionGroup, obj);
    }

    public static int getChildCount(CompositionGroup compositionGroup) {
        return getChildCountDefault(compositionGroup);
    }

    public static Object getGroupKey(CompositionGroup compositionGroup) {
        return getGroupKeyDefault(compositionGroup);
    }

    public static int getGroupSlotCount(CompositionGroup compositionGroup) {
        return getGroupSlotCountDefault(compositionGroup);
    }
}
