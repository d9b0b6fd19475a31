/*
 * Lets a user drag an end bend of an edge toward a side of its source or target node, and shows
 * arrow heads for that choice while dragging. updatePath selects a single hit bend once per
 * gesture and adds a drawable built from findSide to the view. Later calls rebuild that drawable.
 * updateBounds writes the chosen side into the source or target side map, then drops the drawable
 * and the hit. It also rearms needsRouting so that the next gesture selects again. A null side map
 * turns off side selection for that end.
 */
package app.graph.edit;

import java.awt.Color;
import java.awt.geom.GeneralPath;
import app.graph.geom.GeomUtil;
import app.graph.layout.SideFlags;
import app.graph.Edge;
import app.graph.DataMap;
import app.graph.Node;
import app.graph.NodeCursor;

public class EdgeEndpointRouter extends BaseRouter {
    /**
     * Per-edge side flags for the source end; when null, hasSideMap reports false and that end is
     * skipped.
     */
    protected DataMap sourceSideMap;
    protected DataMap targetSideMap;
    /**
     * Largest distance beyond the node border at which a hit still picks a side; farther hits
     * yield the empty flag.
     */
    private float sideThreshold = 500;
    /**
     * True until updatePath has done its one-time hit selection; updateBounds resets it in a
     * finally block, so a failing map update cannot leave selection turned off.
     */
    private boolean needsRouting = true;
    protected Drawable currentDrawable;
    /**
     * The single bend being dragged, held from its selection in updatePath until updateBounds
     * commits it.
     */
    private Bend selectedHit;
    /**
     * When false, target-end arrows use the same orientation table as source ends.
     */
    private boolean autoSide = true;

    public EdgeEndpointRouter(DataMap src, DataMap tgt) {
	setSourceSideMap(src);
	setTargetSideMap(tgt);
    }

    public EdgeEndpointRouter(EditorContext context, DataMap src, DataMap tgt) {
	super(context);
	setSourceSideMap(src);
	setTargetSideMap(tgt);
    }

    @Override
    protected void updateBounds(double length, double cx, double cy, double shapeX) {
	super.updateBounds(length, cx, cy, shapeX);
	Edge edge = null;
	try {
	    if (selectedHit != null) {
		// Only the first bend of the edge path sets the source side; a path whose only bend is
		// this hit can set both ends.
		if (sourceSideMap != null && isFirstHandle(selectedHit) && hasSideMap(selectedHit.getEdge(), true)) {
		    SideFlags s = findSide(selectedHit, true);
		    // Writes only on change, so edge is set and onEdgeUpdated fires only when a map entry
		    // really changed; an empty flag from findSide is written too.
		    if (s != null && !s.equals(sourceSideMap.get(selectedHit.getEdge()))) {
			sourceSideMap.set(selectedHit.getEdge(), s);
			edge = selectedHit.getEdge();
		    }
		}
		if (targetSideMap != null && isLastHandle(selectedHit) && hasSideMap(selectedHit.getEdge(), false)) {
		    SideFlags s = findSide(selectedHit, false);
		    if (s != null && !s.equals(targetSideMap.get(selectedHit.getEdge()))) {
			targetSideMap.set(selectedHit.getEdge(), s);
			edge = selectedHit.getEdge();
		    }
		}
		// Clearing the hit and drawable ends the gesture, so stale arrows are not left in the
		// view.
		selectedHit = null;
		if (currentDrawable != null) {
		    view.removeDrawable(currentDrawable);
		    onDrawableRemoved(currentDrawable);
		    currentDrawable = null;
		}
	    }
	} finally {
	    needsRouting = true;
	}
	// Runs outside the try, after needsRouting is rearmed, and only if a map entry changed.
	if (edge != null) {
	    onEdgeUpdated(edge);
	}
    }

    /**
     * Subclass hook that receives the edge whose side map entry was just changed.
     */
    protected void onEdgeUpdated(Edge edge) {
    }

