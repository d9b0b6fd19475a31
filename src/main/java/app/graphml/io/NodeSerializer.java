package app.graphml.io;

import java.util.Collection;

import app.graph.Node;
import app.layout.NodeLayout;
import graphml.realizer.output.A;
import graphml.realizer.output.WriteContext;
import graphml.realizer.output.WriteException;
import app.layout.LayoutGraph;

/**
 * Writes the node layouts of a LayoutGraph under a key typed "nodegraphics", which
 * NodeGraphicsReader reads back.
 */
public class NodeSerializer extends graphml.realizer.output.d {

    public Collection n_4() {
        Collection attrs = super.n_4();
        attrs.add(new A("yfiles.type", null, "nodegraphics"));
        return attrs;
    }

    protected void n_10(WriteContext ctx, Object data) throws WriteException {
        if (data instanceof NodeLayout) {
            ctx.write(data);
        }
    }

    protected Object n(WriteContext ctx, Object node) {
        return ((LayoutGraph) ctx.getGraph()).getNodeLayout((Node) node);
    }
}
