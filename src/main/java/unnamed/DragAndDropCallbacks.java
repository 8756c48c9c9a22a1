/*
 * Gives each DragAndDropTarget callback, from start through drop to end, a static body that does
 * nothing. A target that delegates to these ignores every drag-and-drop event.
 */
package unnamed;

import androidx.compose.ui.draganddrop.DragAndDropEvent;
import androidx.compose.ui.draganddrop.DragAndDropTarget;

public abstract class DragAndDropCallbacks {
    public static void onStarted(DragAndDropTarget $this, DragAndDropEvent event) {
    }

    public static void onEntered(DragAndDropTarget $this, DragAndDropEvent event) {
    }

    public static void onMoved(DragAndDropTarget $this, DragAndDropEvent event) {
    }

    public static void onExited(DragAndDropTarget $this, DragAndDropEvent event) {
    }

    public static void onDropped(DragAndDropTarget $this, DragAndDropEvent event) {
    }

    public static void onEnded(DragAndDropTarget $this, DragAndDropEvent event) {
    }
}
