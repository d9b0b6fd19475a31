/*
 * Checks small adapters that each pass one event on to the code behind them. A drag end clears the
 * dragged item, and an action reaches its handler with the event's source. A stopped cell editor
 * is released by its host, and a property change fans out to every added listener. The view glue
 * reacts to graph events and mirrors selection into the graph.
 */
package app.graph.edit.use;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.graph.Edge;
import app.graph.GraphEvent;
import app.graph.edit.ActionDispatcher;
import app.graph.edit.ViewGraph;
import app.graph.edit.CellEditorHost;
import app.graph.edit.ChangeListenerList;
import app.graph.edit.DisplayPanel;
import app.graph.edit.DragSupport;
import app.graph.edit.SelectionBinding;
import app.graph.edit.ViewManager;
import app.graph.edit.ViewModel;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;
import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;
import org.junit.jupiter.api.Test;

class InputGlueTest {
  @Test
  void listenersPassTheirEventsOn() {
    DragSupport drag = new DragSupport();
    drag.dragItem = "item";
    drag.createDragSourceListener().dragDropEnd(null);
    assertNull(drag.dragItem);

    List seen = new ArrayList();
    ActionDispatcher dispatcher = new ActionDispatcher();
    // The handler is a method reference onto the shared untyped list, so the list records whatever
    // the dispatcher passes; the assertion shows this is the event's source, not the event.
    dispatcher.setHandler((byte) 2, seen::add);
    dispatcher.createAction("go").actionPerformed(new ActionEvent("target", 0, "go"));
    assertEquals(List.of("target"), seen);

    CellEditorHost host = new CellEditorHost();
    DefaultCellEditor editor = new DefaultCellEditor(new JTextField());
    host.startEditing(editor);
    editor.stopCellEditing();
    // Stopping the editor on its own must clear the host's editor, so the host depends on hearing
    // from the editor it was given.
    assertNull(host.getCellEditor());

    ChangeListenerList fan = new ChangeListenerList();
    fan.add((PropertyChangeListener) seen::add);
    fan.add((PropertyChangeListener) seen::add);
    fan.propertyChange(new PropertyChangeEvent(this, "p", 1, 2));
    // One entry comes from the action and one from each of the two added listeners, giving three.
    assertEquals(3, seen.size());

    DisplayPanel panel = new DisplayPanel("ctx");
    panel.initialize();
    assertEquals(2, panel.items.size());
  }

  @Test
  void viewGlueFollowsTheGraph() {
    ViewGraph g = new ViewGraph();
    int[] updates = new int[1];
    // The anonymous subclass is never stored, so the count below can only rise if its constructor
    // ties it to the graph.
    new ViewModel(g) {
      public void updateView() {
        updates[0]++;
      }
    };
    new ViewManager().manage(g);
    g.fireGraphEvent(new GraphEvent(g, 4, null));
    g.fireGraphEvent(new GraphEvent(g, 0, null));
    // Of the two events, with types 4 and 0, only one leads to a view update.
    assertEquals(1, updates[0]);

    Edge e = g.createEdge(g.createNode(), g.createNode());
    SelectionBinding selection = new SelectionBinding(g);
    // A flag set through the binding must show up both in the graph and when read back through the
    // binding.
    selection.setBool(e, true);
    assertTrue(g.isSelected(e));
    assertTrue(selection.getBool(e));
  }
}
