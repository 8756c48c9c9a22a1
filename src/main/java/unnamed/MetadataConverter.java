/*
 * No-op metadata hooks. Both getters return null for any entry, and populateMetadata leaves the
 * builder untouched, so callers must cope with null results.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;

public abstract class MetadataConverter {

    public static byte[] getEntryBytes(Metadata.Entry entry) {
        return null;
    }

    public static Format getFormat(Metadata.Entry entry) {
        return null;
    }

    public static void populateMetadata(Metadata.Entry entry, MediaMetadata.Builder builder) {
    }
}
