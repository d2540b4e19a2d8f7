/*
 * Singleton resource bundle for the smart graphics module, giving its language-file prefix and an
 * image provider rooted at its icon path.
 */
package de.gallanix.smartgraphics;

import de.gallanix.lib.image.ImageProvider;
import de.gallanix.lib.resources.AbstractDisyResources;

import net.gallanix.commons.swing.image.IImageProvider;

public class SmartGraphicsResources extends AbstractDisyResources {

  /**
   * The instance is built eagerly; the field is package-private and not final, so same-package
   * code can replace it.
   */
  static SmartGraphicsResources instance = new SmartGraphicsResources();

  public static SmartGraphicsResources getInstance() {
    return instance;
  }

  private SmartGraphicsResources() {
  }

  @Override
  protected String getLanguageFilePrefix() {
    return "SmartGraphics"; //$NON-NLS-1$
  }

  @Override
  protected IImageProvider createImageProvider() {
    return new ImageProvider("de/gallanix/smartgraphics/icons", true); //$NON-NLS-1$
  }
}
