/*
 * Presents the whole row-by-column grid of a data manager as a 3d grid model. Row index values
 * become x grid positions through the group's COLUMNS x axis. Column index values become y
 * positions through the ROWS x axis, and cell values become z. The axis mapping methods hand the
 * chart's axes to the group's axes. Labels render Date values with a fixed pattern and other
 * values with toString.
 */
package de.gallanix.cadenza.diag.mapping.data;

import com.klg.jclass.chart3d.Chart3dGridDataModel;
import com.klg.jclass.chart3d.HoleValueChart3dDataModel;
import com.klg.jclass.chart3d.JCAxis;
import com.klg.jclass.chart3d.LabelledChart3dGridDataModel;

import de.gallanix.cadenza.diag.DDataSeriesGroup;
import de.gallanix.cadenza.diag.DOrthogonalDirection;
import de.gallanix.cadenza.diag.DXAxis;
import de.gallanix.cadenza.diag.datasource.DDataManager;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DDataAdapter3d implements Chart3dGridDataModel, HoleValueChart3dDataModel, LabelledChart3dGridDataModel {

  private DDataSeriesGroup group;
  private DDataManager dataManager;
  /**
   * Shared by both label methods. It formats a date as year.month.day followed by 24-hour time
   * with seconds.
   */
  private SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
  
  public DDataAdapter3d(DDataSeriesGroup group, DDataManager dataManager) {
    this.group = group;
    this.dataManager = dataManager;
  }

  @Override
  public double[] getXGrid() {
    int n = dataManager.getDataRowCount();
    double[] x = new double[n];
    // Rows run along x but are mapped by the COLUMNS axis. getYGrid pairs columns with the ROWS
    // axis the same way.
    DXAxis axis = group.getXAxis(DOrthogonalDirection.COLUMNS);
    for (int i = 0; i < n; i++) {
      x[i] = axis.getDoubleValueFor(dataManager.getRowIndexValue(i));
    }
    return x;
  }

  @Override
  public double[] getYGrid() {
    int n = dataManager.getDataColumnCount();
    double[] y = new double[n];
    DXAxis axis = group.getXAxis(DOrthogonalDirection.ROWS);
    for (int i = 0; i < n; i++) {
      y[i] = axis.getDoubleValueFor(dataManager.getColumnIndexValue(i));
    }
    return y;
  }

  @Override
  public double[][] getZValues() {
    // z[i][j] holds row i, column j. It is sized rows by columns, so its dimensions match the
    // lengths of getXGrid and getYGrid.
    double[][] z = new double[dataManager.getDataRowCount()][dataManager.getDataColumnCount()];
    for (int i = 0; i < dataManager.getDataRowCount(); i++) {
      for (int j = 0; j < dataManager.getDataColumnCount(); j++) {
        z[i][j] = dataManager.getDataValueAt(i, j);
      }
    }
    return z;
  }

  @Override
  public void setXAxisForMapping(JCAxis axis) {
    // Passes this adapter and the flag true. The y mapping passes false.
    group.getXAxis(DOrthogonalDirection.COLUMNS).setAxis3D(axis, this, true);
  }

  @Override
  public void setYAxisForMapping(JCAxis axis) {
    group.getXAxis(DOrthogonalDirection.ROWS).setAxis3D(axis, this, false);
    
  }

  @Override
  public void setZAxisForMapping(JCAxis axis) {
    // The chart's z axis is the group's value axis.
    group.getYAxis().setAxis3D(axis);
  }

  @Override
  public int getNumX() {
    // Counts rows through the group's data manager rather than the field. getNumY does the same
    // for columns.
    return group.getDataManager().getDataRowCount();
  }

  @Override
  public int getNumY() {
    return group.getDataManager().getDataColumnCount();
  }

  @Override
  public String[] getXLabels() {
    String[] labels = new String[getNumX()];
    for (int i = 0; i < labels.length; i++) {
      Object object = group.getDataManager().getRowIndexValue(i);
      // Date values are checked first so they use the fixed pattern. Any other value falls back to
      // toString.
      if(object instanceof Date){
        Date date = (Date)object;
        labels[i] = format.format(date);
      }else{
        labels[i] = object.toString();
      }
      
    }
    return labels;
  }

  @Override
  public String[] getYLabels() {
    String[] labels = new String[getNumY()];
    for (int i = 0; i < labels.length; i++) {
      Object object = group.getDataManager().getColumnIndexValue(i);
      if(object instanceof Date){
        Date date = (Date)object;
        labels[i] = format.format(date);
      }else{
        labels[i] = object.toString();
      }
    }
    return labels;
  }

  @Override
  public String getDataSourceName() {
    return "";
  }

  @Override
  public double getHoleValue() {
    // Reports the manager's hole value only when it defines one. Otherwise it returns NaN, which
    // compares unequal to every z value.
    if (dataManager.hasHoleValue()) {
      return dataManager.getHoleValue();
    }
    return Double.NaN;
  }
}
