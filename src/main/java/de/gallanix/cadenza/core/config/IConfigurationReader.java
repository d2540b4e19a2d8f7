/*
 * Contract for reading configuration from a URL into an untyped object.
 */
package de.gallanix.cadenza.core.config;

import java.io.IOException;
import java.net.URL;

public interface IConfigurationReader
{
  /**
   * Callers must cast the returned Object to the type they expect.
   */
  public Object getConfiguration(URL configUrl, String configurationPackage) throws ConfigurationException, IOException;
}
