/*
 * Handler base for elements read into an edge port: read checks the element's local name against
 * getElementName, not its namespace, and checks that the current read object is an EdgeHit. It
 * then lets parse fill that port and stores the same port as the element's value.
 */
package graphml.realizer.io;

import app.graph.edit.EdgeHit;
import graphml.realizer.input.ElementContext;
import graphml.realizer.input.ElementHandler;
import graphml.realizer.input.ReadContext;
import graphml.realizer.input.ReadException;

import org.w3c.dom.Node;

/** Reads the element of its name into the port that is the current object. */
public abstract class ElementParserBase implements ElementHandler {
  public abstract String getElementName();

  public abstract void parse(EdgeHit hit, Node node, ReadContext ctx) throws ReadException;

  public void read(ElementContext ec) throws ReadException {
    Node n = ec.node();
    Object port = ec.readContext().getCurrentObject();
    if (getElementName().equals(n.getLocalName()) && port instanceof EdgeHit) {
      parse((EdgeHit) port, n, ec.readContext());
      ec.setValue(port);
    }
  }
}
