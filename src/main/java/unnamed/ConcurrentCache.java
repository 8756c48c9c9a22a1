/*
 * Holds one thread-safe hash map, created empty with each instance, for callers to share.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentCache {
    public final ConcurrentHashMap cache = new ConcurrentHashMap();

    public ConcurrentCache() {}
}
