package app.graph.edit;

/**
 * A resumable step of a search: each call does some work; true means the step is finished.
 */
interface SearchStep {
  boolean step();
}
