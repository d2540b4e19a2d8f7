package de.gallanix.cadenza.core.extensions;

import de.gallanix.lib.shutdown.IShutdownListener;

/**
 * Platform extension that owns application shutdown. Listeners take part only when registered
 * before exit() is called.
 */
public interface IExitProgramExtension
    extends
      IPlatformExtension {

  /**
   * This method shuts down the application. It calls all of the {@link IShutdownListener}s
   * registered in this IExitProgram and then shuts down the application.
   */
  public void exit();
  
  /**
   * This method registers a listener that should be called during an application shutdown.
   * The shutdown process is only started with a call to {@link #exit()}.
   */
  public void addShutdownListener(IShutdownListener listener);
  
  /**
   * This method removes a {@link IShutdownListener} that was previously registered.
   */
  public void removeShutdownListener(IShutdownListener listener);
}
