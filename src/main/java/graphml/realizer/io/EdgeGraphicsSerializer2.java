package graphml.realizer.io;

import java.util.Collection;

import app.graph.Edge;
import app.graph.edit.ViewGraph;
import app.graph.edit.EdgeRealizer;

public class EdgeGraphicsSerializer2 extends o.V.n.o.d {
  public Collection n_4() {
    Collection props = super.n_4();
    // Adds a yfiles.type of "edgegraphics" to the inherited properties.
    props.add(new o.V.n.o.A("yfiles.type", null, "edgegraphics"));
    return props;
  }

  protected Object n(o.V.n.write.WriteContext serializer, Object value) {
    Edge edge = (Edge) value;
    return ((ViewGraph) serializer.getGraph()).getEdgeView(edge);
  }

  protected void n_10(o.V.n.write.WriteContext serializer,
                      Object value)
      throws o.V.n.write.WriteException {
    // Values other than EdgeRealizer are skipped without writing anything.
    if (value instanceof EdgeRealizer) {
      serializer.write(value);
    }

  }
}
