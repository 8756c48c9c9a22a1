/*
 * Returns a mutable protobuf list copied from an int list and sized to the given capacity.
 */
package unnamed;

import com.google.protobuf.Internal;

public abstract class ProtobufListUtil {
    public static Internal.ProtobufList mutableCopy(Internal.IntList list, int capacity) {
        return list.mutableCopyWithCapacity_2(capacity);
    }
}
