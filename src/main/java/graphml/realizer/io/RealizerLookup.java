package graphml.realizer.io;

import app.graph.Node;
import app.graph.edit.NodeRealizer;
import graphml.realizer.output.WriteContext;

/** Write-registry entry that hands out the realizer of a node. */
interface RealizerLookup {
  NodeRealizer realizerOf(WriteContext ctx, Node node);
}
