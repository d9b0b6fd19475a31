package app.graph.edit;

import java.awt.geom.Rectangle2D;

// a rectangle whose location and size are read from a NodeRealizer
// instance each time they are queried; it cannot be changed
public final class GraphBoundsRect extends Rectangle2D {

    // the source of the bounds
    private final NodeRealizer data;

    // parametrized constructor
    public GraphBoundsRect(final NodeRealizer data) {
        // Only the reference is kept, so every getter reads the current bounds of data.
        this.data = data;
    }

    public Rectangle2D createIntersection(final Rectangle2D r) {
        return null;
    }

    public Rectangle2D createUnion(final Rectangle2D r) {
        return null;
    }

    public int outcode(final double x, final double y) {
        return 0;
    }

    /**
     * Reports non-empty whatever width and height data returns, including zero or negative values.
     */
    public boolean isEmpty() {
        return false;
    }

    /**
     * The arguments are ignored, so Rectangle2D setters that route through setRect leave the
     * bounds unchanged.
     */
    public void setRect(final double x, final double y, final double w,
                        final double h) {
        return;
    }

    public double getHeight() {
        return this.data.getHeight();
    }

    public double getWidth() {
        return this.data.getWidth();
    }

    public double getX() {
        return this.data.getX();
    }

    public double getY() {
        return this.data.getY();
    }

}
