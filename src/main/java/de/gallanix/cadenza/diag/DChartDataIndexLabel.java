/*
 * Describes a chart label tied to one cell of a data series group, given by row and column index,
 * plus a flag saying whether the label may be hidden. createBusinessChart pairs the label with a
 * charting-library index (data point plus series) and with a DataIndex built from the group and
 * the stored row and column, then registers that mapping in the container. Equality and hashing
 * use row, column and text; the hidable flag takes part in neither.
 */
package de.gallanix.cadenza.diag;

import com.klg.jclass.chart.ChartDataViewSeries;
import com.klg.jclass.chart.JCDataIndex;

import de.gallanix.cadenza.diag.rendering.labels.MappedChartDataIndexLabel;
import de.gallanix.cadenza.diag.rendering.labels.MappedChartLabelContainer;
import de.gallanix.cadenza.diag.structure.dataindex.DataIndex;

public class DChartDataIndexLabel extends DChartLabel {

  private final int rowIndex;
  private final int columnIndex;
  private final boolean hidable;

  /**
   * Labels built through this constructor are hidable by default.
   */
  public DChartDataIndexLabel(String text, int rowIndex, int columnIndex) {
    this(text, rowIndex, columnIndex, true);
  }

  public DChartDataIndexLabel(String text, int rowIndex, int columnIndex, boolean hidable) {
    super(text);
    this.rowIndex = rowIndex;
    this.columnIndex = columnIndex;
    this.hidable = hidable;
  }

  public int getRowIndex() {
    return rowIndex;
  }

  public int getColumnIndex() {
    return columnIndex;
  }

  /**
   * Each call creates a fresh mapping and adds it to the container, so calling it twice for the
   * same point registers two mappings.
   */
  public void createBusinessChart(
    MappedChartLabelContainer container,
    int dataPoint,
    ChartDataViewSeries sitrakaSeries,
    DDataSeriesGroup group) {
    JCDataIndex sitrakaIndex = new JCDataIndex(dataPoint, sitrakaSeries);
    // The DataIndex gets the row and column held by this label, not the dataPoint argument, which
    // only feeds the library index.
    DataIndex index = new DataIndex(group, rowIndex, columnIndex);
    MappedChartDataIndexLabel mappedLabel = new MappedChartDataIndexLabel(this, sitrakaIndex, index);
    container.addChartDataIndexLabel(mappedLabel);
  }

  @Override
  public boolean equals(Object object) {
    if (!(object instanceof DChartDataIndexLabel)) {
      return false;
    }
    DChartDataIndexLabel label = (DChartDataIndexLabel) object;

    // Two labels that differ only in hidable compare equal; null texts match each other.
    return label.getRowIndex() == getRowIndex()
        && label.getColumnIndex() == getColumnIndex()
        && (getText() != null ? getText().equals(label.getText()) : label.getText() == null);
  }

  @Override
  public int hashCode() {
    // Plain sum, so row 1/column 2 and row 2/column 1 with the same text share a hash; equals
    // still tells them apart.
    return rowIndex + columnIndex + (getText() != null ? getText().hashCode() : 0);
  }

  @Override
  public String toString() {
    return "DChartDataIndexLabel[rowIndex: " + getRowIndex() + ", columnIndex: " + getColumnIndex() + ", text: " + getText() + "]"; //$NON-NLS-1$ //$NON-NLS-2$
  }

  public boolean isHidable() {
    return hidable;
  }
}
