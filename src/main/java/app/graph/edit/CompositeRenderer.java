package app.graph.edit;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.util.Iterator;

// Renders the nodes and edges of a graph in the order supplied by the
// traversal mode of the paint strategy in use. Two traversal modes are
// kept, a primary and a secondary one.
public class CompositeRenderer implements ElementSelector {

    // the primary and secondary layers
    private TraversalMode primaryLayer;
    private TraversalMode secondaryLayer;

    // the user data, object used for synchronization while rendering
    private Object userData;

    // default constructor,
    // creates this instance with two DefaultTraversalMode instances
    public CompositeRenderer() {
        // Two separate instances, so the primary and secondary layers never share state.
        this(new DefaultTraversalMode(), new DefaultTraversalMode());
    }

    // parametrized constructor,
    // creates this instance with specified primary and secondary layer
    public CompositeRenderer(final TraversalMode primary,
                             final TraversalMode secondary) {
        this.primaryLayer = primary;
        this.secondaryLayer = secondary;
    }

    // returns the primary layer of this instance
    public TraversalMode getPrimaryLayer() {
        return this.primaryLayer;
    }

    // sets the primary layer to be used by this instance
    // pre: primary != null
    public void setPrimaryLayer(final TraversalMode primary) {
        if (primary == null) {
            throw new IllegalArgumentException("null");
        }

        this.primaryLayer = primary;
    }

    // returns the secondary layer of this instance
    public TraversalMode getSecondaryLayer() {
        return this.secondaryLayer;
    }

    // sets the secondary layer to be used by this instance
    // pre: secondary != null
    public void setSecondaryLayer(final TraversalMode secondary) {
        if (secondary == null) {
            throw new IllegalArgumentException("null");
        }

        this.secondaryLayer = secondary;
    }

    // draws the visible nodes and edges of the specified graph "sloppy"
    public void paintSloppy(final Graphics2D gfx, final ViewGraph g) {
        this.paintWith(gfx, g, new SloppyPaintStrategy(this, null));
    }

    // draws the visible nodes and edges of the specified graph
    public void paint(final Graphics2D gfx, final ViewGraph g) {
        this.paintWith(gfx, g, new FullPaintStrategy(this, null));
    }

    // the general rendering routine, rendering is performed on the basis of
    // the supplied PaintStrategy
    private void paintWith(final Graphics2D gfx, final ViewGraph g,
                           final PaintStrategy oe) {
        // getClipBounds returns null when no clip is set; the graph's view bounds are used
        // instead.
        Rectangle clip = gfx.getClipBounds();

        // if the clip bounds are not set use the bounds supplied by g
        if (clip == null) {
            clip = g.getViewBounds();
        }

        // The order comes from the strategy, not directly from the primary layer field.
        final TraversalMode primary = oe.getOrder();

        // without user data the elements are painted without locking
        if (!this.isUserDataSet()) {

            // NODES | EDGES is 3. Elements that are neither Edge nor Node are skipped.
            for (Iterator it = primary.paintOrder(g, TraversalMode.NODES |
                                                 TraversalMode.EDGES); it.hasNext(); ) {
                // get the current element and check whether it is a node/edge
                final Object element = it.next();

                // element is an edge
                if (element instanceof app.graph.Edge) {
                    final EdgeRealizer curEdge =
                            g.getEdgeView((app.graph.Edge) element);

                    final boolean visible = this.isVisible(curEdge, clip);

                    if (visible) {
                        oe.paintEdge(gfx, curEdge);
                    }
                }
                // element is a node
                else if (element instanceof app.graph.Node) {
                    final NodeRealizer curNode =
                            g.getNodeView((app.graph.Node) element);

                    final boolean visible = this.isVisible(curNode, clip);

                    if (visible) {
                        oe.paintNode(gfx, curNode);
                    }
                }
            }
            // Without this return the locked loop would paint every element a second time.
            return;
        }

        // with user data set, each element is painted while holding the lock
        // returned by lockFor
        for (Iterator it = primary.paintOrder(g, TraversalMode.NODES |
                                                TraversalMode.EDGES); it.hasNext(); ) {
            // get the current element and check whether it is a node/edge
            final Object element = it.next();

            // element is an edge
            if (element instanceof app.graph.Edge) {
                final app.graph.Edge e = (app.graph.Edge) element;

                final EdgeRealizer curEdge = g.getEdgeView(e);

                // The view is fetched outside the lock; only the visibility test and the painting
                // hold it. The lock is released between elements, not held for the whole pass.
                synchronized (this.lockFor(e)) {
                    final boolean visible = this.isVisible(curEdge, clip);

                    if (visible) {
                        oe.paintEdge(gfx, curEdge);
                    }
                }
            }
            // element is a node
            else if (element instanceof app.graph.Node) {
                final app.graph.Node n = (app.graph.Node) element;

                final NodeRealizer curNode = g.getNodeView(n);

                synchronized (this.lockFor(n)) {
                    final boolean visible = this.isVisible(curNode, clip);

                    if (visible) {
                        oe.paintNode(gfx, curNode);
                    }
                }
            }
        }
    }

