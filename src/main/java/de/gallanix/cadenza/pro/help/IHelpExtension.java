/*
 * Platform extension for showing the help window, sizing it, and opening it at a context help ID.
 */
package de.gallanix.cadenza.pro.help;

import de.gallanix.cadenza.core.extensions.IPlatformExtension;

import java.awt.Dimension;

public interface IHelpExtension extends IPlatformExtension {

  public void showHelp();

  public void setSize(Dimension size);

  public void showContextHelp(String helpId);

}
