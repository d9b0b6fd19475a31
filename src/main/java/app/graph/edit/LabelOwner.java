package app.graph.edit;

import java.awt.Graphics2D;
import java.awt.print.PageFormat;

/** What a printed text strip is laid out for: the page's graphics and format. */
public class LabelOwner {
  Graphics2D canvas;
  PageFormat pageFormat;

  public LabelOwner(Graphics2D canvas, PageFormat pageFormat) {
    this.canvas = canvas;
    this.pageFormat = pageFormat;
  }
}
