package app.graph.edit;

import static org.junit.jupiter.api.Assertions.*;

import app.graph.DebugFlags;
import app.graph.DefaultCopyFactory;
import app.graph.Edge;
import app.graph.Node2;
import app.graph.NodeList;
import app.render.font.Store;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

class GraphHelpersTest {
  // a -> b -> c -> a, a -> d
  private final DebugFlags g = new DebugFlags();
  private final Node2 a = g.createNode(), b = g.createNode(), c = g.createNode(), d = g.createNode();
  private final Edge ab = g.createEdge(a, b), bc = g.createEdge(b, c), ca = g.createEdge(c, a),
      ad = g.createEdge(a, d);

  @Test
  void traversalAndSearchSteps() {
    Set reached = new HashSet();
    TraversalListener.traverse(b, new CollectingVisitor(reached));
    assertEquals(Set.of(a, b, c, d), reached);

    assertEquals(List.of(ca), new CycleSearch().findBackEdges(g));

    PathSearch search = new PathSearch(g, d);
    Set found = new HashSet();
    for (Node2[] step = search.next(); step != null; step = search.next()) {
      assertTrue(found.add(step[1]));
    }
    assertEquals(Set.of(a, b, c), found);

    OutgoingEdgeWalker walker = new OutgoingEdgeWalker();
    walker.visited.set(b.index());
    assertEquals(List.of(ad), walker.drain(new ItemIterator(walker, a)));
    walker.visited.set(c.index());
    assertEquals(List.of(ca), walker.drain(new ItemIteratorAlt(walker, a)));
  }

  @Test
  void groupsArePaintedBeforeTheirNodes() {
    BoundedShape view = new BoundedShape();
    Store store = new Store(view);
    Node2 child = view.createNode(), group = view.createNode();
    store.setGroupNode(group);
    store.adoptNodes(new NodeList(child), group);
    Iterator order = new DefaultTraversalMode().paintOrder(view, TraversalMode.FLAG_1);
    assertSame(group, order.next());
    assertSame(child, order.next());
  }

  @Test
  void boundEdgeKeepsItsOwnerList() {
    BoundedShape view = new BoundedShape();
    Node2 s = view.createNode(), t = view.createNode();
    app.graph.EdgeList owner = new app.graph.EdgeList();
    BoundEdge e = new BoundEdge(view, s, null, t, null, 0, 0, owner);
    assertEquals(List.of(e), owner);
    assertSame(view, e.getBoundedShape());
    BoundEdge copy = (BoundEdge) e.createEdge(view, t, s);
    assertNotSame(owner, copy.owner);
    assertEquals(List.of(e, copy), copy.owner);
    view.removeEdge(e);
    assertTrue(owner.isEmpty());
  }

  @Test
  void detachVisitorAndJoinedGraphs() {
    BoundedShape view = new BoundedShape();
    List<Object> heard = new ArrayList<>();
    NodeItem item = heard::add;
    view.addGraphListener(item);
    view.setActiveItem(item);
    new DetachVisitor(item).visit(view);
    Node2 n = view.createNode();
    assertTrue(heard.isEmpty());
    assertNull(view.getActiveItem());

    BoundedShape copy = new BoundedShape();
    GraphOperationBase op = new GraphOperationBase(view, new DefaultCopyFactory(), copy) {};
    op.applyGraph(view);
    assertSame(copy, op.mapNodeB(n).getGraph());
    assertSame(n, op.mapNodeA(op.mapNodeB(n)));
  }
}
