/*
 * Holds a printer job and the page format it prints with. Only the format can change:
 * PageFormatUpdater replaces it through setPageFormat once a format is chosen in the page dialog.
 */
package app.graph.edit;

import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;

/** A printer job and the page format it prints with. */
public class PrintJob {
  private final PrinterJob printerJob;
  /**
   * Not final, so a later getPageFormat returns the newly chosen format.
   */
  private PageFormat pageFormat;

  public PrintJob(PrinterJob printerJob, PageFormat pageFormat) {
    this.printerJob = printerJob;
    this.pageFormat = pageFormat;
  }

  static PrinterJob getPrinterJob(PrintJob job) {
    return job.printerJob;
  }

  static PageFormat getPageFormat(PrintJob job) {
    return job.pageFormat;
  }

  static void setPageFormat(PrintJob job, PageFormat format) {
    job.pageFormat = format;
  }
}
