/*
 * Checks that the grouping manager keeps a parent hierarchy of group and folder nodes across a
 * root graph and a folder's inner graph, and updates it when nodes are removed or reinserted. It
 * also checks that a folder state switcher, listening to grouping events, moves a proxy realizer
 * between open and closed bounds.
 */
package app.render.font;

import static org.junit.jupiter.api.Assertions.*;

import app.graph.Node;
import app.graph.NodeList;
import app.graph.edit.ViewGraph;
import app.graph.edit.ProxyRealizer;

import org.junit.jupiter.api.Test;

class GroupingManagerTest {
  @Test
  void shadowHierarchyFollowsGraphEdits() {
    ViewGraph root = new ViewGraph();
    GroupingManager grouping = new GroupingManager(root);
    // The manager is registered for its root graph, so forGraph returns the same instance.
    assertSame(grouping, GroupingManager.forGraph(root));
    Node outer = root.createNode(), group = root.createNode(), child = root.createNode();
    grouping.setGroupNode(outer);
    grouping.setGroupNode(group);
    grouping.adoptNodes(new NodeList(group), outer);
    grouping.adoptNodes(new NodeList(child), group);
    assertSame(group, grouping.getParentNode(child));
    assertTrue(grouping.isAncestor(outer, child));

    ViewGraph inner = new ViewGraph();
    Node deep = inner.createNode();
    grouping.setFolderNode(child, inner);
    assertSame(child, grouping.getParentNode(deep));
    // The inner graph's path runs from the root graph through each enclosing node down to the
    // folder node child.
    assertArrayEquals(new Object[] {root, outer, group, child}, grouping.getPath(inner));
    assertSame(root, grouping.getCommonAncestor(inner, root));

    // removing a group hands its children to the group's parent
    root.removeNode(group);
    assertSame(outer, grouping.getParentNode(child));
    root.reInsertNode(group);
    // Reinserting the removed group does not restore its role: it comes back without a parent and
    // as a normal node.
    assertNull(grouping.getParentNode(group));
    assertTrue(grouping.isNormalNode(group));
  }

  @Test
  void folderStateSwitcherSwitchesGroupAndFolderBounds() {
    ViewGraph root = new ViewGraph();
    GroupingManager grouping = new GroupingManager(root);
    grouping.addGroupingListener(new FolderStateSwitcher());
    FolderStateBounds open = new FolderStateBounds(), closed = new FolderStateBounds();
    open.setSize(80, 60);
    ProxyRealizer bounds = new ProxyRealizer(open, closed);
    Node node = root.createNode();
    root.setRealizer(node, bounds);

    grouping.setGroupNode(node);
    assertFalse(open.isFolder());
    // Making the node a folder switches the proxy to the closed bounds, which take over the open
    // 80x60 size.
    grouping.setFolderNode(node, new ViewGraph());
    assertTrue(closed.isFolder());
    assertEquals(80, bounds.getWidth());
    assertEquals(60, bounds.getHeight());
  }
}
