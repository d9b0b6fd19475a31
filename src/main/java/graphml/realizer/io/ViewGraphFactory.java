package graphml.realizer.io;

import graphml.realizer.GraphMLHandler;

/** Creates the nodes and edges of a view graph that is read. */
class ViewGraphFactory extends GraphMLHandler.GraphFactory {
}
