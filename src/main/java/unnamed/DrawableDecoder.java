/*
 * Produces the fetch result for the stored input, using the owner options' context and bitmap
 * settings. Type 0 wraps a Bitmap in a BitmapDrawable. Type 1 copies a ByteBuffer into a Buffer2
 * and returns an ImageSource over a FileCache in the cache directory. Any other type takes a
 * Drawable.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Fetcher for a bitmap, a byte buffer or a drawable, chosen by type. Vector drawables are
 * rasterized to a bitmap.
 */

public final class DrawableDecoder implements Fetcher {

    public final Object input;
    public final ImageRequestOptions owner;
    /**
     * The input must have the runtime type that the chosen branch casts to, or fetch throws
     * ClassCastException.
     */
    public final int type;

    public DrawableDecoder(Object input, ImageRequestOptions owner, int type) {
        this.type = type;
        this.input = input;
        this.owner = owner;
    }

    @Override
    public final Object fetch(CoroutineContinuation continuation) {
        Object input = this.input;
        ImageRequestOptions options = this.owner;
        switch (this.type) {
            default: {
                Drawable drawable = ((Drawable) input);
                Bitmap.Config defaultConfig = BitmapConfigHolder.defaultConfig;
                // Both the platform VectorDrawable and the AndroidX compat class count as vectors.
                // Other drawables pass through unchanged and are flagged as not converted.
                boolean isVector = (drawable instanceof VectorDrawable) || (drawable instanceof VectorDrawableCompat);
                if (isVector) {
                    // Rasterizes the vector using the request's config, colour space, resolution
                    // and RGB-565 setting, then wraps the bitmap with the context's resources.
                    Bitmap bitmap = AppFlags.toBitmap(drawable, options.config, options.colorSpace, options.resolution, options.allowRgb565);
                    drawable = new BitmapDrawable(options.context.getResources(), bitmap);
                }
                return new DrawableResult2(drawable, isVector, 2);
            }
            case 0: {
                return new DrawableResult2(new BitmapDrawable(options.context.getResources(), (Bitmap) input), false, 2);
            }
            case 1: {
                ByteBuffer byteBuffer = (ByteBuffer) input;
                Buffer2 dataBuffer = null;
                try {
                    dataBuffer = new Buffer2();
                    // The finally block resets the caller's ByteBuffer to position 0 whether or
                    // not the copy succeeds.
                    dataBuffer.write(byteBuffer);

                } finally {
                    ((Buffer) byteBuffer).position(0);
                }
                // Wrap the buffered bytes in a source backed by the cache directory.
                final Context context = options.context;
                final Bitmap.Config defaultConfig = BitmapConfigHolder.defaultConfig;
                final File cacheDir = context.getCacheDir();
                // Creates the cache directory if it is absent; the boolean result is not checked.
                cacheDir.mkdirs();
                FileCache fileCache = new FileCache(dataBuffer, cacheDir, null);
                return new ImageSource(fileCache, null, 2);
            }
        }
    }
}
