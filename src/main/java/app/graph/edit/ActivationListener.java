/*
 * Callback interface whose single method receives an edge realizer to act on.
 */
package app.graph.edit;

public interface ActivationListener {
  void apply(EdgeRealizer edge);
}
