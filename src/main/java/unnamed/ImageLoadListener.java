/*
 * Callback pair for an image load's success result and its failure.
 */
package unnamed;

import com.bumptech.glide.load.engine.GlideException;

public interface ImageLoadListener {
    boolean onResult(Object resource, Object model, LoadSource dataSource);

    void onFailed(GlideException exception, ImageTarget image);
}
