/*
 * Holds two static hooks for a Compose DelegatableNode, and both bodies do nothing.
 */
package unnamed;

import androidx.compose.ui.node.DelegatableNode;

public abstract class DelegatableNodeUtils {
	public static void attachNode(final DelegatableNode node) {
	}

	public static void detachNode(final DelegatableNode node) {
	}
}
