package app.graph.edit;

/** A unit of work; execute returns whether it is done. */
interface Task {
  boolean execute();
}
