package app.graphml.io;

import graphml.realizer.input.KeyReaderRequest;
import graphml.realizer.input.KeyReaderProvider;

import org.w3c.dom.Element;

class NodeGraphicsRegistrar implements KeyReaderProvider {
    private final GraphmlFactory factory;

    NodeGraphicsRegistrar(GraphmlFactory factory) {
        this.factory = factory;
    }

    public void offerReader(KeyReaderRequest request) {
        Element data = request.keyElement();
        NodeGraphicsReader reader = new NodeGraphicsReader();
        // Offers the reader only when request.hasHandler() is false and the element's yfiles.type is
        // "nodegraphics". A reader is created on every event, even when it is not offered.
        if (!request.hasHandler() && reader.isNodeGraphics(data)) {
            request.offer(reader);
        }
    }
}
