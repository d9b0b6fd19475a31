/*
 * Callbacks for AWT drop target events: drag enter, drag over and drop, plus a result getter for
 * drag and drop events.
 */
package app.graph.edit;

import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;

public interface DropTargetHandler {

	boolean onDragEnter(DropTargetDragEvent dtde);

	boolean onDragOver(DropTargetDragEvent dtde);
	
	boolean onDrop(DropTargetDropEvent dtde);

	Object getDragResult(DropTargetDragEvent dde);

	Object getDropResult(DropTargetDropEvent dde);
}
