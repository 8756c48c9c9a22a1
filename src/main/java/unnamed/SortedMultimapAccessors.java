/*
 * Static helpers that forward key lookups, removals and replacements to a SortedSetMultimap. They
 * come in pairs that return the same result, typed either as Collection or as Set.
 */
package unnamed;

import com.google.common.collect.SortedSetMultimap;

import java.util.Collection;
import java.util.Set;

public abstract class SortedMultimapAccessors {
    public static Collection getCollection(SortedSetMultimap sortedSetMultimap, Object key) {
        return sortedSetMultimap.get_3(key);
    }

    public static Set getSet(SortedSetMultimap sortedSetMultimap, Object key) {
        return sortedSetMultimap.get_3(key);
    }

    public static Collection removeAllCollection(SortedSetMultimap sortedSetMultimap, Object key) {
        return sortedSetMultimap.removeAll_3(key);
    }

    public static Set removeAllSet(SortedSetMultimap sortedSetMultimap, Object key) {
        return sortedSetMultimap.removeAll_3(key);
    }

    /**
     * values is passed through as given, and the result is whatever replaceValues_3 returns for
     * key.
     */
    public static Collection replaceValuesCollection(SortedSetMultimap sortedSetMultimap, Object key, Iterable values) {
        return sortedSetMultimap.replaceValues_3(key, values);
    }

    public static Set replaceValuesSet(SortedSetMultimap sortedSetMultimap, Object key, Iterable values) {
        return sortedSetMultimap.replaceValues_3(key, values);
    }
}
