/*
 * Default answers for a semantics node: it neither clears nor merges its descendants' semantics,
 * whatever node is passed.
 */
package unnamed;

import androidx.compose.ui.node.SemanticsModifierNode;

public abstract class SemanticsModifierNodeKt {
    public static boolean shouldClearDescendantSemantics(SemanticsModifierNode semanticsModifierNode) {
        return false;
    }

    public static boolean shouldMergeDescendantSemantics(SemanticsModifierNode semanticsModifierNode) {
        return false;
    }
}
