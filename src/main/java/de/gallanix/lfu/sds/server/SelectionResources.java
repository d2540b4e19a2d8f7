/*
 * Singleton for the selectors' language texts, read from files with the prefix Selection, and for
 * images from the de/gallanix/lfu/sds resource path; the one instance is created when the class
 * loads and the constructor is private.
 */
package de.gallanix.lfu.sds.server;

import de.gallanix.lib.image.ImageProvider;
import de.gallanix.lib.resources.AbstractDisyResources;

import net.gallanix.commons.swing.image.IImageProvider;

/** Language texts and images of the selectors. */
public class SelectionResources extends AbstractDisyResources {

  private static final SelectionResources INSTANCE = new SelectionResources();

  private SelectionResources() {
    super();
  }

  @Override
  protected String getLanguageFilePrefix() {
    return "Selection"; //$NON-NLS-1$
  }

  @Override
  protected IImageProvider createImageProvider() {
    return new ImageProvider("de/gallanix/lfu/sds", true); //$NON-NLS-1$
  }

  public static SelectionResources getInstance() {
    return INSTANCE;
  }
}
