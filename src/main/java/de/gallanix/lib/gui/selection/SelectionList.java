/*
 * Shows a list of objects as a headerless, gridless JTable whose rows each repeat one object in
 * every column, so each column's renderer can show a different aspect of the same object. The
 * column count comes from the IRenderer and fixes the width of every row made later. Reads always
 * use column 0 to get a row's object back, and selection queries and changes go through the
 * table's ListSelectionModel. A double-click hook can forward to a button so that a list reacts
 * like the matching action.
 */
package de.gallanix.lib.gui.selection;

import de.gallanix.lib.gui.table.editor.NullTableCellEditor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import net.gallanix.commons.swing.component.IComponentContainer;

public class SelectionList implements IComponentContainer {

  private final int columnCount;
  private final JTable component;

  public SelectionList(Object[] content) {
    this(content, new DefaultRenderer());
  }

  public SelectionList(Object[] content, IRenderer renderer) {
    this.columnCount = renderer.getColumnCount();
    this.component = new JTable(createTableModel(content));
    setRenderer(component, renderer);
    component.setShowGrid(false);
    component.setTableHeader(null);
  }

  private void setRenderer(JTable table, IRenderer renderer) {
    TableColumnModel columnModel = table.getColumnModel();
    // The table model was created with exactly renderer.getColumnCount() columns, so every index
    // asked for here exists.
    for (int index = 0; index < renderer.getColumnCount(); index++) {
      TableColumn column = columnModel.getColumn(index);
      column.setCellRenderer(renderer.getRenderer(index));
      TableCellEditor editor = renderer.getEditor(index);
      // Columns without an editor get a NullTableCellEditor instead of being left with the table's
      // default editor.
      if (editor == null) {
        editor = new NullTableCellEditor();
      }
      column.setCellEditor(editor);
    }
  }

  /**
   * Inserting also replaces any current selection with the new row alone; addElement below appends
   * without touching the selection.
   */
  public void add(int index, Object object) {
    getModel().insertRow(index, createRow(object));
    setSelectedIndex(index);
  }

  public void addElement(Object object) {
    getModel().addRow(createRow(object));
  }

  /**
   * With columnCount 3 and object o, the row is [o, o, o].
   */
  private Object[] createRow(Object object) {
    Object[] newRow = new Object[columnCount];
    Arrays.fill(newRow, object);
    return newRow;
  }

  public void addListSelectionListener(ListSelectionListener selectionListener) {
    getSelectionModel().addListSelectionListener(selectionListener);
  }

  public void clearSelection() {
    component.clearSelection();
  }

  private TableModel createTableModel(Object[] objects) {
    DefaultTableModel tableModel = new DefaultTableModel(objects.length, columnCount);
    for (int row = 0; row < objects.length; row++) {
      for (int column = 0; column < columnCount; column++) {
        tableModel.setValueAt(objects[row], row, column);
      }
    }
    return tableModel;
  }

  @Override
  public JComponent getContent() {
    return component;
  }

  /**
   * Returns -1 for an empty list.
   */
  public int getLastIndex() {
    return component.getModel().getRowCount() - 1;
  }

  private DefaultTableModel getModel() {
    return (DefaultTableModel) component.getModel();
  }

  public int[] getSelectedIndices() {
    return component.getSelectedRows();
  }

  /**
   * Values come back in the ascending row order that JTable.getSelectedRows returns, and the array
   * is empty when nothing is selected.
   */
  public Object[] getSelectedValues() {
    int[] selectedRows = getSelectedIndices();
    Object[] values = new Object[selectedRows.length];
    for (int index = 0; index < values.length; index++) {
      final int rowIndex = selectedRows[index];
      values[index] = getValueAt(rowIndex);
    }
    return values;
  }

  private ListSelectionModel getSelectionModel() {
    return component.getSelectionModel();
  }

  private Object getValueAt(int rowIndex) { // this method uses the first column by default!
    return component.getValueAt(rowIndex, 0);
  }

  public boolean isSelectionEmpty() {
    return getSelectedIndices().length == 0;
  }

  /**
   * Removes only the first row whose column-0 object equals the argument, and does nothing if no
   * row matches. The argument must not be null, because equals is called on it.
   */
  public void removeElement(Object object) {
    for (int row = 0; row < component.getRowCount(); row++) {
      if (object.equals(getValueAt(row))) {
        getModel().removeRow(row);
        return;
      }
    }
  }

  public void setComponentName(String componentName) {
    component.setName(componentName);
  }

  public void setSelectedIndex(int index) {
    getSelectionModel().setSelectionInterval(index, index);
  }

  /**
   * The first index replaces the old selection and the others are added to it, so [4, 1] leaves
   * exactly rows 1 and 4 selected.
   */
  public void setSelectedIndices(int[] indices) {
    if (indices.length == 0) {
      component.clearSelection();
    }
    else {
      setSelectedIndex(indices[0]);
      for (int index = 1; index < indices.length; index++) {
        getSelectionModel().addSelectionInterval(indices[index], indices[index]);
      }
    }
  }

  /**
   * Follows the ListSelectionModel convention of returning -1 when nothing is selected.
   */
  public int getMinSelectionIndex() {
    return getSelectionModel().getMinSelectionIndex();
  }

  /**
   * Every non-null call adds another mouse listener, so calling this twice makes one double-click
   * fire the button twice.
   */
  public void setDoubleClickAction(final JButton doubleClickAction) {
    if (doubleClickAction == null) {
      return;
    }
    component.addMouseListener(new MouseAdapter() {
      @Override
      public void mouseClicked(MouseEvent e) {
        // A disabled button blocks the double-click. doClick runs the button's own action
        // listeners, so the double-click does exactly what pressing the button would do.
        if ((e.getClickCount() == 2) && (doubleClickAction.isEnabled())) {
          doubleClickAction.doClick();
        }
      }
    });
  }
}
