/*
 * Tests graph helpers on a fixed graph with the cycle a → b → c → a and an edge a → d:
 * reachability from a node, back-edge search, a step-wise path search and edge draining per node.
 * It also checks a composite value reader that reads nodes and edges from separate maps, an edge
 * that keeps the list it was created with, a visitor that detaches a listener, node mapping
 * between two joined graphs, and a set of connector edges split into two groups. JUnit builds a
 * new instance per test, so the loop edge added in the last test does not reach the others.
 */
package app.graph.edit.use;

import static org.junit.jupiter.api.Assertions.*;

import app.graph.Graph;
import app.graph.DefaultCopyFactory;
import app.graph.Edge;
import app.graph.EdgeList;
import app.graph.DataMap;
import app.graph.Node;
import app.graph.ValueSource;
import app.graph.edit.BoundEdge;
import app.graph.edit.ViewGraph;
import app.graph.edit.CollectingVisitor;
import app.graph.edit.CompositeAccessor;
import app.graph.edit.ConnectorItemSet;
import app.graph.edit.CycleSearch;
import app.graph.edit.DetachVisitor;
import app.graph.edit.GraphOperationBase;
import app.graph.edit.OutEdgeStep;
import app.graph.edit.InEdgeStep;
import app.graph.edit.NodeItem;
import app.graph.edit.OutgoingEdgeWalker;
import app.graph.edit.PathSearch;
import app.graph.edit.TraversalListener;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.jupiter.api.Test;

class GraphHelpersTest {
  // a -> b -> c -> a, a -> d
  private final Graph g = new Graph();
  private final Node a = g.createNode(), b = g.createNode(), c = g.createNode(), d = g.createNode();
  private final Edge ab = g.createEdge(a, b), bc = g.createEdge(b, c), ca = g.createEdge(c, a),
      ad = g.createEdge(a, d);

  @Test
  void traversalAndSearchSteps() {
    Set reached = new HashSet();
    // All four nodes are reached from b, including a and d, which lie behind the cycle.
    TraversalListener.traverse(b, new CollectingVisitor(reached));
    assertEquals(Set.of(a, b, c, d), reached);

    // Exactly one edge, c → a, closes the cycle.
    assertEquals(List.of(ca), new CycleSearch().findBackEdges(g));

    PathSearch search = new PathSearch(g, d);
    Set found = new HashSet();
    // Each step's second element is a new node. Over the whole search, a, b and c each appear
    // once, and d itself never does.
    for (Node[] step = search.next(); step != null; step = search.next()) {
      assertTrue(found.add(step[1]));
    }
    assertEquals(Set.of(a, b, c), found);

    OutgoingEdgeWalker walker = new OutgoingEdgeWalker();
    walker.visited.set(b.index());
    // With b marked visited, draining a's outgoing edges gives only ad, not ab.
    assertEquals(List.of(ad), walker.drain(new OutEdgeStep(walker, a)));
    walker.visited.set(c.index());
    // a's only incoming edge, ca, is what the in-edge step yields.
    assertEquals(List.of(ca), walker.drain(new InEdgeStep(walker, a)));
  }

  @Test
  void compositeAccessorReadsNodesAndEdgesFromTheirOwnSource() {
    DataMap nodes = g.createNodeMap(), edges = g.createEdgeMap();
    nodes.setInt(a, 1);
    // The node map also holds a value for edge ab, but the composite reads edges from the edge map
    // only, so ab gives 2.
    nodes.setInt(ab, 9);
    edges.setInt(ab, 2);
    ValueSource both = new CompositeAccessor(nodes, edges);
    assertEquals(1, both.getInt(a));
    assertEquals(2, both.getInt(ab));
    // A key that is neither a node nor an edge reads as 0.
    assertEquals(0, both.getInt("other"));
  }

  @Test
  void boundEdgeKeepsItsOwnerList() {
    ViewGraph view = new ViewGraph();
    Node s = view.createNode(), t = view.createNode();
    EdgeList owner = new EdgeList();
    // The constructor puts the edge into the owner list it is given.
    BoundEdge e = new BoundEdge(view, s, null, t, null, 0, 0, owner);
    assertEquals(List.of(e), owner);
    assertSame(view, e.getViewGraph());
    // A copy joins a copy of the owner list, not the list itself.
    assertTrue(e.createEdge(view, t, s) instanceof BoundEdge);
    assertEquals(List.of(e), owner);
    view.removeEdge(e);
    // Removing the edge from the view also takes it out of its owner list.
    assertTrue(owner.isEmpty());
  }

  @Test
  void detachVisitorAndJoinedGraphs() {
    ViewGraph view = new ViewGraph();
    List<Object> heard = new ArrayList<>();
    // The lambda records every event it gets, so an empty list shows the item no longer listens.
    NodeItem item = heard::add;
    view.addGraphListener(item);
    view.setActiveItem(item);
    // After the visit, the item is detached as listener and is no longer the active item.
    new DetachVisitor(item).visit(view);
    Node n = view.createNode();
    assertTrue(heard.isEmpty());
    assertNull(view.getActiveItem());

    ViewGraph copy = new ViewGraph();
    // An empty anonymous subclass is enough; applyGraph maps the nodes of view to copies in copy.
    GraphOperationBase op = new GraphOperationBase(view, new DefaultCopyFactory(), copy) {};
    op.applyGraph(view);
    assertSame(copy, op.mapNodeB(n).getGraph());
    // mapNodeB goes to the copy and mapNodeA leads back to the original.
    assertSame(n, op.mapNodeA(op.mapNodeB(n)));
  }

  @Test
  void connectorItemSetKeepsItsGroupsAndIsCompleteWhileAllAreSelfLoops() {
    ConnectorItemSet set = new ConnectorItemSet();
    // An empty set counts as complete.
    assertTrue(set.isEmpty() && set.isComplete());
    Edge loop = g.createEdge(a, a);
    set.addPrimary(loop);
    assertTrue(set.isComplete());
    set.addSecondary(ab);
    set.addSecondary(loop);
    // A non-loop edge ab makes the set incomplete. The loop can sit in both groups at once.
    assertFalse(set.isEmpty() || set.isComplete());
    List primary = new ArrayList(), secondary = new ArrayList();
    set.primaryIterator().forEachRemaining(primary::add);
    set.secondaryIterator().forEachRemaining(secondary::add);
    assertEquals(List.of(loop), primary);
    // Each group keeps the order in which its edges were added.
    assertEquals(List.of(ab, loop), secondary);
  }
}
