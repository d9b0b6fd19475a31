package graphml.realizer.io;

import java.util.Collection;

import app.graph.Edge;
import app.graph.edit.ViewGraph;
import app.graph.edit.EdgeRealizer;

public class EdgeGraphicsSerializer2 extends graphml.realizer.output.KeyDataWriter {
  public Collection getKeyAttributes() {
    Collection props = super.getKeyAttributes();
    // Adds a yfiles.type of "edgegraphics" to the inherited properties.
    props.add(new graphml.realizer.output.KeyAttribute("yfiles.type", null, "edgegraphics"));
    return props;
  }

  protected Object getValue(graphml.realizer.output.WriteContext serializer, Object value) {
    Edge edge = (Edge) value;
    return ((ViewGraph) serializer.getGraph()).getEdgeView(edge);
  }

  protected void writeValue(graphml.realizer.output.WriteContext serializer,
                      Object value)
      throws graphml.realizer.output.WriteException {
    // Values other than EdgeRealizer are skipped without writing anything.
    if (value instanceof EdgeRealizer) {
      serializer.write(value);
    }

  }
}
