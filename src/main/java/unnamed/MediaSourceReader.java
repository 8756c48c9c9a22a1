/*
 * Contract for applying untyped source data to a MediaExtractor, which may throw IOException, or
 * to a MediaMetadataRetriever.
 */
package unnamed;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

public interface MediaSourceReader {
   void readTracks(MediaExtractor target, Object data) throws IOException;

   void readMetadata(MediaMetadataRetriever target, Object data);
}
