/*
 * Supplies categorized data sources, their categories and the default data sources;
 * implementations decide where these come from.
 */
package de.gallanix.cadenza.core.repository.repositories;

import de.gallanix.cadenza.core.repository.categories.IDataSourceCategories;
import de.gallanix.cadenza.core.repository.datasource.ICadenzaDataSources;
import de.gallanix.cadenza.core.repository.datasource.ICategorizedDataSources;

public interface IDataSourcesProvider {

  ICategorizedDataSources getDataSources();

  IDataSourceCategories getDataSourceCategories();

  ICadenzaDataSources getDefaultDataSources();

}
