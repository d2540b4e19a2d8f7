/*
 * Contract for a source of the icon shown in an about dialog.
 */
package de.gallanix.cadenza.pro.view.about;

import javax.swing.Icon;

public interface IAboutIconConfiguration {

  public Icon getAboutImage();

}
