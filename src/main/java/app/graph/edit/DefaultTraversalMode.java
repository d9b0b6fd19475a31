package app.graph.edit;

import app.graph.EdgeCursor;
import app.graph.Node;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Paint order: edges, then nodes, each group node before the nodes it holds. Hit order is the reverse, topmost first. Flags: NODES,
 * EDGES, BENDS, EDGE_LABELS and NODE_LABELS.
 */
public class DefaultTraversalMode implements TraversalMode {
  public Iterator paintOrder(ViewGraph g, int op) {
    return elements(g, op).iterator();
  }

  public Iterator hitOrder(ViewGraph g, int op) {
    List list = elements(g, op);
    Collections.reverse(list);
    return list.iterator();
  }

  private static List elements(ViewGraph g, int op) {
    List list = new ArrayList();
    for (EdgeCursor ec = g.edges(); ec.ok(); ec.next()) {
      EdgeRealizer r = g.getEdgeView(ec.edge());
      if ((op & EDGES) != 0) list.add(ec.edge());
      if ((op & BENDS) != 0) list.addAll(r.bends);
      for (int i = 0; (op & EDGE_LABELS) != 0 && i < r.labelCount(); i++) list.add(r.getLabel(i));
    }
    for (Iterator it = new RenderOrderModel(g).getRenderOrder().iterator(); it.hasNext();) {
      Node node = (Node) it.next();
      NodeRealizer r = g.getNodeView(node);
      if ((op & NODES) != 0) list.add(node);
      for (int i = 0; (op & NODE_LABELS) != 0 && i < r.getLabelCount(); i++) list.add(r.getLabel(i));
    }
    return list;
  }
}
