/*
 * Table metadata that adds a service name, service-specific result data and a data source
 * description, none of which is null-checked.
 */
package de.gallanix.cadenza.core.result;

import de.gallanix.cadenza.core.repository.datasource.IDataSourceDescription;

public class DefaultTableMetaData extends AbstractTableMetaData {

  private final String service;
  private final IDataSourceDescription dataSource;
  private final IServiceAdditionalResultData serviceData;

  public DefaultTableMetaData(
      String printName,
      String service,
      IServiceAdditionalResultData serviceData,
      IDataSourceDescription dataSource) {
    super(printName);
    this.service = service;
    this.serviceData = serviceData;
    this.dataSource = dataSource;
  }

  @Override
  public String getService() {
    return service;
  }

  /**
   * Replaces the base class's null with the supplied data, which may itself be null.
   */
  @Override
  public IServiceAdditionalResultData getAdditionalServiceData() {
    return serviceData;
  }

  @Override
  public IDataSourceDescription getDataSource() {
    return dataSource;
  }

  @Override
  public String getProperty(String name) {
    // No properties are kept, so every name yields null.
    return null;
  }
}
