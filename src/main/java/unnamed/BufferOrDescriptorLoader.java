/*
 * A data-fetcher factory whose kind picks both the data class and the fetcher: 0 wraps a
 * ByteBuffer, 1 wraps any object, and anything else wraps a ParcelFileDescriptor.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.nio.ByteBuffer;

public final class BufferOrDescriptorLoader implements DataFetcherFactory {
    public final int kind;

    public BufferOrDescriptorLoader(int kind) {
        this.kind = kind;
    }

    @Override
    public final Class getDataClass() {
        switch (kind) {
            case 0:
                return ByteBuffer.class;
            case 1:
                // A kind-1 factory throws here, although build still works for it.
                throw new UnsupportedOperationException("Not implemented");
            default:
                return ParcelFileDescriptor.class;
        }
    }

    @Override
    public final DataFetcher build(Object obj) {
        switch (kind) {
            case 0:
                return new ByteBufferFetcher((ByteBuffer) obj, 0);
            case 1:
                return new ObjectFetcher(obj);
            default:
                // This branch covers every kind except 0 and 1, including negatives. The object
                // must be a ParcelFileDescriptor, or the cast throws ClassCastException.
                return new com.bumptech.glide.load.data.a((ParcelFileDescriptor) obj);
        }
    }
}
