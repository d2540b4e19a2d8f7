/*
 * Declares the repository side of the model. It gives access to the repositories, to central and
 * local repository management, to permission lookup, to saved template data, to data source
 * availability and to repository item descriptions. It also offers a reload that reports progress
 * and registration of listeners. Because it extends IUrlCreator, implementers also create URLs,
 * including URLs rooted in the root repository.
 */
package de.gallanix.cadenza.core.model.repository;

import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.model.IUrlCreator;
import de.gallanix.cadenza.core.repository.IRepositoryItemDescription;
import de.gallanix.cadenza.core.repository.datasource.DataSourceId;
import de.gallanix.cadenza.core.repository.datasource.IDataSourceDescription;
import de.gallanix.cadenza.core.repository.management.CadenzaRepositoryManagementImpl;
import de.gallanix.cadenza.core.repository.management.ICadenzaRepositoryManagement;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositories;
import de.gallanix.cadenza.core.repository.repositories.NavigatorTreeType;
import de.gallanix.cadenza.core.usermanagement.IObjectPermissionRetriever;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;
import de.gallanix.cadenza.core.usermanagement.ISavedTemplateData;

import java.net.URL;

import net.gallanix.commons.core.progress.IProgressMonitor;

public interface ICadenzaRepositoryModel extends IUrlCreator {

  public ICadenzaRepositories getRepository();

  public ICadenzaRepositoryManagement getRepositoryManagement();

  /**
   * Unlike getRepositoryManagement, this returns the concrete CadenzaRepositoryManagementImpl type
   * rather than the interface.
   */
  public CadenzaRepositoryManagementImpl getLocalRepositoryManagement();

  public void reloadRepository(IProgressMonitor progressMonitor);

  public IObjectPermissionRetriever getObjectPermissionRetriever();

  /**
   * Registered listeners are IRepositoryModelListener instances, whose callbacks cover repository
   * reloads and raw navigator tree reloads.
   */
  public void addRepositoryModelListener(IRepositoryModelListener listener);

  public void removeRepositoryModelListener(IRepositoryModelListener listener);

  public ISavedTemplateData getSavedTemplateData(
      int templateId,
      ICadenzaObjectType templateObjectType,
      IRepositoryItemKey templateKey);

  public boolean isLocalDataSourcesAvailable();

  public IDataSourceDescription getRequiredDataSource(DataSourceId id);

  public boolean isDataSourceAvailable(DataSourceId id);

  public IRepositoryItemDescription getRepositoryItemDescription(
      String id,
      NavigatorTreeType treeType);

  public URL createUrlInRootRepository(String resourcePath);

}
