// Stand-in for the map engine (GISterm): the repository, URLs and data sources that GIS file choosers work with.
package de.gallanix.gis.gisterm.file.open;

import de.gallanix.cadenza.api.template.IRepositoryObjectType;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.model.IUrlCreator;
import de.gallanix.cadenza.core.model.repository.ICadenzaRepositoryModel;
import de.gallanix.cadenza.core.navigator.IRawNavigatorTree;
import de.gallanix.cadenza.core.navigator.RawNavigatorTreeUtilities;
import de.gallanix.cadenza.core.repository.categories.DataSourceCategory;
import de.gallanix.cadenza.core.repository.datasource.DataSourceId;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;
import de.gallanix.cadenza.navigator.module.NavigatorModule;
import de.gallanix.cadenza.navigator.module.NavigatorNodeInfoFactoryRegistry;
import de.gallanix.cadenza.pro.repository.filechooser.IRepositoryFileChooserContext;

import gis.gistermserver.management.CadenzaConnectionParameters;
import gis.gistermserver.management.IConnectionParameters;

import java.net.URL;
import java.util.SortedSet;

public class GisRepositoryFileChooserContext implements IRepositoryFileChooserContext {

  private final ICadenzaModel cadenzaModel;
  private NavigatorNodeInfoFactoryRegistry nodeInfoFactoryRegistry;

  public GisRepositoryFileChooserContext(ICadenzaModel cadenzaModel) {
    this(cadenzaModel, null);
  }

  /** registry null: the navigator module's, looked up on first use. */
  public GisRepositoryFileChooserContext(ICadenzaModel cadenzaModel, NavigatorNodeInfoFactoryRegistry registry) {
    this.cadenzaModel = cadenzaModel;
    this.nodeInfoFactoryRegistry = registry;
  }

  public ICadenzaModel getCadenzaModel() {
    return cadenzaModel;
  }

  public IRawNavigatorTree getRawNavigatorTree() {
    return RawNavigatorTreeUtilities.getDefaultRawNavigatorTree(cadenzaModel);
  }

  public synchronized NavigatorNodeInfoFactoryRegistry getNodeInfoFactoryRegistry() {
    if (nodeInfoFactoryRegistry == null) {
      nodeInfoFactoryRegistry = cadenzaModel.getPlatform().getModule(NavigatorModule.class).getModuleObject()
          .getNodeInfoFactoryRegistry();
    }
    return nodeInfoFactoryRegistry;
  }

  /** URLs in the root repository: an item by its name, a template type's item in the type's directory. */
  public IUrlCreator getUrlCreator() {
    final ICadenzaRepositoryModel repositoryModel = cadenzaModel.getRepositoryModel();
    return new IUrlCreator() {
      public URL getRepositoryUrl(IRepositoryItemKey key) {
        return repositoryModel.createUrlInRootRepository(key.getItemName());
      }

      public URL createUrl(IRepositoryObjectType type, IRepositoryItemKey key) {
        return repositoryModel.createUrlInRootRepository(type.getDirectory() + "/" + key.getItemName());
      }
    };
  }

  public IConnectionParameters createConnectionParameters(DataSourceId dataSourceId) {
    return new CadenzaConnectionParameters(cadenzaModel, dataSourceId);
  }

  public String getDefaultCategoryName() {
    return getDefaultCategory().getName();
  }

  public SortedSet getDataSourceNames() {
    return cadenzaModel.getRepositoryModel().getRepository().getDataSources().getDataSources(getDefaultCategory())
        .getDataSourceNames();
  }

  private DataSourceCategory getDefaultCategory() {
    return cadenzaModel.getRepositoryModel().getRepository().getDataSourceCategories().getDefaultCategory();
  }
}
