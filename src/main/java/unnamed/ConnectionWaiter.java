package unnamed;

public final class ConnectionWaiter extends Thread {

  private CursorHandle datastore;
  private int retries;
  public int readyState = 1;
  public int timedOutState = 2;
  private int pendingState = 3;
  volatile int state = pendingState;

  // Starts a connection attempt and waits up to retries + 4 seconds for it to leave the pending state;
  // if it is still pending, the datastore is disconnected.
  public ConnectionWaiter(CursorHandle handle, int retryCount) {
    retries = retryCount;
    state = pendingState;
    datastore = handle;
    new ConnectionAttempt(handle, retryCount, this);
    int i = 1;
    while (i < retries + 5 && state == pendingState) {
      i++;
      try {
        sleep(1000);
      } catch ( InterruptedException interrupted ) {
        Thread.currentThread().interrupt();
        break;
      }
    } //end while
    if ( state == pendingState)  {
      state = timedOutState;
      try {
        datastore.getCurrentDatastore().disconnect();
      } catch ( Exception ignored) {}
    }
  }
}
