package graphml.realizer.io;

import app.graph.edit.EdgeHit;
import graphml.realizer.input.ReadContext;
import graphml.realizer.input.ReadException;

import org.w3c.dom.Node;

/** Configures a port from its portgraphics element when the port rejects the configuration name. */
interface PortConfigurator {
  void configure(EdgeHit hit, Node node, ReadContext ctx) throws ReadException;
}
