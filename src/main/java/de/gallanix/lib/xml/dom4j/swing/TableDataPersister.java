/*
 * Turns a Swing TableModel into a dom4j element tree that is not attached to any document. save
 * creates the root and writes the column count, then a header row of column names, then one Row
 * element per model row holding a Value per cell.
 */
package de.gallanix.lib.xml.dom4j.swing;

import javax.swing.table.TableModel;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class TableDataPersister {

  private static final String TAG_COLUMN_COUNT = "ColumnCount"; //$NON-NLS-1$
  private static final String TAG_COLUMN_NAME = "ColumnName"; //$NON-NLS-1$
  private static final String TAG_HEADER_ROW = "HeaderRow"; //$NON-NLS-1$
  private static final String TAG_ROW = "Row"; //$NON-NLS-1$
  private static final String TAG_VALUE = "Value"; //$NON-NLS-1$

  private void addHeaderRow(TableModel tableModel, Element parent) {
    Element headerRowElement = parent.addElement(TAG_HEADER_ROW);
    for (int index = 0; index < tableModel.getColumnCount(); index++) {
      headerRowElement.addElement(TAG_COLUMN_NAME).setText(tableModel.getColumnName(index));
    }
  }

  private void addRow(int rowIndex, TableModel tableModel, Element parent) {
    Element rowElement = parent.addElement(TAG_ROW);
    for (int columnIndex = 0; columnIndex < tableModel.getColumnCount(); columnIndex++) {
      // String.valueOf writes a null cell as the text "null", so it looks the same as a cell
      // holding that string.
      rowElement.addElement(TAG_VALUE).setText(
          String.valueOf(tableModel.getValueAt(rowIndex, columnIndex)));
    }
  }

  public Element save(TableModel tableModel, String rootName) {
    Element rootElement = DocumentHelper.createElement(rootName);
    rootElement.addElement(TAG_COLUMN_COUNT).setText(String.valueOf(tableModel.getColumnCount()));
    addHeaderRow(tableModel, rootElement);
    // Rows follow model index order, so the Nth Row element is model row N.
    for (int index = 0; index < tableModel.getRowCount(); index++) {
      addRow(index, tableModel, rootElement);
    }
    return rootElement;
  }
}
