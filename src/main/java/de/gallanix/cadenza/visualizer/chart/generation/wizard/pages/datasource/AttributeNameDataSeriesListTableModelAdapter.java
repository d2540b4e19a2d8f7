/*
 * Adapts a mutable list of attribute-name data series to a Swing table model with four columns:
 * the series color, its display name, the attribute description resolved from the stored attribute
 * name, and the full symbol style. Rows map one-to-one to positions in the list. Edits never
 * change a description in place. setValueAt copies the current name, attribute name and style,
 * replaces what the edited column controls, and writes a new description back to the same
 * position. A change listener on the list fires a full data-changed event, so the table re-reads
 * rows and cells after any list change.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.datasource;

import de.gallanix.cadenza.core.template.util.TableAttributeDescriptionUtilities;
import de.gallanix.cadenza.diag.properties.ChartDataSeriesStyleOptions;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.AttributeNameDataSeriesDescription;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.AttributeNameDataSeriesList;
import de.gallanix.lib.attribute.ITableAttributeDescription;

import java.awt.Color;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;

import net.gallanix.commons.core.util.Ensure;

public class AttributeNameDataSeriesListTableModelAdapter extends AbstractTableModel {

  private final AttributeNameDataSeriesList dataSeriesList;
  /**
   * Attributes that column 2 resolves a row's stored attribute name against, by name.
   */
  private final ITableAttributeDescription[] attributes;

  public AttributeNameDataSeriesListTableModelAdapter(
      AttributeNameDataSeriesList dataSeriesList,
      ITableAttributeDescription[] attributes) {
    Ensure.ensureArgumentNotNull(dataSeriesList);
    Ensure.ensureArgumentNotNull(attributes);
    this.attributes = attributes;
    this.dataSeriesList = dataSeriesList;
    // Every change reported by the list, whether made through this adapter or elsewhere, makes the
    // table re-read the row count and all cells.
    this.dataSeriesList.addChangeListener(new ChangeListener() {
      @Override public void stateChanged(ChangeEvent e) {
        fireTableDataChanged();
      }
    });
  }

  @Override
  public int getColumnCount() {
    // Column layout: 0 color, 1 display name, 2 attribute, 3 whole style; getColumnName,
    // getValueAt and setValueAt must keep to the same indices.
    return 4;
  }

  @Override
  public String getColumnName(int column) {
    switch (column) {
    case 0:
      return "Farbe"; //$NON-NLS-1$
    case 1:
      return "Bezeichnung"; //$NON-NLS-1$
    case 2:
      return "Attribut"; //$NON-NLS-1$
    case 3:
      return ""; //$NON-NLS-1$
    }
    // Any column outside 0 to 3 is rejected.
    throw new IndexOutOfBoundsException();
  }

  @Override
  public Object getValueAt(int rowIndex, int columnIndex) {
    AttributeNameDataSeriesDescription dataSeries = dataSeriesList.getDataSeries(rowIndex);
    switch (columnIndex) {
    case 0:
      // Column 0 shows only the style's color, while column 3 returns the whole style, so both
      // columns reflect the same style.
      return dataSeries.getSymbolStyle().getColor();
    case 1:
      return dataSeries.getName();
    case 2:
      String attributeName = dataSeries.getAttributeName();
      // Returns the matching attribute description object rather than the plain name, so the
      // column shows the same kind of value its editor sets.
      return TableAttributeDescriptionUtilities
        .getAttributeDescriptionByName(attributes, attributeName);
    case 3:
      return dataSeries.getSymbolStyle();
    }
    throw new IndexOutOfBoundsException();
  }

  @Override
  public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
    AttributeNameDataSeriesDescription dataSeries = dataSeriesList.getDataSeries(rowIndex);
    ChartDataSeriesStyleOptions style = dataSeries.getSymbolStyle();
    String name = dataSeries.getName();
    // All three fields are read first so the ones the edited column leaves alone carry over
    // unchanged into the new description.
    String attributeName = dataSeries.getAttributeName();
    switch (columnIndex) {
    case 0:
      style = style.deriveWithColor((Color) aValue);
      break;
    case 1:
      name = (String) aValue;
      break;
    case 2:
      // Picking an attribute also overwrites the display name with the attribute's print name, so
      // a name typed into column 1 is replaced.
      ITableAttributeDescription attribute = (ITableAttributeDescription) aValue;
      attributeName = attribute.getName();
      name = attribute.getPrintName();
      break;
    case 3:
      // Replacing the whole style also replaces its color, so column 0 changes with it.
      style = (ChartDataSeriesStyleOptions) aValue;
      break;
    default:
      // An unknown column throws before anything is written, so the list stays unchanged.
      throw new IndexOutOfBoundsException();
    }
    // The edit reaches the list only as a whole new description at the same row.
    dataSeriesList.setDataSeries(
        rowIndex, new AttributeNameDataSeriesDescription(name, attributeName, style));
  }

  @Override
  public boolean isCellEditable(int rowIndex, int columnIndex) {
    // Every cell of every row is editable.
    return true;
  }

  @Override
  public int getRowCount() {
    return dataSeriesList.getDataSeriesCount();
  }

}
