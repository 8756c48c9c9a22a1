package unnamed;

import android.content.Context;

/**
 * Also a DigestUpdater; width and height are the requested output size.
 */
public interface ImageTransformer extends DigestUpdater {
    // Transforms the given resource for the requested width and height.
    Resource transform(Context context, Resource resource, int outWidth, int outHeight);
}
