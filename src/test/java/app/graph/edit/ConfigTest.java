/*
 * Tests the global default configuration registries: named node configurations on a
 * ConfigurableRealizer, role lookup by class key, and a label configuration whose layout adjuster
 * changes a label's minimum size.
 */
package app.graph.edit;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import java.util.Map;
import org.junit.jupiter.api.Test;

class ConfigTest {
  @Test
  void namedNodeConfigurationsRefreshTheRealizer() {
    ConfigRegistry registry = ConfigRegistry.getDefault();
    int[] updates = {0};
    Map cfg = registry.createEmptyMap();
    cfg.put(NodeRenderer.class, (NodeRenderer) r -> updates[0]++);
    registry.putConfig("counted", cfg);
    ConfigurableRealizer realizer = new ConfigurableRealizer();
    assertEquals("DEFAULT", realizer.getConfiguration());
    // Setting the same name twice must call the counting renderer only once in total.
    realizer.setConfiguration("counted");
    realizer.setConfiguration("counted");
    assertEquals(1, updates[0]);
    assertEquals("counted", realizer.getConfiguration());
    // A copy keeps the configuration name.
    assertEquals("counted", ((ConfigurableRealizer) realizer.createCopy()).getConfiguration());
    assertThrows(IllegalArgumentException.class, () -> realizer.setConfiguration("unknown"));
    registry.removeConfig("counted");
    assertFalse(registry.getConfigNames().contains("counted"));
  }

  @Test
  void registriesHandOutTheRoles() {
    PointHitTest hit = (b, x1, y1, x2, y2, out) -> true;
    HotSpotPainter spots = (shape, g) -> { };
    Map cfg = new HashMap();
    cfg.put(PointHitTest.class, hit);
    cfg.put(HotSpotPainter.class, spots);
    cfg.put(NodeStyle.class, new app.render.font.GroupPainter());
    ConfigRegistry.getDefault().putConfig("roles", cfg);
    // Each role is stored under its interface class, both lookupValue and getImplementation must
    // return the very instance that was put in, and a role never put in yields null.
    ConfigurableRealizer realizer = new ConfigurableRealizer("roles");
    assertSame(hit, ConfigRegistry.getDefault().lookupValue(realizer.getConfiguration(), PointHitTest.class));
    assertSame(spots, ConfigRegistry.getDefault().getImplementation("roles", HotSpotPainter.class));
    assertTrue(ConfigRegistry.getDefault().getImplementation("roles", NodeStyle.class) instanceof app.render.font.GroupPainter);
    assertNull(ConfigRegistry.getDefault().lookupValue("roles", UserDataSerializer.class));
  }

  @Test
  void labelConfigurationAdjustsTheMinimumSize() {
    LabelConfigRegistry registry = LabelConfigRegistry.getDefault();
    // fit starts as a copy of the registry's current configurations, and these already map
    // LayoutAdjuster to a LabelLayoutAdjuster.
    registry.register("fit", registry.copyConfigs());
    assertTrue(registry.lookup("fit", LayoutAdjuster.class) instanceof LabelLayoutAdjuster);
    NodeRealizer node = new NodeRealizer();
    node.setSize(40, 12);
    NodeLabel label = node.createLabel();
    node.addLabel(label);
    label.setMinSize(30, 20);
    label.position = 3;
    registry.applyConfig(label, "fit");
    // At position 3 the minimum width grows from 30 to the node's width of 40 while the height
    // stays 20; getBounds runs before the sizes are read.
    label.getBounds();
    assertEquals(40, label.minWidth);
    assertEquals(20, label.minHeight);
    label.position = 1;
    label.setMinSize(30, 20);
    // Clearing the configuration with null and applying fit again, now at position 1, leaves the
    // minimum width at 30.
    registry.applyConfig(label, null);
    registry.applyConfig(label, "fit");
    label.getBounds();
    assertEquals(30, label.minWidth);
    assertTrue(label.currentConfig.adjuster.containsPoint(label, node.getCenterX(), node.getCenterY()));
    assertThrows(IllegalArgumentException.class, () -> registry.applyConfig(label, "none"));
    registry.unregister("fit");
  }
}
