package app.graphml.io;

import java.util.Collection;

import app.graph.Edge;
import app.layout.EdgeLayout;
import graphml.realizer.output.A;
import graphml.realizer.output.WriteContext;
import graphml.realizer.output.WriteException;
import app.layout.LayoutGraph;

public class EdgeSerializer extends graphml.realizer.output.d {

    public Collection n_4() {
        Collection attrs = super.n_4();
        // Adds yfiles.type="edgegraphics" to the element, which is the value EdgeGraphicsReader
        // checks for when reading.
        attrs.add(new A("yfiles.type", null, "edgegraphics"));
        return attrs;
    }

    protected void n_10(WriteContext ctx, Object data) throws WriteException {
        // Data that is not an EdgeLayout is written as nothing.
        if (data instanceof EdgeLayout) {
            ctx.write(data);
        }
    }

    protected Object n(WriteContext ctx, Object edge) {
        return ((LayoutGraph) ctx.getGraph()).getEdgeLayout((Edge) edge);
    }
}
