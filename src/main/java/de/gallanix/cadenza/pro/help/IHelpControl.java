/*
 * Shows a help window, sets its size, or opens it at a given topic.
 */
package de.gallanix.cadenza.pro.help;

import java.awt.Dimension;

public interface IHelpControl {

  public void showHelp();

  public void setSize(Dimension size);

  public void showContextHelp(String helpId);

}
