package app.graph.edit;

/** Hit tests the document of a view. */
public interface HitTestProvider {
  HitResult hitTest(double x, double y, int hitFilter, boolean currentObjectOnly);
}
