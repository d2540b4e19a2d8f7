/*
 * Carries descriptive metadata for a table result; of its values, only the geo reference, sorting
 * and print name can be changed through this interface.
 */
package de.gallanix.cadenza.core.result;

import de.gallanix.cadenza.core.repository.datasource.IDataSourceDescription;

public interface ITableMetaData {
  public GeoReference getGeoReference();

  public void setGeoReference(GeoReference geoReference);

  public SortInfo[] getSorting();

  public void setSorting(SortInfo[] infos);

  public IKeyAttributeDescription getKeyAttributeDescription();

  public String getService();

  public IServiceAdditionalResultData getAdditionalServiceData();

  public String getPrintName();

  public void setPrintName(String name);

  public IDataSourceDescription getDataSource();

  public String getProperty(String name);

  public boolean isResultKeyStatementAvailable();

  public String getResultKeyStatement();

  /**
   * Selects one result key statement by its id, unlike the no-argument form above.
   */
  public String getResultKeyStatement(String keyStatementId);

  public boolean isVisible();

  /**
   * Looks up a data source by name, alongside the no-argument getDataSource.
   */
  public IDataSourceDescription getDataSource(String dataSourceName);
}
