/*
 * Single-constant Callable; each call returns a new, empty HashSet that is not shared with earlier
 * calls.
 */
package unnamed;

import java.util.HashSet;
import java.util.concurrent.Callable;

public enum HashSetSupplier implements Callable {
    INSTANCE;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return new HashSet();
    }
}
