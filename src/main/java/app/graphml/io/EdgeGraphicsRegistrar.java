package app.graphml.io;

import graphml.realizer.input.KeyReaderProvider;

import org.w3c.dom.Element;

class EdgeGraphicsRegistrar implements KeyReaderProvider {
    private final GraphmlFactory factory;

    EdgeGraphicsRegistrar(GraphmlFactory factory) {
        this.factory = factory;
    }

    public void offerReader(graphml.realizer.input.KeyReaderRequest eventArgs) {
        Element data = eventArgs.keyElement();
        EdgeGraphicsReader nodeGraphicsReader = new EdgeGraphicsReader();
        // Offers the reader only when eventArgs.hasHandler() is false and the element's yfiles.type is
        // "edgegraphics". A reader is created on every event.
        if (!eventArgs.hasHandler() && nodeGraphicsReader.isEdgeGraphics(data)) {
            eventArgs.offer(nodeGraphicsReader);
        }
    }
}
