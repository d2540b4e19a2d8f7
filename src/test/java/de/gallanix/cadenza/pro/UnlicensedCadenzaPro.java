package de.gallanix.cadenza.pro;

import de.gallanix.cadenza.core.config.ConfigurationSettings;
import de.gallanix.cadenza.pro.view.CadenzaProFrame;
import de.gallanix.lib.logging.Logging;

/**
 * Starts the desktop program behind the licence check, for the tests and for trying it by hand.
 */
public class UnlicensedCadenzaPro {

  public static void main(String[] args) {
    try {
      start();
    }
    catch (Throwable e) {
      // Exits as CadenzaPro.main does: the splash window of a failed start would keep the JVM running.
      Logging.getLogger(UnlicensedCadenzaPro.class).error("Start fehlgeschlagen", e);
      System.exit(1);
    }
  }

  public static CadenzaProFrame start() throws Exception {
    ConfigurationSettings settings = new ConfigurationSettings();
    // Only the licence requirement is changed; every other setting keeps its default.
    settings.setLicenseRequired(false);
    // Returns the main frame once the start has finished.
    return CadenzaPro.start(settings);
  }
}
