package unnamed;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Reads image type and orientation from the header of either a stream or a buffer.
 */
public interface ImageHeaderParser {
    int getOrientation(InputStream inputStream, ByteArrayPool arrayPool) throws IOException;

    int getOrientation(ByteBuffer byteBuffer, ByteArrayPool arrayPool) throws IOException;

    ImageType getType(InputStream inputStream) throws IOException;

    ImageType getType(ByteBuffer byteBuffer) throws IOException;
}
