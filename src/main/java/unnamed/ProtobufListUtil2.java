/*
 * Default helper that forwards to the LongList's own mutableCopyWithCapacity with the given
 * capacity.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.Internal;

public abstract class ProtobufListUtil2 {
  public static Internal.ProtobufList copyWithCapacity(Internal.LongList $this, int capacity) {
    return $this.mutableCopyWithCapacity(capacity);
  }
}
