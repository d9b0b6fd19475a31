/*
 * Checks that every icon constant from the two holder classes loads as a 16 by 16 icon, checking
 * width and height separately.
 */
package icons;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.Icon;

import org.junit.jupiter.api.Test;

class IconHoldersTest {
  @Test
  void holdersLoadTheirIconsAtThePlaceholdersSize() {
    for (Icon icon : new Icon[] {PlatformSshIcons.PortForwarding, PlatformDebuggerParallelStacksIcons.FitSelected,
        PlatformDebuggerParallelStacksIcons.ParallelStacks}) {
      assertEquals(16, icon.getIconWidth());
      assertEquals(16, icon.getIconHeight());
    }
  }
}
