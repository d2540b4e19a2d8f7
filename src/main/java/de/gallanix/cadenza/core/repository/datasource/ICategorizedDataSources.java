/*
 * Gives access to data source collections per category, addressed by category name or by
 * DataSourceCategory, and tells whether a category exists.
 */
package de.gallanix.cadenza.core.repository.datasource;

import de.gallanix.cadenza.core.repository.categories.DataSourceCategory;

public interface ICategorizedDataSources {

  public ICadenzaDataSources getDataSources(final String categoryName);

  public boolean isCategoryAvailable(final String string);

  public ICadenzaDataSources getDataSources(DataSourceCategory category);

}
