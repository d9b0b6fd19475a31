package app.graphml.io;

import o.L.C;
import o.V.n.o.Y;
import o.d.nt;
import o.d.nu_2;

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
     * Reads x, y, width and height from the attributes of a Geometry element. Any attribute that
     * is absent keeps the value that bounds already has. A malformed number throws
     * NumberFormatException before bounds is changed.
     */
    public static void readNodeGeometry(Node geometry, nu_2 bounds) {
        double x = bounds.n();
        double y = bounds.c();
        double w = bounds.O();
        double h = bounds.o();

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
        // Size and location are written back only when they differ from the current values. Size
        // is applied before location.
        if (w != bounds.O() || h != bounds.o()) {
            bounds.c(w, h);
        }
        if (x != bounds.n() || y != bounds.c()) {
            bounds.o(x, y);
        }
    }

    /**
     * The sx/sy/tx/ty attributes become the two end points, and any that are missing default to
     * 0.0. Each Point child is then appended in document order. Points already on target are not
     * cleared here.
     */
    public static void readPath(Node pathNode, nt target) {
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

        target.n(new C(sourceX, sourceY));
        target.o(new C(targetX, targetY));

        NodeList children = pathNode.getChildNodes();
        if (children != null) {
            for (int i = 0; i < children.getLength(); ++i) {
                Node item = children.item(i);
                // Only element children whose local name is Point are read. Text, comments and
                // other elements are skipped, and the namespace is not checked.
                if (item.getNodeType() == Node.ELEMENT_NODE && "Point".equals(item.getLocalName())) {
                    C point = readPoint(item);
                    // writePointAttributes writes o() as x and n() as y, so the same pairing is
                    // used here.
                    target.n(point.o(), point.n());
                }
            }
        }
    }

    /**
     * A missing x or y defaults to 0.0.
     */
    static C readPoint(Node point) {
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
        return new C(x, y);
    }

    public static void writeNodeGeometry(Y writer, nu_2 data) {
        writer.c("Geometry", "http://www.yworks.com/xml/graphml");
        writePointAttributes(new C(data.n(), data.c()), writer);
        writeSizeAttributes(new o.L.y(data.O(), data.o()), writer);
        writer.n();
    }

    /**
     * A null path writes nothing, not even an empty Path element. Points are written in index
     * order, so readPath restores them in the same order.
     */
    public static void writePath(Y writer, nt data) {
        if (data == null) return;
        C start = data.o();
        C end = data.n_5();
        writer.c("Path", "http://www.yworks.com/xml/graphml");
        writer.n("sx", start.o());
        writer.n("sy", start.n());
        writer.n("tx", end.o());
        writer.n("ty", end.n());
        for (int i = 0; i < data.n_4(); ++i) {
            writePoint(writer, "Point", data.n(i));
        }
        writer.n();
    }

    private static void writePoint(Y writer, String name, C point) {
        // Null points are skipped without notice, so fewer Point elements than n_4() may be
        // written.
        if (point == null) return;
        writer.c(name, "http://www.yworks.com/xml/graphml");
        writePointAttributes(point, writer);
        writer.n();
    }

    private static void writePointAttributes(C point, Y writer) {
        if (point != null) {
            writer.n("x", point.o());
            writer.n("y", point.n());
        }
    }

    private static void writeSizeAttributes(o.L.y size, Y writer) {
        if (size != null) {
            writer.n("width", size.n_4());
            writer.n("height", size.o());
        }
    }
}
