/*
 * Exposes a data source entry from the XML menu configuration as an IDataSourceReference,
 * delegating category and name to the wrapped object on each call.
 */
package net.gallanix.cadenza.pro.menu.config.action;

import de.gallanix.cadenza.core.repository.datasource.IDataSourceReference;

import net.gallanix.cadenza.pro.menu.config.generated.configuration.DataSourceType;

public class DataSourceReferenceAdapter implements IDataSourceReference {

  /**
   * Read on every call rather than copied, so later setter changes on it show through.
   */
  private final DataSourceType dataSourceConfiguration;

  public DataSourceReferenceAdapter(DataSourceType dataSourceConfiguration) {
    this.dataSourceConfiguration = dataSourceConfiguration;
  }

  @Override
  public String getCategoryName() {
    return dataSourceConfiguration.getCategory();
  }

  @Override
  public String getName() {
    return dataSourceConfiguration.getName();
  }
}
