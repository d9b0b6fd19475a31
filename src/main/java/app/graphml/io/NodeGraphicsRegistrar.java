package app.graphml.io;

import graphml.realizer.input.Y;

import org.w3c.dom.Element;

class NodeGraphicsRegistrar implements Y {
    private final GraphmlFactory factory;

    NodeGraphicsRegistrar(GraphmlFactory factory) {
        this.factory = factory;
    }

    public void n(graphml.realizer.input.p eventArgs) {
        Element data = eventArgs.n();
        NodeGraphicsReader reader = new NodeGraphicsReader();
        // Offers the reader only when eventArgs.n_4() is false and the element's yfiles.type is
        // "nodegraphics". A reader is created on every event, even when it is not offered.
        if (!eventArgs.n_4() && reader.isNodeGraphics(data)) {
            eventArgs.n(reader);
        }
    }
}
