/*
 * Declares a platform extension that is handed a JMenu through addMenu and is identified by ID,
 * the interface's fully qualified class name.
 */
package de.gallanix.cadenza.pro.view.menu;

import de.gallanix.cadenza.core.extensions.IPlatformExtension;

import javax.swing.JMenu;

public interface ICadenzaMainMenuBarExtension extends IPlatformExtension {

  public final static String ID = ICadenzaMainMenuBarExtension.class.getName();

  public void addMenu(JMenu menu);
}
