/*
 * Runs loader.load(index) on its own thread, started by the constructor, and reports success or
 * any exception through the watchdog's shared state field.
 */
package unnamed;

public final class StatusThread extends Thread
{

private Loader loader;
private DisconnectWatchdog status;
private int index;
private int retryLimit = 3;

public StatusThread(Loader p, int p_index, DisconnectWatchdog w) 
{

		index = p_index;
		loader = p;
		status = w;
		start();

}

@Override
public final void run() 
{

	try {
		loader.load(index);
		status.state = status.stateReady;
	}
	catch (Exception e) {
		status.state = status.stateTimedOut;
	}
}
}
