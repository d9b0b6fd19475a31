/*
 * Turns a graphml NodeLabel element into a NodeLabel. read() checks the element, and createLabel()
 * returns a label attached to the context's node realizer, or a detached one. readLabelInto() then
 * fills the label: icon, common label attributes, label model, label box, then border distance.
 * The label model comes either from a custom LabelModel/ModelParameter child pair or from
 * modelName and modelPosition looked up in two code tables.
 */
package graphml.realizer.io;

import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;

import app.geom.OrientedBox;
import app.graph.Graph;
import app.graph.edit.ViewGraph;
import app.graph.edit.NodeLabel;
import app.graph.edit.ConfigRegistry;
import app.graph.edit.NodeStyle;
import app.graph.edit.NodeRealizer;
import app.labeling.LabelModel;
import app.graph.edit.ConfigurableRealizer;
import app.render.font.GroupPainter;
import app.render.font.GroupShape;
import graphml.common.LabelModelNames;
import graphml.realizer.input.ReadContext;
import graphml.realizer.input.ElementContext;
import graphml.realizer.input.ReadException;
import graphml.realizer.input.ElementHandler;
import graphml.realizer.input.XmlElements;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Deserializes node labels.
 */
public class NodeLabelSerializer implements ElementHandler {

    /**
     * Maps modelPosition attribute values to the byte passed to NodeLabel.setPosition. A value
     * missing from the map leaves the position unchanged.
     */
    static final Map modelPositionCodes = new HashMap();

    /**
     * Holds the same map object as LabelModelNames.CODES, keyed by modelName attribute value.
     */
    static final Map modelNameCodes;

    static {
        modelNameCodes = LabelModelNames.CODES;
        modelPositionCodes.put("n", Byte.valueOf((byte)108));
        modelPositionCodes.put("nw", Byte.valueOf((byte)104));
        modelPositionCodes.put("ne", Byte.valueOf((byte)105));
        modelPositionCodes.put("w", Byte.valueOf((byte)111));
        modelPositionCodes.put("e", Byte.valueOf((byte)110));
        modelPositionCodes.put("sw", Byte.valueOf((byte)107));
        modelPositionCodes.put("s", Byte.valueOf((byte)109));
        modelPositionCodes.put("se", Byte.valueOf((byte)106));
        modelPositionCodes.put("c", Byte.valueOf((byte)100));
        modelPositionCodes.put("t", Byte.valueOf((byte)102));
        modelPositionCodes.put("tl", Byte.valueOf((byte)117));
        modelPositionCodes.put("tr", Byte.valueOf((byte)118));
        modelPositionCodes.put("r", Byte.valueOf((byte)116));
        modelPositionCodes.put("l", Byte.valueOf((byte)115));
        modelPositionCodes.put("bl", Byte.valueOf((byte)119));
        modelPositionCodes.put("b", Byte.valueOf((byte)101));
        modelPositionCodes.put("br", Byte.valueOf((byte)120));
        modelPositionCodes.put("anywhere", Byte.valueOf((byte)114));
        modelPositionCodes.put("dynamic", Byte.valueOf((byte)112));
    }

    /**
     * The order of the steps matters. readLabelProvider checks the model kind that readModel has
     * just set. borderDistance is read last, so an explicit attribute overrides the zero that
     * createLabel may have set.
     */
    protected void readLabelInto(ReadContext context, Node node, NodeLabel target) throws ReadException {
        readIcon(context, node, target);
        LabelXml.readLabelAttributes(node, target, new LabelAttributeReader(null), context);
        readModel(context, node, target);
        readLabelProvider(context, node, target);
        Node n = node.getAttributes().getNamedItem("borderDistance");
        if (n != null) {
            // A non-numeric borderDistance throws NumberFormatException out of this method.
            target.setBorderDistance(Double.parseDouble(n.getNodeValue()));
        }
    }

    /**
     * When LabelXml.readIcon returns null, the label keeps whatever icon it already had.
     */
    protected void readIcon(ReadContext context, Node node, NodeLabel target) throws ReadException {
        Icon icon = LabelXml.readIcon(node, "icon", context);
        if (icon != null) {
            target.setIcon(icon);
        }
    }

    /**
     * Acts only when the model kind is 4 and the label belongs to a realizer. The box is read
     * against the realizer's width and height, and the label model turns that box into a
     * parameter. If no box is read, the current parameter stays.
     */
    private void readLabelProvider(ReadContext context, Node node, NodeLabel target) {
        if (target.getModelKind() == 4) {
            NodeRealizer realizer = target.getRealizer();
            if (realizer != null) {
                OrientedBox box = LabelXml.readLabelBox(node, realizer.getWidth(), realizer.getHeight());
                if (box != null) {
                    target.setModelParameter(target.getLabelModel().createModelParameter(box, realizer));
                }
            }
        }
    }

