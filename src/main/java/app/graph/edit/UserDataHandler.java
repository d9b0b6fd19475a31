package app.graph.edit;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/** Edge context hook: reads, writes and copies the user object of an edge. */
public interface UserDataHandler {
  Object readData(GraphEdge edge, ObjectInputStream in) throws IOException, ClassNotFoundException;

  void writeData(GraphEdge edge, Object data, ObjectOutputStream out) throws IOException;

  Object copyData(GraphEdge source, Object data, GraphEdge target);
}
