/*
 * Runs an external command through IOUtilities and rewraps any IOException as a DisyIOException,
 * the checked type that the executor interface declares.
 */
package de.gallanix.cadenza.pro.fileopen;

import de.gallanix.lib.io.DisyIOException;
import de.gallanix.lib.io.IOUtilities;

import java.io.IOException;

public class DefaultApplicationExecutor implements IExternalApplicationExecutor {

  @Override
  public void execute(String[] command) throws DisyIOException {
    try {
      IOUtilities.executeCommand(command);
    }
    catch (IOException e) {
      throw new DisyIOException(e);
    }
  }

}
