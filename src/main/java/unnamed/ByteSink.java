/*
 * Interface for a closable, flushable sink that takes a Buffer with a byte count and exposes a
 * Timeout.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;

public interface ByteSink extends Closeable, Flushable {
    void write(Buffer source, long byteCount);

   @Override
   void flush();

    Timeout timeout();

   @Override
   void close();
}
