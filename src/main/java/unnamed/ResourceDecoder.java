/*
 * Decoder contract: handles reports whether a source can be decoded with the given options, and
 * decode turns it into a Resource using two int arguments.
 */
package unnamed;

import java.io.IOException;

public interface ResourceDecoder {
  boolean handles(Object paramObject, Options paramOptions) throws IOException;
  
  Resource decode(Object paramObject, int paramInt1, int paramInt2, Options paramOptions) throws IOException;
}
