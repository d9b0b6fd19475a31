package graphml.realizer.io;

import graphml.realizer.output.XmlWriter;

/** Callback of an edge path element being written; writes nothing itself. */
class PathElementHandler {
  final XmlWriter writer;

  PathElementHandler(XmlWriter writer) {
    this.writer = writer;
  }

  void handle(String polylineElement, String id, String key) {
  }
}
