// Stand-in for the host IDE's icon service (com.intellij.ui.IconManager): loads class-path icons, PNG through
// ImageIO and SVG through jsvg; cache keys and flags are not used.
package com.intellij.ui;

import com.github.weisj.jsvg.SVGDocument;
import com.github.weisj.jsvg.parser.SVGLoader;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.ImageIcon;

public final class IconManager {
  private static final IconManager INSTANCE = new IconManager();

  public static IconManager getInstance() {
    return INSTANCE;
  }

  /** Loads the resource at path through loader as an image icon; null if there is no such resource. */
  public Icon loadRasterizedIcon(String path, ClassLoader loader, int cacheKey, int flags) {
    URL url = loader.getResource(path);
    if (url == null)
      return null;
    if (!path.endsWith(".svg")) {
      try {
        BufferedImage image = ImageIO.read(url);
        return image == null ? null : new ImageIcon(image);
      } catch (IOException e) {
        throw new UncheckedIOException(e);
      }
    }
    SVGDocument document = new SVGLoader().load(url);
    if (document == null)
      return null;
    BufferedImage image = new BufferedImage((int) Math.ceil(document.size().width),
        (int) Math.ceil(document.size().height), BufferedImage.TYPE_INT_ARGB);
    Graphics2D g = image.createGraphics();
    document.render(null, g);
    g.dispose();
    return new ImageIcon(image);
  }
}
