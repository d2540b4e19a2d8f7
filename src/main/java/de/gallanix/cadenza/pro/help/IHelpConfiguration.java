/*
 * Identifies a help set by id and gives the name shown for it.
 */
package de.gallanix.cadenza.pro.help;

public interface IHelpConfiguration {

  public String getHelpId();

  public String getName();

}
