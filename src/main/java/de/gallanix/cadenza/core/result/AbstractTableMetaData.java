/*
 * Mutable base for table metadata. It keeps the print name, sorting, geo reference and key
 * description in settable fields. The other members return fixed defaults: no service data, no
 * result key statements, visible, and no named data source.
 */
package de.gallanix.cadenza.core.result;

import de.gallanix.cadenza.core.repository.datasource.IDataSourceDescription;

public abstract class AbstractTableMetaData implements ITableMetaData {

  /**
   * Null until setGeoReference is called; sorting and the key description are likewise null until
   * set.
   */
  private GeoReference geoReference;
  private SortInfo[] sorting;
  private String printName;
  private IKeyAttributeDescription keyAttributeDescription;

  public AbstractTableMetaData(String printName) {
    setPrintName(printName);
  }

  @Override
  public IKeyAttributeDescription getKeyAttributeDescription() {
    return keyAttributeDescription;
  }

  public void setKeyAttributeDescription(IKeyAttributeDescription keyAttributeDescription) {
    this.keyAttributeDescription = keyAttributeDescription;
  }

  @Override
  public GeoReference getGeoReference() {
    return geoReference;
  }

  @Override
  public void setGeoReference(GeoReference geoReference) {
    this.geoReference = geoReference;
  }

  @Override
  public SortInfo[] getSorting() {
    return sorting;
  }

  /**
   * The array is stored as passed rather than copied, so later changes made through the caller's
   * reference show in getSorting.
   */
  @Override
  public void setSorting(SortInfo[] sorting) {
    this.sorting = sorting;
  }

  @Override
  public IServiceAdditionalResultData getAdditionalServiceData() {
    return null;
  }

  @Override
  public String getPrintName() {
    return printName;
  }

  @Override
  public void setPrintName(String name) {
    this.printName = name;
  }

  /**
   * Returns false, which matches the null returned by both getResultKeyStatement overloads.
   */
  @Override
  public boolean isResultKeyStatementAvailable() {
    return false;
  }

  @Override
  public String getResultKeyStatement() {
    return null;
  }

  @Override
  public String getResultKeyStatement(String key) {
    return null;
  }

  @Override
  public boolean isVisible() {
    return true;
  }

  @Override
  public IDataSourceDescription getDataSource(String dataSourceName) {
    return null;
  }
}
