/*
 * Checks that DefaultTraversalMode's node paint order returns a group node before the child
 * adopted into it through GroupingManager, so the group is drawn first and its member after it.
 */
package app.graph.edit;

import static org.junit.jupiter.api.Assertions.assertSame;

import app.graph.Node;
import app.graph.NodeList;
import app.render.font.GroupingManager;

import java.util.Iterator;

import org.junit.jupiter.api.Test;

class GraphHelpersTest {
  @Test
  void groupsArePaintedBeforeTheirNodes() {
    ViewGraph view = new ViewGraph();
    GroupingManager store = new GroupingManager(view);
    Node child = view.createNode(), group = view.createNode();
    store.setGroupNode(group);
    store.adoptNodes(new NodeList(child), group);
    Iterator order = new DefaultTraversalMode().paintOrder(view, TraversalMode.NODES);
    assertSame(group, order.next());
    assertSame(child, order.next());
  }
}
