package graphml.realizer.io;

import java.util.Collection;

import app.graph.Node2;
import app.graph.edit.LabelBounds;
import o.V.n.write.WriteContext;
import o.V.n.write.WriteException;

/** Node data of type "nodegraphics": the node's realizer, found through the nA entry. */
final class NodeValueReader extends o.V.n.o.d {
  NodeValueReader(Object unused) {
  }

  public Collection n_4() {
    Collection props = super.n_4();
    props.add(new o.V.n.o.A("yfiles.type", null, "nodegraphics"));
    return props;
  }

  protected Object n(WriteContext ctx, Object node) {
    return ((nA) ctx.lookup(nA.class)).realizerOf(ctx, (Node2) node);
  }

  protected void n_10(WriteContext ctx, Object value) throws WriteException {
    if (value instanceof LabelBounds) {
      ctx.write(value);
    }
  }
}
