package graphml.realizer.io;

import java.util.Collection;

import app.graph.edit.V3;
import app.graph.edit.pa;

public class EdgeGraphicsSerializer2 extends o.V.n.o.d {
  public Collection n_4() {
    Collection props = super.n_4();
    // Adds a yfiles.type of "edgegraphics" to the inherited properties.
    props.add(new o.V.n.o.A("yfiles.type", null, "edgegraphics"));
    return props;
  }

  protected Object n(o.V.n.o.h serializer, Object value) {
    o.n.K edge = (o.n.K) value;
    return ((pa) serializer.o()).n_50(edge);
  }

  protected void n_10(o.V.n.o.h serializer,
                      Object value)
      throws o.V.n.o.U {
    // Values other than V3 are skipped without writing anything.
    if (value instanceof V3) {
      serializer.n(value);
    }

  }
}
