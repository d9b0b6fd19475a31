package app.graph.edit;

// helpers that keep the segments next to an end point or a moved bend
// orthogonal, optionally snapping new bends to the grid.
public class LayoutSnap {

    // snapping modes: 0 only determines the orientation without changing
    // anything, 1 makes the segment horizontal, 2 makes it vertical and
    // 3 picks the orientation by the larger distance.
    // the mode methods return 1 for horizontal and 2 for vertical.
    static final byte ZERO_MODE = (byte) 0;
    static final byte ONE_MODE = (byte) 1;
    static final byte TWO_MODE = (byte) 2;
    static final byte THREE_MODE = (byte) 3;

    // stateless
    // no constructor call allowed.
    private LayoutSnap() {

    }

    // snaps the end segment at the source or target port, choosing the orientation
    public static void snapNode(final ViewModel model,
                         final EdgeRealizer ev,
                         final boolean src) {
        // Mode 3 chooses the orientation by the larger distance; the returned orientation is
        // discarded.
        snapNodeMode(model, ev, src, (byte) 3);
    }

    // snaps the end segment at the source or target port using the given mode
    public static byte snapNodeMode(final ViewModel model,
                             final EdgeRealizer ev,
                             final boolean isSource,
                             final byte mode) {
        final double x, y;

        // fetch the port location
        if (isSource) {
            // source port
            final EdgePort rule = ev.getSourcePort();
            final NodeRealizer node = ev.getSourceNode();

            x = rule.getX(node);
            y = rule.getY(node);
        } else {
            // target port
            final EdgePort rule = ev.getTargetPort();
            final NodeRealizer node = ev.getTargetNode();

            x = rule.getX(node);
            y = rule.getY(node);
        }

        // apply shared processing algorithm
        return snapAreaMode(model, ev, x, y, isSource, mode);
    }

    // moves bend i to the given position and moves its neighbour bends so
    // that the adjacent segments stay orthogonal; at the first or last bend
    // the position is adjusted to stay aligned with the port
    public static void alignSegment(final EdgeRealizer ev, final int i,
                             double bPosX, double bPosY) {
        // With a single bend, both end checks apply. When both pick the same axis, the target
        // port's value wins.
        if (i == 0) {
            // this is the bend next to the source port
            final Bend lp = ev.firstBend();

            final EdgePort rule = ev.getSourcePort();
            final NodeRealizer lpNode =
                    ev.getSourceNode();

            final double lpx = rule.getX(lpNode);
            final double lpy = rule.getY(lpNode);

            // Measured from the bend's current position, not the requested one. Equal distances
            // count as vertical, so the port's x is kept.
            if (Math.abs(lp.getX() - lpx) > Math.abs(lp.getY() - lpy)) {
                // rather horizontal: keep the port's y
                bPosY = lpy;
            } else {
                // rather vertical: keep the port's x
                bPosX = lpx;
            }
        }

        if (i == ev.bendCount() - 1) {
            // this is the bend next to the target port
            final Bend lp = ev.lastBend();

            final EdgePort rule = ev.getTargetPort();
            final NodeRealizer lpNode =
                    ev.getTargetNode();

            final double lpx = rule.getX(lpNode);
            final double lpy = rule.getY(lpNode);

            if (Math.abs(lp.getX() - lpx) > Math.abs(lp.getY() - lpy)) {
                // rather horizontal: keep the port's y
                bPosY = lpy;
            } else {
                // rather vertical: keep the port's x
                bPosX = lpx;
            }
        }

        // the bend to be moved
        final Bend lp = ev.getBend(i);

        // align with source
        if (i > 0) {
            final Bend srcLp = ev.getBend(i - 1);

            // The orientation is judged against the bend's old position, which is why the bend
            // itself moves last. Equal distances count as horizontal.
            if (Math.abs(srcLp.getX() - lp.getX()) < Math.abs(srcLp.getY() - lp
                    .getY())) {
                // rather vertical
                srcLp.setLocation(bPosX, srcLp.getY());
            } else {
                // rather horizontal
                srcLp.setLocation(srcLp.getX(), bPosY);
            }
        }

        // align with target
        if (i < ev.bendCount() - 1) {
            final Bend tgtLp = ev.getBend(i + 1);

            if (Math.abs(tgtLp.getX() - lp.getX()) < Math.abs(tgtLp.getY() - lp
                    .getY())) {
                // rather vertical
                tgtLp.setLocation(bPosX, tgtLp.getY());
            } else {
                // rather horizontal
                tgtLp.setLocation(tgtLp.getX(), bPosY);
            }
        }
        // Must stay after both neighbour updates, which read this bend's old position.
        lp.setLocation(bPosX, bPosY);
    }

