// Stand-in for the map engine (GISterm): locates map files in the repository.
package gis.gisterm.dialog;

import de.gallanix.cadenza.core.model.IUrlCreator;
import de.gallanix.cadenza.core.objecttype.IObjectTypes;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;
import de.gallanix.lib.io.FileUtilities;

import java.net.URL;

public class ThemeNavigator {

  /** The map file of the key in the map directory ("Map") of its repository. */
  public static URL createMapDirectoryUrl(IUrlCreator urlCreator, IRepositoryItemKey itemKey) {
    return FileUtilities.createUrl(FileUtilities.createUrl(urlCreator.getRepositoryUrl(itemKey),
        IObjectTypes.DIRECTORY_MAP), itemKey.getItemName());
  }
}
