package app.graph.edit;

/** Drag source support of a view: the item being dragged, cleared when the drag ends. */
public class DragSupport {
  public Object dragItem;

  /** The listener that clears the drag item at the end of a drag. */
  public java.awt.dnd.DragSourceListener createDragSourceListener() { return new DragEndHandler(this); }

  static void setDragItem(DragSupport support, Object item) { support.dragItem = item; }
}
