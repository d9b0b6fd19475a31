/*
 * Declares a test of a graph object against a DOM node, given the read context.
 */
package graphml.realizer.io;

import graphml.realizer.input.ReadContext;
import app.graph.edit.GraphObject;

import org.w3c.dom.Node;

public interface NodeMatcher {
    boolean matches(GraphObject item, Node node, ReadContext ctx);
}
