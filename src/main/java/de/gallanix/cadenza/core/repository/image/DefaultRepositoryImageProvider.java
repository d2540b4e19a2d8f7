/*
 * Loads images stored in the root repository's central location. It builds an item key from the
 * requested file path and resolves that key's repository URL. It then appends the image directory
 * and the item name, and hands the final URL to the shared image cache, so repeated requests reuse
 * loaded images.
 */
package de.gallanix.cadenza.core.repository.image;

import de.gallanix.cadenza.core.file.IPrintNamedFilePath;
import de.gallanix.cadenza.core.model.IUrlCreator;
import de.gallanix.cadenza.core.repository.RepositoryLocation;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositoryMap;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;
import de.gallanix.cadenza.core.usermanagement.RepositoryItemKey;
import de.gallanix.lib.io.FileUtilities;

import java.awt.image.BufferedImage;
import java.net.URL;

import net.gallanix.commons.core.util.Ensure;

public class DefaultRepositoryImageProvider implements IRepositoryImageProvider {

  /**
   * Directory, relative to the repository URL, under which image files are resolved.
   */
  public final static String IMAGE_DIR = "Images/";

  private final IUrlCreator urlCreator;

  /**
   * A null URL creator is rejected here, so getImage can use it without a check.
   */
  public DefaultRepositoryImageProvider(IUrlCreator urlCreator) {
    Ensure.ensureArgumentNotNull(urlCreator);
    this.urlCreator = urlCreator;
  }

  @Override
  public BufferedImage getImage(IPrintNamedFilePath imageFilePath) {
    // The file path becomes the item name of a key that is always fixed to the root repository and
    // the central location, whatever repository the caller works in.
    final String key = imageFilePath.getFilePath();
    final IRepositoryItemKey itemKey = new RepositoryItemKey(
        ICadenzaRepositoryMap.ROOT_REPOSITORY_NAME,
        RepositoryLocation.CENTRAL,
        key);
    final URL mapDirUrl = FileUtilities.createUrl(urlCreator.getRepositoryUrl(itemKey), IMAGE_DIR);
    final URL imageUrl = FileUtilities.createUrl(mapDirUrl, itemKey.getItemName());
    // Load failures do not reach the caller; the cache returns its error image instead.
    return UrlImageCache.getInstance().getImage(imageUrl);

  }

}
