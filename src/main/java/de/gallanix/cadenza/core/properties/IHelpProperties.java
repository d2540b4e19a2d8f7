/*
 * Declares access to a configured help URL, returned as a string.
 */
package de.gallanix.cadenza.core.properties;

public interface IHelpProperties {

  public String getHelpUrl();

}
