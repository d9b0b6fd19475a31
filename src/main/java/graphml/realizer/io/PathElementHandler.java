package graphml.realizer.io;

/** Callback of an edge path element being written; writes nothing itself. */
class PathElementHandler {
  final graphml.realizer.output.XmlWriter writer;

  PathElementHandler(graphml.realizer.output.XmlWriter writer) {
    this.writer = writer;
  }

  void handle(String polylineElement, String id, String key) {
  }
}
