package graphml.realizer.io;

import o.V.n.read.ReadContext;
import o.V.n.read.ReadException;
import app.graph.edit.EdgeHit;

import org.w3c.dom.Node;

public class PortGraphicsParser extends ElementParserBase {
    static Class serializerClass;

    public String getElementName() {
        return "portgraphics";
    }

    /**
     * The configuration attribute is required. If setConfiguration rejects the value, the
     * configurator found in the context handles the element. If there is none, a ReadException is
     * thrown carrying the cause.
     */
    public void parse(EdgeHit hit, Node node, ReadContext ctx) throws ReadException {
        Node attr = node.getAttributes().getNamedItem("configuration");

        if (attr == null) {
            throw new ReadException("Missing attribute configuration for element Graphics.");
        }

        try {
            hit.setConfiguration(attr.getNodeValue());
        } catch (IllegalArgumentException e) {
            // The class is resolved on first use and then cached in serializerClass.
            Class refobject = serializerClass == null ? (serializerClass = loadClass("o.V.n.O.S")) : serializerClass;

            S configurator = (S) ctx.lookup(refobject);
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

        // Only "true", in any letter case, selects. Any other text deselects, and a missing
        // attribute leaves selection unchanged.
        hit.setSelected(Boolean.valueOf(attr.getNodeValue()).booleanValue());
    }

    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
