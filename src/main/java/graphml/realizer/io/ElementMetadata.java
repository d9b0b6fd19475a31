package graphml.realizer.io;

import o.V.n.write.DataWriter;

/** Describes a data element: name, description, writer and value. */
interface ElementMetadata {
  String getName();

  String getDescription();

  DataWriter getType();

  Object getValue();
}
