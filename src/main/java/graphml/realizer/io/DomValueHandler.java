package graphml.realizer.io;

import graphml.realizer.input.ElementHandler;
import graphml.realizer.input.ReadContext;
import graphml.realizer.input.ReadException;

import org.w3c.dom.Node;

/**
 * Registered on the read registry as a DeferredDomValueHandler created with null.
 */
public interface DomValueHandler {
	void deserializeNode(String prefix, Node node);
	Object deserialize(String prefix, ElementHandler handler, Class type, ReadContext ctx) throws ReadException;

}
