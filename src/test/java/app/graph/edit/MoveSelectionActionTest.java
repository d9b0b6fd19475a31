package app.graph.edit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.graph.Node2;
import app.render.font.GraphWorker;
import java.awt.event.ActionEvent;
import org.junit.jupiter.api.Test;

class MoveSelectionActionTest {
  @Test
  void movesSelectedNodesOnTheirGroupRealizerAndKeepsTheSelection() {
    BoundedShape g = new BoundedShape();
    LabelBounds group = new LabelBounds();
    group.setFrame(40, 10, 200, 100);
    LabelBounds folder = new LabelBounds();
    LabelAdjustable view = new LabelAdjustable(group, folder);
    view.setModel(folder);
    folder.setFrame(100, 50, 60, 30);
    Node2 n = g.createNode(view);
    Node2 copy = g.createNode();
    g.setSelected(n, true);
    GraphWorker worker = new GraphWorker(g);
    worker.setCopy(n, copy);

    new MoveSelectionAction().actionPerformed(new ActionEvent(Mouse.view(g, null), 0, "move"));

    assertSame(group, view.getModel(0));
    assertEquals(new java.awt.geom.Rectangle2D.Double(100, 50, 200, 100), g.getNodeView(n).getBounds());
    assertTrue(g.isSelected(n));
    assertTrue(g.getNodeView(copy).getToggle().isEnabled());
  }
}
