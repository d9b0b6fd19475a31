package app.graph.edit;

import app.graph.EdgeCursor;
import app.graph.Node;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Paint order: edges, then nodes, each group node before the nodes it holds. Hit order is the reverse, topmost first. Flags: FLAG_1 nodes,
 * FLAG_2 edges, FLAG_4 bends, FLAG_8 edge labels, FLAG_16 node labels.
 */
public class DefaultTraversalMode implements TraversalMode {
  public Iterator paintOrder(BoundedShape g, int op) {
    return elements(g, op).iterator();
  }

  public Iterator hitOrder(BoundedShape g, int op) {
    List list = elements(g, op);
    Collections.reverse(list);
    return list.iterator();
  }

  private static List elements(BoundedShape g, int op) {
    List list = new ArrayList();
    for (EdgeCursor ec = g.edges(); ec.ok(); ec.next()) {
      EdgeList r = g.getEdgeView(ec.edge());
      if ((op & FLAG_2) != 0) list.add(ec.edge());
      if ((op & FLAG_4) != 0) list.addAll(r.bends);
      for (int i = 0; (op & FLAG_8) != 0 && i < r.labelCount(); i++) list.add(r.getLabel(i));
    }
    for (Iterator it = new RenderOrderModel(g).getRenderOrder().iterator(); it.hasNext();) {
      Node node = (Node) it.next();
      LabelBounds r = g.getNodeView(node);
      if ((op & FLAG_1) != 0) list.add(node);
      for (int i = 0; (op & FLAG_16) != 0 && i < r.getLabelCount(); i++) list.add(r.getLabel(i));
    }
    return list;
  }
}
