package app.render.font;

import app.graph.Node2;
import app.graph.edit.BoundedShape;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The per-graph helper of the move action: which nodes may move, the inner graph of a node, and
 * the copy of a node shown elsewhere, whose label must not react while the node moves.
 */
public class GraphWorker {
  private static final Map workers = new WeakHashMap();
  private final BoundedShape graph;
  private final Map copies = new HashMap();
  private final Map innerGraphs = new HashMap();

  /** Becomes the worker of the graph. */
  public GraphWorker(BoundedShape graph) {
    this.graph = graph;
    workers.put(graph, this);
  }

  /** The worker of the graph, or null. */
  public static GraphWorker forGraph(BoundedShape graph) {
    return (GraphWorker) workers.get(graph);
  }

  public void setCopy(Node2 node, Node2 copy) { copies.put(node, copy); }

  public Node2 getCopy(Node2 node) { return (Node2) copies.get(node); }

  public void setInnerGraph(Node2 node, BoundedShape inner) { innerGraphs.put(node, inner); }

  /** The graph nested in the node; an empty one when it has none. */
  public BoundedShape getInnerGraph(Node2 node) {
    BoundedShape inner = (BoundedShape) innerGraphs.get(node);
    return inner != null ? inner : new BoundedShape();
  }

  /** Nodes of this worker's graph may move. */
  public boolean isMovable(Node2 node) { return node.getGraph() == graph; }

  /** Forgets the node's copy. */
  public void remove(Node2 node) { copies.remove(node); }
}
