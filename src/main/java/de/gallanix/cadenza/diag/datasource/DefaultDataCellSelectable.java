package de.gallanix.cadenza.diag.datasource;

/*
 * Not meant for heavy data but to be used with very simple (i.e. fixed size)
 * DChartDataSetSpecifications only (to be set as event sink combination)
 */
public class DefaultDataCellSelectable implements DDataCellSelectable {

  /**
   * Indexed as [row][column], with height rows and width columns.
   */
  protected boolean data[][];
  
  protected int width;
  
  protected int height;
  
  public DefaultDataCellSelectable(int rowCount, int columnCount){
    data = new boolean[rowCount][columnCount];
    height = rowCount;
    width = columnCount;
  }
  
  /**
   * Sets the selected property of all data cells to <code>false</code>.
   */
  public void clearSelection(){
    // Without this guard data[0] would not exist for zero rows.
    if (height == 0) return;
    for(int x = 0; x < width; x++) data[0][x] = false;
    // Row 0 is filled first and then copied into the other rows, which is faster than setting each
    // cell.
    for(int y = 1; y < height; y++) System.arraycopy(data[0], 0, data[y], 0, width);
  }
  
  /**
   * Sets all data cells marked property to <code>true</code>! 
   * @see clearSelection for further details.
   */
  public void selectAll(){
    if (height == 0) return;
    for(int x = 0; x < width; x++) data[0][x] = true;
    for(int y = 1; y < height; y++) System.arraycopy(data[0], 0, data[y], 0, width);
  }
  
  public void setDataCellSelected(int rowIndex, int columnIndex, boolean selected){
    // No bounds check, so out-of-range indices throw ArrayIndexOutOfBoundsException.
    data[rowIndex][columnIndex] = selected;
  }
  
  /**
   * Returns <code>true</code> if data cell [x, y] is marked.
   */
  public boolean isDataCellSelected(int x, int y){
    // x is the row and y the column, the same order as setDataCellSelected.
    return data[x][y];
  }

  /**
   * Dummy implementation!<br>
   * <b>Do never invoce this method</b>
   */
  public int getDataRowCount() {
    // Only the selection part of the interface is supported; every DDataSource method throws,
    // including listener registration.
    throw new RuntimeException("Severe internal error: Wrong use of default implementation class DefaultDataCellSelectable");
  }

  /**
   * Dummy implementation!<br>
   * <b>Do never invoce this method</b>
   */
  public int getDataColumnCount() {
    throw new RuntimeException("Severe internal error: Wrong use of default implementation class DefaultDataCellSelectable");
  }

  /**
   * Dummy implementation!<br>
   * <b>Do never invoce this method</b>
   */
  public double getDataValueAt(int rowIndex, int columnIndex) {
    throw new RuntimeException("Severe internal error: Wrong use of default implementation class DefaultDataCellSelectable");
  }

  /**
   * Dummy implementation!<br>
   * <b>Do never invoce this method</b>
   */
  public Object getRowIndexValue(int rowIndex) {
    throw new RuntimeException("Severe internal error: Wrong use of default implementation class DefaultDataCellSelectable");
  }

  /**
   * Dummy implementation!<br>
   * <b>Do never invoce this method</b>
   */
  public Object getColumnIndexValue(int columnIndex) {
    throw new RuntimeException("Severe internal error: Wrong use of default implementation class DefaultDataCellSelectable");
  }

  /**
   * Dummy implementation!<br>
   * <b>Do never invoce this method</b>
   */
  public void addDataListener(DDataListener d) {
    throw new RuntimeException("Severe internal error: Wrong use of default implementation class DefaultDataCellSelectable");
  }

  /**
   * Dummy implementation!<br>
   * <b>Do never invoce this method</b>
   */
  public void removeDataListener(DDataListener d) {
    throw new RuntimeException("Severe internal error: Wrong use of default implementation class DefaultDataCellSelectable");
  }

  /**
   * Dummy implementation!<br>
   * <b>Do never invoce this method</b>
   */
  public String getDescription(){
    throw new RuntimeException("Severe internal error: Wrong use of default implementation class DefaultDataCellSelectable");
  }
  
  /**
   * Dummy implementation!<br>
   * <b>Do never invoce this method</b>
   */
  public void setDescription(String description){
    throw new RuntimeException("Severe internal error: Wrong use of default implementation class DefaultDataCellSelectable");
  }
}
