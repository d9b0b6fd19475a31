/*
 * Port configurator for an unknown configuration name: it throws a ReadException unless the read
 * context maps the ignore-unknown-realizers property to Boolean.TRUE, and otherwise only logs the
 * name, leaving the port as it was.
 */
package graphml.realizer.io;

import app.graph.edit.EdgeHit;
import app.util.Log;
import graphml.realizer.input.ReadContext;
import graphml.realizer.input.ReadException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** Keeps the port's configuration for an unknown name, if unknown realizers are ignored. */
final class LenientPortConfigurator implements PortConfigurator {
  private final GraphMLSerializer owner;

  LenientPortConfigurator(GraphMLSerializer owner) {
    this.owner = owner;
  }

  public void configure(EdgeHit hit, Node node, ReadContext ctx) throws ReadException {
    String name = ((Element) node).getAttribute("configuration");
    if (!Boolean.TRUE.equals(ctx.lookup("y.io.graphml.input.DeserializationProperties.IGNORE_UNKNOWN_REALIZERS"))) {
      throw new ReadException("Unknown configuration " + name);
    }
    Log.log("Ignoring unknown port configuration " + name);
  }
}
