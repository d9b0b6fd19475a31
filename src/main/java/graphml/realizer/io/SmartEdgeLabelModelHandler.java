/*
 * Reads SmartEdgeLabelModel and SmartEdgeLabelModelParameter elements in the graphml namespace.
 * read() dispatches on the local name and stores the built object as the result; any other node
 * leaves the result unset. Every attribute is optional and has a fallback, which is also used when
 * a number fails to parse, so malformed values never abort reading.
 */
package graphml.realizer.io;

import app.graph.edit.SmartLabelModel;
import app.graph.edit.SmartLabelParameter;
import graphml.realizer.input.ReadContext;
import graphml.realizer.input.ElementContext;
import graphml.realizer.input.ReadException;
import graphml.realizer.input.ElementHandler;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Deserializes smart edge label models and their parameters.
 */
public class SmartEdgeLabelModelHandler implements ElementHandler {

    /** Reads a smart edge label model or parameter element and sets it as the result. */
    @Override
    public void read(ElementContext reader) throws ReadException {
        Node node = reader.getXmlNode();
        if (node.getNodeType() != Node.ELEMENT_NODE ||
                !"http://www.yworks.com/xml/graphml".equals(node.getNamespaceURI())) {
            return;
        }
        String localName = node.getLocalName();
        if ("SmartEdgeLabelModel".equals(localName)) {
            reader.setResult(readSmartEdgeLabelModel(node, reader.getContext()));
            return;
        }
        if ("SmartEdgeLabelModelParameter".equals(localName)) {
            reader.setResult(readSmartEdgeLabelParameter(node, reader.getContext()));
        }
    }

    /**
     * Defaults are defaultAngle 0, defaultDistance 10, and both auto flags false. For example,
     * defaultDistance="abc" falls back to 10. autoRotationEnabled="TRUE" gives true because
     * Boolean.valueOf ignores case, while any text other than "true" gives false.
     */
    protected Object readSmartEdgeLabelModel(Node n, ReadContext context) {
        NamedNodeMap attributes = n.getAttributes();
        SmartLabelModel model = new SmartLabelModel();
        double defaultAngle = 0.0d;
        Node defaultAngleItem = attributes.getNamedItem("defaultAngle");
        if (defaultAngleItem != null) {
            try {
                defaultAngle = Double.parseDouble(defaultAngleItem.getNodeValue());
            } catch (NumberFormatException nef) {
                defaultAngle = 0.0d;
            }
        }
        model.setDefaultAngle(defaultAngle);
        double defaultDistance = 10.0d;
        Node defaultDistanceItem = attributes.getNamedItem("defaultDistance");
        if (defaultDistanceItem != null) {
            try {
                defaultDistance = Double.parseDouble(defaultDistanceItem.getNodeValue());
            } catch (NumberFormatException nef2) {
                defaultDistance = 10.0d;
            }
        }
        model.setDefaultDistance(defaultDistance);
        boolean rotationEnabled = false;
        Node autoRotationEnabledItem = attributes.getNamedItem("autoRotationEnabled");
        if (autoRotationEnabledItem != null) {
            rotationEnabled = Boolean.valueOf(autoRotationEnabledItem.getNodeValue()).booleanValue();
        }
        model.setAutoRotationEnabled(rotationEnabled);
        boolean flippingEnabled = false;
        Node autoFlippingEnabledItem = attributes.getNamedItem("autoFlippingEnabled");
        if (autoFlippingEnabledItem != null) {
            flippingEnabled = Boolean.valueOf(autoFlippingEnabledItem.getNodeValue()).booleanValue();
        }
        model.setAutoFlippingEnabled(flippingEnabled);
        return model;
    }

    /**
     * Each value defaults to 0 or false when its attribute is absent or unparsable. The six values
     * are then passed to the SmartLabelParameter constructor in that order.
     */
    protected Object readSmartEdgeLabelParameter(Node n, ReadContext context) {
        NamedNodeMap attributes = n.getAttributes();
        int segment = 0;
        Node segmentItem = attributes.getNamedItem("segment");
        if (segmentItem != null) {
            try {
                // Integer.parseInt rejects fractions, so segment="2.5" becomes 0. Negative numbers
                // parse and are passed on with no range check.
                segment = Integer.parseInt(segmentItem.getNodeValue());
            } catch (NumberFormatException nef) {
                segment = 0;
            }
        }
        double ratio = 0.0d;
        Node ratioItem = attributes.getNamedItem("ratio");
        if (ratioItem != null) {
            try {
                ratio = Double.parseDouble(ratioItem.getNodeValue());
            } catch (NumberFormatException nef2) {
                ratio = 0.0d;
            }
        }
        double distance = 0.0d;
        Node distanceItem = attributes.getNamedItem("distance");
        if (distanceItem != null) {
            try {
                distance = Double.parseDouble(distanceItem.getNodeValue());
            } catch (NumberFormatException nef3) {
                distance = 0.0d;
            }
        }
        boolean distanceToCenter = false;
        Node distanceToCenterItem = attributes.getNamedItem("distanceToCenter");
        if (distanceToCenterItem != null) {
            distanceToCenter = Boolean.valueOf(distanceToCenterItem.getNodeValue()).booleanValue();
        }
        byte position = 0;
        Node positionItem = attributes.getNamedItem("position");
        if (positionItem != null) {
            // No fallback is applied to the position text: whatever EdgeLabelParser.toAlignment
            // returns is used. Only an absent attribute keeps the position at 0.
            position = EdgeLabelParser.toAlignment(positionItem.getNodeValue());
        }
        double angle = 0.0d;
        Node angleItem = attributes.getNamedItem("angle");
        if (angleItem != null) {
            try {
                angle = Double.parseDouble(angleItem.getNodeValue());
            } catch (NumberFormatException nef4) {
                angle = 0.0d;
            }
        }
        SmartLabelParameter parameter = new SmartLabelParameter(segment, ratio, distance, distanceToCenter, position, angle);
        return parameter;
    }
}
