package app.graph.edit;

import java.util.ArrayList;
import java.util.List;

/**
 * A resumable step of a search: each call does some work; true means the step is finished.
 */
interface SearchStep {
  boolean step();

  /** Runs the step until it is finished; returns what it handed on to handedOn, in order. */
  static List drain(SearchStep step, List handedOn) {
    List all = new ArrayList();
    boolean done;
    do {
      done = step.step();
      all.addAll(handedOn);
      handedOn.clear();
    } while (!done);
    return all;
  }
}
