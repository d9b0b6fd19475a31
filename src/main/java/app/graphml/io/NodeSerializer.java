/*
 * Registers a GraphML key with yfiles.type set to nodegraphics, takes each node's value from the
 * LayoutGraph being written, and passes NodeLayout values on to the write context.
 */
package app.graphml.io;

import java.util.Collection;

import graphml.realizer.output.KeyDataWriter;
import app.graph.Node;
import app.layout.NodeLayout;
import graphml.realizer.output.KeyAttribute;
import graphml.realizer.output.WriteContext;
import graphml.realizer.output.WriteException;
import app.layout.LayoutGraph;

/**
 * Writes the node layouts of a LayoutGraph under a key typed "nodegraphics", which
 * NodeGraphicsReader reads back.
 */
public class NodeSerializer extends KeyDataWriter {

    public Collection getKeyAttributes() {
        Collection attrs = super.getKeyAttributes();
        attrs.add(new KeyAttribute("yfiles.type", null, "nodegraphics"));
        return attrs;
    }

    protected void writeValue(WriteContext ctx, Object data) throws WriteException {
        if (data instanceof NodeLayout) {
            ctx.write(data);
        }
    }

    protected Object getValue(WriteContext ctx, Object node) {
        // Casts assume a LayoutGraph and a Node; getNodeLayout creates a default box when a node
        // has none, so every node yields a value.
        return ((LayoutGraph) ctx.getGraph()).getNodeLayout((Node) node);
    }
}
