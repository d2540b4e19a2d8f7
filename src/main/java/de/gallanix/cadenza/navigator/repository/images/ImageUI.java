/*
 * Holds one shared image icon, loaded once at class initialization from the navigator module's
 * resources.
 */
package de.gallanix.cadenza.navigator.repository.images;

import de.gallanix.cadenza.navigator.module.NavigatorProResources;

import javax.swing.Icon;

public class ImageUI {

  public static final Icon ICON = NavigatorProResources.getInstance().getImageIcon("view/Image.gif"); //$NON-NLS-1$

}
