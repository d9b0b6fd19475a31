/*
 * Emits reversedPathRendering="true" on the inherited writer at the first handle call; the
 * per-instance firstCall flag suppresses later writes, and the handle arguments go unused.
 */
package graphml.realizer.io;

import graphml.realizer.output.XmlWriter;

final class ReversedPathRenderingHandler extends PathElementHandler {

  private boolean firstCall = true;

  ReversedPathRenderingHandler(XmlWriter serializer) {
    super(serializer);
  }

  // the attribute is written only once
  void handle(String polylineElement, String id, String key) {
    if (firstCall) {
      firstCall = false;
      writer.writeAttribute(
        "reversedPathRendering", "true");
    }

  }
}
