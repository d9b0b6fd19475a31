package graphml.realizer.io;

import org.w3c.dom.Node;

/**
 * Registered on the read registry as an oq created with null.
 */
public interface DomValueHandler {
	void deserializeNode(String prefix, Node node);
	Object deserialize(String prefix, o.V.n.read.ElementHandler hnd, Class c, o.V.n.read.ReadContext rctx) throws o.V.n.read.ReadException;

}
