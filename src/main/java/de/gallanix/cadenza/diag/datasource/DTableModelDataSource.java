package de.gallanix.cadenza.diag.datasource;

import de.gallanix.cadenza.core.util.table.EnsureTableModelIndices;
import de.gallanix.cadenza.diag.datasource.event.ChartDataSourceDataEventType;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

/**
 * TableModel-based implementation of {@link DDataSource} and
 * {@link DGeoReference}.
 *
 */
public class DTableModelDataSource extends AbstractDDataSource implements DGeoReference, TableModelListener{

  /**
   * -1 marks "no column"; the constructor always overwrites it, while the east and north indices
   * stay at -1 until setGeoReference is called.
   */
  protected int xColumnIndex = -1;
  /**
   * Maps chart data column positions to table model columns, so entry i is the model column shown
   * as chart column i.
   */
  protected int[] yColumnIndices;
  protected TableModel data;
  protected TableModel geoData;
  protected int geoType;
  protected int eastColumnIndex = -1;
  protected int northColumnIndex = -1;
    
  /**
   * Registers itself on the data model at once, so the model keeps this source reachable until it
   * is detached. A null data model fails here with a NullPointerException.
   */
  public DTableModelDataSource(TableModel data, int xColumnIndex, int[] yColumnIndices) {
    this.data = data;
    this.xColumnIndex = xColumnIndex;
    this.yColumnIndices = yColumnIndices;
    data.addTableModelListener(this);
  }

  // TableModelListener interface
  public void tableChanged(TableModelEvent evt) {
    // The listener serves two models: events from the data model go to the first branch, and
    // everything else is taken to come from the geo reference table.
    if (evt.getSource() == data){
      if (evt.getType() == TableModelEvent.UPDATE){
        if (evt.getFirstRow() == TableModelEvent.HEADER_ROW){
          // the whole index column has changed. Do not force
          // the receiver to check all values
          fireDataEvent( new DDataEvent(this, ChartDataSourceDataEventType.DATA_INDEX) );
        } else if (evt.getLastRow() == Integer.MAX_VALUE){
          // all data has changed, the row count may differ as well
          fireDataEvent( new DDataEvent(this, ChartDataSourceDataEventType.ALL) );
        } else {
          // A plain row update is reported as DATA, so receivers can keep their row structure and
          // only reread values.
          fireDataEvent( new DDataEvent(this, ChartDataSourceDataEventType.DATA) );
        }
      } else if (evt.getType() == TableModelEvent.INSERT){
        // need to reorganize. We need to check *all* values, since there is no
        // information about which have been shifted, etc.
        fireDataEvent( new DDataEvent(this, ChartDataSourceDataEventType.ALL) );
      } else if (evt.getType() == TableModelEvent.DELETE){
        // need to reorganize. We need to check *all* values, since there is no
        // information about which have been shifted, etc.
        fireDataEvent( new DDataEvent(this, ChartDataSourceDataEventType.ALL) );
      }
    } else {
      // Events from the geo table map to GEO_REFERENCE, except a header row update, which is
      // dropped without any event.
      if (evt.getType() == TableModelEvent.UPDATE){
        if (evt.getFirstRow() == TableModelEvent.HEADER_ROW){
          // the whole data has changed
          //XXX We cannot yet react adequately
          return;
        } else {
          fireDataEvent( new DDataEvent(this, ChartDataSourceDataEventType.GEO_REFERENCE) );
        }
      } else if (evt.getType() == TableModelEvent.INSERT){
        // need to reorganize. We need to check *all* values, since there is no
        // information about which have been shifted, etc.
        fireDataEvent( new DDataEvent(this, ChartDataSourceDataEventType.GEO_REFERENCE) );
      } else if (evt.getType() == TableModelEvent.DELETE){
        // need to reorganize. We need to check *all* values, since there is no
        // information about which have been shifted, etc.
        fireDataEvent( new DDataEvent(this, ChartDataSourceDataEventType.GEO_REFERENCE) );
      }
    }
  }
    
  public void setGeoReference(TableModel geoTable, int eastColumIndex, int northColumnIndex, int type){
    // Validates the indices before any state changes, so a rejected call leaves the previous geo
    // reference and its listener in place.
    EnsureTableModelIndices.ensureCoordinateColumnIndices(geoTable, eastColumIndex, northColumnIndex);
    // Detaches from the old geo table first; otherwise its events would keep arriving and be
    // reported as GEO_REFERENCE changes.
    if (geoData != null){
      geoData.removeTableModelListener(this);
    }
    this.geoType = type;
    this.geoData = geoTable;
    this.eastColumnIndex = eastColumIndex;
    this.northColumnIndex = northColumnIndex;
    // Reassigning the same table removes and then re-adds the listener, so it is never registered
    // twice.
    geoTable.addTableModelListener(this);
    fireDataEvent( new DDataEvent(this, ChartDataSourceDataEventType.GEO_REFERENCE ) );
  }
    
  public final int columnIndexToTableModelColumnIndex(int columnIndex){
    // No range check is done: an index outside yColumnIndices throws
    // ArrayIndexOutOfBoundsException.
    return yColumnIndices[columnIndex];    
  }
  
  // DChartDataSource interface
  public int getDataRowCount(){
    return data.getRowCount();
  }
  
  public int getDataColumnCount(){
    return yColumnIndices.length;
  }
  
  public double getDataValueAt(int rowIndex, int columnIndex){
    // Every y column cell must hold a non-null Number; other values fail with a ClassCastException
    // or a NullPointerException.
    return ((Number) data.getValueAt(rowIndex, yColumnIndices[columnIndex])).doubleValue();
  }
  
  public Object getRowIndexValue(int rowIndex){
    return data.getValueAt(rowIndex, xColumnIndex);
  }
  
  public Object getColumnIndexValue(int columnIndex){
    return data.getColumnName(yColumnIndices[columnIndex]);
  }
  
  // DGeoReference interface
  public int getGeoReferenceType(){
    return geoType;
  }
  
  public DGeoCoordinate getGeoCoordinate(int index){
    // Each call builds a new coordinate that reads the table lazily, so later changes to the table
    // show through it.
    return new DTableModelGeoCoordinate(geoData, eastColumnIndex, northColumnIndex, index);
  }
  
  public int getGeoCoordinateCount(){
    // Throws a NullPointerException while no geo reference has been set; check hasGeoReference
    // first.
    return geoData.getRowCount();
  }
  
  public boolean hasGeoReference(){
    // Type 0 counts as "no geo reference" even when a table is set.
    return (geoData != null) && (geoType != NONE);
  }

}
