/*
 * Applies a bitmap transformation to a Drawable resource for Glide. The drawable is first drawn
 * into a bitmap from the shared bitmap pool, the wrapped transformer runs on that bitmap, and a
 * changed result is wrapped back as a drawable resource. Equality, hash code and cache digest come
 * from the wrapped transformer alone, so two instances that differ only in isRequired count as the
 * same transformation.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.security.MessageDigest;

public final class BitmapDrawableTransformation implements ImageTransformer {
    public final ImageTransformer delegate;
    public final boolean isRequired;

    public BitmapDrawableTransformation(ImageTransformer transformer, boolean required) {
        this.delegate = transformer;
        this.isRequired = required;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof BitmapDrawableTransformation) {
            return this.delegate.equals(((BitmapDrawableTransformation) other).delegate);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    public final void updateDigest(MessageDigest digest) {
        this.delegate.updateDigest(digest);
    }

    @Override
    public final Resource transform(Context context, Resource resource, int outWidth, int outHeight) {
        Resource resource2;
        BitmapPool bitmapPool = com.bumptech.glide.Glide.get(context).bitmapPool;
        Drawable drawable = (Drawable) resource.get();
        BitmapResourceWrapper bitmapResource = ResultUtils.drawableToBitmap(bitmapPool, drawable, outWidth, outHeight);
        if (bitmapResource != null) {
            Resource transformed = this.delegate.transform(context, bitmapResource, outWidth, outHeight);
            // A result different from the input is wrapped with the app Resources as the new
            // drawable resource. An identical result means nothing changed, so the temporary
            // bitmap resource is recycled and the caller's original resource is returned
            // unchanged.
            if (!transformed.equals(bitmapResource)) {
                Resources resources = context.getResources();
                resource2 = new BitmapResourceWrapper(resources, transformed);
            } else {
                transformed.recycle();
                resource2 = resource;
            }
            return resource2;
        }
        // Reached when drawableToBitmap gives null: a required transformation treats this as an
        // error, and an optional one passes the input through untransformed.
        if (this.isRequired) {
            throw new IllegalArgumentException("Unable to convert " + drawable + " to a Bitmap");
        }
        return resource;
    }
}
