package graphml.realizer.io;

import app.graph.edit.NodeRealizer;
import graphml.realizer.input.ReadContext;
import graphml.realizer.input.ReadException;
import graphml.realizer.output.WriteContext;
import graphml.realizer.output.WriteException;
import graphml.realizer.output.XmlWriter;

import org.w3c.dom.Node;

/** Reads and writes one kind of node realizer as an element of its own name. */
public interface NodeRealizerSerializer {
  String getName();

  String getNamespace();

  /** The realizer class written by this serializer; null for any. */
  Class getRealizerType();

  boolean canSerialize(NodeRealizer realizer, WriteContext ctx);

  void writeAttributes(NodeRealizer realizer, XmlWriter writer, WriteContext ctx) throws WriteException;

  void writeRealizer(NodeRealizer realizer, XmlWriter writer, WriteContext ctx) throws WriteException;

  NodeRealizer readRealizer(Node element, ReadContext ctx) throws ReadException;
}
