/*
 * Singleton resource bundle for the navigator module, supplying its images and its language files.
 */
package de.gallanix.cadenza.navigator.module;

import de.gallanix.lib.image.ImageProvider;
import de.gallanix.lib.resources.AbstractDisyResources;

import javax.swing.Icon;

import net.gallanix.commons.swing.image.IImageProvider;

public class NavigatorProResources extends AbstractDisyResources {

  /**
   * Declared before NAVIGATOR_ICON because static fields initialize in order and the icon is
   * loaded through this instance. If the two were swapped, the instance would still be null at
   * that point.
   */
  private static final NavigatorProResources instance = new NavigatorProResources();

  public static final Icon NAVIGATOR_ICON = instance.getImageIcon("view/navigator.gif"); //$NON-NLS-1$

  private NavigatorProResources() {
  }

  @Override
  protected IImageProvider createImageProvider() {
    return new ImageProvider("de/gallanix/lfu/navigator", true);
  }

  @Override
  protected String getLanguageFilePrefix() {
    return "Navigator";
  }

  public static AbstractDisyResources getInstance() {
    return instance;
  }

}
