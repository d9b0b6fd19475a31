package app.graph.edit;

/** A text strip that is attached to a page owner. */
public interface LabelProvider {
  void attach(LabelOwner owner);
}
