/*
 * Receives image-load results for its owner and, on success, puts the bitmap into the owner's
 * image view. A missing view or a null bitmap leaves the view unchanged, and a failure changes
 * nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.tp.adx.sdk.util.ImageLoader;

public final class ImageViewLoaderListener implements ImageLoader.ImageLoaderListener {

    public final ImageHolder owner;

    public ImageViewLoaderListener(ImageHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(String url, Bitmap resource) {
        // The view is read from owner when the callback fires, so the view held at that moment is
        // the one updated.
        ImageView imageView = owner.imageView;
        if (imageView == null) {
            return;
        }
        if (resource == null) {
            return;
        }

        imageView.setImageBitmap(resource);
    }

    @Override
    public final void onFail(String url, String message) {
    }
}
