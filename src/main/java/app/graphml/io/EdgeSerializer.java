package app.graphml.io;

import java.util.Collection;

import app.graph.Edge;
import app.layout.EdgeLayout;
import o.V.n.o.A;
import o.V.n.write.WriteContext;
import o.V.n.write.WriteException;
import o.d.ol;

public class EdgeSerializer extends o.V.n.o.d {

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
        return ((ol) ctx.getGraph()).getEdgeLayout((Edge) edge);
    }
}
