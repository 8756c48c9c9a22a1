/*
 * Contract for a file cache keyed by DigestUpdater, with lookup, store and clear operations.
 */
package unnamed;

import java.io.File;

public interface DiskCache {
    void clear();

    File getFile(DigestUpdater digestUpdater);

    void put(DigestUpdater digestUpdater, AppSupportHelper appSupportHelper);
}
