/*
 * Starts a StatusThread with the loader, the timeout and itself, then sleeps in the constructing
 * thread until state leaves pending or time runs out; if it is still pending, it marks the wait
 * timed out and disconnects the loader's current datastore, ignoring any error.
 */
package unnamed;

public final class DisconnectWatchdog extends Thread {

    private Loader owner;
    private int timeoutSeconds;
    public int stateReady = 1;
    public int stateTimedOut = 2;
    private int statePending = 3;
    volatile int state = this.statePending;

    public DisconnectWatchdog(Loader loader, int timeout) {
        this.timeoutSeconds = timeout;
        this.state = this.statePending;
        this.owner = loader;
        new StatusThread(loader, timeout, this);

        // Runs at most timeout+4 one-second sleeps (timeout 10 gives seconds 1 to 14). An
        // interrupt restores the flag and ends the wait early.
        for(int second = 1; second < this.timeoutSeconds + 5 && this.state == this.statePending; ++second) {
            try {
                sleep(1000L);
            } catch (InterruptedException interrupted) {
                Thread.currentThread().interrupt();
                break;
            }
        }

        if(this.state == this.statePending) {
            this.state = this.stateTimedOut;

            try {
                this.owner.getCurrentDatastore().disconnect();
            } catch (Exception ignored) {
                ;
            }
        }

    }
}
