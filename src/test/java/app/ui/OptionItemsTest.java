/*
 * Checks value change events, vetoes and resets on ObjectValue, and how the typed items
 * BooleanValue, StringOptionItem, PasswordOptionItem and CommentOptionItem convert or refuse
 * values.
 */
package app.ui;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class OptionItemsTest {
  @Test
  void valueEventsOnlyOnRealChangeAndVetoKeepsValue() {
    ObjectValue v = new ObjectValue("v", "a");
    List<String> seen = new ArrayList<>();
    v.addPropertyChangeListener(OptionItem.PROPERTY, e -> seen.add(e.getOldValue() + ">" + e.getNewValue()));
    v.addVetoableChangeListener(e -> {
      if ("x".equals(e.getNewValue())) throw new PropertyVetoException("no", e);
    });
    // Setting the current value fires nothing and the vetoed x leaves b in place, so only a>b and,
    // from the first reset, b>a are recorded; the second reset changes nothing.
    v.setValue("a");
    v.setValue("b");
    v.setValue("x");
    assertEquals("b", v.getValue());
    v.resetValue();
    v.resetValue();
    assertEquals(List.of("a>b", "b>a"), seen);
    assertEquals("a", v.getDefaultValue());
  }

  @Test
  void typedItemsConvertTheirValues() {
    BooleanValue b = new BooleanValue("b", false);
    // The string TRUE is parsed to Boolean.TRUE, while the value class reported is the primitive
    // boolean.
    b.setValue("TRUE");
    assertEquals(Boolean.TRUE, b.getValue());
    assertEquals("true", b.toDisplayString());
    assertEquals(boolean.class, b.getValueClass());

    StringOptionItem s = new StringOptionItem("s", "x");
    s.setValue(Integer.valueOf(5));
    assertEquals("5", s.getStringValue());
    List<PropertyChangeEvent> events = new ArrayList<>();
    s.addPropertyChangeListener(StringOptionItem.CONVERTER_KEY, events::add);
    s.setConverter(ColorText.forOption(null));
    // A second converter from the same call fires no further event; once set, a Color is stored as
    // its hex text, red giving #ff0000.
    s.setConverter(ColorText.forOption(null));
    assertEquals(1, events.size());
    s.setValue(Color.red);
    assertEquals("#ff0000", s.getValue());

    assertEquals("Password", new PasswordOptionItem("p", "secret").getTypeName());
    CommentOptionItem c = new CommentOptionItem("hello", 14);
    // A comment item keeps its text and ignores setValue; a font size of 0 stores no attribute at
    // all.
    c.setValue("other");
    assertEquals("hello", c.getValue());
    assertEquals("Comment", c.getTypeName());
    assertEquals(14, c.getAttribute(CommentOptionItem.FONT_SIZE_KEY));
    assertNull(new CommentOptionItem("t", 0).getAttribute(CommentOptionItem.FONT_SIZE_KEY));
  }
}
