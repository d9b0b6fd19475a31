package app.graph.edit;

import java.awt.print.PageFormat;

/** Applies a page format chosen in the page dialog to the print job (on the event thread). */
class PageFormatUpdater implements Runnable {
  private final PageSetupRunnable setup;
  private final PageFormat format;

  PageFormatUpdater(PageSetupRunnable setup, PageFormat format) {
    this.setup = setup;
    this.format = format;
  }

  public void run() {
    PrintJob.setPageFormat(PageSetupRunnable.getJob(setup), format);
  }
}
