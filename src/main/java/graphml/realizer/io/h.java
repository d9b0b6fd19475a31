package graphml.realizer.io;

/** Callback of an edge path element being written; writes nothing itself. */
class h {
  final o.V.n.write.XmlWriter n;

  h(o.V.n.write.XmlWriter writer) {
    n = writer;
  }

  void n_6(String polylineElement, String id, String key) {
  }
}
