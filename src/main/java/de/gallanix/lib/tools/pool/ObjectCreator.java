package de.gallanix.lib.tools.pool;

/**
 * Creates new objects for a ThreadedPool in the background: e.g. while a thread
 * uses some object, a new one can be created, so that after returning, the
 * waiting thread can use this object without waiting for the creation of the
 * object. Several requests arriving before the creator runs are handled as a
 * single request.
 */
public class ObjectCreator implements Runnable {

  // a pointer to the pool.
  private ThreadedPool _owner;

  // indicates whether a request is pending.
  private boolean _requestPending;

  /**
   * Create a new Creator
   * 
   * @param owner
   *          the ThreadedPool for which new objects will be created.
   */
  public ObjectCreator(ThreadedPool owner) {
    _owner = owner;
  }

  /**
   * listens for a creation request and creates a new Object of the pool's type,
   * if such a request is pending.
   * 
   * @see java.lang.Runnable#run()
   */
  public synchronized void run() {
    // The monitor is held for the whole loop and released only inside wait(), so askForObject can
    // run only while this thread waits.
    boolean needToCreate = false;
    while (true) {
      try {
        // Because the flag is a boolean, several requests made before this check collapse into one
        // creation.
        if (_requestPending) {
          needToCreate = _requestPending;
          _requestPending = false;
          if (needToCreate) {
            // if there is a request in the queue and this request shall be
            // performed, then create and add another object.
            _owner.createAndAddObject();
          }
        }
        else {
          // otherwise wait.
          wait();
        }
      }
      catch (InterruptedException e) {
        // just keep running
      }
    }
  }

  /**
   * Add a new request to create a new object and notifies the waiting creator.
   * 
   */
  public synchronized void askForObject() {
    _requestPending = true;
    notify();
  }

}
