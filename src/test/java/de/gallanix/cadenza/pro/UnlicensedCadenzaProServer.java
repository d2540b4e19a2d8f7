package de.gallanix.cadenza.pro;

import de.gallanix.cadenza.core.ICadenzaPlatform;
import de.gallanix.cadenza.core.config.ConfigurationSettings;

/**
 * Starts the repository server behind the licence check, for the tests and for trying it by hand.
 */
public class UnlicensedCadenzaProServer {

  public static void main(String[] args) {
    // Unlike UnlicensedCadenzaPro.main, a failed start is not caught here and ends main with the
    // exception.
    start();
  }

  public static ICadenzaPlatform start() {
    ConfigurationSettings settings = new ConfigurationSettings();
    settings.setLicenseRequired(false);
    return CadenzaProServer.start(settings);
  }
}