    @Override
    protected void updatePath(double length, double cx, double cy, double ey) {
	// Hit selection and drawable creation run once per updateBounds. Later calls only rebuild the
	// drawable for the held hit.
	if (needsRouting) {
	    needsRouting = false;
	    ViewGraph shape = getViewGraph();
	    NodeCursor nc = shape.getNodeCursor();
	    BendCursor hitList = shape.getHitList();
	    // Selection needs no node under the cursor and exactly one hit bend; after reading the
	    // first bend, advancing and still finding one means several hits, so nothing is selected.
	    if (nc.ok() || !hitList.ok()) {
		selectedHit = null;
	    } else {
		selectedHit = hitList.bend();
		hitList.next();
		if (hitList.ok()) {
		    selectedHit = null;
		}
	    }
	    if (selectedHit == null) {
		super.updatePath(length, cx, cy, ey);
		return;
	    }
	    // When there is no arrow to show (neither end of the edge, or no side map for that end),
	    // the hit is dropped and default path handling runs.
	    currentDrawable = createDrawable(selectedHit);
	    if (currentDrawable != null) {
		view.addDrawable(currentDrawable);
	    } else {
		selectedHit = null;
		super.updatePath(length, cx, cy, ey);
		return;
	    }
	}
	// buildDrawable returns a new object, so this swap keeps only the current drawable in the view.
	if (selectedHit != null) {
	    Drawable drawable = buildDrawable(currentDrawable, selectedHit);
	    if (drawable != currentDrawable) {
		if (currentDrawable != null) {
		    view.removeDrawable(currentDrawable);
		}
		currentDrawable = drawable;
		if (currentDrawable != null) {
		    view.addDrawable(currentDrawable);
		}
	    }
	}
	super.updatePath(length, cx, cy, ey);
    }

    protected boolean isFirstHandle(Bend hit) {
	// Identity comparison against the first element of the edge's path.
	return getViewGraph().getEdgePath(hit.getEdge()).get(0) == hit;
    }

    protected boolean isLastHandle(Bend hit) {
	EdgeRealizer el = getViewGraph().getEdgePath(hit.getEdge());
	return el.get(el.size() - 1) == hit;
    }

    protected Drawable createDrawable(Bend hit) {
	return buildDrawable(null, hit);
    }

    protected void onDrawableRemoved(Drawable drawable) {
    }

    // Picks the node side facing the hit; none when the hit is near the centre or inside the node.
    protected SideFlags findSide(Bend hit, boolean src) {
	Node node = src ? hit.getEdge().getSourceNode() : hit.getEdge().getTargetNode();
	NodeRealizer bounds = getViewGraph().getNodeBounds(node);
	// Sides below 20 are clamped; dividing the horizontal offset by this ratio lets a wide node's
	// width count like its height when choosing a side.
	double aspect = Math.max(20, bounds.getWidth()) / Math.max(20, bounds.getHeight());
	if (GeomUtil.distance(bounds.getCenterX(), bounds.getCenterY(), hit.getX(), hit.getY()) < 20
		|| bounds.contains(hit.getX(), hit.getY())) {
	    return SideFlags.of((byte) 0);
	}
	// Example: a 100 by 50 node gives aspect 2; a hit 80 right of and 30 below the centre gives dx
	// 40 and dy 30, so the horizontal branch wins, and 80 - 50 = 30 beyond the border is under the
	// default threshold of 500, returning flag 4.
	double dx = (hit.getX() - bounds.getCenterX()) / aspect;
	double dy = hit.getY() - bounds.getCenterY();
	// Ties where |dx| equals |dy| fall to the vertical branch.
	if (Math.abs(dx) > Math.abs(dy)) {
	    if (dx > 0) {
		if (hit.getX() - bounds.getCenterX() - bounds.getWidth() * .5f < sideThreshold) {
		    return SideFlags.of((byte) 4);
		}
		return SideFlags.of((byte) 0);
	    }
	    if (bounds.getCenterX() - bounds.getWidth() * .5f - hit.getX() < sideThreshold) {
		return SideFlags.of((byte) 8);
	    }
	    return SideFlags.of((byte) 0);
	}
	if (dy > 0) {
	    if (hit.getY() - bounds.getCenterY() - bounds.getHeight() * .5f < sideThreshold) {
		return SideFlags.of((byte) 2);
	    }
	    return SideFlags.of((byte) 0);
	}
	if (bounds.getCenterY() - bounds.getHeight() * .5f - hit.getY() < sideThreshold) {
	    return SideFlags.of((byte) 1);
	}
	return SideFlags.of((byte) 0);
    }

