package app.ui;

import java.util.Iterator;

/**
 * A group of option items.
 */
interface MemberGroup {
  OptionItem addMember(OptionItem m);

  void removeMember(OptionItem m);

  boolean containsMember(OptionItem m);

  Iterator iterator();
}
