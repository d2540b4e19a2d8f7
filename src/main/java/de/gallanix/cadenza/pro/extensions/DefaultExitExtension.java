/*
 * Passes program exit and shutdown-listener registration straight through to the shared
 * CadenzaSystem instance, so callers reach it only through the extension interface.
 */
package de.gallanix.cadenza.pro.extensions;

import de.gallanix.cadenza.core.CadenzaSystem;
import de.gallanix.cadenza.core.extensions.IExitProgramExtension;
import de.gallanix.lib.shutdown.IShutdownListener;

public class DefaultExitExtension implements IExitProgramExtension {

  @Override
  public void exit() {
    // Always exits with status code 0, the normal-termination code.
    CadenzaSystem.getInstance().exit(0);
  }

  @Override
  public void addShutdownListener(IShutdownListener listener) {
    CadenzaSystem.getInstance().addShutdownListener(listener);
  }

  @Override
  public void removeShutdownListener(IShutdownListener listener) {
    CadenzaSystem.getInstance().removeShutdownListener(listener);
  }
}
