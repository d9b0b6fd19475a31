package graphml.realizer.io;

import graphml.realizer.output.DataWriter;

/** Describes a data element: name, description, writer and value. */
interface ElementMetadata {
  String getName();

  String getDescription();

  DataWriter getType();

  Object getValue();
}
