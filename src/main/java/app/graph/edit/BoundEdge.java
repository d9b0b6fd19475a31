/*
 * An edge that can belong to an EdgeList. The constructor stores a non-null owner and adds the new
 * edge to it. createEdge gives each edge it builds for a ViewGraph its own copy of that list.
 * releaseOwner empties the list after the base class has run its release.
 */
package app.graph.edit;

import app.graph.Graph;
import app.graph.Edge;
import app.graph.EdgeList;
import app.graph.Node;

public class BoundEdge extends Edge 
{
	EdgeList owner;

    public
	BoundEdge(ViewGraph s, 
              Node t, 
              Edge prev, 
              Node next, 
              Edge state, 
              int i, 
              int j,
			  EdgeList owner) 
    {
		super(s, t, prev, next, state, i, j);
		// A null owner leaves the field null and adds the edge to no list.
		if (owner != null) {
			this.owner = owner;
			owner.add(this);
		}
	}

    public ViewGraph getViewGraph() 
    {
		return (ViewGraph) getGraph();
	}

    public Edge createEdge(Graph g, 
                           Node a, 
                           Node b)
    {
        // Only a ViewGraph source gets a BoundEdge. It receives a copy of this edge's owner
        // list, so owner must be set here.
        if (g instanceof ViewGraph) {
            return new BoundEdge((ViewGraph) g,
                    a,
                    null,
                    b,
                    null,
                    0,
                    0,
                    owner.copy());
        } else {
         return super.createEdge(g, a, b);
        }
    }

	protected void releaseOwner() 
    {
		super.releaseOwner();
		// Empties the whole owner list, which may hold other edges too, and keeps the field
		// pointing at the now empty list.
		if (owner != null) owner.clear();
	}
}
