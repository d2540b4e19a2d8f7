/*
 * Builds a complete JMenu for a menu, drawing on the platform passed in.
 */
package de.gallanix.cadenza.pro.module.menu;

import de.gallanix.cadenza.pro.IProPlatform;

import javax.swing.JMenu;

public interface IMenuFactory {

  JMenu createMenu(IProPlatform platform);
}
