/*
 * Runnable that, when run, loads an image from a URL through the ad SDK's inner image loader and
 * hands the result to an ImageViewLoaderListener that wraps this holder, which keeps the target
 * view.
 */
package unnamed;

import android.widget.ImageView;

import com.tp.adx.sdk.common.InnerImageLoader;
import com.tp.adx.sdk.util.ResourceEntry;

public final class ImageHolder implements Runnable {
    public final ImageView         imageView;
    public final InnerImageLoader  loader;
    public final String            url;

    public ImageHolder(InnerImageLoader imageLoader, String url, ImageView imageView) {
        loader = imageLoader;
        this.url    = url;
        this.imageView  = imageView;
    }

    @Override
    public final void run() {
        // A null or empty URL is skipped, so nothing is loaded and the view keeps its current
        // image.
        if (url==null || url.length()<=0)   return;
        loader.b.load(new ResourceEntry(1, url), 0, 0, new ImageViewLoaderListener(this));
    }
}
