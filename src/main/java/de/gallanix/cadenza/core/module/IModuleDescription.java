/*
 * Text describing a module; the two constants are the shared customer values, the generic one
 * being German for "generic".
 */
package de.gallanix.cadenza.core.module;

public interface IModuleDescription {

  public static final String CUSTOMER_GENERIC = "generisch";
  public static final String CUSTOMER_DEVELOPMENT = "development";

  public String getCustomer();

  public boolean isSupportModuleOnly();

  public String getShortName();

  public String getDescription();

}