    // snaps the end segment at the given point, choosing the orientation
    public static void snapArea(final ViewModel model,
                         final EdgeRealizer ev,
                         final double x,
                         final double y,
                         final boolean isSource) {
        snapAreaMode(model, ev, x, y, isSource, (byte) 3);
    }

    // snaps the end segment at the given point using the given mode.
    // with bends, the end bend is moved so that its segment towards the
    // given point is orthogonal; without bends, two bends are added
    // between the point and the opposite port.
    public static byte snapAreaMode(final ViewModel model,
                             final EdgeRealizer ev,
                             final double x,
                             final double y,
                             final boolean isSource, final byte mode) {

        final double x2, y2;

        if (ev.bendCount() > 0) {
            // the end bend next to the given point
            final Bend lp =
                    isSource ? ev.firstBend()
                            : ev.lastBend();

            // With two or more bends the neighbouring bend is the reference; with exactly one, the
            // port at the other end is.
            if (ev.bendCount() > 1) {
                // the neighbouring bend
                final Bend lp2 =
                        ev.getBend(isSource ? 1 : ev.bendCount() - 2);
                x2 = lp2.getX();
                y2 = lp2.getY();
            } else {
                // the port at the other end
                final EdgePort rule =
                        isSource ? ev.getTargetPort()
                                : ev.getSourcePort();

                final NodeRealizer sVertexView =
                        isSource ? ev.getTargetNode()
                                : ev.getSourceNode();

                x2 = rule.getX(sVertexView);
                y2 = rule.getY(sVertexView);
            }

            final double x1 = lp.getX();
            final double y1 = lp.getY();

            // Mode 1 forces horizontal, mode 2 forces vertical, and ties count as vertical.
            // Example: a bend at (40,5) with the reference at (50,20) compares 10 with 15, so it
            // moves to (50,y) and 2 is returned. Mode 0 reports the orientation without moving
            // anything.
            if (1 == mode || (2 != mode && Math.abs(x1 - x2) > Math.abs(y1 - y2))) {
                // rather horizontal
                if (0 != mode) {
                    lp.setLocation(x, y2);
                }
                return 1;
            }
            if (0 != mode) {
                lp.setLocation(x2, y);
            }
            return 2;

        }

        // no bends: connect the given point with the port at the other end

        final double sx, sy;

        final EdgePort rule = isSource ? ev.getTargetPort() : ev.getSourcePort();

        final NodeRealizer sVertexView = isSource ? ev.getTargetNode() : ev.getSourceNode();

        sx = rule.getX(sVertexView);
        sy = rule.getY(sVertexView);

        final double deltaX = sx - x;
        final double deltaY = sy - y;


        // Example: point (0,0) and port (100,40) without grid: 100 > 40, so bends go to (50,0) and
        // (50,40) and 1 is returned. If y equals sy, the line is already horizontal and no bend is
        // added.
        if (1 == mode || (2 != mode && Math.abs(deltaX) > Math.abs(deltaY))) {
            // more horizontal movement: two bends sharing one x halfway between

            if (0 != mode && y != sy) {
                // Only the shared coordinate is snapped; the outer coordinates stay on the point
                // and the port.
                double offset = snapToGrid(model, x + deltaX * 0.5);

                // The order mirrors for the two ends: when the point is the source, the bend level
                // with the point comes first.
                if (isSource) {
                    ev.addBend(offset, y);
                    ev.addBend(offset, sy);
                } else {
                    ev.addBend(offset, sy);
                    ev.addBend(offset, y);
                }
            }
            return 1;
        }

        // more vertical movement: two bends sharing one y halfway between
        if (0 != mode && x != sx) {
            // Same midpoint rule on the y axis; nothing is added if x already equals sx.
            double offset = snapToGridY(model, y + deltaY * 0.5);

            if (isSource) {
                ev.addBend(x, offset);
                ev.addBend(sx, offset);
            } else {
                ev.addBend(sx, offset);
                ev.addBend(x, offset);
            }
        }
        return 2;
    }

    // snaps an x value to the grid if the model has grid mode enabled
    protected static double snapToGrid(final ViewModel model, double d) {
        if (model != null && model.isGridMode()) {
            final double intervalLength = model.getGridResolution();
            // Rounds to the nearest grid line, halves upward. With resolution 10: 23 gives 20, 25
            // gives 30, -25 gives -20. A resolution of 0 turns every value into NaN.
            d = intervalLength * Math.floor(d / intervalLength + 0.5);
        }
        return d;
    }

    // snaps a y value to the grid if the model has grid mode enabled
    protected static double snapToGridY(final ViewModel model, double d) {
        if (model != null && model.isGridMode()) {
            final double intervalLength = model.getGridResolution();
            // Same rounding as snapToGrid, applied to y.
            d = intervalLength * Math.floor(d / intervalLength + 0.5);
        }
        return d;
    }


}
