package app.graphml.io;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import o.V.n.R;
import o.V.n.n.E;
import o.V.n.n.q;
import o.n.K;
import o.n.t;
import o.n.y;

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

    public t n(q context) {
        t node = getDelegate().n(context);
        // Without a U in the context, the node is returned exactly as the delegate created it and
        // nothing is recorded.
        o.V.n.n.U creationProperties = (o.V.n.n.U) context.n(graphObjectClass == null ? (graphObjectClass = loadClass("o.V.n.n.U")) : graphObjectClass);
        if (creationProperties != null) {
            y graph = context.n();

            // The value is recorded before any parent lookup. A parent not created earlier through
            // this decorator looks up as null, and null is then stored as the parent.
            final Object value = recordValue(node);
            setValue(graph, node, value);

            // Only a true flag is written. False is never stored.
            if (creationProperties.n("y.io.graphml.input.CreationPropertyKeys.IS_GROUP_NODE")) {
                setGroupFlag(graph, node, true);
            }
            t second = getSecondNode(context);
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
    protected Object getNodeValue(t node) {
        return node;
    }

    public K n(q context, t source, R sourcePort, t target, R targetPort) {
        return getDelegate().n(context, source, sourcePort, target, targetPort);
    }

    public R n(q context, t node) {
        return getDelegate().n(context, node);
    }

    /**
     * Returns the second entry only when there are more than two; for example, [a, b, c] gives b.
     * With two or fewer entries, no parent is set.
     */
    protected t getSecondNode(q context) {
        Collection connectedNodes = context.n_4();
        if (connectedNodes.size() > 2) {
            Iterator iterator = connectedNodes.iterator();
            iterator.next();
            return (t) iterator.next();
        } else {
            return null;
        }
    }

    /**
     * nodeValues keeps every node for the life of the decorator, because entries are never
     * removed.
     */
    private Object recordValue(t node) {
        Object value = getNodeValue(node);
        nodeValues.put(node, value);
        return value;
    }

    private Object lookupValue(t node) {
        return nodeValues.get(node);
    }

    private void setGroupParent(y graph, t node, t parentNode) {
        o.n.L provider = graph.n_4(o.d.d.g.o_3);
        // Each setter writes only when the provider is an n_2. Otherwise the value is dropped
        // without notice.
        if (provider instanceof o.n.n_2) {
            Object parentValue = lookupValue(parentNode);
            ((o.n.n_2) provider).n(node, parentValue);
        }
    }

    private static void setGroupFlag(y graph, t node, boolean flag) {
        o.n.L provider = graph.n_4(o.d.d.g.O);
        if (provider instanceof o.n.n_2) {
            ((o.n.n_2) provider).n(node, flag);
        }
    }

    private static void setValue(y graph, t node, Object value) {
        o.n.L provider = graph.n_4(o.d.d.g.c);
        if (provider instanceof o.n.n_2) {
            ((o.n.n_2) provider).n(node, value);
        }
    }

    /**
     * All three providers must exist before GraphmlFactory installs this decorator.
     */
    static boolean hasGroupProperties(y graph) {
        return graph.n_4(o.d.d.g.c) != null &&
                graph.n_4(o.d.d.g.o_3) != null &&
                graph.n_4(o.d.d.g.O) != null;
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
