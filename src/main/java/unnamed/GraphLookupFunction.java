/*
 * A Guava Function that maps each input to a neighbour of a fixed node in a graph, chosen by kind.
 * With kind 0 it treats the graph as a Network and the input as an edge. Any other kind treats the
 * graph as a ValueGraph and returns the value of an edge.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.graph.Network;
import com.google.common.graph.ValueGraph;

import java.util.Objects;

public final class GraphLookupFunction implements Function {

    public final int kind;
    public final Object graph;
    public final Object node;

    public GraphLookupFunction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.graph = obj;
        this.node = obj2;
    }

    @Override
    public final Object apply(Object successor) {
        switch (this.kind) {
            // Returns the endpoint of the given edge opposite node; Guava's adjacentNode throws
            // IllegalArgumentException if node is not an endpoint of that edge.
            case 0:
                Network graph1 = (Network) this.graph;
                Object obj2 = this.node;
                return graph1.incidentNodes(successor).adjacentNode(obj2);
            default:
                ValueGraph graph2 = (ValueGraph) this.graph;
                Object node = this.node;
                // The default null means a missing edge from node to the input surfaces as a
                // NullPointerException rather than a null result.
                Object value = graph2.edgeValueOrDefault(node, successor, null);
                Objects.requireNonNull(value);
                return value;
        }
    }
}
