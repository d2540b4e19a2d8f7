package de.gallanix.cadenza.diag.datasource;

/*
 * Not meant for heavy data but to be used with very simple (i.e. fixed size)
 * DChartDataSetSpecifications only (to be set as event sink combination)
 */
class DefaultSeriesDescription implements DSeriesDescriptionDataSource {

  protected String rowDescriptions[];
  
  protected String columnDescriptions[];
  
  protected int width;
  
  protected int height;
  
  DefaultSeriesDescription(int rowCount, int columnCount){
    height = rowCount;
    width = columnCount;
    // Entries start as null until they are set, so the getters can return null.
    rowDescriptions = new String[height];
    columnDescriptions = new String[width];
  }  
  
  public String getColumnSeriesDescription(int columnIndex){
    // The valid index range is fixed at construction: columns are 0 to width-1 and rows are 0 to
    // height-1.
    return columnDescriptions[columnIndex];
  }
  
  public void setColumnSeriesDescription(int columnIndex, String description){
    columnDescriptions[columnIndex] = description;
  }
  
  public String getRowSeriesDescription(int rowIndex){
    return rowDescriptions[rowIndex];
  }
  
  public void setRowSeriesDescription(int rowIndex, String description){
    rowDescriptions[rowIndex] = description;
  }


  /**
   * Dummy implementation!<br>
   * <b>Do never invoce this method</b>
   */
  public int getDataRowCount() {
    // Only the series descriptions are supported; all DDataSource methods throw.
    throw new RuntimeException("Severe internal error: Wrong use of default implementation class DefaultSeriesDescription");
  }

  /**
   * Dummy implementation!<br>
   * <b>Do never invoce this method</b>
   */
  public int getDataColumnCount() {
    throw new RuntimeException("Severe internal error: Wrong use of default implementation class DefaultSeriesDescription");
  }

  /**
   * Dummy implementation!<br>
   * <b>Do never invoce this method</b>
   */
  public double getDataValueAt(int rowIndex, int columnIndex) {
    throw new RuntimeException("Severe internal error: Wrong use of default implementation class DefaultSeriesDescription");
  }

  /**
   * Dummy implementation!<br>
   * <b>Do never invoce this method</b>
   */
  public Object getRowIndexValue(int rowIndex) {
    throw new RuntimeException("Severe internal error: Wrong use of default implementation class DefaultSeriesDescription");
  }

  /**
   * Dummy implementation!<br>
   * <b>Do never invoce this method</b>
   */
  public Object getColumnIndexValue(int columnIndex) {
    throw new RuntimeException("Severe internal error: Wrong use of default implementation class DefaultSeriesDescription");
  }

  /**
   * Dummy implementation!<br>
   * <b>Do never invoce this method</b>
   */
  public void addDataListener(DDataListener d) {
    throw new RuntimeException("Severe internal error: Wrong use of default implementation class DefaultSeriesDescription");
  }

  /**
   * Dummy implementation!<br>
   * <b>Do never invoce this method</b>
   */
  public void removeDataListener(DDataListener d) {
    throw new RuntimeException("Severe internal error: Wrong use of default implementation class DefaultSeriesDescription");
  }

  /**
   * Dummy implementation!<br>
   * <b>Do never invoce this method</b>
   */
  public String getDescription() {
    throw new RuntimeException("Severe internal error: Wrong use of default implementation class DefaultSeriesDescription");
  }
  
  /**
   * Dummy implementation!<br>
   * <b>Do never invoce this method</b>
   */
  public void setDescription(String description) {
    throw new RuntimeException("Severe internal error: Wrong use of default implementation class DefaultSeriesDescription");
  }
}
