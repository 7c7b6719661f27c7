package unnamed;

// Runs sqldesktop with the given arguments, e.g. on another thread.
final class SqlDesktopRunner implements Runnable {
  private String[] args;
  SqlDesktopRunner(String[] parameterLine) { args = parameterLine; }
  public final void run() { sqldesktop.start(args); }
}
