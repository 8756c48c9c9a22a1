/*
 * Contract for a serializer: it exposes its descriptor and writes a value through an Encoder.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

public interface ObjectSerializer {
   SerialDescriptor getDescriptor();
   void serialize(Encoder encoder, Object value);
}
