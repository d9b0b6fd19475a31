package app.graphml.io;

import app.graph.ChildNodeList;
import app.graph.Graph;
import app.graph.Edge;
import app.graph.Node;
import app.graph.NodeList;
import graphml.realizer.output.NodeHierarchy;
import graphml.realizer.output.WriteContext;
import app.layout.grouping.GroupHierarchy;

public class GraphAdapter implements NodeHierarchy {
    private final GroupHierarchy wrapped;

    public GraphAdapter(GroupHierarchy wrapped) {
        this.wrapped = wrapped;
    }

    public boolean isNormalNode(WriteContext ctx, Node node) {
        // A group, or a node holding children through the parent map (as read from a folder), nests.
        return !wrapped.isGroupNode(node) && !wrapped.getChildren(node).isValid();
    }

    public ChildNodeList getChildren(WriteContext ctx, Node node) {
        return new ChildNodeList(wrapped.getChildren(node));
    }

    public Node getRoot(WriteContext ctx) {
        return null;
    }

    public Node getParent(WriteContext ctx, Node node) {
        return wrapped.getParent(node);
    }

    public Node getCommonAncestor(WriteContext ctx, Node first, Node second) {
        return wrapped.getCommonAncestor(first, second);
    }

    public NodeList getNodes(WriteContext ctx, Graph graph) {
        // With fewer than three entries in the object stack, the list holds all nodes of the
        // graph. Otherwise an empty list is returned.
        if (ctx.getObjectStack().size() < 3) {
            return new NodeList(graph.nodes());
        }
        return new NodeList();
    }

    public Graph getNestedGraph(WriteContext ctx, Node ignored) {
        return ctx.getGraph();
    }

    public Node getSource(WriteContext ctx, Edge edge) {
        return edge.source();
    }

    public Node getTarget(WriteContext ctx, Edge edge) {
        return edge.target();
    }

    /**
     * Returns null when GroupHierarchy.hasGroupingMaps rejects the graph, and then GraphmlFactory
     * registers no key factory.
     */
    public static GraphAdapter create(Graph graph) {
        if (GroupHierarchy.hasGroupingMaps(graph)) {
            return new GraphAdapter(new GroupHierarchy(graph));
        }
        return null;
    }
}
