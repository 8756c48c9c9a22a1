/*
 * AdManager subclass whose transform leaves the bitmap untouched.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapTransform extends AdManager
{
    public BitmapTransform(final int secondsLeft) {
        super(secondsLeft);
    }

    @Override
    public final void transform(final Bitmap bitmap) {
    }
}
