/*
 * Static pass-throughs that return a Guava Network's predecessors or successors of a node as raw
 * Iterables.
 */
package unnamed;

import com.google.common.graph.Network;

public abstract class NetworkGraphAccess {
    public static Iterable predecessors(Network network, Object nodeU) {
        return network.predecessors(nodeU);
    }

    public static Iterable successors(Network network, Object node) {
        return network.successors(node);
    }
}
