/*
 * Base for navigator background tasks: interrupt records the request in a volatile flag before
 * calling SwingWorker3's own interrupt, so the work code can poll checkInterrupted.
 */
package de.gallanix.lfu.navigator;

import de.gallanix.lib.tools.swingworker.SwingWorker3;

public abstract class NavigatorWorker extends SwingWorker3 {
  
  // fields
  
  protected volatile boolean interruptRequested = false;

  public void interrupt() {
    interruptRequested = true;

    super.interrupt();
  }
  
  protected boolean checkInterrupted() {
    return interruptRequested;
  }
  
  public abstract boolean isWorking();

  public abstract String getWorkDescription();
}
