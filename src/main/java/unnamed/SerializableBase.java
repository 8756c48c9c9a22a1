/*
 * Memberless abstract base that makes its subclasses Serializable.
 */
package unnamed;

import java.io.Serializable;

public abstract class SerializableBase implements Serializable {
}
