/*
 * Contract for a node that begins, clears and reports per-request state for ImageRequest objects,
 * and exposes its root node.
 */
package unnamed;

public interface TreeNode {
    void begin(ImageRequest request);

    void clear(ImageRequest request);

    boolean isComplete();

    boolean isRunning(ImageRequest request);

    boolean isPaused(ImageRequest request);

    boolean isResourceSet(ImageRequest request);

    TreeNode getRoot();
}
