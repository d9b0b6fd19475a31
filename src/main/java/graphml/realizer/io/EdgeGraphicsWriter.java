/*
 * Key data writer for edges: it adds the key's type attribute to the inherited ones, turns each
 * edge into its view realizer, and hands that realizer to the write context to be serialized.
 */
package graphml.realizer.io;

import java.util.Collection;

import graphml.realizer.output.KeyAttribute;
import graphml.realizer.output.KeyDataWriter;
import graphml.realizer.output.WriteContext;
import graphml.realizer.output.WriteException;
import app.graph.Edge;
import app.graph.edit.ViewGraph;
import app.graph.edit.EdgeRealizer;

public class EdgeGraphicsWriter extends KeyDataWriter {
  public Collection getKeyAttributes() {
    Collection props = super.getKeyAttributes();
    // Adds a yfiles.type of "edgegraphics" to the inherited properties.
    props.add(new KeyAttribute("yfiles.type", null, "edgegraphics"));
    return props;
  }

  /**
   * The graph must be a ViewGraph; any other graph makes the cast throw a ClassCastException.
   */
  protected Object getValue(WriteContext ctx, Object value) {
    Edge edge = (Edge) value;
    return ((ViewGraph) ctx.getGraph()).getEdgeView(edge);
  }

  protected void writeValue(WriteContext ctx,
                      Object value)
      throws WriteException {
    // Values other than EdgeRealizer are skipped without writing anything.
    if (value instanceof EdgeRealizer) {
      ctx.write(value);
    }

  }
}
