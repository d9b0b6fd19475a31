package app.graph.edit;

/** An undoable graph command. */
public abstract class Command implements Toggle {
}
