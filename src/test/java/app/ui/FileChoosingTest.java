/*
 * Drives the file and URL chooser actions without showing a dialog, by storing under
 * Settings.FILE_CHOOSER_KEY a JFileChooser subclass that approves a preset file at once. Each
 * action is run with a null event, and the test reads back the string written into its
 * StringOptionItem. A separate test checks which names IconFileFilter accepts.
 */
package app.ui;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JFileChooser;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileChoosingTest {
  /** Approves its preset file instead of showing a dialog. */
  static final class Approving extends JFileChooser {
    final File file;

    Approving(File file) {
      this.file = file;
    }

    /**
     * Sets the preset file before returning approval, so the caller's getSelectedFile sees it; no
     * dialog is built and parent is ignored.
     */
    public int showOpenDialog(Component parent) {
      setSelectedFile(file);
      return APPROVE_OPTION;
    }
  }

  @Test
  void choosersWriteThePathOrUrl(@TempDir Path dir) throws Exception {
    File icon = Files.createFile(dir.resolve("a.PNG")).toFile();
    File missing = dir.resolve("gone.txt").toFile();

    StringOptionItem file = new StringOptionItem("f", "");
    file.setProperty(Settings.FILE_CHOOSER_KEY, new Approving(missing));
    file.setProperty("FileOptionItem.prefixFileProtocol", Boolean.TRUE);
    // Marking the item undefined lets the test show that choosing a file clears the flag.
    file.setUndefined(true);
    FileOptionEditor fileEditor = new FileOptionEditor(file);
    new FileChooserAction(fileEditor).actionPerformed(null);
    assertEquals("file://" + dir.toFile().getCanonicalPath(), file.getValue());
    assertFalse(file.isUndefined());

    StringOptionItem url = new StringOptionItem("u", "");
    url.setProperty(Settings.FILE_CHOOSER_KEY, new Approving(icon));
    new UrlChooserAction(new UrlOptionEditor(url)).actionPerformed(null);
    assertEquals(icon.toURI().toURL().toString(), url.getValue());

    StringOptionItem path = new StringOptionItem("p", "default");
    path.setProperty(Settings.FILE_CHOOSER_KEY, new Approving(icon));
    FileChooserControl control = new FileChooserControl(path);
    new BrowseFileAction(control).actionPerformed(null);
    // The browse action stores the canonical path with forward slashes whatever the platform
    // separator, so C:\tmp\a.PNG would become C:/tmp/a.PNG.
    assertEquals(icon.getCanonicalPath().replace(File.separatorChar, '/'), path.getValue());
    // After the forwarded action, both the item and the control's text field hold "default" again.
    new ForwardingActionListener(control).actionPerformed(null);
    assertEquals("default", path.getValue());
    assertEquals("default", control.textControl().getTextField().getText());
  }

  @Test
  void iconFilterTakesImagesAndFolders(@TempDir Path dir) {
    IconFileFilter filter = new IconFileFilter();
    assertTrue(filter.accept(dir.toFile()));
    // Upper-case extensions match as well as lower-case ones.
    assertTrue(filter.accept(new File("a.PNG")));
    assertTrue(filter.accept(new File("b.jpeg")));
    assertFalse(filter.accept(new File("c.svg")));
    assertFalse(filter.accept(new File("noext")));
    // A name that is only a dot and letters yields no extension.
    assertNull(IconFileFilter.getExtension(new File(".hidden")));
  }
}