    /**
     * Without a modelName attribute nothing changes. For "custom", the first child element of
     * LabelModel and of ModelParameter are each deserialized and applied together, and
     * modelPosition is ignored. Otherwise, e.g. modelName with a known code and
     * modelPosition="ne", setModelCode runs first, then setPosition with the "ne" entry.
     */
    protected void readModel(ReadContext context, Node node, NodeLabel target) throws ReadException {
        NamedNodeMap attributes = node.getAttributes();
        Node modelName = attributes.getNamedItem("modelName");
        if (modelName != null) {
            String name = modelName.getNodeValue();
            if ("custom".equals(name)) {
                Node modelNode = XmlElements.findChildElement(node, "LabelModel", "http://www.yworks.com/xml/graphml");
                Object model = null;
                if (modelNode != null) {
                    model = context.deserialize(XmlElements.firstChildElement(modelNode));
                }
                Node parameterNode = XmlElements.findChildElement(node, "ModelParameter", "http://www.yworks.com/xml/graphml");
                Object parameter = null;
                if (parameterNode != null) {
                    parameter = context.deserialize(XmlElements.firstChildElement(parameterNode));
                }
                // If the model is absent or not a LabelModel, the parameter is dropped as well and
                // the label keeps its current model.
                if (model instanceof LabelModel) {
                    target.setLabelModel((LabelModel)model, parameter);
                }
                return;
            } else {
                Object code = modelNameCodes.get(name);
                if (code instanceof Byte) {
                    target.setModelCode(((Byte)code).byteValue());
                }
            }
            // This step is reached even when modelName has no code, so a position can still be set
            // on the label's current model.
            Node modelPosition = attributes.getNamedItem("modelPosition");
            if (modelPosition != null) {
                Object position = modelPositionCodes.get(modelPosition.getNodeValue());
                if (position instanceof Byte) {
                    target.setPosition((Byte)position);
                }
            }
        }
    }

    /**
     * The label is attached only for an app.graph.Node owner in a ViewGraph graph that has a realizer in
     * the context. Otherwise a detached label is returned.
     */
    protected NodeLabel createLabel(ReadContext context, Node node) {
        Object owner = context.getCurrentObject();
        Graph g = context.getGraph();
        if ((owner instanceof app.graph.Node)
                && (g instanceof ViewGraph)) {
            Object r = context.getProperty(RealizerSerializerBase.realizerKey);
            if (r instanceof NodeRealizer) {
                NodeRealizer realizer = (NodeRealizer)r;
                NodeLabel label = realizer.createLabel();
                // Only the first label on a group-like realizer gets border distance 0; later
                // labels keep the value createLabel() gave them.
                if (isSpecialRealizer(realizer) && realizer.getLabelCount() == 0) {
                    label.setBorderDistance(0.0);
                }
                // The label is added before any of its attributes are read, so it is already part
                // of the realizer while readLabelInto runs.
                realizer.addLabel(label);
                return label;
            }
        }
        return new NodeLabel();
    }

    /**
     * True for a GroupShape. Also true for a ConfigurableRealizer whose configuration the default
     * ConfigRegistry resolves to a GroupPainter as its NodeStyle.
     */
    private boolean isSpecialRealizer(NodeRealizer realizer) {
        if (realizer instanceof GroupShape) {
            return true;
        }
        if (realizer instanceof ConfigurableRealizer) {
            ConfigurableRealizer configurable = (ConfigurableRealizer)realizer;
            return ConfigRegistry.getDefault().getImplementation(configurable.getConfiguration(), NodeStyle.class) instanceof GroupPainter;
        }
        return false;
    }

    @Override
    public void read(ElementContext reader) throws ReadException {
        Node node = reader.getXmlNode();
        // Non-element nodes, and elements other than a NodeLabel in the graphml namespace, return
        // without setting a result.
        if (node.getNodeType() != Node.ELEMENT_NODE) {
            return;
        }
        String localName = node.getLocalName();
        if (!"NodeLabel".equals(localName) ||
                !"http://www.yworks.com/xml/graphml".equals(node.getNamespaceURI())) {
            return;
        }
        NodeLabel label = createLabel(reader.getContext(), node);
        readLabelInto(reader.getContext(), node, label);
        reader.setResult(label);
    }
}
