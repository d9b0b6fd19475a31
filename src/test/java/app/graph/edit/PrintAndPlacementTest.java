/*
 * Tests page decorations and label placement. Header and footer text layouts take strips at the
 * top and bottom of the page's imageable area and follow changes of orientation. The page setup
 * dialog passes its chosen format back to the print job. PathPlanner and SmartLabelModel place a
 * 20 × 10 label along the straight a–b edge of ViewFixture.
 */
package app.graph.edit;

import static org.junit.jupiter.api.Assertions.*;

import app.geom.OrientedBox;
import app.geom.Size;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import org.junit.jupiter.api.Test;

class PrintAndPlacementTest {
  @Test
  void headerAndFooterStripsOfThePage() {
    Graphics2D g = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB).createGraphics();
    PageFormat page = new PageFormat(); // Letter, 1 inch margins: imageable 72, 72, 468 x 648
    TextLabel header = new HeaderTextLayout();
    TextLabel footer = new FooterTextLayout();
    header.attach(new LabelOwner(g, page));
    footer.setOwner(new LabelOwner(g, page));
    // A header with no text takes up no room.
    assertEquals(new Rectangle(), header.getBounds());
    header.setText("Title");
    footer.setText("Title");
    Rectangle top = header.getBounds();
    Rectangle bottom = footer.getBounds();
    // The header spans the full imageable width at the top margin.
    assertEquals(new Rectangle(72, 72, 468, top.height), top);
    assertTrue(top.height > 20);
    // The footer ends at the imageable bottom, 72 + 648 = 720, within one unit.
    assertEquals(72 + 648, bottom.y + bottom.height, 1);
    page.setOrientation(PageFormat.LANDSCAPE);
    // In landscape the imageable width and height swap, so the strip is 648 wide.
    assertEquals(648, header.getBounds().width);
    header.paint(g);

    PageFormat chosen = new PageFormat();
    PrintJob job = new PrintJob(null, page);
    // Running the updater stores the chosen format in the job.
    new PageFormatUpdater(new PageSetupRunnable(new PrintContext(job), job), chosen).run();
    assertSame(chosen, PrintJob.getPageFormat(job));
  }

  @Test
  void edgeLabelModelAlongThePath() {
    ViewFixture f = new ViewFixture();
    EdgeRealizer e = f.connect(new PolylineConnector());
    PathPlanner planner = new PathPlanner();
    Object state = planner.createDefaultState();
    // the visible path runs from (30, 15) to (100, 15); the default state is its middle
    Rectangle2D box = planner.computePose(new Size(20, 10), e, e.getSourceNode(), e.getTargetNode(), state).getBounds();
    // The middle of x 30..100 is 65, and of y it is 15, so a 20 × 10 box centred there spans (55,
    // 10) to (75, 20).
    assertEquals(new Rectangle2D.Double(55, 10, 20, 10), box);
    assertSame(state.getClass(), planner.newState(null, e, null, null).getClass());
    app.base.Sample candidates = planner.samplePoints(() -> new OrientedBox(0, 0, 20, 10), e, e.getSourceNode(), e.getTargetNode());
    assertEquals(4, candidates.size()); // t = 0, 1/3, 2/3 and 1 on the one segment
    EdgeLabel label = e.labelBuilder();
    label.setLabelModel(planner, state);
    e.addLabel(label);
    assertEquals(0, planner.calculateSpan(label), 1e-9);
    // a smart label model given no smart state places at its default state (segment 0, ratio 0.5)
    Rectangle2D smart = new SmartLabelModel().computePose(new Size(20, 10), e, e.getSourceNode(), e.getTargetNode(), null).getBounds();
    // Both models centre the label on the same x of 65.
    assertEquals(box.getCenterX(), smart.getCenterX(), 1e-9);
  }
}
