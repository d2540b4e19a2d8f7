/*
 * Shows a BoundaryValuesModel as a three-column Swing table: value, name and colour. The adapter
 * listens to the model and fires a full table-data change for every model event. A cell edit
 * therefore travels from setValueAt into the model and comes back as a table refresh.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.boundaries;

import de.gallanix.cadenza.diag.boundaries.BoundaryValue;

import java.awt.Color;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;

public class BoundaryValuesModelTableModelAdapter extends AbstractTableModel {

  private final BoundaryValuesModel model;

  public BoundaryValuesModelTableModelAdapter(BoundaryValuesModel model) {
    this.model = model;
    model.addChangeListener(new ChangeListener() {
      @Override
      public void stateChanged(ChangeEvent e) {
        // Every model change, even a single cell edit, redraws all rows, because the event gives
        // no row range.
        fireTableDataChanged();
      }
    });
  }

  @Override
  public int getColumnCount() {
    return 3;
  }

  @Override
  public int getRowCount() {
    return model.getSize();
  }

  @Override
  public Object getValueAt(int rowIndex, int columnIndex) {
    switch (columnIndex) {
    case 0:
      // The primitive value is boxed as a Double so the column can hold it as an Object.
      return new Double(model.getValueAt(rowIndex).getValue());
    case 1:
      return model.getValueAt(rowIndex).getPrintName();
    case 2:
      return model.getValueAt(rowIndex).getColor();
    default:
      throw new IndexOutOfBoundsException();
    }
  }

  @Override
  public String getColumnName(int columnIndex) {
    switch (columnIndex) {
    case 0:
      return "Wert"; //$NON-NLS-1$
    case 1:
      return "Bezeichnung"; //$NON-NLS-1$
    case 2:
      return "Farbe"; //$NON-NLS-1$
    default:
      throw new IndexOutOfBoundsException();
    }
  }

  @Override
  public boolean isCellEditable(int rowIndex, int columnIndex) {
    // All cells are editable in every row.
    return true;
  }

  @Override
  public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
    // A new BoundaryValue is built from the current row with just one field replaced. For example,
    // writing "Max" to column 1 of (5.0, "Limit", gray) stores (5.0, "Max", gray). The row is read
    // before the column is checked, so a bad row index fails first.
    BoundaryValue originalValue = model.getValueAt(rowIndex);
    String printName = originalValue.getPrintName();
    Color color = originalValue.getColor();
    double value = originalValue.getValue();
    switch (columnIndex) {
    case 0:
      // The cast expects a Double for column 0, a String for column 1 and a Color for column 2. A
      // value of the wrong type throws a ClassCastException and leaves the model unchanged.
      value = ((Double) aValue).doubleValue();
      break;
    case 1:
      printName = (String) aValue;
      break;
    case 2:
      color = (Color) aValue;
      break;
    default:
      throw new IndexOutOfBoundsException();
    }
    model.setValueAt(rowIndex, new BoundaryValue(value, printName, color));
  }
}
