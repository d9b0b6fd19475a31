package app.graph.edit;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Stores, reads and copies the user data attached to a NodeRealizer. A copy is given both the
 * source and the target owner.
 */
public interface UserDataSerializer {
  void storeUserData(NodeRealizer owner, Object data, ObjectOutputStream out) throws IOException;

  Object readUserData(NodeRealizer owner, ObjectInputStream in) throws IOException;

  Object copyUserData(NodeRealizer source, Object data, NodeRealizer target);
}
