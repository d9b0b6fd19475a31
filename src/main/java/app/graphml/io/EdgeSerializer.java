/*
 * Writes each edge's layout as key data. getValue fetches the EdgeLayout from the LayoutGraph,
 * writeValue passes it on through ctx.write, and the key carries the edgegraphics type that
 * EdgeGraphicsReader matches on input.
 */
package app.graphml.io;

import java.util.Collection;

import graphml.realizer.output.KeyDataWriter;
import app.graph.Edge;
import app.layout.EdgeLayout;
import graphml.realizer.output.KeyAttribute;
import graphml.realizer.output.WriteContext;
import graphml.realizer.output.WriteException;
import app.layout.LayoutGraph;

public class EdgeSerializer extends KeyDataWriter {

    public Collection getKeyAttributes() {
        Collection attrs = super.getKeyAttributes();
        attrs.add(new KeyAttribute("yfiles.type", null, "edgegraphics"));
        return attrs;
    }

    protected void writeValue(WriteContext ctx, Object data) throws WriteException {
        // Data that is not an EdgeLayout is written as nothing.
        if (data instanceof EdgeLayout) {
            ctx.write(data);
        }
    }

    protected Object getValue(WriteContext ctx, Object edge) {
        // Both casts are unchecked, so the graph must be a LayoutGraph and the item an Edge.
        // GraphmlFactory registers this serializer only for LayoutGraphs.
        return ((LayoutGraph) ctx.getGraph()).getEdgeLayout((Edge) edge);
    }
}
