/*
 * Static helpers around a Compose Applier. notifyUpdate applies a two-argument block to the
 * applier's current node and a value. notifyReuse tells the current node it is being reused, but
 * only when that node implements ComposeNodeLifecycleCallback. The begin and end change hooks do
 * nothing.
 */
package unnamed;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposeNodeLifecycleCallback;

import kotlin.jvm.functions.Function2;

public abstract class ComposeApplierHelper {
    public static void notifyUpdate(Applier applier, Function2 block, Object value) {
        invokeOnCurrent(applier, block, value);
    }

    public static void onBeginChanges(Applier applier) {}

    public static void onEndChanges(Applier applier) {}

    public static void reuseNode(Applier applier) {
        Object current = applier.getCurrent();
        // A node that does not implement the callback is skipped without error.
        ComposeNodeLifecycleCallback lifecycle = current instanceof ComposeNodeLifecycleCallback ? (ComposeNodeLifecycleCallback) current : null;
        if (lifecycle != null) {
            lifecycle.onReuse();
        }
    }

    public static void notifyBeginChanges(Applier applier) {
        onBeginChanges(applier);
    }

    public static void notifyEndChanges(Applier applier) {
        onEndChanges(applier);
    }

    public static void notifyReuse(Applier applier) {
        reuseNode(applier);
    }

    public static void invokeOnCurrent(Applier applier, Function2 block, Object value) {
        // The current node is passed as the block's first argument and the value as its second.
        block.invoke(applier.getCurrent(), value);
    }
}
