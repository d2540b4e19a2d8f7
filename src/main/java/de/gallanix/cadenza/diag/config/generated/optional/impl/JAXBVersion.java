/*
 * Holds the binding runtime version string that generated classes point to through their version
 * fields.
 */
package de.gallanix.cadenza.diag.config.generated.optional.impl;

public class JAXBVersion {

  public final static String version = "1.0.6";

  public JAXBVersion() {
  }

}
