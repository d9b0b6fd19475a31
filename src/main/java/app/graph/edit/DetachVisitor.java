/*
 * Removes one node from each visited graph, and in a ViewGraph also clears the active item when
 * that item is the removed node.
 */
package app.graph.edit;

import app.graph.Graph;

public class DetachVisitor implements ItemVisitor
{
    private final NodeItem node;
    
    public DetachVisitor( NodeItem NODE )
    {
        node = NODE;
    }
    
    public void visit( Graph component )
    {
        component.detach( node );

        if ( component instanceof ViewGraph )
        {
            ViewGraph di = (ViewGraph)component;

            if ( di.getActiveItem() == node )
            {
                di.setActiveItem( null );
            }
        }
    }
}
