package graphml.realizer.io;

import graphml.realizer.output.DataWriter;
import graphml.realizer.output.WriteContext;
import graphml.realizer.output.WriteException;
import graphml.realizer.output.WriteRequest;
import graphml.realizer.output.XmlWriter;
import app.graph.edit.NodeRealizer;

class ExtensionWriter implements DataWriter {
    private final GraphMLSerializer serializer;

    ExtensionWriter(GraphMLSerializer owner) {
        serializer = owner;
    }

    /**
     * Handles only NodeRealizer values that the fallback writer accepts. Anything else leaves the
     * request unhandled for other writers.
     */
    public void write(WriteRequest request) throws WriteException {
        WriteContext ctx = request.context();

        Object value = request.value();
        if ((value instanceof NodeRealizer)) {
            NodeRealizer extension = (NodeRealizer) value;
            XmlWriter writer = ctx.writer();
            NodeRealizerSerializer realizerWriter = FallbackNodeRealizerSerializer.getInstance();
            try {
                if (realizerWriter.canSerialize(extension, ctx)) {
                    writer.writeStartElement(null, realizerWriter.getName(), realizerWriter.getNamespace());

                    // The attributes are written before the realizer content, and then the element
                    // is closed. The request is marked handled only after that, so an exception
                    // leaves it unhandled.
                    realizerWriter.writeAttributes(extension, writer, ctx);
                    realizerWriter.writeRealizer(extension, writer, ctx);
                    writer.endElement();
                    request.setHandled(true);
                }
            } catch (WriteException e) {
                throw e;
            }
        }
    }
}
