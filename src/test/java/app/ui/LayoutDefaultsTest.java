/*
 * Checks ValidatingPanel's cached preferred size, the UiDefaults fallbacks when UIManager holds an
 * unusable or missing entry, and PropertiesStringSource lookups.
 */
package app.ui;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Dimension;
import java.util.Properties;

import javax.swing.JLabel;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;

import app.render.font.PlusIcon;

class LayoutDefaultsTest {
  @Test
  void validatingPanelCachesItsSize() {
    ValidatingPanel validating = new ValidatingPanel();
    assertTrue(validating.isValidateRoot());
    Dimension first = validating.getPreferredSize();
    validating.add(new JLabel("a longer text"));
    // The preferred size is computed once and the same object is returned after a child is added;
    // only an explicit setPreferredSize replaces it.
    assertSame(first, validating.getPreferredSize());
    validating.setPreferredSize(new Dimension(50, 60));
    assertEquals(new Dimension(50, 60), validating.getPreferredSize());
  }

  @Test
  void uiDefaultsFallBackAndStringsLookUp() {
    // A string is put where an icon is expected, so the icons fall back to PlusIcon and
    // ExpandedIcon; the finally block removes the keys so later tests see the normal defaults.
    UIManager.put("Tree.collapsedIcon", "none");
    UIManager.put("Tree.expandedIcon", "none");
    try {
      assertTrue(UiDefaults.collapsedIcon() instanceof PlusIcon);
      assertTrue(UiDefaults.expandedIcon() instanceof ExpandedIcon);
    } finally {
      UIManager.put("Tree.collapsedIcon", null);
      UIManager.put("Tree.expandedIcon", null);
    }
    UIManager.put("ItemEditor.undefined", Color.pink);
    assertEquals(Color.pink, UiDefaults.undefinedColor());
    UIManager.put("ItemEditor.undefined", null);
    // With the key removed, and for a key never set, the colour is OptionItem.fallbackColor.
    assertEquals(OptionItem.fallbackColor, UiDefaults.undefinedColor());
    assertEquals(OptionItem.fallbackColor, UiDefaults.defaultColor("NoSuch.key"));

    Properties p = new Properties();
    p.setProperty("title", "Title");
    PropertiesStringSource source = new PropertiesStringSource(p);
    assertEquals("Title", source.lookup("title"));
    // A key missing from the properties comes back as itself.
    assertEquals("other", source.lookup("other"));
  }
}
