/*
 * Static wrapper that passes a shortcut list to ShortcutManager.addDynamicShortcuts unchanged and
 * discards the boolean it returns.
 */
package unnamed;

import android.content.pm.ShortcutManager;

import java.util.List;

public abstract class ShortcutPublisher {
    public static void addDynamicShortcuts(ShortcutManager shortcutManager, List arrayList) {
        shortcutManager.addDynamicShortcuts(arrayList);
    }
}
