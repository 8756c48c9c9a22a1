/*
 * Glide image-header parser that reports only orientation, read from the Orientation tag through
 * ExifInterface with 1 as the default. Type detection always answers UNKNOWN.
 */
package unnamed;

import androidx.exifinterface.media.ExifInterface;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public final class ExifOrientationParser implements ImageHeaderParser {
    @Override
    public final int getOrientation(InputStream inputStream, ArrayPool2 arrayPool2) throws IOException {
        int orientation = new ExifInterface(inputStream).getAttributeInt("Orientation", 1);
        // A stored 0 becomes -1. Any other value, including the default 1 when the tag is absent,
        // is returned as it is.
        return orientation == 0 ? -1 : orientation;
    }

    @Override
    public final int getOrientation(ByteBuffer byteBuffer, ArrayPool2 arrayPool2) throws IOException {
        AtomicReference bufferRef = ByteBufferHelper.bufferRef;
        // The buffer is wrapped as a stream so both overloads share the same Exif read.
        return getOrientation(new ByteBufferInputStream(byteBuffer), arrayPool2);
    }

    @Override
    public final ImageType getType(InputStream inputStream) {
        return ImageType.UNKNOWN;
    }

    @Override
    public final ImageType getType(ByteBuffer byteBuffer) {
        return ImageType.UNKNOWN;
    }
}
