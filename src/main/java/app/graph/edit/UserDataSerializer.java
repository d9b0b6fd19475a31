package app.graph.edit;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Stores, reads and copies the user data attached to a LabelBounds. A copy is given both the
 * source and the target owner.
 */
public interface UserDataSerializer {
  void storeUserData(LabelBounds owner, Object data, ObjectOutputStream out) throws IOException;

  Object readUserData(LabelBounds owner, ObjectInputStream in) throws IOException;

  Object copyUserData(LabelBounds source, Object data, LabelBounds target);
}
