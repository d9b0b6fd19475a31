package graphml.realizer.io;

import org.w3c.dom.Node;

/**
 * Registered on the read registry as an oq created with null.
 */
public interface DomValueHandler {
	void deserializeNode(String prefix, Node node);
	Object deserialize(String prefix, graphml.realizer.input.ElementHandler hnd, Class c, graphml.realizer.input.ReadContext rctx) throws graphml.realizer.input.ReadException;

}
