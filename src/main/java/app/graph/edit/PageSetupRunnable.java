/*
 * Shows a page dialog seeded with the print context's current page format, then hands the returned
 * format to the Swing event thread.
 */
package app.graph.edit;

import java.awt.print.PageFormat;

import javax.swing.SwingUtilities;

class PageSetupRunnable implements Runnable {
  private final PrintJob job;
  private final PrintContext printContext;
    PageSetupRunnable(PrintContext context, PrintJob job) { 
      printContext = context;
      this.job = job;
    }
    public void run() {
      final PageFormat format = PrintJob.getPrinterJob(PrintContext.getPrintJob(printContext)).pageDialog(PrintJob.getPageFormat(PrintContext.getPrintJob(printContext)));
      // Passing this runnable along keeps the stored job reachable through getJob.
      SwingUtilities.invokeLater(new PageFormatUpdater(this, format));
    }
    static final PrintJob getJob(PageSetupRunnable psr) { return psr.job; }
}
