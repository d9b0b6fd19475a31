package graphml.realizer.io;

final class ReversedPathRenderingHandler extends h {

  private boolean firstCall = true;

  ReversedPathRenderingHandler(graphml.realizer.output.XmlWriter serializer) {
    super(serializer);
  }

  // the attribute is written only once
  void n_6(String polylineElement, String id, String key) {
    // The flag is kept per instance, and the arguments are not used.
    if (firstCall) {
      firstCall = false;
      n.writeAttribute(
        "reversedPathRendering", "true");
    }

  }
}
