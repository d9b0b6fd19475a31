/*
 * Declares one callback taking a DOM node, a target graph node and the read context.
 */
package graphml.realizer.io;

import graphml.realizer.input.ReadContext;

import org.w3c.dom.Node;

public abstract interface NodeDecorator {
    public abstract void decorate(Node node, app.graph.Node target, ReadContext ctx);
}
