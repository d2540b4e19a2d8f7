/*
 * Provides the single resource bundle of the selection pro module. Its language files use the
 * prefix "SelectionPro", and its images load from the de/gallanix/cadenza/selection/pro package
 * path.
 */
package de.gallanix.cadenza.selection.pro;

import de.gallanix.lib.image.ImageProvider;
import de.gallanix.lib.resources.AbstractDisyResources;

import net.gallanix.commons.swing.image.IImageProvider;

public class SelectionProResources extends AbstractDisyResources {

  private static SelectionProResources instance = new SelectionProResources();

  /**
   * Private, so the eagerly created static instance stays the only one.
   */
  private SelectionProResources() {
    super();
  }

  @Override
  protected String getLanguageFilePrefix() {
    return "SelectionPro"; //$NON-NLS-1$
  }

  @Override
  protected IImageProvider createImageProvider() {
    return new ImageProvider("de/gallanix/cadenza/selection/pro", true); //$NON-NLS-1$
  }

  public static SelectionProResources getInstance() {
    return instance;
  }
}
