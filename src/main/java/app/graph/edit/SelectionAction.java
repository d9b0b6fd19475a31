package app.graph.edit;

import app.graph.Node;
import app.render.font.GroupingManager;
import java.awt.event.ActionEvent;
import javax.swing.AbstractAction;

/** An action on the selection of a view: the view given, else the view the event comes from. */
public abstract class SelectionAction extends AbstractAction {
  private final ViewModel view;

  protected SelectionAction(String name, ViewModel view) {
    super(name);
    this.view = view;
  }

  protected ViewModel getViewModel(ActionEvent e) {
    if (view != null) {
      return view;
    }
    return e != null && e.getSource() instanceof ViewModel ? (ViewModel) e.getSource() : null;
  }

  /** The grouping manager of the graph, or null. */
  protected GroupingManager getWorker(ViewGraph g) { return GroupingManager.forGraph(g); }

  /** Called first when a node is moved. */
  protected void adjustBounds(Node node, ViewGraph g) {
  }

  /** Called last when a node is moved: repaints the views. */
  protected void flushNode(Node node, ViewGraph g) { g.updateViews(); }

  protected boolean shouldSelectAfterMove() { return true; }
}
