package app.graph.edit;

import app.graph.Graph;
import app.graph.Edge;
import app.graph.Node;
import app.util.CopyFactory;
import app.util.DelegatingCopyFactory;
import app.util.GraphCopier;

import java.util.HashMap;
import java.util.Map;

/**
 * Two graphs joined by a copy: bind() copies graph A into graph B and keeps the maps between
 * their nodes and edges.
 */
final class GraphPair {
  final ViewGraph graphA;
  final ViewGraph graphB;
  private final CopyFactory factory;
  private final Map toB = new HashMap();
  private final Map toA = new HashMap();

  GraphPair(ViewGraph a, CopyFactory factory, ViewGraph b) {
    this.graphA = a;
    this.factory = factory;
    this.graphB = b;
  }

  void bind() {
    new GraphCopier(new DelegatingCopyFactory(factory) {
      public void endCopy(Graph source, Graph target, Map nodeMap, Map edgeMap) {
        super.endCopy(source, target, nodeMap, edgeMap);
        record(nodeMap);
        record(edgeMap);
      }
    }).copy(graphA, graphB);
  }

  private void record(Map map) {
    toB.putAll(map);
    for (Object e : map.entrySet()) {
      toA.put(((Map.Entry) e).getValue(), ((Map.Entry) e).getKey());
    }
  }

  /** The node of graph A that a node of graph B was copied from. */
  Node nodeA(Node b) {
    return (Node) toA.get(b);
  }

  /** The copy in graph B of a node of graph A. */
  Node nodeB(Node a) {
    return (Node) toB.get(a);
  }

  Edge edgeA(Edge b) {
    return (Edge) toA.get(b);
  }

  Edge edgeB(Edge a) {
    return (Edge) toB.get(a);
  }
}
