package graphml.realizer.io;

/** Creates the nodes and edges of a view graph that is read. */
class Z extends graphml.realizer.GraphMLHandler.GraphFactory {
}
