/*
 * Round-trips label settings through GraphMLSerializer. These are model codes and positions, a
 * smart label model with its parameter, and model, position, ratio and placement descriptor on a
 * plain label. Free positions given as an oriented box or an offset, and label icons, are covered
 * too. The last test reads hand-written GraphML whose node label uses a column label model, and
 * checks the model kind and position the reader assigns.
 */
package graphml.realizer.io;

import static graphml.realizer.io.GraphMLSerializerTest.read;
import static graphml.realizer.io.GraphMLSerializerTest.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.geom.OrientedBox;
import app.graph.Node;
import app.graph.edit.ViewGraph;
import app.graph.edit.EdgeLabel;
import app.graph.edit.NodeLabel;
import app.graph.edit.NodeRealizer;
import app.graph.edit.PolylineConnector;
import app.graph.edit.SmartLabelModel;
import app.graph.edit.SmartLabelParameter;
import app.layout.PlacementDescriptor;

import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.swing.ImageIcon;

import org.junit.jupiter.api.Test;

/** Label models, positions, smart models and placement descriptors. */
class LabelSerializationTest {
  @Test
  void labelModelsRoundTrip() throws IOException {
    ViewGraph g = new ViewGraph();
    NodeRealizer r = new NodeRealizer();
    NodeLabel nodeLabel = r.createLabel();
    // Model code 1 and position 108 must come back unchanged through getModelKind and getPosition.
    nodeLabel.setModelCode((byte) 1);
    nodeLabel.setPosition(Byte.valueOf((byte) 108));
    r.addLabel(nodeLabel);
    Node a = g.createNode(r);
    PolylineConnector e = new PolylineConnector();
    EdgeLabel smart = e.labelBuilder();
    SmartLabelModel model = new SmartLabelModel();
    model.setDefaultAngle(0.5);
    model.setAutoFlippingEnabled(true);
    // Each parameter field gets a distinct value, so the joined string checked below would show
    // any field that is swapped or lost.
    smart.setLabelModel(model, new SmartLabelParameter(1, 0.25, 7, true, (byte) 2, 0.3));
    e.addLabel(smart);
    EdgeLabel plain = e.labelBuilder();
    plain.setModel((byte) 2);
    plain.setModelPosition((byte) 3);
    plain.setRatio(0.75);
    PlacementDescriptor pd = new PlacementDescriptor();
    pd.placement = 5;
    pd.side = 24;
    pd.angle = 1.5;
    pd.frozen = true;
    // Placement, side, angle and the frozen flag are set as public fields, and each is compared
    // after reading.
    plain.setPlacementDescriptor(pd);
    e.addLabel(plain);
    g.createEdge(a, g.createNode(), e);

    ViewGraph back = read(write(g));
    NodeLabel n = back.getNodeView(back.nodes().node()).getLabel(0);
    assertEquals(1, n.getModelKind());
    assertEquals(108, n.getPosition());
    PolylineConnector e2 = (PolylineConnector) back.getEdgeView(back.edges().edge());
    SmartLabelModel m2 = (SmartLabelModel) e2.getLabel(0).getLabelModel();
    assertEquals(0.5, m2.getDefaultAngle());
    assertTrue(m2.isAutoFlippingEnabled());
    SmartLabelParameter p2 = (SmartLabelParameter) e2.getLabel(0).getModelParameter();
    // The distance 7 comes back as 7.0, because it is held as a double.
    assertEquals("1 0.25 7.0 true 2 0.3", p2.getSegment() + " " + p2.getRatio() + " " + p2.getDistance() + " "
        + p2.isDistanceToCenter() + " " + p2.getPosition() + " " + p2.getAngle());
    EdgeLabel plain2 = e2.getLabel(1);
    assertEquals("2 3 0.75", plain2.getModel() + " " + plain2.getModelPosition() + " " + plain2.getRatio());
    PlacementDescriptor pd2 = plain2.getPlacementDescriptor();
    assertEquals("5 24 1.5 true", pd2.placement + " " + pd2.side + " " + pd2.angle + " " + pd2.frozen);
  }

  @Test
  void freeLabelPositionsRoundTrip() throws IOException {
    ViewGraph g = new ViewGraph();
    NodeRealizer r = new NodeRealizer();
    NodeLabel nodeLabel = r.createLabel();
    // Under model code 4, the node label takes an OrientedBox. Its four values come back as x, y,
    // width and height.
    nodeLabel.setModelCode((byte) 4);
    nodeLabel.setModelParameter(new OrientedBox(5, 6, 7, 8));
    r.addLabel(nodeLabel);
    Node a = g.createNode(r);
    PolylineConnector e = new PolylineConnector();
    EdgeLabel free = e.labelBuilder();
    free.setText("F");
    free.setModel((byte) 4);
    // The position is built from the offset (60, -50). After reading, the label box sits at x 60,
    // y -50.
    free.setPosition(free.createPosition(60, -50));
    e.addLabel(free);
    g.createEdge(a, g.createNode(), e);

    ViewGraph back = read(write(g));
    OrientedBox box = (OrientedBox) back.getNodeView(back.nodes().node()).getLabel(0).getModelParameter();
    assertEquals("5.0 6.0 7.0 8.0", box.getX() + " " + box.getY() + " " + box.getWidth() + " " + box.getHeight());
    app.geom.Rect b = back.getEdgeView(back.edges().edge()).getLabel(0).getBox();
    assertEquals("60.0 -50.0", b.x + " " + b.y);
  }

  @Test
  void labelIconRoundTrips() throws IOException {
    BufferedImage image = new BufferedImage(2, 1, BufferedImage.TYPE_INT_ARGB);
    // Only one pixel of the 2×1 image is set, and that pixel is compared after the icon passes
    // through the document.
    image.setRGB(1, 0, 0xff123456);
    ViewGraph g = new ViewGraph();
    NodeRealizer r = new NodeRealizer();
    NodeLabel label = r.createLabel();
    label.setIcon(new ImageIcon(image));
    r.addLabel(label);
    g.createNode(r);
    ViewGraph back = read(write(g));
    ImageIcon icon = (ImageIcon) back.getNodeView(back.nodes().node()).getLabel(0).getIcon();
    // Reading yields an ImageIcon backed by a BufferedImage, so the pixel can be read directly.
    assertEquals(0xff123456, ((BufferedImage) icon.getImage()).getRGB(1, 0));
  }

  @Test
  void tableLabelModelIsPlacedInside() throws IOException {
    String y = "http://www.yworks.com/xml/graphml";
    // The document declares only the node graphics key and one ShapeNode. Its label uses a column
    // label model with an empty parameter element.
    ViewGraph g = read("<graphml xmlns='http://graphml.graphdrawing.org/xmlns' xmlns:y='" + y + "'>"
        + "<key id='d0' for='node' yfiles.type='nodegraphics'/><graph><node id='n0'><data key='d0'><y:ShapeNode>"
        + "<y:NodeLabel modelName='custom'>Col<y:LabelModel><y:ColumnNodeLabelModel/></y:LabelModel>"
        + "<y:ModelParameter><y:ColumnNodeLabelModelParameter/></y:ModelParameter></y:NodeLabel>"
        + "</y:ShapeNode></data></node></graph></graphml>");
    NodeLabel label = g.getNodeView(g.nodes().node()).getLabel(0);
    assertEquals("Col", label.getText());
    // The column model is read as model kind 0 with position 102. The text before the model
    // elements becomes the label text.
    assertEquals(0, label.getModelKind());
    assertEquals(102, label.getPosition());
  }
}
