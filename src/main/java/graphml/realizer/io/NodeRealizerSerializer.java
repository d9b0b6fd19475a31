package graphml.realizer.io;

import app.graph.edit.NodeRealizer;
import o.V.n.read.ReadContext;
import o.V.n.read.ReadException;
import o.V.n.write.WriteContext;
import o.V.n.write.WriteException;
import o.V.n.write.XmlWriter;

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
