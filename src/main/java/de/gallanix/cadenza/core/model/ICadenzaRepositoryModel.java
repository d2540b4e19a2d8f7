/*
 * Access point for the repository side of a Cadenza model. It exposes the repository view, the
 * repository management used for reading and saving, an optional local management, and permission
 * checks. It also offers data source lookup by category or by DataSourceId, and repository item
 * descriptions by navigator tree type. Listeners can register to hear when the repository is
 * reloaded.
 */
package de.gallanix.cadenza.core.model;

import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.repository.IRepositoryItemDescription;
import de.gallanix.cadenza.core.repository.categories.DataSourceCategory;
import de.gallanix.cadenza.core.repository.datasource.DataSourceId;
import de.gallanix.cadenza.core.repository.datasource.ICadenzaDataSources;
import de.gallanix.cadenza.core.repository.datasource.IDataSourceDescription;
import de.gallanix.cadenza.core.repository.management.CadenzaRepositoryManagementImpl;
import de.gallanix.cadenza.core.repository.management.ICadenzaRepositoryManagement;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositories;
import de.gallanix.cadenza.core.repository.repositories.NavigatorTreeType;
import de.gallanix.cadenza.core.usermanagement.IObjectPermissionRetriever;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;
import de.gallanix.cadenza.core.usermanagement.ISavedTemplateData;

import net.gallanix.commons.core.progress.IProgressMonitor;

public interface ICadenzaRepositoryModel {

  public ICadenzaRepositories getRepository();

  public ICadenzaRepositoryManagement getRepositoryManagement();

  /**
   * The management for a local modifiable repository, used alongside the central one.
   */
  public CadenzaRepositoryManagementImpl getLocalRepositoryManagement();

  /**
   * Rereads the repository and rebuilds the derived state, reporting progress to the given
   * monitor.
   */
  public void reloadRepository(IProgressMonitor monitor);

  public IObjectPermissionRetriever getObjectPermissionRetriever();

  public void addRepositoryModelListener(IRepositoryModelListener listener);

  public void removeRepositoryModelListener(IRepositoryModelListener listener);

  /**
   * Finds a saved template for a user, an object type and an item key.
   */
  public ISavedTemplateData getSavedTemplateData(
      int userId, ICadenzaObjectType objectType, IRepositoryItemKey itemKey);

  /**
   * Tells whether the local data sources were parsed successfully.
   */
  public boolean isLocalDataSourcesAvailable();

  public ICadenzaDataSources getDataSources(String categoryName);

  /**
   * Returns the data sources of a category from the set that matches the category's location.
   */
  public ICadenzaDataSources getDataSources(DataSourceCategory category);

  public IDataSourceDescription getRequiredDataSource(DataSourceId dataSourceId);

  public boolean isDataSourceAvailable(DataSourceId dataSourceId);

  public IRepositoryItemDescription getRepositoryItemDescription(String itemId, NavigatorTreeType treeType);

}
