package app.graphml.io;

import graphml.realizer.input.Y;

import org.w3c.dom.Element;

class EdgeGraphicsRegistrar implements Y {
    private final GraphmlFactory factory;

    EdgeGraphicsRegistrar(GraphmlFactory factory) {
        this.factory = factory;
    }

    public void n(graphml.realizer.input.p eventArgs) {
        Element data = eventArgs.n();
        EdgeGraphicsReader nodeGraphicsReader = new EdgeGraphicsReader();
        // Offers the reader only when eventArgs.n_4() is false and the element's yfiles.type is
        // "edgegraphics". A reader is created on every event.
        if (!eventArgs.n_4() && nodeGraphicsReader.isEdgeGraphics(data)) {
            eventArgs.n(nodeGraphicsReader);
        }
    }
}
