/*
 * Adapts a list of attribute-value data series to a three-column Swing table model: color,
 * attribute value and whole style. Its edit flow matches the attribute-name adapter, rebuilding a
 * description from the kept value and the edited style. The value column is read-only in two ways:
 * isCellEditable excludes it, and setValueAt throws if asked to change it. A change listener on
 * the list triggers a full table refresh.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.datasource;

import de.gallanix.cadenza.diag.properties.ChartDataSeriesStyleOptions;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.AttributeValueDataSeriesDescription;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.AttributeValueDataSeriesList;

import java.awt.Color;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;

import net.gallanix.commons.core.util.Ensure;

public class AttributeValueDataSeriesListTableModelAdapter extends AbstractTableModel {

  private final AttributeValueDataSeriesList dataSeriesList;

  public AttributeValueDataSeriesListTableModelAdapter(AttributeValueDataSeriesList dataSeriesList) {
    Ensure.ensureArgumentNotNull(dataSeriesList);
    this.dataSeriesList = dataSeriesList;
    this.dataSeriesList.addChangeListener(new ChangeListener() {
      @Override public void stateChanged(ChangeEvent e) {
        // Any list change makes the table re-read all rows and cells.
        fireTableDataChanged();
      }
    });
  }

  @Override
  public int getColumnCount() {
    // Column layout: 0 color, 1 value, 2 whole style; the other methods use the same indices.
    return 3;
  }

  @Override
  public String getColumnName(int column) {
    switch (column) {
    case 0:
      return "Farbe"; //$NON-NLS-1$
    case 1:
      return "Attributwert"; //$NON-NLS-1$
    case 2:
      return ""; //$NON-NLS-1$
    }
    throw new IndexOutOfBoundsException();
  }

  @Override
  public Object getValueAt(int rowIndex, int columnIndex) {
    AttributeValueDataSeriesDescription dataSeries = dataSeriesList.getDataSeries(rowIndex);
    switch (columnIndex) {
    case 0:
      return dataSeries.getSymbolStyle().getColor();
    case 1:
      // The value is returned as stored, as an untyped Object.
      return dataSeries.getValue();
    case 2:
      return dataSeries.getSymbolStyle();
    }
    throw new IndexOutOfBoundsException();
  }

  @Override
  public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
    AttributeValueDataSeriesDescription dataSeries = dataSeriesList.getDataSeries(rowIndex);
    ChartDataSeriesStyleOptions style = dataSeries.getSymbolStyle();
    // Always carried over unchanged, since only the style can be edited.
    Object value = dataSeries.getValue();
    switch (columnIndex) {
    case 0:
      style = style.deriveWithColor((Color) aValue);
      break;
    case 1:
      // Thrown before any write, so a caller that ignores isCellEditable cannot change the value.
      throw new UnsupportedOperationException("Setting attribute value not allowed"); //$NON-NLS-1$
    case 2:
      // Replaces the whole style, including the color shown in column 0.
      style = (ChartDataSeriesStyleOptions) aValue;
      break;
    default:
      throw new IndexOutOfBoundsException();
    }
    dataSeriesList.setDataSeries(
        rowIndex, new AttributeValueDataSeriesDescription(value, style));
  }

  @Override
  public boolean isCellEditable(int rowIndex, int columnIndex) {
    // Only column 1 is read-only.
    return (columnIndex != 1);
  }

  @Override
  public int getRowCount() {
    return dataSeriesList.getDataSeriesCount();
  }

}
