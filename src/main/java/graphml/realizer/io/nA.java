package graphml.realizer.io;

import app.graph.Node;
import app.graph.edit.LabelBounds;
import graphml.realizer.output.WriteContext;

/** Write-registry entry that hands out the realizer of a node. */
interface nA {
  LabelBounds realizerOf(WriteContext ctx, Node node);
}
