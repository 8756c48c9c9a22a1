/*
 * Metadata output whose onMetadata reads DownloadHelper's static default track-selector parameters
 * into a local and returns. The received metadata is neither stored nor passed on.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public final class MetadataSink implements MetadataOutput {
    public MetadataSink() {
    }

    @Override
    public final void onMetadata(final Metadata metadata) {
        final DefaultTrackSelector.Parameters DEFAULT_TRACK_SELECTOR_PARAMETERS_WITHOUT_CONTEXT = DownloadHelper.DEFAULT_TRACK_SELECTOR_PARAMETERS_WITHOUT_CONTEXT;
    }
}
