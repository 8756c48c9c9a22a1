/*
 * Static accessors for the pointerInputEventHandler property of a
 * SuspendingPointerInputModifierNode: the getter and the setter both always throw
 * NotImplementedOperationError, and noOp does nothing.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode;

public abstract class PointerInputHandlers {
    public static PointerInputEventHandler getPointerInputEventHandler(SuspendingPointerInputModifierNode $this) {
        NotImplementedOperationError get = new NotImplementedOperationError("An operation is not implemented: pointerInputEventHandler must be implemented (get()).");
        throw get;
    }

    public static void setPointerInputEventHandler(SuspendingPointerInputModifierNode $this, PointerInputEventHandler pointerInputEventHandler) {
        // The setter's message includes the handler's string form, so passing null yields the text
        // null in the message.
        String message = "pointerInputEventHandler must be implemented (set(" + pointerInputEventHandler + ")).";
        NotImplementedOperationError set = new NotImplementedOperationError(StringHelper.concat("An operation is not implemented: ", message));
        throw set;
    }

    public static void noOp() {
    }
}