    // renders an edge on the specified graphics
    protected void paintEdge(final Graphics2D gfx, final EdgeRealizer ev) {
        ev.paint(gfx);
    }

    // renders a node on the specified graphics
    protected void paintNode(final Graphics2D gfx, final NodeRealizer nv) {
        nv.paint(gfx);
    }

    // renders an edge on the specified graphics "sloppy"
    protected void paintEdgeSloppy(final Graphics2D gfx,
                                   final EdgeRealizer ev) {
        ev.paintSloppy(gfx);
    }

    // renders a node on the specified graphics "sloppy"
    protected void paintNodeSloppy(final Graphics2D gfx,
                                   final NodeRealizer nv) {
        nv.paintSloppy(gfx);
    }

    // returns whether the bounds of the given node intersect the clip;
    // a shared temporary rectangle receives the node bounds
    protected boolean isVisible(final NodeRealizer nv, final Rectangle2D clip) {
        // The shared rectangle is overwritten by every call, so its contents are only valid until
        // the next one.
        Rectangle2D.Double nodebounds = SharedBuffers.get().rect;
        // Negative size marks the rectangle empty. If calcBounds leaves it untouched, intersects
        // returns false and the node counts as invisible.
        nodebounds.height = -1;
        nodebounds.width = -1;

        nv.calcBounds(nodebounds);

        // A clip with zero width or height makes every node invisible.
        return nodebounds.intersects(clip.getX(), clip.getY(), clip.getWidth(),
                clip.getHeight());
    }

    // returns whether the given edge is visible
    protected boolean isVisible(final EdgeRealizer ev, final Rectangle2D clip) {
        return ev.intersects(clip);
    }

    // returns the user data registered using setUserData( ).
    public Object getUserData() {
        return this.userData;
    }

    // sets the user data of this instance. if user data is set, rendering
    // synchronizes on it; otherwise the node or edge under consideration
    // is used to synchronize against.
    public void setUserData(final Object data) {
        // Setting null switches painting back to the unlocked loop. The choice of loop is made
        // once per pass, while the lock object is read per element.
        this.userData = data;
    }

    // returns whether user data has been assigned
    protected boolean isUserDataSet() {
        return (this.getUserData() != null);
    }

    // returns the object to lock on while rendering the given edge:
    // the user data if set, otherwise the edge itself
    protected Object lockFor(final app.graph.Edge e) {
        // The element itself is used only if the user data is cleared after a pass has already
        // chosen the locked loop.
        final Object o = this.getUserData();

        return o == null ? e : o;
    }

    // returns the object to lock on while rendering the given node:
    // the user data if set, otherwise the node itself
    protected Object lockFor(final app.graph.Node n) {
        // Same fallback as for edges, applied per node.
        final Object o = this.getUserData();

        return o == null ? n : o;
    }
}
