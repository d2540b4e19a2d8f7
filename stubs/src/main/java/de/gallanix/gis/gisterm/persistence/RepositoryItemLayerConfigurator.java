// Stand-in for the map engine (GISterm): completes a map loaded from a repository item.
package de.gallanix.gis.gisterm.persistence;

import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;
import de.gallanix.gis.gisterm.map.IMapModel;

public class RepositoryItemLayerConfigurator {

  private final IRepositoryItemKey itemKey;

  public RepositoryItemLayerConfigurator(IRepositoryItemKey itemKey) {
    this.itemKey = itemKey;
  }

  /** A map without a name of its own is named after the item. */
  public void configure(IMapModel mapModel) {
    if (mapModel.getName() == null || mapModel.getName().length() == 0) {
      mapModel.setName(itemKey.getItemName());
    }
  }
}
