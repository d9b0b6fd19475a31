package app.graph.edit;

import app.graph.Graph;
import app.graph.EdgeCursor;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeList;
import app.util.CopyFactory;
import java.util.Map;

/** Copies the roots that a selection edit could not place: fresh copies in the graph. */
final class CompoundEdit {
  private final CopyFactory copyFactory;

  CompoundEdit(EditFactory factory, CopyFactory copyFactory, RemovalFilter filter) {
    this.copyFactory = copyFactory;
  }

  /** Records the new copies in copies and, when result is not null, the new nodes in result. */
  void apply(Map copies, NodeCursor nodes, EdgeCursor edges, Graph graph, NodeList result, Object unused) {
    for (; nodes.ok(); nodes.next()) {
      Node copy = copyFactory.copyNode(graph, nodes.node());
      if (copy != null) {
        copies.put(nodes.node(), copy);
        if (result != null) {
          result.add(copy);
        }
      }
    }
    for (; edges.ok(); edges.next()) {
      EditFactory.newEdgeCopy(copyFactory, copies, edges.edge(), graph);
    }
  }
}
