package de.gallanix.tools.auth.module;

import de.gallanix.lib.image.ImageProvider;
import de.gallanix.lib.resources.AbstractDisyResources;

import net.gallanix.commons.swing.image.IImageProvider;

/**
 * Single shared resource holder; icons are loaded from de/gallanix/tools/auth/icons.
 */
public class AccessManagerResources extends AbstractDisyResources {
  /**
   * Created eagerly when the class loads; getInstance hands out this one object to every caller.
   */
  private static AccessManagerResources instance = new AccessManagerResources();

  @Override
  protected String getLanguageFilePrefix() {
    return null;
  }

  public static AccessManagerResources getInstance() {
    return instance;
  }

  @Override
  protected IImageProvider createImageProvider() {
    return new ImageProvider("de/gallanix/tools/auth/icons");
  }
}
