/*
 * Clears the drag item of its DragSupport, through the static setter with null, once a
 * drag-and-drop operation ends.
 */
package app.graph.edit;

import java.awt.dnd.DragSourceAdapter;
import java.awt.dnd.DragSourceDropEvent;

class DragEndHandler extends DragSourceAdapter {
        
    private final DragSupport display;

    DragEndHandler( DragSupport DISPLAY )
    {
        display = DISPLAY;
    }
        
    public void dragDropEnd( DragSourceDropEvent event )
    {
        DragSupport.setDragItem( display, null );
    }
}
