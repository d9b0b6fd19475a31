/*
 * Opens a closed folder node into a group with MoveSelectionAction. The node's ProxyRealizer shows
 * a closed folder at (100, 50), while the FolderStateBounds it also holds keeps a 200 × 100 group
 * frame at (40, 10). The folder's inner graph holds one selected child at (50, 20). After the
 * action, the group frame is in use at the folder's position, the child is moved into g under it,
 * and both are shifted by the same amount.
 */
package app.graph.edit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.graph.Node;
import app.render.font.FolderStateBounds;
import app.render.font.GroupingManager;
import java.awt.event.ActionEvent;
import java.awt.geom.Rectangle2D;
import org.junit.jupiter.api.Test;

class MoveSelectionActionTest {
  @Test
  void opensSelectedFoldersWhereTheyStandAndKeepsTheSelection() {
    ViewGraph g = new ViewGraph();
    GroupingManager store = new GroupingManager(g);
    FolderStateBounds group = new FolderStateBounds();
    group.setFrame(40, 10, 200, 100);
    group.setFolder(true);
    NodeRealizer folder = new NodeRealizer();
    // Holds both states; the one set as the model decides what is shown, here the closed folder.
    ProxyRealizer view = new ProxyRealizer(group, folder);
    view.setModel(folder);
    folder.setFrame(100, 50, 60, 30);
    Node n = g.createNode(view);
    ViewGraph inner = new ViewGraph();
    Node child = inner.createNode();
    inner.getNodeView(child).setFrame(50, 20, 10, 10);
    inner.setSelected(child, true);
    store.setFolderNode(n, inner);
    g.setSelected(n, true);

    // Mouse.view supplies a sized view as the event source; no mode is needed.
    new MoveSelectionAction().actionPerformed(new ActionEvent(Mouse.view(g, null), 0, "move"));

    // The folder is a group now, its inner node its child in g, both shifted to where it stood.
    assertTrue(store.isGroupNode(n));
    assertSame(g, child.getGraph());
    assertSame(n, store.getParentNode(child));
    assertSame(group, view.getModel(0));
    assertFalse(group.isFolder());
    // The group keeps its 200 × 100 size but moves to where the folder stood, an offset of (60,
    // 40) from its stored frame.
    assertEquals(new Rectangle2D.Double(100, 50, 200, 100), g.getNodeView(n).getBounds());
    // The child moves by the same offset: (50 + 60, 20 + 40) = (110, 60).
    assertEquals(new Rectangle2D.Double(110, 60, 10, 10), g.getNodeView(child).getBounds());
    assertTrue(g.isSelected(n));
  }
}
