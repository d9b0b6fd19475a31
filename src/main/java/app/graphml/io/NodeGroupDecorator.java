/*
 * Sits between the GraphML reader and the base ElementFactory, and GraphmlFactory installs it only
 * when hasGroupProperties holds. Edge and port creation pass straight to the delegate. Each node
 * is created by the delegate. When CreationProperties is present, the node's value goes into the
 * NODE_ID provider, the group flag into GROUP_NODE, and the recorded value of the node returned by
 * getSecondNode into PARENT_NODE_ID. The nodeValues map links these steps: a parent's value is
 * found only if that parent went through createNode earlier.
 */
package app.graphml.io;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.layout.grouping.GroupingKeys;
import graphml.realizer.input.CreationProperties;
import app.graph.Graph;
import app.graph.Edge;
import app.graph.DataMap;
import app.graph.Node;
import app.graph.ValueSource;
import graphml.realizer.Port;
import graphml.realizer.input.ElementFactory;
import graphml.realizer.input.ReadContext;

/**
 * Wraps an ElementFactory. When the CreationProperties are present in the context, it stores each
 * created node's value, group flag and parent in the graph's providers.
 */
public class NodeGroupDecorator implements ElementFactory {
    private final ElementFactory delegate;
    /**
     * Maps each node created while CreationProperties was present to the value stored for it.
     * Entries are only added, never removed, for the decorator's lifetime.
     */
    private final Map nodeValues;

    public NodeGroupDecorator(ElementFactory delegate) {
        this.delegate = delegate;
        this.nodeValues = new HashMap();
    }

    public ElementFactory getDelegate() {
        return delegate;
    }

    public Node createNode(ReadContext context) {
        Node node = getDelegate().createNode(context);
        // Without the CreationProperties in the context, the node is returned exactly as the delegate
        // created it and nothing is recorded.
        CreationProperties creationProperties = (CreationProperties) context.lookup(CreationProperties.class);
        if (creationProperties != null) {
            Graph graph = context.getGraph();

            // The value is recorded first, so a node read later under this one finds it in
            // nodeValues.
            final Object value = recordValue(node);
            setValue(graph, node, value);

            // Only a true IS_GROUP_NODE writes the flag. Other nodes are left unset and are never
            // written as false.
            if (creationProperties.isTrue("y.io.graphml.input.CreationPropertyKeys.IS_GROUP_NODE")) {
                setGroupFlag(graph, node, true);
            }
            Node second = getSecondNode(context);
            if (second != null) {
                setGroupParent(graph, node, second);
            }
        }
        return node;
    }

    /**
     * Override point. By default the node object itself is the NODE_ID value and the parent value
     * its children receive.
     */
    protected Object getNodeValue(Node node) {
        return node;
    }

    public Edge createEdge(ReadContext context, Node source, Port sourcePort, Node target, Port targetPort) {
        return getDelegate().createEdge(context, source, sourcePort, target, targetPort);
    }

    public Port createPort(ReadContext context, Node node) {
        return getDelegate().createPort(context, node);
    }

    /**
     * Needs more than two entries on the object stack and returns the second in iteration order.
     * With three entries it returns the middle one, and with two or fewer no parent is set. The
     * cast expects that entry to be a Node.
     */
    protected Node getSecondNode(ReadContext context) {
        Collection connectedNodes = context.getObjectStack();
        if (connectedNodes.size() > 2) {
            Iterator iterator = connectedNodes.iterator();
            iterator.next();
            return (Node) iterator.next();
        } else {
            return null;
        }
    }

    private Object recordValue(Node node) {
        Object value = getNodeValue(node);
        nodeValues.put(node, value);
        return value;
    }

    /**
     * Returns null for a node that was never recorded, for example one created while
     * CreationProperties was absent. In that case setGroupParent stores null as the parent value.
     */
    private Object lookupValue(Node node) {
        return nodeValues.get(node);
    }

    private void setGroupParent(Graph graph, Node node, Node parentNode) {
        ValueSource provider = graph.get(GroupingKeys.PARENT_NODE_ID);
        // Each setter writes only when the provider is an DataMap. Otherwise the value is
        // dropped without notice.
        if (provider instanceof DataMap) {
            Object parentValue = lookupValue(parentNode);
            ((DataMap) provider).set(node, parentValue);
        }
    }

    private static void setGroupFlag(Graph graph, Node node, boolean flag) {
        ValueSource provider = graph.get(GroupingKeys.GROUP_NODE);
        if (provider instanceof DataMap) {
            ((DataMap) provider).setBool(node, flag);
        }
    }

    private static void setValue(Graph graph, Node node, Object value) {
        ValueSource provider = graph.get(GroupingKeys.NODE_ID);
        if (provider instanceof DataMap) {
            ((DataMap) provider).set(node, value);
        }
    }

    /**
     * All three providers must be non-null. GraphmlFactory.createElementFactory uses this test to
     * decide whether to wrap the base factory.
     */
    static boolean hasGroupProperties(Graph graph) {
        return graph.get(GroupingKeys.NODE_ID) != null &&
                graph.get(GroupingKeys.PARENT_NODE_ID) != null &&
                graph.get(GroupingKeys.GROUP_NODE) != null;
    }
}
