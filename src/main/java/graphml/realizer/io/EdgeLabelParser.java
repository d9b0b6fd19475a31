/*
 * Turns an EdgeLabel DOM element in the graphml extension namespace into an EdgeLabel and sets it
 * as the element's value. read checks the element, then createLabel gets a label from the edge
 * realizer found in the read context or makes a detached one. applyAll then fills it in a fixed
 * order: icon, shared label attributes, label model, free position and preferred placement
 * descriptor. Nested elements such as the label model, model parameter and placement descriptor
 * are read back through the ReadContext, so the handlers registered there decide what objects they
 * become.
 */
package graphml.realizer.io;

import java.awt.geom.Point2D;
import java.util.Map;

import javax.swing.Icon;

import graphml.realizer.input.ElementContext;
import graphml.realizer.input.ElementHandler;
import graphml.realizer.input.ReadContext;
import graphml.realizer.input.ReadException;
import graphml.realizer.input.XmlElements;
import graphml.util.EdgeLabelNames;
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
    /**
     * These tables map attribute text to the byte codes that the label setters take. applyModel
     * ignores lookups that give no Byte.
     */
    static final Map modelPositions = EdgeLabelNames.MODEL_POSITIONS;
    static final Map modelNames = EdgeLabelNames.MODEL_NAMES;
    static final Map placements = EdgeLabelNames.PLACEMENTS;

    /**
     * applyModel must run before applyPosition, because applyPosition branches on the model code
     * that applyModel may have just set.
     */
    protected void applyAll(ReadContext ctx, Node elem, EdgeLabel label)
            throws ReadException {
        applyIcon(ctx, elem, label);
        LabelXml.populate(elem, label, new LabelAttributeReader(null), ctx);
        applyModel(ctx, elem, label);
        applyPosition(ctx, elem, label);
        applyPreferredPlacement(ctx, elem, label);
    }

    protected void applyIcon(ReadContext ctx, Node elem, EdgeLabel label)
            throws ReadException {
        // A null icon leaves the label's current icon unchanged.
        Icon icon = LabelXml.read(elem, "icon", ctx);

        if (icon != null) {
            label.setIcon(icon);
        }
    }

    protected void applyPreferredPlacement(ReadContext ctx, Node elem, EdgeLabel label) throws ReadException {
        Object descriptor = null;
        Node node;

        // The descriptor is built by whatever handler the context has for that child. A missing
        // child or a null result leaves the label's descriptor untouched.
        node = XmlElements.findChild(elem, "PreferredPlacementDescriptor", "http://www.yworks.com/xml/graphml");

        if (node != null) {
            descriptor = ctx.read(node);
        }

        if (descriptor != null) {
            label.setPlacementDescriptor((PlacementDescriptor) descriptor);
        }
    }

    protected void applyModel(ReadContext ctx, Node elem, EdgeLabel label) throws ReadException {
        NamedNodeMap map = elem.getAttributes();
        // Without a modelName attribute nothing in this method is applied, including distance,
        // ratio, model position and placement.
        Node attribute = map.getNamedItem("modelName");

        if (attribute != null) {
            String name = attribute.getNodeValue();
            // A custom model is read from the LabelModel and ModelParameter children, each
            // unwrapped first. The model is set only if it is a LabelModel, possibly with a null
            // parameter, and the remaining attributes are skipped.
            if ("custom".equals(name)) {
                Node modelNode = XmlElements.findChild(elem, "LabelModel", "http://www.yworks.com/xml/graphml");
                Object model = null;
                if (modelNode != null) {
                    modelNode = XmlElements.unwrap(modelNode);
                    model = ctx.read(modelNode);
                }
                Node parameterNode = XmlElements.findChild(elem, "ModelParameter", "http://www.yworks.com/xml/graphml");
                Object parameter = null;
                if (parameterNode != null) {
                    parameterNode = XmlElements.unwrap(parameterNode);
                    parameter = ctx.read(parameterNode);
                }
                if ((model instanceof LabelModel)) {
                    label.setLabelModel((LabelModel) model, parameter);
                }
                return;
            }
            // An unknown model name gives no Byte, so the label keeps its previous model, while
            // the attributes below are still applied.
            Object code = modelNames.get(name);
            if ((code instanceof Byte)) {
                label.setModel(((Byte) code).byteValue());
            }
            Node distance = map.getNamedItem("distance");
            if (distance != null) {
                // Non-numeric distance or ratio text makes Double.parseDouble throw
                // NumberFormatException, which is not turned into a ReadException here.
                label.setDistance(Double.parseDouble(distance.getNodeValue()));
            }
            Node ratio = map.getNamedItem("ratio");
            if (ratio != null) {
                label.setRatio(Double.parseDouble(ratio.getNodeValue()));
            }
            attribute = map.getNamedItem("modelPosition");
            if (attribute != null) {
                Object position = modelPositions.get(attribute.getNodeValue());
                if ((position instanceof Byte)) {
                    label.setModelPosition(((Byte) position).byteValue());
                }
            }
            attribute = map.getNamedItem("preferredPlacement");
            if (attribute != null) {
                Object placement = placements.get(attribute.getNodeValue());
                if ((placement instanceof Byte)) {
                    label.setPreferredPlacement(((Byte) placement).byteValue());
                }
            }
            // x and y are used only for model codes 5 and 6, and only when both attributes exist.
            // For example, model 6 with only x returns here.
            if (((label.getModel() != 6) && (label.getModel() != 5)) || ((map.getNamedItem("x") == null) || (map.getNamedItem("y") == null))) {
                return;
            }
            EdgeRealizer edge = label.getEdge();
            if (edge != null) {
                Point2D origin = edge.getPosition();
                // The stored coordinates are offsets from the edge position. For example, x="10"
                // with the edge at (100, 40) gives an absolute x of 110.
                double x = Double.parseDouble(map.getNamedItem("x").getNodeValue()) + origin.getX();
                double y = Double.parseDouble(map.getNamedItem("y").getNodeValue()) + origin.getY();
                // If createPosition returns null, the label's position is not changed.
                Object location = label.createPosition(x, y);
                if (location != null) {
                    label.setPosition(location);
                }
            }
        }
    }

    private void applyPosition(ReadContext ctx, Node elem, EdgeLabel label) {
        // Only model 4 takes a position from the element. It is located relative to the edge
        // position, and a null point leaves the position alone.
        if (label.getModel() == 4) {
            EdgeRealizer edge = label.getEdge();
            if (edge != null) {
                Point2D origin = edge.getPosition();
                // The point found relative to the edge origin goes through the label's placer,
                // together with the edge's width and height, to build the position that is stored.
                DoublePoint point = LabelXml.locate(elem, origin.getX(), origin.getY());
                if (point != null) {
                    label.setPosition(label.getPlacer().place(point, edge, edge.getWidth(), edge.getHeight()));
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
            // The realizer comes from the context lookup under LabelKeys.EDGE_LABEL, not from the
            // current edge. Any lookup result that is not an EdgeRealizer falls through to a
            // detached label.
            object = ctx.lookup(LabelKeys.EDGE_LABEL);
            if ((object instanceof EdgeRealizer)) {
                EdgeRealizer list = (EdgeRealizer) object;
                EdgeLabel newlabel = list.labelBuilder();
                if (newlabel != null) {
                    list.addLabel(newlabel);
                }
                // If labelBuilder gives null, nothing is added and null is returned as is.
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
        // The label is created, and possibly added to a realizer, before any attribute is read. A
        // ReadException from applyAll can therefore leave a partly filled label attached.
        EdgeLabel label = createLabel(readctx, elem);
        applyAll(readctx, elem, label);
        ctx.setValue(label);
    }

    /**
     * Maps the keywords center, left and right, in any case, to 0, 2 and 1. Other text is parsed
     * as a byte, so "3" gives 3, while unparsable text such as "middle" or "300" gives 0.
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

    /**
     * Gives other classes in this package access to the private alignment parser.
     */
    static byte toAlignment(String s) {
        return parseAlignment(s);
    }

}
