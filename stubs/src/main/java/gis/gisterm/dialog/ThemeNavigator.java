// Stand-in for the map engine (GISterm): locates map files in the repository.
package gis.gisterm.dialog;

import de.gallanix.cadenza.core.model.IUrlCreator;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;

import java.net.URL;

public class ThemeNavigator {

  public static URL createMapDirectoryUrl(IUrlCreator urlCreator, IRepositoryItemKey itemKey) {
    return urlCreator.getRepositoryUrl(itemKey);
  }
}
