/*
 * Reads one geo coordinate per table row from an east column and a north column of a Swing table
 * model. Every call reads the model again, so the coordinate count follows the model's current row
 * count. A column index of -1 marks the reference as absent.
 */
package de.gallanix.cadenza.visualizer.chart.generation.converter.datasources.georeference;

import de.gallanix.cadenza.diag.datasource.DGeoCoordinate;
import de.gallanix.cadenza.diag.datasource.DGeoReference;

import javax.swing.table.TableModel;

import net.gallanix.commons.core.util.Ensure;

public class TableModelGeoReference implements IDataSourceGeoReference {

  private final TableModel tableModel;
  private final int northColumnIndex;
  private final int eastColumnIndex;

  /**
   * The arguments come east first, then north, which is the reverse of the field order.
   */
  public TableModelGeoReference(TableModel tableModel, int eastColumnIndex, int northColumnIndex) {
    Ensure.ensureArgumentNotNull(tableModel);
    this.tableModel = tableModel;
    this.eastColumnIndex = eastColumnIndex;
    this.northColumnIndex = northColumnIndex;
  }

  @Override
  public int getType() {
    // Falls back to NONE when a column index is -1, like NullGeoReference.
    return hasGeoReference() ? DGeoReference.ROW : DGeoReference.NONE;
  }

  @Override
  public DGeoCoordinate getGeoCoordinate(int index) {
    // The index is a row index. Each of the two cells must hold a Number or null, otherwise the
    // cast throws ClassCastException.
    return new DGeoCoordinate((Number)tableModel.getValueAt(index, eastColumnIndex), (Number)tableModel.getValueAt(index, northColumnIndex));
  }

  @Override
  public int getCoordinateCount() {
    return tableModel.getRowCount();
  }

  @Override
  public boolean hasGeoReference() {
    return eastColumnIndex != -1 && northColumnIndex != -1;
  }
}
