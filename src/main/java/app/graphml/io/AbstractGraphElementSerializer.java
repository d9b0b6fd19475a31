package app.graphml.io;

import o.V.n.n.q;
import o.V.n.o.R;
import o.V.n.o.Y;
import o.V.n.o.k;
import o.d.nY;
import o.d.nt;
import o.d.ol;
import o.n.K;
import o.n.y;

import org.w3c.dom.Node;

/**
 * Base class for reading and writing a wrapper element that holds Path children. Subclasses supply
 * the element name, the namespace and the type.
 */
public abstract class AbstractGraphElementSerializer implements o.V.n.n.j, R {

    protected AbstractGraphElementSerializer() {
    }

    public abstract String getElementName();
    public abstract String getNamespaceUri();
    public abstract String getDefaultType();

    public void n(o.V.n.n.d data) throws o.V.n.n.I {
        Class atomicType = data.n();
        Node dataElement = data.n_7();
        // Handles only requests for o.d.nt on element nodes, and loads that class once into
        // pathClass. Any other request leaves data untouched.
        if (atomicType == (pathClass == null ? (pathClass = loadClass("o.d.nt")) : pathClass)
                && dataElement.getNodeType() == Node.ELEMENT_NODE) {

            q context = data.n_6();

            nt path = createPath(context);
            readChildPaths(path, dataElement, context);

            data.n(path);
        }
    }

    /**
     * Every Path child in the subclass namespace is read into the same path. A later Path appends
     * its points and overwrites the end points.
     */
    void readChildPaths(nt path, Node dataElement, q context) {
        String namespaceUri = getNamespaceUri();
        Node child = dataElement.getFirstChild();
        while (child != null) {
            if (child.getNodeType() == Node.ELEMENT_NODE && namespaceUri.equals(child.getNamespaceURI()) && "Path".equals(child.getLocalName())) {
                GeometryXml.readPath(child, path);
            }
            child = child.getNextSibling();
        }
    }

    nt createPath(q context) {
        Object tag = context.n_5();
        y graph = context.n();

        nt result;
        // Takes the path from the ol graph when the tag is a K. Otherwise it falls back to a fresh
        // nY.
        if (tag instanceof K && graph instanceof ol) {
            result = ((ol) graph).n_43((K) tag);
        } else {
            result = new nY();
        }
        return result;
    }

    public void n(k context) throws o.V.n.o.U {
        Object data = context.n();
        if (data instanceof nt) {
            nt e = (nt) data;
            Y writer = context.n_7();
            o.V.n.o.h ctx = context.n_6();
            writeElementBody(e, writer, ctx);
            context.n(true);
        }
    }

    /**
     * Writes the wrapper element around a single Path child. For a null path, writePath writes
     * nothing, so the wrapper is left empty.
     */
    void writeElementBody(nt twb, Y writer, o.V.n.o.h ctx) {
        writer.n(getDefaultType(), getElementName(), getNamespaceUri());
        GeometryXml.writePath(writer, twb);
        writer.n();
    }

    static Class pathClass;

    static Class loadClass(String className) {
        Class loaded;
        try {
            loaded = Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Turns the checked exception into an Error, so callers need no throws clause.
            throw new NoClassDefFoundError(e.getMessage());
        }
        return loaded;
    }
}
