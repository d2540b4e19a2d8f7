package de.gallanix.cadenza.pro;

import de.gallanix.cadenza.core.config.ConfigurationSettings;
import de.gallanix.cadenza.pro.view.CadenzaProFrame;

/**
 * Starts the desktop program behind the licence check, for the tests and for trying it by hand.
 */
public class UnlicensedCadenzaPro {

  public static void main(String[] args) throws Exception {
    start();
  }

  public static CadenzaProFrame start() throws Exception {
    ConfigurationSettings settings = new ConfigurationSettings();
    settings.setLicenseRequired(false);
    return CadenzaPro.start(settings);
  }
}
