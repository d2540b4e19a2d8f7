/*
 * Supplies the repository-backed values a GIS file chooser context needs, all derived from the
 * Cadenza model given to the constructor. The repository model serves as URL creator, and
 * connection parameters pair the model with a data source id. The default category name and the
 * listed data source names both come from the repository's default data source category, so the
 * two stay consistent.
 */
package de.gallanix.cadenza.visualizer.core;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.model.repository.ICadenzaRepositoryModel;
import de.gallanix.cadenza.core.model.IUrlCreator;
import de.gallanix.cadenza.core.repository.categories.DataSourceCategory;
import de.gallanix.cadenza.core.repository.datasource.DataSourceId;
import de.gallanix.gis.gisterm.file.open.GisRepositoryFileChooserContext;

import gis.gistermserver.management.CadenzaConnectionParameters;
import gis.gistermserver.management.IConnectionParameters;

import java.util.SortedSet;

public class AbstractConversionContext extends GisRepositoryFileChooserContext {

  public AbstractConversionContext(final ICadenzaModel cadenzaModel) {
    super(cadenzaModel);
  }

  @Override
  public final IUrlCreator getUrlCreator() {
    return getCadenzaModel().getRepositoryModel();
  }

  @Override
  public IConnectionParameters createConnectionParameters(final DataSourceId dataSourceId) {
    // A new parameters object is built on every call, so none is shared between data sources.
    return new CadenzaConnectionParameters(getCadenzaModel(), dataSourceId);
  }

  @Override
  public final String getDefaultCategoryName() {
    return getCadenzaModel().getRepositoryModel().getRepository().getDataSourceCategories()
        .getDefaultCategory().getName();
  }

  @Override
  public final SortedSet getDataSourceNames() {
    final ICadenzaRepositoryModel repositoryModel = getCadenzaModel().getRepositoryModel();
    // Only data sources in the default category are listed, the same category whose name
    // getDefaultCategoryName reports.
    final DataSourceCategory category = repositoryModel.getRepository().getDataSourceCategories()
        .getDefaultCategory();
    return repositoryModel.getRepository().getDataSources().getDataSources(category).getDataSourceNames();
  }

}
