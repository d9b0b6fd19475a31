/*
 * Converts node bounds and edge paths between layout objects and the attributes of Geometry, Path
 * and Point elements in one fixed namespace. Reading parses each numeric attribute with
 * Double.parseDouble and applies it to a NodeLayout or EdgeLayout. Writing emits the same
 * attribute names through XmlWriter, so writePath produces what readPath parses.
 * AbstractGraphElementSerializer uses the path pair for edges.
 */
package app.graphml.io;

import app.geom.Size;
import app.graph.geom.Point;
import app.layout.EdgeLayout;
import app.layout.NodeLayout;
import graphml.realizer.output.XmlWriter;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Utility class collecting static methods for reading/writing geometry information from/to graphml files.
 */
public class GeometryXml {

    private GeometryXml() {
    }

    /**
     * Starts from the layout's current bounds, so a missing x, y, width or height keeps its
     * present value. Every attribute is parsed before any setter runs, so a non-numeric value
     * throws NumberFormatException and leaves the bounds unchanged.
     */
    public static void readNodeGeometry(Node geometry, NodeLayout bounds) {
        double x = bounds.getX();
        double y = bounds.getY();
        double w = bounds.getWidth();
        double h = bounds.getHeight();

        NamedNodeMap attributes = geometry.getAttributes();
        Node attrX = attributes.getNamedItem("x");
        if (attrX != null) {
            x = Double.parseDouble(attrX.getNodeValue());
        }
        Node attrY = attributes.getNamedItem("y");
        if (attrY != null) {
            y = Double.parseDouble(attrY.getNodeValue());
        }
        Node attrWidth = attributes.getNamedItem("width");
        if (attrWidth != null) {
            w = Double.parseDouble(attrWidth.getNodeValue());
        }
        Node attrHeight = attributes.getNamedItem("height");
        if (attrHeight != null) {
            h = Double.parseDouble(attrHeight.getNodeValue());
        }
        // A setter runs only when a value differs. For bounds (0, 0, 30, 20) and an element with
        // only x="5", w and h are unchanged so setSize is skipped, and setLocation(5, 0) runs.
        if (w != bounds.getWidth() || h != bounds.getHeight()) {
            bounds.setSize(w, h);
        }
        if (x != bounds.getX() || y != bounds.getY()) {
            bounds.setLocation(x, y);
        }
    }

    /**
     * Unlike node geometry, a missing sx, sy, tx or ty becomes 0.0 rather than the layout's
     * current value, and both end points are always replaced.
     */
    public static void readPath(Node pathNode, EdgeLayout target) {
        double sourceX = 0.0;
        double sourceY = 0.0;
        double targetX = 0.0;
        double targetY = 0.0;

        NamedNodeMap attributes = pathNode.getAttributes();
        Node attrSourceX = attributes.getNamedItem("sx");
        if (attrSourceX != null) {
            sourceX = Double.parseDouble(attrSourceX.getNodeValue());
        }
        Node attrSourceY = attributes.getNamedItem("sy");
        if (attrSourceY != null) {
            sourceY = Double.parseDouble(attrSourceY.getNodeValue());
        }
        Node attrTargetX = attributes.getNamedItem("tx");
        if (attrTargetX != null) {
            targetX = Double.parseDouble(attrTargetX.getNodeValue());
        }
        Node attrTargetY = attributes.getNamedItem("ty");
        if (attrTargetY != null) {
            targetY = Double.parseDouble(attrTargetY.getNodeValue());
        }

        target.setSourcePoint(new Point(sourceX, sourceY));
        target.setTargetPoint(new Point(targetX, targetY));

        // Point children match by local name alone, in any namespace, and are added in document
        // order. The existing points are not cleared first. For sx="10" ty="5" with two Point
        // children, the source becomes (10, 0), the target becomes (0, 5), and two points are
        // added.
        NodeList children = pathNode.getChildNodes();
        if (children != null) {
            for (int i = 0; i < children.getLength(); ++i) {
                Node item = children.item(i);
                if (item.getNodeType() == Node.ELEMENT_NODE && "Point".equals(item.getLocalName())) {
                    Point point = readPoint(item);
                    target.addPoint(point.getX(), point.getY());
                }
            }
        }
    }

    /**
     * A missing x or y defaults to 0.0, so a Point with only y="3" reads as (0, 3).
     */
    static Point readPoint(Node point) {
        double x = 0.0;
        double y = 0.0;

        NamedNodeMap attributes = point.getAttributes();
        Node attrX = attributes.getNamedItem("x");
        if (attrX != null) {
            x = Double.parseDouble(attrX.getNodeValue());
        }
        Node attrY = attributes.getNamedItem("y");
        if (attrY != null) {
            y = Double.parseDouble(attrY.getNodeValue());
        }
        return new Point(x, y);
    }

    public static void writeNodeGeometry(XmlWriter writer, NodeLayout data) {
        writer.startElement("Geometry", "http://www.yworks.com/xml/graphml");
        writePointAttributes(new Point(data.getX(), data.getY()), writer);
        writeSizeAttributes(new Size(data.getWidth(), data.getHeight()), writer);
        writer.endElement();
    }

    public static void writePath(XmlWriter writer, EdgeLayout data) {
        // A null layout writes nothing, not even an empty Path element. Otherwise the four
        // end-point attributes come first, then Point elements for indexes 0 to pointCount() - 1.
        if (data == null) return;
        Point start = data.getSourcePoint();
        Point end = data.getTargetPoint();
        writer.startElement("Path", "http://www.yworks.com/xml/graphml");
        writer.writeAttribute("sx", start.getX());
        writer.writeAttribute("sy", start.getY());
        writer.writeAttribute("tx", end.getX());
        writer.writeAttribute("ty", end.getY());
        for (int i = 0; i < data.pointCount(); ++i) {
            writePoint(writer, "Point", data.getPoint(i));
        }
        writer.endElement();
    }

    private static void writePoint(XmlWriter writer, String name, Point point) {
        // Null points are skipped without notice, so fewer Point elements than pointCount() may
        // be written.
        if (point == null) return;
        writer.startElement(name, "http://www.yworks.com/xml/graphml");
        writePointAttributes(point, writer);
        writer.endElement();
    }

    private static void writePointAttributes(Point point, XmlWriter writer) {
        if (point != null) {
            writer.writeAttribute("x", point.getX());
            writer.writeAttribute("y", point.getY());
        }
    }

    private static void writeSizeAttributes(Size size, XmlWriter writer) {
        if (size != null) {
            writer.writeAttribute("width", size.width);
            writer.writeAttribute("height", size.height);
        }
    }
}
