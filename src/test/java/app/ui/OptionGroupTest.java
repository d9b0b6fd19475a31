/*
 * Checks OptionGroup membership, which is recorded on both sides, since each member keeps a
 * collection of its groups under OptionItem.groupsKey. It also checks that group property events
 * carry the group as source and fire only on a real change, and that ObservableBean replays a
 * vetoed change to its listeners.
 */
package app.ui;

import static org.junit.jupiter.api.Assertions.*;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.Test;

class OptionGroupTest {
  @Test
  void membershipIsTwoWayAndEventsComeFromTheGroup() {
    OptionGroup g = new OptionGroup();
    OptionGroup h = new OptionGroup();
    ObjectValue a = new ObjectValue("a", 1);
    assertFalse(g.iterator().hasNext());
    g.addMember(a);
    h.addMember(a);
    assertTrue(g.containsMember(a));
    // Being in two groups gives two entries; once the item leaves both, the property is gone
    // altogether rather than left empty.
    assertEquals(2, ((Collection) a.getProperty(OptionItem.groupsKey)).size());
    Iterator it = g.iterator();
    assertSame(a, it.next());
    // The member iterator does not support removal.
    assertThrows(UnsupportedOperationException.class, it::remove);
    g.removeMember(a);
    assertFalse(g.containsMember(a));
    h.removeMember(a);
    assertNull(a.getProperty(OptionItem.groupsKey));

    List<PropertyChangeEvent> events = new ArrayList<>();
    g.addPropertyChangeListener(OptionGroup.titleKey, events::add);
    g.setProperty(OptionGroup.titleKey, "T");
    g.setProperty(OptionGroup.titleKey, "T");
    g.removeProperty(OptionGroup.titleKey);
    // Setting the same title twice fires once; the second event comes from removing it.
    assertEquals(2, events.size());
    assertSame(g, events.get(0).getSource());
    assertNull(g.getProperty(OptionGroup.titleKey));
  }

  @Test
  void vetoRollsBackToEveryListener() {
    Object owner = new Object();
    ObservableBean bean = new ObservableBean(owner);
    List<String> seen = new ArrayList<>();
    bean.addVetoableChangeListener(e -> seen.add(e.getOldValue() + ">" + e.getNewValue()));
    bean.addVetoableChangeListener("size", e -> {
      if (Integer.valueOf(9).equals(e.getNewValue())) throw new PropertyVetoException("too big", e);
    });
    assertThrows(PropertyVetoException.class, () -> bean.fireVetoableChange("size", 1, 9));
    // The general listener records 1>9, the size listener then vetoes, and the rollback event 9>1
    // reaches the general listener too.
    assertEquals(List.of("1>9", "9>1"), seen);
  }
}
