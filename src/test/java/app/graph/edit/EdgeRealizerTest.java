/*
 * Tests edge realizers and their helpers: a registered style whose hooks count their calls, bounds
 * and hit testing, routing and hit location on a bent polyline, and bend editing on four connector
 * kinds. Most cases build their geometry with ViewFixture, where node a spans 0..30 and node b
 * spans 100..130 on both axes. roundTrip feeds what a writer puts into an in-memory object stream
 * back out as an ObjectInputStream, so writeData and readData can be checked against each other.
 * onPiece picks a click point on a given piece of the flattened edge shape.
 */
package app.graph.edit;

import static org.junit.jupiter.api.Assertions.*;

import app.graph.io.UnsupportedVersionException;

import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import org.junit.jupiter.api.Test;

class EdgeRealizerTest {
  /**
   * A write step that may throw IOException, so method references such as e::writeData can be
   * passed to roundTrip.
   */
  interface IO {
    void run(ObjectOutputStream out) throws IOException;
  }

  /**
   * The whole stream is buffered in memory, and reads come back in the order the writer wrote
   * them.
   */
  static ObjectInputStream roundTrip(IO writer) throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    ObjectOutputStream out = new ObjectOutputStream(bytes);
    writer.run(out);
    // Closing flushes the block data ObjectOutputStream still holds in its buffer; without it,
    // trailing bytes could be missing from the copy read below.
    out.close();
    return new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
  }

  /** A point on the n-th piece of the flattened path of e. */
  static Point2D onPiece(EdgeRealizer e, int n) {
    // Each segment fills at most six coordinates. The flattened iterator gives only move, line and
    // close segments, so c[0] and c[1] are that segment's end point.
    double[] c = new double[6];
    double lx = 0;
    double ly = 0;
    int i = 0;
    // Flatness 1.0 replaces curves by straight pieces. i counts segments from the opening MOVETO,
    // which is piece 0.
    for (PathIterator it = e.getShape().getPathIterator(null, 1.0); !it.isDone(); it.next(), i++) {
      it.currentSegment(c);
      // The midpoint between the previous end and this one. For n = 1 this is the middle of the
      // first straight piece; for n = 0 it would pair (0,0) with the path start.
      if (i == n) return new Point2D.Double((lx + c[0]) / 2, (ly + c[1]) / 2);
      lx = c[0];
      ly = c[1];
    }
    // n is past the last segment of the path.
    throw new IllegalArgumentException();
  }

  @Test
  void styledEdgeGoesThroughItsContextHooks() throws Exception {
    ContextRegistry registry = GraphEdge.getDefaults();
    int[] hits = {0};
    int[] activated = {0};
    // Each entry maps a hook interface to its handler, and the style registered below uses these
    // handlers.
    Map handlers = registry.defaultHandlers();
    // Activation adds 1 and painting adds 10, so one activation plus one paint ends at 11, as
    // checked further down.
    handlers.put(ActivationListener.class, (ActivationListener) edge -> activated[0]++);
    // The bounds hook grows the target to (500, 500), which lets extendBounds be seen going
    // through it.
    handlers.put(BoundsUpdater.class, (BoundsUpdater) (edge, bends, path, target) -> target.add(500, 500));
    handlers.put(OutlinePainter.class, (OutlinePainter) (edge, g) -> activated[0] += 10);
    // Counts every locateHit call and then defers to the stock tester, so the hit results stay as
    // they would be.
    handlers.put(EdgeHitTester.class, new ConnectorHitTester() {
      public int locateHit(EdgeRealizer e, EdgePath bends, GeneralPath path, double x, double y) {
        hits[0]++;
        return super.locateHit(e, bends, path, x, y);
      }
    });
    registry.register("counted", handlers);
    assertTrue(registry.getNames().contains("counted"));
    ViewFixture f = new ViewFixture();
    GraphEdge e = f.connect(new GraphEdge("counted"));
    // Connecting the edge activated the style once.
    assertEquals(1, activated[0]);
    // The edge runs along y 15. The point (65, 16) is one unit off it, while (17, 15) lies inside
    // node a, where the path is left out.
    assertTrue(e.isHit(65, 16));
    assertFalse(e.isHit(17, 15));
    Bend bend = e.bendAt(65, 15);
    assertEquals(1, e.bendCount());
    assertSame(bend, e.firstBend());
    // The two isHit calls and bendAt all go through the counted tester.
    assertTrue(hits[0] >= 3);
    assertTrue(e.intersects(new Rectangle2D.Double(60, 10, 10, 10)));
    Rectangle2D box = new Rectangle2D.Double(60, 10, 1, 1);
    e.extendBounds(box);
    assertTrue(box.contains(499, 499));
    e.paint(new java.awt.image.BufferedImage(1, 1, java.awt.image.BufferedImage.TYPE_INT_RGB).createGraphics());
    // 11 = 1 from activation + 10 from the one paint call.
    assertEquals(11, activated[0]);

    e.setUserData("k", "v");
    GraphEdge read = new GraphEdge();
    // The style name, the user data and the bend all survive the write and read.
    read.readData(roundTrip(e::writeData));
    assertEquals("counted", read.getStyleName());
    assertEquals("v", read.getUserData("k"));
    assertEquals(1, read.bendCount());
    // the default style can be read back too
    GraphEdge plain = new GraphEdge();
    // Reading replaces the style this edge was built with: it takes the DEFAULT style of the edge
    // that was written.
    GraphEdge back = new GraphEdge("counted");
    back.readData(roundTrip(plain::writeData));
    assertEquals("DEFAULT", back.getStyleName());
    assertThrows(IllegalArgumentException.class, () -> registry.activate(plain, "unknown"));
    registry.unregister("counted");
  }

  @Test
  void selectedGraphEdgeBoundsHoldEveryBend() {
    ViewFixture f = new ViewFixture();
    GraphEdge e = f.connect(new GraphEdge());
    e.appendBend(5, 5); // inside node a, so the path leaves it out
    Rectangle2D r = new Rectangle2D.Double(50, 10, 1, 1);
    e.extendBounds(r);
    assertFalse(r.contains(5, 5));
    e.setSelected(true);
    e.extendBounds(r);
    assertTrue(r.contains(5, 5));
  }

  @Test
  void segmentInfoCountsThePiecesAndTheLengthOfThePath() {
    GraphEdge e = new ViewFixture().connect(new GraphEdge());
    e.appendBend(65, 15);
    app.util.Measurement info = e.getSegmentInfo();
    // The bend (65, 15) lies on the straight line, so the path splits into two pieces of 35 each.
    assertEquals(2, info.count);
    assertEquals(70, info.value, 1e-6); // from a's border at x 30 to b's at x 100
  }

  @Test
  void edgeRouterAndHitTester() {
    ViewFixture f = new ViewFixture();
    EdgeRealizer e = f.connect(new PolylineConnector());
    // The bend drops below the nodes. The legs run from a's centre (15, 15) to (65, 60) and then
    // to b's centre (115, 15).
    e.appendBend(65, 60);
    GeneralPath path = new GeneralPath();
    Point2D s = new Point2D.Double();
    Point2D t = new Point2D.Double();
    EdgeRouter router = new EdgeRouter();
    assertEquals(1, router.computeEndpoints(e, e.bends, path, s, t));
    assertEquals(30, s.getX(), 1e-6); // where the first leg leaves node a
    // The first leg has slope 45/50 = 0.9, so at a's border x 30 it is at y 15 + 15 × 0.9 = 28.5.
    assertEquals(28.5, s.getY(), 1e-6);
    // While the router is enabled it rounds the bend with a quadratic piece; once disabled the
    // path has none.
    assertTrue(hasSegment(path, PathIterator.SEG_QUADTO));
    router.setEnabled(false);
    router.computeEndpoints(e, e.bends, path, s, t);
    assertFalse(hasSegment(path, PathIterator.SEG_QUADTO));
    assertEquals(1, router.computeEndpoints(new PolylineConnector(), new EdgePath(), path, s, t));

    ConnectorHitTester tester = new ConnectorHitTester();
    // (40, 37.5) lies on the first leg (15 + 25 × 0.9 = 37.5), and (90, 37.5) on the second (60 −
    // 25 × 0.9). (65, 20), above the bend, touches neither leg and gives 0.
    assertEquals(1, tester.locateHit(e, e.bends, path, 40, 37.5));
    assertEquals(2, tester.locateHit(e, e.bends, path, 90, 37.5));
    assertEquals(0, tester.locateHit(e, e.bends, path, 65, 20));
    assertFalse(tester.isHit(e, e.bends, path, 17, 17));
    assertTrue(tester.isHit(e, e.bends, path, 40, 37.5));
  }

  /**
   * Walks the unflattened path so curve segment types are still reported; it stops at the first
   * match.
   */
  static boolean hasSegment(GeneralPath path, int type) {
    for (PathIterator it = path.getPathIterator(null); !it.isDone(); it.next()) {
      if (it.currentSegment(new double[6]) == type) return true;
    }
    return false;
  }

  @Test
  void connectorsEditBendsAlike() throws Exception {
    // The same bend edits run on each realizer kind, each with a fresh fixture so no state carries
    // over.
    List<Supplier<EdgeRealizer>> kinds = List.of(PolylineConnector::new, PolyBendConnector::new,
        CurveBendConnector::new, GraphEdge::new);
    for (Supplier<EdgeRealizer> kind : kinds) {
      ViewFixture f = new ViewFixture();
      EdgeRealizer e = f.connect(kind.get());
      Bend mid = e.appendBend(65, 60);
      // direction 0 inserts after the anchor, others before it
      Bend after = e.insertBend(90, 40, mid, 0);
      Bend before = e.insertBend(40, 40, mid, 1);
      // The third argument is the failure message, naming the kind under test.
      assertEquals(List.of(before, mid, after), List.copyOf(e.bends), kind.get().getClass().getName());
      assertSame(after, e.removeBend(after));
      // a click on the first span splits it; a click on the last span appends
      Bend first = e.bendAt(onPiece(e, 1).getX(), onPiece(e, 1).getY());
      assertSame(first, e.firstBend());
      Point2D end = e.getTargetEnd();
      // Two units up-left of the target end lies on the last span, close to its end, so the new
      // bend lands last.
      Bend last = e.bendAt(end.getX() - 2, end.getY() - 2);
      assertSame(last, e.lastBend());
      // The bends are: the new first one, before, mid and the new last one; after was removed
      // above.
      assertEquals(4, e.bendCount());
      if (!(e instanceof PolylineConnector)) assertNull(e.bendAt(300, 300)); // Polyline appends on a miss

      Rectangle2D box = new Rectangle2D.Double(0, 0, 1, 1);
      e.extendBounds(box);
      // The path reaches down to the mid bend at (65, 60), so the grown box covers (65, 59).
      assertTrue(box.contains(65, 59));
      // The rectangle spans 55..75 by 45..65 and so holds the mid bend.
      assertTrue(e.intersects(new Rectangle2D.Double(55, 45, 20, 20)), e.getClass().getName());
      assertFalse(e.intersects(new Rectangle2D.Double(200, 200, 10, 10)));

      EdgeRealizer copy = e.createCopy(e);
      assertEquals(e.getClass(), copy.getClass());
      assertEquals(4, copy.bendCount());
      EdgeRealizer read = kind.get();
      read.readData(roundTrip(e::writeData));
      assertEquals(4, read.bendCount());
      if (!(e instanceof GraphEdge)) {
        // A stream that holds only the byte 7 is refused as an unsupported version by the three
        // connector kinds. GraphEdge is left out of this check.
        assertThrows(UnsupportedVersionException.class, () -> kind.get().readData(roundTrip(out -> out.writeByte(7))));
      }
    }
  }
}
