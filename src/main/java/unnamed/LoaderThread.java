package unnamed;

/**
 * Thread class used to execute a DatastoreSettings loading operation in its own thread.
 */
public final class LoaderThread extends Thread {

  private DatastoreSettings loader;
  private ProgressState progress;
  private int index;
  private int retries = 3;

/**
 * Takes the context of the loading operation in the form of
 *   i) the DatastoreSettings to load from;
 *   ii) the index of the settings instance to be loaded; and
 *   iii) a mutable ProgressState object that is updated when
 *   the load operation is complete.
 * The thread is started right away.
 */
public LoaderThread(DatastoreSettings loader, int index, ProgressState progress) {
  super();
  this.index = index;
  this.loader = loader;
  this.progress = progress;
  // The thread starts only after every field is set, so run() sees them. Callers must not call
  // start() again, which would throw IllegalThreadStateException.
  start();
}
/**
 * Calls {@link DatastoreSettings#load(int)} and sets the progress
 * state to its success state, or to its failure state if the load throws.
 */
@Override
public final void run() {
  
  try{
    loader.load(index);
    progress.state = progress.successState;
  } catch (Exception e) {
    progress.state = progress.failureState;
  } 
}
}
