/*
 * Produces a Sample for a NodeRealizer, given the double parameter inc.
 */
package app.graph.edit;

public interface PathSampler {
  public app.graph.path.Sample sample(NodeRealizer src, double inc);
}
