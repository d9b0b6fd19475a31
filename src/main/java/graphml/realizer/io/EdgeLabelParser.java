package graphml.realizer.io;

import java.awt.geom.Point2D;
import java.util.Map;

import javax.swing.Icon;

import graphml.realizer.input.ElementContext;
import graphml.realizer.input.ElementHandler;
import graphml.realizer.input.ReadContext;
import graphml.realizer.input.ReadException;
import graphml.realizer.input.XmlElements;
import graphml.util.Comparators;
import app.geom.DoublePoint;
import app.graph.Graph;
import app.graph.Edge;
import app.layout.LabelModel;
import app.layout.PlacementDescriptor;
import app.graph.edit.ViewGraph;
import app.graph.edit.EdgeRealizer;
import app.graph.edit.EdgeLabel;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Reads a yFiles-namespace EdgeLabel element into a EdgeLabel. Any other node is ignored, and
 * the element's value stays unset.
 */
public class EdgeLabelParser implements ElementHandler {
    static final Map modelPositions = Comparators.MODEL_POSITIONS;
    static final Map modelNames = Comparators.MODEL_NAMES;
    static final Map placements = Comparators.PLACEMENTS;

    /**
     * Order matters. applyModel must run before applyPosition and its own x/y step, because both
     * check the model byte that setModel stores.
     */
    protected void applyAll(ReadContext ctx, Node elem, EdgeLabel label)
            throws ReadException {
        applyIcon(ctx, elem, label);
        ChainedStore.populate(elem, label, new LabelAttributeReader(null), ctx);
        applyModel(ctx, elem, label);
        applyPosition(ctx, elem, label);
        applyPreferredPlacement(ctx, elem, label);
    }

    protected void applyIcon(ReadContext ctx, Node elem, EdgeLabel label)
            throws ReadException {
        Icon icon = ChainedStore.read(elem, "icon", ctx);

        if (icon != null) {
            label.setIcon(icon);
        }
    }

    /**
     * Without a PreferredPlacementDescriptor child, or if reading it gives null, the label's
     * current descriptor stays as it is.
     */
    protected void applyPreferredPlacement(ReadContext ctx, Node elem, EdgeLabel label) throws ReadException {
        Object descriptor = null;
        Node node;

        node = XmlElements.findChild(elem, "PreferredPlacementDescriptor", "http://www.yworks.com/xml/graphml");

        if (node != null) {
            descriptor = ctx.read(node);
        }

        if (descriptor != null) {
            label.setPlacementDescriptor((PlacementDescriptor) descriptor);
        }
    }

    /**
     * Nothing is applied unless modelName is present, and that includes distance, ratio and x/y.
     * "custom" reads the LabelModel and ModelParameter children and returns early, so the other
     * attributes are skipped.
     */
    protected void applyModel(ReadContext ctx, Node elem, EdgeLabel label) throws ReadException {
        NamedNodeMap map = elem.getAttributes();
        Node currentnode = map.getNamedItem("modelName");

        if (currentnode != null) {
            String name = currentnode.getNodeValue();
            if ("custom".equals(name)) {
                Node node1 = XmlElements.findChild(elem, "LabelModel", "http://www.yworks.com/xml/graphml");
                Object object1 = null;
                if (node1 != null) {
                    node1 = XmlElements.unwrap(node1);
                    object1 = ctx.read(node1);
                }
                Node node2 = XmlElements.findChild(elem, "ModelParameter", "http://www.yworks.com/xml/graphml");
                Object object2 = null;
                if (node2 != null) {
                    node2 = XmlElements.unwrap(node2);
                    object2 = ctx.read(node2);
                }
                // The parameter may be null. The model is set only when the child read back as a
                // LabelModel.
                if ((object1 instanceof LabelModel)) {
                    label.setLabelModel((LabelModel) object1, object2);
                }
                return;
            }
            // A name that is unknown, or maps to something other than a Byte, leaves the current
            // model unchanged.
            Object object = modelNames.get(name);
            if ((object instanceof Byte)) {
                label.setModel(((Byte) object).byteValue());
            }
            Node currentnode1 = map.getNamedItem("distance");
            if (currentnode1 != null) {
                // Non-numeric text throws NumberFormatException here, not ReadException.
                label.setDistance(Double.parseDouble(currentnode1.getNodeValue()));
            }
            Node currentnode3 = map.getNamedItem("ratio");
            if (currentnode3 != null) {
                label.setRatio(Double.parseDouble(currentnode3.getNodeValue()));
            }
            currentnode = map.getNamedItem("modelPosition");
            if (currentnode != null) {
                Object object3 = modelPositions.get(currentnode.getNodeValue());
                if ((object3 instanceof Byte)) {
                    label.setModelPosition(((Byte) object3).byteValue());
                }
            }
            currentnode = map.getNamedItem("preferredPlacement");
            if (currentnode != null) {
                Object object4 = placements.get(currentnode.getNodeValue());
                if ((object4 instanceof Byte)) {
                    label.setPreferredPlacement(((Byte) object4).byteValue());
                }
            }
            // x and y are used only for models 5 and 6, and only when both are present. They are
            // offsets from the edge position. For example, x=10 with the edge at (100, 50) gives
            // 110.
            if (((label.getModel() != 6) && (label.getModel() != 5)) || ((map.getNamedItem("x") == null) || (map.getNamedItem("y") == null))) {
                return;
            }
            EdgeRealizer edgeobject = label.getEdge();
            if (edgeobject != null) {
                Point2D point2d = edgeobject.getPosition();
                double d1 = Double.parseDouble(map.getNamedItem("x").getNodeValue()) + point2d.getX();
                double d2 = Double.parseDouble(map.getNamedItem("y").getNodeValue()) + point2d.getY();
                Object location = label.createPosition(d1, d2);
                if (location != null) {
                    label.setPosition(location);
                }
            }
        }
    }