    /**
     * With no side found, every flag from getSides is shown as confirmed. A found side that is
     * among those flags narrows the set to that one confirmed arrow, and one not among them
     * replaces the set with a single suggested arrow. Returns null when the hit is neither end
     * bend of a mapped end.
     */
    protected Drawable buildDrawable(Drawable existing, Bend hit) {
	SideFlags[] srcFlags = null;
	SideFlags[] srcSuggestedFlags = null;
	SideFlags[] tgtFlags = null;
	SideFlags[] tgtSuggestedFlags = null;
	if (isFirstHandle(hit) && hasSideMap(hit.getEdge(), true)) {
	    srcFlags = getSides(hit.getEdge(), true);
	    SideFlags s = findSide(hit, true);
	    if (s != null && !s.isEmpty()) {
		boolean found = false;
		for (int i = 0; i < srcFlags.length; i++) {
		    if (srcFlags[i].equals(s)) {
			found = true;
			break;
		    }
		}
		if (!found) {
		    srcFlags = null;
		    srcSuggestedFlags = new SideFlags[] { s };
		} else {
		    srcFlags = new SideFlags[] { s };
		}
	    }
	}
	if (isLastHandle(hit) && hasSideMap(hit.getEdge(), false)) {
	    tgtFlags = getSides(hit.getEdge(), false);
	    SideFlags s = findSide(hit, false);
	    if (s != null && !s.isEmpty()) {
		boolean found = false;
		for (int i = 0; i < tgtFlags.length; i++) {
		    if (tgtFlags[i].equals(s)) {
			found = true;
			break;
		    }
		}
		if (!found) {
		    tgtSuggestedFlags = new SideFlags[] { s };
		    tgtFlags = null;
		} else {
		    tgtFlags = new SideFlags[] { s };
		}
	    }
	}
	if (srcFlags != null || tgtFlags != null || tgtSuggestedFlags != null || srcSuggestedFlags != null) {
	    CompositeDrawable comp = new CompositeDrawable();
	    Edge edge = hit.getEdge();
	    // Source arrows are added before target arrows, each end's confirmed ones first.
	    Node node = edge.getSourceNode();
	    if (srcFlags != null) {
		for (int i = 0; i < srcFlags.length; i++) {
		    comp.add(createArrowHead(srcFlags[i], node, edge, true, true));
		}
	    }
	    if (srcSuggestedFlags != null) {
		for (int i = 0; i < srcSuggestedFlags.length; i++) {
		    comp.add(createArrowHead(srcSuggestedFlags[i], node, edge, true, false));
		}
	    }
	    node = edge.getTargetNode();
	    if (tgtFlags != null) {
		for (int i = 0; i < tgtFlags.length; i++) {
		    comp.add(createArrowHead(tgtFlags[i], node, edge, false, true));
		}
	    }
	    if (tgtSuggestedFlags != null) {
		for (int i = 0; i < tgtSuggestedFlags.length; i++) {
		    comp.add(createArrowHead(tgtSuggestedFlags[i], node, edge, false, false));
		}
	    }
	    return comp;
	}
	return null;
    }

    /**
     * Returns the same shared four-flag array for every edge and end; buildDrawable replaces its
     * reference rather than changing the array.
     */
    protected SideFlags[] getSides(Edge edge, boolean src) {
	return SIDE_FLAGS;
    }

    /**
     * Places an outline just outside the given side of the node, filled green when confirmed. An
     * unconfirmed flag yields a red open shape over the confirmed arrow for the same side. A null
     * or empty flag gives null.
     */
    protected Drawable createArrowHead(SideFlags flags, Node node, Edge edge, boolean src, boolean confirmed) {
	if (flags == null || flags.isEmpty()) {
	    return null;
	}
	NodeRealizer bounds = getViewGraph().getNodeBounds(node);
	// a, b, c, d rotate the arrow outline toward the chosen side
	float a;
	float b;
	float c;
	float d;
	float x = (float) bounds.getCenterX();
	float y = (float) bounds.getCenterY();
	// The arrow sits 12.5 beyond the node edge. The half-size shifts start from the
	// node centre.
	float offset = SIZE_MEDIUM * 1.25f;
	// Source ends, or any end when autoSide is off, key on isTop, isRight and isBottom, with left
	// as the fallback. Target ends otherwise place the arrow on the same side but with the
	// rotation negated, which turns it by 180 degrees.
	if (src || !autoSide) {
	    if (flags.isTop()) {
		a = 1;
		b = 0;
		c = 0;
		d = 1;
		y -= (float) bounds.getHeight() * .5f + offset;
	    } else if (flags.isRight()) {
		a = 0;
		b = 1;
		c = -1;
		d = 0;
		x += (float) bounds.getWidth() * .5f + offset;
	    } else if (flags.isBottom()) {
		a = -1;
		b = 0;
		c = 0;
		d = -1;
		y += (float) bounds.getHeight() * .5f + offset;
	    } else {
		a = 0;
		b = -1;
		c = 1;
		d = 0f;
		x -= (float) bounds.getWidth() * .5f + offset;
	    }
	} else {
	    if (flags.isBottom()) {
		a = 1;
		b = 0;
		c = 0;
		d = 1;
		y += (float) bounds.getHeight() * .5f + offset;
	    } else if (flags.isLeft()) {
		a = 0;
		b = 1;
		c = -1;
		d = 0;
		x -= (float) bounds.getWidth() * .5f + offset;
	    } else if (flags.isTop()) {
		a = -1;
		b = 0;
		c = 0;
		d = -1;
		y -= (float) bounds.getHeight() * .5f + offset;
	    } else {
		a = 0;
		b = -1;
		c = 1;
		d = 0f;
		x += (float) bounds.getWidth() * .5f + offset;
	    }
	}
	float[] arr = confirmed ? ARROW_FILLED_POINTS : ARROW_OPEN_POINTS;
	// The capacity of 14 is only an initial size hint; GeneralPath grows as points are added.
	GeneralPath gp = new GeneralPath(GeneralPath.WIND_EVEN_ODD, 7 * 2);
	// Each local point (px, py) maps to (x + px*a + py*c, y + px*b + py*d), rotating the outline
	// by the matrix chosen above.
	gp.moveTo(x + arr[0] * a + arr[1] * c, y + arr[0] * b + arr[1] * d);
	for (int i = 2; i < arr.length; i += 2) {
	    gp.lineTo(x + arr[i] * a + arr[i + 1] * c, y + arr[i] * b + arr[i + 1] * d);
	}
	gp.closePath();
	if (confirmed) {
	    return new ColoredPath(gp, Color.GREEN, Color.BLACK);
	}
	CompositeDrawable composite = new CompositeDrawable();
	// The recursive call passes confirmed true, so it returns a plain path and goes no deeper.
	composite.add(createArrowHead(flags, node, edge, src, true));
	composite.add(new ColoredPath(gp, Color.RED, Color.BLACK));
	return composite;
    }

