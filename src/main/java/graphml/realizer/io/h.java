package graphml.realizer.io;

/** Callback of an edge path element being written; writes nothing itself. */
class h {
  final graphml.realizer.output.XmlWriter n;

  h(graphml.realizer.output.XmlWriter writer) {
    n = writer;
  }

  void n_6(String polylineElement, String id, String key) {
  }
}
