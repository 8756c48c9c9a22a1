/*
 * Returns a mutable copy of a protobuf boolean list with the given capacity, typed as a general
 * ProtobufList.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.Internal;

public abstract class ProtobufListUtils {
    public static Internal.ProtobufList copyWithCapacity(Internal.BooleanList $this, int size) {
        Internal.ProtobufList mutableCopyWithCapacity;
        mutableCopyWithCapacity = $this.mutableCopyWithCapacity(size);
        return mutableCopyWithCapacity;
    }
}
