package graphml.realizer.input;

/**
 * A node listener that does nothing; subclasses override what they need.
 */
public abstract class B implements v {
  public void O(A event) {
  }
}
