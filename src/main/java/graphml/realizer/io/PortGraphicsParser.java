/*
 * Parses a portgraphics element into an EdgeHit. The required configuration attribute is applied
 * first, then the optional selected attribute.
 */
package graphml.realizer.io;

import graphml.realizer.input.ReadContext;
import graphml.realizer.input.ReadException;
import app.graph.edit.EdgeHit;

import org.w3c.dom.Node;

public class PortGraphicsParser extends ElementParserBase {
    public String getElementName() {
        return "portgraphics";
    }

    public void parse(EdgeHit hit, Node node, ReadContext ctx) throws ReadException {
        Node attr = node.getAttributes().getNamedItem("configuration");

        if (attr == null) {
            throw new ReadException("Missing attribute configuration for element Graphics.");
        }

        // If setConfiguration rejects the name with IllegalArgumentException, a PortConfigurator
        // from the context handles the whole node instead. Without one, the read fails with the
        // original exception as its cause.
        try {
            hit.setConfiguration(attr.getNodeValue());
        } catch (IllegalArgumentException e) {
            PortConfigurator configurator = (PortConfigurator) ctx.lookup(PortConfigurator.class);
            if (configurator != null) {
                configurator.configure(hit, node, ctx);
            } else {
                throw new ReadException("Unknown configuration " +
                        attr.getNodeValue(), e);
            }
        }
        attr = node.getAttributes().getNamedItem("selected");
        if (attr == null) {
            return;
        }

        // Boolean.valueOf ignores case, so "TRUE" selects the hit, while any other text, such as
        // "yes", deselects it.
        hit.setSelected(Boolean.valueOf(attr.getNodeValue()).booleanValue());
    }

}
