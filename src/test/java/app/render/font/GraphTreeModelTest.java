/*
 * Checks a Swing tree model built over a grouping hierarchy. The root graph is the tree root, and
 * group and folder nodes are inner tree nodes whose children are their members or the nodes of the
 * folder's inner graph. Graph and grouping edits turn into tree model events. The Recorder turns
 * each event into one string of kind, parent path and first child index in the shared events list,
 * so tests compare exact event sequences. grouped() builds the fixed hierarchy that the last three
 * tests start from.
 */
package app.render.font;

import static org.junit.jupiter.api.Assertions.*;

import app.graph.Node;
import app.graph.NodeList;
import app.graph.edit.ViewGraph;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTree;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;

class GraphTreeModelTest {
  private final List<String> events = new ArrayList<>();

  @Test
  void treeFollowsGroupsFoldersAndEdits() {
    ViewGraph root = new ViewGraph();
    GroupingManager grouping = new GroupingManager(root);
    Node group = root.createNode(), a = root.createNode(), folder = root.createNode();
    grouping.setGroupNode(group);
    grouping.adoptNodes(new NodeList(a), group);
    ViewGraph inner = new ViewGraph();
    Node x = inner.createNode();
    grouping.setFolderNode(folder, inner);
    root.setLabelText(group, "k");
    root.setLabelText(folder, "f");
    inner.setLabelText(x, "x");

    GraphTreeModel model = new GraphTreeModel(grouping);
    model.addTreeModelListener(new Recorder());
    // Without a comparator, children come in creation order; a appears under its group and not at
    // the root, and x is listed under the folder although it belongs to another graph.
    assertEquals(List.of(group, folder), children(model, root));
    assertEquals(List.of(a), children(model, group));
    assertEquals(List.of(x), children(model, folder));
    assertTrue(model.isLeaf(a));
    assertFalse(model.isLeaf(folder));

    Node y = inner.createNode();
    // Creating a node in the inner graph is announced as an insert under the folder's path, at
    // index 1 after x.
    assertEquals(List.of("inserted " + new TreePath(new Object[] {root, folder}) + " 1"), events);

    model.setComparator(GraphTreeModel.createNodeComparator(grouping));
    // With the node comparator, label f sorts before k, and inside the folder the unlabelled y
    // sorts before x.
    assertEquals(List.of(folder, group), children(model, root));
    assertEquals(List.of(y, x), children(model, folder));
    inner.setLabelText(y, "z");
    // After y is relabelled z, the grouping event for y in the inner graph leaves the folder's
    // children in the order x, y.
    grouping.fireGroupingEvent(new GroupingEvent(grouping, (byte) 2, inner, y));
    assertEquals(List.of(x, y), children(model, folder));

    model.valueForPathChanged(new TreePath(new Object[] {root, group, a}), "renamed");
    // Editing the value through the tree path writes the new text as the node's label in its
    // graph.
    assertEquals("renamed", root.getLabelText(a));
    // nodes of different graphs: each label is read through its own graph
    assertTrue(model.getComparator().compare(a, x) < 0);

    root.removeNode(group);
    // Removing the group promotes its member a to the root, listed after folder.
    assertEquals(List.of(folder, a), children(model, root));

    events.clear();
    grouping.openFolder(folder);
    // Its inner nodes left the folder's graph for the root graph, and stay below it in the tree.
    String below = " " + new TreePath(new Object[] {root, folder}) + " ";
    // Each of x and y is removed at index 0 in turn and then inserted at 0 and 1, so listeners see
    // the same two children return under the folder.
    assertEquals(List.of("removed" + below + "0", "removed" + below + "0", "inserted" + below + "0", "inserted" + below + "1"),
        events.subList(0, 4));
    assertEquals(List.of(x, y), children(model, folder));

    events.clear();
    // Nodes created between the pre and post events give no insert events; the batch ends in a
    // single structure change for the root path.
    root.firePreEvent();
    root.createNode();
    root.createNode();
    root.firePostEvent();
    assertEquals(List.of("structure " + new TreePath(root)), events);
  }

  /** Grp holding a and b, a closed folder Fold holding x and y, a top-level node t. */
  private ViewGraph root, inner;
  private GroupingManager grouping;
  private GraphTreeModel model;
  private Node grp, a, b, fold, t;

  /**
   * Grp adopts a and b, fold becomes a folder whose inner graph holds two unlabelled nodes, and t
   * stays at the root. The recorder is attached last, so building the fixture records no events.
   */
  private void grouped() {
    root = new ViewGraph();
    grouping = new GroupingManager(root);
    grp = root.createNode();
    a = root.createNode();
    b = root.createNode();
    fold = root.createNode();
    t = root.createNode();
    grouping.setGroupNode(grp);
    NodeList ab = new NodeList(a);
    ab.add(b);
    grouping.adoptNodes(ab, grp);
    inner = new ViewGraph();
    inner.createNode();
    inner.createNode();
    grouping.setFolderNode(fold, inner);
    root.setLabelText(grp, "Grp");
    root.setLabelText(a, "a");
    root.setLabelText(b, "b");
    model = new GraphTreeModel(grouping);
    model.addTreeModelListener(new Recorder());
  }

  @Test
  void removingAGroupChildIsAnnouncedFromTheGroup() {
    grouped();
    // Expanding row 1 opens Grp so its children become rows, which lets the removal be checked
    // against the tree's row count.
    JTree tree = new JTree(model);
    tree.expandRow(1);
    root.removeNode(b);
    // b was child 1 of Grp, so its removal is reported from Grp's path, not the root's.
    assertEquals("removed " + new TreePath(new Object[] {root, grp}) + " 1", events.get(0));
    assertEquals(List.of(a), children(model, grp));
    assertEquals(List.of(grp, fold, t), children(model, root));
    // the tree's rows: root, Grp, a, Fold, t
    assertEquals(5, tree.getRowCount());
    // Fold is at row 3, so the rows after the removed b moved up by one.
    assertSame(fold, tree.getPathForRow(3).getLastPathComponent());
  }

  @Test
  void renamingThroughTheTreeFiresChangeAndResorts() {
    grouped();
    model.valueForPathChanged(new TreePath(new Object[] {root, grp, a}), "x");
    // Without a comparator, a rename fires one change event whose path is the parent's, not a's
    // own.
    assertEquals(List.of("changed " + new TreePath(new Object[] {root, grp})), events);
    model.setComparator(GraphTreeModel.createNodeComparator(grouping));
    model.valueForPathChanged(new TreePath(new Object[] {root, grp, b}), "z");
    assertEquals(List.of(a, b), children(model, grp));
    model.valueForPathChanged(new TreePath(new Object[] {root, grp, a}), "zz");
    // Labels x and z keep a before b; renaming a to zz moves it after z, so the model re-sorts
    // after each rename.
    assertEquals(List.of(b, a), children(model, grp));
  }

  @Test
  void nodesMovedIntoAFolderGoBelowIt() {
    grouped();
    // Moving t into the folder's inner graph makes fold its parent; t leaves the root list and
    // becomes the third child of fold, announced as the second event with index 2.
    inner.moveNodes(new NodeList(t));
    assertSame(fold, grouping.getParentNode(t));
    assertEquals(List.of(grp, fold), children(model, root));
    assertEquals(t, children(model, fold).get(2));
    assertEquals("inserted " + new TreePath(new Object[] {root, fold}) + " 2", events.get(1));
  }

  /**
   * Reads children only through the model's count and index calls, the same way a JTree does.
   */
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
      // Only the first child index of each event is recorded.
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
