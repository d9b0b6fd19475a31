package app.graph.edit;

/** The printing of a view: holds its print job. */
public class PrintContext {
  private final PrintJob printJob;

  public PrintContext(PrintJob printJob) {
    this.printJob = printJob;
  }

  static PrintJob getPrintJob(PrintContext context) {
    return context.printJob;
  }

  /** Opens the page dialog (off the event thread) and applies the chosen format. */
  public void pageSetup() {
    new Thread(new PageSetupRunnable(this, printJob)).start();
  }
}
