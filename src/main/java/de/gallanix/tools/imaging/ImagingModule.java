/*
 * A single shared instance, created when the class loads, that hands out a logger for a given
 * class through Logging.
 */
package de.gallanix.tools.imaging;

import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

public class ImagingModule {

  private static ImagingModule instance = new ImagingModule();

  private ImagingModule() {
    // Nothing to do
  }

  public static ImagingModule getInstance() {
    return instance;
  }

  public Logger getLogger(Class loggedClass) {
    return Logging.getLogger(loggedClass);
  }

}
