package app.graph.edit;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;

// draws a line from the last point of the owning connect mode, shifted by
// its offsets, and paints a port marker at the end of the line
class ConnectLine implements Drawable {

    // the start coordinate of the line
    private double lastX;
    private double lastY;

    // the Line2D used to paint
    private Line2D line;

    // the marker to be painted
    private PortMarker marker;

    // the owning connect mode
    private final ConnectMode owner;

    // parametrized constructor
    ConnectLine(final ConnectMode owner) {
        this.owner = owner;

        // initialize line
        this.line = new Line2D.Double();

        // initialize marker
        this.marker = PortMarker.DEFAULT;
    }


    public void paint(final Graphics2D gfx) {
        // determine the start of the line
        this.lastX = ConnectMode.getView(this.owner).getLastPoint().getX() + ConnectMode.getOffsetX(this.owner);
        this.lastY = ConnectMode.getView(this.owner).getLastPoint().getY() + ConnectMode.getOffsetY(this.owner);

        // set line bounds
        this.line.setLine(this.lastX, this.lastY,
                this.lastX + ConnectMode.getDeltaX(this.owner), this.lastY + ConnectMode.getDeltaY(this.owner));

        // draw the line
        gfx.draw(this.line);

        // paint the marker at the end of the line
        this.marker.paint(gfx, this.lastX + ConnectMode.getDeltaX(this.owner),
                this.lastY + ConnectMode.getDeltaY(this.owner),
                ConnectMode.getMarkerWidth(this.owner), ConnectMode.getMarkerHeight(this.owner));
    }


    // returns the line bounds grown by 5 on each side
    public Rectangle getBounds() {
        // Uses the line set by the last paint. Before the first paint it is the zero line at the
        // origin, giving (-5,-5,10,10).
        final Rectangle r = this.line.getBounds();

        // grow
        r.x -= 5;
        r.y -= 5;
        // A 5-pixel margin on each side adds 10 to each size; it does not depend on the marker
        // size. Example: line (10,10)-(30,20) gives x 5, y 5, width 30, height 20.
        r.width += 10;
        r.height += 10;

        return r;
    }

}
