/*
 * Tests undoable edits built by EditFactory and tool factories. A copy edit puts selected nodes
 * and their edges into a target graph; a delete edit removes them, except nodes the factory's
 * predicate refuses; applying the copy again brings back the same node objects. The tool factories
 * hand out toggles that set or clear selection on redo and undo, and ToggleAction sets a label
 * flag the same way.
 */
package app.graph.edit.use;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.graph.Graph;
import app.graph.DefaultCopyFactory;
import app.graph.Edge;
import app.graph.Node;
import app.graph.NodeList;
import app.graph.edit.AltToolFactory;
import app.graph.edit.DefaultToolFactory;
import app.graph.edit.DelegatingEdit;
import app.graph.edit.EdgeRealizer;
import app.graph.edit.EdgeReinsertAction;
import app.graph.edit.EditFactory;
import app.graph.edit.NodeLabel;
import app.graph.edit.NodeRealizer;
import app.graph.edit.PolylineConnector;
import app.graph.edit.Toggle;
import app.graph.edit.ToggleAction;
import app.graph.edit.ViewEdit;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class EditsTest {
  @Test
  void copyDeleteAndRedoTheSameCopies() {
    Graph source = new Graph();
    Node a = source.createNode();
    Node b = source.createNode();
    source.createNode();
    source.createEdge(a, b);
    // The third node is left out, so the copy holds two nodes and the a–b edge between them.
    NodeList selection = new NodeList(a);
    selection.add(b);
    Graph target = new Graph();
    // Nodes whose index is 0 may not be removed.
    EditFactory f = new EditFactory(new DefaultCopyFactory(), n -> n.index() > 0);

    ViewEdit copy = f.createCopyEdit(target, selection);
    new DelegatingEdit(target, copy).apply(target);
    assertEquals(2, target.nodeCount());
    assertEquals(1, target.edgeCount());
    Node kept = target.nodes().node();

    // Every node is asked to go, but the one with index 0 stays. Its edge to the removed node goes
    // with it.
    f.createDeleteEdit(target, new NodeList(target.nodes())).createEdit(target);
    assertEquals(1, target.nodeCount());
    assertEquals(0, target.edgeCount());

    // Applied again, the copy puts its removed copies back instead of making new ones.
    copy.apply(target);
    assertEquals(2, target.nodeCount());
    assertEquals(1, target.edgeCount());
    // The kept node is still first; the restored copy joins it.
    assertSame(kept, target.nodes().node());

    Edge e = target.edges().edge();
    EdgeReinsertAction reinsert = new EdgeReinsertAction(target, e);
    // Undo takes the edge out of the graph, and redo puts the same Edge object back.
    reinsert.undo();
    assertEquals(0, target.edgeCount());
    reinsert.redo();
    assertSame(e, target.edges().edge());
  }

  @Test
  void toolFactoriesHandOutSelectionToggles() {
    NodeRealizer node = new NodeRealizer();
    EdgeRealizer edge = new PolylineConnector();
    Toggle t = new DefaultToolFactory().createNodeTool(node);
    node.setSelected(true);
    // DefaultToolFactory tools clear selection on redo, AltToolFactory tools set it.
    t.redo();
    assertFalse(node.isSelected());
    new AltToolFactory().createNodeTool(node).redo();
    assertTrue(node.isSelected());
    new DefaultToolFactory().createEdgeTool(edge).redo();
    assertFalse(edge.isSelected());
    new AltToolFactory().createEdgeTool(edge).redo();
    assertTrue(edge.isSelected());
    // Undoing the link tool clears the selection that the edge tool just set.
    new AltToolFactory().createLinkTool(edge, edge).undo();
    assertFalse(edge.isSelected());

    List<Boolean> flags = new ArrayList<>();
    ToggleAction flag = new ToggleAction(new NodeLabel() {
      public void setFlag(boolean on) { flags.add(on); }
    }, true);
    // Built with true, the action sets the flag on redo and clears it on undo, so the log reads
    // true, then false.
    flag.redo();
    flag.undo();
    assertEquals(List.of(true, false), flags);
  }
}
