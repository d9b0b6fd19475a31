package graphml.realizer.io;

import app.graph.Graph;
import app.graph.Edge;
import app.graph.edit.ViewGraph;
import app.graph.edit.EdgeRealizer;
import graphml.realizer.input.DataDeserializer;
import graphml.realizer.input.ReadContext;
import graphml.realizer.input.ReadException;
import graphml.realizer.input.KeyScope;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Deserializes edge graphics realizers.
 */
public class EdgeGraphicsSerializer extends DataDeserializer {

    /**
     * Creates a new instance of EdgeGraphicsSerializer.
     */
    public EdgeGraphicsSerializer() {
        // Registered for edge-scoped keys, and not required, so edges without this data are still
        // accepted.
        super(KeyScope.EDGE);
        setRequired(false);
    }

    /**
     * Applies only when the graph is a ViewGraph and the current object is an Edge; otherwise
     * the configuration is ignored. Configuration must be an EdgeRealizer; null (no realizer element, or
     * an unknown one while unknown realizers are ignored) leaves the edge its default realizer.
     */
    protected void applyValue(ReadContext context, Object target, Object configuration) {
        Graph graph = context.getGraph();
        Object owner = context.getCurrentObject();
        if (graph instanceof ViewGraph &&
                owner instanceof Edge && configuration != null) {
            ((ViewGraph)graph).setRealizer((Edge)owner, (EdgeRealizer)configuration);
        }
    }

    /**
     * Only the first element child is deserialized; text and comment nodes are skipped, and null
     * is returned when there is no element child.
     */
    protected Object readValue(ReadContext context, Node n) throws ReadException {
        NodeList children = n.getChildNodes();
        if (children != null) {
            for(int i = 0; i < children.getLength(); i++) {
                Node child = children.item(i);
                if (child.getNodeType() == Node.ELEMENT_NODE) {
                    return context.deserialize(context, child, EdgeRealizer.class);
                }
            }
        }
        return null;
    }

    /**
     * Nothing to clear: this serializer keeps no state between documents.
     */
    public void reset(ReadContext context) {
    }

    /**
     * The attribute name is lowercased before matching, but the value must equal "edgegraphics"
     * exactly. If several attributes match, the last one wins.
     */
    public boolean isEdgeGraphicsElement(Element elem) {
        NamedNodeMap attributes = elem.getAttributes();
        String type = null;
        for(int j = 0; j < attributes.getLength(); j++) {
            Node attribute = attributes.item(j);
            if ("yfiles.type".equals(attribute.getNodeName().toLowerCase()))
                type = attribute.getNodeValue();
        }
        return (type != null && "edgegraphics".equals(type));
    }
}
