package graphml.realizer.io;

import o.V.n.read.ReadContext;
import app.graph.Node2;

import org.w3c.dom.Node;

public abstract interface NodeDecorator {
    /**
     * Applies extra data from the DOM node to the target during reading.
     */
    public abstract void decorate(Node node, Node2 target, ReadContext ctx);
}
