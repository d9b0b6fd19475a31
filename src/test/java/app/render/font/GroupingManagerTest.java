package app.render.font;

import static org.junit.jupiter.api.Assertions.*;

import app.graph.Node;
import app.graph.NodeList;
import app.graph.edit.BoundedShape;
import app.graph.edit.LabelAdjustable;

import org.junit.jupiter.api.Test;

class GroupingManagerTest {
  @Test
  void shadowHierarchyFollowsGraphEdits() {
    BoundedShape root = new BoundedShape();
    GroupingManager store = new GroupingManager(root);
    assertSame(store, GroupingManager.forGraph(root));
    Node outer = root.createNode(), group = root.createNode(), child = root.createNode();
    store.setGroupNode(outer);
    store.setGroupNode(group);
    store.adoptNodes(new NodeList(group), outer);
    store.adoptNodes(new NodeList(child), group);
    assertSame(group, store.getParentNode(child));
    assertTrue(store.isAncestor(outer, child));

    BoundedShape inner = new BoundedShape();
    Node deep = inner.createNode();
    store.setFolderNode(child, inner);
    assertSame(child, store.getParentNode(deep));
    assertArrayEquals(new Object[] {root, outer, group, child}, store.getPath(inner));
    assertSame(root, store.getCommonAncestor(inner, root));

    // removing a group hands its children to the group's parent
    root.removeNode(group);
    assertSame(outer, store.getParentNode(child));
    root.reInsertNode(group);
    assertNull(store.getParentNode(group));
    assertTrue(store.isNormalNode(group));
  }

  @Test
  void folderStateSwitcherSwitchesGroupAndFolderBounds() {
    BoundedShape root = new BoundedShape();
    GroupingManager store = new GroupingManager(root);
    store.addGroupingListener(new FolderStateSwitcher());
    FolderStateBounds open = new FolderStateBounds(), closed = new FolderStateBounds();
    open.setSize(80, 60);
    LabelAdjustable bounds = new LabelAdjustable(open, closed);
    Node node = root.createNode();
    root.setRealizer(node, bounds);

    store.setGroupNode(node);
    assertFalse(open.isFolder());
    store.setFolderNode(node, new BoundedShape());
    assertTrue(closed.isFolder());
    assertEquals(80, bounds.getWidth());
    assertEquals(60, bounds.getHeight());
  }
}