    private void applyPosition(ReadContext ctx, Node elem, EdgeLabel label) {
        // Only model 4 takes a position from the element. It is located relative to the edge
        // position, and a null ratio leaves the position alone.
        if (label.getModel() == 4) {
            EdgeRealizer edgeobject = label.getEdge();
            if (edgeobject != null) {
                Point2D point2d = edgeobject.getPosition();
                DoublePoint ratio = ChainedStore.locate(elem, point2d.getX(), point2d.getY());
                if (ratio != null) {
                    label.setPosition(label.getPlacer().place(ratio, edgeobject, edgeobject.getWidth(), edgeobject.getHeight()));
                }
            }
        }
    }

    /**
     * The label is attached to the EdgeRealizer only when the current object is an Edge and the flags
     * are a ViewGraph. Otherwise a detached EdgeLabel is returned.
     */
    protected EdgeLabel createLabel(ReadContext ctx, Node node) {
        Object object = ctx.getCurrentObject();
        Graph flags = ctx.getGraph();

        if (((object instanceof Edge)) && ((flags instanceof ViewGraph))) {
            object = ctx.lookup(LabelKeys.EDGE_LABEL);
            if ((object instanceof EdgeRealizer)) {
                EdgeRealizer list = (EdgeRealizer) object;
                EdgeLabel newlabel = list.labelBuilder();
                if (newlabel != null) {
                    list.addLabel(newlabel);
                }
                return newlabel;
            }
        }
        return new EdgeLabel();
    }

    public void read(ElementContext ctx) throws ReadException {
        Node elem = ctx.node();

        if (elem.getNodeType() != Node.ELEMENT_NODE) {
            return;
        }

        if ((!"EdgeLabel".equals(elem.getLocalName())) ||
                (!"http://www.yworks.com/xml/graphml".equals(elem.getNamespaceURI()))) {
            return;
        }

        ReadContext readctx = ctx.readContext();
        EdgeLabel label = createLabel(readctx, elem);
        applyAll(readctx, elem, label);
        ctx.setValue(label);
    }

    /**
     * Keywords are matched case-insensitively: center gives 0, right gives 1, left gives 2.
     * Otherwise the text is parsed as a byte. Text out of range, such as "300", or non-numeric
     * falls back to 0.
     */
    private static byte parseAlignment(String s) {
        String target = s.toLowerCase();

        if ("center".equals(target)) {
            return 0;
        }

        if ("left".equals(target)) {
            return 2;
        }

        if ("right".equals(target)) {
            return 1;
        }

        try {
            return Byte.parseByte(s);
        } catch (NumberFormatException e) {
            // neither a keyword nor a number: fall back to center
        }

        return 0;
    }

    static byte toAlignment(String s) {
        return parseAlignment(s);
    }

}
