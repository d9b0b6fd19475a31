package app.render.font;

import static org.junit.jupiter.api.Assertions.*;

import app.graph.Node2;
import app.graph.NodeList;
import app.graph.edit.BoundedShape;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;

class GraphTreeModelTest {
  private final List<String> events = new ArrayList<>();

  @Test
  void treeFollowsGroupsFoldersAndEdits() {
    BoundedShape root = new BoundedShape();
    Store store = new Store(root);
    Node2 group = root.createNode(), a = root.createNode(), folder = root.createNode();
    store.setGroupNode(group);
    store.adoptNodes(new NodeList(a), group);
    BoundedShape inner = new BoundedShape();
    Node2 x = inner.createNode();
    store.setFolderNode(folder, inner);
    root.setLabelText(group, "k");
    root.setLabelText(folder, "f");
    inner.setLabelText(x, "x");

    GraphTreeModel model = new GraphTreeModel(store);
    model.addTreeModelListener(new Recorder());
    assertEquals(List.of(group, folder), children(model, root));
    assertEquals(List.of(a), children(model, group));
    assertEquals(List.of(x), children(model, folder));
    assertTrue(model.isLeaf(a));
    assertFalse(model.isLeaf(folder));

    Node2 y = inner.createNode();
    assertEquals(List.of("inserted " + new TreePath(new Object[] {root, folder}) + " 1"), events);

    model.setComparator(GraphTreeModel.createNodeComparator(store));
    assertEquals(List.of(folder, group), children(model, root));
    assertEquals(List.of(y, x), children(model, folder));
    inner.setLabelText(y, "z");
    store.fireStoreEvent(new StoreEvent(store, (byte) 2, inner, y));
    assertEquals(List.of(x, y), children(model, folder));

    model.valueForPathChanged(new TreePath(new Object[] {root, group, a}), "renamed");
    assertEquals("renamed", root.getLabelText(a));
    // nodes of different graphs: each label is read through its own graph
    assertTrue(model.getComparator().compare(a, x) < 0);

    root.removeNode(group);
    assertEquals(List.of(folder, a), children(model, root));

    events.clear();
    store.openFolder(folder);
    // Its inner nodes left the folder's graph for the root graph, and stay below it in the tree.
    String below = " " + new TreePath(new Object[] {root, folder}) + " ";
    assertEquals(List.of("removed" + below + "0", "removed" + below + "0", "inserted" + below + "0", "inserted" + below + "1"),
        events.subList(0, 4));
    assertEquals(List.of(x, y), children(model, folder));

    events.clear();
    root.firePreEvent();
    root.createNode();
    root.createNode();
    root.firePostEvent();
    assertEquals(List.of("structure " + new TreePath(root)), events);
  }

  private static List<Object> children(GraphTreeModel model, Object parent) {
    List<Object> list = new ArrayList<>();
    for (int i = 0; i < model.getChildCount(parent); i++) {
      list.add(model.getChild(parent, i));
    }
    return list;
  }

  private class Recorder implements TreeModelListener {
    public void treeNodesChanged(TreeModelEvent e) {
      events.add("changed " + e.getTreePath());
    }

    public void treeNodesInserted(TreeModelEvent e) {
      events.add("inserted " + e.getTreePath() + " " + e.getChildIndices()[0]);
    }

    public void treeNodesRemoved(TreeModelEvent e) {
      events.add("removed " + e.getTreePath() + " " + e.getChildIndices()[0]);
    }

    public void treeStructureChanged(TreeModelEvent e) {
      events.add("structure " + e.getTreePath());
    }
  }
}
