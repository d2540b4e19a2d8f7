/*
 * Node data for a file item in a repository tree. It extends ItemNodeData with the model, the
 * item's data source category and a URL creator. The superclass sets up the item's navigator
 * object type and key from the description and the platform's object type registry, and
 * getResourceUrl combines them.
 */
package de.gallanix.cadenza.core.navigator;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.model.IUrlCreator;
import de.gallanix.cadenza.core.repository.IRepositoryItemDescription;
import de.gallanix.cadenza.core.repository.categories.DataSourceCategory;

import java.net.URL;

public class RepositoryFileNodeData extends ItemNodeData {

  private final ICadenzaModel cadenzaModel;
  private final DataSourceCategory dataSourceCategory;
  private final IUrlCreator urlCreator;

  public RepositoryFileNodeData(
      IUrlCreator urlCreator,
      ICadenzaModel cadenzaModel,
      IRepositoryItemDescription itemDesc,
      String repositoryName,
      DataSourceCategory category) {
    // The model must be non-null, because its platform registry is read before any field here is
    // set.
    super(repositoryName, itemDesc, cadenzaModel.getPlatform().getObjectTypeRegistry());
    this.urlCreator = urlCreator;
    this.cadenzaModel = cadenzaModel;
    dataSourceCategory = category;
  }

  /**
   * Builds a new URL on each call from the current object type and item key; nothing is cached.
   */
  public URL getResourceUrl() {
    return urlCreator.createUrl(getNavigatorObjectType(), getItemKey());
  }

  public ICadenzaModel getCadenzaModel() {
    return cadenzaModel;
  }

  public DataSourceCategory getDataSourceCategory() {
    return dataSourceCategory;
  }
}
