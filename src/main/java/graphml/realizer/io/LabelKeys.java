package graphml.realizer.io;

/** Read-context keys of the label readers. */
final class LabelKeys {
  /** The realizer being read, to which nested labels are added. */
  static final Object EDGE_LABEL = RealizerSerializerBase.realizerKey;

  private LabelKeys() {
  }
}
