package de.gallanix.cadenza.pro.fileopen;

import de.gallanix.lib.io.DisyIOException;

/**
 * Runs an external application from a command and its arguments.
 */
public interface IExternalApplicationExecutor {

  public void execute(String[] command) throws DisyIOException;

}
