package app.graph.style;

/**
 * A style of connectors; DEFAULT is the plain one.
 */
public class Style {
  public static final Style DEFAULT = new Style();
}
