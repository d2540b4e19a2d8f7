package de.gallanix.cadenza.pro.fileopen;

import de.gallanix.lib.io.DisyIOException;

/**
 * Runs an external application from a command string.
 */
public interface IExternalApplicationExecutor {

  public void execute(String applicationString) throws DisyIOException;

}
