/*
 * Glide-style cache of load paths keyed by a ClassKey built from three classes. Writes are guarded
 * by locking the ArrayMap itself.
 */
package unnamed;

import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class LoadPathCache {
    public static final ResourceLoadPath DEFAULT_ENTRY = new ResourceLoadPath(Object.class, Object.class, Object.class, Collections.singletonList(new ResourceDecodePath(Object.class, Object.class, Object.class, Collections.EMPTY_LIST, new ReaderUtils(3), null)), null);
    public final ArrayMap cache = new ArrayMap();
    public final AtomicReference cachedKey = new AtomicReference();

    public final void put(Class cls, Class cls2, Class cls3, ResourceLoadPath loadPath) {
        synchronized (this.cache) {
            ArrayMap arrayMap = this.cache;
            ClassKey key = new ClassKey(cls, cls2, cls3);
            // A null path is stored as DEFAULT_ENTRY, a placeholder typed on Object, so the map
            // never holds null values.
            if (loadPath == null) {
                loadPath = DEFAULT_ENTRY;
            }
            arrayMap.put(key, loadPath);
        }
    }
}
