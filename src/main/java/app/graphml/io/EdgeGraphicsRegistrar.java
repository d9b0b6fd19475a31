package app.graphml.io;

import graphml.realizer.input.KeyReaderRequest;
import graphml.realizer.input.KeyReaderProvider;

import org.w3c.dom.Element;

class EdgeGraphicsRegistrar implements KeyReaderProvider {
    private final GraphmlFactory factory;

    EdgeGraphicsRegistrar(GraphmlFactory factory) {
        this.factory = factory;
    }

    public void offerReader(KeyReaderRequest request) {
        Element data = request.keyElement();
        EdgeGraphicsReader reader = new EdgeGraphicsReader();
        // Offers the reader only when request.hasHandler() is false and the element's yfiles.type is
        // "edgegraphics". A reader is created on every event.
        if (!request.hasHandler() && reader.isEdgeGraphics(data)) {
            request.offer(reader);
        }
    }
}
