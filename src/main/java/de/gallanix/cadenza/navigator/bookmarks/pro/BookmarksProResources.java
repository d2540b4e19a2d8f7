/*
 * Holds one shared resources object for the pro bookmarks navigator, which names its language file
 * prefix and image folder by overriding the base resources class.
 */
package de.gallanix.cadenza.navigator.bookmarks.pro;

import de.gallanix.lib.image.ImageProvider;
import de.gallanix.lib.resources.AbstractDisyResources;

import net.gallanix.commons.swing.image.IImageProvider;

public class BookmarksProResources extends AbstractDisyResources {

  /**
   * Created eagerly when the class loads, and the private constructor keeps it the only instance.
   */
  private final static BookmarksProResources instance = new BookmarksProResources();

  private BookmarksProResources() {
  }

  public static BookmarksProResources getInstance() {
    return instance;
  }

  @Override
  protected String getLanguageFilePrefix() {
    return "NavigatorBookmarksPro"; //$NON-NLS-1$
  }

  @Override
  protected IImageProvider createImageProvider() {
    // Images come from the parent bookmarks package folder, not from this pro subpackage.
    return new ImageProvider("de/gallanix/cadenza/navigator/bookmarks", true); //$NON-NLS-1$
  }
}
