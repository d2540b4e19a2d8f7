/*
 * Fixed module metadata for the user management module: customer, German description and short
 * name are constant strings, and the module is not support-only.
 */
package de.gallanix.tools.auth.module;

import de.gallanix.cadenza.core.module.IModuleDescription;

public final class AccessManagerModuleDescription implements IModuleDescription {

  @Override
  public String getCustomer() {
    return "generisch";
  }

  @Override
  public String getDescription() {
    return "Benutzerverwaltung für Cadenza";
  }

  @Override
  public String getShortName() {
    return "BV";
  }

  @Override
  public boolean isSupportModuleOnly() {
    return false;
  }
}
