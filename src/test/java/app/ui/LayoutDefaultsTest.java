package app.ui;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.util.Properties;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;

import app.render.font.PlusIcon;

class LayoutDefaultsTest {
  @Test
  void layoutHelpersApplySpecsAndCacheSizes() {
    ConstrainedGridBagLayout layout = new ConstrainedGridBagLayout();
    JPanel panel = new JPanel(layout);
    JLabel label = new JLabel("x");
    ConstraintSpec spec = new ConstraintSpec();
    spec.gridx = 2;
    spec.anchor = ConstraintSpec.LINE_END;
    panel.add(label, spec);
    GridBagConstraints applied = layout.getConstraints(label);
    assertEquals(2, applied.gridx);
    assertEquals(GridBagConstraints.EAST, applied.anchor);
    assertThrows(IllegalArgumentException.class, () -> panel.add(new JLabel(), "north"));

    label.setMinimumSize(new Dimension(33, 5));
    assertEquals(33, new MinWidthMeasurer().minimumWidth(label));

    ValidatingPanel validating = new ValidatingPanel();
    assertTrue(validating.isValidateRoot());
    Dimension first = validating.getPreferredSize();
    validating.add(new JLabel("a longer text"));
    assertSame(first, validating.getPreferredSize());
    validating.setPreferredSize(new Dimension(50, 60));
    assertEquals(new Dimension(50, 60), validating.getPreferredSize());
  }

  @Test
  void uiDefaultsFallBackAndStringsLookUp() {
    UIManager.put("Tree.collapsedIcon", "none");
    UIManager.put("Tree.expandedIcon", "none");
    try {
      assertTrue(UiDefaults.collapsedIcon() instanceof PlusIcon);
      assertTrue(UiDefaults.expandedIcon() instanceof TreeStore);
    } finally {
      UIManager.put("Tree.collapsedIcon", null);
      UIManager.put("Tree.expandedIcon", null);
    }
    UIManager.put("ItemEditor.undefined", Color.pink);
    assertEquals(Color.pink, UiDefaults.undefinedColor());
    UIManager.put("ItemEditor.undefined", null);
    assertEquals(Store.fallbackColor, UiDefaults.undefinedColor());
    assertEquals(Store.fallbackColor, UiDefaults.defaultColor("NoSuch.key"));

    Properties p = new Properties();
    p.setProperty("title", "Title");
    PropertiesStringSource source = new PropertiesStringSource(p);
    assertEquals("Title", source.lookup("title"));
    assertEquals("other", source.lookup("other"));
  }
}
