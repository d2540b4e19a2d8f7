/*
 * Supplies fixed German texts for this module's customer, description and short name, and marks it
 * as not a support-only module.
 */
package net.gallanix.cadenza.pro.menu.config;

import de.gallanix.cadenza.core.module.IModuleDescription;

public class CadenzaConfigurableMenuProModuleDescription implements IModuleDescription {

  @Override
  public String getCustomer () {
    return "generisch"; //$NON-NLS-1$
  }

  @Override
  public String getDescription () {
    return "Das Module erweitert CadenzaPro, um konfigurierbare Menüs."; //$NON-NLS-1$
  }

  @Override
  public String getShortName () {
    return "Cadenza konf. Menüs"; //$NON-NLS-1$
  }

  @Override
  public boolean isSupportModuleOnly () {
    return false;
  }

}
