/*
 * Read-only key/value settings with entry iteration and readiness and emptiness checks.
 */
package unnamed;

import java.util.Set;

import kotlin.jvm.functions.Function2;

public interface SettingsStore {
      Set entries();

    String get(String key);

    void forEachEntry(Function2 action);

    boolean isEmpty();

    boolean isReady();
}
