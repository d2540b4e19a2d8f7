package de.gallanix.cadenza.pro;

import de.gallanix.cadenza.core.ICadenzaPlatform;
import de.gallanix.cadenza.core.config.ApplicationMode;
import de.gallanix.cadenza.core.config.ConfigurationSettings;
import de.gallanix.cadenza.core.message.LoggingMessageIndicator;
import de.gallanix.cadenza.pro.configuration.ProPlatformInitializer;
import de.gallanix.lib.logging.Logging;

/**
 * Starts the repository server: the platform of the code base in server mode, without windows.
 * The core binds the repository on the configured RMI registry port.
 */
public class CadenzaProServer {

  public static void main(String[] args) {
    try {
      start(new ConfigurationSettings());
    }
    catch (Throwable e) {
      Logging.getLogger(CadenzaProServer.class).error("Start fehlgeschlagen", e);
      System.exit(1);
    }
  }

  /**
   * Returns the initialized platform; no window is created.
   */
  public static ICadenzaPlatform start(ConfigurationSettings settings) {
    // Mode and headless flag are set before initialize so the platform sees them: in headless mode
    // the look and feel and the license dialog are skipped.
    settings.setApplicationMode(ApplicationMode.SERVER);
    settings.setHeadlessMode();
    return ProPlatformInitializer.create().initialize(new LoggingMessageIndicator("Server"), settings);
  }
}