    /**
     * Ignores the edge; only whether the map for that end is set matters.
     */
    protected boolean hasSideMap(Edge edge, boolean src) {
	return src ? sourceSideMap != null : targetSideMap != null;
    }

    public DataMap getSourceSideMap() {
	return sourceSideMap;
    }

    public void setSourceSideMap(DataMap sourceSideMap) {
	this.sourceSideMap = sourceSideMap;
    }

    public DataMap getTargetSideMap() {
	return targetSideMap;
    }

    public void setTargetSideMap(DataMap targetSideMap) {
	this.targetSideMap = targetSideMap;
    }

    public float getSideThreshold() {
	return sideThreshold;
    }

    public void setSideThreshold(float sideThreshold) {
	this.sideThreshold = sideThreshold;
    }

    public boolean getAutoSide() {
	return autoSide;
    }

    public void setAutoSide(boolean autoSide) {
	this.autoSide = autoSide;
    }

    /**
     * Default flags shown when no side is found; their order sets the order in which the arrows
     * are added.
     */
    private static final SideFlags[] SIDE_FLAGS = new SideFlags[] {
	    SideFlags.of((byte) 1), SideFlags.of((byte) 4),
	    SideFlags.of((byte) 2), SideFlags.of((byte) 8) };

    private static final float SIZE_SMALL = 5;
    /**
     * Also sets the arrow's gap beyond the node border, 10 * 1.25 = 12.5.
     */
    private static final float SIZE_MEDIUM = 10;
    private static final float SIZE_LARGE = 15;

    // Outline points as x/y pairs in the arrow's local coordinates
    private static final float[] ARROW_FILLED_POINTS = new float[] {
	    -1f * SIZE_SMALL / 3f, SIZE_LARGE * .5f,
	    -1f * SIZE_SMALL / 3f, 0f,
	    -SIZE_SMALL, 0f,
	    0f, -SIZE_LARGE * .5f,
	    SIZE_SMALL, 0f,
	    1f * SIZE_SMALL / 3f, 0f,
	    1f * SIZE_SMALL / 3f, SIZE_LARGE * .5f };

    /**
     * Half sizes, 2.5, 5 and 7.5, used as the open outline's coordinates.
     */
    private static final float OFFSET_SMALL = SIZE_SMALL * .5f;
    private static final float OFFSET_MEDIUM = SIZE_MEDIUM * .5f;
    private static final float OFFSET_LARGE = SIZE_LARGE * .5f;

    /**
     * Twelve points forming a closed cross-shaped outline, symmetric about both axes.
     */
    private static final float[] ARROW_OPEN_POINTS = new float[] {

	    0f, OFFSET_SMALL,
	    OFFSET_MEDIUM, OFFSET_LARGE,
	    OFFSET_LARGE, OFFSET_MEDIUM,
	    OFFSET_SMALL, 0f,

	    OFFSET_LARGE, -OFFSET_MEDIUM,
	    OFFSET_MEDIUM, -OFFSET_LARGE,

	    0f, -OFFSET_SMALL,
	    -OFFSET_MEDIUM, -OFFSET_LARGE,
	    -OFFSET_LARGE, -OFFSET_MEDIUM,
	    -OFFSET_SMALL, 0f,

	    -OFFSET_LARGE, OFFSET_MEDIUM,
	    -OFFSET_MEDIUM, OFFSET_LARGE };

}
