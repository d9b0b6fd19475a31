package o.V.n.write;

import o.V.n.o.M;

/**
 * A write listener that does nothing; subclasses override what they need.
 */
public class WriteEventAdapter implements M {
  public void markFolderType(WriteEvent event) {
  }
}
