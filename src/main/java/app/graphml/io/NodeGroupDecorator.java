package app.graphml.io;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.graph.DebugFlags;
import app.graph.Edge;
import app.graph.EdgeSideMap;
import app.graph.Node2;
import app.graph.ValueSource;
import o.V.n.R;
import o.V.n.n.E;
import o.V.n.read.ReadContext;

/**
 * Wraps an E. When a U is present in the context, it stores each created node's value, group flag
 * and parent in the graph's providers.
 */
public class NodeGroupDecorator implements E {
    private final E delegate;
    private final Map nodeValues;

    public NodeGroupDecorator(E delegate) {
        this.delegate = delegate;
        this.nodeValues = new HashMap();
    }

    public E getDelegate() {
        return delegate;
    }

    public Node2 n(ReadContext context) {
        Node2 node = getDelegate().n(context);
        // Without a U in the context, the node is returned exactly as the delegate created it and
        // nothing is recorded.
        o.V.n.n.U creationProperties = (o.V.n.n.U) context.lookup(graphObjectClass == null ? (graphObjectClass = loadClass("o.V.n.n.U")) : graphObjectClass);
        if (creationProperties != null) {
            DebugFlags graph = context.getGraph();

            // The value is recorded before any parent lookup. A parent not created earlier through
            // this decorator looks up as null, and null is then stored as the parent.
            final Object value = recordValue(node);
            setValue(graph, node, value);

            // Only a true flag is written. False is never stored.
            if (creationProperties.n("y.io.graphml.input.CreationPropertyKeys.IS_GROUP_NODE")) {
                setGroupFlag(graph, node, true);
            }
            Node2 second = getSecondNode(context);
            if (second != null) {
                setGroupParent(graph, node, second);
            }
        }
        return node;
    }

    /**
     * The stored value defaults to the node itself. Subclasses can override this to store
     * something else.
     */
    protected Object getNodeValue(Node2 node) {
        return node;
    }

    public Edge n(ReadContext context, Node2 source, R sourcePort, Node2 target, R targetPort) {
        return getDelegate().n(context, source, sourcePort, target, targetPort);
    }

    public R n(ReadContext context, Node2 node) {
        return getDelegate().n(context, node);
    }

    /**
     * Returns the second entry only when there are more than two; for example, [a, b, c] gives b.
     * With two or fewer entries, no parent is set.
     */
    protected Node2 getSecondNode(ReadContext context) {
        Collection connectedNodes = context.getObjectStack();
        if (connectedNodes.size() > 2) {
            Iterator iterator = connectedNodes.iterator();
            iterator.next();
            return (Node2) iterator.next();
        } else {
            return null;
        }
    }

    /**
     * nodeValues keeps every node for the life of the decorator, because entries are never
     * removed.
     */
    private Object recordValue(Node2 node) {
        Object value = getNodeValue(node);
        nodeValues.put(node, value);
        return value;
    }

    private Object lookupValue(Node2 node) {
        return nodeValues.get(node);
    }

    private void setGroupParent(DebugFlags graph, Node2 node, Node2 parentNode) {
        ValueSource provider = graph.get(o.d.d.g.o_3);
        // Each setter writes only when the provider is an EdgeSideMap. Otherwise the value is
        // dropped without notice.
        if (provider instanceof EdgeSideMap) {
            Object parentValue = lookupValue(parentNode);
            ((EdgeSideMap) provider).set(node, parentValue);
        }
    }

    private static void setGroupFlag(DebugFlags graph, Node2 node, boolean flag) {
        ValueSource provider = graph.get(o.d.d.g.O);
        if (provider instanceof EdgeSideMap) {
            ((EdgeSideMap) provider).setBool(node, flag);
        }
    }

    private static void setValue(DebugFlags graph, Node2 node, Object value) {
        ValueSource provider = graph.get(o.d.d.g.c);
        if (provider instanceof EdgeSideMap) {
            ((EdgeSideMap) provider).set(node, value);
        }
    }

    /**
     * All three providers must exist before GraphmlFactory installs this decorator.
     */
    static boolean hasGroupProperties(DebugFlags graph) {
        return graph.get(o.d.d.g.c) != null &&
                graph.get(o.d.d.g.o_3) != null &&
                graph.get(o.d.d.g.O) != null;
    }

    static Class graphObjectClass;

    static Class loadClass(String className) {
        Class loaded;
        try {
            loaded = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
        return loaded;
    }
}
