package app.ui;

import java.util.Iterator;

/**
 * A group of option items.
 */
interface StoreGroup {
  Store addMember(Store m);

  void removeMember(Store m);

  boolean containsMember(Store m);

  Iterator iterator();
}
