/*
 * Bitmap transformation that draws the source into a same-size pooled bitmap with corners rounded
 * to a fixed radius. updateDigest, equals and hashCode depend only on that radius, so two
 * instances with equal radii share cache keys.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.concurrent.locks.Lock;

public final class RoundedCornersTransformation extends BaseTransformation {
    /**
     * These fixed bytes open every digest, so the key differs from other transformation types that
     * write the same radius.
     */
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.RoundedCorners".getBytes(DigestUpdater.UTF8);
    public final int radius;

    public RoundedCornersTransformation(int i) {
        // Zero and negative radii are rejected at construction.
        Logger.checkArgument(i > 0, "roundingRadius must be greater than 0.");
        this.radius = i;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius is written as 4 big-endian bytes, ByteBuffer's default order; radius 16 adds
        // 00 00 00 10.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.radius).array());
    }

    @Override
    public final Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int i, int i2) {
        Paint defaultPaint = TransformationUtils.DEFAULT_PAINT;
        int roundingRadius = this.radius;
        Logger.checkArgument(roundingRadius > 0, "roundingRadius must be greater than 0.");
        Bitmap.Config config = TransformationUtils.getAlphaSafeConfig(bitmap);
        // This may be an alpha-capable copy of bitmap rather than bitmap itself; such a copy goes
        // back to the pool at the end.
        Bitmap toTransform = TransformationUtils.getAlphaSafeBitmap(bitmapPool, bitmap);
        // The output size comes from toTransform, not from i and i2.
        Bitmap result = bitmapPool.get(toTransform.getWidth(), toTransform.getHeight(), config);
        // Alpha is forced on so the corners left outside the round rect stay transparent.
        result.setHasAlpha(true);
        // The rect matches the bitmap exactly, so CLAMP never has to repeat edge pixels.
        BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(shader);
        RectF rect = new RectF(0.0F, 0.0F, result.getWidth(), result.getHeight());
        Lock lock = TransformationUtils.BITMAP_DRAWABLE_LOCK;
        lock.lock();
        try {
            Canvas canvas = new Canvas(result);
            // Clearing first removes any pixels left in a reused pooled bitmap before the round
            // rect is drawn.
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            float cornerRadius = roundingRadius;
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
            // The canvas is detached from result while the lock is still held.
            canvas.setBitmap(null);
        } finally {
            lock.unlock();
        }
        // Bitmap.equals is identity, so only a helper-made copy is pooled and the caller's bitmap
        // stays with the caller.
        if (!toTransform.equals(bitmap)) {
            bitmapPool.put(toTransform);
        }
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality looks at nothing but the radius.
        return (obj instanceof RoundedCornersTransformation) && this.radius == ((RoundedCornersTransformation) obj).radius;
    }

    @Override
    public final int hashCode() {
        return Constants.hash(-569625254, Constants.hash(this.radius, 17));
    }
}
